/*
 * Reads dino, sstp, openconnect and ssh-tunnel links by rewriting the scheme to http, so that
 * java.net.URL can split out host, port, user info and query. These go into a flat map tagged "xx"
 * = "dino". For those schemes "remark" is always "http", and query pairs are copied in as string
 * entries.
 */
package com.wellanex.xvpn.vpn;

import android.util.Base64;
import android.util.Log;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class VPNParserGeneral {
    static String __log_level__ = "error";
    static void setLogLevel(String level) {
        __log_level__ = level;
    }

    private static final String TAG = "vApp";

    static Map<String, Object> parse(String uri) throws Exception {
        // replaceAll treats its first argument as a regex and replaces every occurrence anywhere
        // in the string, not only at the start.
        uri = uri.replaceAll("dino://", "http://");
        uri = uri.replaceAll("sstp://", "http://");
        uri = uri.replaceAll("openconnect://", "http://");
        uri = uri.replaceAll("ssh-tunnel://", "http://");
        URL url = new URL(uri);

        Map <String, Object>result = new HashMap<>();
        result.put("xx", "dino");
        result.put("address", url.getHost());
        // getPort gives -1 when the link names no port.
        result.put("port", url.getPort());
        result.put("remark", url.getProtocol());

        String userInfo = url.getUserInfo();
        // Split at the first colon only, so a password may itself contain colons.
        if(userInfo != null && userInfo.contains(":")) {
            String [] users = userInfo.split(":", 2);
            result.put("username", users[0]);
            result.put("password", users.length > 1 ? users[1] : "");
        } else if (userInfo != null) {
            // Without a colon, the user info is tried as Base64 of "user:pass"; undecodable text
            // leaves bs empty, so the raw user info becomes the username.
            byte [] bs = new byte[0];
            try {
                bs = Base64.decode(userInfo, Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                // not Base64: a plain user name
            }
            String string = new String(bs);
            if (string.contains(":")) {
                String [] users = string.split(":", 2);
                result.put("username", users[0]);
                result.put("password", users.length > 1 ? users[1] : "");
            } else {
                result.put("username", userInfo);
            }
        }
        // Credentials are kept out of the log.
        Log.i(TAG, "userInfo:" + (url.getUserInfo() == null ? null : "***"));
        Log.i(TAG, "password:" + (url.getAuthority() == null ? null : "***"));
        String query = url.getQuery();
        if (query != null) {
            String []queries = query.split("&");

            for (int index = 0; index < queries.length; index++){
                // Pairs with no "=" or with more than one are skipped, since "a=b=c" splits into 3
                // items. Values are not URL-decoded, and a query key can overwrite earlier entries
                // such as "address".
                String[]items = queries[index].split("=");
                if (items.length == 2) {
                    result.put(items[0], items[1]);
                }
            }
        }
        return result;
    }
}
