// Stand-in for the Bmob SDK (cn.bmob.v3): a row of a backend table, saved in the local table folder (LocalCloud).
package cn.bmob.v3;

import java.util.LinkedHashMap;
import java.util.Map;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

public class BmobObject {
	String objectId;
	String createdAt;
	String updatedAt;
	transient Map<String, Number> increments = new LinkedHashMap<String, Number>();

	public String getObjectId() {
		return objectId;
	}

	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public void increment(String key, Number amount) {
		if (increments == null)
			increments = new LinkedHashMap<String, Number>();
		increments.put(key, amount);
	}

	public void save(final SaveListener<String> listener) {
		BmobException error = null;
		try {
			LocalCloud.save(this);
		} catch (BmobException e) {
			error = e;
		}
		final BmobException e = error;
		LocalCloud.post(new Runnable() {
			public void run() {
				listener.done(e == null ? objectId : null, e);
			}
		});
	}

	public void update(UpdateListener listener) {
		update(objectId, listener);
	}

	public void update(String objectId, final UpdateListener listener) {
		BmobException error = null;
		try {
			LocalCloud.update(this, objectId);
		} catch (BmobException e) {
			error = e;
		}
		LocalCloud.answer(listener, error);
	}

	public void delete(String objectId, UpdateListener listener) {
		BmobException error = null;
		try {
			LocalCloud.delete(LocalCloud.tableName(getClass()), objectId);
		} catch (BmobException e) {
			error = e;
		}
		LocalCloud.answer(listener, error);
	}
}
