/*
 * Converts a vless link into a nested map for one outbound. The link is split by
 * VPNParserOutbound, the decoded user id with its encryption and optional flow forms a single
 * user, that user goes into a single server entry under "vnext", and the query map feeds the
 * stream settings. The static log level is read at call time, so setLogLevel affects every later
 * parse.
 */
package com.wellanex.xvpn.vpn;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/** vless://uuid@host:port?type=&security=&sni=&host=&path=&flow=&fp=&pbk=&sid=&serviceName=&encryption=#remark */
public class VPNParserVless {
    static String __log_level__ = "error";
    static void setLogLevel(String level) {
        __log_level__ = level;
    }

    /**
     * Empty or absent user info is rejected before any map is built; errors from split or decoding
     * propagate unchanged.
     */
    static Map<String, Object> parseVLESS(String uri) throws Exception {
        VPNParserOutbound.Link link = VPNParserOutbound.split(uri);
        if (link.userInfo == null || link.userInfo.isEmpty()) {
            throw new IllegalArgumentException("vless link without id");
        }
        Map<String, String> q = link.query;

        Map<String, Object> user = new HashMap<>();
        // URLDecoder turns %XX escapes and '+' into characters, e.g. a%2Db becomes a-b.
        user.put("id", URLDecoder.decode(link.userInfo, "UTF-8"));
        String encryption = q.get("encryption");
        user.put("encryption", encryption == null || encryption.isEmpty() ? "none" : encryption);
        String flow = q.get("flow");
        if (flow != null && !flow.isEmpty()) {
            user.put("flow", flow);
        }
        Map<String, Object> server = VPNParserOutbound.server(link.host, link.port);
        server.put("users", VPNParserOutbound.listOf(user));
        Map<String, Object> settings = new HashMap<>();
        settings.put("vnext", VPNParserOutbound.listOf(server));

        return VPNParserOutbound.config("vless", link, link.remark, "vless", settings,
                VPNParserOutbound.streamSettings(q.get("type"), q.get("security"), q.get("host"), q.get("path"),
                        q.get("headerType"), q), __log_level__);
    }
}
