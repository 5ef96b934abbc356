// Stand-in for the Bmob SDK (cn.bmob.v3): a query on a table of the local backend (LocalCloud), answered later on the main thread.
package cn.bmob.v3;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CountListener;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;

public class BmobQuery<T> {
	private final JsonObject where = new JsonObject();
	private String order;
	private String include;
	private Integer limit;
	private int skip;
	private String[] sum, average, groupby;
	private boolean hasGroupCount;

	public BmobQuery<T> addWhereEqualTo(String key, Object value) {
		where.add(key, LocalCloud.value(value));
		return this;
	}

	private BmobQuery<T> condition(String key, String op, Object value) {
		JsonElement old = where.get(key);
		JsonObject c = old != null && old.isJsonObject() && !old.getAsJsonObject().has("__type") ? old.getAsJsonObject()
				: new JsonObject();
		c.add(op, value instanceof JsonElement ? (JsonElement) value : LocalCloud.value(value));
		where.add(key, c);
		return this;
	}

	public BmobQuery<T> addWhereNotEqualTo(String key, Object value) {
		return condition(key, "$ne", value);
	}

	public BmobQuery<T> addWhereGreaterThan(String key, Object value) {
		return condition(key, "$gt", value);
	}

	public BmobQuery<T> addWhereGreaterThanOrEqualTo(String key, Object value) {
		return condition(key, "$gte", value);
	}

	public BmobQuery<T> addWhereLessThan(String key, Object value) {
		return condition(key, "$lt", value);
	}

	public BmobQuery<T> addWhereContains(String key, String value) {
		return condition(key, "$regex", java.util.regex.Pattern.quote(value));
	}

	public BmobQuery<T> or(List<BmobQuery<T>> queries) {
		JsonArray a = new JsonArray();
		for (BmobQuery<T> q : queries)
			a.add(q.where);
		where.add("$or", a);
		return this;
	}

	public BmobQuery<T> order(String order) {
		this.order = order;
		return this;
	}

	public BmobQuery<T> include(String include) {
		this.include = include;
		return this;
	}

	public BmobQuery<T> setLimit(int limit) {
		this.limit = limit;
		return this;
	}

	public BmobQuery<T> setSkip(int skip) {
		this.skip = skip;
		return this;
	}

	public BmobQuery<T> sum(String[] columns) {
		this.sum = columns;
		return this;
	}

	public BmobQuery<T> average(String[] columns) {
		this.average = columns;
		return this;
	}

	public BmobQuery<T> groupby(String[] columns) {
		this.groupby = columns;
		return this;
	}

	public BmobQuery<T> setHasGroupCount(boolean hasGroupCount) {
		this.hasGroupCount = hasGroupCount;
		return this;
	}

	@SuppressWarnings("unchecked")
	public void findObjects(final FindListener<T> listener) {
		List<T> list = null;
		BmobException error = null;
		Class<?> type = LocalCloud.typeOf(listener);
		try {
			if (type == null)
				throw new BmobException(9015, "the listener does not name the class to find");
			list = new ArrayList<T>();
			for (JsonObject row : LocalCloud.find(LocalCloud.tableName(type), where, order, skip,
					limit != null ? limit : LocalCloud.DEFAULT_LIMIT, include))
				list.add((T) LocalCloud.toObject(row, type));
		} catch (BmobException e) {
			error = e;
			list = null;
		}
		final List<T> result = list;
		final BmobException e = error;
		LocalCloud.post(new Runnable() {
			public void run() {
				listener.done(result, e);
			}
		});
	}

	public void count(Class<T> type, final CountListener listener) {
		int n = 0;
		BmobException error = null;
		try {
			n = LocalCloud.find(LocalCloud.tableName(type), where, null, 0, -1, null).size();
		} catch (BmobException e) {
			error = e;
		}
		final Integer count = error == null ? n : null;
		final BmobException e = error;
		LocalCloud.post(new Runnable() {
			public void run() {
				listener.done(count, e);
			}
		});
	}

	public void findStatistics(Class<?> type, final QueryListener<JSONArray> listener) {
		JSONArray result = null;
		BmobException error = null;
		try {
			JsonArray a = LocalCloud.statistics(LocalCloud.tableName(type), where, sum, average, groupby, hasGroupCount,
					order, skip, limit != null ? limit : -1, include);
			result = a == null ? null : new JSONArray(a.toString());
		} catch (BmobException e) {
			error = e;
		} catch (org.json.JSONException e) {
			error = new BmobException(9015, e.getMessage());
		}
		final JSONArray r = result;
		final BmobException e = error;
		LocalCloud.post(new Runnable() {
			public void run() {
				listener.done(r, e);
			}
		});
	}
}
