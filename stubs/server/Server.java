import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executors;

/**
 * Stand-in back end for every host the app talks to (see README.md): one state in memory,
 * seeded from data.json, served on 127.0.0.1:80 (http) and :443 (https, certificate from target/server/keystore.p12).
 * Endpoints are /app.php?c=X&a=Y (form posts), haodanku's GET /fastbuy/..., and images under /Public, /Uploads.
 */
public class Server {
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();
    static final SecureRandom RND = new SecureRandom();
    static final String IMG = "http://www.shop.example"; // outside goods APIs answer absolute picture urls
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"), DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd"),
            MONTH = DateTimeFormatter.ofPattern("yyyy-MM");
    static Path dir, out;
    static JsonObject D;
    static final List<JsonObject> hdk = new ArrayList<>();          // haodanku goods (rows of data.json as objects)
    static final Map<String, JsonObject> tokens = new HashMap<>();   // token -> account
    static final Map<String, String> codes = new HashMap<>();        // phone -> last SMS code
    static final Map<String, Set<String>> read = new HashMap<>();    // uid -> ids of read messages
    static final Map<String, JsonArray> carts = new HashMap<>();     // token -> cart lines

    public static void main(String[] args) throws Exception {
        dir = Paths.get(System.getProperty("server.dir", "stubs/server"));
        out = Paths.get(System.getProperty("server.out", "target/server"));
        D = JsonParser.parseString(Files.readString(dir.resolve("data.json"))).getAsJsonObject();
        JsonArray f = D.getAsJsonObject("hdk").getAsJsonArray("fields");
        for (JsonElement r : D.getAsJsonObject("hdk").getAsJsonArray("rows")) {
            JsonObject o = new JsonObject();
            for (int i = 0; i < f.size(); i++) o.add(f.get(i).getAsString(), r.getAsJsonArray().get(i));
            hdk.add(o);
        }
        for (String k : new String[]{"accounts", "orders", "withdrawals"}) { // seed records are dated "days" before the start
            for (JsonElement e : D.getAsJsonArray(k)) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("days")) o.addProperty("time", LocalDateTime.now().minusDays(o.get("days").getAsInt()).format(TIME));
            }
        }
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(out.resolve("keystore.p12"))) { ks.load(in, pw); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer s : new HttpServer[]{HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0), https}) {
            s.createContext("/", Server::handle);
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
        }
        System.out.println("server listening on 127.0.0.1:80 and 127.0.0.1:443");
    }

    static void handle(HttpExchange x) {
        try {
            String path = x.getRequestURI().getPath();
            if (path.startsWith("/Public/") || path.startsWith("/Uploads/")) { file(x, path); return; }
            Map<String, String> p = form(x.getRequestURI().getRawQuery());
            p.putAll(form(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String api = p.get("c") + "&" + p.get("a");
            System.out.println(x.getRequestMethod() + " " + x.getRequestHeaders().getFirst("Host") + path
                    + (path.equals("/app.php") ? " " + api + " " + p : ""));
            JsonObject r;
            synchronized (Server.class) {
                r = path.startsWith("/fastbuy/") ? fastbuy(path) : path.equals("/app.php") ? api(api, p) : null;
            }
            if (r == null) r = res(404, "no such endpoint: " + (path.equals("/app.php") ? api : path));
            send(x, r.get("code").getAsInt() == 404 ? 404 : 200, "application/json; charset=utf-8",
                    G.toJson(r).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try { send(x, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8)); } catch (Exception ignored) { }
        }
    }

    static JsonObject api(String api, Map<String, String> p) throws Exception {
        String phone = p.getOrDefault("phone", "").trim();
        JsonObject me = tokens.get(p.getOrDefault("token", ""));
        switch (api) {
            // ---- accounts and SMS ----
            case "MobSms&mobPhoneLogin":
                return account(phone) != null ? res(103, "该手机号已注册") : res(109, "该手机号未注册");
            case "SmsAliyun&Send": {
                if (!phone.matches("1[3-9]\\d{9}")) return res(1, "手机号格式不正确");
                String code = String.valueOf(1000 + RND.nextInt(999000)); // 4 to 6 digits
                codes.put(phone, code);
                // The stub does not send a text message as a real SMS service would; it only
                // prints the code and appends it to sms.log in the output directory.
                String line = "SMS " + phone + " " + code;
                System.out.println(line);
                Files.createDirectories(out);
                Files.writeString(out.resolve("sms.log"), line + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                return res(0, "验证码已发送");
            }
            case "UserAccount&smsValidation": {
                if (!codeOk(phone, p)) return res(1, "验证码错误");
                JsonObject d = new JsonObject();
                d.addProperty("status", account(phone) == null ? "1" : "2"); // 1 new phone, 2 registered
                return data(res(0, "验证成功"), d);
            }
            case "UserAccount&register": {
                if (!codeOk(phone, p)) return res(1, "验证码错误");
                String err = pwdError(p.get("pwd1"), p.get("pwd2"));
                if (err != null) return res(1, err);
                if (account(phone) != null) return res(1, "该手机号已注册");
                JsonObject ref = referrer(p);
                if (ref != null && !ref.has("uid")) return res(1, ref.get("msg").getAsString());
                newAccount(phone, p.get("pwd1"), ref);
                codes.remove(phone);
                return res(0, "注册成功");
            }
            case "UserAccount&login": {
                JsonObject a = account(p.getOrDefault("account", "").trim());
                if (a == null || !s(a, "pwd").equals(p.get("pwd"))) return res(1, "账号或密码错误");
                return login(a, "登录成功");
            }
            case "UserAccount&loginMobPhone": {
                if (!phone.matches("1[3-9]\\d{9}")) return res(1, "手机号格式不正确");
                String err = pwdError(p.get("pwd1"), p.get("pwd2"));
                if (err != null) return res(1, err);
                JsonObject a = account(phone);
                if (a == null) {
                    JsonObject ref = referrer(p);
                    if (ref != null && !ref.has("uid")) return res(1, ref.get("msg").getAsString());
                    a = newAccount(phone, p.get("pwd1"), ref);
                } else {
                    a.addProperty("pwd", p.get("pwd1"));
                }
                return login(a, "绑定成功");
            }
            case "UserAccount&findPwdByPhone": {
                JsonObject a = account(phone);
                if (a == null) return res(1, "该手机号未注册");
                if (!codeOk(phone, p)) return res(1, "验证码错误");
                String err = pwdError(p.get("pwd"), p.get("pwd"));
                if (err != null) return res(1, err);
                a.addProperty("pwd", p.get("pwd"));
                codes.remove(phone);
                return res(0, "密码修改成功");
            }
            // ---- the user, fans, orders, income ----
            case "User&getUserMsg": {
                if (me == null) return res(1, "请先登录");
                JsonObject d = income(me, 0, 3), lv = level(me), next = lv;
                JsonArray levels = D.getAsJsonArray("levels");
                for (JsonElement e : levels) if (num(e.getAsJsonObject(), "exp") > num(lv, "exp") && next == lv) next = e.getAsJsonObject();
                d.add("uid", me.get("uid"));
                d.addProperty("nickname", name(me));
                d.addProperty("avatar", me.has("avatar") ? IMG + s(me, "avatar") : "");
                d.add("auth_code", me.get("auth_code"));
                d.add("group_id", lv.get("group_id"));
                d.add("group_name", lv.get("name"));
                d.add("rate", lv.get("rate"));
                d.addProperty("exp", exp(me));
                d.add("next_exp", next.get("exp"));
                d.add("next_name", next.get("name"));
                d.add("next_rate", next.get("rate"));
                d.addProperty("point", (int) amounts(me, 0, 0));
                d.add("levels", levels);
                return data(res(0, "ok"), d);
            }
            case "User&getTeamIncome": { // level 0: the three levels of fans together
                if (me == null) return res(1, "请先登录");
                int lv = Integer.parseInt(p.getOrDefault("level", "0"));
                return data(res(0, "ok"), income(me, lv == 0 ? 1 : lv, lv == 0 ? 3 : lv));
            }
            case "User&getFansList": { // type t1 direct fans, t2 second level, t3 third level, else all; keyword narrows by phone or name
                if (me == null) return res(1, "请先登录");
                String type = p.getOrDefault("type", ""), q = p.getOrDefault("keyword", "").trim();
                int from = "t2".equals(type) ? 2 : "t3".equals(type) ? 3 : 1, to = "t1".equals(type) ? 1 : "t2".equals(type) ? 2 : 3;
                JsonArray l = new JsonArray();
                for (JsonElement e : D.getAsJsonArray("accounts")) {
                    JsonObject a = e.getAsJsonObject(), o = new JsonObject();
                    int d = depth(me, s(a, "uid"));
                    if (d < from || d > to || !(s(a, "phone").contains(q) || name(a).contains(q))) continue;
                    o.add("uid", a.get("uid"));
                    o.addProperty("nickname", name(a));
                    o.addProperty("phone", mask(s(a, "phone")));
                    o.addProperty("avatar", a.has("avatar") ? IMG + s(a, "avatar") : "");
                    o.add("group_name", level(a).get("name"));
                    o.addProperty("level", d);
                    o.add("time", a.get("time"));
                    l.add(o);
                }
                return list(page(newest(l), p, 10));
            }
            case "Order&getOrderList": { // level 0 the user's own orders, 1-3 those of fans of that level
                if (me == null) return res(1, "请先登录");
                int lv = Integer.parseInt(p.getOrDefault("level", "0"));
                String type = p.getOrDefault("order_type", ""), se = p.getOrDefault("se", "").trim();
                JsonArray l = new JsonArray();
                for (JsonElement e : D.getAsJsonArray("orders")) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    if (depth(me, s(o, "uid")) != lv || !s(o, "order_id").contains(se)
                            || !type.isEmpty() && !PLATFORMS[Integer.parseInt(type)].equals(s(o, "platform"))) continue;
                    o.addProperty("img", IMG + s(o, "img"));
                    o.addProperty("earn", money(earn(me, o)));
                    o.addProperty("status_name", STATUS[Integer.parseInt(s(o, "status"))]);
                    o.addProperty("buyer", mask(s(account(o), "phone")));
                    o.remove("uid");
                    l.add(o);
                }
                return list(page(newest(l), p, 10));
            }
            case "UserBalanceRecord&getRecordList": { // type 1 commission earned, 2 withdrawals
                if (me == null) return res(1, "请先登录");
                JsonArray l = new JsonArray();
                if ("2".equals(p.get("type"))) {
                    for (JsonElement e : pick("withdrawals", "uid", s(me, "uid"))) {
                        JsonObject w = e.getAsJsonObject(), o = new JsonObject();
                        o.addProperty("title", "提现");
                        o.addProperty("money", "-" + money(num(w, "money")));
                        o.add("time", w.get("time"));
                        o.addProperty("status_name", "2".equals(s(w, "status")) ? "已到账" : "审核中");
                        l.add(o);
                    }
                } else {
                    for (JsonElement e : D.getAsJsonArray("orders")) {
                        JsonObject r = e.getAsJsonObject(), o = new JsonObject();
                        int d = depth(me, s(r, "uid"));
                        if (d < 0 || "3".equals(s(r, "status"))) continue;
                        o.addProperty("title", KINDS[d] + "佣金 " + s(r, "order_id"));
                        o.addProperty("money", "+" + money(earn(me, r)));
                        o.add("time", r.get("time"));
                        o.addProperty("status_name", STATUS[Integer.parseInt(s(r, "status"))]);
                        l.add(o);
                    }
                }
                return list(page(newest(l), p, 10));
            }
            // ---- home, marketing, messages ----
            case "Banner&getBannerList": {
                JsonArray l = new JsonArray();
                String agent = p.getOrDefault("agent_id", "");
                for (JsonElement e : pick("banners", "cat_id", p.get("cat_id"))) {
                    String ag = s(e.getAsJsonObject(), "agent_id");
                    if (ag.isEmpty() || agent.isEmpty() || ag.equals(agent)) l.add(e);
                }
                return list(l);
            }
            case "Marketing&getBkList":
                return list(D.getAsJsonArray("tiles"));
            case "Article&getArticleList":
                return list(pick("articles", "cat_id", p.get("cat_id")));
            case "Diy&getModuleTopList": {
                JsonObject d = new JsonObject();
                d.add("moduleList", pick("modules", "is_top", p.get("is_top")));
                return data(res(0, "ok"), d);
            }
            case "Bk&getBkList":
                return list(pick("bk", "cat_id", p.get("cat_id")));
            case "TaobaoCat&getTopCatList":
                return list(D.getAsJsonArray("cats"));
            case "User&bobao":
                return list(D.getAsJsonArray("bobao"));
            case "Tbk&getHotGoodsList": {
                List<JsonObject> hot = new ArrayList<>(hdk);
                hot.sort((a, b) -> Integer.parseInt(s(b, "itemsale")) - Integer.parseInt(s(a, "itemsale")));
                JsonArray l = new JsonArray();
                for (JsonElement e : page(G.toJsonTree(hot).getAsJsonArray(), p, 20)) {
                    JsonObject g = e.getAsJsonObject(), t = new JsonObject();
                    double end = num(g, "itemprice") - num(g, "couponmoney");
                    t.add("goods_id", g.get("itemid"));
                    t.addProperty("pict_url", IMG + s(g, "itempic"));
                    t.add("goods_name", g.get("itemtitle"));
                    t.add("title", g.get("itemtitle"));
                    t.add("zk_final_price", g.get("itemprice"));
                    t.add("coupon_amount", g.get("couponmoney"));
                    t.add("commission_rate", g.get("tkrates"));
                    t.addProperty("commission", money(end * num(g, "tkrates") / 100));
                    t.add("description", g.get("itemshorttitle"));
                    t.addProperty("user_type", "B".equals(s(g, "shoptype")) ? "1" : "0");
                    t.add("volume", g.get("itemsale"));
                    t.add("shop_name", g.get("shopname"));
                    l.add(t);
                }
                return list(l);
            }
            case "Haodanku&getGoodsList": {
                String type = p.getOrDefault("type", "1"), cid = p.getOrDefault("cid", "0");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject g : hdk) {
                    if (List.of(s(g, "types").split(" ")).contains(type) && ("0".equals(cid) || cid.equals(s(g, "cid")))) l.add(g);
                }
                return haodanku(l, p.getOrDefault("min_id", "1"), p.getOrDefault("back", "20"));
            }
            case "UserBalanceRecord&receiveBonus": {
                JsonObject r = bonus(p, me);
                if (!r.has("money")) r.addProperty("money", "0");
                return r;
            }
            case "StoreReview&isCheck": // the app sends no token: then there is no application to look at
                if (!p.containsKey("token")) return res(0, "ok");
                if (me == null) return res(1, "请先登录");
                return "pending".equals(s(me, "review")) ? res(2, D.get("review_msg").getAsString()) : res(0, "ok");
            case "MessagePush&messagePushList": {
                if (me == null) return res(1, "请先登录");
                JsonArray l = new JsonArray();
                Set<String> seen = read.getOrDefault(s(me, "uid"), new HashSet<>());
                for (JsonElement e : pick("messages", "type", p.get("type"))) {
                    JsonObject m = e.getAsJsonObject();
                    if (!"0".equals(s(m, "uid")) && !s(me, "uid").equals(s(m, "uid"))) continue;
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"id", "title", "content", "time", "cps_type", "goods_id", "user_type", "phone", "order_id"})
                        o.addProperty(k, s(m, k));
                    o.addProperty("is_read", seen.contains(s(m, "id")) ? "1" : "0");
                    l.add(o);
                }
                return list(page(l, p, 10));
            }
            case "MessagePush&clickMessage": {
                if (me == null) return res(1, "请先登录");
                if (pick("messages", "id", p.get("id")).size() == 0) return res(1, "消息不存在");
                read.computeIfAbsent(s(me, "uid"), k -> new HashSet<>()).add(p.get("id"));
                return res(0, "ok");
            }
            // ---- goods screens ----
            case "Haodanku&getGoodsDetail": { // the haodanku goods itemid, as Haodanku&getGoodsList answers it
                JsonObject g = hdkItem(p.get("itemid"));
                if (g == null) return res(1, "商品不存在");
                return data(res(0, "ok"), haodanku(List.of(g), "1", "1").getAsJsonArray("data").get(0).getAsJsonObject());
            }
            case "Vip&getGoodsDetail": { // 唯品会 goods: the haodanku goods goods_id
                JsonObject g = hdkItem(p.get("goods_id"));
                if (g == null) return res(1, "商品不存在");
                JsonObject h = haodanku(List.of(g), "1", "1").getAsJsonArray("data").get(0).getAsJsonObject(), d = new JsonObject();
                JsonArray imgs = new JsonArray();
                imgs.add(h.get("itempic"));
                d.add("goods_name", h.get("itemtitle"));
                d.add("imgs", imgs);
                d.add("store_name", h.get("shopname"));
                d.add("price", h.get("itemprice"));
                d.add("coupon_money", h.get("couponmoney"));
                d.add("end_price", h.get("itemendprice"));
                d.add("sales", h.get("itemsale"));
                d.add("description", h.get("itemshorttitle"));
                d.addProperty("url", "https://m.vip.com/product-" + s(g, "itemid") + ".html");
                return data(res(0, "ok"), d);
            }
            case "Store&getStoreMsg": { // a shop and all its mall goods
                JsonArray shop = pick("shops", "id", p.get("id")), l = new JsonArray();
                if (shop.size() == 0) return res(1, "店铺不存在");
                JsonObject d = shop.get(0).getAsJsonObject().deepCopy();
                for (JsonElement e : pick("goods", "store_id", s(d, "id"))) {
                    JsonObject g = e.getAsJsonObject(), o = new JsonObject();
                    for (String k : new String[]{"goods_id", "goods_name", "img", "price", "deduction_money", "deduction_point",
                            "give_point", "is_gift_goods", "sales_volume"}) o.add(k, g.get(k));
                    l.add(o);
                }
                d.add("list", l);
                return data(res(0, "ok"), d);
            }
            // ---- mall ----
            case "Goods&getGoodsList": {
                JsonArray l = new JsonArray();
                String q = p.getOrDefault("goods_name", "").trim();
                for (JsonElement e : D.getAsJsonArray("goods")) {
                    JsonObject g = e.getAsJsonObject();
                    if (!s(g, "goods_name").contains(q)) continue;
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"goods_id", "goods_name", "img", "price", "deduction_money", "deduction_point",
                            "give_point", "is_gift_goods", "sales_volume"}) o.add(k, g.get(k));
                    l.add(o);
                }
                return list(page(l, p, 10));
            }
            case "Store&getStoreList": {
                JsonArray l = new JsonArray();
                String q = p.getOrDefault("search", "").trim();
                for (JsonElement e : D.getAsJsonArray("shops")) {
                    JsonObject o = e.getAsJsonObject().deepCopy();
                    if (!s(o, "store_name").contains(q)) continue;
                    o.addProperty("goods_num", String.valueOf(pick("goods", "store_id", s(o, "id")).size()));
                    l.add(o);
                }
                return list(page(l, p, 10));
            }
            case "Goods&getGoodsMsg":
                return goodsMsg(p.get("goods_id"));
            case "Shopcart&add": {
                JsonArray found = pick("goods", "goods_id", p.get("goods_id"));
                if (found.size() == 0) return res(1, "商品不存在");
                JsonObject g = found.get(0).getAsJsonObject();
                String sku = "";
                if (g.has("sku_arr")) {
                    try {
                        sku = JsonParser.parseString(p.getOrDefault("goods_sku", "")).toString();
                    } catch (Exception e) {
                        sku = "";
                    }
                    boolean match = false;
                    for (JsonElement e : skulist(g)) match |= s(e.getAsJsonObject(), "sku").equals(sku);
                    if (!match) return res(1, "请选择正确的商品规格");
                }
                JsonArray cart = carts.computeIfAbsent(p.getOrDefault("token", ""), k -> new JsonArray());
                JsonObject line = null;
                for (JsonElement e : cart) {
                    JsonObject c = e.getAsJsonObject();
                    if (s(c, "goods_id").equals(s(g, "goods_id")) && s(c, "goods_sku").equals(sku)) line = c;
                }
                if (line == null) {
                    line = new JsonObject();
                    line.add("goods_id", g.get("goods_id"));
                    line.addProperty("goods_sku", sku);
                    line.addProperty("num", 0);
                    cart.add(line);
                }
                line.addProperty("num", line.get("num").getAsInt() + 1);
                JsonObject d = new JsonObject();
                d.addProperty("cart_num", cart.size());
                return data(res(0, "已加入购物车"), d);
            }
            // ---- community, mall categories ----
            case "Material&getMaterialList": {
                JsonArray l = new JsonArray();
                for (JsonElement e : D.getAsJsonArray("sucai")) l.add(sucai(e.getAsJsonObject()));
                return list(page(l, p, 10));
            }
            case "Material&share": {
                if (me == null) return res(1, "请先登录");
                JsonArray found = pick("sucai", "id", p.get("id"));
                if (found.size() == 0) return res(1, "素材不存在");
                JsonObject m = found.get(0).getAsJsonObject();
                m.addProperty("share_num", String.valueOf(Integer.parseInt(s(m, "share_num")) + 1));
                return data(res(0, "分享成功"), sucai(m));
            }
            case "GoodsCat&getCatList": {
                JsonArray l = new JsonArray();
                for (JsonElement e : D.getAsJsonArray("cats")) {
                    JsonObject c = e.getAsJsonObject(), o = new JsonObject();
                    o.add("cat_id", c.get("cat_id"));
                    o.add("cat_name", c.get("name"));
                    o.add("img", c.get("img"));
                    l.add(o);
                }
                return list(l);
            }
            default:
                return null;
        }
    }

    // ---- pieces of the endpoints ----

    /** a community post as the app lists it: its goods give the pictures and the full text (name and price each), their shop the poster. */
    static JsonObject sucai(JsonObject m) {
        JsonObject o = new JsonObject(), shop = null;
        StringBuilder title = new StringBuilder(s(m, "mob_text"));
        List<String> imgs = new ArrayList<>();
        for (String id : s(m, "goods").split(" ")) {
            JsonObject g = pick("goods", "goods_id", id).get(0).getAsJsonObject();
            title.append("\n").append(s(g, "goods_name")).append(" ¥").append(s(g, "price"));
            imgs.add(IMG + s(g, "img"));
            shop = pick("shops", "id", s(g, "store_id")).get(0).getAsJsonObject();
        }
        for (String k : new String[]{"id", "mob_text", "pubtime", "share_num"}) o.add(k, m.get(k));
        o.addProperty("title", title.toString());
        o.addProperty("mob_img", "[" + String.join(",", imgs) + "]");
        o.add("nickname", shop.get("store_name"));
        o.addProperty("avatar", IMG + s(shop, "store_img"));
        return o;
    }

    static JsonObject bonus(Map<String, String> p, JsonObject me) throws Exception {
        Map<String, String> signed = new TreeMap<>();
        for (String k : new String[]{"data_type", "version", "timestamp", "token", "type"}) signed.put(k, p.getOrDefault(k, ""));
        StringBuilder sb = new StringBuilder(D.get("secret").getAsString());
        for (Map.Entry<String, String> e : signed.entrySet()) sb.append(e.getKey()).append(e.getValue());
        sb.append(D.get("secret").getAsString());
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8)))
            hex.append(String.format("%02X", b & 0xff));
        if (!hex.toString().equals(p.get("sign"))) return res(1, "签名错误");
        if (me == null) return res(1, "请先登录");
        if (me.has("bonus")) return res(1, "您已经领取过红包了");
        String money = D.get("bonus").getAsString();
        me.addProperty("bonus", money);
        JsonObject t = new JsonObject(); // the earnings ticker shows the claim
        t.addProperty("account", mask(s(me, "phone")));
        t.addProperty("money", money);
        D.getAsJsonArray("bobao").add(t);
        JsonObject r = res(0, "领取成功");
        r.addProperty("money", money);
        return r;
    }

    static JsonObject goodsMsg(String id) {
        JsonArray found = pick("goods", "goods_id", id);
        if (found.size() == 0) return res(1, "商品不存在");
        JsonObject g = found.get(0).getAsJsonObject(), m = new JsonObject(), d = new JsonObject();
        for (String k : new String[]{"goods_id", "goods_name", "price", "old_price", "img", "store_id", "sales_volume", "is_gift_goods",
                "group_name", "custom_time", "deduction_money", "deduction_point", "give_point", "content", "postage"}) m.add(k, g.get(k));
        JsonArray shop = pick("shops", "id", s(g, "store_id"));
        if (shop.size() > 0) {
            for (String k : new String[]{"store_name", "store_img", "merchant_id"}) m.add(k, shop.get(0).getAsJsonObject().get(k));
        }
        m.addProperty("is_sku", g.has("sku_arr") ? "Y" : "N");
        m.add("sku_arr", g.has("sku_arr") ? g.get("sku_arr") : new JsonArray());
        d.add("goodsMsg", m);
        if (g.has("imgs")) {
            JsonArray imgs = new JsonArray();
            for (JsonElement e : g.getAsJsonArray("imgs")) {
                JsonObject i = new JsonObject();
                i.add("img", e);
                imgs.add(i);
            }
            d.add("imglist", imgs);
        }
        d.add("skulist", skulist(g));
        return data(res(0, "ok"), d);
    }

    /** skulist of a goods; sku = the JSON string the app builds: [{"attribute_id":1,"value":"..."}] in attribute order. */
    static JsonArray skulist(JsonObject g) {
        JsonArray l = new JsonArray();
        if (!g.has("skulist")) return l;
        JsonArray attrs = g.getAsJsonArray("sku_arr");
        for (JsonElement e : g.getAsJsonArray("skulist")) {
            JsonObject k = e.getAsJsonObject(), o = new JsonObject();
            JsonArray sku = new JsonArray();
            for (int i = 0; i < attrs.size(); i++) {
                JsonObject v = new JsonObject();
                v.addProperty("attribute_id", Integer.parseInt(s(attrs.get(i).getAsJsonObject(), "attribute_id")));
                v.add("value", k.getAsJsonArray("values").get(i));
                sku.add(v);
            }
            o.addProperty("sku", G.toJson(sku));
            for (String f : new String[]{"price", "img", "deduction_point"}) o.add(f, k.get(f));
            l.add(o);
        }
        return l;
    }

    /** the haodanku goods whose itemid is id, null when there is none. */
    static JsonObject hdkItem(String id) {
        for (JsonObject g : hdk) if (s(g, "itemid").equals(id)) return g;
        return null;
    }

    /** haodanku answers: code 1, next min_id, data = up to `back` goods from position min_id (1-based). */
    static JsonObject haodanku(List<JsonObject> goods, String minId, String back) {
        int from = Math.max(Integer.parseInt(minId), 1) - 1, n = Integer.parseInt(back);
        JsonArray l = new JsonArray();
        for (int i = from; i < Math.min(goods.size(), from + n); i++) {
            JsonObject g = goods.get(i), o = new JsonObject();
            double end = num(g, "itemprice") - num(g, "couponmoney");
            for (String k : new String[]{"itemid", "itemtitle", "itemshorttitle", "itemprice", "couponmoney", "tkrates", "itemsale", "shoptype", "shopname"})
                o.add(k, g.get(k));
            o.addProperty("itempic", IMG + s(g, "itempic"));
            o.addProperty("itemendprice", money(end));
            o.addProperty("tkmoney", money(end * num(g, "tkrates") / 100));
            l.add(o);
        }
        JsonObject r = res(1, "SUCCESS");
        r.addProperty("min_id", from + 1 + l.size());
        r.add("data", l);
        return r;
    }

    /** GET /fastbuy/apikey/{key}/hour_type/{n}/min_id/{m}: the goods of that hour slot. */
    static JsonObject fastbuy(String path) {
        String[] seg = path.split("/");
        Map<String, String> q = new HashMap<>();
        for (int i = 2; i + 1 < seg.length; i += 2) q.put(seg[i], seg[i + 1]);
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject g : hdk) if (s(g, "hour").equals(q.get("hour_type"))) l.add(g);
        return haodanku(l, q.getOrDefault("min_id", "1"), "100");
    }

    static JsonObject login(JsonObject a, String msg) {
        String token = String.format("%016x%016x", RND.nextLong(), RND.nextLong());
        tokens.put(token, a);
        JsonObject r = res(0, msg);
        r.add("uid", a.get("uid"));
        r.add("group_id", level(a).get("group_id"));
        r.addProperty("token", token);
        return r;
    }

    static JsonObject newAccount(String phone, String pwd, JsonObject ref) {
        JsonArray all = D.getAsJsonArray("accounts");
        JsonObject a = new JsonObject();
        a.addProperty("uid", String.valueOf(all.size() + 1));
        a.addProperty("phone", phone);
        a.addProperty("pwd", pwd);
        a.addProperty("time", LocalDateTime.now().format(TIME));
        String code;
        do {
            code = Long.toString(100000000L + RND.nextInt(900000000), 36).toUpperCase().substring(0, 6);
        } while (pick("accounts", "auth_code", code).size() > 0);
        a.addProperty("auth_code", code);
        if (ref != null) a.add("referrer", ref.get("uid"));
        all.add(a);
        return a;
    }

    /** the referrer named by referrer_phone or auth_code; null when none is named; {msg} when it is unknown. */
    static JsonObject referrer(Map<String, String> p) {
        String rp = p.getOrDefault("referrer_phone", "").trim(), ac = p.getOrDefault("auth_code", "").trim();
        if (!rp.isEmpty()) return account(rp) != null ? account(rp) : res(1, "推荐人不存在");
        if (ac.isEmpty()) return null;
        JsonArray a = pick("accounts", "auth_code", ac.toUpperCase());
        return a.size() > 0 ? a.get(0).getAsJsonObject() : res(1, "邀请码不存在");
    }

    static String pwdError(String a, String b) {
        if (a == null || a.length() < 6 || a.length() > 18) return "请输入6-18位数字、字母或符号的密码";
        return a.equals(b) ? null : "两次输入的密码不一致";
    }

    static boolean codeOk(String phone, Map<String, String> p) {
        return codes.containsKey(phone) && codes.get(phone).equals(p.getOrDefault("code", "").trim());
    }

    static JsonObject account(String phone) {
        JsonArray a = pick("accounts", "phone", phone);
        return a.size() > 0 ? a.get(0).getAsJsonObject() : null;
    }

    static final String[] PLATFORMS = {"tb", "pdd", "jd", "vip"};              // order_type 0-3
    static final String[] STATUS = {"", "已付款", "已结算", "已失效"};           // order status 1-3
    static final String[] KINDS = {"自购", "直推", "间推", "间间推"};            // depth of the buyer

    /** how far below user u the account uid stands: 0 itself, 1-3 a fan of that level (by referrer links), -1 neither */
    static int depth(JsonObject u, String uid) {
        for (int d = 0; d <= 3 && !uid.isEmpty(); d++) {
            if (uid.equals(s(u, "uid"))) return d;
            JsonArray a = pick("accounts", "uid", uid);
            uid = a.size() > 0 ? s(a.get(0).getAsJsonObject(), "referrer") : "";
        }
        return -1;
    }

    /** the amounts of the valid orders of u (depth from..to) */
    static double amounts(JsonObject u, int from, int to) {
        double sum = 0;
        for (JsonElement e : D.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            int d = depth(u, s(o, "uid"));
            if (d >= from && d <= to && !"3".equals(s(o, "status"))) sum += num(o, "amount");
        }
        return sum;
    }

    /** experience: whole yuan of the valid orders of the user and of its three levels of fans */
    static int exp(JsonObject u) {
        return (int) amounts(u, 0, 3);
    }

    /** the highest level whose experience the user has reached */
    static JsonObject level(JsonObject u) {
        JsonObject l = null;
        for (JsonElement e : D.getAsJsonArray("levels")) if (exp(u) >= num(e.getAsJsonObject(), "exp")) l = e.getAsJsonObject();
        return l;
    }

    /** u's share of an order's commission: the level's rate for its own orders, team_rates for its fans' orders */
    static double earn(JsonObject u, JsonObject o) {
        int d = depth(u, s(o, "uid"));
        double pct = d == 0 ? num(level(u), "rate") : D.getAsJsonArray("team_rates").get(d - 1).getAsDouble();
        return num(o, "commission") * pct / 100;
    }

    /** u's earnings from the orders of depth from..to by period and status, the fans of those depths, and u's balance */
    static JsonObject income(JsonObject u, int from, int to) {
        LocalDateTime now = LocalDateTime.now();
        String[] periods = {now.format(DAY), now.minusDays(1).format(DAY), now.format(MONTH), now.minusMonths(1).format(MONTH), ""};
        String[] keys = {"today", "yesterday", "month", "last_month", "total"};
        double[] sum = new double[5], settled = new double[5];
        int[] num = new int[5];
        double pending = 0, balance = 0;
        int fans = 0;
        for (JsonElement e : D.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            int d = depth(u, s(o, "uid"));
            if (d < 0) continue;
            double m = earn(u, o);
            if ("2".equals(s(o, "status"))) balance += m;
            if (d < from || d > to) continue;
            if ("3".equals(s(o, "status"))) continue;
            if ("1".equals(s(o, "status"))) pending += m;
            for (int i = 0; i < 5; i++) {
                if (!s(o, "time").startsWith(periods[i])) continue;
                sum[i] += m;
                num[i]++;
                if ("2".equals(s(o, "status"))) settled[i] += m;
            }
        }
        for (JsonElement e : pick("withdrawals", "uid", s(u, "uid"))) balance -= num(e.getAsJsonObject(), "money");
        for (JsonElement e : D.getAsJsonArray("accounts")) {
            int d = depth(u, s(e.getAsJsonObject(), "uid"));
            if (d >= Math.max(from, 1) && d <= to) fans++;
        }
        JsonObject r = new JsonObject();
        for (int i = 0; i < 5; i++) {
            r.addProperty(keys[i], money(sum[i]));
            r.addProperty(keys[i] + "_num", num[i]);
            r.addProperty(keys[i] + "_settle", money(settled[i]));
        }
        r.addProperty("pending", money(pending));
        r.addProperty("fans", fans);
        r.addProperty("balance", money(balance));
        return r;
    }

    /** the items sorted by time, newest first */
    static JsonArray newest(JsonArray l) {
        List<JsonElement> sorted = new ArrayList<>(l.asList());
        sorted.sort((a, b) -> s(b.getAsJsonObject(), "time").compareTo(s(a.getAsJsonObject(), "time")));
        JsonArray r = new JsonArray();
        sorted.forEach(r::add);
        return r;
    }

    /** the account that placed an order */
    static JsonObject account(JsonObject order) {
        return pick("accounts", "uid", s(order, "uid")).get(0).getAsJsonObject();
    }

    static String name(JsonObject a) {
        return a.has("nickname") ? s(a, "nickname") : mask(s(a, "phone"));
    }

    static String mask(String phone) {
        return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    // ---- helpers ----

    /** the items of data array `key` whose `field` equals `value` (all items when value is null). */
    static JsonArray pick(String key, String field, String value) {
        JsonArray l = new JsonArray();
        for (JsonElement e : D.getAsJsonArray(key)) if (value == null || value.equals(s(e.getAsJsonObject(), field))) l.add(e);
        return l;
    }

    /** page p (from 1) of `per` items. */
    static JsonArray page(JsonArray all, Map<String, String> p, int per) {
        int n = Integer.parseInt(p.getOrDefault("per", "" + per)), from = (Integer.parseInt(p.getOrDefault("p", "1")) - 1) * n;
        JsonArray l = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(all.size(), from + n); i++) l.add(all.get(i));
        return l;
    }

    static JsonObject res(int code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject data(JsonObject r, JsonObject d) {
        r.add("data", d);
        return r;
    }

    static JsonObject list(JsonArray l) {
        JsonObject d = new JsonObject();
        d.add("list", l);
        return data(res(0, "ok"), d);
    }

    static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static double num(JsonObject o, String k) {
        return Double.parseDouble(s(o, k));
    }

    static String money(double d) {
        return String.format("%.2f", d);
    }

    static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null) return m;
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                    i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    static void file(HttpExchange x, String path) throws Exception {
        Path pub = dir.resolve("public").toAbsolutePath().normalize(), f = pub.resolve(path.substring(1)).normalize();
        if (!Files.isRegularFile(f)) f = pub.resolve(path.substring(1).replaceAll("_\\d+x\\d+\\.jpg$", "")).normalize(); // a size variant
        if (!f.startsWith(pub) || !Files.isRegularFile(f)) {
            send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String n = f.toString();
        send(x, 200, n.endsWith(".html") ? "text/html; charset=utf-8" : n.endsWith(".png") ? "image/png" : "image/jpeg", Files.readAllBytes(f));
    }

    static void send(HttpExchange x, int status, String type, byte[] body) throws Exception {
        x.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(x.getRequestMethod());
        x.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) x.getResponseBody().write(body);
        x.close();
    }
}
