package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import stubserver.Store.Product;
import stubserver.Store.User;

/** Profile, addresses, address recognition, balance and bills, top-up orders, headlines, browsing records. */
public final class AccountApi {
    /** Each user's addresses, oldest first. */
    public static Map<User, List<Map<String, String>>> addresses;
    /** Each user's bill rows, latest first (seed "bills" by email). */
    public static Map<User, List<Map<String, Object>>> bills;
    /** Top-up orders waiting for a payment that the payment service never confirms here. */
    public static Map<String, Map<String, Object>> topUps;
    private static int nextId;
    private static final Pattern TEL = Pattern.compile("\\+?\\d[\\d-]{6,}"), ZIP = Pattern.compile("\\d{5,6}"),
            CARD = Pattern.compile("\\d{17}[\\dXx]|\\d{15}");
    private static final String[] FIELDS = {"name", "tel", "province", "city", "addr1", "zipcode", "idcardno", "memo", "email", "qq", "msn"};

    public static void register(Server s) {
        addresses = new HashMap<>();
        OrderApi.addresses = (u, id) -> {
            Map<String, String> a = find(u, id);
            return a == null ? null : Map.of("name", a.get("name"), "tel", a.get("tel"), "address",
                    String.join(" ", a.get("country"), a.get("province"), a.get("city"), a.get("addr1")));
        };
        bills = new HashMap<>();
        topUps = new LinkedHashMap<>();
        nextId = 1;
        JsonObject seeded = Store.seed.getAsJsonObject("bills");
        for (String email : seeded.keySet()) {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (JsonElement e : seeded.getAsJsonArray(email)) {
                rows.add(0, Server.GSON.fromJson(e, Map.class));
            }
            bills.put(Store.userByEmail(email), rows);
        }
        s.on("/core/api/User/userInfo", r -> withUser(r, AccountApi::userInfo));
        s.on("/core/api/User/updateInfo", r -> withUser(r, u -> updateInfo(r, u)));
        s.on("/core/api/Address/add", r -> withUser(r, u -> save(r, u, null, true)));
        s.on("/core/api/Address/edit", r -> withUser(r, u -> save(r, u, r.p("id"), true)));
        s.on("/core/api/Address/addEnglish", r -> withUser(r, u -> save(r, u, null, false)));
        s.on("/core/api/Address/editEnglish", r -> withUser(r, u -> save(r, u, r.p("id"), false)));
        s.on("/core/api/Address/delete", r -> withUser(r, u -> delete(r, u)));
        s.on("/core/api/Address/aList/*", r -> withUser(r, u -> addressList(r, u)));
        s.on("/api/userApi/partition_address", AccountApi::partition);
        s.on("/core/api/Bill/alist/*", r -> withUser(r, u -> billList(r, u)));
        s.on("/core/api/Bill/alipayPaymoney", r -> withUser(r, u -> topUp(r, u)));
        s.on("/core/api/Blog/journalismList/*", AccountApi::headlines);
        s.on("/blog/*", AccountApi::article);
        s.on("/core/api/User/browseGoodsList", r -> withUser(r, AccountApi::records));
    }

    interface UserHandler {
        Object handle(User u) throws Exception;
    }

    private static Object withUser(Server.Request r, UserHandler h) throws Exception {
        User u = Store.userOf(r);
        return u == null ? Server.fail(401, "请先登录") : h.handle(u);
    }

    static String money(BigDecimal m) {
        return m.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static Object userInfo(User u) {
        return Server.ok("", Server.map("chinesename", u.chinesename, "cmobile", u.tel, "cemail", u.email,
                "money", money(u.money), "profile_photo", u.profile_photo));
    }

    /** Changes the one field sent: nickname, email (also the login name), phone, password (both entries) or avatar. */
    private static Object updateInfo(Server.Request r, User u) {
        if (r.has("password1") || r.has("password2")) {
            if (r.p("password1").isEmpty()) {
                return Server.fail(400, "密码不能为空");
            }
            if (!r.p("password1").equals(r.p("password2"))) {
                return Server.fail(400, "两次密码不一致");
            }
            u.password = r.p("password1");
        } else if (r.has("cemail")) {
            String email = r.p("cemail").trim();
            User other = email.isEmpty() ? null : Store.userByEmail(email);
            if (email.isEmpty() || !email.contains("@")) {
                return Server.fail(400, "邮箱格式不正确");
            }
            if (other != null && other != u) {
                return Server.fail(400, "该邮箱已注册");
            }
            u.email = email;
        } else if (r.has("chinesename")) {
            u.chinesename = r.p("chinesename");
        } else if (r.has("cmobile")) {
            u.tel = r.p("cmobile");
        } else if (r.has("profile_photo")) {
            u.profile_photo = r.p("profile_photo");
        } else {
            return Server.fail(400, "没有要修改的内容");
        }
        return Server.ok("修改成功", null);
    }

    /** A seed country by its English or Chinese name, or null. */
    static JsonObject country(String name) {
        for (JsonElement e : Store.seed.getAsJsonArray("countries")) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("name_english").getAsString().equalsIgnoreCase(name.trim()) || c.get("name_chinese").getAsString().equals(name.trim())) {
                return c;
            }
        }
        return null;
    }

    private static Map<String, String> find(User u, String id) {
        for (Map<String, String> a : addresses.computeIfAbsent(u, k -> new ArrayList<>())) {
            if (a.get("id").equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** Adds (id null) or edits a Chinese-form (ID card fields) or English-form (email, qq, msn, customer id) address. */
    private static Object save(Server.Request r, User u, String id, boolean chinese) {
        Map<String, String> a = id == null ? new LinkedHashMap<>() : find(u, id);
        if (a == null) {
            return Server.fail(404, "地址不存在");
        }
        JsonObject c = country(r.p("country"));
        if (c == null || !c.get("name_english").getAsString().equalsIgnoreCase(r.p("country").trim())) { // sent by its English name
            return Server.fail(400, "请选择国家");
        }
        for (String k : new String[] {"name", "tel", "province", "city", "addr1"}) {
            if (r.p(k).trim().isEmpty()) {
                return Server.fail(400, "请填写完整的地址");
            }
        }
        if (!chinese && r.p("email").trim().isEmpty()) {
            return Server.fail(400, "邮箱不能为空");
        }
        for (String k : FIELDS) {
            a.put(k, r.p(k));
        }
        a.put("country", c.get("name_chinese").getAsString());
        a.put("country_sh", c.get("name_english").getAsString());
        if (chinese) {
            a.put("idcardphoto", r.p("uploadfile1"));
            a.put("idcardphoto2", r.p("uploadfile2"));
        } else {
            a.put("parid", r.p("ccode"));
        }
        for (String k : new String[] {"idcardphoto", "idcardphoto2", "parid"}) {
            a.putIfAbsent(k, "");
        }
        if (id == null) {
            a.put("id", String.valueOf(nextId++));
            addresses.computeIfAbsent(u, k -> new ArrayList<>()).add(a);
            return Server.ok("添加成功", null);
        }
        return Server.ok("修改成功", null);
    }

    private static Object delete(Server.Request r, User u) {
        Map<String, String> a = find(u, r.p("id"));
        if (a == null) {
            return Server.fail(404, "地址不存在");
        }
        addresses.get(u).remove(a);
        return Server.ok("删除成功", null);
    }

    /** The user's addresses holding the search text in any shown field, latest first, a page at a time. */
    private static Object addressList(Server.Request r, User u) {
        String q = r.p("search").trim().toLowerCase();
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> a : addresses.computeIfAbsent(u, k -> new ArrayList<>())) {
            String text = String.join(" ", a.get("name"), a.get("tel"), a.get("country"), a.get("country_sh"),
                    a.get("province"), a.get("city"), a.get("addr1")).toLowerCase();
            if (text.contains(q)) {
                out.add(0, a);
            }
        }
        return Server.ok("", Server.page(r.page(), "list", out));
    }

    /**
     * Splits free text at '*' or spaces: the phone, ID card number, postcode and a known country are told by
     * their form; the rest in order are name, province, city and the street address.
     */
    private static Object partition(Server.Request r) {
        Map<String, Object> d = Server.map("name", "", "postcode", "", "tel", "", "country", "", "province", "",
                "city", "", "district", "", "area", "", "address", "", "cardno", "");
        List<String> rest = new ArrayList<>();
        for (String part : r.p("address").trim().split("[*\\s]+")) {
            JsonObject c = part.isEmpty() ? null : country(part);
            if (part.isEmpty()) {
                continue;
            } else if (CARD.matcher(part).matches()) {
                d.put("cardno", part);
            } else if (ZIP.matcher(part).matches()) {
                d.put("postcode", part);
            } else if (TEL.matcher(part).matches()) {
                d.put("tel", part);
            } else if (c != null) {
                d.put("country", c.get("name_chinese").getAsString());
            } else {
                rest.add(part);
            }
        }
        if (rest.size() < 4 || d.get("tel").equals("")) {
            return Server.fail(400, "无法识别该地址，请按 姓名*电话*省份*城市*详细地址 填写");
        }
        d.put("name", rest.get(0));
        d.put("province", rest.get(1));
        d.put("city", rest.get(2));
        d.put("address", String.join(" ", rest.subList(3, rest.size())));
        return Server.ok("识别成功", d);
    }

    private static Object billList(Server.Request r, User u) {
        List<Map<String, Object>> all = bills.computeIfAbsent(u, k -> new ArrayList<>());
        Map<String, Object> data = Server.page(r.page(), "list", all);
        data.put("page", Server.map("per_page", Server.PAGE_SIZE, "cur_page", r.page(), "count", all.size(),
                "per_count", (all.size() + Server.PAGE_SIZE - 1) / Server.PAGE_SIZE));
        data.put("filelist", new ArrayList<>());
        return Server.ok("", data);
    }

    /** Records a top-up order and answers the order string for the payment service; the balance moves only once paid. */
    private static Object topUp(Server.Request r, User u) {
        BigDecimal amount;
        try {
            amount = new BigDecimal(r.p("money").trim());
        } catch (NumberFormatException e) {
            return Server.fail(400, "金额不正确");
        }
        if (amount.signum() <= 0) {
            return Server.fail(400, "金额不正确");
        }
        String orderId = "TU" + System.currentTimeMillis() + (topUps.size() + 1);
        // Unlike a real Alipay app-pay order string, which is signed and carries the order fields
        // inside a biz_content JSON, this one has no sign and puts out_trade_no, total_amount and
        // subject at the top level.
        String params = "app_id=stub&method=alipay.trade.app.pay&out_trade_no=" + orderId + "&total_amount=" + money(amount)
                + "&subject=" + java.net.URLEncoder.encode("余额充值", StandardCharsets.UTF_8);
        topUps.put(orderId, Server.map("user", u.email, "money", money(amount)));
        return Server.ok("", Server.map("sdk_params", params, "partner_order_id", orderId, "full_name", u.chinesename,
                "partner_code", "stub", "partner_name", "stub", "order_id", orderId, "result_code", "SUCCESS",
                "return_code", "SUCCESS", "channel", "Alipay"));
    }

    /** Headlines, latest first; each content is the URL of its article on this server. */
    private static Object headlines(Server.Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : Store.seed.getAsJsonArray("headlines")) {
            JsonObject h = e.getAsJsonObject();
            out.add(Server.map("title", h.get("title").getAsString(), "datetime", h.get("datetime").getAsString(),
                    "content", "https://" + r.host + "/blog/" + h.get("id").getAsString()));
        }
        out.sort((a, b) -> ((String) b.get("datetime")).compareTo((String) a.get("datetime")));
        return Server.ok("", Server.page(r.page(), "list", out));
    }

    private static Object article(Server.Request r) {
        for (JsonElement e : Store.seed.getAsJsonArray("headlines")) {
            JsonObject h = e.getAsJsonObject();
            if (h.get("id").getAsString().equals(r.seg[r.seg.length - 1])) {
                String html = "<html><body><h1>" + h.get("title").getAsString() + "</h1><p>" + h.get("body").getAsString() + "</p></body></html>";
                return new Server.Raw("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            }
        }
        return null;
    }

    /** The products the user opened, latest first, each once. */
    private static Object records(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (int i = u.records.size() - 1; i >= 0; i--) {
            String id = u.records.get(i);
            for (Product p : Store.products) {
                if (p.style_id.equals(id) && !seen.contains(id)) {
                    seen.add(id);
                    out.add(Server.map("style_id", p.style_id, "img", p.pic(), "title", p.title, "price", p.price()));
                }
            }
        }
        return Server.ok("", Server.map("list", out));
    }
}
