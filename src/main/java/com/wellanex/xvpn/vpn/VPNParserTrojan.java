/*
 * Parses a trojan link through split into the node map: the percent-decoded user info becomes the
 * password of a single trojan server, and the query feeds streamSettings.
 */
package com.wellanex.xvpn.vpn;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/** trojan://password@host:port?security=&sni=&type=&host=&path=&allowInsecure=&flow=#remark (TLS by default). */
public class VPNParserTrojan {
    /**
     * Read by each parseTrojan call until setLogLevel changes it.
     */
    static String __log_level__ = "error";
    static void setLogLevel(String level) {
        __log_level__ = level;
    }

    static Map<String, Object> parseTrojan(String uri) throws Exception {
        VPNParserOutbound.Link link = VPNParserOutbound.split(uri);
        // A link without user info has no password and is rejected.
        if (link.userInfo == null || link.userInfo.isEmpty()) {
            throw new IllegalArgumentException("trojan link without password");
        }
        Map<String, String> q = link.query;

        Map<String, Object> server = VPNParserOutbound.server(link.host, link.port);
        server.put("password", URLDecoder.decode(link.userInfo, "UTF-8"));
        // flow is added only when non-empty.
        String flow = q.get("flow");
        if (flow != null && !flow.isEmpty()) {
            server.put("flow", flow);
        }
        Map<String, Object> settings = new HashMap<>();
        settings.put("servers", VPNParserOutbound.listOf(server));

        // Missing or empty security means tls; sni, fp, alpn and allowInsecure are read from q
        // inside streamSettings.
        String security = q.get("security");
        return VPNParserOutbound.config("trojan", link, link.remark, "trojan", settings,
                VPNParserOutbound.streamSettings(q.get("type"), security == null || security.isEmpty() ? "tls" : security,
                        q.get("host"), q.get("path"), q.get("headerType"), q), __log_level__);
    }
}
