package com.wellanex.xvpn.vpn

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.net.URLDecoder
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VPNParserTest {

    /**
     * Standard Base64 with padding, which the vmess and ss links below carry as their payloads.
     */
    private fun b64(text: String) = Base64.getEncoder().encodeToString(text.toByteArray())

    @Suppress("UNCHECKED_CAST")
    private fun proxy(map: Map<String, Any>): Map<String, Any> {
        val outbounds = map["outbounds"] as List<Map<String, Any>>
        assertEquals(listOf("proxy", "direct", "block"), outbounds.map { it["tag"] })
        return outbounds[0]
    }

    @Suppress("UNCHECKED_CAST")
    private fun first(outbound: Map<String, Any>, key: String) =
        ((outbound["settings"] as Map<String, Any>)[key] as List<Map<String, Any>>)[0]

    @Suppress("UNCHECKED_CAST")
    private fun stream(outbound: Map<String, Any>) = outbound["streamSettings"] as Map<String, Any>

    private fun check(map: Map<String, Any>, remark: String?, address: String, port: Int, xx: String) {
        // URLDecoder turns '+' into a space, so the vmess remark "节点 A+1" passes only if the map
        // stores '+' percent-encoded; a null expected remark needs the key to be absent.
        assertEquals(remark, map["remark"]?.let { URLDecoder.decode(it.toString(), "UTF-8") })
        assertEquals(address, map["address"])
        // Compared as strings because the top-level port may be held as a number or as text.
        assertEquals(port.toString(), map["port"].toString())
        assertEquals(xx, map["xx"])
    }

    @Test
    fun theFourLinkKindsGiveNameServerPortAndTheProxyOutbound() {
        val id = "b831381d-6324-4d53-ad4f-8cda48b30811"
        val vmess = VPNParser.parse("vmess://" + b64(
            """{"v":"2","ps":"节点 A+1","add":"127.0.0.1","port":"10086","id":"$id","aid":"0",""" +
                """"net":"ws","type":"none","host":"a.example","path":"/ray","tls":"tls"}"""))
        check(vmess, "节点 A+1", "127.0.0.1", 10086, "vmess")
        val vmessOut = proxy(vmess)
        assertEquals("vmess", vmessOut["protocol"])
        val vnext = first(vmessOut, "vnext")
        // Inside the outbound the port must be an Int, unlike the top-level port that check
        // compares as a string.
        assertEquals("127.0.0.1", vnext["address"]); assertEquals(10086, vnext["port"])
        @Suppress("UNCHECKED_CAST")
        assertEquals(id, ((vnext["users"] as List<Map<String, Any>>)[0])["id"])
        assertEquals("ws", stream(vmessOut)["network"]); assertEquals("tls", stream(vmessOut)["security"])

        val vless = VPNParser.parse("vless://$id@127.0.0.2:443?type=grpc&security=reality&sni=x.example" +
            "&pbk=KEY&sid=ab&serviceName=svc&flow=xtls-rprx-vision#%E9%A6%99%E6%B8%AF%2001")
        check(vless, "香港 01", "127.0.0.2", 443, "vless")
        val vlessOut = proxy(vless)
        assertEquals("vless", vlessOut["protocol"])
        assertEquals("127.0.0.2", first(vlessOut, "vnext")["address"])
        @Suppress("UNCHECKED_CAST")
        val vlessUser = (first(vlessOut, "vnext")["users"] as List<Map<String, Any>>)[0]
        assertEquals(id, vlessUser["id"]); assertEquals("xtls-rprx-vision", vlessUser["flow"])
        assertEquals("reality", stream(vlessOut)["security"])

        // The user part is the Base64 of method:password, and the password holds a colon itself,
        // so only the first colon may split the two.
        val ss = VPNParser.parse("ss://" + b64("aes-256-gcm:pa:ss") + "@127.0.0.3:8388#SS%20One")
        check(ss, "SS One", "127.0.0.3", 8388, "ss")
        val ssServer = first(proxy(ss), "servers")
        assertEquals("127.0.0.3", ssServer["address"]); assertEquals(8388, ssServer["port"])
        assertEquals("aes-256-gcm", ssServer["method"]); assertEquals("pa:ss", ssServer["password"])

        // The legacy form encodes all of method:password@host:port; the bracketed IPv6 host must
        // come out as ::1, without the brackets.
        val legacy = VPNParser.parse("shadowsocks://" + b64("chacha20-ietf-poly1305:pw@[::1]:8389") + "#Old")
        check(legacy, "Old", "::1", 8389, "ss")
        assertEquals("chacha20-ietf-poly1305", first(proxy(legacy), "servers")["method"])

        // The password p%40ss must be percent-decoded to p@ss, and the trojan outbound gets tls
        // security although the link names none.
        val trojan = VPNParser.parse("trojan://p%40ss@127.0.0.4:4443?sni=t.example&type=ws&path=%2Fws#Tro")
        check(trojan, "Tro", "127.0.0.4", 4443, "trojan")
        val trojanOut = proxy(trojan)
        assertEquals("trojan", trojanOut["protocol"])
        assertEquals("p@ss", first(trojanOut, "servers")["password"])
        assertEquals(4443, first(trojanOut, "servers")["port"])
        assertEquals("tls", stream(trojanOut)["security"])

        // a general link with a plain user name and no query
        val sstp = VPNParser.parse("sstp://alice@127.0.0.5:443")
        // With no # fragment, the sstp map still carries the remark "http" and the xx value
        // "dino".
        check(sstp, "http", "127.0.0.5", 443, "dino")
        assertEquals("alice", sstp["username"])

        // malformed links: no server is made up; the map keeps only the link
        for (bad in listOf("vless://$id@127.0.0.2#noport", "vmess://bm90IGpzb24=", "ss://@127.0.0.3:1#x",
                "trojan://127.0.0.4:443#nopassword")) {
            // Passing the link as the assertion message names the failing case; each link lacks a
            // port, a usable payload or a password.
            val map = VPNParser.parse(bad)
            assertNull(bad, map["address"])
            assertEquals(bad, map["originUri"])
        }
    }

    @Test
    fun aSubscriptionAddressIsFetchedAndItsBase64ListParsedLineByLine() {
        val nodes = VPNParser.parseSubscription(org.vd.dragon.StandIn.server.baseUrl() + "subscribe?group=free")
        assertEquals(listOf("127.0.0.1:20801", "127.0.0.1:20802"), nodes.map { "${it["address"]}:${it["port"]}" })
        assertEquals(listOf("vmess", "ss"), nodes.map { it["xx"] })
        // originUri keeps the full link, so the text before "://" is the node's kind.
        assertEquals("ss", nodes[1]["originUri"].toString().substringBefore("://"))
        // Given a single node link instead of an http address, parseSubscription returns exactly
        // one node.
        assertEquals(1, VPNParser.parseSubscription(nodes[0]["originUri"] as String).size)
        // A link that yields no node gives null, not an empty list.
        assertNull(VPNParser.parseSubscription("vmess://bm90IGpzb24="))
    }
}
