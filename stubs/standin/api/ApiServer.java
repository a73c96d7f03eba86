// Stand-in for the app's own API server (api, lg, my and c hosts and the line files) on this machine; its users, packages, coupons and lines come from data.json.
package standin.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Replies in the app's envelope {"code", "msg", "data"} (200 = success), reads the session and
 * the device ids from the headers SignInterceptor adds, and keeps all state in memory.
 */
public class ApiServer {
    public static final int OK = 200;
    public static final int BAD_REQUEST = 400;
    public static final int UNPAID = 402;
    public static final int NOT_FOUND = 404;
    public static final int RELOGIN = 2000;
    public static final int DISABLED = 2001;
    public static final int VIP_ONLY = 3001;

    private static final Map<String, String> LINE_FILES = Map.of("lines/lines_data.json", "lines",
            "lines/lines_video.json", "video", "lines/lines_game.json", "game", "lines/lines_p2p.json", "p2p");

    private static final JsonObject NO_SUCH_PATH = new JsonObject();

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final HttpServer server;
    private final Map<String, List<Map<String, String>>> received = new LinkedHashMap<>();
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, User> visitors = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, String> mailbox = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Integer> usedCoupons = new HashMap<>();
    private final Set<String> verifiedPurchases = new HashSet<>();
    private final Set<String> failing = new HashSet<>();
    private int nextId = 5001;

    private static class User {
        int id;
        String email = "";
        String pass = "";
        String nickname = "";
        boolean disabled;
        long vipUntil;
        final Map<Integer, Integer> rewardReads = new HashMap<>();
    }

    private static class Order {
        String id;
        String sn;
        User user;
        JsonObject pkg;
        long time;
        boolean paid;
    }

    /** A request refused with an envelope code. */
    private static class Refusal extends Exception {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private ApiServer(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = new User();
            u.id = o.get("id").getAsInt();
            u.email = o.get("email").getAsString();
            u.pass = o.get("pass").getAsString();
            u.nickname = str(o, "nickname");
            u.disabled = o.has("disabled") && o.get("disabled").getAsBoolean();
            u.vipUntil = o.has("vip_days") ? System.currentTimeMillis() + o.get("vip_days").getAsLong() * 86400000L : 0;
            users.put(u.id, u);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts the server on the port (0 = a free one). */
    public static ApiServer start(int port) throws IOException {
        ApiServer api = new ApiServer(port);
        api.server.start();
        return api;
    }

    public static void main(String[] args) throws IOException {
        ApiServer api = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(api.getBaseUrl());
    }

    /** For the app's setting amanvpn.api.host, e.g. "http://127.0.0.1:8080/". */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The form (or query) fields of each request received on a path such as "v1/log/up". */
    public synchronized List<Map<String, String>> requests(String path) {
        return new ArrayList<>(received.getOrDefault(path, Collections.emptyList()));
    }

    /** The last e-mail code send_code issued to the address. */
    public synchronized String sentCode(String email) {
        return mailbox.get(email);
    }

    /**
     * Google's answer for a purchase token: a token counts as paid only after a test has called
     * this; until then every purchase notify is refused.
     */
    public synchronized void verifyPurchase(String purchaseToken) {
        verifiedPurchases.add(purchaseToken);
    }

    /** Makes the next request on the path fail with HTTP 500, as a host that is down would. */
    public synchronized void failNext(String path) {
        failing.add(path);
    }

    /** The loaded data.json, which a test may change (e.g. ip.countries). */
    public JsonObject data() {
        return data;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String form = "GET".equals(ex.getRequestMethod()) ? ex.getRequestURI().getRawQuery()
                : new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> f = parseForm(form);
        received.computeIfAbsent(path, k -> new ArrayList<>()).add(f);
        if (failing.remove(path)) {
            reply(ex, 500, "");
            return;
        }
        String lineFile = LINE_FILES.get(path);
        if (lineFile != null) {
            reply(ex, 200, data.getAsJsonObject("lines").get(lineFile).toString());
            return;
        }
        JsonObject envelope = new JsonObject();
        try {
            JsonElement result = answer(path, f, ex);
            if (result == NO_SUCH_PATH) {
                reply(ex, 404, "");
                return;
            }
            envelope.addProperty("code", OK);
            envelope.addProperty("msg", "success");
            envelope.add("data", result == null ? JsonNull.INSTANCE : result);
        } catch (Refusal r) {
            envelope.addProperty("code", r.code);
            envelope.addProperty("msg", r.getMessage());
            envelope.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            reply(ex, 500, "");
            return;
        }
        reply(ex, 200, gson.toJson(envelope));
    }

    private JsonElement answer(String path, Map<String, String> f, HttpExchange ex) throws Refusal {
        switch (path) {
            // login
            case "v3/login/visitor": {
                checkDevice(ex);
                String device = header(ex, "device_uuid").isEmpty() ? header(ex, "device_id") : header(ex, "device_uuid");
                User u = visitors.get(device);
                if (u == null) {
                    u = newUser("", "", "Guest");
                    visitors.put(device, u);
                }
                return login(u);
            }
            case "v3/login/email": {
                checkDevice(ex);
                User u = byEmail(f.get("email"));
                if (u == null || u.pass.isEmpty() || !u.pass.equals(f.get("pass"))) {
                    throw new Refusal(BAD_REQUEST, "Wrong e-mail or password");
                }
                return login(u);
            }
            case "v3/login/google": {
                checkDevice(ex);
                String email = need(f, "email");
                User u = byEmail(email);
                return login(u != null ? u : newUser(email, "", str(f, "nickname")));
            }
            case "v3/login/auto":
                checkDevice(ex);
                return loginJson(sessionUser(ex), header(ex, "session"));
            case "v3/login/send_code": {
                String email = need(f, "email");
                String type = str(f, "code_type");
                if (!email.contains("@")) {
                    throw new Refusal(BAD_REQUEST, "Invalid e-mail address");
                }
                if (("register".equals(type) || "change_bind".equals(type)) && byEmail(email) != null) {
                    throw new Refusal(BAD_REQUEST, "This e-mail is already registered");
                }
                if ("forget".equals(type) && byEmail(email) == null) {
                    throw new Refusal(NOT_FOUND, "This e-mail is not registered");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                codes.put(type + ":" + email, code);
                mailbox.put(email, code);
                return null;
            }
            case "v3/login/email_reg": {
                String email = need(f, "email");
                if (byEmail(email) != null) {
                    throw new Refusal(BAD_REQUEST, "This e-mail is already registered");
                }
                checkCode("register", email, f.get("code"));
                newUser(email, need(f, "pass"), email.substring(0, email.indexOf('@')));
                return null;
            }
            // user
            case "v3/user/user_info":
                return loginJson(sessionUser(ex), header(ex, "session"));
            case "v3/user/logout":
                sessionUser(ex);
                sessions.remove(header(ex, "session"));
                return null;
            case "v3/user/bind_email": {
                User u = sessionUser(ex);
                String email = need(f, "email");
                checkCode("change_bind", email, f.get("code"));
                if (byEmail(email) != null) {
                    throw new Refusal(BAD_REQUEST, "This e-mail is already registered");
                }
                u.email = email;
                u.pass = need(f, "pass");
                return loginJson(u, header(ex, "session"));
            }
            case "v3/user/change_pwd": {
                User u = sessionUser(ex);
                String pass = need(f, "pass");
                if (!pass.equals(f.get("re_pass"))) {
                    throw new Refusal(BAD_REQUEST, "The passwords do not match");
                }
                u.pass = pass;
                return null;
            }
            case "v3/user/forget": {
                String email = need(f, "email");
                User u = byEmail(email);
                if (u == null) {
                    throw new Refusal(NOT_FOUND, "This e-mail is not registered");
                }
                checkCode("forget", email, f.get("code"));
                u.pass = need(f, "pass");
                return null;
            }
            // config
            case "v3/index/config":
                return data.get("config");
            case "v1/index/version":
                return data.get("version");
            case "v3/user/check_vip": {
                JsonObject o = new JsonObject();
                o.addProperty("is_cn", restricted(country(ex)) ? 1 : 0);
                return o;
            }
            case "ip": {
                String country = country(ex);
                JsonObject ip = data.getAsJsonObject("ip");
                JsonObject o = new JsonObject();
                o.addProperty("ip", ex.getRemoteAddress().getAddress().getHostAddress());
                o.addProperty("country", country);
                o.addProperty("abroad", restricted(country) ? 0 : 1);
                o.add("country_id", ip.get("country_id"));
                o.add("adtimeout", ip.get("adtimeout"));
                return o;
            }
            // orders
            case "api/order/get_package":
                return data.get("packages");
            case "api/order/home_package": {
                JsonArray list = new JsonArray();
                for (JsonElement p : data.getAsJsonArray("packages")) {
                    if (p.getAsJsonObject().get("home").getAsBoolean()) {
                        list.add(p);
                    }
                }
                return list;
            }
            case "v3/order/pay_model":
                return data.get("pay_models");
            case "v3/order/order": {
                User u = sessionUser(ex);
                JsonObject pkg = packageBySn(need(f, "pak_sn"));
                Order order = new Order();
                order.id = "O" + (orders.size() + 1) + UUID.randomUUID().toString().substring(0, 8);
                order.sn = "SN" + System.currentTimeMillis() + orders.size();
                order.user = u;
                order.pkg = pkg;
                order.time = System.currentTimeMillis();
                orders.put(order.id, order);
                JsonObject o = new JsonObject();
                o.addProperty("order", order.id);
                o.addProperty("client_secret", "");
                o.addProperty("order_sn", order.sn);
                o.addProperty("order_id", order.id);
                return o;
            }
            case "v3/order/order_list": {
                User u = sessionUser(ex);
                JsonArray list = new JsonArray();
                for (Order order : orders.values()) {
                    if (order.user == u) {
                        JsonObject o = new JsonObject();
                        o.addProperty("order_sn", order.sn);
                        o.addProperty("pak_name", str(order.pkg, "name"));
                        o.addProperty("time", date(order.time));
                        o.addProperty("currency", str(order.pkg, "currency") + " " + str(order.pkg, "price"));
                        o.addProperty("status", order.paid ? "paid" : "unpaid");
                        list.add(o);
                    }
                }
                return list;
            }
            case "v3/notify/google": {
                User u = sessionUser(ex);
                Order order = orders.get(f.get("order"));
                if (order == null || order.user != u) {
                    throw new Refusal(NOT_FOUND, "No such order");
                }
                if (!str(order.pkg, "sn").equals(f.get("productId"))) {
                    throw new Refusal(BAD_REQUEST, "The product does not match the order");
                }
                if (!verifiedPurchases.contains(f.get("purchaseToken"))) {
                    throw new Refusal(UNPAID, "The purchase is not paid");
                }
                if (!order.paid) {
                    order.paid = true;
                    addVip(u, order.pkg.get("days").getAsLong() * 86400000L);
                }
                return null;
            }
            // coupons
            case "api/coupon/coupon_list": {
                User u = sessionUser(ex);
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("coupons")) {
                    JsonObject c = e.getAsJsonObject();
                    Integer usedBy = usedCoupons.get(str(c, "code"));
                    String type = usedBy != null ? (usedBy == u.id ? "2" : null)
                            : !u.email.isEmpty() && u.email.equals(str(c, "owner")) ? (expired(c) ? "3" : "1") : null;
                    if (type != null && type.equals(f.get("type"))) {
                        JsonObject o = c.deepCopy();
                        o.addProperty("type", type);
                        list.add(o);
                    }
                }
                return list;
            }
            case "api/coupon/ex_coupon": {
                User u = sessionUser(ex);
                JsonObject c = null;
                for (JsonElement e : data.getAsJsonArray("coupons")) {
                    if (str(e.getAsJsonObject(), "code").equals(f.get("code"))) {
                        c = e.getAsJsonObject();
                    }
                }
                if (c == null) {
                    throw new Refusal(NOT_FOUND, "Invalid coupon code");
                }
                if (usedCoupons.containsKey(str(c, "code"))) {
                    throw new Refusal(BAD_REQUEST, "This coupon has already been used");
                }
                if (expired(c)) {
                    throw new Refusal(BAD_REQUEST, "This coupon has expired");
                }
                if (c.has("owner") && !str(c, "owner").equals(u.email)) {
                    throw new Refusal(BAD_REQUEST, "This coupon belongs to another account");
                }
                usedCoupons.put(str(c, "code"), u.id);
                addVip(u, c.get("days").getAsLong() * 86400000L);
                return null;
            }
            // promotions and articles
            case "api/msg/banner": {
                JsonElement list = data.getAsJsonObject("banners").get(str(f, "code"));
                return list == null ? new JsonArray() : list;
            }
            case "api/msg/active_popup":
                return data.get("popups");
            case "api/article/get_faq":
                return data.get("faq");
            case "api/article/get_notice": {
                int limit = f.containsKey("limit") ? Integer.parseInt(f.get("limit")) : 0;
                JsonArray list = new JsonArray();
                for (JsonElement n : data.getAsJsonArray("notices")) {
                    if (limit <= 0 || list.size() < limit) {
                        list.add(n);
                    }
                }
                JsonObject o = new JsonObject();
                o.add("list", list);
                return o;
            }
            case "api/up/feedback":
            case "api/up/feedback_pay":
                need(f, "content");
                return null;
            // rewards
            case "v3/reward/info": {
                User u = sessionUser(ex);
                JsonArray info = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("rewards")) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    o.addProperty("read_num", u.rewardReads.getOrDefault(o.get("id").getAsInt(), 0));
                    info.add(o);
                }
                JsonObject o = new JsonObject();
                o.add("info", info);
                o.add("user", userJson(u));
                return o;
            }
            case "v3/reward/video": {
                User u = sessionUser(ex);
                JsonObject reward = null;
                for (JsonElement e : data.getAsJsonArray("rewards")) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(f.get("id"))) {
                        reward = e.getAsJsonObject();
                    }
                }
                if (reward == null) {
                    throw new Refusal(NOT_FOUND, "No such reward");
                }
                if ("1".equals(f.get("is_ok"))) {
                    int id = reward.get("id").getAsInt();
                    int read = u.rewardReads.getOrDefault(id, 0);
                    if (read >= reward.get("number").getAsInt()) {
                        throw new Refusal(BAD_REQUEST, "No more rewards today");
                    }
                    u.rewardReads.put(id, read + 1);
                    addVip(u, reward.get("minutes").getAsLong() * 60000L);
                }
                return new JsonObject();
            }
            // lines
            case "api/server/get_city":
                return countryById(need(f, "country_id")).get("city_list");
            case "api/server/get_line":
                return line(sessionUser(ex), countryById(need(f, "country_id")), str(f, "city_id"));
            case "api/server/line_list": {
                // The servers of a city for the other version's main screen: Base64 of the JSON list
                // [{ip "host:port", lat, lon}], as its util.DataCodec decodes it.
                User u = sessionUser(ex);
                String cityId = str(f, "city_id");
                for (JsonElement e : data.getAsJsonObject("lines").getAsJsonObject(need(f, "type")).getAsJsonArray("ens")) {
                    JsonObject c = e.getAsJsonObject();
                    boolean country = c.has("city_list");
                    if (country ? str(c, "country_id").equals(str(f, "country_id")) : str(c, "city_id").equals(cityId)) {
                        JsonObject line = country ? line(u, c, cityId) : c;
                        String port = str(line, country ? "srv_port" : "port");
                        JsonArray list = new JsonArray();
                        for (String ip : str(line, country ? "servers" : "lines").split(",")) {
                            JsonObject o = new JsonObject();
                            o.addProperty("ip", port.isEmpty() ? ip : ip + ":" + port);
                            o.addProperty("lat", str(line, "lat").isEmpty() ? "0" : str(line, "lat"));
                            o.addProperty("lon", str(line, "lon").isEmpty() ? "0" : str(line, "lon"));
                            list.add(o);
                        }
                        return new JsonPrimitive(Base64.getEncoder().encodeToString(list.toString().getBytes(StandardCharsets.UTF_8)));
                    }
                }
                throw new Refusal(NOT_FOUND, "No such line");
            }
            case "v2/server/lines": {
                JsonObject o = new JsonObject();
                for (Map.Entry<String, String> file : LINE_FILES.entrySet()) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("file", getBaseUrl() + file.getKey());
                    entry.add("version", data.getAsJsonObject("lines").getAsJsonObject(file.getValue()).get("version"));
                    o.add(file.getValue(), entry);
                }
                return o;
            }
            // uploads that are only recorded
            case "v1/log/up":
            case "v1/log/net_peak":
            case "v2/log/up_api":
            case "log/line/start":
            case "log/line/end":
            case "log/client/network":
            case "param/up":
            case "api/log/pay":
                return null;
            default:
                return NO_SUCH_PATH;
        }
    }

    private JsonObject line(User u, JsonObject country, String cityId) throws Refusal {
        JsonObject city = null;
        for (JsonElement e : country.getAsJsonArray("city_list")) {
            JsonObject c = e.getAsJsonObject();
            boolean smart = cityId.isEmpty() || "smart".equals(cityId);
            if (smart ? city == null && !str(c, "lines").isEmpty() : str(c, "city_id").equals(cityId)) {
                city = c;
            }
        }
        if (city == null) {
            throw new Refusal(NOT_FOUND, "No line in this city");
        }
        if ((country.get("is_vip").getAsInt() == 1 || city.get("is_vip").getAsInt() == 1) && u.vipUntil <= System.currentTimeMillis()) {
            throw new Refusal(VIP_ONLY, "This line is for VIP members");
        }
        JsonObject o = new JsonObject();
        o.addProperty("country_id", str(country, "country_id"));
        o.addProperty("country", str(country, "country"));
        o.addProperty("city", str(city, "city"));
        o.addProperty("ip", str(city, "lines").split(",")[0]);
        o.addProperty("srv_port", str(city, "port"));
        o.addProperty("servers", str(city, "lines"));
        o.addProperty("lat", str(city, "lat"));
        o.addProperty("lon", str(city, "lon"));
        return o;
    }

    private JsonObject countryById(String countryId) throws Refusal {
        JsonObject lines = data.getAsJsonObject("lines").getAsJsonObject("lines");
        for (JsonElement e : lines.getAsJsonArray("ens")) {
            if (str(e.getAsJsonObject(), "country_id").equals(countryId)) {
                return e.getAsJsonObject();
            }
        }
        throw new Refusal(NOT_FOUND, "No such country");
    }

    private JsonObject packageBySn(String sn) throws Refusal {
        for (JsonElement p : data.getAsJsonArray("packages")) {
            if (str(p.getAsJsonObject(), "sn").equals(sn)) {
                return p.getAsJsonObject();
            }
        }
        throw new Refusal(NOT_FOUND, "No such package");
    }

    /** The caller's country by its address, from data ip.countries ("default" for any other). */
    private String country(HttpExchange ex) {
        JsonObject countries = data.getAsJsonObject("ip").getAsJsonObject("countries");
        JsonElement c = countries.get(ex.getRemoteAddress().getAddress().getHostAddress());
        return (c != null ? c : countries.get("default")).getAsString();
    }

    private boolean restricted(String country) {
        for (JsonElement e : data.getAsJsonObject("ip").getAsJsonArray("restricted")) {
            if (e.getAsString().equals(country)) {
                return true;
            }
        }
        return false;
    }

    private void checkDevice(HttpExchange ex) throws Refusal {
        for (JsonElement e : data.getAsJsonArray("disabled_devices")) {
            if (e.getAsString().equals(header(ex, "device_id")) || e.getAsString().equals(header(ex, "device_uuid"))) {
                throw new Refusal(DISABLED, "This device has been disabled");
            }
        }
    }

    private User sessionUser(HttpExchange ex) throws Refusal {
        checkDevice(ex);
        User u = sessions.get(header(ex, "session"));
        if (u == null) {
            throw new Refusal(RELOGIN, "Please log in again");
        }
        if (u.disabled) {
            throw new Refusal(DISABLED, "This account has been disabled");
        }
        return u;
    }

    private JsonObject login(User u) throws Refusal {
        if (u.disabled) {
            throw new Refusal(DISABLED, "This account has been disabled");
        }
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, u);
        return loginJson(u, session);
    }

    private JsonObject loginJson(User u, String session) {
        JsonObject o = new JsonObject();
        o.add("user", userJson(u));
        o.addProperty("session", session);
        o.add("video_switch", data.getAsJsonObject("config").get("video_switch"));
        o.add("buy_switch", data.getAsJsonObject("config").get("buy_switch"));
        return o;
    }

    private JsonObject userJson(User u) {
        long left = Math.max(0, u.vipUntil - System.currentTimeMillis()) / 1000;
        JsonObject o = new JsonObject();
        o.addProperty("id", u.id);
        o.addProperty("email", u.email);
        o.addProperty("nickname", u.nickname);
        o.addProperty("username", u.email.isEmpty() ? u.nickname + u.id : u.email);
        o.addProperty("is_vip", left > 0 ? 1 : 0);
        o.addProperty("vip_time", left);
        o.addProperty("vip_expire", left > 0 ? date(u.vipUntil) : "");
        // The user's serial, the tunnel password of the older main screen.
        o.addProperty("sn", "sn" + u.id);
        return o;
    }

    private User newUser(String email, String pass, String nickname) {
        User u = new User();
        u.id = nextId++;
        u.email = email;
        u.pass = pass;
        u.nickname = nickname;
        users.put(u.id, u);
        return u;
    }

    private User byEmail(String email) {
        for (User u : users.values()) {
            if (!u.email.isEmpty() && u.email.equalsIgnoreCase(email)) {
                return u;
            }
        }
        return null;
    }

    private void checkCode(String type, String email, String code) throws Refusal {
        if (code == null || !code.equals(codes.get(type + ":" + email))) {
            throw new Refusal(BAD_REQUEST, "Wrong verification code");
        }
        codes.remove(type + ":" + email);
    }

    private static void addVip(User u, long millis) {
        u.vipUntil = Math.max(u.vipUntil, System.currentTimeMillis()) + millis;
    }

    private static boolean expired(JsonObject coupon) {
        return str(coupon, "expire_time").compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0;
    }

    private static String date(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private static String need(Map<String, String> f, String name) throws Refusal {
        String value = f.get(name);
        if (value == null || value.isEmpty()) {
            throw new Refusal(BAD_REQUEST, name + " is empty");
        }
        return value;
    }

    private static String str(Map<String, String> f, String name) {
        String value = f.get(name);
        return value == null ? "" : value;
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : "";
    }

    private static String header(HttpExchange ex, String name) {
        String value = ex.getRequestHeaders().getFirst(name);
        return value == null ? "" : value;
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (form != null && !form.isEmpty()) {
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static void reply(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
