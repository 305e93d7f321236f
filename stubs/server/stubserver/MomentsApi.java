package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import stubserver.Store.Category;
import stubserver.Store.User;

/**
 * Moments: the featured and own feeds, publishing, deleting one's own,
 * forwards, and the category and audience lists. Seed keys: "moment_users", "moment_types", "moments".
 */
public final class MomentsApi {
    static final String IMAGE_HOST = "https://www.shop-app.example/uploads/";

    /** One moment; type is its audience ("1" everyone, "2" only its author, as seed "moment_types"). */
    public static final class Moment {
        public String moments_id, author, content, classify_id = "", style_id = "", type = "1";
        public List<String> img = new ArrayList<>();
        /** Unix seconds. */
        public long time;
    }

    /** Every moment, newest first. */
    public static List<Moment> moments;
    /** user -> moments_id -> the time (unix seconds) that user last forwarded it. */
    static Map<User, Map<String, Long>> forwards;
    private static int lastId;

    public static void register(Server s) {
        for (User u : Server.GSON.<List<User>>fromJson(Store.seed.get("moment_users"), new TypeToken<List<User>>() { }.getType())) {
            if (Store.userByEmail(u.email) == null) {
                Store.users.add(u);
            }
        }
        moments = Server.GSON.fromJson(Store.seed.get("moments"), new TypeToken<List<Moment>>() { }.getType());
        forwards = new HashMap<>();
        lastId = 0;
        for (Moment m : moments) {
            lastId = Math.max(lastId, Integer.parseInt(m.moments_id));
            List<String> urls = new ArrayList<>();
            for (String name : m.img) {
                Server.Part p = new Server.Part();
                p.filename = name;
                p.type = "image/png";
                p.data = png(0x404040 | (name.hashCode() & 0xBFBFBF));
                Store.uploads.put(name, p);
                urls.add(IMAGE_HOST + name);
            }
            m.img = urls;
        }
        moments.sort((a, b) -> Long.compare(b.time, a.time));
        s.on("/core/api/Moments/moments_list/*", MomentsApi::list);
        s.on("/core/api/MomentsUser/del_moments", MomentsApi::delete);
        s.on("/core/api/MomentsUser/dow_moments", MomentsApi::forward);
        s.on("/core/api/MomentsUser/push_moments", MomentsApi::push);
        s.on("/core/api/MomentsUser/moments_type", r -> Server.ok("", Store.seed.get("moment_types")));
        s.on("/core/api/MomentsUser/moments_brand_list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Category c : Store.categories.get("10").lower) {
                out.add(Server.map("id", c.id, "name", c.name));
            }
            return Server.ok("", out);
        });
    }

    /** Adds a moment by u, now, as the newest. */
    public static Moment post(User u, String content, String classifyId, String styleId, List<String> img, String type) {
        Moment m = new Moment();
        m.moments_id = String.valueOf(++lastId);
        m.author = u.email;
        m.content = content;
        m.classify_id = classifyId;
        m.style_id = styleId;
        m.img = img;
        m.type = type;
        m.time = System.currentTimeMillis() / 1000;
        moments.add(0, m);
        return m;
    }

    /** type 0: what everyone may see plus one's own, holding every word of keywords; type 2: one's own. */
    private static Object list(Server.Request r) {
        User me = Store.userOf(r);
        String type = r.p("type");
        if (type.equals("2") && me == null) {
            return Server.fail(401, "请先登录");
        }
        if (!type.equals("0") && !type.equals("2")) {
            return Server.fail(400, "type 无效");
        }
        String[] words = r.p("keywords").trim().toLowerCase().split("\\s+");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Moment m : moments) {
            boolean own = me != null && me.email.equalsIgnoreCase(m.author);
            if (type.equals("2") ? !own : !own && !m.type.equals("1")) {
                continue;
            }
            User author = Store.userByEmail(m.author);
            Category c = Store.categories.get(m.classify_id);
            String text = (m.content + " " + author.chinesename + " " + (c == null ? "" : c.name)).toLowerCase();
            boolean all = true;
            for (String w : words) {
                all &= text.contains(w);
            }
            if (!all) {
                continue;
            }
            Long dow = me == null ? null : forwards.getOrDefault(me, Map.of()).get(m.moments_id);
            rows.add(Server.map("moments_id", m.moments_id, "is_own", own ? 1 : 0, "style_id", m.style_id, "img", m.img,
                    "content", m.content, "tran_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(m.time * 1000)),
                    "dow_time", dow == null ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(dow * 1000)),
                    "user_info", Server.map("chinesename", author.chinesename, "img", author.profile_photo)));
        }
        return Server.ok("", Server.page(r.page(), "data", rows));
    }

    /** Deletes a moment of the caller's own. */
    private static Object delete(Server.Request r) {
        User me = Store.userOf(r);
        if (me == null) {
            return Server.fail(401, "请先登录");
        }
        Moment m = find(r.p("moments_id"));
        if (m == null) {
            return Server.fail(404, "动态不存在");
        }
        if (!me.email.equalsIgnoreCase(m.author)) {
            return Server.fail(403, "只能删除自己的动态");
        }
        moments.remove(m);
        return Server.ok("删除成功", null);
    }

    /** Records the caller's forward (download) of a moment and answers its time. */
    private static Object forward(Server.Request r) {
        Moment m = find(r.p("moments_id"));
        if (m == null) {
            return Server.fail(404, "动态不存在");
        }
        long now = System.currentTimeMillis() / 1000;
        User me = Store.userOf(r);
        if (me != null) {
            forwards.computeIfAbsent(me, k -> new HashMap<>()).put(m.moments_id, now);
        }
        return Server.ok("", Server.map("timestamp", now));
    }

    /** Publishes a moment: content, classify_id, style_id, images (a JSON array of URLs) and type (audience). */
    private static Object push(Server.Request r) {
        User me = Store.userOf(r);
        if (me == null) {
            return Server.fail(401, "请先登录");
        }
        if (r.p("content").trim().isEmpty()) {
            return Server.fail(400, "内容不能为空");
        }
        boolean known = false;
        for (JsonElement t : Store.seed.getAsJsonArray("moment_types")) {
            known |= t.getAsJsonObject().get("type").getAsString().equals(r.p("type"));
        }
        if (!known) {
            return Server.fail(400, "开放类型无效");
        }
        List<String> img = r.p("images").isEmpty() ? new ArrayList<>()
                : Server.GSON.<List<String>>fromJson(r.p("images"), new TypeToken<List<String>>() { }.getType());
        Moment m = post(me, r.p("content"), r.p("classify_id"), r.p("style_id"), img, r.p("type"));
        return Server.ok("发布成功", Server.map("moments_id", m.moments_id));
    }

    private static Moment find(String id) {
        for (Moment m : moments) {
            if (m.moments_id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    /** A 48x48 PNG of one colour. */
    public static byte[] png(int rgb) {
        int size = 48;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = java.util.Arrays.copyOf(buf, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
