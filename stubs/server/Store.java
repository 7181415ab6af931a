// Stand-in backend state (part of the REST backend stand-in): everything in memory, reference data and sample users from seed.json.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class Store {
    static final String[] PROFILE = {"nickname", "realname", "gender", "birthday", "stature", "weight", "profession",
            "academy", "signature", "loveState", "headimgurl", "headAuthState", "authState", "serviceCity", "mobile",
            "weixin", "qq", "pictureUrl1", "pictureUrl2", "pictureUrl3", "pictureUrl4", "pictureUrl5", "pictureUrl6"};

    static class User {
        int id, coins;
        String phone, password, token, idcard, clientUid, city = "";
        JsonObject p = new JsonObject();
        double balance, lat, lng;
        boolean located;
        String[] plan = {"", "", "", "", "", "", ""};
        Set<Integer> likers = new LinkedHashSet<>();
        List<JsonObject> authents = new ArrayList<>();

        String s(String key) {
            return p.has(key) && !p.get(key).isJsonNull() ? p.get(key).getAsString() : "";
        }
    }

    static class Skill {
        int id, userId, main;
        double unitPrice;
        String unit;
        JsonObject d = new JsonObject();
        /** {themeId, commodityId} pairs */
        List<int[]> themes = new ArrayList<>();
    }

    static class Order {
        String id, type, state, desc, address = "", remark = "", reason = "", charge;
        int consumer, producer, duration, skillId, coins;
        boolean paid;
        double total;
        long createTime, orderTime;
        JsonObject review;
    }

    static class Album {
        int id, userId, reward;
        String content, city;
        List<String> imgs = new ArrayList<>();
        long time;
        Set<Integer> likers = new LinkedHashSet<>();
        List<JsonObject> comments = new ArrayList<>();
    }

    final JsonObject seed;
    int seq = 1000;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final List<Skill> skills = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Album> albums = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final List<JsonObject> coinLogs = new ArrayList<>();
    final List<JsonObject> withdrawals = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<Integer, JsonObject> themes = new LinkedHashMap<>();
    final Map<Integer, JsonObject> recruits = new LinkedHashMap<>();
    final Set<String> recruitSigned = new HashSet<>();
    final Set<String> recruitLiked = new HashSet<>();
    final Map<String, byte[]> images = new HashMap<>();
    final Set<String> captchas = new HashSet<>();
    final Map<String, String> captchaPhone = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    String lastCaptcha;

    Store() {
        seed = new JsonParser().parse(new InputStreamReader(Store.class.getResourceAsStream("/server/seed.json"),
                StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement type : seed.getAsJsonArray("types")) {
            for (JsonElement t : type.getAsJsonObject().getAsJsonArray("themeList")) {
                JsonObject theme = t.getAsJsonObject();
                themes.put(theme.get("themeId").getAsInt(), theme);
            }
        }
        for (JsonElement r : seed.getAsJsonArray("recruits")) {
            recruits.put(r.getAsJsonObject().get("recruitId").getAsInt(), r.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = addUser(o.get("phone").getAsString(), o.get("password").getAsString());
            for (Map.Entry<String, JsonElement> f : o.getAsJsonObject("profile").entrySet()) u.p.add(f.getKey(), f.getValue());
            u.balance = o.get("balance").getAsDouble();
            u.coins = o.get("coins").getAsInt();
            u.lat = o.get("lat").getAsDouble();
            u.lng = o.get("lng").getAsDouble();
            u.located = true;
            for (int i = 0; i < 7; i++) u.plan[i] = o.getAsJsonArray("plan").get(i).getAsString();
            for (JsonElement a : o.getAsJsonArray("authents")) {
                JsonObject authent = a.getAsJsonObject().deepCopy();
                authent.addProperty("authentId", ++seq);
                authent.addProperty("userId", u.id);
                u.authents.add(authent);
            }
            for (JsonElement s : o.getAsJsonArray("skills")) {
                JsonObject d = s.getAsJsonObject();
                addSkill(u.id, d, d.get("themeIdStr").getAsString()).main = skillsOf(u.id).size() == 1 ? 1 : 0;
            }
        }
    }

    int next() {
        return ++seq;
    }

    User addUser(String phone, String password) {
        User u = new User();
        u.id = next();
        u.phone = phone;
        u.password = password;
        u.p.addProperty("nickname", "用户" + phone.substring(phone.length() - 4));
        u.p.addProperty("mobile", phone);
        u.p.addProperty("authState", "");
        u.p.addProperty("loveState", "secrecy");
        users.put(u.id, u);
        return u;
    }

    /** A new skill of the user from an UpdateSkillPojo body, with one commodity per theme id in themeIds. */
    Skill addSkill(int userId, JsonObject d, String themeIds) {
        Skill k = new Skill();
        k.id = next();
        k.userId = userId;
        for (String t : themeIds.split(",")) {
            if (!t.trim().isEmpty()) k.themes.add(new int[]{Integer.parseInt(t.trim()), next()});
        }
        update(k, d);
        skills.add(k);
        return k;
    }

    void update(Skill k, JsonObject d) {
        for (Map.Entry<String, JsonElement> f : d.entrySet()) k.d.add(f.getKey(), f.getValue());
        k.unitPrice = d.has("unitPrice") ? d.get("unitPrice").getAsDouble() : k.unitPrice;
        if (d.has("unit")) k.unit = d.get("unit").getAsString();
    }

    User user(int id) {
        User u = users.get(id);
        if (u == null) throw new Server.Fail(4016, "账号不存在");
        return u;
    }

    User byToken(String token) {
        for (User u : users.values()) if (token.equals(u.token)) return u;
        return null;
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    String themeName(int themeId) {
        JsonObject t = themes.get(themeId);
        return t == null ? "" : t.get("themeName").getAsString();
    }

    List<Skill> skillsOf(int userId) {
        List<Skill> list = new ArrayList<>();
        for (Skill k : skills) if (k.userId == userId) list.add(k);
        return list;
    }

    /** The user's main skill, else the first one, else null. */
    Skill mainSkill(int userId) {
        List<Skill> list = skillsOf(userId);
        for (Skill k : list) if (k.main == 1) return k;
        return list.isEmpty() ? null : list.get(0);
    }

    String skillName(Skill k) {
        if (k.d.has("skillName") && !k.d.get("skillName").isJsonNull()) return k.d.get("skillName").getAsString();
        return k.themes.isEmpty() ? "" : themeName(k.themes.get(0)[0]);
    }

    String themeNames(Skill k) {
        StringBuilder sb = new StringBuilder();
        for (int[] t : k.themes) sb.append(sb.length() > 0 ? "," : "").append(themeName(t[0]));
        return sb.toString();
    }

    /** Finished commodity orders sold by the user, through one skill (or all skills when k is null). */
    long transactions(int userId, Skill k) {
        long n = 0;
        for (Order o : orders.values()) {
            if (o.producer == userId && "COMMODITY_ORDER".equals(o.type) && (o.state.equals("WAIT_COMMENT") || o.state.equals("DEAL"))
                    && (k == null || k.id == o.skillId)) n++;
        }
        return n;
    }

    /** SkillResp */
    JsonObject skill(Skill k) {
        JsonObject o = k.d.deepCopy();
        o.remove("labelId");
        if (k.d.has("labelId") && k.d.get("labelId").isJsonArray()) {
            StringBuilder sb = new StringBuilder();
            for (JsonElement l : k.d.getAsJsonArray("labelId")) {
                sb.append(sb.length() > 0 ? "," : "").append(l.getAsJsonObject().get("labelId").getAsInt());
            }
            o.addProperty("labelId", sb.toString());
        }
        o.addProperty("skillId", k.id);
        o.addProperty("themeIdStr", themeNames(k));
        o.addProperty("skillName", skillName(k));
        o.addProperty("unit", k.unit);
        o.addProperty("skillUnit", k.unit);
        o.addProperty("unitPrice", k.unitPrice);
        o.addProperty("main", k.main);
        if (!o.has("skillIntroduce") || o.get("skillIntroduce").isJsonNull()) o.add("skillIntroduce", o.get("skillContent"));
        o.addProperty("transactionNum", transactions(k.userId, k));
        return o;
    }

    boolean allowContact(User viewer, User target) {
        if (viewer.id == target.id) return true;
        for (Order o : orders.values()) {
            if (o.paid && "CONTACT_ORDER".equals(o.type) && o.consumer == viewer.id && o.producer == target.id) return true;
        }
        return false;
    }

    int age(User u) {
        if (!u.p.has("birthday")) return 0;
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(u.p.get("birthday").getAsLong());
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - b.get(Calendar.YEAR);
        return now.get(Calendar.DAY_OF_YEAR) < b.get(Calendar.DAY_OF_YEAR) ? age - 1 : age;
    }

    String constellation(User u) {
        if (!u.p.has("birthday")) return "";
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(u.p.get("birthday").getAsLong());
        String[] names = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座"};
        int[] starts = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
        int m = b.get(Calendar.MONTH);
        return names[b.get(Calendar.DAY_OF_MONTH) < starts[m] ? m : (m + 1) % 12];
    }

    /** Distance in metres between two users' last coordinates, or -1 when one is unknown. */
    int distance(User a, User b) {
        if (a == null || !a.located || !b.located) return -1;
        return distance(a.lat, a.lng, b);
    }

    int distance(double lat, double lng, User b) {
        double dLat = Math.toRadians(b.lat - lat), dLng = Math.toRadians(b.lng - lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(b.lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) (6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)));
    }

    /** Average review star the user received as a producer, 0 without reviews. */
    float star(User u) {
        double sum = 0;
        int n = 0;
        for (Order o : orders.values()) {
            if (o.producer == u.id && o.review != null) {
                sum += o.review.get("xingji").getAsDouble();
                n++;
            }
        }
        return n == 0 ? 0 : (float) (sum / n);
    }

    int reviewCount(User u) {
        int n = 0;
        for (Order o : orders.values()) if (o.producer == u.id && o.review != null) n++;
        return n;
    }

    /** ResponseUserInfo of target as seen by viewer; contact details only when allowed. */
    Map<String, Object> info(User viewer, User t) {
        Map<String, Object> m = Server.ok("userId", t.id);
        for (Map.Entry<String, JsonElement> f : t.p.entrySet()) m.put(f.getKey(), f.getValue());
        boolean allow = allowContact(viewer, t);
        if (!allow) {
            m.remove("weixin");
            m.remove("qq");
            m.remove("mobile");
        }
        m.put("age", age(t));
        m.put("constellation", constellation(t));
        m.put("distance", Math.max(0, distance(viewer, t)));
        m.put("likeNum", t.likers.size());
        m.put("liked", t.likers.contains(viewer.id));
        m.put("allowViewContact", allow);
        m.put("commentNum", reviewCount(t));
        m.put("transactionNum", transactions(t.id, null));
        List<JsonObject> list = new ArrayList<>();
        for (Skill k : skillsOf(t.id)) list.add(skill(k));
        m.put("skills", list);
        m.put("authents", t.authents);
        return m;
    }

    /** BasicUserInfoa: the party of an order, with contact details. */
    JsonObject basic(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", u.id);
        o.addProperty("nickname", u.s("nickname"));
        o.addProperty("avatarUrl", u.s("headimgurl"));
        o.addProperty("weixin", u.s("weixin"));
        o.addProperty("qq", u.s("qq"));
        o.addProperty("mobile", u.s("mobile"));
        return o;
    }

    /** Page (from 1) of ten items. */
    static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (page - 1) * 10);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + 10, all.size())));
    }
}
