/*
 * Decodes a vmess link whose body is Base64 JSON and builds the same nested outbound shape as the
 * vless reader: one user carrying id, alterId and security, inside one server under "vnext", with
 * stream settings built from the JSON transport fields. Anything after '#' is discarded before
 * decoding, and the remark comes from the JSON "ps" field instead.
 */
package com.wellanex.xvpn.vpn;

import android.util.Base64;

import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** vmess://base64(JSON with v, ps, add, port, id, aid, scy, net, type, host, path, tls, sni, alpn, fp). */
public class VPNParserVmess {
    static String __log_level__ = "error";
    static void setLogLevel(String level) {
        __log_level__ = level;
    }

    static Map<String, Object> parseVMESS(String uri) throws Exception {
        String body = uri.substring("vmess://".length()).trim();
        int hash = body.indexOf('#');
        if (hash >= 0) {
            body = body.substring(0, hash);
        }
        // Maps the URL-safe Base64 alphabet onto the standard one so Base64.DEFAULT accepts either
        // form.
        body = body.replace('-', '+').replace('_', '/');
        JSONObject json = new JSONObject(new String(Base64.decode(body, Base64.DEFAULT), "UTF-8"));

        String address = json.getString("add");
        if (address.isEmpty()) {
            throw new IllegalArgumentException("vmess link without address");
        }
        VPNParserOutbound.Link link = new VPNParserOutbound.Link();
        // A colon marks an IPv6 address, which gets brackets so its own colons stay apart from the
        // port, e.g. ::1 and 443 give [::1]:443; port may be a JSON number or string.
        VPNParserOutbound.hostPort(link, (address.contains(":") ? "[" + address + "]" : address) + ":" + json.get("port").toString().trim());
        String id = json.getString("id");
        // Blank or missing aid means 0; a non-numeric value throws NumberFormatException.
        int alterId = json.optString("aid", "0").trim().isEmpty() ? 0 : Integer.parseInt(json.optString("aid", "0").trim());

        String ps = json.optString("ps", "");
        // the links of the other kinds carry their remark URL-encoded; the readers decode it
        String remark = ps.isEmpty() ? null : URLEncoder.encode(ps, "UTF-8");

        Map<String, Object> user = new HashMap<>();
        user.put("id", id);
        user.put("alterId", alterId);
        String scy = json.optString("scy", "");
        user.put("security", scy.isEmpty() ? "auto" : scy);
        Map<String, Object> server = VPNParserOutbound.server(link.host, link.port);
        server.put("users", VPNParserOutbound.listOf(user));
        Map<String, Object> settings = new HashMap<>();
        settings.put("vnext", VPNParserOutbound.listOf(server));

        Map<String, String> params = new HashMap<>();
        for (String key : new String[]{"sni", "alpn", "fp", "serviceName"}) {
            if (!json.optString(key, "").isEmpty()) params.put(key, json.optString(key));
        }
        // For grpc with no serviceName, path stands in, e.g. net grpc and path svc give
        // serviceName svc.
        if ("grpc".equals(json.optString("net")) && !params.containsKey("serviceName")) {
            params.put("serviceName", json.optString("path", ""));
        }
        return VPNParserOutbound.config("vmess", link, remark, "vmess", settings,
                VPNParserOutbound.streamSettings(json.optString("net", "tcp"), json.optString("tls", ""),
                        json.optString("host", ""), json.optString("path", ""), json.optString("type", "none"), params),
                __log_level__);
    }
}
