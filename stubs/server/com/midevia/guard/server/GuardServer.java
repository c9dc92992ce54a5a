// Replacement for the app's backend, which can't be had here: the loopback HTTP server the app and tests talk to.
package com.midevia.guard.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Replacement for the app's backend, which can't be had here: a small HTTP server on a free
 * loopback port, started in-process by the tests and by AppLauncher. It answers every endpoint of
 * the app's APIService from the in-memory Store (envelope {"code","msg","data"}, always HTTP 200,
 * errors as a non-200 code with a Chinese msg), and takes the OSS SDK's object uploads (PUT
 * /bucket/key) and serves them back (GET). It takes no payment: an order stays unpaid until test
 * code calls markPaid.
 *
 * The test-only helpers go through /__test/ on the running server, so an instance started in one
 * class loader (a Robolectric sandbox) is reused from another.
 */
public class GuardServer {
    private static final String BUCKET = "guard";
    private static final String EXPIRED = "登录已过期，请重新登录";
    private static final Set<String> OPEN_PATHS = new HashSet<>(Arrays.asList(
            "/config/sms/getVerifyCode", "/user/login", "/config/sms/verify"));
    private static final Map<Integer, String> ORDER_STATUS = new HashMap<>();
    private static final String[] WORK_LIST = {"待签到", "待确认签到", "服务中", "已签退", "已完成", "已结束"};
    private static final String[] WORK_ACTION = {"等待专家签到", "确认签到", "确认签退", "等待专家反馈", "服务已完成", "服务已结束"};
    private static final String[] WORK_HINT = {"专家将按预约时间上门", "专家已到达，请确认签到", "服务进行中，结束后请确认签退",
            "专家正在填写服务反馈", "可查看专家的服务反馈", "服务已结束"};

    static {
        ORDER_STATUS.put(1, "待支付");
        ORDER_STATUS.put(2, "待接单");
        ORDER_STATUS.put(4, "已接单");
        ORDER_STATUS.put(12, "已完成");
        ORDER_STATUS.put(13, "已取消");
        ORDER_STATUS.put(14, "已评价");
    }

    private static GuardServer instance;

    private final String baseUrl;
    private final String ossEndpoint;
    private final Store store = new Store();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Route> routes = new HashMap<>();

    /** One endpoint: computes the answer's data from the request, or throws ApiError. */
    private interface Route {
        Object handle(Req r);
    }

    /** An error answer: the envelope carries code and msg, no data. */
    private static class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A parsed request. */
    private static class Req {
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        String pathParam;
        Store.User user;

        String q(String key) {
            return query.get(key);
        }

        int qInt(String key, int def) {
            String v = query.get(key);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw new ApiError(400, "请求参数错误");
            }
        }

        String b(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        boolean has(String key) {
            return body.has(key) && !body.get(key).isJsonNull();
        }

        int bInt(String key, int def) {
            String v = b(key);
            try {
                return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                throw new ApiError(400, "请求参数错误");
            }
        }
    }

    private GuardServer(String baseUrl, String ossEndpoint) {
        this.baseUrl = baseUrl;
        this.ossEndpoint = ossEndpoint;
    }

    /**
     * Starts the server once per JVM (an instance already answering at the guard.baseUrl setting
     * is reused), points the settings guard.baseUrl and guard.ossEndpoint at it, and returns it.
     */
    public static synchronized GuardServer start() {
        if (instance != null) {
            return instance;
        }
        String running = System.getProperty("guard.baseUrl");
        if (running != null && answers(running)) {
            instance = new GuardServer(running, System.getProperty("guard.ossEndpoint"));
            return instance;
        }
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            String host = "http://127.0.0.1:" + http.getAddress().getPort();
            GuardServer server = new GuardServer(host + "/", host);
            server.routes();
            server.store.load(server.ossEndpoint);
            http.createContext("/", server::exchange);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "guard-server");
                t.setDaemon(true);
                return t;
            }));
            // Started from a daemon thread: the server's dispatcher thread inherits that, so it
            // does not keep the JVM alive after the tests.
            Thread starter = new Thread(http::start);
            starter.setDaemon(true);
            starter.start();
            starter.join();
            System.setProperty("guard.baseUrl", server.baseUrl);
            System.setProperty("guard.ossEndpoint", server.ossEndpoint);
            instance = server;
            return server;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException("the server could not start", e);
        }
    }

    // ---- test-only helpers (userKey is a user id or phone) ----

    /** Reloads the state from the seed data file. */
    public void reset() {
        call("reset");
    }

    /** The last SMS code issued to the phone and not yet used, or null. */
    public String lastSmsCode(String phone) {
        return call("lastSmsCode", "phone", phone);
    }

    /** Marks an unpaid order paid (status 2, waiting for the expert's acceptance). */
    public void markPaid(String orderNo) {
        call("markPaid", "orderNo", orderNo);
    }

    /** The expert accepts a paid order (status 2 to 4). */
    public void acceptOrder(String orderNo) {
        call("acceptOrder", "orderNo", orderNo);
    }

    /** A fresh login token of the user, for tests that start behind the login. */
    public String tokenFor(String userKey) {
        return call("tokenFor", "user", userKey);
    }

    /** Sets (or, with "", clears) the user's phone. */
    public void setPhone(String userKey, String phone) {
        call("setPhone", "user", userKey, "phone", phone);
    }

    /** Adds an unread notification; notifyType "order" targets an order number, else a service work id. */
    public String addNotification(String userKey, String content, String notifyType, String targetId) {
        return call("addNotification", "user", userKey, "content", content, "notifyType", notifyType, "targetId", targetId);
    }

    /** Creates a service work (served today) of the expert for the user at the given status 0..5; returns its id. */
    public String createWork(String userKey, String doctorId, int status) {
        return call("createWork", "user", userKey, "doctorId", doctorId, "status", String.valueOf(status));
    }

    /** Whether the user sent the account deletion request. */
    public boolean deletionRequested(String userKey) {
        return Boolean.parseBoolean(call("deletionRequested", "user", userKey));
    }

    private String call(String name, String... params) {
        StringBuilder url = new StringBuilder(baseUrl).append("__test/").append(name);
        for (int i = 0; i < params.length; i += 2) {
            url.append(i == 0 ? '?' : '&').append(params[i]).append('=')
                    .append(URLEncoder.encode(params[i + 1] == null ? "" : params[i + 1], StandardCharsets.UTF_8));
        }
        try {
            JsonObject answer = JsonParser.parseString(get(url.toString())).getAsJsonObject();
            if (answer.get("code").getAsInt() != 200) {
                throw new IllegalStateException(name + ": " + answer.get("msg").getAsString());
            }
            JsonElement data = answer.get("data");
            return data == null || data.isJsonNull() ? null : data.getAsString();
        } catch (IOException e) {
            throw new IllegalStateException(name + ": the server does not answer", e);
        }
    }

    private static boolean answers(String baseUrl) {
        try {
            return get(baseUrl + "__test/ping").contains("\"code\":200");
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    private static String get(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setConnectTimeout(2000);
        c.setReadTimeout(10000);
        try (InputStream in = c.getInputStream()) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } finally {
            c.disconnect();
        }
    }

    private Object testHelper(String name, Req r) {
        switch (name) {
            case "ping":
                return "pong";
            case "reset":
                store.load(ossEndpoint);
                return null;
            case "lastSmsCode": {
                Store.Sms sms = store.smsCodes.get(r.q("phone"));
                return sms == null ? null : sms.code;
            }
            case "markPaid": {
                Store.Order o = store.order(r.q("orderNo"));
                if (o == null || o.status != 1) {
                    throw fail("订单不存在或不是待支付");
                }
                o.status = 2;
                o.paid = true;
                o.invalidTime = Store.format(Store.DATE_TIME, System.currentTimeMillis() + 24 * 3600000L);
                notice(o.userId, "您的订单已支付成功，等待专家接单", "order", o.orderNo, null);
                return null;
            }
            case "acceptOrder": {
                Store.Order o = store.order(r.q("orderNo"));
                if (o == null || o.status != 2) {
                    throw fail("订单不存在或不是待接单");
                }
                o.status = 4;
                notice(o.userId, "专家已接单，将按预约时间上门", "order", o.orderNo, null);
                return null;
            }
            case "tokenFor":
                return newToken(testUser(r));
            case "setPhone":
                testUser(r).phone = r.q("phone");
                return null;
            case "addNotification": {
                boolean order = "order".equals(r.q("notifyType"));
                return notice(testUser(r).id, r.q("content"), r.q("notifyType"),
                        order ? r.q("targetId") : null, order ? null : r.q("targetId")).id;
            }
            case "createWork": {
                if (store.doctor(r.q("doctorId")) == null) {
                    throw fail("专家不存在");
                }
                Store.Work w = new Store.Work();
                w.id = store.newId();
                w.userId = testUser(r).id;
                w.professorId = r.q("doctorId");
                w.type = 1;
                w.typeName = "上门评估";
                w.status = r.qInt("status", 0);
                w.serviceTime = Store.format(Store.DATE, System.currentTimeMillis());
                store.data.works.add(w);
                return w.id;
            }
            case "deletionRequested":
                return String.valueOf(testUser(r).deletionRequested);
            default:
                throw new ApiError(404, "接口不存在");
        }
    }

    private Store.User testUser(Req r) {
        Store.User u = store.user(r.q("user"));
        if (u == null) {
            u = store.userByPhone(r.q("user"));
        }
        if (u == null) {
            throw fail("用户不存在");
        }
        return u;
    }

    // ---- HTTP ----

    private void exchange(HttpExchange ex) {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (method.equals("PUT")) {
                putObject(ex, path, body);
            } else if (method.equals("GET") && path.startsWith("/" + BUCKET + "/")) {
                getObject(ex, path);
            } else {
                String json;
                synchronized (store) {
                    json = answer(method, path, ex.getRequestURI().getRawQuery(), body,
                            ex.getRequestHeaders().getFirst("Authorization"));
                }
                byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                ex.sendResponseHeaders(200, bytes.length);
                ex.getResponseBody().write(bytes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    /** The OSS SDK's PutObject: stores the bytes; answers its ETag (quoted MD5) and a request id. */
    private void putObject(HttpExchange ex, String path, byte[] body) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        synchronized (store) {
            // In this stub, any PUT is stored under its full path, whatever the bucket, and the
            // Authorization header that the OSS SDK signs is ignored. OSS itself verifies that
            // signature.
            store.blobs.put(path, new Store.Blob(body, type == null ? "application/octet-stream" : type));
        }
        ex.getResponseHeaders().set("ETag", "\"" + hex(digest("MD5", body)).toUpperCase() + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", hex(digest("MD5", UUID.randomUUID().toString().getBytes())).substring(0, 24).toUpperCase());
        ex.sendResponseHeaders(200, -1);
    }

    /** Serves an uploaded object; the seed's images (/guard/seed/*.png) are drawn on demand. */
    private void getObject(HttpExchange ex, String path) throws IOException {
        Store.Blob blob;
        synchronized (store) {
            blob = store.blobs.get(path);
        }
        if (blob == null && path.startsWith("/" + BUCKET + "/seed/") && path.endsWith(".png")) {
            blob = new Store.Blob(seedImage(path), "image/png");
        }
        if (blob == null) {
            // A key that was never stored gets a bare 404 with no body. OSS answers with a
            // NoSuchKey error in an XML body.
            ex.sendResponseHeaders(404, -1);
            return;
        }
        ex.getResponseHeaders().set("Content-Type", blob.contentType);
        ex.sendResponseHeaders(200, blob.bytes.length);
        ex.getResponseBody().write(blob.bytes);
    }

    /** A plain placeholder for a seed image: one solid square, coloured from the path. */
    private static byte[] seedImage(String path) throws IOException {
        BufferedImage img = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.5f, 0.85f));
        g.fillRect(0, 0, 160, 160);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** Runs the endpoint and wraps its data (or error) in the envelope. */
    private String answer(String method, String path, String rawQuery, byte[] body, String auth) {
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            Req r = new Req();
            r.query = parseQuery(rawQuery);
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                try {
                    r.body = JsonParser.parseString(text).getAsJsonObject();
                } catch (RuntimeException e) {
                    throw new ApiError(400, "请求参数错误");
                }
            }
            Object data;
            if (path.startsWith("/__test/")) {
                data = testHelper(path.substring("/__test/".length()), r);
            } else {
                Route route = routes.get(method + " " + path);
                if (route == null && path.lastIndexOf('/') > 0) {
                    route = routes.get(method + " " + path.substring(0, path.lastIndexOf('/')) + "/*");
                    r.pathParam = path.substring(path.lastIndexOf('/') + 1);
                }
                if (route == null) {
                    throw new ApiError(404, "接口不存在");
                }
                String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null;
                r.user = token == null ? null : store.user(store.tokens.get(token));
                if (r.user == null && !OPEN_PATHS.contains(path)) {
                    throw new ApiError(401, EXPIRED);
                }
                expireOrders();
                data = route.handle(r);
            }
            envelope.put("code", 200);
            envelope.put("msg", "success");
            envelope.put("data", data);
        } catch (ApiError e) {
            envelope.put("code", e.code);
            envelope.put("msg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            envelope.put("code", 500);
            envelope.put("msg", "服务器开小差了，请稍后再试");
        }
        return gson.toJson(envelope);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return out;
    }

    private void get(String path, Route route) {
        routes.put("GET " + path, route);
    }

    private void post(String path, Route route) {
        routes.put("POST " + path, route);
    }

    private void routes() {
        // login and account
        get("/config/sms/getVerifyCode", this::sendCode);
        post("/config/sms/verify", this::verifyCode);
        post("/user/login", this::login);
        post("/user/bindPhone", this::bindPhone);
        get("/user/details", r -> userView(r.user));
        post("/user/logout", r -> {
            r.user.deletionRequested = true;
            return null;
        });
        post("/user/updateUserInfo", this::updateUser);
        post("/user/changePhone", this::changePhone);
        // config
        post("/config/sysDictData/list", r -> store.data.dict);
        post("/config/banner/list", r -> store.data.banners);
        // experts, articles, search
        post("/user/professorList", this::professorList);
        get("/user/recommendDoctorList", this::recommendDoctors);
        get("/user/professorDetails", this::professorDetails);
        post("/profession/tQuestionTag/list", r -> store.data.tags);
        post("/search/professor/page", r -> page(searchDoctors(r), r));
        post("/search/article/page", r -> page(searchArticles(r), r));
        post("/search/getCompositeData", this::searchAll);
        post("/client/article/list", this::articleList);
        get("/client/tUserProgrammeTest/getVideoList", this::videoList);
        // service works
        get("/profession/tWork/getUserHomeWordList", this::workList);
        get("/profession/tWork/getServiceDoctorList", this::serviceDoctors);
        get("/profession/tWork/getProfessionWorkDetail", r -> workDetail(myWork(r)));
        get("/profession/tWork/updateStatus", this::updateWorkStatus);
        // orders
        post("/client/questionInfo/save", this::saveQuestionInfo);
        post("/order/bookingOrder", this::bookOrder);
        post("/order/cancelBookingOrder", this::cancelOrder);
        post("/order/pay", this::pay);
        get("/order/queryOrderPayStatus/*", this::payStatus);
        post("/order/page", this::orderPage);
        get("/order/details", r -> orderView(myOrder(r, r.q("orderNo"))));
        get("/order/waitingPayOrderNum", r -> countUnpaid(r.user));
        get("/order/comment/myComment", this::myComment);
        post("/order/comment/save", this::saveComment);
        // notifications
        get("/client/notify/info", this::notifyInfo);
        post("/client/notify/page", this::notifyPage);
        post("/client/notify/clear", r -> {
            for (Store.Notice n : store.ofUser(store.data.notices, r.user.id)) n.isNew = 0;
            return null;
        });
        get("/client/notify/clearSingleMsg", this::clearNotice);
        // baby archives, addresses, follows
        post("/client/babyArchives/list", r -> page(babies(r.user), r));
        post("/client/babyArchives/save", this::saveBaby);
        post("/client/babyArchives/del", this::deleteBabies);
        post("/client/userAddress/list", r -> page(addresses(r.user), r));
        post("/client/userAddress/save", this::saveAddress);
        post("/client/userAddress/del", this::deleteAddresses);
        post("/client/collect/operate", this::toggleFollow);
        get("/client/collect/myCollects", this::myFollows);
    }

    // ---- login and account ----

    private Object sendCode(Req r) {
        String phone = checkPhone(r.q("phone"));
        String code = String.format("%06d", random.nextInt(1000000));
        store.smsCodes.put(phone, new Store.Sms(code, System.currentTimeMillis() + 5 * 60000L));
        return code;
    }

    /** Uses up the phone's SMS code, or fails when it is wrong or expired. */
    private void useCode(String phone, String code) {
        Store.Sms sms = store.smsCodes.get(phone);
        if (sms == null || sms.expires < System.currentTimeMillis() || !sms.code.equals(code)) {
            throw fail("验证码错误");
        }
        store.smsCodes.remove(phone);
    }

    private Object verifyCode(Req r) {
        String phone = r.has("phone") ? r.b("phone") : r.b("mobile");
        useCode(phone, r.b("code"));
        store.verifiedPhones.put(phone, System.currentTimeMillis());
        return null;
    }

    private Object login(Req r) {
        String type = r.b("loginType");
        Store.User user;
        if ("wx_login".equals(type)) {
            if (empty(r.b("code"))) {
                throw fail("微信授权失败，请重试");
            }
            // The WeChat code stands for the WeChat account: the same code, the same openid.
            String openid = "openid_" + r.b("code");
            user = store.userByOpenid(openid);
            if (user == null) {
                user = newUser("", "微信用户");
                user.openid = openid;
            }
            user.wxAccessToken = UUID.randomUUID().toString().replace("-", "");
        } else if ("sms_login".equals(type)) {
            String phone = checkPhone(r.b("phone"));
            useCode(phone, r.b("smsCode"));
            user = store.userByPhone(phone);
            // The phone is bound to an account without one: the WeChat account the openid names,
            // or else the signed-in account (bind phone reached from the start).
            Store.User wx = r.user != null && empty(r.user.phone) ? r.user : null;
            if (!empty(r.b("openid"))) {
                wx = store.userByOpenid(r.b("openid"));
                if (wx == null || !String.valueOf(wx.wxAccessToken).equals(r.b("wxAccessToken"))) {
                    throw fail("微信授权已失效，请重新登录");
                }
            }
            if (wx != null) {
                if (user != null && user != wx) {
                    // The phone already has an account: the WeChat account joins it.
                    user.openid = wx.openid;
                    user.wxAccessToken = wx.wxAccessToken;
                    store.data.users.remove(wx);
                    store.tokens.values().removeIf(wx.id::equals);
                } else {
                    wx.phone = phone;
                    user = wx;
                }
            } else if (user == null) {
                user = newUser(phone, "用户" + phone.substring(7));
            }
        } else {
            throw fail("不支持的登录方式");
        }
        Map<String, Object> tokenObj = map("accessToken", newToken(user));
        Map<String, Object> out = map("tokenObj", tokenObj);
        if (user.openid != null) {
            out.put("openid", user.openid);
            out.put("wxAccessToken", user.wxAccessToken);
        }
        return out;
    }

    private Store.User newUser(String phone, String nickname) {
        Store.User u = new Store.User();
        u.id = store.newId();
        u.phone = phone;
        u.nickname = nickname;
        u.picUrl = "";
        store.data.users.add(u);
        return u;
    }

    private String newToken(Store.User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, user.id);
        return token;
    }

    private Object bindPhone(Req r) {
        String phone = checkPhone(r.q("phone"));
        phoneFree(phone, r.user);
        useCode(phone, r.q("smsCode"));
        r.user.phone = phone;
        return null;
    }

    private Object changePhone(Req r) {
        String phone = checkPhone(r.has("phone") ? r.b("phone") : r.b("mobile"));
        Long verified = empty(r.user.phone) ? null : store.verifiedPhones.get(r.user.phone);
        if (verified == null || System.currentTimeMillis() - verified > 10 * 60000L) {
            throw fail("请先验证原手机号");
        }
        if (phone.equals(r.user.phone)) {
            throw fail("新手机号不能与原手机号相同");
        }
        phoneFree(phone, r.user);
        useCode(phone, r.b("code"));
        store.verifiedPhones.remove(r.user.phone);
        r.user.phone = phone;
        return null;
    }

    private void phoneFree(String phone, Store.User me) {
        Store.User other = store.userByPhone(phone);
        if (other != null && other != me) {
            throw fail("该手机号已被其他账号绑定");
        }
    }

    private Object updateUser(Req r) {
        if (r.has("nickname")) {
            if (empty(r.b("nickname").trim())) {
                throw fail("昵称不能为空");
            }
            r.user.nickname = r.b("nickname").trim();
        }
        if (r.has("picUrl")) {
            r.user.picUrl = r.b("picUrl");
        }
        return null;
    }

    private static Map<String, Object> userView(Store.User u) {
        return map("id", u.id, "phone", u.phone, "nickname", u.nickname, "picUrl", u.picUrl);
    }

    // ---- experts, articles, search ----

    /** Great-circle distance in km (one decimal) from the request's point, or 0 without one. */
    private static double distance(Store.Doctor d, Double lat, Double lon) {
        if (lat == null || lon == null) {
            return 0;
        }
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(d.latitude);
        double dp = p2 - p1, dl = Math.toRadians(d.longitude - lon);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        double km = 6371.0088 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return Math.round(km * 10) / 10.0;
    }

    private static Double coord(String value) {
        try {
            return empty(value) ? null : Double.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String rate(Store.Doctor d) {
        return (d.comments == 0 ? 100 : Math.round(d.goodComments * 100.0 / d.comments)) + "%";
    }

    private Object professorList(Req r) {
        Double lat = coord(r.b("latitude")), lon = coord(r.b("longitude"));
        Set<Long> tagIds = new HashSet<>();
        if (r.body.has("tagIds") && r.body.get("tagIds").isJsonArray()) {
            for (JsonElement e : r.body.getAsJsonArray("tagIds")) tagIds.add(Long.valueOf(e.getAsString()));
        }
        List<Store.Doctor> list = new ArrayList<>();
        for (Store.Doctor d : store.data.doctors) {
            boolean nameOk = empty(r.b("name")) || d.realName.contains(r.b("name").trim());
            boolean tagOk = tagIds.isEmpty() || !Collections.disjoint(tagIds, d.tagIds);
            if (nameOk && tagOk) list.add(d);
        }
        Comparator<Store.Doctor> order = (a, b) -> 0;
        if (r.bInt("orderByDistance", 0) == 1 && lat != null && lon != null) {
            order = Comparator.comparingDouble(d -> distance(d, lat, lon));
        }
        if (r.bInt("orderByServiceNum", 0) == 1) {
            order = order.thenComparing(Comparator.comparingInt((Store.Doctor d) -> d.serviceNum).reversed());
        }
        list.sort(order);
        List<Object> rows = new ArrayList<>();
        for (Store.Doctor d : page(list, r)) {
            rows.add(map("id", d.id, "picUrl", d.picUrl, "platformAuthStatus", d.platformAuthStatus == 1,
                    "realName", d.realName, "roleDesc", d.roleDesc,
                    "introduce", d.introduce, "questionTagDtoList", store.tagNames(d.tagIds), "price", d.price,
                    "distance", distance(d, lat, lon), "favourableRate", rate(d), "serviceNum", d.serviceNum));
        }
        return rows;
    }

    /** The three nearest experts (the three most booked without a point). */
    private Object recommendDoctors(Req r) {
        Double lat = coord(r.q("latitude")), lon = coord(r.q("longitude"));
        List<Store.Doctor> list = new ArrayList<>(store.data.doctors);
        if (lat != null && lon != null) {
            list.sort(Comparator.comparingDouble(d -> distance(d, lat, lon)));
        } else {
            list.sort(Comparator.comparingInt((Store.Doctor d) -> d.serviceNum).reversed());
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Doctor d : list.subList(0, Math.min(3, list.size()))) {
            rows.add(map("id", d.id, "realName", d.realName, "roleDesc", d.roleDesc,
                    "picUrl", d.picUrl, "distance", distance(d, lat, lon)));
        }
        return rows;
    }

    private Object professorDetails(Req r) {
        Store.Doctor d = store.doctor(r.q("professorId"));
        if (d == null) {
            throw fail("专家不存在");
        }
        Map<String, Object> m = map("id", d.id, "picUrl", d.picUrl, "realName", d.realName, "roleDesc", d.roleDesc,
                "introduce", d.introduce, "price", d.price,
                "distance", distance(d, coord(r.q("latitude")), coord(r.q("longitude"))), "serviceNum", d.serviceNum,
                "favourableRate", rate(d), "questionTagDtoList", store.tagNames(d.tagIds),
                "followed", store.follow(r.user.id, d.id) != null);
        return map("professorInfoDto", m);
    }

    /** Experts whose name has the keyword, nearest first when the request has a point. */
    private List<Object> searchDoctors(Req r) {
        Double lat = coord(r.b("latitude")), lon = coord(r.b("longitude"));
        String keyword = r.b("keyword") == null ? "" : r.b("keyword").trim();
        List<Store.Doctor> list = new ArrayList<>();
        for (Store.Doctor d : store.data.doctors) {
            if (d.realName.contains(keyword)) list.add(d);
        }
        if (lat != null && lon != null) {
            list.sort(Comparator.comparingDouble(d -> distance(d, lat, lon)));
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Doctor d : list) {
            rows.add(map("professorId", d.id, "picUrl", d.picUrl,
                    "platformAuthStatus", d.platformAuthStatus == 1, "realName", d.realName, "roleDesc", d.roleDesc,
                    "introduce", d.introduce, "tags", store.tagNames(d.tagIds), "price", d.price,
                    "distance", distance(d, lat, lon), "favourableRate", rate(d), "serviceNum", d.serviceNum));
        }
        return rows;
    }

    /** Articles whose title has the keyword. */
    private List<Object> searchArticles(Req r) {
        String keyword = r.b("keyword") == null ? "" : r.b("keyword").trim();
        List<Object> rows = new ArrayList<>();
        for (Store.Article a : store.data.articles) {
            if (!a.title.contains(keyword)) continue;
            rows.add(map("id", a.id, "type", a.type, "title", a.title, "picUrl", a.picUrl));
        }
        return rows;
    }

    private Object searchAll(Req r) {
        List<Object> articles = searchArticles(r), doctors = searchDoctors(r);
        return map("articleInfoDtoList", articles.subList(0, Math.min(3, articles.size())),
                "professorDtoList", doctors.subList(0, Math.min(3, doctors.size())));
    }

    private Object articleList(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Store.Article a : page(store.data.articles, r)) {
            rows.add(map("id", a.id, "type", a.type, "title", a.title, "publishName", a.publishName,
                    "picUrl", a.picUrl, "width", a.width, "height", a.height));
        }
        return rows;
    }

    /** The actions of the user's plan: the programme of the newest accepted service package. */
    private Object videoList(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Store.Order o : newestFirst(store.ofUser(store.data.orders, r.user.id))) {
            if (o.status != 4 || o.pkg == null || store.programme(o.pkg.programmeId) == null) continue;
            for (Store.Step s : store.programme(o.pkg.programmeId).steps) {
                Store.Action a = store.action(s.actionId);
                rows.add(map("actionName", a.actionName, "imgUrl", a.imgUrl, "videoUrl", a.videoUrl,
                        "trainsTime", a.trainsTime, "groupCount", s.groupNum, "restTime", a.restTime));
            }
            break;
        }
        return rows;
    }

    // ---- service works ----

    private Store.Work myWork(Req r) {
        Store.Work w = store.work(r.user.id, r.q("id"));
        if (w == null) {
            throw fail("服务记录不存在");
        }
        return w;
    }

    private static int workFlag(int status) {
        return status == 1 || status == 2 ? 1 : 0;
    }

    private static int step(Store.Work w) {
        return Math.max(0, Math.min(w.status, WORK_LIST.length - 1));
    }

    private Map<String, Object> workView(Store.Work w) {
        Store.Doctor d = store.doctor(w.professorId);
        return map("id", w.id, "name", d.realName, "headUrl", d.picUrl, "typeName", w.typeName,
                "platformAuthStatus", d.platformAuthStatus, "serviceTime", w.serviceTime, "endTime", w.endTime,
                "status", w.status, "statusName", WORK_ACTION[step(w)], "statusFlag", workFlag(w.status),
                "statusForListName", WORK_LIST[step(w)], "statusNameUp", WORK_LIST[step(w)],
                "statusNameDown", WORK_HINT[step(w)]);
    }

    /** With pageFlag (home cards): the works still going on, soonest first; without: all, newest first. */
    private Object workList(Req r) {
        List<Store.Work> works = store.ofUser(store.data.works, r.user.id);
        boolean home = r.q("pageFlag") != null;
        if (home) {
            works.removeIf(w -> w.status >= 3);
        }
        works.sort(Comparator.comparing((Store.Work w) -> w.serviceTime));
        if (!home) {
            Collections.reverse(works);
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Work w : works) rows.add(workView(w));
        return rows;
    }

    /** The user's experts with their finished (checked out) and total service counts. */
    private Object serviceDoctors(Req r) {
        Map<String, int[]> counts = new LinkedHashMap<>();
        for (Store.Work w : store.ofUser(store.data.works, r.user.id)) {
            int[] c = counts.computeIfAbsent(w.professorId, k -> new int[2]);
            c[0] += w.status >= 3 ? 1 : 0;
            c[1]++;
        }
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, int[]> e : counts.entrySet()) {
            Store.Doctor d = store.doctor(e.getKey());
            rows.add(map("userId", d.id, "picUrl", d.picUrl, "realName", d.realName,
                    "roleName", d.roleDesc, "num", e.getValue()[0], "allNum", e.getValue()[1]));
        }
        return rows;
    }

    private Object workDetail(Store.Work w) {
        Store.Order o = w.orderNo == null ? null : store.order(w.orderNo);
        Map<String, Object> m = map("type", w.type, "status", w.status, "clientStatusName", WORK_ACTION[step(w)],
                "clientStatusNameUp", WORK_LIST[step(w)], "clientStatusFlag", workFlag(w.status),
                "serverTime", w.serviceTime, "userDetailsDto", userDetails(store.doctor(w.professorId)));
        if (o != null && o.pkg != null) {
            m.put("desc", o.pkg.desc);
            m.put("tagList", store.tagNames(o.pkg.tagIds));
            m.put("imgList", o.pkg.imgs);
            if (w.type != 1) m.put("programmeDto", programmeView(o.pkg.programmeId));
        } else if (o != null && o.info != null) {
            m.put("desc", o.info.questionDesc);
            m.put("tagList", infoTags(o.info.tagInfo));
            m.put("imgList", empty(o.info.imgs) ? new ArrayList<>() : Arrays.asList(o.info.imgs.split(",")));
        }
        if (w.answer != null) {
            Map<String, Object> a = map("answerDesc", w.answer.answerDesc,
                    "questionTagList", store.tagNames(w.answer.tagIds), "imgUrls", w.answer.imgUrls);
            m.put("tworkAnswerDto", a);
        }
        return m;
    }

    /** The client's step: confirm the check-in (1 to 2) or the check-out (2 to 3). */
    private Object updateWorkStatus(Req r) {
        Store.Work w = myWork(r);
        if (workFlag(w.status) != 1 || r.qInt("status", -1) != w.status + 1) {
            throw fail("服务状态已变化，请刷新后重试");
        }
        w.status++;
        if (w.status == 3) {
            w.endTime = Store.format(Store.DATE_TIME, System.currentTimeMillis());
            store.doctor(w.professorId).serviceNum++;
        }
        return workView(w);
    }

    private List<Map<String, Object>> infoTags(String tagInfo) {
        List<Map<String, Object>> out = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(tagInfo).getAsJsonArray()) {
                JsonObject t = e.isJsonObject() ? e.getAsJsonObject() : JsonParser.parseString(e.getAsString()).getAsJsonObject();
                Map<String, Object> m = map("name", t.get("name").getAsString());
                out.add(m);
            }
        } catch (RuntimeException ignored) {
            // a description without readable tags shows none
        }
        return out;
    }

    private Map<String, Object> programmeView(String programmeId) {
        List<Object> actions = new ArrayList<>();
        Store.Programme p = store.programme(programmeId);
        for (Store.Step s : p == null ? new ArrayList<Store.Step>() : p.steps) {
            Map<String, Object> m = map("actionName", store.action(s.actionId).actionName, "groupNum", s.groupNum,
                    "num", s.num);
            actions.add(m);
        }
        return map("userActionProgrammeDtoList", actions);
    }

    private static Map<String, Object> userDetails(Store.Doctor d) {
        Map<String, Object> ext = map("roleDesc", d.roleDesc, "platformAuthStatus", d.platformAuthStatus);
        return map("id", d.id, "realName", d.realName, "picUrl", d.picUrl,
                "professorExtensionDto", ext);
    }

    // ---- booking and orders ----

    private Object saveQuestionInfo(Req r) {
        String desc = r.b("questionDesc") == null ? "" : r.b("questionDesc").trim();
        if (desc.length() < 5) {
            throw fail("问题描述不能少于5个字");
        }
        try {
            JsonParser.parseString(r.b("tagInfo")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw fail("请选择问题标签");
        }
        Store.QuestionInfo q = new Store.QuestionInfo();
        q.userId = r.user.id;
        q.id = store.newId();
        q.questionDesc = desc;
        q.tagInfo = r.b("tagInfo");
        q.imgs = r.b("imgs") == null ? "" : r.b("imgs");
        store.data.questionInfos.add(q);
        return infoView(q);
    }

    private static Map<String, Object> infoView(Store.QuestionInfo q) {
        return map("id", q.id, "questionDesc", q.questionDesc, "tagInfo", q.tagInfo, "imgs", q.imgs);
    }

    private Object bookOrder(Req r) {
        Store.Doctor d = store.doctor(r.b("professorId"));
        if (d == null) {
            throw fail("专家不存在");
        }
        Store.Baby baby;
        try {
            baby = store.baby(r.user.id, Long.parseLong(String.valueOf(r.b("babyArchivesId"))));
        } catch (NumberFormatException e) {
            baby = null;
        }
        if (baby == null) {
            throw fail("请选择宝宝档案");
        }
        Store.Address address = store.address(r.user.id, String.valueOf(r.b("userAddressId")));
        if (address == null) {
            throw fail("请选择服务地址");
        }
        Store.QuestionInfo info = store.questionInfo(r.user.id, String.valueOf(r.b("questionInfoId")));
        if (info == null) {
            throw fail("请填写信息描述");
        }
        if (empty(r.b("bookingDate")) || empty(r.b("bookingTimeId"))) {
            throw fail("请选择预约时间");
        }
        for (Store.Order o : store.data.orders) {
            boolean live = o.status == 1 || o.status == 2 || o.status == 4;
            if (live && d.id.equals(o.professorId) && r.b("bookingDate").equals(o.bookingDate)
                    && r.b("bookingTimeId").equals(o.bookingTimeId)) {
                throw fail("该时段已被预约，请选择其他时间");
            }
        }
        Store.Order o = new Store.Order();
        o.orderNo = store.newOrderNo();
        o.userId = r.user.id;
        o.professorId = d.id;
        o.source = 1;
        o.status = 1;
        o.amount = String.format("%.2f", d.price);
        o.orderTime = Store.format(Store.DATE_TIME, System.currentTimeMillis());
        o.invalidTime = Store.deadline(o);
        o.bookingDate = r.b("bookingDate");
        o.bookingTimeId = r.b("bookingTimeId");
        o.bookingTimeDesc = r.b("bookingTimeDesc");
        o.babyId = baby.id;
        o.addressId = address.id;
        o.questionInfoId = info.id;
        o.baby = gson.fromJson(gson.toJson(baby), Store.Baby.class);
        o.address = gson.fromJson(gson.toJson(address), Store.Address.class);
        o.info = gson.fromJson(gson.toJson(info), Store.QuestionInfo.class);
        store.data.orders.add(o);
        notice(o.userId, "您已预约" + d.realName + "的上门服务，请在30分钟内完成支付", "order", o.orderNo, null);
        return map("orderNo", o.orderNo, "amount", o.amount);
    }

    private Store.Order myOrder(Req r, String orderNo) {
        Store.Order o = store.order(r.user.id, String.valueOf(orderNo));
        if (o == null) {
            throw fail("订单不存在");
        }
        return o;
    }

    /** Unpaid orders past the pay deadline, and paid ones past the acceptance deadline, are cancelled. */
    private void expireOrders() {
        long now = System.currentTimeMillis();
        for (Store.Order o : store.data.orders) {
            if ((o.status == 1 || o.status == 2) && Store.parse(o.invalidTime) < now) {
                o.status = 13;
            }
        }
    }

    private Object cancelOrder(Req r) {
        Store.Order o = myOrder(r, r.q("orderNo"));
        if (o.status != 1 && o.status != 2) {
            throw fail("当前订单状态不可取消，请联系客服");
        }
        o.status = 13;
        notice(o.userId, o.paid ? "您的订单已取消，款项将原路退回" : "您的订单已取消", "order", o.orderNo, null);
        return null;
    }

    /** The pay parameters of the chosen way (1 WeChat, 2 Alipay); the order stays unpaid. */
    private Object pay(Req r) {
        Store.Order o = myOrder(r, r.q("orderNo"));
        if (o.status != 1) {
            throw fail("订单状态已变化，无需支付");
        }
        long now = System.currentTimeMillis();
        int payType = r.qInt("payType", 0);
        if (payType == 1) {
            Map<String, Object> m = new TreeMap<>();
            m.put("appid", "wx8888888888888888");
            m.put("partnerid", "1900000109");
            m.put("prepayid", "wx" + Store.format("yyyyMMddHHmmss", now) + randomHex(10));
            m.put("package", "Sign=WXPay");
            m.put("noncestr", randomHex(32));
            m.put("timestamp", String.valueOf(now / 1000));
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, Object> e : m.entrySet()) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
            // The sign follows WeChat Pay's scheme (sorted key=value& pairs, then key=, MD5,
            // upper-case hex). However, it is keyed with the order number where WeChat Pay uses
            // the merchant's API key. The prepayid is also made up here rather than obtained from
            // WeChat's unified order.
            m.put("sign", hex(digest("MD5", (text + "key=" + o.orderNo).getBytes(StandardCharsets.UTF_8))).toUpperCase());
            return m;
        }
        if (payType == 2) {
            JsonObject biz = new JsonObject();
            biz.addProperty("out_trade_no", o.orderNo);
            biz.addProperty("total_amount", o.amount);
            biz.addProperty("subject", "上门服务-" + store.doctor(o.professorId).realName);
            biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
            Map<String, String> m = new TreeMap<>();
            m.put("app_id", "2021000000000000");
            m.put("biz_content", biz.toString());
            m.put("charset", "utf-8");
            m.put("format", "JSON");
            m.put("method", "alipay.trade.app.pay");
            m.put("sign_type", "RSA2");
            m.put("timestamp", Store.format(Store.DATE_TIME, now));
            m.put("version", "1.0");
            StringBuilder text = new StringBuilder();
            for (Map.Entry<String, String> e : m.entrySet()) {
                text.append(text.length() == 0 ? "" : "&").append(e.getKey()).append('=')
                        .append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
            }
            // The sign_type says RSA2, yet the sign is only a Base64 SHA-256 digest of the string.
            // Alipay expects a SHA256withRSA signature made with the merchant's private key.
            String sign = Base64.getEncoder().encodeToString(digest("SHA-256", text.toString().getBytes(StandardCharsets.UTF_8)));
            return text + "&sign=" + URLEncoder.encode(sign, StandardCharsets.UTF_8);
        }
        throw fail("不支持的支付方式");
    }

    private Object payStatus(Req r) {
        Store.Order o = myOrder(r, r.pathParam);
        return map("orderNo", o.orderNo, "payStatus", o.paid ? 1 : 0, "status", o.status);
    }

    /** Tab filter: 1 unpaid, 2 paid (waiting or accepted), 3 finished (reviewed or not), 4 cancelled. */
    private Object orderPage(Req r) {
        int tab = r.bInt("status", 0);
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : newestFirst(store.ofUser(store.data.orders, r.user.id))) {
            boolean in = tab == 0 || (tab == 1 && o.status == 1) || (tab == 2 && (o.status == 2 || o.status == 4))
                    || (tab == 3 && (o.status == 12 || o.status == 14)) || (tab == 4 && o.status == 13);
            if (in) list.add(o);
        }
        List<Object> rows = new ArrayList<>();
        for (Store.Order o : page(list, r)) rows.add(orderView(o));
        return rows;
    }

    /** Newest first; of the same second, the later added first. */
    private static List<Store.Order> newestFirst(List<Store.Order> orders) {
        Collections.reverse(orders);
        orders.sort(Comparator.comparing((Store.Order o) -> o.orderTime).reversed());
        return orders;
    }

    private Map<String, Object> orderView(Store.Order o) {
        Store.Doctor d = store.doctor(o.professorId);
        Map<String, Object> m = map("orderNo", o.orderNo, "status", o.status,
                "statusName", ORDER_STATUS.get(o.status), "source", o.source, "amount", o.amount,
                "orderTime", o.orderTime, "invalidTime", o.invalidTime, "bookingTimeDesc", o.bookingTimeDesc,
                "professorRoleDesc", d.roleDesc, "userDetailsDto", userDetails(d));
        if (o.baby != null) {
            m.put("babyArchivesDto", babyView(o.baby));
        }
        if (o.info != null) {
            m.put("questionInfoDto", infoView(o.info));
        }
        if (o.address != null) {
            String complete = nz(o.address.cityName) + nz(o.address.areaName) + nz(o.address.address);
            m.put("userAddressInfoDto", map("completeAddress", complete, "addressExpand", o.address.addressExpand,
                    "contact", o.address.contact, "phone", o.address.phone));
        }
        if (o.pkg != null) {
            m.put("professionWorkDetailDto", map("desc", o.pkg.desc, "tagList", store.tagNames(o.pkg.tagIds),
                    "imgList", o.pkg.imgs, "count", o.pkg.count, "programmeDto", programmeView(o.pkg.programmeId)));
        }
        return m;
    }

    private int countUnpaid(Store.User u) {
        int n = 0;
        for (Store.Order o : store.ofUser(store.data.orders, u.id)) n += o.status == 1 ? 1 : 0;
        return n;
    }

    private Object myComment(Req r) {
        Store.Order o = myOrder(r, r.q("orderNo"));
        if (o.comment == null) {
            throw fail("该订单暂无评价");
        }
        return map("orderNo", o.orderNo, "scope", o.comment.scope, "content", o.comment.content,
                "imgs", o.comment.imgs, "createTime", o.comment.createTime);
    }

    private Object saveComment(Req r) {
        Store.Order o = myOrder(r, r.b("orderNo"));
        if (o.comment != null) {
            throw fail("该订单已评价");
        }
        if (o.status != 12) {
            throw fail("订单未完成，暂不能评价");
        }
        int scope = r.bInt("scope", 0);
        if (scope < 1 || scope > 5) {
            throw fail("请选择评分");
        }
        String content = r.b("content") == null ? "" : r.b("content").trim();
        if (scope < 3 && content.isEmpty()) {
            throw fail("请填写评价内容");
        }
        Store.Comment c = new Store.Comment();
        c.scope = scope;
        c.content = content;
        c.imgs = r.b("imgs") == null ? "" : r.b("imgs");
        c.createTime = Store.format(Store.DATE_TIME, System.currentTimeMillis());
        o.comment = c;
        o.status = 14;
        Store.Doctor d = store.doctor(o.professorId);
        d.comments++;
        d.goodComments += scope >= 4 ? 1 : 0;
        return null;
    }

    // ---- notifications ----

    private Store.Notice notice(String userId, String content, String type, String orderNo, String serviceId) {
        Store.Notice n = new Store.Notice();
        n.id = store.newId();
        n.userId = userId;
        n.content = content;
        n.notifyType = type;
        n.orderNo = orderNo;
        n.serviceId = serviceId;
        n.time = Store.format(Store.DATE_TIME, System.currentTimeMillis());
        n.isNew = 1;
        store.data.notices.add(n);
        return n;
    }

    private List<Store.Notice> myNotices(Store.User u) {
        List<Store.Notice> list = store.ofUser(store.data.notices, u.id);
        Collections.reverse(list);
        list.sort(Comparator.comparing((Store.Notice n) -> n.time).reversed());
        return list;
    }

    private Object notifyInfo(Req r) {
        List<Store.Notice> list = myNotices(r.user);
        int unread = 0;
        for (Store.Notice n : list) unread += n.isNew;
        return map("count", unread, "latestMsgDesc", list.isEmpty() ? "" : list.get(0).content,
                "date", list.isEmpty() ? "" : list.get(0).time);
    }

    private Object notifyPage(Req r) {
        List<Object> rows = new ArrayList<>();
        for (Store.Notice n : page(myNotices(r.user), r)) {
            Store.Order o = n.orderNo == null ? null : store.order(n.orderNo);
            Store.Work w = n.serviceId == null ? null : store.work(n.userId, n.serviceId);
            String doctorId = o != null ? o.professorId : w != null ? w.professorId : null;
            rows.add(map("id", n.id, "content", n.content, "isNew", n.isNew, "time", n.time,
                    "notifyType", n.notifyType, "orderAmount", o == null ? null : o.amount, "orderNo", n.orderNo,
                    "serviceId", n.serviceId,
                    "userDetailsDto", doctorId == null ? null : userDetails(store.doctor(doctorId))));
        }
        return rows;
    }

    private Object clearNotice(Req r) {
        for (Store.Notice n : store.ofUser(store.data.notices, r.user.id)) {
            if (n.id.equals(r.q("id"))) {
                n.isNew = 0;
                return null;
            }
        }
        throw fail("消息不存在");
    }

    // ---- baby archives ----

    private List<Object> babies(Store.User u) {
        List<Object> rows = new ArrayList<>();
        for (Store.Baby b : store.ofUser(store.data.babies, u.id)) rows.add(babyView(b));
        return rows;
    }

    private static Map<String, Object> babyView(Store.Baby b) {
        return map("id", b.id, "name", b.name, "sex", b.sex, "height", b.height, "weight", b.weight,
                "birthday", b.birthday);
    }

    private Object saveBaby(Req r) {
        String name = r.b("name") == null ? "" : r.b("name").trim();
        if (name.isEmpty()) {
            throw fail("请输入宝宝姓名");
        }
        if (empty(r.b("birthday")) || !r.b("birthday").matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw fail("请选择宝宝生日");
        }
        Store.Baby b;
        if (r.has("id")) {
            b = store.baby(r.user.id, (long) Double.parseDouble(r.b("id")));
            if (b == null) {
                throw fail("宝宝档案不存在");
            }
        } else {
            if (store.ofUser(store.data.babies, r.user.id).size() >= 5) {
                throw fail("最多只能添加5个宝宝档案");
            }
            b = new Store.Baby();
            b.userId = r.user.id;
            b.id = Long.parseLong(store.newId());
            store.data.babies.add(b);
        }
        b.name = name;
        b.sex = r.bInt("sex", 1) == 0 ? 0 : 1;
        b.height = r.b("height");
        b.weight = r.b("weight");
        b.birthday = r.b("birthday");
        return null;
    }

    private Object deleteBabies(Req r) {
        List<String> ids = idList(r.q("ids"));
        if (!store.data.babies.removeIf(b -> b.userId.equals(r.user.id) && ids.contains(String.valueOf(b.id)))) {
            throw fail("宝宝档案不存在");
        }
        return null;
    }

    // ---- addresses ----

    private List<Object> addresses(Store.User u) {
        List<Object> rows = new ArrayList<>();
        for (Store.Address a : store.ofUser(store.data.addresses, u.id)) {
            JsonObject m = gson.toJsonTree(a).getAsJsonObject();
            m.remove("userId");
            rows.add(m);
        }
        return rows;
    }

    private Object saveAddress(Req r) {
        Store.Address in = gson.fromJson(r.body, Store.Address.class);
        if (empty(in.contact) || empty(in.phone) || empty(in.address)) {
            throw fail("请完善联系人、电话和地址");
        }
        Store.Address a;
        if (!empty(in.id)) {
            a = store.address(r.user.id, in.id);
            if (a == null) {
                throw fail("地址不存在");
            }
            int index = store.data.addresses.indexOf(a);
            store.data.addresses.set(index, in);
        } else {
            in.id = store.newId();
            store.data.addresses.add(in);
        }
        in.userId = r.user.id;
        return null;
    }

    private Object deleteAddresses(Req r) {
        List<String> ids = idList(r.q("ids"));
        if (!store.data.addresses.removeIf(a -> a.userId.equals(r.user.id) && ids.contains(a.id))) {
            throw fail("地址不存在");
        }
        return null;
    }

    // ---- follows ----

    private Object toggleFollow(Req r) {
        Store.Doctor d = store.doctor(r.b("targetId"));
        if (d == null) {
            throw fail("专家不存在");
        }
        Store.Follow f = store.follow(r.user.id, d.id);
        if (f != null) {
            store.data.follows.remove(f);
        } else {
            f = new Store.Follow();
            f.userId = r.user.id;
            f.doctorId = d.id;
            f.time = Store.format(Store.DATE_TIME, System.currentTimeMillis());
            store.data.follows.add(f);
        }
        return map("targetId", d.id, "status", store.follow(r.user.id, d.id) != null ? 1 : 0);
    }

    private Object myFollows(Req r) {
        List<Store.Follow> list = store.ofUser(store.data.follows, r.user.id);
        Collections.reverse(list);
        list.sort(Comparator.comparing((Store.Follow f) -> f.time).reversed());
        List<Object> rows = new ArrayList<>();
        for (Store.Follow f : page(list, r.qInt("pageIndex", 1), r.qInt("pageSize", 20))) {
            Store.Doctor d = store.doctor(f.doctorId);
            Map<String, Object> p = map("picUrl", d.picUrl, "realName", d.realName, "roleDesc", d.roleDesc,
                    "personalIntroduction", d.personalIntroduction, "platformAuthStatus", d.platformAuthStatus);
            rows.add(map("targetId", d.id, "status", 1, "professor", p));
        }
        return rows;
    }

    // ---- small helpers ----

    /** A JSON object of the given keys and values, in order. */
    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    /** The body's page (pageIndex from 1, pageSize 10 by default) of the list. */
    private static <T> List<T> page(List<T> list, Req r) {
        return page(list, r.bInt("pageIndex", 1), r.bInt("pageSize", 10));
    }

    private static <T> List<T> page(List<T> list, int pageIndex, int pageSize) {
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        if (pageSize <= 0 || from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    private static List<String> idList(String ids) {
        List<String> out = new ArrayList<>();
        for (String id : (ids == null ? "" : ids).split(",")) {
            if (!id.trim().isEmpty()) out.add(id.trim());
        }
        return out;
    }

    private static String checkPhone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        return phone;
    }

    private static ApiError fail(String msg) {
        return new ApiError(500, msg);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private String randomHex(int length) {
        byte[] bytes = new byte[(length + 1) / 2];
        random.nextBytes(bytes);
        return hex(bytes).substring(0, length);
    }

    private static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
