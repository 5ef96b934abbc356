// Stand-in for the Bmob cloud's REST API (GET /1/classes/<table>): answers from the local table folder; start() points bmob.rest.url at it.
package cn.bmob.v3;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class LocalRestServer {
	public static final String URL_PROPERTY = "bmob.rest.url";
	private static final int REST_DEFAULT_LIMIT = 100;
	private final HttpServer server;

	private LocalRestServer(HttpServer server) {
		this.server = server;
	}

	public static LocalRestServer start() throws IOException {
		HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		s.createContext("/1/classes/", new HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				answer(ex);
			}
		});
		s.start();
		System.setProperty(URL_PROPERTY, "http://127.0.0.1:" + s.getAddress().getPort());
		return new LocalRestServer(s);
	}

	public void stop() {
		server.stop(0);
	}

	private static void answer(HttpExchange ex) throws IOException {
		int status = 200;
		JsonObject body = new JsonObject();
		try {
			if (ex.getRequestHeaders().getFirst("X-Bmob-Application-Id") == null
					|| ex.getRequestHeaders().getFirst("X-Bmob-REST-API-Key") == null) {
				status = 401;
				body.addProperty("code", 401);
				body.addProperty("error", "unauthorized");
			} else if (!"GET".equals(ex.getRequestMethod())) {
				status = 405;
				body.addProperty("code", 405);
				body.addProperty("error", "method not allowed");
			} else {
				String table = ex.getRequestURI().getPath().substring("/1/classes/".length());
				Map<String, String> q = params(ex.getRequestURI().getRawQuery());
				JsonObject where = q.containsKey("where") ? JsonParser.parseString(q.get("where")).getAsJsonObject() : null;
				int skip = q.containsKey("skip") ? Integer.parseInt(q.get("skip")) : 0;
				int limit = q.containsKey("limit") ? Integer.parseInt(q.get("limit")) : REST_DEFAULT_LIMIT;
				JsonArray results = new JsonArray();
				for (JsonObject row : LocalCloud.find(table, where, q.get("order"), skip, limit, q.get("include")))
					results.add(row);
				body.add("results", results);
			}
		} catch (Exception e) {
			status = 400;
			body = new JsonObject();
			body.addProperty("code", 400);
			body.addProperty("error", String.valueOf(e.getMessage()));
		}
		byte[] bytes = body.toString().getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(status, bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static Map<String, String> params(String query) throws IOException {
		Map<String, String> m = new HashMap<String, String>();
		if (query != null)
			for (String p : query.split("&")) {
				int i = p.indexOf('=');
				if (i > 0)
					m.put(URLDecoder.decode(p.substring(0, i), "UTF-8"), URLDecoder.decode(p.substring(i + 1), "UTF-8"));
			}
		return m;
	}
}
