/*
 * Screen that makes phone numbers for a chosen region, writes them into the device contacts, and
 * can remove them again. insert() checks sign-in, entitlement, both inputs and the contacts
 * permission in that order, then confirms through InsertDialog. It then runs insert(city, n) on a
 * new thread. That method builds numbers from AreaDBHelper prefixes, stores them with
 * PhoneDBHelper, takes up to n and adds each as a contact recorded in LXRDBHelper. clean() deletes
 * those contacts by number. Both worker threads touch the shared dialog and views only through
 * runOnUiThread.
 */
package com.ww.phone.activity.phone;

import android.Manifest;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;

import com.ww.core.activity.MyActivity;
import com.ww.core.util.AndroidBug54971Workaround;
import com.ww.core.widget.dialog.ListRadioDialog;
import com.ww.phone.R;
import com.ww.phone.activity.city.db.AreaDBHelper;
import com.ww.phone.activity.phone.db.LXRDBHelper;
import com.ww.phone.activity.phone.db.PhoneDBHelper;
import com.ww.phone.activity.phone.entity.Lxr;
import com.ww.phone.activity.user.LoginActivity;
import com.ww.phone.bean.T_User;
import com.ww.phone.dialog.InsertDialog;
import com.ww.phone.dialog.PayUtils;
import com.ww.phone.util.AdvUtils;
import com.ww.phone.util.Constants;
import com.ww.phone.util.DateUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 精准散粉：按地区生成号码写入手机通讯录，也可清除写入的号码
 */
public class InsertActivity extends MyActivity {

	private TextView cs, count;
	private EditText num;
	private InsertDialog dialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.phone_main);
		AndroidBug54971Workaround.assistActivity(findViewById(android.R.id.content));
		setTitle(getIntent().getStringExtra("title"));
		// 号码归属地库先拷到 SD 卡，AreaDBHelper 从那里读
		DateUtils.copyBigDataToSD(this);

		cs = (TextView) findViewById(R.id.cs);
		num = (EditText) findViewById(R.id.num);
		count = (TextView) findViewById(R.id.count);
		dialog = new InsertDialog(this);
		showCount();
		new AdvUtils().showBannerAd(this);

		cs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final ListRadioDialog l = new ListRadioDialog(InsertActivity.this);
				final String[] items = getResources().getStringArray(R.array.province);
				l.show(items, new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
						l.cancel();
						cs.setText(items[position]);
					}
				});
			}
		});
		findViewById(R.id.dr).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				insert();
			}
		});
		findViewById(R.id.qktxl).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkPermission()) {
					dialog.show("清除号码", "将删除已导入通讯录的号码", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							clean();
						}
					});
				}
			}
		});
	}

	private void showCount() {
		// The count is the size of LXRDBHelper's getZtList. insert records rows with "1" and clean
		// sets them to "0".
		count.setText("已导入通讯录：" + new LXRDBHelper(this).getZtList().size() + "个");
	}

	private boolean checkPermission() {
		// Only WRITE_CONTACTS is checked, but both read and write are requested. After asking it
		// returns false, so the user must tap again once granted. Below API 23 it always returns
		// true.
		if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
			requestPermissions(new String[] { Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS }, 1);
			return false;
		}
		return true;
	}

	private void insert() {
		T_User user = BmobUser.getCurrentUser(T_User.class);
		if (user == null) {
			startActivity(new Intent(this, LoginActivity.class));
		} else if (!new AdvUtils().checUser(this, Constants.pljf)) {
			PayUtils.toPrice(this);
		} else if (cs.getText().length() == 0) {
			showMessage("请选择地区");
		} else if (num.getText().length() == 0) {
			showMessage("请输入数量");
		} else if (checkPermission()) {
			final String city = cs.getText().toString();
			final int n = Integer.parseInt(num.getText().toString());
			dialog.show("导入通讯录", "将生成" + n + "个" + city + "号码写入通讯录", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The progress maximum is n even when fewer numbers end up written.
					dialog.setMax(n);
					new Thread() {
						public void run() {
							insert(city, n);
						}
					}.start();
				}
			});
		}
	}

	/**
	 * 号码 = 该地区随机号段 + 4 位随机数；先入号码库，再取未使用的写入通讯录
	 */
	private void insert(String city, int n) {
		AreaDBHelper area = new AreaDBHelper(this);
		Random random = new Random();
		List<String> tels = new ArrayList<String>();
		for (int i = 0; i < n; i++) {
			// A prefix is fetched for each number, so one run can mix prefixes. A null prefix
			// stops generation, so with no prefix for the region tels stays empty.
			String prefix = area.getArea(city);
			if (prefix == null) {
				break;
			}
			// Padding keeps the suffix at four digits, e.g. 42 becomes "0042".
			tels.add(prefix + String.format("%04d", random.nextInt(10000)));
		}
		// New numbers are stored first. getList(n) then takes up to n from the store, which can
		// include numbers stored before this run.
		new PhoneDBHelper(this).insert(tels);
		final List<String> list = new PhoneDBHelper(this).getList(n);
		for (int i = 0; i < list.size(); i++) {
			String tel = list.get(i);
			// The name is the region plus the last four digits, e.g. a number ending 0042 gives
			// city + "0042".
			String nick = city + tel.substring(tel.length() - 4);
			// A failed contact write is logged and skipped. Its LXR row is written only after
			// addContact succeeds, and progress still advances.
			try {
				addContact(nick, tel);
				new LXRDBHelper(this).insert(tel, nick, "1");
			} catch (Exception e) {
				e.printStackTrace();
			}
			final int p = i;
			runOnUiThread(new Runnable() {
				public void run() {
					dialog.setProgress(p, "正在导入：");
				}
			});
		}
		// Every number taken is updated here, including ones whose contact write failed.
		new PhoneDBHelper(this).updateList(list);
		runOnUiThread(new Runnable() {
			public void run() {
				dialog.dismiss();
				showCount();
				showMessage(list.size() == 0 ? "该地区暂无号码" : "成功导入" + list.size() + "个号码");
			}
		});
	}

	private void addContact(String nick, String tel) throws Exception {
		// One batch of three inserts. A raw contact with null account type and name, then a name
		// row and a mobile-number row. Each data row takes its RAW_CONTACT_ID from the result of
		// operation 0 through the back reference, so that operation must stay first.
		ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
		ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
				.withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
				.withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
		ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
				.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
				.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
				.withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, nick).build());
		ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
				.withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, 0)
				.withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
				.withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, tel)
				.withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE).build());
		// applyBatch throws on failure; the caller catches it per number.
		getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
	}

	/**
	 * 删除写入过通讯录的号码（按号码找到联系人删除），号码库清空
	 */
	private void clean() {
		// The list is read on the UI thread before the worker starts, and its size sets the
		// progress maximum.
		final List<Lxr> list = new LXRDBHelper(this).getZtList();
		dialog.setMax(list.size());
		new Thread() {
			public void run() {
				ContentResolver cr = getContentResolver();
				for (int i = 0; i < list.size(); i++) {
					String tel = list.get(i).getTel();
					// Finds raw contacts whose phone NUMBER equals the stored text exactly.
					Cursor cur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
							new String[] { ContactsContract.CommonDataKinds.Phone.RAW_CONTACT_ID },
							ContactsContract.CommonDataKinds.Phone.NUMBER + "=?", new String[] { tel }, null);
					while (cur != null && cur.moveToNext()) {
						// Deleting by raw contact id removes the whole contact, name and number
						// rows together.
						cr.delete(ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, cur.getLong(0)), null, null);
					}
					if (cur != null) {
						cur.close();
					}
					// The row is set to "0" even when no matching contact was found.
					new LXRDBHelper(InsertActivity.this).updateZt(tel, "0");
					final int p = i;
					runOnUiThread(new Runnable() {
						public void run() {
							dialog.setProgress(p, "正在清除：");
						}
					});
				}
				// Once all numbers are handled, PhoneDBHelper's store is cleared with clean(true).
				new PhoneDBHelper(InsertActivity.this).clean(true);
				runOnUiThread(new Runnable() {
					public void run() {
						dialog.dismiss();
						showCount();
						showMessage("已清除" + list.size() + "个号码");
					}
				});
			}
		}.start();
	}
}
