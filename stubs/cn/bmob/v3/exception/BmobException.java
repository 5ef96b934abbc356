// Stand-in for the Bmob SDK (cn.bmob.v3): the error the backend answers with (code and message).
package cn.bmob.v3.exception;

public class BmobException extends Exception {
	private final int errorCode;

	public BmobException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
