/*
 * Checks BroadcastUtil's comma-separated action strings. Each listed action is sent on its own,
 * receivers registered for one or several actions get theirs, and extras travel with the
 * broadcast.
 */
package com.ww.core.util;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BroadcastUtilTest {

	@Test
	public void commaSeparatedActionsReachReceiversOfEachActionWithExtras() {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		final List<String> got = new ArrayList<String>();
		BroadcastReceiver receiver = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				// Each delivery is recorded as action:extra, so both routing and extras can be
				// checked in one list.
				got.add(intent.getAction() + ":" + intent.getStringExtra("dfwzid"));
			}
		};
		// The array form and the single-string form are both used to register the same receiver.
		BroadcastUtil.registerReceiver(a, receiver, new String[] { "user", "dlzx" });
		BroadcastUtil.registerReceiver(a, receiver, "htxz");
		// "user,xyh" is split into two actions. Only user has a receiver, and it arrives with no
		// extra, so it records null.
		BroadcastUtil.sendBroadcast(a, "user,xyh");
		BroadcastUtil.sendBroadcast(a, "htxz", new Intent().putExtra("dfwzid", "a1"));
		// Broadcasts are queued, so the looper must run before anything is received.
		idle();
		// The expected order is send order. Nothing arrives for xyh or dlzx.
		assertEquals("[user:null, htxz:a1]", got.toString());
	}
}
