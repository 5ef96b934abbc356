/*
 * Tests InsertActivity, which writes phone numbers for a chosen place into the device contacts and
 * tracks them in LXRDBHelper. Every test opens the activity with contact permissions already
 * granted. The confirm helper presses a button, accepts the popup that follows and waits for the
 * popup to close. The count label then reports how many numbers are in the contacts. Import is
 * gated: a guest is sent to sign in, and a signed-in user created with false gets an upgrade
 * dialog and no popup.
 */
package com.ww.phone.activity.phone;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.ContactsContract;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ww.phone.R;
import com.ww.phone.activity.Cloud;
import com.ww.phone.activity.lxr.db.LxrDBHelper;
import com.ww.phone.activity.phone.db.LXRDBHelper;
import com.ww.phone.activity.phone.entity.Lxr;
import com.ww.phone.activity.user.LoginActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class InsertActivityTest {
	@Rule
	public Cloud cloud = new Cloud();

	private InsertActivity a;

	@Before
	public void open() {
		// Permissions are granted before the activity is built.
		shadowOf(app()).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
		a = Robolectric.buildActivity(InsertActivity.class, new Intent().putExtra("title", "精准散粉")).setup().get();
	}

	private PopupWindow popup() {
		return shadowOf(app()).getLatestPopupWindow();
	}

	/**
	 * The popup read here is the latest one, so it must be the popup opened by this click.
	 */
	private void confirm(int button) throws Exception {
		a.findViewById(button).performClick();
		popup().getContentView().findViewById(R.id.ok).performClick();
		await(() -> !popup().isShowing());
	}

	private String count() {
		return ((TextView) a.findViewById(R.id.count)).getText().toString();
	}

	@Test
	public void numbersOfAPlaceGoToContactsAndAreCleared() throws Exception {
		// A user created with true may import; the gating test uses false and is stopped at the
		// upgrade dialog.
		user("li", true);
		a.findViewById(R.id.cs).performClick();
		((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.listView)).performItemClick(null, 18, 18);
		((TextView) a.findViewById(R.id.num)).setText("5");
		confirm(R.id.dr);
		assertEquals("已导入通讯录：5个", count());
		List<Lxr> written = new LXRDBHelper(a).getZtList();
		for (Lxr l : written)
			assertTrue(l.getTel(), l.getTel().matches("139018[01]\\d{4}") && l.getNick().startsWith("广东"));
		// Five contacts end up as three batched provider operations.
		assertEquals(3, shadowOf(a.getContentResolver()).getContentProviderOperations(ContactsContract.AUTHORITY).size());
		// The progress popup must end showing all 5 of 5 imported.
		assertEquals("正在导入：5/5", ((TextView) popup().getContentView().findViewById(R.id.num)).getText().toString());

		// Clearing sets the count back to 0 and marks each tracked row's sfzt as "0", without
		// deleting it.
		confirm(R.id.qktxl);
		assertEquals("已导入通讯录：0个", count());
		assertEquals("0", new LXRDBHelper(a).getlxrByTel(written.get(0).getTel()).getSfzt());
	}

	@Test
	public void importNeedsSignInThenMembership() {
		// With no user, import goes straight to LoginActivity.
		a.findViewById(R.id.dr).performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		Cloud.open(1);
		user("li", false);
		a.findViewById(R.id.dr).performClick();
		assertNull(popup());
		assertEquals("去升级", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ok)).getText().toString());
	}

	@Test
	public void bothContactTablesLiveInLxrDb() {
		// The full name is needed because two Lxr classes exist in different packages.
		com.ww.phone.activity.lxr.entity.Lxr recent = new com.ww.phone.activity.lxr.entity.Lxr();
		recent.setId("1");
		recent.setName("阿杰");
		new LxrDBHelper(app()).insertTable(recent);
		// Both helpers write to the same store, and each must still read back only its own row.
		new LXRDBHelper(app()).insert("13900000001", "n", "1");
		assertNotNull(new LXRDBHelper(app()).getlxrByTel("13900000001"));
		assertEquals(1, new LxrDBHelper(app()).getList().size());
	}
}
