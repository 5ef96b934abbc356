// Stand-in for the Bmob SDK (cn.bmob.v3): callback of save, signUp and login.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class SaveListener<T> {
	public abstract void done(T result, BmobException e);
}
