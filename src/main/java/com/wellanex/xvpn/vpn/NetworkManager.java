/*
 * Performs a blocking HTTP GET with a new OkHttp client and returns the response body as a string,
 * logging each outcome; a non-success status, a missing body or any exception yields an empty
 * string.
 */
package com.wellanex.xvpn.vpn;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkManager {
    private static final String TAG = "vApp";

    public static String GET(String url) {
        // Try-with-resources closes the response on every return path, including the early failure
        // returns.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).get().build()).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                String body = response.body().string();
                Utils.i(TAG, "Network request:" + url + " => success:" + body);
                return body;
            }
            Utils.i(TAG, "Network request:" + url + " => failure");
            return "";
        } catch (Exception e) {
            Utils.i(TAG, "Network request:" + url + " => exception:" + e);
            return "";
        }
    }
}
