/*
 * Checks Bmob.find against a local REST server. Rows are saved through the Cloud rule, then one
 * query combines a less-than filter, an equality filter, descending sort, skip and limit.
 */
package com.ww.bmob.api;

import static com.ww.phone.activity.Cloud.*;
import static org.junit.Assert.assertEquals;

import com.ww.phone.activity.Cloud;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.LocalRestServer;

@RunWith(RobolectricTestRunner.class)
public class BmobTest {
	@Rule
	public Cloud cloud = new Cloud();
	/**
	 * A new server is started before each test and stopped after it.
	 */
	private LocalRestServer server;

	/** A T_Article row as the app's backend holds it. */
	static class T_Article extends BmobObject {
		String title;
		String type;
		int px;
		String url;

		T_Article(String type, int px) {
			this.title = type + px;
			this.type = type;
			this.px = px;
			// The url is derived from px, so every saved row differs.
			this.url = "http://127.0.0.1/" + px;
		}
	}

	@Before
	public void setUp() throws Exception {
		server = LocalRestServer.start();
	}

	@After
	public void tearDown() {
		server.stop();
		// These properties are cleared so later tests do not inherit this test's backend settings.
		System.clearProperty("bmob.data");
		System.clearProperty("bmob.rest.url");
	}

	@Test
	public void findReturnsMatchingRowsInOrderWithSkipAndLimit() throws Exception {
		// Type "a" with px below 45 matches 10, 30, 20 and 40. The 50 row and the "b" row are
		// filtered out.
		String[] types = { "a", "a", "b", "a", "a", "a" };
		int[] pxs = { 10, 50, 15, 30, 20, 40 };
		for (int i = 0; i < pxs.length; i++)
			save(new T_Article(types[i], pxs[i]));

		Bmob.initBmob("local", "local");
		BSONObject where = new BSONObject();
		BSONObject code = new BSONObject();
		code.put("$lt", 45);
		where.put("px", code);
		where.put("type", "a");
		// Sorting on -px orders matches as 40, 30, 20, 10. Skip 1 and limit 2 then leave 30 and
		// 20.
		JSONArray results = new JSONObject(Bmob.find("T_Article", where.toString(), 1, 2, "-px"))
				.getJSONArray("results");

		assertEquals(2, results.length());
		assertEquals(30, results.getJSONObject(0).getInt("px"));
		assertEquals(20, results.getJSONObject(1).getInt("px"));
		assertEquals("a20", results.getJSONObject(1).getString("title"));
		// Each returned row carries a generated objectId of 10 characters.
		assertEquals(10, results.getJSONObject(1).getString("objectId").length());
	}
}
