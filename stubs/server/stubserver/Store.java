package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * In-memory state shared by the areas, loaded from seed.json at each start (system property stubserver.seed).
 * Areas read their own top-level seed keys from {@link #seed}; per-user state of an area lives in that area.
 */
public final class Store {
    /** The whole seed file. */
    public static JsonObject seed;
    public static List<User> users;
    /** token -> user; a user keeps every token handed out to it. */
    public static Map<String, User> tokens;
    /** Every category by id; the root is seed "categories" (id "10"). */
    public static Map<String, Category> categories;
    public static List<Product> products;
    /** Stored uploads by the id in their URL. */
    public static Map<String, Server.Part> uploads;
    private static final SecureRandom RANDOM = new SecureRandom();

    public static final class User {
        public String email, password, chinesename, tel, weixin, facebook, sex, qq, country;
        public String profile_photo = "";
        public BigDecimal money = BigDecimal.ZERO;
        /** The token of the latest login. */
        public String token;
        /** Style ids of the products this user opened, latest last (Goods/goodsInfo adds, User/browseGoodsList reads). */
        public final List<String> records = new ArrayList<>();
    }

    public static final class Category {
        public String id, fid, name, images;
        public List<Category> lower = new ArrayList<>();
    }

    public static final class Product {
        public String style_id, cate, title, style_explain, expiresdata_str, supplier_code;
        public int weight;
        public boolean featured;
        public List<String> tags = new ArrayList<>();
        public List<String> images = new ArrayList<>();
        public List<Goods> goods = new ArrayList<>();

        /** The lowest variant price, e.g. "59.00". */
        public String price() {
            BigDecimal min = null;
            for (Goods g : goods) {
                BigDecimal p = new BigDecimal(g.price);
                min = min == null || p.compareTo(min) < 0 ? p : min;
            }
            return min == null ? "0.00" : min.toPlainString();
        }

        public String pic() {
            return images.isEmpty() ? "" : images.get(0);
        }
    }

    /** One variant (size/colour) of a product, with its own code, price and stock per warehouse. */
    public static final class Goods {
        public String goods_id, goods_code, desc, price;
        public int us, cn, presell_num;
        public List<String> images = new ArrayList<>();
        /** {"condition":"eq"|"gt","quantity":"3","amount":"5.00"} */
        public List<Map<String, String>> goods_discount = new ArrayList<>();
    }

    static void load() throws Exception {
        String text = new String(Files.readAllBytes(Paths.get(System.getProperty("stubserver.seed", "stubs/server/seed.json"))),
                StandardCharsets.UTF_8);
        seed = JsonParser.parseString(text).getAsJsonObject();
        users = Server.GSON.fromJson(seed.get("users"), new TypeToken<List<User>>() { }.getType());
        products = Server.GSON.fromJson(seed.get("products"), new TypeToken<List<Product>>() { }.getType());
        tokens = new HashMap<>();
        uploads = new LinkedHashMap<>();
        categories = new LinkedHashMap<>();
        index(Server.GSON.fromJson(seed.get("categories"), Category.class), null);
    }

    private static void index(Category c, String fid) {
        c.fid = fid;
        categories.put(c.id, c);
        for (Category child : c.lower) {
            index(child, c.id);
        }
    }

    /** The user named by the Token/token header, or null ("" or unknown = nobody). */
    public static User userOf(Server.Request r) {
        return tokens.get(r.token);
    }

    public static User userByEmail(String email) {
        for (User u : users) {
            if (u.email != null && u.email.equalsIgnoreCase(email.trim())) {
                return u;
            }
        }
        return null;
    }

    /** Hands out a new token for u. */
    public static String issueToken(User u) {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        u.token = sb.toString();
        tokens.put(u.token, u);
        return u.token;
    }
}
