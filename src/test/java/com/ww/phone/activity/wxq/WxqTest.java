/*
 * Walks the group directory screens against backend data seeded in data. The flows covered are
 * browsing by trade into a paged list and a detail screen, searching by title, reporting a group,
 * and listing the signed-in user's own groups. start takes the activity the previous screen asked
 * for, asserts its class and builds it from that same intent, so each screen receives exactly the
 * extras its caller put there. Reports are checked both in the stored row and in the JPush
 * broadcast that last picks up.
 */
package com.ww.phone.activity.wxq;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.jpush.android.api.JPushInterface;

import com.ww.phone.R;
import com.ww.phone.activity.Cloud;
import com.ww.phone.activity.user.LoginActivity;
import com.ww.phone.bean.T_User;
import com.ww.phone.bean.T_WXQ;
import com.ww.phone.bean.T_WXQ_HY;
import com.ww.util.push.PushUtils;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WxqTest {
	@Rule
	public Cloud cloud = new Cloud();

	@Before
	public void data() {
		T_WXQ_HY hy = new T_WXQ_HY();
		hy.setName("美食");
		save(hy);
		// Twenty-two groups in trade 美食: numbers 0 to 20 have status 1 and number 21 has status 3,
		// which the lists leave out.
		for (int i = 0; i < 22; i++)
			group("美食群" + i, i == 21 ? "3" : "1", null);
	}

	private static T_WXQ group(String title, String status, T_User owner) {
		T_WXQ g = new T_WXQ();
		g.setTitle(title);
		g.setDesc("desc");
		g.setWxh("wx_" + title);
		g.setHy("美食");
		g.setCs("广州");
		g.setStatus(status);
		g.setUser(owner);
		return save(g);
	}

	/**
	 * Fails if the previous screen started a different activity; idle lets the new screen's first
	 * load finish.
	 */
	private static <T extends Activity> T start(Activity from, Class<T> c) {
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(c.getName(), i.getComponent().getClassName());
		T a = Robolectric.buildActivity(c, i).setup().get();
		idle();
		return a;
	}

	@Test
	public void findGroupsByTradeAndAddTheOwner() {
		WxqMainActivity m = Robolectric.buildActivity(WxqMainActivity.class, new Intent().putExtra("title", "加入微信群")).setup().get();
		((LinearLayout) m.findViewById(R.id.list)).getChildAt(0).performClick();
		WxqHyActivity hy = start(m, WxqHyActivity.class);
		((ListView) hy.findViewById(R.id.wxq)).performItemClick(null, 2, 0);
		WxqListActivity list = start(hy, WxqListActivity.class);
		// A first page holds 20 groups; loading more adds the one remaining listed group, 21 in
		// all, since the status 3 group is not shown.
		assertEquals(20, adapter(list, R.id.wxq).getCount());
		list.onLoadMore();
		idle();
		assertEquals(21, adapter(list, R.id.wxq).getCount());

		T_WXQ first = (T_WXQ) adapter(list, R.id.wxq).getItem(0);
		((ListView) list.findViewById(R.id.wxq)).performItemClick(null, 1, 0);
		WxqDetailActivity d = start(list, WxqDetailActivity.class);
		assertEquals(first.getTitle(), ((TextView) d.findViewById(R.id.bt)).getText().toString());
		// With the package installed, the button copies the group's wxh to the clipboard and
		// launches that package.
		install("com.tencent.mm");
		d.findViewById(R.id.but).performClick();
		assertEquals(first.getWxh(), ((ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
		assertEquals("com.tencent.mm", shadowOf(d).getNextStartedActivity().getComponent().getPackageName());
	}

	@Test
	public void searchByTitle() {
		WxqSsActivity s = Robolectric.buildActivity(WxqSsActivity.class).setup().get();
		((EditText) s.findViewById(R.id.edit)).setText("群2");
		((EditText) s.findViewById(R.id.edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		idle();
		// 群2 matches 美食群2, 美食群20 and 美食群21; the status 3 group drops out, leaving 2.
		assertEquals(2, adapter(s, R.id.wxq).getCount());
	}

	@Test
	public void reportNeedsSignInMarksTheGroupAndTellsTheAdmin() throws Exception {
		T_WXQ g = group("被举报", "1", null);
		WxqDetailActivity d = Robolectric.buildActivity(WxqDetailActivity.class,
				new Intent().putExtra("objectId", g.getObjectId())).setup().get();
		d.findViewById(R.id.right_txt).performClick();
		// With nobody signed in, reporting only opens LoginActivity.
		assertEquals(LoginActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());

		// Tagging this device admin lets it receive the notice sent to that tag.
		new PushUtils(d).setTag("admin");
		T_User me = user("li", false);
		d.findViewById(R.id.right_txt).performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 2, 2);
		idle();
		final List<T_WXQ>[] rows = new List[1];
		BmobQuery<T_WXQ> q = new BmobQuery<T_WXQ>();
		q.addWhereEqualTo("title", "被举报");
		q.findObjects(new FindListener<T_WXQ>() {
			public void done(List<T_WXQ> l, BmobException e) {
				rows[0] = l;
			}
		});
		idle();
		// The report sets status 3, stores the reason in jbyy and stores the reporter in jbr.
		assertEquals("3 诈骗 " + me.getObjectId(), rows[0].get(0).getStatus() + " " + rows[0].get(0).getJbyy() + " " + rows[0].get(0).getJbr().getObjectId());
		await(() -> JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(last().getAction()));
		assertEquals("有新的微信群举报需要审核", last().getStringExtra(JPushInterface.EXTRA_ALERT));
	}

	@Test
	public void aReportFromTheSearchTellsTheGroupOwner() throws Exception {
		T_User owner = user("wang", false);
		group("王的群", "1", owner);
		user("li", false);
		WxqSsActivity s = Robolectric.buildActivity(WxqSsActivity.class).setup().get();
		((EditText) s.findViewById(R.id.edit)).setText("王的群");
		((EditText) s.findViewById(R.id.edit)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		idle();
		((ListView) s.findViewById(R.id.wxq)).performItemClick(null, 1, 0);
		WxqDetailActivity d = start(s, WxqDetailActivity.class);
		// Tagging with the owner's objectId lets this device receive the notice addressed to the
		// owner, whose text names the group.
		new PushUtils(d).setTag(owner.getObjectId());
		d.findViewById(R.id.right_txt).performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 2, 2);
		await(() -> JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(last().getAction()));
		assertEquals("您的微信群王的群被举报，含有诈骗内容,管理员正在审核，审核通过后会恢复上架，请带薪等待", last().getStringExtra(JPushInterface.EXTRA_ALERT));
	}

	private static Intent last() {
		List<Intent> sent = shadowOf(app()).getBroadcastIntents();
		// An empty Intent, whose action is null, keeps the await condition false instead of
		// failing when nothing has been broadcast yet.
		return sent.isEmpty() ? new Intent() : sent.get(sent.size() - 1);
	}

	@Test
	public void myGroupsWithTheirStates() {
		T_User me = user("li", false);
		group("过", "1", me);
		group("拒", "2", me);
		group("报", "3", me);
		// The 22 groups from data have no owner, so only these three are listed.
		WxqMyListActivity my = Robolectric.buildActivity(WxqMyListActivity.class).setup().get();
		idle();
		ListView list = (ListView) my.findViewById(R.id.listView);
		StringBuilder states = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			states.append(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.status)).getText()).append(';');
		assertEquals(3, list.getAdapter().getCount());
		// Statuses 1, 2 and 3 must between them give the three labels; the order of rows is not
		// checked.
		assertEquals(true, states.toString().contains("已通过") && states.toString().contains("未通过") && states.toString().contains("被举报"));
	}
}
