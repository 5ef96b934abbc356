// Stand-in for the Bmob SDK (cn.bmob.v3): a file column; upload copies the file into the local backend folder.
package cn.bmob.v3.datatype;

import java.io.File;

import cn.bmob.v3.LocalCloud;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.UploadFileListener;

public class BmobFile {
	private String __type = "File";
	private String filename;
	private String url;
	private transient File localFile;

	public BmobFile(File file) {
		this.localFile = file;
		this.filename = file.getName();
	}

	public String getFileUrl() {
		return url;
	}

	public void upload(final UploadFileListener listener) {
		BmobException error = null;
		try {
			url = LocalCloud.storeFile(localFile);
		} catch (BmobException e) {
			error = e;
		}
		final BmobException e = error;
		LocalCloud.post(new Runnable() {
			public void run() {
				listener.done(e);
			}
		});
	}
}
