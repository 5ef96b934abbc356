/*
 * Tests the two ranking screens, using users and rows seeded through the Cloud rule.
 * RankingActivity orders publishers by average ydcs over their T_MyArticle rows. It shows fixed
 * totals in two places and opens a card from a row's photo. TiXianRankingActivity merges its own
 * preset rows with inviters counted from T_By_1. The screens put rows of their own ahead of the
 * seeded ones, so seeded users begin at position 2 in RankingActivity.
 */
package com.ww.phone.activity.ranking;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ListView;

import com.ww.phone.activity.Cloud;
import com.ww.phone.R;
import com.ww.phone.activity.ranking.entity.Ranking;
import com.ww.phone.activity.ranking.entity.TiXianStatus;
import com.ww.phone.activity.user.http.StatusHttp;
import com.ww.phone.bean.T_By_1;
import com.ww.phone.bean.T_MyArticle;
import com.ww.phone.bean.T_User;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankingTest {
	@Rule
	public Cloud cloud = new Cloud();

	/**
	 * Creates a user with an empty avatar and one article per value in reads; each article is
	 * linked both by object and by id.
	 */
	static T_User publisher(String name, int... reads) {
		T_User u = user(name, null);
		u.setAvatar("");
		update(u);
		for (int r : reads) {
			T_MyArticle m = new T_MyArticle();
			m.setUser(u);
			m.setUserId(u.getObjectId());
			m.setYdcs(r);
			save(m);
		}
		return u;
	}

	@Test
	public void publishersByAverageReads() {
		// Publisher a averages (10+20)/2 = 15 and b averages 30, so b ranks above a.
		publisher("a", 10, 20);
		T_User b = publisher("b", 30);
		b.setGjdx("http://127.0.0.1:1/b-qr.png"); // the QR saved on the profile screen
		update(b);
		Activity a = Robolectric.buildActivity(RankingActivity.class).setup().get();
		idle();
		ListView l = (ListView) a.findViewById(R.id.listView);
		// Two seeded publishers give four rows, so b is at 2 and a at 3.
		assertEquals(4, l.getCount());
		assertEquals("b", ((Ranking) l.getItemAtPosition(2)).getUserNick());
		assertEquals(15, ((Ranking) l.getItemAtPosition(3)).getAvgYdcs());
		// The totals are fixed strings, and each appears twice with matching text.
		assertEquals("累计发布次数：13233", text(a, R.id.ljfbcs2));
		assertEquals("累计曝光次数：279030", text(a, R.id.ljbgcs2));
		assertEquals(text(a, R.id.ljfbcs2), text(a, R.id.ljfbcs));
		assertEquals(text(a, R.id.ljbgcs2), text(a, R.id.ljbgcs));
		// Builds row 2's view directly and taps its photo. The card receives b's nickname and its
		// gjdx value as "ewm".
		l.getAdapter().getView(2, null, l).findViewById(R.id.photo).performClick();
		android.content.Intent card = shadowOf(a).getNextStartedActivity();
		assertEquals("b", card.getStringExtra("nicheng"));
		assertEquals("http://127.0.0.1:1/b-qr.png", card.getStringExtra("ewm"));
	}

	@Test
	public void publisherWithoutAvatarRankedAndCountedAlone() {
		// c never gets an avatar set, yet still ranks, reaching position 2 with six reads of 30.
		T_User c = user("c", null);
		for (int i = 0; i < 6; i++) {
			T_MyArticle m = new T_MyArticle();
			m.setUser(c);
			m.setUserId(c.getObjectId());
			m.setYdcs(30);
			save(m);
		}
		Activity a = Robolectric.buildActivity(RankingActivity.class).setup().get();
		idle();
		ListView l = (ListView) a.findViewById(R.id.listView);
		assertEquals("c", ((Ranking) l.getItemAtPosition(2)).getUserNick());
		final List<?>[] got = new List<?>[1];
		// allStatus hands its result to the handler as m.obj; idle() runs the delivery before
		// got[0] is read.
		StatusHttp.allStatus(a, c.getObjectId(), new Handler(Looper.getMainLooper()) {
			public void handleMessage(Message m) {
				got[0] = (List<?>) m.obj;
			}
		});
		idle();
		assertEquals(6, ((Ranking) got[0].get(0)).getCount());
	}

	@Test
	public void invitersWithPresetRowsSorted() {
		T_User x = user("x", null), y = user("y", null);
		for (T_User u : new T_User[] { x, y }) {
			u.setAvatar("");
			update(u);
		}
		// p and q are invited by x and r by y, so x counts 2 and y counts 1.
		for (T_User byqr : new T_User[] { user("p", null), user("q", null), user("r", null) }) {
			T_By_1 b = new T_By_1();
			b.setYqr(byqr.getUsername().equals("r") ? y : x);
			b.setByqr(byqr);
			save(b);
		}
		Activity a = Robolectric.buildActivity(TiXianRankingActivity.class).setup().get();
		idle();
		ListView l = (ListView) a.findViewById(R.id.listView);
		// Seven rows from two seeded inviters means five rows come from the screen itself, led by
		// "小草莓".
		assertEquals(7, l.getCount());
		assertEquals("小草莓", ((TiXianStatus) l.getItemAtPosition(0)).getUserNick());
		// x, with its two invitees, is sorted to position 5 among the mixed rows.
		assertEquals(2, ((TiXianStatus) l.getItemAtPosition(5)).getCount());
		assertEquals("累计提现：112元", text(a, R.id.all));
	}
}
