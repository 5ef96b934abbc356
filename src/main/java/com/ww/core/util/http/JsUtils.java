/*
 * Downloads a URL's body over HttpURLConnection as one string, decoding as UTF-8 in the
 * one-argument form or with a charset the caller names in the other. Any failure prints the stack
 * trace and returns null.
 */
package com.ww.core.util.http;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class JsUtils {

    //抓取地址的内容，默认按utf-8解码
    public static String captureJavascript(String strURL){
        return captureJavascript(strURL,"utf-8");
    }

    public static String captureJavascript(String strURL, String enc){
        HttpURLConnection httpConn = null;
        try {
            URL url = new URL(strURL);
            httpConn = (HttpURLConnection)url.openConnection();
            InputStreamReader input = new InputStreamReader(httpConn.getInputStream(), enc);
            BufferedReader bufReader = new BufferedReader(input);
            StringBuilder contentBuf = new StringBuilder();
            String line="";
            while((line=bufReader.readLine())!=null)
            {
                // readLine strips line terminators and none are added back, so a multi-line body
                // comes back joined with no newlines.
                contentBuf.append(line);
            }
            bufReader.close();
            return contentBuf.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (httpConn != null) {
                httpConn.disconnect();
            }
        }
    }
}
