package stubserver;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import stubserver.CartApi.Row;
import stubserver.CartApi.Tun;
import stubserver.Store.User;

/**
 * Orders made from the cart (stockpile, ship, pick-up), the order lists by state, order detail and its editable
 * fields, and the purchase side (suppliers from seed "suppliers" with their stores and departments, goods bought
 * but not yet in storage). States: 1 wait pay, 2 wait ship, 3 wait receipt, 4 done, 5 pending storage, 6 stored.
 */
public final class OrderApi {
    public static List<Order> orders;
    static int seq;
    /**
     * Finds a user's address by id for a ship order: name, tel and the address line. The addresses are kept by the
     * account area, which sets this when it registers.
     */
    public static BiFunction<User, String, Map<String, String>> addresses = (u, id) -> null;

    public static final class Order {
        public String orderhao, time, channel, addr = "", name = "", tel = "", address = "", memo = "", my_id = "",
                welcome_msg = "", writetoreceive = "", shipment_date = "", exFeeInfo = "";
        public int state;
        public User user;
        public List<Row> lines = new ArrayList<>();
        public List<Tun> tuns = new ArrayList<>();
        CartApi.Quote quote;
    }

    public static void register(Server s) {
        orders = new ArrayList<>();
        seq = 0;
        s.on("/core/api/Order/stockpile", OrderApi::stockpile);
        s.on("/core/api/Order/generator", OrderApi::generator);
        s.on("/core/api/Order/pickup", OrderApi::pickup);
        s.on("/core/api/Order/dateList", OrderApi::dateList);
        s.on("/core/api/Order/orderList/*", OrderApi::orderList);
        s.on("/core/api/Order/info", OrderApi::info);
        s.on("/core/api/Order/saveInfo", OrderApi::saveInfo);
        s.on("/user/port/pre_sell/supplier", r -> Server.ok("", Store.seed.get("suppliers")));
        s.on("/user/port/pre_sell/store", r -> names(r, "stores"));
        s.on("/user/port/pre_sell/supplier_department", r -> names(r, "departments"));
        s.on("/user/port/pre_sell/pro_list/*", OrderApi::notInStorage);
    }

    /**
     * Buys cart rows (by goods_id in one warehouse) into storage. The order is stored, and each unit becomes a stocked
     * unit of the user, when the warehouse has the stock; otherwise (pre-sale) it waits for storage.
     */
    private static Object stockpile(Server.Request r) {
        User u = Store.userOf(r);
        if (u == null) {
            return Server.fail(401, "请先登录");
        }
        List<Row> rows = rows(u, r.p("goods_id"), r.p("repository"));
        String tun = Store.seed.getAsJsonObject("channels").getAsJsonArray("tun").get(0).getAsJsonObject().get("key").getAsString();
        Object placed = place(u, rows, new ArrayList<>(), tun, "", "");
        if (!(placed instanceof Order)) {
            return placed;
        }
        Order o = (Order) placed;
        boolean inStock = true;
        for (Row x : rows) {
            inStock &= x.qty <= (x.repository.equals("us") ? x.goods.us : x.goods.cn);
        }
        o.state = inStock ? 6 : 5;
        for (Row x : rows) {
            if (inStock) {
                if (x.repository.equals("us")) {
                    x.goods.us -= x.qty;
                } else {
                    x.goods.cn -= x.qty;
                }
                for (int i = 0; i < x.qty; i++) {
                    Tun t = new Tun();
                    t.new_id = "F" + o.orderhao.substring(2) + "-" + (CartApi.stock(u).size() + 1);
                    t.goods = x.goods;
                    t.product = x.product;
                    t.repository = x.repository;
                    CartApi.stock(u).add(t);
                }
            }
        }
        o.memo = r.p("custom_memo");
        return Server.ok("支付成功", Server.map("orderhao", o.orderhao));
    }

    /** Ships cart rows (goods_id in one warehouse) and stocked units (new_id) to one of the user's addresses. */
    private static Object generator(Server.Request r) {
        User u = Store.userOf(r);
        if (u == null) {
            return Server.fail(401, "请先登录");
        }
        if (r.p("addr").isEmpty()) {
            return Server.fail(400, "请选择收货地址");
        }
        if (r.p("shipment_date_type").equals("2") && r.p("shipment_date").isEmpty()) {
            return Server.fail(400, "请选择发货日期");
        }
        List<Tun> tuns = CartApi.tuns(u, r.p("new_id"));
        Object placed = place(u, rows(u, r.p("goods_id"), r.p("repository")), tuns, r.p("seachannel"), r.p("exFeeInfo"),
                r.p("seachannel_ot"));
        if (!(placed instanceof Order)) {
            return placed;
        }
        Order o = (Order) placed;
        o.addr = r.p("addr");
        Map<String, String> a = addresses.apply(u, o.addr);
        if (a != null) {
            o.name = a.get("name");
            o.tel = a.get("tel");
            o.address = a.get("address");
        }
        o.writetoreceive = r.p("writetoreceive");
        o.memo = r.p("custom_memo");
        o.shipment_date = r.p("shipment_date");
        o.exFeeInfo = r.p("exFeeInfo");
        o.state = 2;
        return Server.ok("支付成功", Server.map("orderhao", o.orderhao));
    }

    /** Like generator, but the goods are picked up at the warehouse by the named person. */
    private static Object pickup(Server.Request r) {
        User u = Store.userOf(r);
        if (u == null) {
            return Server.fail(401, "请先登录");
        }
        if (r.p("addr_name").trim().isEmpty() || r.p("addr_tel").trim().isEmpty()) {
            return Server.fail(400, "请填写自提人姓名和电话");
        }
        List<Tun> tuns = CartApi.tuns(u, r.p("new_id"));
        Object placed = place(u, rows(u, r.p("goods_id"), r.p("repository")), tuns, r.p("seachannel"), "", "");
        if (!(placed instanceof Order)) {
            return placed;
        }
        Order o = (Order) placed;
        o.name = r.p("addr_name").trim();
        o.tel = r.p("addr_tel").trim();
        o.address = CartApi.warehouse(r.p("repository")) + " " + o.channel;
        o.memo = r.p("custom_memo");
        o.state = 2;
        return Server.ok("支付成功", Server.map("orderhao", o.orderhao));
    }

    /**
     * Prices the goods, charges the user and takes them out of the cart: the new order (state still 0), or the
     * refusal to answer (402 with the missing money when the balance is short).
     */
    public static Object place(User u, List<Row> rows, List<Tun> tuns, String channel, String exFee, String ot) {
        if (rows == null || tuns == null || rows.isEmpty() && tuns.isEmpty()) {
            return Server.fail(400, "请先选择商品");
        }
        CartApi.Quote q = CartApi.quote(rows, tuns, channel, exFee, ot);
        if (q == null) {
            return Server.fail(400, "请先选择渠道");
        }
        if (u.money.compareTo(q.total()) < 0) {
            return Server.map("code", 402, "msg", "余额不足,请先充值", "data", Server.map("money", q.total().subtract(u.money).toPlainString()));
        }
        Order o = new Order();
        u.money = u.money.subtract(q.total());
        CartApi.cart(u).removeAll(rows);
        CartApi.stock(u).removeAll(tuns);
        o.quote = q;
        o.user = u;
        o.channel = CartApi.channel(channel).get("name").getAsString();
        o.lines.addAll(rows);
        o.tuns.addAll(tuns);
        o.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        o.orderhao = "55" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + String.format("%05d", ++seq);
        orders.add(o);
        return o;
    }

    /** The user's cart rows of these goods_ids in that warehouse, or null if one is not in the cart. */
    private static List<Row> rows(User u, String goodsIds, String repository) {
        List<Row> out = new ArrayList<>();
        for (String id : CartApi.ids(goodsIds)) {
            Row row = null;
            for (Row x : CartApi.cart(u)) {
                row = x.goods.goods_id.equals(id) && x.repository.equals(repository) ? x : row;
            }
            if (row == null) {
                return null;
            }
            out.add(row);
        }
        return out;
    }

    /** The next 30 days as shipment dates. */
    private static Object dateList(Server.Request r) {
        List<Map<String, Object>> list = new ArrayList<>();
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < 30; i++) {
            list.add(Server.map("key", i, "name", new SimpleDateFormat("yyyy-MM-dd").format(c.getTime())));
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return Server.ok("", Server.map("list", list, "default", 0));
    }

    /** The user's orders in the state named by type, latest first. */
    private static Object orderList(Server.Request r) {
        User u = Store.userOf(r);
        if (u == null) {
            return Server.fail(401, "请先登录");
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.user == u && String.valueOf(o.state).equals(r.p("type"))) {
                List<Map<String, Object>> lines = new ArrayList<>(), tuns = new ArrayList<>();
                for (Row x : o.lines) {
                    lines.add(Server.map("img", CartApi.pic(x.goods, x.product), "num", String.valueOf(x.qty), "price", x.goods.price,
                            "goods_desc", x.product.title + " " + x.goods.desc, "style_id", x.product.style_id));
                }
                for (Tun t : o.tuns) {
                    tuns.add(Server.map("img", CartApi.pic(t.goods, t.product), "price", t.goods.price,
                            "cdesc", t.product.title + " " + t.goods.desc, "style_id", t.product.style_id));
                }
                String total = o.quote.total().toPlainString();
                out.add(Server.map("55_orderhao", o.orderhao, "55_ordertime", o.time, "55_actualtotal", total, "55_alltotal", total,
                        "rests_fee", o.quote.fee.add(o.quote.ex).add(o.quote.ot).toPlainString(), "order", lines, "orderTun", tuns));
            }
        }
        return Server.ok("", Server.page(r.page(), "result", out));
    }

    private static Object info(Server.Request r) {
        Order o = order(r);
        if (o == null) {
            return Server.fail(400, "订单不存在");
        }
        List<Map<String, Object>> lines = new ArrayList<>(), tuns = new ArrayList<>();
        for (Row x : o.lines) {
            BigDecimal unit = new BigDecimal(x.goods.price);
            lines.add(Server.map("img", CartApi.pic(x.goods, x.product), "goods_desc", x.product.title + " " + x.goods.desc,
                    "goods_code", x.goods.goods_code, "good_description", x.product.style_explain, "style_id", x.product.style_id,
                    "price", x.goods.price, "num", String.valueOf(x.qty), "total", unit.multiply(BigDecimal.valueOf(x.qty)).toPlainString(),
                    "order_hao", o.orderhao, "memo", "", "elecode", "", "back_money_code", "", "alone_weight", ""));
        }
        for (Tun t : o.tuns) {
            tuns.add(Server.map("img", CartApi.pic(t.goods, t.product), "cdesc", t.product.title + " " + t.goods.desc,
                    "goods_code", t.new_id, "style_id", t.product.style_id, "price", t.goods.price, "order_hao", o.orderhao,
                    "elecode", "", "back_money_code", "", "alone_weight", ""));
        }
        CartApi.Quote q = o.quote;
        return Server.ok("", Server.map("order", Server.map("55_orderhao", o.orderhao, "55_recevername", o.name,
                "55_receveraddr", o.address, "55_receverphone", o.tel, "55_allweight", "", "55_payreturn", "余额支付",
                "order55_cusno1", o.channel, "my_id", o.my_id, "welcome_msg", o.welcome_msg, "55_ordertime", o.time,
                "55_alltotal", q.total().toPlainString(), "55_carriage", q.fee.add(q.ot).toPlainString(),
                "freight_insurance", q.ex.toPlainString(), "tax_fee", "0.00", "exFeeInfo", o.exFeeInfo, "custom_memo", o.memo),
                "order_list", lines, "orderTun", tuns));
    }

    private static Object saveInfo(Server.Request r) {
        Order o = order(r);
        if (o == null) {
            return Server.fail(400, "订单不存在");
        }
        o.memo = r.p("custom_memo");
        o.my_id = r.p("my_id");
        o.welcome_msg = r.p("welcome_msg");
        return Server.ok("保存成功", null);
    }

    /** The user's order named by orderhao, or null. */
    private static Order order(Server.Request r) {
        for (Order o : orders) {
            if (o.user == Store.userOf(r) && o.orderhao.equals(r.p("orderhao"))) {
                return o;
            }
        }
        return null;
    }

    /** The stores or departments of the supplier named by supplier_code, as [{"name":…}]. */
    private static Object names(Server.Request r, String key) {
        for (JsonElement s : Store.seed.getAsJsonArray("suppliers")) {
            if (s.getAsJsonObject().get("supplier_code").getAsString().equals(r.p("supplier_code"))) {
                List<Map<String, Object>> out = new ArrayList<>();
                s.getAsJsonObject().getAsJsonArray(key).forEach(n -> out.add(Server.map("name", n.getAsString())));
                return Server.ok("", out);
            }
        }
        return Server.fail(400, "供应商不存在");
    }

    /** Goods of every pending-storage order, latest first: bought, not yet in storage. */
    private static Object notInStorage(Server.Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            for (Row x : orders.get(i).state == 5 ? orders.get(i).lines : new ArrayList<Row>()) {
                out.add(Server.map("interior_img", List.of(x.product.pic(), CartApi.pic(x.goods, x.product))));
            }
        }
        return Server.ok("", Server.page(r.page(), "result", out));
    }
}
