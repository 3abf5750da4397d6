/*
 * Stand-in for the app's API server, which cannot be had: the /miniapi/* and /open/ads/* endpoints of
 * org.vd.dragon.repository.API, the public-IP address AppConfig fetches (httpbin.org/ip) and the keyword
 * suggestions XmlReq asks for (complete/search?output=toolbar&q=). A small HTTP server on 127.0.0.1 written
 * from those calls and the beans in org.vd.dragon.data; it keeps accounts, sessions, device tokens, e-mail
 * codes, orders, invites and ad clicks in memory and answers from the request. Node links, plans, ads, the
 * notice, the update info, the protocol pages and the keyword list come from data.json beside this file.
 *
 * Answers are BaseResponse {code, msg, data} with HTTP 200; code 200 is success. An unknown or expired token
 * answers body code 403, which RemoteRepository.callAPI hands to RemoteRepositoryException (TokenExpire).
 * No e-mail is sent (the code goes to System.out and lastEmailCode) and no payment is taken: an order stays
 * unpaid until a test calls markPaid.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class ApiServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final String JSON = "application/json; charset=utf-8";
    private static final String HTML = "text/html; charset=utf-8";
    private static final String TEXT = "text/plain; charset=utf-8";

    private final HttpServer http;
    private final ExecutorService pool;
    private final String base;
    private final JsonObject data;
    private final SecureRandom random = new SecureRandom();
    private final long started = now();

    private final Map<Integer, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();      // by token and by auth_data
    private final Map<String, String> deviceTokens = new HashMap<>();   // device id -> device token
    private final Map<String, String[]> emailCodes = new HashMap<>();   // e-mail -> {code, "used"|""}
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<Integer, Integer> clicks = new HashMap<>();
    private int nextUserId = 10001;
    private int nextOrder = 1;

    private static final class Account {
        int id;
        String username = "", email = "", salt = "", pwHash = "", deviceId = "", inviteCode, uuid;
        boolean tourist;
        int inviterId, planId, pv;
        long createdAt, lastLoginAt, expiredAt, transferGb;
        String groupName, planName;
    }

    private record Session(Account account, String token, String auth) {}

    private static final class Order {
        String tradeNo, period, paymentName = "", callbackNo = "";
        Account account;
        JsonObject plan;
        int planIndex, amount, type, status, paymentId;
        long createdAt, updatedAt, paidAt;
    }

    private record Reply(int status, String type, byte[] body) {}

    /** A refusal: answered as BaseResponse {code, msg, data: null}. */
    private static final class Refuse extends RuntimeException {
        final int code;
        Refuse(int code, String msg) { super(msg); this.code = code; }
    }

    private final class Req {
        final String method, path;
        final Map<String, String> query, form;
        final boolean zh;
        final HttpExchange ex;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            query = parse(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                form = parse(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            String lang = ex.getRequestHeaders().getFirst("lang");
            zh = lang != null && lang.startsWith("zh");
        }

        String q(String name) { return query.getOrDefault(name, ""); }
        String f(String name) { return form.getOrDefault(name, "").trim(); }
        String header(String name) { String v = ex.getRequestHeaders().getFirst(name); return v == null ? "" : v; }
        String lang() { String v = header("lang"); return v.isEmpty() ? "en-US" : v; }
        Refuse refuse(int code, String zhMsg, String enMsg) { return new Refuse(code, zh ? zhMsg : enMsg); }
        int i(String value, int fallback) {
            try { return Integer.parseInt(value.trim()); } catch (NumberFormatException e) { return fallback; }
        }
    }

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        try (InputStream in = ApiServer.class.getResourceAsStream("/standin/data.json")) {
            if (in == null) throw new IOException("standin/data.json is not on the classpath");
            data = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)
                    .replace("{base}", base)).getAsJsonObject();
        }
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "standin-api"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = any free port). */
    public static ApiServer start(int port) throws IOException {
        ApiServer server = new ApiServer(port);
        server.http.start();
        System.out.println("[standin] API server on " + server.base);
        return server;
    }

    public String baseUrl() { return base; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.baseUrl());
    }

    // ---- test hooks ----

    /** Marks an unpaid order paid and gives its user the plan; false when there is no such unpaid order. */
    public synchronized boolean markPaid(String tradeNo) {
        Order o = orders.get(tradeNo);
        if (o == null || o.status != 0) return false;
        long t = now();
        o.status = 1;
        o.paidAt = t;
        o.updatedAt = t;
        o.callbackNo = "standin-" + tradeNo;
        Account a = o.account;
        JsonObject price = price(o.plan, o.period);
        long days = price.get("time").getAsLong() * 30 + price.get("give_day").getAsLong();
        int planId = o.plan.get("id").getAsInt();
        long from = a.planId == planId && a.expiredAt > t ? a.expiredAt : t;
        JsonObject group = data.getAsJsonObject("plan_groups").getAsJsonObject(o.plan.get("group_id").getAsString());
        a.planId = planId;
        a.planName = o.plan.get("name").getAsString();
        a.groupName = group.get("name").getAsString();
        a.transferGb = group.get("transfer_enable_gb").getAsLong();
        a.expiredAt = from + days * 86400;
        System.out.println("[standin] order " + tradeNo + " marked paid by a test");
        return true;
    }

    /** The last e-mail code written for an address (it is not mailed), or null. */
    public synchronized String lastEmailCode(String email) {
        String[] c = emailCodes.get(email.trim().toLowerCase(Locale.ROOT));
        return c == null ? null : c[0];
    }

    /** How many times AdsClick/setClick reported this ad or type id. */
    public synchronized int clickCount(int id) { return clicks.getOrDefault(id, 0); }

    /** Ends the session of a token or auth_data, so its next call is answered "login expired". */
    public synchronized void expireToken(String tokenOrAuth) {
        Session s = sessions.remove(tokenOrAuth);
        if (s != null) { sessions.remove(s.token()); sessions.remove(s.auth()); }
    }

    /** Ends every session. */
    public synchronized void expireAllTokens() { sessions.clear(); }

    /** Sets the notice user/notice/details answers in every language (title and content kept when null). */
    public synchronized void setNotice(boolean status, String title, String content) {
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("notice").entrySet()) {
            JsonObject n = e.getValue().getAsJsonObject();
            n.addProperty("status", status);
            if (title != null) n.getAsJsonObject("notice").addProperty("title", title);
            if (content != null) n.getAsJsonObject("notice").addProperty("content", content);
        }
    }

    /** Sets the Android version checkAppUpdate answers (the app's own is "1.1.2"). */
    public synchronized void setAndroidVersion(String version, boolean force) {
        JsonObject android = data.getAsJsonObject("app_update").getAsJsonObject("android");
        android.addProperty("version", version);
        android.addProperty("force", force);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            Req q = new Req(ex);
            synchronized (this) {
                try {
                    r = route(q);
                } catch (Refuse e) {
                    r = json(body(e.code, e.getMessage(), null));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            r = new Reply(500, TEXT, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        System.out.println("[standin] " + ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " -> " + r.status());
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(r.status(), r.body().length == 0 ? -1 : r.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(r.body());
        }
    }

    private Reply route(Req q) {
        String p = q.path;
        if (p.startsWith("/miniapi/") || p.startsWith("/open/ads/")) {
            String want = switch (p) {
                case "/miniapi/user/info", "/miniapi/user/notice/details", "/miniapi/passport/comm/checkAppUpdate",
                     "/miniapi/client/appSubscribe", "/miniapi/user/invite/inviteUser", "/miniapi/user/invite/fetch",
                     "/miniapi/passport/auth/protocol", "/miniapi/user/plan/fetch", "/miniapi/user/order/fetch" -> "GET";
                case "/miniapi/passport/comm/checkClientInfo", "/miniapi/passport/auth/deviceLogin",
                     "/miniapi/passport/auth/register", "/miniapi/passport/auth/login", "/miniapi/passport/auth/forget",
                     "/miniapi/passport/comm/sendEmailVerify", "/miniapi/user/changePassword", "/miniapi/user/order/save",
                     "/miniapi/user/order/checkout", "/miniapi/user/order/cancel", "/open/ads/AdsType/getList",
                     "/open/ads/AdsData/getList", "/open/ads/AdsClick/setClick" -> "POST";
                default -> null;
            };
            if (want == null) return notFound();
            if (!want.equals(q.method)) return new Reply(405, TEXT, bytes("method not allowed"));
            Object result = switch (p) {
                case "/miniapi/passport/comm/checkClientInfo" -> checkClientInfo(q);
                case "/miniapi/passport/auth/deviceLogin" -> deviceLogin(q);
                case "/miniapi/passport/auth/register" -> register(q);
                case "/miniapi/passport/auth/login" -> login(q);
                case "/miniapi/passport/comm/sendEmailVerify" -> sendEmailVerify(q);
                case "/miniapi/passport/auth/forget" -> forget(q);
                case "/miniapi/passport/auth/protocol" -> data.get("protocol");
                case "/miniapi/passport/comm/checkAppUpdate" -> data.get("app_update");
                case "/miniapi/user/notice/details" -> byLang(data.getAsJsonObject("notice"), q);
                case "/miniapi/user/info" -> userInfo(user(q));
                case "/miniapi/user/changePassword" -> changePassword(q);
                case "/miniapi/client/appSubscribe" -> appSubscribe(q);
                case "/miniapi/user/invite/fetch" -> inviteFetch(q);
                case "/miniapi/user/invite/inviteUser" -> inviteUser(q);
                case "/miniapi/user/plan/fetch" -> data.get("plans");
                case "/miniapi/user/order/save" -> orderSave(q);
                case "/miniapi/user/order/checkout" -> orderCheckout(q);
                case "/miniapi/user/order/cancel" -> orderCancel(q);
                case "/miniapi/user/order/fetch" -> orderFetch(q);
                case "/open/ads/AdsType/getList" -> adsTypes(q);
                case "/open/ads/AdsData/getList" -> adsData(q);
                case "/open/ads/AdsClick/setClick" -> adsClick(q);
                default -> throw new IllegalStateException(p);
            };
            return json(body(200, "success", result));
        }
        if (!"GET".equals(q.method)) return new Reply(405, TEXT, bytes("method not allowed"));
        if (p.equals("/ip")) {
            // AppConfig reads it with the pattern "origin": "(.*)", so the layout is httpbin's
            String ip = q.ex.getRemoteAddress().getAddress().getHostAddress();
            // origin here is the peer address of the loopback connection, whereas httpbin.org/ip
            // reports the public address the request reaches it from.
            return new Reply(200, JSON, bytes("{\n  \"origin\": \"" + ip + "\"\n}\n"));
        }
        if (p.equals("/complete/search")) return suggestions(q);
        if (p.equals("/subscribe")) return subscription(q);
        if (p.equals("/register")) return inviteLanding(q);
        if (p.startsWith("/pay/")) return payPage(p.substring(5));
        if (p.startsWith("/page/")) {
            JsonObject page = obj(data.getAsJsonObject("pages"), p.substring(6));
            return page == null ? notFound() : html(str(page, "title"), str(page, "body"));
        }
        if (p.startsWith("/ads/")) {
            JsonObject ad = findAd(q.i(p.substring(5), -1));
            return ad == null ? notFound() : html(str(ad, "name"), str(ad, "introduce"));
        }
        if (p.startsWith("/img/") && p.endsWith(".png")) return image(p.substring(5));
        return notFound();
    }

    // ---- device and accounts ----

    private Object checkClientInfo(Req q) {
        String deviceId = q.f("deviceId");
        if (deviceId.isEmpty()) throw q.refuse(400, "设备号不能为空", "The device id is missing");
        return map("success", "success", "deviceToken", deviceTokens.computeIfAbsent(deviceId, k -> hex(16)));
    }

    private Object deviceLogin(Req q) {
        String deviceId = q.f("devicetoken");
        if (deviceId.isEmpty()) throw q.refuse(400, "设备号不能为空", "The device id is missing");
        // the app signs with MD5(device id + random code + sign key)
        String expected = md5(deviceId + q.f("devicerandom") + data.get("device_sign_key").getAsString());
        if (!expected.equalsIgnoreCase(q.f("devicesign"))) throw q.refuse(400, "设备签名错误", "Bad device signature");
        Account a = accounts.values().stream().filter(x -> x.tourist && x.deviceId.equals(deviceId)).findFirst().orElse(null);
        if (a == null) {
            a = newAccount();
            a.tourist = true;
            a.deviceId = deviceId;
        }
        return login(a);
    }

    private Object register(Req q) {
        String username = q.f("username"), password = q.f("password"), email = q.f("email"), invite = q.f("invite_code");
        if (username.isEmpty()) throw q.refuse(400, "请输入用户名", "Enter a user name");
        if (password.length() < 8) throw q.refuse(400, "密码长度不能小于8位", "The password needs at least 8 characters");
        if (find(username) != null) throw q.refuse(400, "用户名已被注册", "This user name is taken");
        if (!email.isEmpty()) {
            if (!isEmail(email)) throw q.refuse(400, "邮箱格式不正确", "This e-mail address is not valid");
            if (byEmail(email) != null) throw q.refuse(400, "邮箱已被注册", "This e-mail address is taken");
        }
        Account inviter = null;
        if (!invite.isEmpty()) {
            inviter = accounts.values().stream().filter(x -> x.inviteCode.equalsIgnoreCase(invite)).findFirst().orElse(null);
            if (inviter == null) throw q.refuse(400, "邀请码无效", "This invite code is not valid");
        }
        Account a = newAccount();
        a.username = username;
        a.email = email;
        a.inviterId = inviter == null ? 0 : inviter.id;
        setPassword(a, password);
        return login(a);
    }

    private Object login(Req q) {
        String name = q.f("username").isEmpty() ? q.f("email") : q.f("username");
        if (name.isEmpty()) throw q.refuse(400, "请输入账号", "Enter your user name or e-mail");
        // a name is looked up as a user name, an address given as email as an e-mail address
        Account a = q.f("username").isEmpty() ? byEmail(name)
                : accounts.values().stream().filter(x -> x.username.equalsIgnoreCase(name)).findFirst().orElse(null);
        if (a == null) throw q.refuse(400, "账号不存在", "There is no such account");
        if (!a.pwHash.equals(hash(a.salt, q.f("password")))) throw q.refuse(400, "密码错误", "Wrong password");
        return login(a);
    }

    private Object sendEmailVerify(Req q) {
        String email = q.f("email").toLowerCase(Locale.ROOT);
        if (!isEmail(email)) throw q.refuse(400, "邮箱格式不正确", "This e-mail address is not valid");
        if (byEmail(email) == null) throw q.refuse(400, "该邮箱未注册", "No account has this e-mail address");
        String code = String.format("%06d", random.nextInt(1_000_000));
        emailCodes.put(email, new String[]{code, ""});
        System.out.println("[standin] e-mail code for " + email + ": " + code + " (not mailed)");
        return "success";
    }

    private Object forget(Req q) {
        String email = q.f("email").toLowerCase(Locale.ROOT), password = q.f("password");
        Account a = byEmail(email);
        if (a == null) throw q.refuse(400, "该邮箱未注册", "No account has this e-mail address");
        String[] code = emailCodes.get(email);
        if (code == null || !code[1].isEmpty() || !code[0].equals(q.f("email_code")))
            throw q.refuse(400, "验证码错误", "Wrong verification code");
        if (password.length() < 8) throw q.refuse(400, "密码长度不能小于8位", "The password needs at least 8 characters");
        code[1] = "used";
        setPassword(a, password);
        return "success";
    }

    private Object changePassword(Req q) {
        Account a = user(q);
        if (a.tourist) throw q.refuse(400, "请先登录账号", "Log in to an account first");
        if (!a.pwHash.equals(hash(a.salt, q.f("old_password")))) throw q.refuse(400, "旧密码错误", "The old password is wrong");
        if (q.f("new_password").length() < 8) throw q.refuse(400, "密码长度不能小于8位", "The password needs at least 8 characters");
        setPassword(a, q.f("new_password"));
        return "success";
    }

    /** The account of the request: the token query parameter if given, else the Authorization header (auth_data). */
    private Account user(Req q) {
        String key = q.q("token").isEmpty() ? q.header("Authorization") : q.q("token");
        Session s = key.isEmpty() ? null : sessions.get(key);
        if (s == null) throw q.refuse(403, "登录已过期，请重新登录", "Login expired, please log in again");
        return s.account();
    }

    private Account newAccount() {
        Account a = new Account();
        a.id = nextUserId++;
        a.createdAt = now();
        a.uuid = UUID.randomUUID().toString();
        JsonObject free = data.getAsJsonObject("free_user");
        a.groupName = str(free, "group_name");
        a.planName = str(free, "plan_name");
        a.transferGb = free.get("transfer_enable_gb").getAsLong();
        do { a.inviteCode = hex(4).toUpperCase(Locale.ROOT); }
        while (accounts.values().stream().anyMatch(x -> x.inviteCode.equals(a.inviteCode)));
        accounts.put(a.id, a);
        return a;
    }

    private Account find(String nameOrEmail) {
        for (Account a : accounts.values()) {
            if (!a.username.isEmpty() && a.username.equalsIgnoreCase(nameOrEmail)) return a;
            if (!a.email.isEmpty() && a.email.equalsIgnoreCase(nameOrEmail)) return a;
        }
        return null;
    }

    private Account byEmail(String email) {
        return accounts.values().stream().filter(x -> !x.email.isEmpty() && x.email.equalsIgnoreCase(email)).findFirst().orElse(null);
    }

    private Object login(Account a) {
        Session s = new Session(a, hex(16), hex(24));
        sessions.put(s.token(), s);
        sessions.put(s.auth(), s);
        a.lastLoginAt = now();
        return map("auth_data", s.auth(), "is_admin", 0, "is_agent", 0, "token", s.token());
    }

    private void setPassword(Account a, String password) {
        a.salt = hex(8);
        a.pwHash = hash(a.salt, password);
    }

    private Object userInfo(Account a) {
        return map("avatar_url", "", "balance", 0, "banned", 0, "commission_balance", 0, "commission_rate", 0,
                "created_at", (int) a.createdAt, "discount", 0, "email", a.email, "expired_at", (int) a.expiredAt,
                "group_name", a.groupName, "last_login_at", (int) a.lastLoginAt, "plan_id", a.planId,
                "plan_name", a.planName, "remind_expire", 1, "remind_traffic", 1, "telegram_id", 0,
                "tourist", a.tourist ? 1 : 0, "transfer_enable", a.transferGb * 1024L * 1024L * 1024L,
                "user_id", a.id, "uuid", a.uuid);
    }

    // ---- nodes ----

    /** ProxyListData of every node in the data file: the app lists them all and gates VIP ones by group. */
    private Object appSubscribe(Req q) {
        user(q);
        List<Object> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("nodes")) {
            JsonObject n = e.getAsJsonObject();
            String[] link = parseLink(str(n, "url"));
            list.add(map("groups", n.get("groups"), "icon", str(n, "icon"), "load", n.get("load").getAsInt(),
                    "name", link[1], "port", Integer.parseInt(link[3]), "server", link[2], "status", n.get("status").getAsBoolean(),
                    "type", link[0], "url", str(n, "url"), "uuid", link[4], "ad", "", "delay", 0, "isSelect", false));
        }
        return list;
    }

    /** {type, remark, server, port, credential} read from a node link as its protocol's link format defines. */
    private static String[] parseLink(String url) {
        if (url.startsWith("vmess://")) {
            JsonObject j = JsonParser.parseString(new String(Base64.getDecoder().decode(url.substring(8)),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            return new String[]{"vmess", str(j, "ps"), str(j, "add"), str(j, "port"), str(j, "id")};
        }
        URI u = URI.create(url);
        String user = u.getUserInfo();
        String scheme = u.getScheme();
        if (scheme.equals("ss")) {
            String plain = new String(Base64.getUrlDecoder().decode(u.getRawUserInfo()), StandardCharsets.UTF_8);
            return new String[]{"shadowsocks", u.getFragment(), u.getHost(), String.valueOf(u.getPort()),
                    plain.substring(plain.indexOf(':') + 1)};
        }
        return new String[]{scheme, u.getFragment(), u.getHost(), String.valueOf(u.getPort()), user};
    }

    /** The subscription form: base64 of the links one per line, for a user (token) or a group name (group). */
    private Reply subscription(Req q) {
        String group;
        if (!q.q("token").isEmpty()) {
            Session s = sessions.get(q.q("token"));
            if (s == null) return new Reply(403, TEXT, bytes("login expired"));
            group = s.account().groupName;
        } else if (!q.q("group").isEmpty()) {
            group = q.q("group");
        } else {
            return new Reply(400, TEXT, bytes("token or group required"));
        }
        StringBuilder links = new StringBuilder();
        for (JsonElement e : data.getAsJsonArray("nodes")) {
            JsonObject n = e.getAsJsonObject();
            for (JsonElement g : n.getAsJsonArray("groups")) {
                if (g.getAsString().equals(group)) { links.append(str(n, "url")).append('\n'); break; }
            }
        }
        return new Reply(200, TEXT, bytes(Base64.getEncoder().encodeToString(bytes(links.toString()))));
    }

    // ---- invite ----

    private List<Account> invitees(Account a) {
        return accounts.values().stream().filter(x -> x.inviterId == a.id).toList();
    }

    private Object inviteFetch(Req q) {
        Account a = user(q);
        JsonObject invite = data.getAsJsonObject("invite");
        int every = invite.get("every_reward").getAsInt(), count = invitees(a).size();
        Object code = map("code", a.inviteCode, "created_at", (int) a.createdAt, "id", a.id, "pv", a.pv, "status", 0,
                "updated_at", (int) a.createdAt, "url", str(invite, "link") + a.inviteCode, "user_id", a.id);
        return map("codes", List.of(code), "every_reward", every, "grant_reward", every * count,
                "invite_user", count, "stat", List.of(count, every * count));
    }

    /** Invitees in the order they registered; current is the app's page key, which starts at 0. */
    private Object inviteUser(Req q) {
        List<Account> all = invitees(user(q));
        int size = Math.max(1, Math.min(100, q.i(q.q("page_size"), 20))), current = Math.max(0, q.i(q.q("current"), 0));
        List<Object> page = new ArrayList<>();
        for (int i = current * size; i < Math.min(all.size(), (current + 1) * size); i++) {
            Account x = all.get(i);
            page.add(map("id", x.id, "name", x.username, "email", x.email, "created_at", x.createdAt));
        }
        return page;
    }

    private Reply inviteLanding(Req q) {
        Account a = accounts.values().stream().filter(x -> x.inviteCode.equalsIgnoreCase(q.q("code"))).findFirst().orElse(null);
        if (a == null) return notFound();
        a.pv++;
        return html("Dragon", "Register in the Dragon app with the invite code " + a.inviteCode + ".");
    }

    // ---- plans and orders ----

    private Object orderSave(Req q) {
        Account a = user(q);
        if (a.tourist) throw q.refuse(400, "请先登录账号", "Log in to an account first");
        JsonArray plans = data.getAsJsonArray("plans");
        int index = -1;
        for (int i = 0; i < plans.size(); i++) {
            if (plans.get(i).getAsJsonObject().get("id").getAsInt() == q.i(q.f("plan_id"), -1)) index = i;
        }
        if (index < 0) throw q.refuse(400, "套餐不存在", "There is no such plan");
        JsonObject plan = plans.get(index).getAsJsonObject();
        JsonObject price = price(plan, q.f("period"));
        if (price == null) throw q.refuse(400, "该套餐没有这个周期", "This plan has no such period");
        long t = now();
        Order o = new Order();
        o.tradeNo = t + String.format("%04d", nextOrder++);
        o.account = a;
        o.plan = plan;
        o.planIndex = index;
        o.period = q.f("period");
        o.amount = price.get("price").getAsInt();
        o.type = a.planId == 0 || a.expiredAt <= t ? 1 : a.planId == plan.get("id").getAsInt() ? 2 : 3;
        o.createdAt = t;
        o.updatedAt = t;
        orders.put(o.tradeNo, o);
        return o.tradeNo;
    }

    private Order order(Req q) {
        Account a = user(q);
        Order o = orders.get(q.f("trade_no"));
        if (o == null || o.account != a) throw q.refuse(400, "订单不存在", "There is no such order");
        if (o.status != 0) throw q.refuse(400, "订单已支付或已取消", "This order is paid or cancelled");
        return o;
    }

    private Object orderCheckout(Req q) {
        Order o = order(q);
        int method = q.i(q.f("method"), -1);
        for (JsonElement e : data.getAsJsonArray("payment_methods")) {
            if (e.getAsJsonObject().get("id").getAsInt() == method) {
                o.paymentId = method;
                o.paymentName = str(e.getAsJsonObject(), "name");
                o.updatedAt = now();
                return map("trade_no", o.tradeNo, "type", 1, "url", base + "pay/" + o.tradeNo);
            }
        }
        throw q.refuse(400, "支付方式不可用", "This payment method is not available");
    }

    private Object orderCancel(Req q) {
        Order o = order(q);
        o.status = 2;
        o.updatedAt = now();
        return "success";
    }

    private Object orderFetch(Req q) {
        Account a = user(q);
        List<Object> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.account == a) list.add(0, orderInfo(o));
        }
        return list;
    }

    private Object orderInfo(Order o) {
        JsonObject p = o.plan;
        JsonObject group = data.getAsJsonObject("plan_groups").getAsJsonObject(p.get("group_id").getAsString());
        Object plan = map("capacity_limit", "", "content", str(p, "content"), "created_at", String.valueOf(started),
                "group_id", p.get("group_id").getAsString(), "half_year_price", cents(p, "half_year_price"),
                "id", p.get("id").getAsInt(), "month_price", String.valueOf(cents(p, "month_price")), "name", str(p, "name"),
                "onetime_price", "", "quarter_price", cents(p, "quarter_price"), "renew", p.get("renew").getAsInt(),
                "reset_price", "", "reset_traffic_method", p.get("reset_traffic_method").getAsInt(), "show", 1,
                "sort", String.valueOf(o.planIndex + 1), "speed_limit", "", "three_year_price", cents(p, "three_year_price"),
                "transfer_enable", group.get("transfer_enable_gb").getAsInt(), "two_year_price", cents(p, "two_year_price"),
                "updated_at", (int) started, "year_price", cents(p, "year_price"));
        return map("actual_commission_balance", "", "balance_amount", 0, "callback_no", o.callbackNo,
                "commission_balance", 0, "commission_status", 0, "coupon_id", "", "created_at", (int) o.createdAt,
                "discount_amount", "", "handling_amount", "", "invite_user_id",
                o.account.inviterId == 0 ? "" : String.valueOf(o.account.inviterId), "paid_at", (int) o.paidAt,
                "payment_id", o.paymentId, "payment_name", o.paymentName, "period", o.period, "plan", plan,
                "plan_id", p.get("id").getAsInt(), "refund_amount", 0, "status", o.status, "surplus_amount", 0,
                "surplus_order_ids", List.of(), "total_amount", o.amount, "trade_no", o.tradeNo, "type", o.type,
                "updated_at", (int) o.updatedAt);
    }

    /** The checkout address: shows the order; it takes no payment and changes nothing. */
    private Reply payPage(String tradeNo) {
        Order o = orders.get(tradeNo);
        if (o == null) return notFound();
        String status = switch (o.status) { case 0 -> "unpaid"; case 2 -> "cancelled"; default -> "paid"; };
        return html("Order " + tradeNo, str(o.plan, "name") + " (" + o.period + "): " + o.amount / 100 + "."
                + String.format("%02d", o.amount % 100) + " USD, " + status
                + ". This stand-in takes no payment; the order stays unpaid.");
    }

    private static JsonObject price(JsonObject plan, String key) {
        for (JsonElement e : plan.getAsJsonArray("prices")) {
            if (str(e.getAsJsonObject(), "key").equals(key)) return e.getAsJsonObject();
        }
        return null;
    }

    private static int cents(JsonObject plan, String key) {
        JsonObject price = price(plan, key);
        return price == null ? 0 : price.get("price").getAsInt();
    }

    // ---- ads ----

    private Object adsTypes(Req q) {
        JsonArray list = data.getAsJsonObject("ads_types").getAsJsonArray(q.f("id"));
        return list == null ? new JsonArray() : list;
    }

    private Object adsData(Req q) {
        JsonArray all = data.getAsJsonObject("ads_data").getAsJsonArray(q.f("id"));
        if (all == null) all = new JsonArray();
        int limit = Math.max(1, q.i(q.f("limit"), 10));
        JsonArray page = new JsonArray();
        for (int i = 0; i < Math.min(limit, all.size()); i++) page.add(all.get(i));
        return map("total", all.size(), "per_page", limit, "current_page", 1,
                "last_page", Math.max(1, (all.size() + limit - 1) / limit), "data", page);
    }

    private Object adsClick(Req q) {
        int id = q.i(q.f("id"), -1);
        if (findAd(id) == null) throw q.refuse(400, "广告不存在", "There is no such ad");
        clicks.merge(id, 1, Integer::sum);
        System.out.println("[standin] ad " + id + " clicked (" + q.f("source") + " " + q.f("source_id") + ")");
        return "success";
    }

    /** An ad or ad type by id, from either list of the data file. */
    private JsonObject findAd(int id) {
        for (String key : new String[]{"ads_types", "ads_data"}) {
            for (Map.Entry<String, JsonElement> e : data.getAsJsonObject(key).entrySet()) {
                for (JsonElement ad : e.getValue().getAsJsonArray()) {
                    if (ad.getAsJsonObject().get("id").getAsInt() == id) return ad.getAsJsonObject();
                }
            }
        }
        return null;
    }

    // ---- keyword suggestions ----

    /** The toolbar XML KeywordsBean reads: toplevel / CompleteSuggestion / suggestion@data, for the typed prefix. */
    private Reply suggestions(Req q) {
        if (!"toolbar".equals(q.q("output"))) return new Reply(400, TEXT, bytes("unsupported output"));
        String prefix = q.q("q").trim().toLowerCase(Locale.ROOT);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\"?><toplevel>");
        int n = 0;
        for (JsonElement w : data.getAsJsonArray("keywords")) {
            String word = w.getAsString();
            if (prefix.isEmpty() || n >= 10 || !word.toLowerCase(Locale.ROOT).startsWith(prefix)) continue;
            xml.append("<CompleteSuggestion><suggestion data=\"").append(escape(word)).append("\"/></CompleteSuggestion>");
            n++;
        }
        return new Reply(200, "text/xml; charset=utf-8", bytes(xml.append("</toplevel>").toString()));
    }

    // ---- pages and images ----

    private static Reply html(String title, String body) {
        return new Reply(200, HTML, bytes("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h1>" + escape(title) + "</h1><p>" + escape(body) + "</p></body></html>"));
    }

    private static Reply notFound() { return new Reply(404, TEXT, bytes("not found")); }

    /** A plain square picture whose colour follows its name, for the icons and ad images the data names. */
    private static Reply image(String name) {
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.55f, 0.85f);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, c.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try { ImageIO.write(img, "png", out); } catch (IOException e) { throw new IllegalStateException(e); }
        return new Reply(200, "image/png", out.toByteArray());
    }

    // ---- helpers ----

    private static JsonElement byLang(JsonObject perLang, Req q) {
        JsonElement e = perLang.get(q.lang());
        return e != null ? e : perLang.get("en-US");
    }

    private static Reply json(Object body) { return new Reply(200, JSON, bytes(GSON.toJson(body))); }

    private static Object body(int code, String msg, Object data) { return map("code", code, "msg", msg, "data", data); }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> m = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return m;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static boolean isEmail(String s) { return s.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"); }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&apos;");
    }

    private static byte[] bytes(String s) { return s.getBytes(StandardCharsets.UTF_8); }

    private static long now() { return System.currentTimeMillis() / 1000; }

    private String hex(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static String md5(String s) { return digest("MD5", s); }

    private static String hash(String salt, String password) { return digest("SHA-256", salt + ":" + password); }

    private static String digest(String algorithm, String s) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance(algorithm).digest(bytes(s)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
