/*
 * Turns proxy links into setting maps and builds the routing table for the tunnel. parse picks a
 * protocol parser by the link's scheme prefix, falls back to the general parser, and tags the
 * result with "originUri". parseSubscription takes a single link, an http(s) subscription URL
 * fetched through NetworkManager.GET, or a Base64 block with one link per line. GetRouting turns
 * static state, the router JSON string and two geo switches, into an ordered rule list plus a
 * domainStrategy. setLogLevel passes one level to all five parsers.
 */
package com.wellanex.xvpn.vpn;

import android.util.Base64;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VPNParser {
    private static final String TAG = "vApp";

    /**
     * Router JSON: an array of objects with "type", "method" and "content", parsed again on each
     * GetRouting call.
     */
    static String __router__;
    static boolean __global_geosite_enable__;
    static boolean __global_geoip_enable__;
    /**
     * Lists from the last router string that parsed; they persist across calls, so an invalid
     * string leaves the earlier lists in use.
     */
    static List<String>__proxyDomainList__;
    static List<String>__directDomainList__;
    static List<String>__blockDomainList__;
    static List<String>__proxyIPList__;
    static List<String>__directIPList__;
    static List<String>__blockIPList__;


    /**
     * Global on clears both geo switches, which gives the catch-all proxy rule in GetRouting;
     * global off sets both, which adds the geosite and geoip direct rules instead.
     */
    static void setGlobalEnable(boolean value) {
        __global_geosite_enable__ = !value;
        __global_geoip_enable__ = !value;
    }

    static void setLogLevel(String level) {
        VPNParserTrojan.setLogLevel(level);
        VPNParserVless.setLogLevel(level);
        VPNParserVmess.setLogLevel(level);
        VPNParserShadowsocks.setLogLevel(level);
        VPNParserGeneral.setLogLevel(level);
    }

    /**
     * An exception from the chosen parser is printed and swallowed, leaving the empty map created
     * here. That map then holds only "originUri" and has no "address".
     */
    public static Map<String, Object> parse(String uri) {
        Map<String, Object> result = new HashMap<>();
        try {
            if (uri.startsWith("vmess://")) {
                result = VPNParserVmess.parseVMESS(uri);
            }
            else if (uri.startsWith("vless://")) {
                result = VPNParserVless.parseVLESS(uri);
            }
            else if (uri.startsWith("ss://") || uri.startsWith("shadowsocks://")) {
                result = VPNParserShadowsocks.parseSS(uri);
            }
            else if (uri.startsWith("trojan://")) {
                result = VPNParserTrojan.parseTrojan(uri);
            }
            else {
                result = VPNParserGeneral.parse(uri);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        result.put("originUri", uri);
        return result;
    }

    public static List<Map<String, Object>> parseSubscription(String uri) {
        // Input not starting with "http" is first tried as one link. If that parser throws,
        // control falls through and the same string is tried as Base64. An http(s) URL is replaced
        // by the downloaded body.
        if (!uri.startsWith("http")) {
            //判断
            try {
                Map<String, Object> result;
                if (uri.startsWith("vmess://")) {
                    result = VPNParserVmess.parseVMESS(uri);
                }
                else if (uri.startsWith("vless://")) {
                    result = VPNParserVless.parseVLESS(uri);
                }
                else if (uri.startsWith("ss://") || uri.startsWith("shadowsocks://")) {
                    result = VPNParserShadowsocks.parseSS(uri);
                }
                else if (uri.startsWith("trojan://")) {
                    result = VPNParserTrojan.parseTrojan(uri);
                }
                else {
                    result = VPNParserGeneral.parse(uri);
                }

                // The single-link result is an immutable list, unlike the list built from a Base64
                // body.
                return Collections.singletonList(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        else {
            uri = NetworkManager.GET(uri);
        }

        // A failed or empty download, or an empty input, ends here with null.
        if (Utils.isEmpty(uri)) {
            return null;
        }

        byte [] bytes = null;
        try {
            // Base64.decode throws IllegalArgumentException on malformed input; that case returns
            // null.
            bytes = Base64.decode(uri, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            // neither a link nor a Base64 list
        }
        if(bytes == null) {
            return null;
        }
        {
            String string = new String(bytes);
            String[] lines = string.split("\n");
            if (lines.length == 0) {
                return null;
            }

            // Only the first line's scheme is checked; later lines are parsed whatever they hold
            // and kept if they yield an address.
            if (!lines[0].startsWith("vmess") && !lines[0].startsWith("vless") && !lines[0].startsWith("ss") && !lines[0].startsWith("trojan")) {
                return null;
            }

            List<Map<String, Object>>result = new ArrayList<>();

            for (String line:lines) {
                Map<String, Object>map = parse(line);
                // Lines whose parse failed have no "address" and are dropped; parse already set
                // "originUri", so this put writes the same value again.
                if (map != null && map.get("address") != null) {
                    map.put("originUri", line);
                    result.add(map);
                }
            }

            return result;
        }
    }

    /**
     * Rebuilt from static state on each call, in a fixed order. First comes the port-53 DNS rule.
     * Next are the proxy, direct and block domain lists, then the block, direct and proxy IP
     * lists. The geo rules follow, and last comes either a geolocation proxy rule or a proxy rule
     * covering ports 0-65535.
     */
    public static HashMap <String,Object> GetRouting() {
        HashMap <String, Object> result = new HashMap<>();
        List<HashMap<String, Object>> rules = new ArrayList<>();

        if (__router__ != null) {
            try {
                List<String>proxyDomainList = new ArrayList<>();
                List<String>directDomainList = new ArrayList<>();
                List<String>blockDomainList = new ArrayList<>();
                List<String>proxyIPList = new ArrayList<>();
                List<String>directIPList = new ArrayList<>();
                List<String>blockIPList = new ArrayList<>();
                JSONArray array = new JSONArray(__router__);

                for (int index = 0; index < array.length(); index++) {
                    JSONObject object = array.getJSONObject(index);
                    String type = object.getString("type");
                    String method = object.getString("method");
                    String content = object.getString("content");
                    if(type.equals("domain")) {
                        if(method.equals("proxy")) {
                            proxyDomainList.add(content);
                        } else if(method.equals("block")) {
                            blockDomainList.add(content);
                        } else {
                            directDomainList.add(content);
                        }
                    } else {
                        if(method.equals("proxy")) {
                            proxyIPList.add(content);
                        } else if(method.equals("block")) {
                            blockIPList.add(content);
                        } else {
                            directIPList.add(content);
                        }
                    }
                }

                // The lists are replaced only after the whole array has parsed, so a bad entry
                // never leaves a half-filled set.
                __proxyDomainList__ = proxyDomainList;
                __directDomainList__ = directDomainList;
                __blockDomainList__ = blockDomainList;
                __proxyIPList__ = proxyIPList;
                __directIPList__ = directIPList;
                __blockIPList__ = blockIPList;
            } catch (JSONException je) {
                Utils.i(TAG, "Router is invalid:" + __router__);
            }
        }

        {
            // The same four resolvers that Utils.getDnsServers appends; port-53 traffic to them
            // goes to the "direct" outbound.
            List<String> ip_53 = new ArrayList<>();
            ip_53.add("1.1.1.1");
            ip_53.add("1.0.0.1");
            ip_53.add("8.8.8.8");
            ip_53.add("8.8.4.4");
            HashMap<String, Object> dns_53 = new HashMap<>();
            dns_53.put("ip", ip_53);
            dns_53.put("outboundTag", "direct");
            dns_53.put("type", "field");
            dns_53.put("port", 53);
            rules.add(dns_53);
        }

        if (__proxyDomainList__ != null && __proxyDomainList__.size() > 0) {
            HashMap<String, Object> proxyDomainRule = new HashMap<>();
            proxyDomainRule.put("type", "field");
            proxyDomainRule.put("domain", __proxyDomainList__);
            proxyDomainRule.put("outboundTag", "proxy");
            rules.add(proxyDomainRule);
        }

        if (__directDomainList__ != null && __directDomainList__.size() > 0) {
            HashMap<String, Object> directDomainRule = new HashMap<>();
            directDomainRule.put("type", "field");
            directDomainRule.put("domain", __directDomainList__);
            directDomainRule.put("outboundTag", "direct");
            rules.add(directDomainRule);
        }

        if (__blockDomainList__ != null && __blockDomainList__.size() > 0) {
            HashMap<String, Object> blockDomainRule = new HashMap<>();
            blockDomainRule.put("type", "field");
            blockDomainRule.put("domain", __blockDomainList__);
            blockDomainRule.put("outboundTag", "block");
            rules.add(blockDomainRule);
        }

        if (__blockIPList__ != null && __blockIPList__.size() > 0) {
            HashMap<String, Object> blockIPRule = new HashMap<>();
            blockIPRule.put("type", "field");
            blockIPRule.put("ip", __blockIPList__);
            blockIPRule.put("outboundTag", "block");
            rules.add(blockIPRule);
        }

        if (__directIPList__ != null && __directIPList__.size() > 0) {
            HashMap<String, Object> directIPRule = new HashMap<>();
            directIPRule.put("type", "field");
            directIPRule.put("ip", __directIPList__);
            directIPRule.put("outboundTag", "direct");
            rules.add(directIPRule);
        }

        if (__proxyIPList__ != null && __proxyIPList__.size() > 0) {
            HashMap<String, Object> proxyIPRule = new HashMap<>();
            proxyIPRule.put("type", "field");
            proxyIPRule.put("ip", __proxyIPList__);
            proxyIPRule.put("outboundTag", "proxy");
            rules.add(proxyIPRule);
        }

        // setGlobalEnable sets both switches to the same value, so through it exactly one of the
        // last two rules is added.
        if (__global_geosite_enable__) {
            HashMap<String, Object> direct_domain = new HashMap<>();
            direct_domain.put("type", "field");
            direct_domain.put("domain", new String[]{"geosite:cn"});
            direct_domain.put("outboundTag", "direct");
            rules.add(direct_domain);
        }

        if (__global_geoip_enable__) {
            HashMap<String, Object> direct_geoip_private = new HashMap<>();
            direct_geoip_private.put("type", "field");
            direct_geoip_private.put("ip", new String[]{"geoip:private"});
            direct_geoip_private.put("outboundTag", "direct");
            rules.add(direct_geoip_private);

            HashMap<String, Object> direct_geoip_cn = new HashMap<>();
            direct_geoip_cn.put("type", "field");
            direct_geoip_cn.put("ip", new String[]{"geoip:cn"});
            direct_geoip_cn.put("outboundTag", "direct");
            rules.add(direct_geoip_cn);
        }

        if (__global_geoip_enable__ || __global_geosite_enable__) {
            HashMap<String, Object> proxy = new HashMap<>();
            proxy.put("type", "field");
            proxy.put("domain", new String[]{"geosite:geolocation-!cn"});
            proxy.put("outboundTag", "proxy");
            rules.add(proxy);
        }

        /* 泛流量 */
        if(!__global_geoip_enable__ && !__global_geosite_enable__) {
            HashMap<String, Object> port_other = new HashMap<>();
            port_other.put("type", "field");
            port_other.put("port", "0-65535");
            port_other.put("outboundTag", "proxy");
            rules.add(port_other);
        }

        // IPIfNonMatch when the geo rules are present, AsIs otherwise.
        if (__global_geoip_enable__ || __global_geosite_enable__) {
            result.put("domainStrategy", "IPIfNonMatch");
        } else {
            result.put("domainStrategy", "AsIs");
        }
        result.put("rules", rules);
        return result;
    }
}
