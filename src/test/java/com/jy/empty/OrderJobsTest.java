/*
 * Drives the app's order flow end to end in Robolectric against the local Server. A buyer picks a
 * seller's theme on AppointmentActivity, books it on AppointmentEditActivity with a time, place
 * and duration, and pays; the seller accepts, the buyer finishes and reviews, and the seller
 * replies. The step helpers build on one another (order, then accepted, then finished), and each
 * returns the order id that position and row later find on the tabs of MyOrderActivity. Each
 * screen is built from the intent the previous one started, so helpers must pop those intents in
 * start order. Server-side checks read Server.lastOrder.
 */
package com.jy.empty;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jy.empty.activities.AppointmentActivity;
import com.jy.empty.activities.AppointmentDetailActivity;
import com.jy.empty.activities.AppointmentEditActivity;
import com.jy.empty.activities.CommentActivity;
import com.jy.empty.activities.CommentListActivity;
import com.jy.empty.activities.MapActivity2;
import com.jy.empty.activities.MyOrderActivity;
import com.jy.empty.model.OrderListItema;
import com.jy.empty.utils.DateUtil;
import com.pingplusplus.android.OrderPaidTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Calendar;

import server.Server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Orders: pick and book a skill, pay, confirm, cancel, finish, detail, review and reply
 * (stubs/server/seed.json: user 1 小琴 sells 唱歌 at 60 and 钢琴 at 100; user 5 is not verified).
 */
public class OrderJobsTest extends AppTestBase {

    /**
     * Phone numbers of the seed users. They serve as login names, and Server.userId turns them
     * into numeric ids; every login in this class uses PASSWORD.
     */
    public static final String XIAOQIN = "13800000001", AJIE = "13800000002", XIAOMEI = "13800000003",
            LAOLI = "13800000004", NEWBIE = "13800000005", PASSWORD = "123456";
    /**
     * List view ids of MyOrderActivity, indexed by pager tab, so list(my, 1) waits for
     * R.id.doing_list. The order must match the tab numbers that orders() takes.
     */
    private static final int[] LISTS = {R.id.confirm_list, R.id.doing_list, R.id.done_list};

    @Test
    public void pickSkillListsThemesByPriceAndOpensBooking() {
        login(AJIE, PASSWORD);
        AppointmentActivity pick = pick(XIAOQIN);
        RecyclerView rv = pick.findViewById(R.id.rv_skills_personal);
        // Rows follow the seed prices, the 60 theme before the 100 one. book(pick, 1) therefore
        // books the 100 one, and the default one hour gives a total of 100.0.
        assertEquals("唱歌", text(rv.getChildAt(0), R.id.tv_type));
        assertEquals("60.0元/小时", text(rv.getChildAt(0), R.id.tv_sep));
        assertEquals("钢琴", text(rv.getChildAt(1), R.id.tv_type));
        assertEquals("100.0元/小时", text(rv.getChildAt(1), R.id.tv_sep));
        AppointmentEditActivity edit = book(pick, 1);
        assertEquals("钢琴", text(edit, R.id.btn_appoint_skill));
        assertEquals("100.0元", text(edit, R.id.tv_all_price));
        // the booking screen's skill button lists the same user's themes again
        tap(edit.findViewById(R.id.btn_appoint_skill));
        // The skill button starts a fresh AppointmentActivity, built here from that intent. Its
        // rows arrive only after its list loads, hence the wait for both themes.
        AppointmentActivity again = Robolectric.buildActivity(AppointmentActivity.class, shadowOf(edit).getNextStartedActivity()).setup().get();
        RecyclerView rv2 = again.findViewById(R.id.rv_skills_personal);
        waitUntil(() -> rv2.getChildCount() == 2);
        assertEquals("唱歌", text(rv2.getChildAt(0), R.id.tv_type));
    }

    @Test
    public void bookingSendsTimeDurationPlaceAndRemark() {
        AppointmentEditActivity edit = booking(AJIE, XIAOQIN);
        assertEquals("青羊区春熙路1号", text(edit, R.id.tv_appoint_time_address));
        // The duration starts at 1 hour, so one increase makes 2. The total is 2 × 60 = 120.0 for
        // the 60 theme that booking() books.
        tap(edit.findViewById(R.id.btnIncrease));
        assertEquals("120.0元", text(edit, R.id.tv_all_price));
        ((EditText) edit.findViewById(R.id.ed_message)).setText("带上乐谱");
        payWithAlipay(edit);
        // The payment screen answers with a cancel, so the order exists on the server but stays
        // unpaid, as the state and paid checks show.
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        JsonObject o = Server.lastOrder();
        assertEquals("WAIT_DEAL", o.get("state").getAsString());
        assertEquals(Server.userId(AJIE), o.get("consumer").getAsInt());
        assertEquals(2, o.get("duration").getAsInt());
        assertEquals(120.0, o.get("total").getAsDouble(), 0);
        // The stored time is tomorrow 10:00 in milliseconds, the same value chooseTime(edit, 1,
        // 10) selected. The address holds only the street typed on the map screen, without the
        // district shown on the booking screen.
        assertEquals(at(1, 10), o.get("orderTime").getAsLong());
        assertEquals("春熙路1号", o.get("address").getAsString());
        assertEquals("带上乐谱", o.get("remark").getAsString());
        assertFalse(o.get("paid").getAsBoolean());
        // unpaid, it is in neither party's 待确认 list
        assertEquals(-1, position(list(orders(AJIE, 0), 0), o.get("id").getAsString()));
        assertEquals(-1, position(list(orders(XIAOQIN, 0), 0), o.get("id").getAsString()));
    }

    @Test
    public void bookingChecksTimePlaceDurationAndServerRefusals() {
        login(AJIE, PASSWORD);
        AppointmentEditActivity edit = book(pick(XIAOQIN), 0);
        // The checks run in order: time first, then place. Each one stops the booking with its own
        // toast.
        tap(edit.findViewById(R.id.btn_appointment));
        assertEquals("请选择时间", ShadowToast.getTextOfLatestToast());
        chooseTime(edit, 1, 10);
        tap(edit.findViewById(R.id.btn_appointment));
        assertEquals("请选择约会地点", ShadowToast.getTextOfLatestToast());
        // Decreasing at 1 leaves 1, so the duration stays at least one hour. Three increases then
        // give 3 hours and 3 × 60 = 180.0.
        tap(edit.findViewById(R.id.btnDecrease));
        assertEquals("1", text(edit, R.id.etAmount));
        for (int i = 0; i < 3; i++) {
            tap(edit.findViewById(R.id.btnIncrease));
        }
        assertEquals("3", text(edit, R.id.etAmount));
        assertEquals("180.0元", text(edit, R.id.tv_all_price));
        // a time already past: today 00:00
        chooseTime(edit, 0, 0);
        choosePlace(edit, "春熙路1号");
        // The next two refusals come from the server, so their toasts arrive later and must be
        // awaited. The refused order starts no payment screen.
        orderWithAlipay(edit);
        waitUntil(() -> "订单创建失败，预约时间不能早于当前时间".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(edit).getNextStartedActivityForResult());

        // NEWBIE is the unverified seed user, so even a complete booking with a future time is
        // refused.
        orderWithAlipay(booking(NEWBIE, XIAOQIN));
        waitUntil(() -> "您未认证，请认证后再购买".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void producerAcceptsAwaitingOrder() {
        // order() leaves a paid order, which appears on the seller's awaiting tab. The seller's
        // row shows the buyer's nickname, the 60.0 total and 1 hour.
        String id = order(XIAOMEI, XIAOQIN);
        MyOrderActivity my = orders(XIAOQIN, 0);
        ListView list = list(my, 0);
        View row = row(list, id);
        assertEquals("舞者小美", text(row, R.id.confirm_nickname));
        assertEquals("总计:￥60.0元", text(row, R.id.confirm_price));
        assertEquals("唱歌", text(row, R.id.confirm_type));
        assertEquals("时长:1小时", text(row, R.id.confirm_time));
        assertEquals("", text(row, R.id.confirm_stardatea));
        // Accepting reloads the list. The order leaves the awaiting tab and moves to UNDERWAY.
        tapAndReload(list, row.findViewById(R.id.confirm_btn_accept));
        assertEquals(-1, position(list, id));
        assertEquals("UNDERWAY", Server.lastOrder().get("state").getAsString());
    }

    @Test
    public void buyerCancelsAwaitingOrderWithReason() {
        String id = order(LAOLI, XIAOQIN);
        ListView list = list(orders(LAOLI, 0), 0);
        View row = row(list, id);
        assertEquals("小琴", text(row, R.id.confirm_nickname));
        // On the buyer's own row the accept button is hidden, and only the cancel button is
        // offered.
        assertEquals(View.GONE, row.findViewById(R.id.confirm_btn_accept).getVisibility());
        row.findViewById(R.id.confirm_btn_cancel).performClick();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clicking the radio button selects the reason, and its label is the exact text the server
        // must store.
        dialog.findViewById(R.id.cancel_radiobtnb).performClick();
        String reason = text(dialog.getWindow().getDecorView(), R.id.cancel_radiobtnb);
        assertEquals("计划有变", reason);
        tapAndReload(list, dialog.findViewById(R.id.cancel_btn));
        assertEquals(-1, position(list, id));
        JsonObject o = Server.lastOrder();
        assertEquals("CANCEL", o.get("state").getAsString());
        assertEquals(reason, o.get("reason").getAsString());
    }

    @Test
    public void buyerFinishesOrderInProgress() {
        // accepted() leaves the order UNDERWAY, so the buyer finds it on tab 1, the in-progress
        // list.
        String id = accepted(AJIE, XIAOQIN);
        ListView doing = list(orders(AJIE, 1), 1);
        View row = row(doing, id);
        assertEquals("小琴", text(row, R.id.tv_nickname));
        assertEquals("总计:￥60.0元", text(row, R.id.tv_price));
        tapAndReload(doing, row.findViewById(R.id.btn_finish));
        assertEquals(-1, position(doing, id));
        assertEquals("WAIT_COMMENT", Server.lastOrder().get("state").getAsString());
    }

    @Test
    public void finishedOrderOffersReviewToBuyerOnly() {
        // finished() leaves the order WAIT_COMMENT, and both parties see it on tab 2.
        String id = finished(XIAOMEI, XIAOQIN);
        View buyer = row(list(orders(XIAOMEI, 2), 2), id);
        assertEquals("小琴", text(buyer, R.id.done_nickname));
        assertEquals("时长:1小时", text(buyer, R.id.done_time));
        // Only the buyer's row offers a review; on the seller's row both review buttons are GONE.
        assertEquals(View.VISIBLE, buyer.findViewById(R.id.btn_donea_comment).getVisibility());
        View seller = row(list(orders(XIAOQIN, 2), 2), id);
        assertEquals("舞者小美", text(seller, R.id.done_nickname));
        assertEquals(View.GONE, seller.findViewById(R.id.btn_donea_comment).getVisibility());
        assertEquals(View.GONE, seller.findViewById(R.id.btn_comment).getVisibility());
    }

    @Test
    public void orderDetailShowsOtherPartyAndBookedTimeAndPlace() {
        AppointmentEditActivity edit = booking(AJIE, XIAOQIN);
        ((EditText) edit.findViewById(R.id.ed_message)).setText("门口见");
        // Because the payment runs inside OrderPaidTest.paid, the order is listed on the seller's
        // awaiting tab, and an item click there opens the detail screen.
        OrderPaidTest.paid(() -> payWithAlipay(edit));
        String id = Server.lastOrder().get("id").getAsString();
        MyOrderActivity my = orders(XIAOQIN, 0);
        ListView list = list(my, 0);
        int p = position(list, id);
        // The click needs a row view, so one is built from the adapter for the order's position.
        list.performItemClick(list.getAdapter().getView(p, null, list), p, p);
        AppointmentDetailActivity detail = Robolectric.buildActivity(AppointmentDetailActivity.class,
                shadowOf(my).getNextStartedActivity()).setup().get();
        // The seller sees the buyer's nickname, WeChat and phone in full. The time is formatted by
        // DateUtil from the same milliseconds that at(1, 10) gives.
        assertEquals("阿杰", text(detail, R.id.tv_nickname));
        assertEquals("ajie_fit", text(detail, R.id.tv_wechat));
        assertEquals("13800000002", text(detail, R.id.tv_tel));
        assertEquals("约会时间:" + DateUtil.getInstance().getTimeString(at(1, 10)), text(detail, R.id.tv_appointment_time));
        assertEquals("约会地点:春熙路1号", text(detail, R.id.tv_appointment_address));
        assertEquals("附言:门口见", text(detail, R.id.tv_appointment_detail));
    }

    @Test
    public void reviewWithStarsTextAndPhotoRefreshesFinishedList() throws Exception {
        String id = finished(AJIE, XIAOQIN);
        MyOrderActivity my = orders(AJIE, 2);
        ListView done = list(my, 2);
        // reviewScreen only peeks at the started intent, so the next line can still take it, with
        // request code 1, for the result hand-back below.
        CommentActivity comment = reviewScreen(my, id);
        ShadowActivity.IntentForResult request = shadowOf(my).getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        assertEquals("小琴", text(comment, R.id.comment_name));
        ((RatingBar) comment.findViewById(R.id.comment_ratingBar)).setRating(4);
        // The star text mirrors the rating as a float string: a rating of 4 shows 4.0.
        assertEquals("4.0", text(comment, R.id.comment_star_num));
        byte[] photo = {1, 2, 3};
        addPhoto(comment, photo);
        // Empty review text is refused with a toast before anything is sent.
        send(comment, "");
        assertEquals("请输入评价内容", ShadowToast.getTextOfLatestToast());
        send(comment, "弹得真好");
        waitUntil(comment::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        JsonObject review = Server.lastOrder().getAsJsonObject("review");
        assertEquals("弹得真好", review.get("comment").getAsString());
        assertEquals(4.0, review.get("xingji").getAsDouble(), 0);
        // The photo went through the upload: the stored URL serves back the same three bytes that
        // addPhoto wrote.
        assertArrayEquals(photo, new URL(review.get("commentImg1").getAsString()).openStream().readAllBytes());
        // the finished list reloads: the order has its review, so the button is gone
        ListAdapter before = done.getAdapter();
        // The review screen's result is delivered to the orders screen, which reloads the finished
        // tab. A new adapter instance marks that reload.
        shadowOf(my).receiveResult(request.intent, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
        waitUntil(() -> done.getAdapter() != before);
        assertEquals(View.GONE, row(done, id).findViewById(R.id.btn_donea_comment).getVisibility());
        // a second review of the same order
        CommentActivity second = Robolectric.buildActivity(CommentActivity.class, request.intent).setup().get();
        send(second, "再评一次");
        waitUntil(() -> "订单已经评价，不能重复评价".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
    }

    @Test
    public void sellerRepliesToReviewAndRefreshShowsIt() throws Exception {
        String id = finished(LAOLI, XIAOQIN);
        CommentActivity comment = reviewScreen(orders(LAOLI, 2), id);
        ((RatingBar) comment.findViewById(R.id.comment_ratingBar)).setRating(5);
        send(comment, "准时又专业");
        waitUntil(comment::isFinishing);

        // Logged in as the seller, whose received reviews CommentListActivity lists.
        login(XIAOQIN, PASSWORD);
        CommentListActivity open = comments();
        View row = review(open, "准时又专业");
        assertEquals("译者老李", text(row, R.id.info_comment_item_name));
        assertEquals("5.0", text(row, R.id.info_comment_item_ratingBar_text));
        assertEquals("唱歌", text(row, R.id.info_comment_item_skill));
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_info_item_comment).getVisibility());
        // reply from a second copy of the screen, then pull the first one to refresh
        CommentListActivity replying = comments();
        View container = replying.findViewById(R.id.activity_comment_message_container);
        assertEquals(View.GONE, container.getVisibility());
        review(replying, "准时又专业").findViewById(R.id.btn_info_item_comment).performClick();
        assertEquals(View.VISIBLE, container.getVisibility());
        // a refresh closes the reply box, whose row may no longer be there
        pull(replying);
        assertEquals(View.GONE, container.getVisibility());
        review(replying, "准时又专业").findViewById(R.id.btn_info_item_comment).performClick();
        ((EditText) replying.findViewById(R.id.activity_comment_comment)).setText("谢谢惠顾");
        // Publishing reloads the replying screen's list. The reply shows under the review and the
        // reply box closes again.
        tapAndReload(replying.findViewById(R.id.activity_comment_listview), replying.findViewById(R.id.activity_comment_publish_commenta));
        assertEquals("谢谢惠顾", text(review(replying, "准时又专业"), R.id.info_comment_item_replycontent));
        assertEquals(View.GONE, container.getVisibility());
        // After the refresh, the first screen shows the reply and hides that review's reply
        // button.
        pull(open);
        row = review(open, "准时又专业");
        assertEquals("谢谢惠顾", text(row, R.id.info_comment_item_replycontent));
        assertEquals(View.GONE, row.findViewById(R.id.btn_info_item_comment).getVisibility());
    }

    // ---- steps ----

    private static AppointmentActivity pick(String seller) {
        // Opens the seller's theme list, with the seller's numeric id passed as "userId". It
        // returns only once at least one row is bound, because the rows come from an asynchronous
        // load.
        AppointmentActivity pick = Robolectric.buildActivity(AppointmentActivity.class,
                new Intent().putExtra("userId", Server.userId(seller))).setup().get();
        RecyclerView rv = pick.findViewById(R.id.rv_skills_personal);
        waitUntil(() -> rv.getChildCount() > 0);
        return pick;
    }

    private static AppointmentEditActivity book(AppointmentActivity pick, int row) {
        RecyclerView rv = pick.findViewById(R.id.rv_skills_personal);
        // Tapping the row's type button starts the booking screen, built here from that intent.
        // The screen returned has no time or place chosen yet.
        rv.getChildAt(row).findViewById(R.id.btn_skill_type).performClick();
        return Robolectric.buildActivity(AppointmentEditActivity.class, shadowOf(pick).getNextStartedActivity()).setup().get();
    }

    /** Picks the day (0 = today) and hour on the time wheel. */
    private static void chooseTime(AppointmentEditActivity edit, int day, int hour) {
        // The time button opens a popup, read as the latest one the application has shown. Its two
        // NumberPickers take the day offset and the hour, and the positive button applies them.
        tap(edit.findViewById(R.id.btn_appoint_time_start));
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((NumberPicker) pop.findViewById(R.id.wheel_pop_day)).setValue(day);
        ((NumberPicker) pop.findViewById(R.id.wheel_pop_time)).setValue(hour);
        tap(pop.findViewById(R.id.wheel_pop_positive));
    }

    /** The time of the hour on the day (0 = today). */
    private static long at(int day, int hour) {
        // Example: at(1, 10) gives the next day at 10:00:00.000 local time. The add rolls over
        // month and year ends, and the set keeps that date while replacing the time of day.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, day);
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH), hour, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static void choosePlace(AppointmentEditActivity edit, String street) {
        tap(edit.findViewById(R.id.btn_appoint_time_address));
        // The place button starts the map for a result. Its intent is kept both to build the map
        // and to route the result back to the booking screen.
        Intent intent = shadowOf(edit).getNextStartedActivityForResult().intent;
        // Robolectric also records a start for result in the plain started queue. Popping it here
        // keeps a later getNextStartedActivity from returning the map intent.
        shadowOf(edit).getNextStartedActivity();
        MapActivity2 map = Robolectric.buildActivity(MapActivity2.class, intent).setup().get();
        EditText address = map.findViewById(R.id.map_address);
        // The wait lets the map screen fill the address field first, so the typed street is the
        // final value.
        waitUntil(() -> address.length() > 0);
        address.setText(street);
        map.findViewById(R.id.map_confirm).performClick();
        // The map's result is delivered to the booking screen as if the map had finished, which
        // sets the place there.
        shadowOf(edit).receiveResult(intent, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
    }

    /** Taps 预约, then Alipay, and hands the payment screen's answer back. */
    public static void payWithAlipay(AppointmentEditActivity edit) {
        orderWithAlipay(edit);
        pay(edit);
    }

    /** Taps 预约, then Alipay, after dropping the screens started so far (so that only the payment screen can follow). */
    private static void orderWithAlipay(AppointmentEditActivity edit) {
        // The body is empty on purpose: each evaluation of the condition pops one intent, and ||
        // stops at the first non-empty queue. The loop ends only when both queues are empty.
        while (shadowOf(edit).getNextStartedActivityForResult() != null || shadowOf(edit).getNextStartedActivity() != null) {
            continue;
        }
        tap(edit.findViewById(R.id.btn_appointment));
        // The booking tap opens a payment channel dialog, and this picks its Alipay button.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_zhifubao));
    }

    /** The buyer on the booking screen of the seller's cheapest theme, with tomorrow 10:00 and a place chosen. */
    public static AppointmentEditActivity booking(String buyer, String seller) {
        login(buyer, PASSWORD);
        AppointmentEditActivity edit = book(pick(seller), 0);
        chooseTime(edit, 1, 10);
        choosePlace(edit, "春熙路1号");
        return edit;
    }

    /** The buyer's paid booking of the seller's cheapest theme; returns the order id. */
    private static String order(String buyer, String seller) {
        // The payment runs inside OrderPaidTest.paid. The id is read at once, while this order is
        // still Server.lastOrder.
        OrderPaidTest.paid(() -> payWithAlipay(booking(buyer, seller)));
        return Server.lastOrder().get("id").getAsString();
    }

    /**
     * Accepted by the seller from the awaiting tab; the order is left UNDERWAY, with the buyer
     * logged in as the seller.
     */
    private static String accepted(String buyer, String seller) {
        String id = order(buyer, seller);
        ListView list = list(orders(seller, 0), 0);
        tapAndReload(list, row(list, id).findViewById(R.id.confirm_btn_accept));
        return id;
    }

    /**
     * Builds on accepted(): the buyer finishes the order on the in-progress tab, leaving it
     * WAIT_COMMENT and the buyer logged in.
     */
    private static String finished(String buyer, String seller) {
        String id = accepted(buyer, seller);
        ListView list = list(orders(buyer, 1), 1);
        tapAndReload(list, row(list, id).findViewById(R.id.btn_finish));
        return id;
    }

    /** Logs in and opens 我的订单 on the tab (0 待确认, 1 进行中, 2 已完成). */
    private static MyOrderActivity orders(String phone, int tab) {
        login(phone, PASSWORD);
        // The screen is built after login, so it loads the orders of the user just logged in.
        MyOrderActivity my = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        ((ViewPager) my.findViewById(R.id.order_pager)).setCurrentItem(tab);
        return my;
    }

    /** The tab's order list, once loaded. */
    private static ListView list(MyOrderActivity my, int tab) {
        // The tab's list view may not exist until the pager builds its page, and its adapter is
        // set only once orders arrive, so both are awaited.
        waitUntil(() -> my.findViewById(LISTS[tab]) != null && ((ListView) my.findViewById(LISTS[tab])).getAdapter() != null);
        return my.findViewById(LISTS[tab]);
    }

    private static int position(ListView list, String orderId) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Items are OrderListItema and are compared by order id. An absent order, for example
            // one that moved to another tab, gives -1.
            if (((OrderListItema) list.getAdapter().getItem(i)).getOrderId().equals(orderId)) {
                return i;
            }
        }
        return -1;
    }

    private static View row(ListView list, String orderId) {
        // Builds a fresh row view from the adapter instead of reading an on-screen child. The
        // order must be present in the list.
        return list.getAdapter().getView(position(list, orderId), null, list);
    }

    /** Taps the view and waits until the list has been reloaded. */
    private static void tapAndReload(ListView list, View button) {
        // The reload is detected by adapter identity: the list must receive a new adapter object,
        // or the wait never succeeds.
        ListAdapter before = list.getAdapter();
        tap(button);
        waitUntil(() -> list.getAdapter() != before);
    }

    /** Taps 评价 on the order's row of the finished tab and opens the review screen it starts. */
    private static CommentActivity reviewScreen(MyOrderActivity my, String orderId) {
        tap(row(list(my, 2), orderId).findViewById(R.id.btn_donea_comment));
        // peek leaves the intent in the queue, so a caller can still take it with its request
        // code.
        return Robolectric.buildActivity(CommentActivity.class, shadowOf(my).peekNextStartedActivityForResult().intent).setup().get();
    }

    /** Types the review and taps the send menu item. */
    private static void send(CommentActivity comment, String text) {
        ((EditText) comment.findViewById(R.id.ed_comment)).setText(text);
        // Clicks the item in the activity's options menu, which triggers the send handler.
        shadowOf(comment).clickMenuItem(R.id.action_send);
    }

    /** Opens the reviews I received, once loaded. */
    private static CommentListActivity comments() {
        CommentListActivity screen = Robolectric.buildActivity(CommentListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.activity_comment_listview);
        // The adapter appears only once the received reviews have loaded.
        waitUntil(() -> list.getAdapter() != null);
        return screen;
    }

    /** Pulls the review list to refresh and waits for the reload. */
    private static void pull(CommentListActivity screen) {
        ListView list = screen.findViewById(R.id.activity_comment_listview);
        ListAdapter before = list.getAdapter();
        // Uses AppTestBase's pull, with the same adapter-identity rule as tapAndReload for
        // detecting the reload.
        pull((SwipeRefreshLayout) screen.findViewById(R.id.activity_comment_swipe));
        waitUntil(() -> list.getAdapter() != before);
    }

    /** The row of the review with the text. */
    private static View review(CommentListActivity screen, String content) {
        ListView list = screen.findViewById(R.id.activity_comment_listview);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // Returns the first row whose content equals the text. Rows are built from the
            // adapter, so ones that are not laid out are found too.
            if (text(row, R.id.info_comment_item_content).equals(content)) {
                return row;
            }
        }
        throw new AssertionError("no review " + content);
    }

    /** Adds the photo from the gallery through the crop screen, until it is uploaded. */
    private static void addPhoto(CommentActivity comment, byte[] photo) throws Exception {
        // The picked gallery photo is a temp file holding exactly the given bytes.
        File file = File.createTempFile("photo", ".jpg");
        Files.write(file.toPath(), photo);
        tap(comment.findViewById(R.id.comment_imga));
        // The dialog's negative button leads to the gallery pick, whose intent is taken next.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_negative));
        Intent gallery = shadowOf(comment).getNextStartedActivityForResult().intent;
        // The gallery answers RESULT_OK with the file URI, and the screen then starts a crop for a
        // result.
        shadowOf(comment).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Intent crop = shadowOf(comment).getNextStartedActivityForResult().intent;
        File cropped = new File(crop.<Uri>getParcelableExtra(MediaStore.EXTRA_OUTPUT).getPath());
        assertNotEquals("the crop leaves the picked photo as it was", file.getAbsolutePath(), cropped.getAbsolutePath());
        // The test plays the crop step itself: it writes the same bytes to the crop's output path,
        // making its folders first.
        cropped.getParentFile().mkdirs();
        Files.write(cropped.toPath(), photo);
        shadowOf(comment).receiveResult(crop, Activity.RESULT_OK, new Intent());
        View next = comment.findViewById(R.id.comment_imgb);
        // The next image slot turns visible once the upload has finished.
        waitUntil(() -> next.getVisibility() == View.VISIBLE);
        assertEquals("照片上传成功", ShadowToast.getTextOfLatestToast());
    }

    /** A click, then the main looper runs (ButterKnife's clicks ignore a second one until it has). */
    private static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        // Searches from the window's decor view, so views in the whole window are found.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
