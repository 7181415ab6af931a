// Part of the REST backend stand-in: posts (albums) with likes, comments and coin tips, message boards, reviews, notices and recruitment.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static server.Server.db;
import static server.Server.get;
import static server.Server.m;
import static server.Server.ok;
import static server.Server.post;

class Social {

    static void routes() {
        get("useralbum/getuserAlbum/userid/{userId}/page/{page}", q -> {
            q.me();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Album a : albumsOf(q.user("userId").id, q.i("page"))) list.add(album(a));
            return ok("list", list);
        });
        get("useralbum/getuserAlbum/userid/{userId}/{albumId}", q -> {
            q.me();
            Store.Album a = album(q.i("albumId"));
            Map<String, Object> m = album(a);
            Store.User owner = db.user(a.userId);
            m.put("nickname", owner.s("nickname"));
            m.put("headimgurl", owner.s("headimgurl"));
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(m);
            return ok("list", list);
        });
        post("useralbum/addalbum/{userId}", q -> {
            Store.User me = q.me("userId");
            Store.Album a = new Store.Album();
            a.content = q.bs("content") == null ? "" : q.bs("content");
            for (int i = 1; i <= 3; i++) if (q.bs("imgUrl" + i) != null && !q.bs("imgUrl" + i).isEmpty()) a.imgs.add(q.bs("imgUrl" + i));
            if (a.content.trim().isEmpty() && a.imgs.isEmpty()) throw new Server.Fail(4001, "请求参数错误");
            a.id = db.next();
            a.userId = me.id;
            a.city = q.bs("cityName") != null ? q.bs("cityName") : me.city;
            a.time = System.currentTimeMillis();
            db.albums.add(a);
            return ok();
        });
        get("useralbum/updateauseralbumLike/userid/{userId}/targetuserid/{targetUserId}/albumid/{albumId}", q -> {
            Store.User me = q.me("userId");
            if (!album(q.i("albumId")).likers.add(me.id)) throw new Server.Fail(4021, "已经点赞，请不要重复点赞");
            return ok();
        });
        get("useralbum/userlikeheadimgurl/userid/{userId}/{albumId}", q -> {
            q.me();
            List<Map<String, Object>> list = new ArrayList<>();
            for (int id : album(q.i("albumId")).likers) list.add(m("userId", id, "headimgurl", db.user(id).s("headimgurl")));
            return ok("list", list);
        });
        post("useralbum/addalbumevaluate", q -> {
            Store.User me = q.me();
            Store.Album a = album(q.bi("albumId"));
            if (q.bi("evaluateUserId") != me.id || blank(q.bs("evaluateContent"))) throw new Server.Fail(4001, "请求参数错误");
            JsonObject c = new JsonObject();
            c.addProperty("albumEvaluateId", db.next());
            c.addProperty("albumId", a.id);
            c.addProperty("evaluateUserId", me.id);
            c.addProperty("targetUserId", db.user(q.bi("targetUserId")).id);
            c.addProperty("evaluateContent", q.bs("evaluateContent"));
            c.addProperty("commentorreply", q.bi("commentorreply"));
            c.addProperty("evaluateTime", String.valueOf(System.currentTimeMillis()));
            a.comments.add(c);
            return ok();
        });
        get("useralbum/userid/{userId}/findsevaluate/targetuserid/{targetUserId}/albumid/{albumId}/page/{page}", q -> {
            q.me();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : Store.page(album(q.i("albumId")).comments, q.i("page"))) {
                JsonObject o = c.deepCopy();
                people(o, db.user(c.get("evaluateUserId").getAsInt()), db.user(c.get("targetUserId").getAsInt()));
                list.add(o);
            }
            return ok("list", list);
        });
        get("useralbum/albumid/{albumId}/exchange/{userId}/ConsumedEmptyCoin/{targetUserId}/amount/{amount}", q -> {
            Store.Album a = album(q.i("albumId"));
            Store.User from = q.user("userId");
            int amount = q.i("amount");
            if (amount <= 0 || from.id == a.userId || q.i("targetUserId") != a.userId) throw new Server.Fail(4001, "请求参数错误");
            if (from.coins < amount) throw new Server.Fail(10001, "余额不足，无法打赏");
            from.coins -= amount;
            db.user(a.userId).coins += amount;
            a.reward += amount;
            Trade.coinLog("打赏", from.id, a.userId, amount);
            return ok();
        });
        post("levaing/{userId}/message", q -> board(q.me("userId"), q.b));
        post("levaing/findsmessage", q -> board(q.me(), q.b));
        post("levaing/{userId}/findslevaingmessageid", q -> {
            q.me();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject msg : db.messages) {
                if (msg.get("levaingMessageThemeId").getAsInt() == q.bi("leavingMessageId")) list.add(0, msg);
            }
            return ok("list", messages(list, q.bi("page")));
        });
        post("levaing/{userId}/findsmessage", q -> {
            q.me();
            int id = q.i("userId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject msg : db.messages) {
                if (msg.get("userId").getAsInt() == id || msg.get("targetUserId").getAsInt() == id) list.add(0, msg);
            }
            return ok("list", messages(list, q.bi("page")));
        });
        get("levaing/findlevaing/userId/{userId}/page/{page}", q -> {
            q.me();
            List<JsonObject> board = new ArrayList<>();
            for (JsonObject msg : db.messages) if (msg.get("levaingMessageThemeId").getAsInt() == q.i("userId")) board.add(0, msg);
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonObject msg : Store.page(board, q.i("page"))) {
                Store.User author = db.user(msg.get("userId").getAsInt());
                list.add(m("levaingMessageId", msg.get("levaingMessageId"), "levaingContent", msg.get("levaingContent"),
                        "levaingTime", msg.get("levaingTime"), "userId", author.id, "nickname", author.s("nickname"),
                        "headimgurl", author.s("headimgurl")));
            }
            return ok("list", list);
        });
        get("levaing/systempush/{userId}/page/{page}", q -> {
            q.me("userId");
            List<JsonElement> all = new ArrayList<>();
            for (JsonElement n : db.seed.getAsJsonArray("notices")) all.add(n);
            return ok("list", Store.page(all, q.i("page")));
        });
        get("order/findordercomment/userId/{userId}/page/{page}", q -> {
            q.me();
            List<JsonObject> list = new ArrayList<>();
            for (Store.Order o : reviewed(q.user("userId").id)) {
                JsonObject r = o.review.deepCopy();
                Store.User reviewer = db.user(o.consumer);
                r.addProperty("nickname", reviewer.s("nickname"));
                r.addProperty("headimgurl", reviewer.s("headimgurl"));
                r.addProperty("headAuthState", reviewer.p.has("headAuthState") ? reviewer.p.get("headAuthState").getAsInt() : 0);
                list.add(r);
            }
            return ok("list", Store.page(list, q.i("page")));
        });
        post("order/replyordercomment", q -> {
            Store.User me = q.me();
            for (Store.Order o : db.orders.values()) {
                if (o.review == null || !o.review.get("orderCommentId").getAsString().equals(q.bs("orderId"))) continue;
                if (o.producer != me.id) throw new Server.Fail(4106, "订单不是自己的");
                if (blank(q.bs("commentContent"))) throw new Server.Fail(4001, "请求参数错误");
                JsonObject reply = new JsonObject();
                reply.addProperty("comment", q.bs("commentContent"));
                o.review.getAsJsonArray("orderCommentReply").add(reply);
                return ok();
            }
            throw new Server.Fail(4105, "订单不存在");
        });
        get("info/comments/{targetUserId}/page/{page}", q -> {
            q.me();
            Store.User target = q.user("targetUserId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Order o : reviewed(target.id)) {
                list.add(m("commentContent", o.review.get("comment"), "commentTime", Long.parseLong(o.review.get("commentTime").getAsString())));
            }
            return ok("nickname", target.s("nickname"), "avatarUrl", target.s("headimgurl"), "comments", Store.page(list, q.i("page")));
        });
        get("recruit/{page}/findsrecruit", q -> {
            q.me();
            return ok("list", Store.page(new ArrayList<>(db.recruits.values()), q.i("page")));
        });
        get("recruit/{userId}/{recruitId}/findenterpriserecruit", q -> {
            Store.User me = q.me("userId");
            JsonObject r = recruit(q.i("recruitId"));
            r.addProperty("readingNumber", r.get("readingNumber").getAsInt() + 1);
            return ok("already", db.recruitSigned.contains(r.get("recruitId") + ":" + me.id),
                    "praise", db.recruitLiked.contains(r.get("recruitId") + ":" + me.id), "enterpriseRecruit", r);
        });
        post("recruit/accept/{recruitId}/{enterpriseId}/{userId}", q -> {
            Store.User me = q.me("userId");
            JsonObject r = recruit(q.i("recruitId"));
            int signed = r.get("alreadyRegistered").getAsInt();
            if (r.get("enterpriseId").getAsInt() != q.i("enterpriseId") || r.get("recruitState").getAsInt() != 0
                    || signed >= r.get("recruitNumber").getAsInt() || !db.recruitSigned.add(r.get("recruitId") + ":" + me.id)) {
                throw new Server.Fail(4001, "报名失败");
            }
            r.addProperty("alreadyRegistered", signed + 1);
            return ok();
        });
        post("recruit/updateenterpriserecruit/{userId}/{recruitId}/{wonPraise}", q -> {
            Store.User me = q.me("userId");
            JsonObject r = recruit(q.i("recruitId"));
            if (q.i("wonPraise") != 1) throw new Server.Fail(4001, "请求参数错误");
            if (!db.recruitLiked.add(r.get("recruitId") + ":" + me.id)) throw new Server.Fail(4021, "已经点赞，请不要重复点赞");
            r.addProperty("wonPraise", r.get("wonPraise").getAsInt() + 1);
            return ok();
        });
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static Store.Album album(int id) {
        for (Store.Album a : db.albums) if (a.id == id) return a;
        throw new Server.Fail(4001, "请求参数错误");
    }

    private static List<Store.Album> albumsOf(int userId, int page) {
        List<Store.Album> list = new ArrayList<>();
        for (Store.Album a : db.albums) if (a.userId == userId) list.add(0, a);
        return Store.page(list, page);
    }

    /** AlbumContentData; imageList always holds one entry at least, since the screens read the album id from it. */
    private static Map<String, Object> album(Store.Album a) {
        List<Map<String, Object>> images = new ArrayList<>();
        for (String url : a.imgs) images.add(m("albumId", a.id, "imgUrl", url));
        if (images.isEmpty()) images.add(m("albumId", a.id, "imgUrl", ""));
        return m("albumId", a.id, "imgId", a.id, "content", a.content, "cityName", a.city, "albumTime", String.valueOf(a.time),
                "reward", a.reward, "emptyCoinAmount", a.reward, "wonPraise", String.valueOf(a.likers.size()),
                "evaluatePraise", a.comments.size(), "imageList", images);
    }

    /** Adds the author (1) and the addressed user (2) of a comment or message. */
    private static void people(JsonObject o, Store.User one, Store.User two) {
        o.addProperty("userId1", one.id);
        o.addProperty("nickname1", one.s("nickname"));
        o.addProperty("headimgurl1", one.s("headimgurl"));
        o.addProperty("headAuthState1", one.p.has("headAuthState") ? one.p.get("headAuthState").getAsInt() : 0);
        o.addProperty("userId2", two.id);
        o.addProperty("nickname2", two.s("nickname"));
        o.addProperty("headimgurl2", two.s("headimgurl"));
        o.addProperty("headAuthState2", two.p.has("headAuthState") ? two.p.get("headAuthState").getAsInt() : 0);
    }

    /** Posts a message (LeavingMessageClass) on the board of levaingMessageThemeId. */
    private static Map<String, Object> board(Store.User me, JsonObject b) {
        if (b.has("userId") && b.get("userId").getAsInt() != me.id) throw new Server.Fail(4001, "请求参数错误");
        db.user(b.get("levaingMessageThemeId").getAsInt());
        db.user(b.get("targetUserId").getAsInt());
        if (!b.has("levaingContent") || blank(b.get("levaingContent").getAsString())) throw new Server.Fail(4001, "请求参数错误");
        JsonObject msg = b.deepCopy();
        msg.addProperty("levaingMessageId", db.next());
        msg.addProperty("userId", me.id);
        msg.addProperty("levaingTime", String.valueOf(System.currentTimeMillis()));
        msg.addProperty("levaingRead", 0);
        db.messages.add(msg);
        return ok();
    }

    /** LeavingMessageIn rows for a page of messages. */
    private static List<JsonObject> messages(List<JsonObject> all, int page) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject msg : Store.page(all, page)) {
            JsonObject o = new JsonObject();
            o.add("levaingMessage", msg);
            people(o, db.user(msg.get("userId").getAsInt()), db.user(msg.get("targetUserId").getAsInt()));
            list.add(o);
        }
        return list;
    }

    /** Orders sold by the user that carry a review, newest review first. */
    private static List<Store.Order> reviewed(int userId) {
        List<Store.Order> list = new ArrayList<>();
        for (Store.Order o : db.orders.values()) if (o.producer == userId && o.review != null) list.add(o);
        Collections.reverse(list);
        return list;
    }

    private static JsonObject recruit(int id) {
        JsonObject r = db.recruits.get(id);
        if (r == null) throw new Server.Fail(4001, "请求参数错误");
        return r;
    }

    /** A review (CommentContent) for an order. */
    static JsonObject review(Store.Order o, JsonObject b) {
        JsonObject r = new JsonObject();
        r.addProperty("orderCommentId", db.next());
        r.addProperty("orderId", o.id);
        r.addProperty("userId", o.consumer);
        r.addProperty("xingji", b.has("star") ? b.get("star").getAsDouble() : 0);
        r.addProperty("skillName", o.desc);
        r.addProperty("comment", b.get("commentContent").getAsString());
        for (int i = 1; i <= 3; i++) {
            String img = b.has("commentImg" + i) && !b.get("commentImg" + i).isJsonNull() ? b.get("commentImg" + i).getAsString() : "";
            r.addProperty("commentImg" + i, img);
        }
        r.addProperty("commentTime", String.valueOf(System.currentTimeMillis()));
        r.add("orderCommentReply", new JsonArray());
        return r;
    }
}
