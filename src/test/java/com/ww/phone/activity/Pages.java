/*
 * Starts small loopback HTTP servers that serve fixed pages, can route plain http through one as a
 * proxy, and seeds the app's cached config values. serve() binds a free port, and url() builds
 * addresses on it; proxy() sends every plain-http request to that port until it is cleared.
 */
package com.ww.phone.activity;

import android.content.Context;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.ww.phone.activity.main.db.LocalDBHelper;
import com.ww.phone.bean.T_VALUE;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/** Test helpers: pages served from 127.0.0.1 (also as the HTTP proxy for hosts fixed in code), server config values. */
public class Pages {
	/** Serves path/body pairs. */
	public static HttpServer serve(String... pathAndBody) throws IOException {
		HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// Arguments come in pairs, so an odd count fails on the missing body.
		for (int i = 0; i < pathAndBody.length; i += 2) {
			// The body is encoded once, so every request gets the same bytes and the announced
			// length matches them.
			final byte[] body = pathAndBody[i + 1].getBytes("UTF-8");
			s.createContext(pathAndBody[i], new HttpHandler() {
				public void handle(HttpExchange ex) throws IOException {
					ex.getResponseHeaders().add("Content-Type", "text/html; charset=utf-8");
					ex.sendResponseHeaders(200, body.length);
					ex.getResponseBody().write(body);
					ex.close();
				}
			});
		}
		s.start();
		return s;
	}

	public static String url(HttpServer s, String path) {
		return "http://127.0.0.1:" + s.getAddress().getPort() + path;
	}

	/** Routes plain http to the server (cleared with proxy(null)). */
	public static void proxy(HttpServer s) {
		// The JVM's http.proxyHost and http.proxyPort apply only to plain http, not to https.
		if (s == null) {
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		} else {
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", "" + s.getAddress().getPort());
		}
	}

	/** The server's T_VALUE rows (key/value pairs) as the app caches them at start-up. */
	public static void values(Context c, String... keyAndValue) {
		List<T_VALUE> list = new ArrayList<T_VALUE>();
		for (int i = 0; i < keyAndValue.length; i += 2) {
			T_VALUE v = new T_VALUE();
			v.setKey(keyAndValue[i]);
			v.setValue(keyAndValue[i + 1]);
			list.add(v);
		}
		// The whole list is stored as one JSON array under "t_value", so values(c, "a", "1")
		// stores a one-element list.
		new LocalDBHelper(c).setValue("t_value", new Gson().toJson(list));
	}
}
