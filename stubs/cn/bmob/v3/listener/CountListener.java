// Stand-in for the Bmob SDK (cn.bmob.v3): callback of BmobQuery.count.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class CountListener {
	public abstract void done(Integer count, BmobException e);
}
