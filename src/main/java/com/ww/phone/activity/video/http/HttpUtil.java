/*
 * HttpUtil declares no fields or methods, so it holds no state and does no work.
 */
package com.ww.phone.activity.video.http;

public class HttpUtil {
}
