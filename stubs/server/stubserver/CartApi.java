package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubserver.Store.Goods;
import stubserver.Store.Product;
import stubserver.Store.User;

/**
 * Product detail, stock, the cart kept per user, channels and pricing. Seed keys: "channels" (tun / faHuo / ziTi, each with base,
 * per_item and ex_fee) and "sea_options" (destination options of the OT channel by country).
 */
public final class CartApi {
    /** The cart of each user, in the order the rows were added. */
    static Map<User, List<Row>> carts;
    /** The stocked units (F codes) of each user, made by stored stockpile orders. */
    static Map<User, List<Tun>> stocks;
    static int seq;

    /** A variant in one warehouse with its quantity. */
    public static final class Row {
        public String id, repository;
        public Goods goods;
        public Product product;
        public int qty;
    }

    /** One stocked unit, already paid, waiting in a warehouse to be shipped or picked up. */
    public static final class Tun {
        public String new_id, repository;
        public Goods goods;
        public Product product;
    }

    /** What a set of rows and units costs through a channel. */
    static final class Quote {
        BigDecimal goods = BigDecimal.ZERO, fee = BigDecimal.ZERO, ex = BigDecimal.ZERO, ot = BigDecimal.ZERO;
        int items;

        BigDecimal total() {
            return goods.add(fee).add(ex).add(ot).setScale(2, RoundingMode.HALF_UP);
        }
    }

    public static void register(Server s) {
        carts = new HashMap<>();
        stocks = new HashMap<>();
        seq = 0;
        s.on("/core/api/Goods/goodsInfo", CartApi::goodsInfo);
        s.on("/core/api/Cart/inventorys", CartApi::inventorys);
        s.on("/core/api/Cart/addCart", CartApi::addCart);
        s.on("/core/api/Cart/cartList_v2", CartApi::cartList);
        s.on("/core/api/Cart/seachannelList", CartApi::channels);
        s.on("/core/api/Cart/compute_v2", CartApi::compute);
        s.on("/core/api/Cart/get_sea_v2", CartApi::seaOptions);
        s.on("/core/api/Cart/delete", CartApi::delete);
        s.on("/core/api/MomentsUser/moments_content", CartApi::momentsContent);
    }

    /** A style with its variants; code 500 when there is no such style. Adds it to the user's browsing records. */
    private static Object goodsInfo(Server.Request r) {
        Product p = product(r.p("style_id"));
        if (p == null) {
            return Server.fail(500, "商品已下架");
        }
        User u = Store.userOf(r);
        if (u != null) {
            u.records.remove(p.style_id);
            u.records.add(p.style_id);
        }
        BigDecimal min = null, max = null;
        List<Map<String, Object>> result = new ArrayList<>();
        for (Goods g : p.goods) {
            BigDecimal price = new BigDecimal(g.price);
            min = min == null || price.compareTo(min) < 0 ? price : min;
            max = max == null || price.compareTo(max) > 0 ? price : max;
            result.add(Server.map("goods_id", g.goods_id, "goods_code", g.goods_code, "desc", g.desc, "price", g.price,
                    "count_num", String.valueOf(g.us + g.cn + g.presell_num), "images", g.images, "goods_discount", g.goods_discount));
        }
        String range = min == null ? "" : "¥" + min.toPlainString() + (min.compareTo(max) == 0 ? "" : "-" + max.toPlainString());
        return Server.ok("", Server.map("styles", Server.map("images", p.images, "price_range", range, "chinese_desc", p.title,
                "style_explain", p.style_explain, "expiresdata_str", p.expiresdata_str), "result", result));
    }

    private static Object inventorys(Server.Request r) {
        Goods g = goods(r.p("goods_code"), null);
        if (g == null) {
            return Server.fail(400, "商品不存在");
        }
        return Server.ok("", Server.map("presell_num", g.presell_num, "warehouse", Server.map("us", g.us, "cn", g.cn)));
    }

    /** Adds qty of a variant to one warehouse row of the cart, within that warehouse's stock (US also sells pre-sale). */
    private static Object addCart(Server.Request r) {
        User u = Store.userOf(r);
        if (u == null) {
            return Server.fail(401, "请先登录");
        }
        Goods g = goods(null, r.p("goods_id"));
        String repo = r.p("repository");
        int qty = r.p("qty").matches("\\d{1,6}") ? Integer.parseInt(r.p("qty")) : 0;
        if (g == null || qty < 1 || !(repo.equals("us") || repo.equals("cn"))) {
            return Server.fail(400, "参数错误");
        }
        int have = 0;
        for (Row x : cart(u)) {
            have += x.goods == g && x.repository.equals(repo) ? x.qty : 0;
        }
        if (have + qty > (repo.equals("us") ? g.us + g.presell_num : g.cn)) {
            return Server.fail(400, "库存不足");
        }
        add(u, g, repo, qty);
        return Server.ok("添加成功", null);
    }

    /** Adds qty of a variant to the user's row of it in that warehouse, a new row if there is none. */
    public static Row add(User u, Goods g, String repository, int qty) {
        for (Row x : cart(u)) {
            if (x.goods == g && x.repository.equals(repository)) {
                x.qty += qty;
                return x;
            }
        }
        Row row = new Row();
        row.id = String.valueOf(++seq);
        row.goods = g;
        row.product = productOf(g);
        row.repository = repository;
        row.qty = qty;
        cart(u).add(row);
        return row;
    }

    /** The cart rows and stocked units, of one warehouse when repository is given. */
    private static Object cartList(Server.Request r) {
        User u = Store.userOf(r);
        if (u == null) {
            return Server.fail(401, "请先登录");
        }
        String repo = r.p("repository");
        List<Map<String, Object>> result = new ArrayList<>(), tun = new ArrayList<>();
        for (Row x : cart(u)) {
            if (repo.isEmpty() || repo.equals(x.repository)) {
                result.add(Server.map("id", x.id, "goods_id", x.goods.goods_id, "goods_code", x.goods.goods_code,
                        "style_id", x.product.style_id, "desc", x.product.title + " " + x.goods.desc, "price", new BigDecimal(x.goods.price),
                        "pic", pic(x.goods, x.product), "qty", String.valueOf(x.qty), "repository", x.repository,
                        "repository_name", warehouse(x.repository)));
            }
        }
        for (Tun t : stock(u)) {
            if (repo.isEmpty() || repo.equals(t.repository)) {
                tun.add(Server.map("new_id", t.new_id, "img", pic(t.goods, t.product), "cdesc", t.product.title + " " + t.goods.desc,
                        "price", new BigDecimal(t.goods.price), "repository", t.repository, "repository_name", warehouse(t.repository)));
            }
        }
        return Server.ok("", Server.map("result", result, "result_tun", tun));
    }

    private static Object channels(Server.Request r) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> group : Store.seed.getAsJsonObject("channels").entrySet()) {
            JsonArray list = new JsonArray();
            for (JsonElement c : group.getValue().getAsJsonArray()) {
                JsonObject o = new JsonObject();
                o.add("key", c.getAsJsonObject().get("key"));
                o.add("name", c.getAsJsonObject().get("name"));
                list.add(o);
            }
            out.add(group.getKey(), list);
        }
        return Server.ok("", out);
    }

    /** Prices the checked cart rows (by row id) and stocked units (by new_id) through a channel. */
    private static Object compute(Server.Request r) {
        User u = Store.userOf(r);
        if (u == null) {
            return Server.fail(401, "请先登录");
        }
        List<Row> rows = new ArrayList<>();
        for (String id : ids(r.p("goods_id"))) {
            Row x = null;
            for (Row y : cart(u)) {
                x = y.id.equals(id) ? y : x;
            }
            if (x == null) {
                return Server.fail(400, "购物车中没有该商品");
            }
            rows.add(x);
        }
        List<Tun> tuns = tuns(u, r.p("new_id"));
        if (tuns == null) {
            return Server.fail(400, "囤货商品不存在");
        }
        for (Row x : rows) {
            if (!x.repository.equals(r.p("repository"))) {
                return Server.fail(400, "请选择同一仓库");
            }
        }
        Quote q = quote(rows, tuns, r.p("seachannel"), r.p("exFeeInfo"), r.p("seachannel_ot"));
        if (q == null) {
            return Server.fail(400, "请先选择渠道");
        }
        return Server.ok("", Server.map("total", q.goods, "diff_run_fee", q.fee.add(q.ot), "orde_exFee", q.ex,
                "insurance", BigDecimal.ZERO, "tax_fee", BigDecimal.ZERO, "service_fee", BigDecimal.ZERO, "order_total", q.total()));
    }

    /** Destination options of the OT channel for a country, each with its fee for the given goods. */
    private static Object seaOptions(Server.Request r) {
        User u = Store.userOf(r);
        JsonElement options = Store.seed.getAsJsonObject("sea_options").get(r.p("country"));
        if (u == null || options == null) {
            return Server.fail(400, u == null ? "请先登录" : "该国家暂无可选渠道");
        }
        int items = 0;
        for (String id : ids(r.p("goods_id"))) {
            for (Row x : cart(u)) {
                items += x.id.equals(id) ? x.qty : 0;
            }
            for (Tun t : stock(u)) {
                items += t.new_id.equals(id) ? 1 : 0;
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement o : options.getAsJsonArray()) {
            BigDecimal fee = o.getAsJsonObject().get("fee").getAsBigDecimal().multiply(BigDecimal.valueOf(items));
            out.add(Server.map("name", o.getAsJsonObject().get("name").getAsString(), "key", o.getAsJsonObject().get("key").getAsString(),
                    "fee", fee.setScale(2, RoundingMode.HALF_UP).toPlainString()));
        }
        return Server.ok("", out);
    }

    private static Object delete(Server.Request r) {
        User u = Store.userOf(r);
        if (u == null) {
            return Server.fail(401, "请先登录");
        }
        boolean gone = cart(u).removeIf(x -> x.goods.goods_code.equals(r.p("goods_code")) && x.repository.equals(r.p("repository")));
        return gone ? Server.ok("删除成功", null) : Server.fail(400, "购物车中没有该商品");
    }

    /** The text a moment about this style starts with: its name, explanation and price. */
    private static Object momentsContent(Server.Request r) {
        Product p = product(r.p("style_id"));
        if (Store.userOf(r) == null || p == null) {
            return Server.fail(400, p == null ? "商品不存在" : "请先登录");
        }
        return Server.ok("", Server.map("content", p.title + "\n" + p.style_explain + "\n¥" + p.price() + "起"));
    }

    /**
     * Goods at the unit price their quantity earns (discount rule "eq" = exactly, "gt" = at least that many), the
     * channel's base fee plus a fee an item, the extra fee when exFeeInfo is "1", and the OT option's fee an item.
     * Null when the channel (or a given OT option) is unknown.
     */
    static Quote quote(List<Row> rows, List<Tun> tuns, String channelKey, String exFeeInfo, String otKey) {
        JsonObject channel = channel(channelKey);
        if (channel == null) {
            return null;
        }
        Quote q = new Quote();
        for (Row x : rows) {
            BigDecimal unit = new BigDecimal(x.goods.price), off = BigDecimal.ZERO;
            for (Map<String, String> d : x.goods.goods_discount) {
                int n = Integer.parseInt(d.get("quantity"));
                boolean applies = "eq".equals(d.get("condition")) ? x.qty == n : "gt".equals(d.get("condition")) && x.qty >= n;
                off = applies ? off.max(new BigDecimal(d.get("amount"))) : off;
            }
            q.goods = q.goods.add(unit.subtract(off).multiply(BigDecimal.valueOf(x.qty)));
            q.items += x.qty;
        }
        q.items += tuns.size();
        if (q.items == 0) {
            return q;
        }
        q.fee = channel.get("base").getAsBigDecimal().add(channel.get("per_item").getAsBigDecimal().multiply(BigDecimal.valueOf(q.items)));
        q.ex = "1".equals(exFeeInfo) ? channel.get("ex_fee").getAsBigDecimal() : BigDecimal.ZERO;
        if (!otKey.isEmpty()) {
            BigDecimal fee = null;
            for (Map.Entry<String, JsonElement> c : Store.seed.getAsJsonObject("sea_options").entrySet()) {
                for (JsonElement o : c.getValue().getAsJsonArray()) {
                    fee = o.getAsJsonObject().get("key").getAsString().equals(otKey) ? o.getAsJsonObject().get("fee").getAsBigDecimal() : fee;
                }
            }
            if (fee == null) {
                return null;
            }
            q.ot = fee.multiply(BigDecimal.valueOf(q.items));
        }
        return q;
    }

    /** The channel of that key in any of the three groups, or null. */
    static JsonObject channel(String key) {
        for (Map.Entry<String, JsonElement> group : Store.seed.getAsJsonObject("channels").entrySet()) {
            for (JsonElement c : group.getValue().getAsJsonArray()) {
                if (c.getAsJsonObject().get("key").getAsString().equals(key)) {
                    return c.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** The strings of a JSON array such as ["12","15"]; nothing for "" or a malformed value. */
    static List<String> ids(String json) {
        List<String> out = new ArrayList<>();
        try {
            for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) {
                out.add(e.getAsString());
            }
        } catch (RuntimeException e) {
            return out;
        }
        return out;
    }

    /** The user's stocked units named in a JSON array of new_ids, or null if one is not theirs. */
    static List<Tun> tuns(User u, String json) {
        List<Tun> out = new ArrayList<>();
        for (String id : ids(json)) {
            Tun t = null;
            for (Tun x : stock(u)) {
                t = x.new_id.equals(id) ? x : t;
            }
            if (t == null) {
                return null;
            }
            out.add(t);
        }
        return out;
    }

    public static List<Row> cart(User u) {
        return carts.computeIfAbsent(u, k -> new ArrayList<>());
    }

    public static List<Tun> stock(User u) {
        return stocks.computeIfAbsent(u, k -> new ArrayList<>());
    }

    static String warehouse(String repository) {
        return repository.equals("cn") ? "中国仓" : "美国仓";
    }

    static String pic(Goods g, Product p) {
        return g.images.isEmpty() ? p.pic() : g.images.get(0);
    }

    static Product product(String styleId) {
        for (Product p : Store.products) {
            if (p.style_id.equals(styleId)) {
                return p;
            }
        }
        return null;
    }

    /** The variant with that code (or, code null, with that goods_id). */
    public static Goods goods(String code, String goodsId) {
        for (Product p : Store.products) {
            for (Goods g : p.goods) {
                if (code != null ? g.goods_code.equals(code) : g.goods_id.equals(goodsId)) {
                    return g;
                }
            }
        }
        return null;
    }

    public static Product productOf(Goods g) {
        for (Product p : Store.products) {
            if (p.goods.contains(g)) {
                return p;
            }
        }
        return null;
    }
}
