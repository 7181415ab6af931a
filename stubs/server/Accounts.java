// Part of the REST backend stand-in: registration, login, profiles, likes, identity checks and the home lists.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import static server.Server.db;
import static server.Server.get;
import static server.Server.m;
import static server.Server.ok;
import static server.Server.post;
import static server.Server.put;

class Accounts {
    private static final Random RANDOM = new Random();

    static void routes() {
        get("image/{verifyCode}/verfy/{mobile}", q -> {
            String phone = phone(q.s("mobile"));
            if (!db.captchas.contains(q.s("verifyCode"))) throw new Server.Fail(4012, "验证码错误");
            if (db.byPhone(phone) != null) throw new Server.Fail(1440, "号码已经被注册");
            db.captchaPhone.put(phone, q.s("verifyCode"));
            return ok();
        });
        post("verify/regedit", q -> {
            String phone = phone(q.bs("phone"));
            if (db.byPhone(phone) != null) throw new Server.Fail(1440, "号码已经被注册");
            if (q.bs("verifyCode") == null || !q.bs("verifyCode").equals(db.captchaPhone.get(phone))) {
                throw new Server.Fail(4012, "验证码错误");
            }
            String password = q.bs("password");
            if (password == null || password.isEmpty() || !password.equals(q.bs("confirmpass"))) {
                throw new Server.Fail(4001, "请求参数错误");
            }
            db.captchaPhone.remove(phone);
            return ok("userId", db.addUser(phone, password).id);
        });
        get("verify/verifyCode/{mobile}", q -> {
            // The code is only kept in smsCodes and no message goes out, whereas the real service
            // texts it to the phone.
            db.smsCodes.put(phone(q.s("mobile")), String.format("%06d", RANDOM.nextInt(1000000)));
            return ok();
        });
        post("verify/login", q -> {
            Store.User u = registered(q.bs("phone"));
            String code = db.smsCodes.remove(u.phone);
            if (code == null || !code.equals(q.bs("verifyCode"))) throw new Server.Fail(4002, "手机号码或者验证码错误");
            return login(u);
        });
        post("verify/login2", q -> {
            Store.User u = registered(q.bs("phone"));
            if (!u.password.equals(q.bs("password"))) throw new Server.Fail(5, "密码错误");
            u.clientUid = q.bs("clientUid");
            return login(u);
        });
        post("verify/logout/{userId}", q -> {
            q.me("userId").token = null;
            return ok();
        });
        post("verify/updatepassword", q -> {
            Store.User u = registered(q.bs("phone"));
            if (q.bs("password") == null || q.bs("password").isEmpty()) throw new Server.Fail(4001, "请求参数错误");
            u.password = q.bs("password");
            return ok();
        });
        get("rongcloud/{userId}/rongcloudtoken", q -> ok("token", "rong-" + q.me("userId").id));
        get("index/user/{userId}", q -> {
            Store.User u = q.user("userId");
            return ok("nickname", u.s("nickname"), "headimgurl", u.s("headimgurl"));
        });
        get("info/{userId}/userinfo/{targetUserId}", q -> db.info(q.me("userId"), q.user("targetUserId")));
        post("info/{userId}/like/{targetUserId}", q -> {
            Store.User me = q.me("userId");
            Store.User target = q.user("targetUserId");
            if (!target.likers.add(me.id)) throw new Server.Fail(4021, "已经点赞，请不要重复点赞");
            return ok();
        });
        post("info/{userId}/feedback", q -> {
            Store.User me = q.me("userId");
            if (empty(q.bs("feedbackContent")) || empty(q.bs("contact"))) throw new Server.Fail(4001, "请求参数错误");
            q.b.addProperty("userId", me.id);
            q.b.addProperty("time", System.currentTimeMillis());
            db.feedback.add(q.b);
            return ok();
        });
        post("info/{userId}/auth", q -> {
            Store.User me = q.me("userId");
            if (!me.s("authState").isEmpty()) throw new Server.Fail(4202, "你的身份认证已经完成");
            if (empty(q.bs("realname")) || !idValid(q.bs("idCardNumber"))) throw new Server.Fail(4201, "证件号码与真实姓名不符");
            boolean student = !empty(q.bs("studentNumber"));
            me.p.addProperty("realname", q.bs("realname"));
            me.idcard = q.bs("idCardNumber");
            if (student) me.p.addProperty("academy", q.bs("academy"));
            me.p.addProperty("authState", student ? "student_auth" : "society_auth");
            return ok();
        });
        put("info/{userId}/update", q -> {
            Store.User me = q.me("userId");
            for (String key : Store.PROFILE) {
                if (q.b.has(key) && !key.equals("authState") && !key.equals("realname") && !key.equals("headAuthState")) {
                    me.p.add(key, q.b.get(key));
                }
            }
            if (q.b.has("headimgurl")) me.p.addProperty("headAuthState", empty(q.bs("headimgurl")) ? 0 : 1);
            return ok();
        });
        put("info/{userId}/updateCoord", q -> {
            Store.User me = q.me("userId");
            double lat = q.bd("latitude"), lng = q.bd("longitude");
            if (Math.abs(lat) > 90 || Math.abs(lng) > 180 || (lat == 0 && lng == 0)) throw new Server.Fail(4104, "经纬度坐标不正确");
            me.lat = lat;
            me.lng = lng;
            me.located = true;
            me.city = q.bs("cityName") == null ? "" : q.bs("cityName");
            return ok();
        });
        get("index/new/city/{city}/skill/{skill}/location/{location}/gender/{gender}/age/{age}/like/{like}/sort/{sort}/page/{page}", q -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.User u : Store.page(find(q, null, q.s("location")), q.i("page"))) {
                Store.Skill main = db.mainSkill(u.id);
                StringBuilder names = new StringBuilder();
                for (Store.Skill k : db.skillsOf(u.id)) names.append(names.length() > 0 ? "," : "").append(db.themeNames(k));
                list.add(m("userId", u.id, "nickname", u.s("nickname"), "headAuthState", u.p.has("headAuthState") ? u.p.get("headAuthState").getAsInt() : 0,
                        "headimgurl", u.s("headimgurl"), "gender", gender(u), "themeNames", names.toString(),
                        "unitPrice", Math.round(main.unitPrice * 100), "serviceCity", u.s("serviceCity"), "likeNum", u.likers.size(),
                        "birthday", String.valueOf(db.age(u))));
            }
            return ok("list", list);
        });
        get("index/location/{location}/gender/{gender}/age/{age}/like/{like}/search/{keywords}/page/{page}", q -> {
            double[] loc = location(q.s("location"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.User u : Store.page(find(q, null, q.s("location")), q.i("page"))) {
                List<Store.Skill> skills = db.skillsOf(u.id);
                Map<String, Object> m = m("userId", u.id, "username", u.s("nickname"), "age", db.age(u),
                        "gender", u.p.has("gender") ? u.p.get("gender").getAsInt() : 0, "like", u.likers.size(),
                        "authState", u.s("authState"), "city", u.s("serviceCity"), "avatar", u.s("headimgurl"),
                        "distance", loc == null ? 0 : db.distance(loc[0], loc[1], u));
                for (int i = 0; i < 2 && i < skills.size(); i++) {
                    m.put("skillName" + (i + 1), db.skillName(skills.get(i)));
                    m.put("skillPrice" + (i + 1), skills.get(i).unitPrice);
                }
                list.add(m);
            }
            return ok("contents", list);
        });
        get("index/userid/{userId}/skill/{skill}/city/{city}/gender/{gender}/like/{like}/sort/{sort}/userinfo/page/{page}",
                q -> ok("list", rows(q, find(q, null, null))));
        get("index/userid/{userId}/nickname/{nickname}/userinfo/{page}", q -> ok("list", rows(q, find(q, q.s("nickname"), null))));
    }

    private static Map<String, Object> login(Store.User u) {
        u.token = UUID.randomUUID().toString();
        return ok("userId", u.id, "token", u.token);
    }

    private static String phone(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Server.Fail(4103, "手机号码不合法，请核对后重试");
        return phone;
    }

    private static Store.User registered(String phone) {
        Store.User u = phone == null ? null : db.byPhone(phone);
        if (u == null) throw new Server.Fail(4007, "手机号码未注册");
        return u;
    }

    static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** A 15-digit number, or 17 digits plus the GB 11643 check character. */
    private static boolean idValid(String id) {
        if (id == null) return false;
        if (id.matches("\\d{15}")) return true;
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id.charAt(i) - '0') * w[i];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    static String gender(Store.User u) {
        int g = u.p.has("gender") ? u.p.get("gender").getAsInt() : 0;
        return g == 1 ? "MAN" : g == 2 ? "WOMAN" : "SECRECY";
    }

    private static double[] location(String loc) {
        if (loc == null || !loc.contains(",")) return null;
        String[] p = loc.split(",");
        return new double[]{Double.parseDouble(p[1]), Double.parseDouble(p[0])};
    }

    private static boolean any(String filter) {
        return filter == null || filter.isEmpty() || filter.equals("$");
    }

    /** Users matching the request's filters (city, skill, gender, age, nickname), in the requested order. */
    private static List<Store.User> find(Server.Req q, String nickname, String location) {
        List<Store.User> list = new ArrayList<>();
        String city = q.s("city"), skill = q.s("skill"), gender = q.s("gender"), age = q.s("age");
        for (Store.User u : db.users.values()) {
            if (nickname != null) {
                if (!u.s("nickname").contains(nickname)) continue;
            } else if (db.skillsOf(u.id).isEmpty()) {
                continue;
            }
            if (!any(city) && !sameCity(city, u.s("serviceCity")) && !sameCity(city, u.city)) continue;
            if (!any(skill) && !hasSkill(u, skill)) continue;
            if (!any(gender) && !gender.equals("0") && !gender.equals(u.p.has("gender") ? u.p.get("gender").getAsString() : "0")) continue;
            if (!any(age) && age.contains("-")) {
                String[] r = age.split("-");
                if (db.age(u) < Integer.parseInt(r[0]) || db.age(u) > Integer.parseInt(r[1])) continue;
            }
            list.add(u);
        }
        String keywords = q.s("keywords");
        if (!any(keywords)) {
            List<Store.User> hits = new ArrayList<>();
            for (Store.User u : list) if (u.s("nickname").contains(keywords) || hasSkill(u, keywords)) hits.add(u);
            list = hits;
        }
        final double[] loc = location != null ? location(location) : null;
        final Store.User viewer = q.p.containsKey("userId") ? db.users.get(q.i("userId")) : null;
        if ("desc".equals(q.s("like"))) {
            Collections.sort(list, Comparator.comparingInt((Store.User u) -> u.likers.size()).reversed());
        } else if ("desc".equals(q.s("sort"))) {
            Collections.sort(list, Comparator.comparingLong((Store.User u) -> db.transactions(u.id, null)).reversed());
        } else if (loc != null) {
            Collections.sort(list, Comparator.comparingInt((Store.User u) -> db.distance(loc[0], loc[1], u)));
        } else if (viewer != null && viewer.located) {
            Collections.sort(list, Comparator.comparingInt((Store.User u) -> u.located ? db.distance(viewer, u) : Integer.MAX_VALUE));
        }
        return list;
    }

    private static boolean sameCity(String a, String b) {
        return a.replaceAll("市$", "").equals(b.replaceAll("市$", ""));
    }

    private static boolean hasSkill(Store.User u, String name) {
        for (Store.Skill k : db.skillsOf(u.id)) {
            if (db.skillName(k).equals(name)) return true;
            for (int[] t : k.themes) if (db.themeName(t[0]).equals(name)) return true;
        }
        return false;
    }

    /** HomeClassificationContent rows for the page of users. */
    private static List<Map<String, Object>> rows(Server.Req q, List<Store.User> users) {
        Store.User viewer = db.users.get(q.i("userId"));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.User u : Store.page(users, q.i("page"))) {
            Store.Skill shown = db.mainSkill(u.id);
            for (Store.Skill k : db.skillsOf(u.id)) if (!any(q.s("skill")) && db.themeNames(k).contains(q.s("skill"))) shown = k;
            int distance = db.distance(viewer, u);
            boolean skillAuth = false;
            for (JsonObject a : u.authents) skillAuth |= a.get("authentState").getAsInt() == 1;
            Map<String, Object> m = m("userId", u.id, "username", u.s("nickname"), "avatarUrl", u.s("headimgurl"), "age", db.age(u),
                    "gender", gender(u), "skillName", shown == null ? null : db.skillName(shown),
                    "position", distance < 0 ? "" : distance >= 1000 ? String.format("%.1fkm", distance / 1000.0) : distance + "m",
                    "headAuthState", u.p.has("headAuthState") ? u.p.get("headAuthState").getAsInt() : 0,
                    "authState", u.s("authState").toUpperCase(), "skillAuthState", skillAuth,
                    "allowViewContact", viewer != null && db.allowContact(viewer, u));
            for (int i = 1; i <= 6; i++) if (!u.s("pictureUrl" + i).isEmpty()) m.put("pictureUrl" + i, u.s("pictureUrl" + i));
            list.add(m);
        }
        return list;
    }
}
