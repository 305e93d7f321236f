package stubserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import stubserver.Store.Category;
import stubserver.Store.Goods;
import stubserver.Store.Product;

/** Home grid, home modules, recommend tags, category tree, category/tag lists and search. */
public final class HomeApi {
    static final int GRID = 8;

    public static void register(Server s) {
        s.on("/core/api/Api/classify", HomeApi::classify);
        s.on("/core/api/Api/module", HomeApi::module);
        s.on("/core/api/Api/recommend", r -> Server.ok("", Store.seed.get("tags")));
        s.on("/core/api/Goods/styles/*", r -> Server.ok("", Server.page(r.page(), "result", rows(p -> under(p, r.p("cateID"))))));
        s.on("/core/api/Goods/menu_list/*", r -> Server.ok("", Server.page(r.page(), "list", rows(p -> p.tags.contains(r.p("tid"))))));
        s.on("/core/api/Goods/seek/*", HomeApi::seek);
    }

    /**
     * With fid: the children of that category, each with its own children as "lower".
     * Without fid (the home grid): the first leaf categories that hold products.
     */
    private static Object classify(Server.Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (!r.has("fid")) {
            for (Category c : Store.categories.values()) {
                if (out.size() < GRID && c.lower.isEmpty() && Store.products.stream().anyMatch(p -> c.id.equals(p.cate))) {
                    out.add(Server.map("id", c.id, "name", c.name, "images", c.images));
                }
            }
            return Server.ok("", out);
        }
        Category parent = Store.categories.get(r.p("fid"));
        for (Category c : parent == null ? List.<Category>of() : parent.lower) {
            List<Map<String, Object>> lower = new ArrayList<>();
            for (Category l : c.lower) {
                lower.add(Server.map("id", l.id, "name", l.name, "images", l.images));
            }
            out.add(Server.map("id", c.id, "fid", c.fid, "name", c.name, "images", c.images, "lower", lower));
        }
        return Server.ok("", out);
    }

    /** Home lists: tid 0 = featured products, then one group per top category (tid = its id). */
    private static Object module(Server.Request r) {
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(Server.map("tid", 0, "goods", cells(p -> p.featured)));
        for (Category top : Store.categories.get("10").lower) {
            out.add(Server.map("tid", Integer.parseInt(top.id), "goods", cells(p -> under(p, top.id))));
        }
        return Server.ok("", out);
    }

    /** Products holding every word of keyword (in title, text, ids, variants or category names), sorted by mode. */
    private static Object seek(Server.Request r) {
        String[] words = r.p("keyword").trim().toLowerCase().split("\\s+");
        List<Product> found = new ArrayList<>();
        for (Product p : Store.products) {
            String text = text(p);
            boolean all = true;
            for (String w : words) {
                all &= text.contains(w);
            }
            if (all) {
                found.add(p);
            }
        }
        switch (r.p("mode")) {
            case "weight_factor":
                found.sort(Comparator.comparingInt((Product p) -> p.weight).reversed());
                break;
            case "style_id":
                found.sort(Comparator.comparing((Product p) -> Long.parseLong(p.style_id)).reversed());
                break;
            case "price":
                found.sort(Comparator.comparing((Product p) -> new BigDecimal(p.price())));
                break;
            default:
                break;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        found.forEach(p -> out.add(row(p)));
        return Server.ok("", Server.page(r.page(), "result", out));
    }

    private static String text(Product p) {
        StringBuilder sb = new StringBuilder(p.style_id).append(' ').append(p.title).append(' ').append(p.style_explain);
        for (Goods g : p.goods) {
            sb.append(' ').append(g.desc).append(' ').append(g.goods_code);
        }
        for (Category c = Store.categories.get(p.cate); c != null; c = Store.categories.get(c.fid)) {
            sb.append(' ').append(c.name);
        }
        return sb.toString().toLowerCase();
    }

    /** True if p sits in category id or below it. */
    static boolean under(Product p, String id) {
        for (Category c = Store.categories.get(p.cate); c != null; c = Store.categories.get(c.fid)) {
            if (c.id.equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, Object> row(Product p) {
        return Server.map("style_id", p.style_id, "title", p.title, "price", p.price(), "pic", p.pic());
    }

    private static List<Map<String, Object>> rows(Predicate<Product> f) {
        List<Map<String, Object>> out = new ArrayList<>();
        Store.products.stream().filter(f).forEach(p -> out.add(row(p)));
        return out;
    }

    private static List<Map<String, Object>> cells(Predicate<Product> f) {
        List<Map<String, Object>> out = new ArrayList<>();
        Store.products.stream().filter(f).forEach(p -> out.add(Server.map("style_id", p.style_id, "desc", p.title, "price", p.price(), "img", p.pic())));
        return out;
    }
}
