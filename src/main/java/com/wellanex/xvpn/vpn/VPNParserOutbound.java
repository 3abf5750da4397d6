/*
 * Parsers call split, or hostPort for their own layouts, build their protocol settings with server
 * and listOf, and hand everything to config, which wraps them into the node map. streamSettings
 * turns link parameters into the transport map, and only the parts a network or security value
 * needs are filled in. Results are plain HashMaps and ArrayLists. split and hostPort throw on a
 * malformed host, port or percent escape.
 */
package com.wellanex.xvpn.vpn;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the link parsers share: splitting a link of the form scheme://userinfo@host:port?query#remark, the
 * transport (streamSettings) of an Xray outbound from the link's parameters, and the core's configuration around
 * the proxy outbound (log level, dns, outbounds tagged proxy / direct / block, as GetRouting's rules name them).
 */
class VPNParserOutbound {

    /** The parts of scheme://userinfo@host:port?query#remark; remark and query values stay as the link has them. */
    static final class Link {
        /**
         * Text before the last '@'; stays null when the link has none.
         */
        String userInfo;
        String host;
        int port;
        /**
         * Raw text after '#', null when there is no '#'.
         */
        String remark;
        /**
         * Query parameters by name; a repeated name keeps its last value.
         */
        Map<String, String> query = new HashMap<>();
    }

    static Link split(String uri) throws Exception {
        Link link = new Link();
        String rest = uri.substring(uri.indexOf("://") + 3);
        int hash = rest.indexOf('#');
        if (hash >= 0) {
            link.remark = rest.substring(hash + 1);
            rest = rest.substring(0, hash);
        }
        int question = rest.indexOf('?');
        if (question >= 0) {
            for (String pair : rest.substring(question + 1).split("&")) {
                int eq = pair.indexOf('=');
                // eq > 0 skips pairs with no '=' or an empty name.
                if (eq > 0) {
                    // Values are percent-decoded; URLDecoder also turns '+' into a space and
                    // throws IllegalArgumentException on a broken % escape.
                    link.query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            rest = rest.substring(0, question);
        }
        // Some links put '/' before the query, e.g. h:8388/?plugin=x, which would otherwise end up
        // in the port text.
        if (rest.endsWith("/")) {
            rest = rest.substring(0, rest.length() - 1);
        }
        // lastIndexOf keeps any '@' of the user info inside userInfo.
        int at = rest.lastIndexOf('@');
        if (at >= 0) {
            link.userInfo = rest.substring(0, at);
            rest = rest.substring(at + 1);
        }
        hostPort(link, rest);
        return link;
    }

    /** host:port or [ipv6]:port; a missing or bad port throws. */
    static void hostPort(Link link, String hostPort) throws Exception {
        // The last ':' starts the port, so IPv6 colons stay in the host; colon <= 0 means no ':'
        // or nothing before it, and a ':' before ']' means a bracketed address with no port, e.g.
        // [::1].
        int colon = hostPort.lastIndexOf(':');
        if (colon <= 0 || (hostPort.startsWith("[") && colon < hostPort.indexOf(']'))) {
            throw new IllegalArgumentException("no port in " + hostPort);
        }
        String host = hostPort.substring(0, colon);
        // Brackets are removed, so [::1]:443 yields host ::1 and port 443.
        if (host.startsWith("[") && host.endsWith("]")) {
            host = host.substring(1, host.length() - 1);
        }
        if (host.isEmpty()) {
            throw new IllegalArgumentException("no host in " + hostPort);
        }
        // Spaces around the port are trimmed; non-digits throw NumberFormatException.
        int port = Integer.parseInt(hostPort.substring(colon + 1).trim());
        if (port <= 0 || port > 65535) {
            throw new IllegalArgumentException("bad port " + port);
        }
        // Fields are written only after every check passed, so a throw leaves link unchanged.
        link.host = host;
        link.port = port;
    }

    /**
     * Lets callers test for empty instead of null.
     */
    static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * streamSettings from the share-link parameters: network (tcp, ws, grpc, h2/http, kcp, quic, httpupgrade),
     * security (none, tls, reality) and what each needs (host, path, serviceName, sni, alpn, fp, pbk, sid, spx,
     * header type, allowInsecure).
     */
    static Map<String, Object> streamSettings(String network, String security, String host, String path,
                                              String headerType, Map<String, String> params) {
        Map<String, Object> stream = new HashMap<>();
        // A missing or empty network means tcp, and h2 is stored under its other name http.
        network = network == null || network.isEmpty() ? "tcp" : network;
        if (network.equals("h2")) {
            network = "http";
        }
        stream.put("network", network);
        host = orEmpty(host);
        path = orEmpty(path);
        switch (network) {
            case "ws":
            case "httpupgrade": {
                Map<String, Object> ws = new HashMap<>();
                // ws and httpupgrade share one shape: path defaults to /, and a Host header
                // appears only when host is given.
                ws.put("path", path.isEmpty() ? "/" : path);
                if (!host.isEmpty()) {
                    Map<String, Object> headers = new HashMap<>();
                    headers.put("Host", host);
                    ws.put("headers", headers);
                }
                stream.put(network.equals("ws") ? "wsSettings" : "httpupgradeSettings", ws);
                break;
            }
            case "grpc": {
                Map<String, Object> grpc = new HashMap<>();
                String serviceName = params.get("serviceName");
                // serviceName falls back to path, which may be empty; multiMode is true only for
                // mode=multi.
                grpc.put("serviceName", serviceName != null ? serviceName : path);
                grpc.put("multiMode", "multi".equals(params.get("mode")));
                stream.put("grpcSettings", grpc);
                break;
            }
            case "http": {
                Map<String, Object> http = new HashMap<>();
                http.put("path", path.isEmpty() ? "/" : path);
                List<String> hosts = new ArrayList<>();
                // Comma list, trimmed, blanks dropped: " a, ,b" gives [a, b], and an empty host
                // gives an empty list.
                for (String h : host.split(",")) {
                    if (!h.trim().isEmpty()) hosts.add(h.trim());
                }
                http.put("host", hosts);
                stream.put("httpSettings", http);
                break;
            }
            case "kcp": {
                Map<String, Object> kcp = new HashMap<>();
                Map<String, Object> header = new HashMap<>();
                // Header type defaults to none; seed is added only when the link has one.
                header.put("type", headerType == null || headerType.isEmpty() ? "none" : headerType);
                kcp.put("header", header);
                if (params.get("seed") != null) kcp.put("seed", params.get("seed"));
                stream.put("kcpSettings", kcp);
                break;
            }
            case "quic": {
                Map<String, Object> quic = new HashMap<>();
                Map<String, Object> header = new HashMap<>();
                header.put("type", headerType == null || headerType.isEmpty() ? "none" : headerType);
                quic.put("header", header);
                // quic uses host as its security value (none when empty) and path as its key.
                quic.put("security", host.isEmpty() ? "none" : host);
                quic.put("key", path);
                stream.put("quicSettings", quic);
                break;
            }
            default: {
                // tcp and any unlisted network land here; only headerType=http adds tcpSettings,
                // an HTTP request header with one path and the Host list, otherwise the map holds
                // network alone.
                if ("http".equals(headerType)) {
                    Map<String, Object> request = new HashMap<>();
                    List<String> paths = new ArrayList<>();
                    paths.add(path.isEmpty() ? "/" : path);
                    request.put("path", paths);
                    Map<String, Object> headers = new HashMap<>();
                    List<String> hosts = new ArrayList<>();
                    for (String h : host.split(",")) {
                        if (!h.trim().isEmpty()) hosts.add(h.trim());
                    }
                    headers.put("Host", hosts);
                    request.put("headers", headers);
                    Map<String, Object> header = new HashMap<>();
                    header.put("type", "http");
                    header.put("request", request);
                    Map<String, Object> tcp = new HashMap<>();
                    tcp.put("header", header);
                    stream.put("tcpSettings", tcp);
                }
            }
        }
        // Missing security means none; none and unlisted values add only the security key.
        security = security == null || security.isEmpty() ? "none" : security;
        stream.put("security", security);
        // xtls is handled like tls and also stored as tlsSettings.
        if (security.equals("tls") || security.equals("xtls") || security.equals("reality")) {
            Map<String, Object> tls = new HashMap<>();
            String sni = params.get("sni");
            if (sni == null || sni.isEmpty()) sni = params.get("peer");
            // serverName comes from sni, else peer, else the first host entry; e.g. host a,b with
            // neither gives a, and if all are empty the key is left out.
            if ((sni == null || sni.isEmpty()) && !host.isEmpty()) sni = host.split(",")[0];
            if (sni != null && !sni.isEmpty()) tls.put("serverName", sni);
            String fp = params.get("fp");
            if (fp != null && !fp.isEmpty()) tls.put("fingerprint", fp);
            if (security.equals("reality")) {
                // reality keeps pbk, sid and spx as empty strings when missing and takes neither
                // allowInsecure nor alpn.
                tls.put("publicKey", orEmpty(params.get("pbk")));
                tls.put("shortId", orEmpty(params.get("sid")));
                tls.put("spiderX", orEmpty(params.get("spx")));
                stream.put("realitySettings", tls);
            } else {
                String insecure = params.get("allowInsecure");
                // allowInsecure is true only for exactly 1 or true.
                tls.put("allowInsecure", "1".equals(insecure) || "true".equals(insecure));
                String alpn = params.get("alpn");
                if (alpn != null && !alpn.isEmpty()) {
                    List<String> alpns = new ArrayList<>();
                    // Entries are trimmed, so "h2, http/1.1" gives [h2, http/1.1]; an empty middle
                    // entry stays as an empty string.
                    for (String a : alpn.split(",")) alpns.add(a.trim());
                    tls.put("alpn", alpns);
                }
                stream.put("tlsSettings", tls);
            }
        }
        return stream;
    }

    /**
     * The parsed node: xx, address, port and remark (when there is one) as the app reads them, and the core's
     * configuration around the proxy outbound: log level, dns, and the outbounds proxy, direct (freedom) and block
     * (blackhole). The proxy outbound is also kept under "outbound".
     */
    static Map<String, Object> config(String xx, Link link, String remark, String protocol,
                                      Map<String, Object> settings, Map<String, Object> streamSettings,
                                      String logLevel) {
        // Top-level node fields; remark is left out when null.
        Map<String, Object> result = new HashMap<>();
        result.put("xx", xx);
        result.put("address", link.host);
        result.put("port", link.port);
        if (remark != null) {
            result.put("remark", remark);
        }

        Map<String, Object> proxy = new HashMap<>();
        proxy.put("protocol", protocol);
        proxy.put("settings", settings);
        proxy.put("streamSettings", streamSettings);
        proxy.put("tag", "proxy");
        // The same proxy map sits under outbound and first in outbounds, so a change through one
        // shows in the other.
        result.put("outbound", proxy);

        Map<String, Object> log = new HashMap<>();
        log.put("loglevel", logLevel);
        result.put("log", log);

        // Four fixed DNS server addresses, in the order listed.
        Map<String, Object> dns = new HashMap<>();
        List<String> servers = new ArrayList<>();
        servers.add("1.1.1.1");
        servers.add("1.0.0.1");
        servers.add("8.8.8.8");
        servers.add("8.8.4.4");
        dns.put("servers", servers);
        result.put("dns", dns);

        Map<String, Object> direct = new HashMap<>();
        direct.put("tag", "direct");
        direct.put("protocol", "freedom");
        direct.put("settings", new HashMap<String, Object>());
        Map<String, Object> block = new HashMap<>();
        block.put("tag", "block");
        block.put("protocol", "blackhole");
        block.put("settings", new HashMap<String, Object>());
        // proxy comes first, then direct (freedom) and block (blackhole), each with empty
        // settings.
        List<Map<String, Object>> outbounds = new ArrayList<>();
        outbounds.add(proxy);
        outbounds.add(direct);
        outbounds.add(block);
        result.put("outbounds", outbounds);
        return result;
    }

    /**
     * Base server entry; callers then add protocol keys such as method, password or flow.
     */
    static Map<String, Object> server(String address, int port) {
        Map<String, Object> server = new HashMap<>();
        server.put("address", address);
        server.put("port", port);
        return server;
    }

    /**
     * Mutable one-element list used to wrap the single server.
     */
    static List<Object> listOf(Object item) {
        List<Object> list = new ArrayList<>();
        list.add(item);
        return list;
    }
}
