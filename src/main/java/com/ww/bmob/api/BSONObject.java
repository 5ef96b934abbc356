package com.ww.bmob.api;

import org.json.JSONObject;

/**
 * The where JSON of a Bmob REST query, e.g. {"px":{"$lt":100},"type":"news"}.
 */
public class BSONObject extends JSONObject {
}
