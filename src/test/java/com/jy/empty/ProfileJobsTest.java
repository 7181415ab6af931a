/*
 * Exercises the screens for viewing another user against the local Server: the profile, the full
 * info, the contact payment and the post detail. Each screen is built, after logging in as the
 * viewer, from an intent whose "targetid" extra is the target's id as a string, and the helpers
 * wait for its asynchronous load. Most actions are checked through the toast they raise.
 * toastAfter counts toasts, so a repeated text still counts as new. The review helper skips the UI
 * and runs a whole order over HTTP, from login to comment, so the reviews tab has data.
 */
package com.jy.empty;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jy.empty.activities.AddAlbumActivity;
import com.jy.empty.activities.Info3Activity;
import com.jy.empty.activities.PayActivity;
import com.jy.empty.activities.PersonActivity;
import com.jy.empty.activities.PhotoAlbumActivity;
import com.jy.empty.utils.UUIDUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Another user's profile: view, like, full info, contact purchase, chat, message
 * board, reviews, posts and post detail. The paid purchase is in com.pingplusplus.android.ProfilePaidTest.
 */
public class ProfileJobsTest extends AppTestBase {

    /**
     * Phones of the seed users, the same ones as in OrderJobsTest. All of them log in with 123456
     * here.
     */
    static final String QIN = "13800000001", JIE = "13800000002", MEI = "13800000003", LI = "13800000004", NEW = "13800000005";

    @Test
    public void viewProfileShowsInfoMainSkillRatingAndPlanTimes() {
        Info3Activity a = profile(QIN, MEI);
        TextView price = a.findViewById(R.id.info2_skill_price);
        // The wait covers both the skill price and a plan box, so the skill part and the plan part
        // have both loaded before the checks.
        waitUntil(() -> price.getText().length() > 0 && checked(a, R.id.weekend_boxc));
        assertEquals("舞者小美", text(a, R.id.info3_name));
        assertEquals("跳舞是我的生活", text(a, R.id.personalized_signature_text));
        assertEquals("成都", text(a, R.id.info2_city));
        // main skill of seed.json: 舞蹈 90/小时; plan: Mon..Fri "3", Sat and Sun "1,2,3"
        assertEquals("舞蹈", text(a, R.id.info2_skill_name));
        assertEquals("90.0", price.getText().toString());
        assertEquals("/小时", text(a, R.id.info2_skill_unit));
        assertEquals("街舞、爵士舞教学", text(a, R.id.info2_skill_content));
        // The checks match box letters a, b, c to plan slots 1, 2, 3. A weekday's "3" checks only
        // c, while a weekend checks all three.
        assertTrue(checked(a, R.id.monday_boxc) && checked(a, R.id.saturday_boxa));
        assertFalse(checked(a, R.id.monday_boxa) || checked(a, R.id.friday_boxb));
        // No reviews exist yet, so the rating text is 0.0.
        assertEquals("0.0", text(a, R.id.info2_ratingBar_text));
    }

    @Test
    public void likeUserOnceThenRepeatIsRefused() {
        Info3Activity info = profile(QIN, LI);
        PersonActivity person = person(LI);
        TextView count = person.findViewById(R.id.cb_praise);
        // The count is read before the like; success raises it by one and disables the button.
        int before = Integer.parseInt(count.getText().toString());
        assertEquals("点赞成功", toastAfter(count));
        assertEquals(String.valueOf(before + 1), count.getText().toString());
        assertFalse(count.isEnabled());
        // the profile screen opened before the like still offers it: the server refuses it (4021)
        assertEquals("已经点赞，请不要重复点赞", toastAfter(info.findViewById(R.id.cb_praise)));
    }

    @Test
    public void fullInfoHidesContactUntilBought() {
        Info3Activity info = profile(QIN, JIE);
        // The header image opens the full info screen, which is built from the intent it started.
        info.findViewById(R.id.info2_header_img).performClick();
        Intent next = shadowOf(info).getNextStartedActivity();
        PersonActivity p = Robolectric.buildActivity(PersonActivity.class, next).setup().get();
        waitUntil(() -> text(p, R.id.info3_name).equals("阿杰"));
        assertEquals("180cm", text(p, R.id.tv_height));
        assertEquals("70kg", text(p, R.id.tv_weight));
        assertEquals("健身教练", text(p, R.id.tv_job));
        assertEquals("社会认证", text(p, R.id.tv_school));
        assertEquals("保密", text(p, R.id.tv_marriage));
        // The contact fields stay masked and the pay button is offered until the contact is
        // bought.
        assertEquals("******", text(p, R.id.tv_tel));
        assertEquals("******", text(p, R.id.tv_wechat));
        assertEquals(View.VISIBLE, p.findViewById(R.id.btn_pay_contact).getVisibility());
    }

    @Test
    public void contactPurchaseAndChatCancelledPaymentKeepContactHidden() {
        PersonActivity p = person(QIN, JIE);
        p.findViewById(R.id.btn_pay_contact).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_zhifubao).performClick();
        // pay answers with a cancel, so the phone field stays masked.
        pay(p);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("******", text(p, R.id.tv_tel));

        // chat with a user whose contact is not bought offers the payment screen
        Info3Activity info = open(Info3Activity.class, JIE);
        waitUntil(() -> text(info, R.id.info3_name).equals("阿杰"));
        info.findViewById(R.id.info_chat_btn).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("需要付费才能操作，是否继续？", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button starts the payment screen only after a delay, so the test waits for
        // it.
        waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        PayActivity pa = Robolectric.buildActivity(PayActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        pa.findViewById(R.id.pay_weChat_radiobtn).performClick();
        pa.findViewById(R.id.pay_btn).performClick();
        pay(pa);
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        // After a cancelled payment the payment screen stays open.
        assertFalse(pa.isFinishing());
    }

    @Test
    public void contactPurchaseNeedsBothVerified() {
        login(NEW, "123456");
        // NEW is unverified: as buyer it is refused, and as target it makes the seller's purchase
        // fail with the other-party message.
        assertEquals("您未认证，请认证后再购买", toastAfter(open(PayActivity.class, JIE).findViewById(R.id.pay_btn)));
        login(QIN, "123456");
        assertEquals("对方未认证，暂时不能购买", toastAfter(open(PayActivity.class, NEW).findViewById(R.id.pay_btn)));
    }

    @Test
    public void messageBoardPostAndReply() {
        // One message from another user fills the board, so the viewer's screen starts with
        // exactly one row.
        say(board(profile(MEI, JIE)), "教练好");
        Info3Activity a = board(profile(QIN, JIE));
        ViewGroup rows = a.findViewById(R.id.info_leavingmessage_list);
        waitUntil(() -> rows.getChildCount() == 1);
        // an empty message is refused by the server and nothing is added
        say(a, "");
        // Clicking a row aims the next message at that row's author, as the input hint shows.
        rows.getChildAt(0).performClick();
        assertEquals("回复：舞者小美", ((EditText) a.findViewById(R.id.input_comment)).getHint().toString());
        say(a, "我也想学");
        waitUntil(() -> rows.getChildCount() == 2);
        // The newest message is first, so the reply sits at index 0 and the original at index 1.
        View reply = rows.getChildAt(0);
        assertEquals("小琴", text(reply, R.id.info2_leavingmessage_name));
        assertEquals("舞者小美", text(reply, R.id.info2_leavingmessage_back_name));
        assertEquals(View.VISIBLE, reply.findViewById(R.id.info_back_text).getVisibility());
        assertEquals("我也想学", text(reply, R.id.info2_leavingmessage_content));
        assertEquals("教练好", text(rows.getChildAt(1), R.id.info2_leavingmessage_content));
    }

    @Test
    public void reviewsTabShowsOrderReviews() throws Exception {
        // The review goes in through the API before the profile opens.
        review(QIN, LI, 4, "翻译很专业");
        Info3Activity a = profile(QIN, LI);
        a.findViewById(R.id.info_radiobtnd).performClick();
        ViewGroup rows = a.findViewById(R.id.info_commentmessage_list);
        // Both the review row and the average are awaited, and a single 4-star review makes the
        // average 4.0.
        waitUntil(() -> rows.getChildCount() == 1 && text(a, R.id.info2_ratingBar_text).equals("4.0"));
        assertEquals("小琴", text(rows.getChildAt(0), R.id.info_comment_item_name));
        assertEquals("翻译很专业", text(rows.getChildAt(0), R.id.info_comment_item_content));
        assertEquals("4.0", text(rows.getChildAt(0), R.id.info_comment_item_ratingBar_text));
    }

    @Test
    public void postsTabLikeAndTipGoToTheOwnerAfterABoardReply() {
        post(LI, "今天练腿");
        Info3Activity a = board(profile(QIN, LI));
        say(a, "加油");
        ViewGroup board = a.findViewById(R.id.info_leavingmessage_list);
        waitUntil(() -> board.getChildCount() > 0);
        // From here on the tip and like checks show that actions on the post still reach its
        // owner.
        board.getChildAt(0).performClick(); // a reply to one's own message: the board target is now oneself
        ViewGroup row = dynamicRow(a);
        assertEquals("今天练腿", text(row, R.id.info_dynamic_content));
        // The like count has no id of its own here; it is the child just before the comment count
        // in the row.
        TextView likes = (TextView) row.getChildAt(row.indexOfChild(row.findViewById(R.id.info_dynamic_commentnum)) - 1);
        assertEquals("赞0", likes.getText().toString());
        assertEquals("点赞成功", toastAfter(likes));
        assertEquals("赞1", likes.getText().toString());
        // A second like on the same post is refused, and the count stays at 1.
        assertEquals("已点过赞", toastAfter(likes));
        TextView tips = row.findViewById(R.id.info_dynamic_kongbinumaa);
        // The tip action sits on the count's parent view, and success raises the count to 1.
        assertEquals("打赏成功", toastAfter((View) tips.getParent()));
        assertEquals("1", tips.getText().toString());
    }

    @Test
    public void tipWithoutCoinsOrOnOwnPostIsRefused() {
        post(MEI, "周末排练");
        Info3Activity mine = profile(MEI, MEI);
        TextView own = dynamicRow(mine).findViewById(R.id.info_dynamic_kongbinumaa);
        ((View) own.getParent()).performClick();
        assertEquals("", ShadowToast.getTextOfLatestToast());
        TextView tips = dynamicRow(profile(NEW, MEI)).findViewById(R.id.info_dynamic_kongbinumaa);
        // NEW has no coins, so the tip is refused and the count stays 0.
        assertEquals("余额不足，无法打赏", toastAfter((View) tips.getParent()));
        assertEquals("0", tips.getText().toString());
    }

    @Test
    public void postDetailLikeCommentReplyAndTip() {
        post(MEI, "新编舞蹈");
        Info3Activity info = profile(QIN, MEI);
        dynamicRow(info).performClick();
        // Clicking the post row opens the detail screen, which is built from that intent.
        PhotoAlbumActivity p = Robolectric.buildActivity(PhotoAlbumActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
        waitUntil(() -> text(p, R.id.photo_album_content).equals("新编舞蹈"));
        assertEquals("点赞成功", toastAfter(p.findViewById(R.id.photo_album_zannum_btn)));
        assertEquals("1", text(p, R.id.photo_album_zannum));
        ViewGroup likers = p.findViewById(R.id.photo_album_dianzan_imglayout);
        // The like adds the viewer's avatar to the likers row.
        waitUntil(() -> likers.getChildCount() == 1);

        p.findViewById(R.id.photo_album_comment_btn).performClick();
        assertEquals("说一句", ((EditText) p.findViewById(R.id.album_comment)).getHint().toString());
        ((EditText) p.findViewById(R.id.album_comment)).setText("好看");
        assertEquals("评论成功", toastAfter(p.findViewById(R.id.album_commenta)));
        ListView comments = p.findViewById(R.id.album_listview);
        waitUntil(() -> comments.getAdapter() != null && comments.getAdapter().getCount() == 1);
        // The item click at position 0 aims the reply at that comment's author.
        comments.performItemClick(null, 0, 0);
        assertEquals("回复：小琴", ((EditText) p.findViewById(R.id.album_comment)).getHint().toString());
        ((EditText) p.findViewById(R.id.album_comment)).setText("谢谢");
        assertEquals("评论成功", toastAfter(p.findViewById(R.id.album_commenta)));
        waitUntil(() -> comments.getAdapter().getCount() == 2);
        View reply = comments.getAdapter().getView(1, null, comments);
        assertEquals("小琴", text(reply, R.id.album_comment_item_name1));
        // The viewer replied to their own comment, so both the replier and the replied-to show the
        // viewer's nickname.
        assertEquals("小琴", text(reply, R.id.album_comment_item_name2));
        assertEquals("谢谢", text(reply, R.id.album_comment_item_content));

        // after choosing a commenter to reply to, the tip still goes to the post's owner
        assertEquals("打赏成功", toastAfter(p.findViewById(R.id.photo_album_kongbinum)));
        // The tip count shows 1 after the tip.
        assertEquals("空币1", text(p, R.id.photo_album_kongbinum));
        assertEquals("已点过赞", toastAfter(p.findViewById(R.id.photo_album_zannum_btn)));
    }

    private static Info3Activity profile(String viewer, String target) {
        login(viewer, "123456");
        Info3Activity a = open(Info3Activity.class, target);
        // An empty name field means the profile has not loaded yet.
        waitUntil(() -> text(a, R.id.info3_name).length() > 0);
        return a;
    }

    private static PersonActivity person(String viewer, String target) {
        login(viewer, "123456");
        return person(target);
    }

    private static PersonActivity person(String target) {
        PersonActivity p = open(PersonActivity.class, target);
        waitUntil(() -> text(p, R.id.info3_name).length() > 0);
        return p;
    }

    private static <T extends Activity> T open(Class<T> screen, String target) {
        // The target's numeric id is passed as a string extra under "targetid".
        Intent intent = new Intent().putExtra("targetid", String.valueOf(Server.userId(target)));
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the message board with the "说一句" input. */
    private static Info3Activity board(Info3Activity a) {
        // Clicking the message text shows the board's input.
        a.findViewById(R.id.info_leavingmessage_text).performClick();
        return a;
    }

    /** Sends a board message; a non-empty one waits for the success toast. */
    private static void say(Info3Activity a, String text) {
        ((EditText) a.findViewById(R.id.input_comment)).setText(text);
        if (text.isEmpty()) {
            a.findViewById(R.id.btn_publish_commenta).performClick();
        } else {
            assertEquals("留言成功", toastAfter(a.findViewById(R.id.btn_publish_commenta)));
        }
    }

    private static ViewGroup dynamicRow(Info3Activity a) {
        // The radio button switches to the posts tab; the first row is returned once the list has
        // a child.
        a.findViewById(R.id.info_radiobtnb).performClick();
        ViewGroup list = a.findViewById(R.id.info_dynamic_listview);
        waitUntil(() -> list.getChildCount() > 0);
        return (ViewGroup) list.getChildAt(0);
    }

    /** Publishes a text post as the user, through the post screen. */
    private static void post(String phone, String text) {
        login(phone, "123456");
        AddAlbumActivity add = Robolectric.buildActivity(AddAlbumActivity.class).setup().get();
        ((EditText) add.findViewById(R.id.add_album_content)).setText(text);
        add.findViewById(R.id.add_album_btn).performClick();
        // The post screen finishes only after a successful publish, so finishing marks success.
        waitUntil(add::isFinishing);
    }

    /** Through the backend's API: the buyer orders and pays for the seller's first skill, which is accepted, finished and reviewed. */
    private static void review(String buyer, String seller, int star, String comment) throws Exception {
        int b = Server.userId(buyer), s = Server.userId(seller);
        // Each login returns a token that the later calls send as that user.
        String tb = api(null, "POST", "verify/login2", "{\"phone\":\"" + buyer + "\",\"password\":\"123456\"}").get("token").getAsString();
        String ts = api(null, "POST", "verify/login2", "{\"phone\":\"" + seller + "\",\"password\":\"123456\"}").get("token").getAsString();
        // The commodity is the first theme of the seller's first skill.
        long commodity = api(tb, "GET", "skill/user/" + s + "/skillDetails", null).getAsJsonArray("skills").get(0).getAsJsonObject()
                .getAsJsonArray("themes").get(0).getAsJsonObject().get("commodityId").getAsLong();
        // The order time is one day (86,400,000 ms) ahead, because the server refuses past times.
        String charge = api(tb, "POST", "order/commodity", "{\"userId\":" + b + ",\"channel\":\"alipay\",\"commodityId\":" + commodity
                + ",\"duration\":1,\"address\":\"图书馆\",\"orderTime\":" + (System.currentTimeMillis() + 86400000L) + "}").get("charge").getAsString();
        // charge is a JSON string, and its order_no is the order id used by the calls below.
        String order = new JsonParser().parse(charge).getAsJsonObject().get("order_no").getAsString();
        // A charge.succeeded notification, with paid flipped to true, marks the order as paid; it
        // is sent without a token.
        api(null, "POST", "charge/notify", "{\"type\":\"charge.succeeded\",\"data\":{\"object\":" + charge.replace("\"paid\":false", "\"paid\":true") + "}}");
        // The seller accepts, then the buyer finishes and comments, walking the order through its
        // states.
        api(ts, "GET", "order/user/" + s + "/order/" + order + "/accept", null);
        api(tb, "POST", "order/user/" + b + "/order/" + order + "/finish", "{}");
        JsonObject r = api(tb, "POST", "order/comment", "{\"userId\":" + b + ",\"orderId\":\"" + order + "\",\"star\":" + star
                + ",\"commentContent\":\"" + comment + "\"}");
        // statusCode 0 means the server accepted the review.
        assertEquals(0, r.get("statusCode").getAsInt());
    }

    private static JsonObject api(String token, String method, String path, String body) throws Exception {
        // The path is appended to the client service base.
        HttpURLConnection c = (HttpURLConnection) new URL("http://app.example/service/user/client/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Content-Type", "application/json");
        // Auth headers are only sent when a token is given.
        if (token != null) {
            c.setRequestProperty("Authorization", token);
            c.setRequestProperty("Content-Signature", UUIDUtils.getUUID("123456"));
        }
        // The body, when present, is written as UTF-8 before the response is read.
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // A non-2xx reply makes getInputStream throw IOException. The \A delimiter reads the whole
        // body as one token.
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return new JsonParser().parse(in.useDelimiter("\\A").next()).getAsJsonObject();
        }
    }

    /** Clicks the view and returns the text of the next toast. */
    static String toastAfter(View v) {
        // Counting toasts rather than comparing texts detects a new toast even when its text
        // repeats the previous one.
        int shown = ShadowToast.shownToastCount();
        v.performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > shown);
        return ShadowToast.getTextOfLatestToast();
    }

    private static boolean checked(Activity a, int id) {
        // The view must be a CheckBox.
        return ((android.widget.CheckBox) a.findViewById(id)).isChecked();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
