// Part of the REST backend stand-in: skills, their themes and prices, weekly plans, labels and skill certificates.
package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import static server.Server.db;
import static server.Server.delete;
import static server.Server.get;
import static server.Server.m;
import static server.Server.ok;
import static server.Server.post;
import static server.Server.put;

class Skills {

    static void routes() {
        get("skill/user/{userId}/skills", q -> ok("skills", skills(q.me("userId").id)));
        get("skill/user/{userId}/mainskills", q -> {
            q.me();
            Store.Skill main = db.mainSkill(q.user("userId").id);
            List<JsonObject> list = new ArrayList<>();
            if (main != null) list.add(db.skill(main));
            return ok("skills", list);
        });
        get("skill/user/{userId}/skillDetails", q -> {
            q.me();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Skill k : db.skillsOf(q.user("userId").id)) list.add(details(k));
            return ok("skills", list);
        });
        get("skill/{skillId}/details", q -> {
            q.me();
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(details(skill(q.i("skillId"), 0)));
            return ok("skills", list);
        });
        get("skill/user/{userId}/availableThemes", q -> {
            Store.User me = q.me("userId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject t : db.themes.values()) {
                int id = t.get("themeId").getAsInt();
                if (owner(me.id, id) == null) list.add(theme(id, 0, ""));
            }
            return ok("themes", list);
        });
        put("skill/user/{userId}/updateSkill", q -> {
            Store.User me = q.me("userId");
            List<Integer> ids = new ArrayList<>();
            for (String t : String.valueOf(q.bs("themeIdStr")).split(",")) {
                if (t.trim().isEmpty()) continue;
                if (!t.trim().matches("\\d+") || !db.themes.containsKey(Integer.parseInt(t.trim()))) throw new Server.Fail(4301, "主题错误");
                ids.add(Integer.parseInt(t.trim()));
            }
            if (ids.isEmpty()) throw new Server.Fail(4301, "主题错误");
            if (q.bd("unitPrice") <= 0) throw new Server.Fail(4302, "价格错误");
            Store.Skill k = null;
            for (Store.Skill s : db.skillsOf(me.id)) if (s.id == q.bl("skillId")) k = s;
            if (k == null) k = owner(me.id, ids.get(0));
            for (Store.Skill s : db.skillsOf(me.id)) {
                if (s == k) continue;
                for (int id : ids) if (owner(me.id, id) == s) throw new Server.Fail(4303, "主题已经被使用");
                if (s.unitPrice == q.bd("unitPrice")) throw new Server.Fail(4307, "相同价格的技能请点击原有技能添加哟");
            }
            if (k == null) {
                if (db.skillsOf(me.id).size() >= 4) throw new Server.Fail(43061, "技能审核中");
                (k = db.addSkill(me.id, q.b, join(ids))).main = db.skillsOf(me.id).size() == 1 ? 1 : 0;
            } else {
                List<int[]> themes = new ArrayList<>();
                for (int id : ids) {
                    int[] kept = null;
                    for (int[] t : k.themes) if (t[0] == id) kept = t;
                    themes.add(kept != null ? kept : new int[]{id, db.next()});
                }
                k.themes = themes;
                db.update(k, q.b);
            }
            if (!Accounts.empty(q.bs("certificateGrade")) || !Accounts.empty(q.bs("skillAuthimgUrl1"))
                    || !Accounts.empty(q.bs("skillAuthimgUrl2")) || !Accounts.empty(q.bs("skillAuthimgUrl3"))) {
                JsonObject a = null;
                for (JsonObject x : me.authents) if (new JsonPrimitive(db.skillName(k)).equals(x.get("majorSkill"))) a = x;
                if (a == null) {
                    a = new JsonObject();
                    a.addProperty("authentId", db.next());
                    a.addProperty("userId", me.id);
                    a.addProperty("majorSkill", db.skillName(k));
                    me.authents.add(a);
                }
                a.addProperty("certificateGrade", q.bs("certificateGrade"));
                a.addProperty("authentState", 0);
            }
            return ok();
        });
        delete("skill/user/{userId}/skill/{skillId}/delete", q -> {
            Store.Skill k = skill(q.i("skillId"), q.me("userId").id);
            db.skills.remove(k);
            Store.Skill next = db.mainSkill(k.userId);
            if (k.main == 1 && next != null) next.main = 1;
            return ok();
        });
        post("skill/updateskillmain/user/{userId}/skill/{skillId}", q -> {
            Store.Skill k = skill(q.i("skillId"), q.me("userId").id);
            for (Store.Skill s : db.skillsOf(k.userId)) s.main = s == k ? 1 : 0;
            return ok();
        });
        post("finishPlan/saveFinishPlan/{userId}", q -> {
            Store.User me = q.me("userId");
            String[] plan = new String[7];
            for (int i = 0; i < 7; i++) {
                String w = q.bs("week" + (i + 1));
                plan[i] = w == null ? "" : w.trim();
                if (!plan[i].matches("([123](,[123])*)?")) throw new Server.Fail(4001, "请求参数错误");
            }
            me.plan = plan;
            return ok();
        });
        get("plan/getPlanTime/{userId}", q -> {
            q.me();
            Store.User u = q.user("userId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (int w = 1; w <= 7; w++) {
                for (String t : u.plan[w - 1].split(",")) {
                    if (!t.isEmpty()) list.add(m("week", w, "time", Integer.parseInt(t), "planState", booked(u.id, w, Integer.parseInt(t)) ? 1 : 0));
                }
            }
            return ok("userPlanlist", list);
        });
        get("star/getAvg/{userId}", q -> {
            q.me();
            return ok("star", db.star(q.user("userId")));
        });
        get("themeType/getSecordTheme", q -> ok("list", db.seed.get("types")));
        get("theme/getIndexTheme", q -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : db.seed.getAsJsonArray("indexThemes")) list.add(db.themes.get(id.getAsInt()));
            return ok("list", list);
        });
        get("userlabel/findsuserlabel/1", q -> {
            q.me();
            return ok("list", db.seed.get("labels"));
        });
        get("userSkillAuthent/findskillauthent/userid/{userId}", q -> ok("list", q.me("userId").authents));
        get("userSkillAuthent/findskillauthent/userid/{userId}/authentid/{authentId}", q -> {
            for (JsonObject a : q.user("userId").authents) {
                if (a.get("authentId").getAsString().equals(q.s("authentId"))) return ok("data", a);
            }
            throw new Server.Fail(4001, "请求参数错误");
        });
        post("userSkillAuthent/update/userid/{userId}", q -> {
            Store.User u = q.user("userId");
            JsonObject a = null;
            for (JsonObject x : u.authents) if (q.b.has("authentId") && x.get("authentId").getAsInt() == q.bi("authentId")) a = x;
            if (a == null) {
                a = new JsonObject();
                a.addProperty("authentId", db.next());
                u.authents.add(a);
            }
            for (Map.Entry<String, JsonElement> f : q.b.entrySet()) if (!f.getKey().equals("authentId")) a.add(f.getKey(), f.getValue());
            a.addProperty("userId", u.id);
            a.addProperty("authentState", 0);
            return ok();
        });
    }

    static List<JsonObject> skills(int userId) {
        List<JsonObject> list = new ArrayList<>();
        for (Store.Skill k : db.skillsOf(userId)) list.add(db.skill(k));
        return list;
    }

    /** The skill with the id, owned by userId unless that is 0. */
    static Store.Skill skill(int skillId, int userId) {
        for (Store.Skill k : db.skills) {
            if (k.id != skillId) continue;
            if (userId != 0 && k.userId != userId) throw new Server.Fail(4305, "技能不是自己的");
            return k;
        }
        throw new Server.Fail(4304, "技能不存在");
    }

    /** The user's skill offering the theme, or null. */
    static Store.Skill owner(int userId, int themeId) {
        for (Store.Skill k : db.skillsOf(userId)) for (int[] t : k.themes) if (t[0] == themeId) return k;
        return null;
    }

    /** SkillDetails: the skill with its themes, each carrying the commodity id an order names. */
    static Map<String, Object> details(Store.Skill k) {
        List<Map<String, Object>> themes = new ArrayList<>();
        for (int[] t : k.themes) themes.add(theme(t[0], t[1], k.unit));
        return m("skillId", k.id, "skillName", db.skillName(k), "unitPrice", k.unitPrice, "skillUnit", k.unit, "themes", themes);
    }

    static Map<String, Object> theme(int themeId, int commodityId, String unit) {
        return m("themeId", themeId, "themeName", db.themeName(themeId), "commodityId", commodityId, "skillUnit", unit);
    }

    private static String join(List<Integer> ids) {
        StringBuilder sb = new StringBuilder();
        for (int id : ids) sb.append(sb.length() > 0 ? "," : "").append(id);
        return sb.toString();
    }

    /** Whether an open order of the producer falls on the weekday (1 = Monday) and period (1 morning, 2 afternoon, 3 night). */
    private static boolean booked(int producer, int week, int time) {
        for (Store.Order o : db.orders.values()) {
            if (o.producer != producer || !(o.state.equals("WAIT_DEAL") || o.state.equals("UNDERWAY")) || o.orderTime == 0) continue;
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(o.orderTime);
            int hour = c.get(Calendar.HOUR_OF_DAY);
            if ((c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1 == week && (hour < 12 ? 1 : hour < 18 ? 2 : 3) == time) return true;
        }
        return false;
    }
}
