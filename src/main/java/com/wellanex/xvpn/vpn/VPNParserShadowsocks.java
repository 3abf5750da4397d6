/*
 * Parses a Shadowsocks link into the node map: the remark is cut off first, then an '@' in the
 * body selects reading through split, otherwise the whole server part is base64-decoded. The user
 * info yields method and password for a single shadowsocks server over plain tcp with no security
 * settings.
 */
package com.wellanex.xvpn.vpn;

import android.util.Base64;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * ss:// and shadowsocks:// links: SIP002 ss://base64(method:password)@host:port[/?plugin=...]#remark (the user info
 * may also be plain percent-encoded method:password), and the older ss://base64(method:password@host:port)#remark.
 */
public class VPNParserShadowsocks {
    /**
     * Read by each parseSS call; setLogLevel changes it for all following calls.
     */
    static String __log_level__ = "error";
    static void setLogLevel(String level) {
        __log_level__ = level;
    }

    private static String decodeBase64(String text) throws Exception {
        // URL-safe '-' and '_' become '+' and '/' before decoding; invalid base64 throws
        // IllegalArgumentException.
        String body = text.trim().replace('-', '+').replace('_', '/');
        return new String(Base64.decode(body, Base64.DEFAULT), "UTF-8");
    }

    static Map<String, Object> parseSS(String uri) throws Exception {
        String body = uri.substring(uri.indexOf("://") + 3);
        String remark = null;
        int hash = body.indexOf('#');
        if (hash >= 0) {
            remark = body.substring(hash + 1);
            body = body.substring(0, hash);
        }
        VPNParserOutbound.Link link;
        String userInfo;
        if (body.indexOf('@') < 0) {
            // ss://base64(method:password@host:port)
            int question = body.indexOf('?');
            // Only the part before '?' is decoded.
            String decoded = decodeBase64(question >= 0 ? body.substring(0, question) : body);
            // Last '@' so a password containing '@' stays whole.
            int at = decoded.lastIndexOf('@');
            if (at < 0) {
                throw new IllegalArgumentException("ss link without server");
            }
            link = new VPNParserOutbound.Link();
            VPNParserOutbound.hostPort(link, decoded.substring(at + 1).trim());
            userInfo = decoded.substring(0, at);
        } else {
            // The scheme is put back because split drops everything up to "://"; the remark is
            // already removed.
            link = VPNParserOutbound.split("ss://" + body);
            String plain = URLDecoder.decode(link.userInfo, "UTF-8");
            // Decoded text containing ':' is taken as plain m:pw; otherwise the raw user info is
            // base64-decoded.
            userInfo = plain.contains(":") ? plain : decodeBase64(link.userInfo);
        }
        // First ':' so the password may contain ':'; no ':' or an empty method throws.
        int colon = userInfo.indexOf(':');
        if (colon <= 0) {
            throw new IllegalArgumentException("ss link without method:password");
        }

        Map<String, Object> server = VPNParserOutbound.server(link.host, link.port);
        server.put("method", userInfo.substring(0, colon));
        server.put("password", userInfo.substring(colon + 1));
        Map<String, Object> settings = new HashMap<>();
        settings.put("servers", VPNParserOutbound.listOf(server));

        Map<String, Object> stream = new HashMap<>();
        stream.put("network", "tcp");
        return VPNParserOutbound.config("ss", link, remark, "shadowsocks", settings, stream, __log_level__);
    }
}
