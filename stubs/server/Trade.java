// Part of the REST backend stand-in: orders and their states, payment charges, wallet, recharge, withdrawal and coins.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static server.Server.db;
import static server.Server.get;
import static server.Server.m;
import static server.Server.ok;
import static server.Server.post;

/**
 * Registers handlers that keep orders, payment charges, wallet balances, withdrawals and coin logs
 * in the shared in-memory db. An order is stored only once charge() accepts its channel, and it
 * stays unpaid until the charge/notify handler marks it paid. From there, accept, finish, cancel
 * and comment move it between the states. Notify credits the balance only for recharge orders,
 * while coin orders add their coins only through their own finish call.
 */
class Trade {
    static final List<String> CHANNELS = Arrays.asList("alipay", "alipay_wap", "alipay_pc_direct", "wx", "wx_pub");

    static void routes() {
        post("order/commodity", q -> {
            Store.User me = buyer(q);
            Store.Skill skill = null;
            int themeId = 0;
            for (Store.Skill k : db.skills) for (int[] t : k.themes) if (t[1] == q.bl("commodityId")) {
                skill = k;
                themeId = t[0];
            }
            if (skill == null) throw new Server.Fail(4117, "主题无效或者用户已经移除此主题");
            Store.User producer = db.user(skill.userId);
            authenticated(me, producer);
            if (q.bi("duration") < 1 || q.bs("address") == null || q.bs("address").isEmpty()) throw new Server.Fail(4102, "创建订单失败");
            if (q.bl("orderTime") < System.currentTimeMillis()) throw new Server.Fail(4121, "订单创建失败，预约时间不能早于当前时间");
            Store.Order o = order("COMMODITY_ORDER", "WAIT_DEAL", me, producer, skill.unitPrice * q.bi("duration"), db.themeName(themeId));
            o.skillId = skill.id;
            o.duration = q.bi("duration");
            o.orderTime = q.bl("orderTime");
            o.address = q.bs("address");
            o.remark = q.bs("remark") == null ? "" : q.bs("remark");
            return ok("charge", charge(o, q.bs("channel")));
        });
        post("charge/notify", q -> {
            JsonObject charge = q.b.getAsJsonObject("data").getAsJsonObject("object");
            if (!"charge.succeeded".equals(q.bs("type")) || !charge.get("paid").getAsBoolean()) throw new Server.Fail(4001, "请求参数错误");
            for (Store.Order o : db.orders.values()) {
                if (!charge.get("id").getAsString().equals(o.charge) || o.paid) continue;
                o.paid = true;
                if (o.type.equals("RECHARGE_ORDER")) {
                    db.user(o.consumer).balance += o.total;
                    o.state = "DEAL";
                }
            }
            return ok();
        });
        post("order/contact", q -> {
            Store.User me = buyer(q);
            Store.User target = db.user(q.bi("targetUserId"));
            if (db.allowContact(me, target)) throw new Server.Fail(4101, "你已经购买过此联系方式，请刷新页面查看");
            authenticated(me, target);
            Store.Order o = order("CONTACT_ORDER", "DEAL", me, target, db.seed.get("contactPrice").getAsDouble(), "联系方式");
            return ok("charge", charge(o, q.bs("channel")));
        });
        get("order/new/user/{userId}/orderState/{orderState}/page/{page}", q -> {
            Store.User me = q.me("userId");
            String state = q.s("orderState");
            if (!Arrays.asList("WAIT_DEAL", "UNDERWAY", "DEAL", "WAIT_COMMENT", "CANCEL").contains(state)) throw new Server.Fail(4120, "订单状态错误");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Order o : db.orders.values()) {
                boolean shown = (o.type.equals("COMMODITY_ORDER") || o.type.equals("CONTACT_ORDER")) && o.paid;
                boolean inState = o.state.equals(state) || state.equals("DEAL") && o.state.equals("WAIT_COMMENT");
                if (shown && inState && (o.consumer == me.id || o.producer == me.id)) list.add(0, item(o, me));
            }
            return ok("orders", Store.page(list, q.i("page")));
        });
        get("order/user/{userId}/order/{orderId}/info", q -> {
            Store.User me = q.me("userId");
            Map<String, Object> r = ok();
            r.putAll(item(party(me, q.s("orderId")), me));
            return r;
        });
        get("order/user/{userId}/order/{orderId}/accept", q -> {
            Store.User me = q.me("userId");
            Store.Order o = party(me, q.s("orderId"));
            if (!o.paid) throw new Server.Fail(4118, "订单未支付");
            move(o, o.producer == me.id, "WAIT_DEAL", "UNDERWAY");
            return ok();
        });
        post("order/user/{userId}/order/{orderId}/finish", q -> {
            Store.User me = q.me("userId");
            Store.Order o = party(me, q.s("orderId"));
            move(o, o.consumer == me.id, "UNDERWAY", "WAIT_COMMENT");
            return ok();
        });
        post("order/cancelorder", q -> {
            Store.User me = buyer(q);
            Store.Order o = party(me, q.bs("orderId"));
            if (!o.state.equals("WAIT_DEAL")) throw new Server.Fail(4114, "订单取消失败");
            o.state = "CANCEL";
            o.reason = q.bs("commentContent") == null ? "" : q.bs("commentContent");
            return ok();
        });
        post("order/comment", q -> {
            Store.User me = buyer(q);
            Store.Order o = party(me, q.bs("orderId"));
            if (o.consumer != me.id) throw new Server.Fail(4106, "订单不是自己的");
            if (o.review != null) throw new Server.Fail(4110, "订单已经评价，不能重复评价");
            if (!o.state.equals("WAIT_COMMENT")) throw new Server.Fail(4120, "订单状态错误");
            if (q.bs("commentContent") == null || q.bs("commentContent").trim().isEmpty() || q.bd("star") < 0 || q.bd("star") > 5) {
                throw new Server.Fail(4115, "订单评价失败");
            }
            o.review = Social.review(o, q.b);
            o.state = "DEAL";
            return ok();
        });
        post("rechange/user/{userId}/{amount}/{chanel}/rechange", q -> {
            Store.User me = q.me("userId");
            int cents = q.i("amount");
            if (cents <= 0 || cents != q.bi("amount") || !q.s("chanel").equals(q.bs("channel"))) throw new Server.Fail(4102, "创建订单失败");
            Store.Order o = order("RECHARGE_ORDER", "WAIT_DEAL", me, null, cents / 100.0, q.bs("remark"));
            return ok("charge", charge(o, q.s("chanel")));
        });
        get("rechange/user/{userId}/findRecharge/{page}", q -> {
            Store.User u = q.user("userId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Order o : db.orders.values()) if (o.type.equals("RECHARGE_ORDER") && o.consumer == u.id) list.add(0, item(o, u));
            return ok("orders", Store.page(list, q.i("page")));
        });
        get("fund/user/{userId}/wallet", q -> ok("balance", q.me("userId").balance));
        get("fund/user/{userId}/blance", q -> ok("balance", q.user("userId").balance));
        get("fund/finds/user/{userId}/page/{page}", q -> {
            Store.User me = q.me("userId");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject w : db.withdrawals) if (w.get("userId").getAsInt() == me.id) list.add(0, w);
            return ok("list", Store.page(list, q.i("page")));
        });
        get("fund/user/{userId}/withdraw", q -> {
            Store.User me = q.me("userId");
            return ok("userId", me.id, "balance", me.balance, "mayWithdrawAmount", me.balance, "mobile", me.phone,
                    "idcard", me.idcard, "realName", me.p.has("realname") ? me.s("realname") : null);
        });
        post("fund/request/user/{userId}/withdraw", q -> {
            Store.User me = q.me("userId");
            double amount = q.bd("amount");
            if (q.bs("account") == null || q.bs("account").trim().isEmpty()) throw new Server.Fail(4001, "请求参数错误");
            if (amount <= 0 || amount > me.balance || amount != Math.floor(amount)) throw new Server.Fail(4401, "提现金额错误");
            me.balance -= amount;
            JsonObject w = new JsonObject();
            w.addProperty("userId", me.id);
            w.addProperty("userName", me.p.has("realname") ? me.s("realname") : me.s("nickname"));
            w.addProperty("amount", (int) amount);
            w.addProperty("account", q.bs("account"));
            w.addProperty("applyTime", String.valueOf(System.currentTimeMillis()));
            w.addProperty("withdrawState", "APPLY_ONGOING");
            db.withdrawals.add(w);
            return ok();
        });
        post("coin/exchange/{userId}/findEmptyCoin", q -> ok("emptyCoinNum", q.me("userId").coins));
        post("coin/exchange/{userId}/{money}/exchangeCoin", q -> {
            Store.User me = q.me("userId");
            double money = Double.parseDouble(q.s("money"));
            if (money <= 0) throw new Server.Fail(4001, "请求参数错误");
            if (money > me.balance) throw new Server.Fail(10001, "余额不足");
            me.balance -= money;
            me.coins += (int) (money * 10);
            coinLog("余额兑换", 0, me.id, (int) (money * 10));
            return ok("emptyCoinNum", me.coins);
        });
        post("emptyconin/commodity", q -> {
            Store.User me = q.me();
            int cents = q.bi("amount");
            if (cents <= 0) throw new Server.Fail(4102, "创建订单失败");
            Store.Order o = order("COIN_ORDER", "WAIT_DEAL", me, null, cents / 100.0, "空币");
            o.coins = cents / 10;
            return ok("charge", charge(o, q.bs("channel")));
        });
        get("emptyconin/user/{userId}/order/{orderId}/finish", q -> {
            Store.User me = q.me("userId");
            Store.Order o = party(me, q.s("orderId"));
            if (!o.type.equals("COIN_ORDER")) throw new Server.Fail(4119, "订单信息错误");
            if (o.state.equals("DEAL")) throw new Server.Fail(4111, "订单已经支付");
            if (!o.paid) throw new Server.Fail(4118, "订单未支付");
            o.state = "DEAL";
            me.coins += o.coins;
            coinLog("充值", 0, me.id, o.coins);
            return ok();
        });
        get("coin/user/{userId}/coinfee", q -> {
            q.user("userId");
            return ok("fee", db.seed.get("coinFee").getAsDouble());
        });
        get("coin/user/{userId}/emptycoinlog/page/{page}", q -> {
            int id = q.user("userId").id;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : db.coinLogs) {
                if (l.get("userId").getAsInt() == id || l.get("targetUserId").getAsInt() == id) list.add(0, l);
            }
            return ok("list", Store.page(list, q.i("page")));
        });
        get("coin/user/{userId}/{coinNumber}/{blance}/coinExchangeBlance", q -> {
            Store.User u = q.user("userId");
            int coins = Integer.parseInt(q.s("coinNumber"));
            if (coins <= 0 || Math.abs(Double.parseDouble(q.s("blance")) - coins / 10.0) > 1e-9) throw new Server.Fail(4001, "请求参数错误");
            if (coins > u.coins) throw new Server.Fail(10001, "余额不足");
            u.coins -= coins;
            u.balance += coins / 10.0 * (1 - db.seed.get("coinFee").getAsDouble());
            coinLog("兑换余额", u.id, 0, coins);
            return ok();
        });
    }

    /** The token user, who must be the userId the body names. */
    private static Store.User buyer(Server.Req q) {
        Store.User me = q.me();
        if (q.bi("userId") != me.id) throw new Server.Fail(4001, "请求参数错误");
        return me;
    }

    private static void authenticated(Store.User buyer, Store.User seller) {
        if (buyer.id == seller.id) throw new Server.Fail(4102, "创建订单失败");
        if (buyer.s("authState").isEmpty()) throw new Server.Fail(4020, "用户未认证");
        if (seller.s("authState").isEmpty()) throw new Server.Fail(4023, "对方未认证");
    }

    private static Store.Order order(String type, String state, Store.User consumer, Store.User producer, double total, String desc) {
        Store.Order o = new Store.Order();
        o.id = String.valueOf(db.next());
        o.type = type;
        o.state = state;
        o.consumer = consumer.id;
        o.producer = producer == null ? 0 : producer.id;
        o.total = total;
        o.desc = desc == null ? "" : desc;
        o.createTime = System.currentTimeMillis();
        o.orderTime = o.createTime;
        return o;
    }

    /** Files the order and returns its unpaid payment charge as JSON text. */
    private static String charge(Store.Order o, String channel) {
        if (!CHANNELS.contains(channel)) throw new Server.Fail(4107, "创建支付出错，请稍后重试，或者联系客服人员");
        db.orders.put(o.id, o);
        o.charge = "ch_" + db.next();
        return Server.GSON.toJson(m("id", o.charge, "object", "charge", "order_no", o.id, "amount", Math.round(o.total * 100),
                "channel", channel, "currency", "cny", "subject", o.desc, "paid", false, "created", o.createTime / 1000,
                "notify_url", "http://app.example" + Server.BASE + "charge/notify"));
    }

    /** The order, which the user must be a party of. */
    private static Store.Order party(Store.User u, String orderId) {
        Store.Order o = orderId == null ? null : db.orders.get(orderId);
        if (o == null) throw new Server.Fail(4105, "订单不存在");
        if (o.consumer != u.id && o.producer != u.id) throw new Server.Fail(4106, "订单不是自己的");
        return o;
    }

    private static void move(Store.Order o, boolean allowed, String from, String to) {
        if (!allowed) throw new Server.Fail(4106, "订单不是自己的");
        if (!o.state.equals(from)) throw new Server.Fail(4120, "订单状态错误");
        o.state = to;
    }

    /** OrderListItema as seen by the user. */
    private static Map<String, Object> item(Store.Order o, Store.User me) {
        return m("orderId", o.id, "orderType", o.type, "orderState", o.state, "paid", o.paid, "totalPrices", o.total,
                "orderDescription", o.desc, "createTime", String.valueOf(o.createTime), "orderTime", String.valueOf(o.orderTime),
                "duration", o.duration, "address", o.address, "remark", o.remark, "orderReason", o.reason,
                "userStatus", o.producer == me.id ? "PRODUCER" : "CONSUMER",
                "consumer", db.basic(db.user(o.consumer)), "producer", o.producer == 0 ? null : db.basic(db.user(o.producer)));
    }

    static void coinLog(String type, int from, int to, int num) {
        JsonObject l = new JsonObject();
        l.addProperty("coinType", type);
        l.addProperty("userId", from);
        l.addProperty("targetUserId", to);
        l.addProperty("emptyCoinNum", num);
        l.addProperty("logTime", String.valueOf(System.currentTimeMillis()));
        db.coinLogs.add(l);
    }
}
