/*
 * Drives the message, notice, push, recruitment, feedback, update and photo-viewer screens with
 * Robolectric, checking them against the Server backend that the tests also query directly for
 * ids, tokens and balances. Each test logs in through the base class's login, builds activities,
 * and polls with waitUntil until asynchronous loads finish. It then asserts on views, toasts,
 * started intents and shadowed system services. The private helpers at the end turn list rows and
 * view trees into plain text and perform item clicks, so assertions match on what the user would
 * see. The @Before method resets the static PushClass flags so every test starts from the same
 * push state.
 */
package com.jy.empty;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.DataSetObserver;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jy.empty.activities.AddAlbumActivity;
import com.jy.empty.activities.CommentListActivity;
import com.jy.empty.activities.CommentListChatActivity;
import com.jy.empty.activities.CommentbActivity;
import com.jy.empty.activities.FeedBackActivity;
import com.jy.empty.activities.FilterActivity;
import com.jy.empty.activities.HomeClassificationActivity;
import com.jy.empty.activities.ImagePagerActivity;
import com.jy.empty.activities.Info2Activity;
import com.jy.empty.activities.Info3Activity;
import com.jy.empty.activities.InfoActivity;
import com.jy.empty.activities.LeavingMessageActivity;
import com.jy.empty.activities.MainActivity;
import com.jy.empty.activities.PushMessageActivity;
import com.jy.empty.activities.PushNoticeActivity;
import com.jy.empty.activities.RecruitActivity;
import com.jy.empty.activities.RecruitInfoActivity;
import com.jy.empty.activities.UserCommentActivity;
import com.jy.empty.model.PushClass;
import com.jy.empty.update.UpdateService;
import com.umeng.message.PushAgent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Messages tab, message board, notices, push, recruitment, feedback, update check, photo viewer
 * and the older screens.
 */
public class MessageJobsTest extends AppTestBase {

    /**
     * Both accounts use this password with the base class's login.
     */
    private static final String PASSWORD = "123456";
    /**
     * The test uses QIN and JIE as two separate logins; in the board test JIE leaves a message on
     * QIN's profile and QIN answers it.
     */
    private static final String QIN = "13800000001";
    private static final String JIE = "13800000002";

    /**
     * Runs before every test, because PushClass keeps its flags in static fields that earlier
     * tests may have changed.
     */
    @Before
    public void freshPushState() {
        // process-wide push state, as a new process starts it
        PushClass.isStar = 1;
        PushClass.isRead = 0;
        PushClass.pushContent = null;
    }

    /**
     * An incoming chat message must light the unread dot before the news tab is opened. Opening
     * the tab must clear it. The first three rows of the news list open the board, the reviews and
     * the notices in that order, and a row holding the sender's id opens a private chat with that
     * sender.
     */
    @Test
    public void messagesTabOpensBoardReviewsNoticesAndChats() {
        MainActivity main = main(QIN);
        View dot = main.findViewById(R.id.main_tab_new_message);
        Message message = new Message();
        // The sender is a third account's user id as text, so row() can later find the chat row by
        // that id.
        String sender = String.valueOf(Server.userId("13800000003"));
        message.setSenderUserId(sender);
        // The message arrives while the Main tab is still showing, which is what should raise the
        // dot checked next.
        RongIM.deliver(message);
        assertEquals(View.VISIBLE, dot.getVisibility());

        click(main.findViewById(R.id.radio_news));
        assertEquals(View.GONE, dot.getVisibility());
        ListView list = main.findViewById(R.id.news_list);
        Class<?>[] screens = {LeavingMessageActivity.class, CommentListActivity.class, PushNoticeActivity.class};
        // Index i of screens must match list position i, so this loop depends on the fixed order
        // of the three leading rows.
        for (int i = 0; i < screens.length; i++) {
            tap(list, i);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // Where the chat row sits depends on the list contents, so it is looked up by the sender
        // id text rather than by a fixed position.
        int chat = row(list, sender);
        tap(list, chat);
        // The first element of the last private chat is the target id the chat was opened with.
        assertEquals(sender, RongIM.getLastPrivateChat()[0]);
    }

    /**
     * The test switches logins midway: JIE leaves a message on QIN's profile, then QIN reads it,
     * replies and pulls to refresh. Later steps rely on the backend keeping what the earlier login
     * wrote.
     */
    @Test
    public void myBoardShowsMessagesAndTakesReplies() {
        login(JIE, PASSWORD);
        // The target id goes in as a String, made by appending an empty string to the numeric user
        // id.
        Info3Activity profile = Robolectric.buildActivity(Info3Activity.class,
                new Intent().putExtra("targetid", Server.userId(QIN) + "")).setup().get();
        // A non-empty name shows the profile load has finished before its tabs are used.
        waitUntil(() -> !text(profile, R.id.info3_name).isEmpty());
        profile.findViewById(R.id.info_radiobtnc).performClick();
        // Opening the message input first is what makes input_comment and the publish button
        // usable on the next lines.
        profile.findViewById(R.id.info_leavingmessage_text).performClick();
        ((EditText) profile.findViewById(R.id.input_comment)).setText("你好，想约钢琴课");
        profile.findViewById(R.id.btn_publish_commenta).performClick();
        waitUntil(() -> "留言成功".equals(ShadowToast.getTextOfLatestToast()));

        // Logging in again switches the session, so every activity built after this acts as QIN.
        login(QIN, PASSWORD);
        LeavingMessageActivity inbox = Robolectric.buildActivity(LeavingMessageActivity.class).setup().get();
        ListView list = inbox.findViewById(R.id.leaving_message_listview);
        waitUntil(() -> list.getAdapter() != null);
        // The board holds only JIE's message at this point, so it is row 0.
        assertTrue(text(list.getAdapter().getView(0, null, list)).contains("你好，想约钢琴课"));
        tap(list, 0);
        EditText reply = inbox.findViewById(R.id.leaving_message_comment);
        assertEquals(View.VISIBLE, inbox.findViewById(R.id.leaving_message_container).getVisibility());
        // The reply hint names the author of the tapped message, here JIE's nickname.
        assertEquals("回复：阿杰", reply.getHint().toString());
        reply.setText("好的，周末可以");
        inbox.findViewById(R.id.leaving_message_publish_commenta).performClick();
        // The count becomes 2 (the original message plus the reply), and the reply is at row 0, so
        // the newest entry is listed first.
        waitUntil(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast()) && list.getAdapter().getCount() == 2);
        assertTrue(text(list.getAdapter().getView(0, null, list)).contains("好的，周末可以"));

        // pull to refresh shows the same two messages again
        boolean[] reloaded = {false};
        // The observer flags a real adapter change. Without it, the count check after the pull
        // could pass on the data already shown.
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        pull(inbox.findViewById(R.id.leaving_message_refresh));
        waitUntil(() -> reloaded[0]);
        assertEquals(2, list.getAdapter().getCount());

        // the board's thread shows when each message was left
        ListView thread = chat(QIN).findViewById(R.id.comment_chat_listview);
        // The time must be in the form year-month-day hour:minute:second with zero-padded fields,
        // for example 2000-01-02 03:04:05.
        assertTrue(text(thread.getAdapter().getView(0, null, thread).findViewById(R.id.leaving_message_time))
                .matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }

    /**
     * The backend serves two notices for this account, and the first contains the welcome text.
     */
    @Test
    public void noticesListFromBackend() {
        login(QIN, PASSWORD);
        PushNoticeActivity notices = Robolectric.buildActivity(PushNoticeActivity.class).setup().get();
        ListView list = notices.findViewById(R.id.push_notice_listview);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(text(list.getAdapter().getView(0, null, list)).contains("欢迎使用"));
    }

    /**
     * Checks the device token sent at login, that only one time-change receiver is registered
     * after a lifecycle round trip, and that each push custom value builds notification id 1 whose
     * intent opens the matching screen. It then checks that notice pushes update the news tab
     * directly.
     */
    @Test
    public void pushShowsNotificationOpeningTheRightScreen() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                login(QIN, PASSWORD)).setup();
        MainActivity main = controller.get();
        // the login sent the device token that the push agent registered with
        assertNotNull(AppEmpty.instance.getDrivace_token());
        // The token the app holds must equal the client id the backend stored for QIN, which
        // proves login passed it on.
        assertEquals(AppEmpty.instance.getDrivace_token(), Server.clientUid(QIN));
        // a round trip to another screen keeps one receiver
        controller.pause().stop().restart().start().resume();
        // Registered receivers are read from the shadow application and counted only for the
        // "TIME_CHANGED_ACTION" filter.
        long receivers = shadowOf(RuntimeEnvironment.application).getRegisteredReceivers().stream()
                .filter(w -> w.intentFilter.hasAction("TIME_CHANGED_ACTION")).count();
        assertEquals(1, receivers);
        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Custom values pair with screens by index: "1" opens the board, "2" the reviews and "0"
        // the notices.
        String[] customs = {"1", "2", "0"};
        Class<?>[] screens = {LeavingMessageActivity.class, CommentListActivity.class, PushNoticeActivity.class};
        for (int i = 0; i < customs.length; i++) {
            push(main, "新消息" + customs[i], "内容" + customs[i], customs[i]);
            // After each push exactly one notification is posted under id 1, so every new push
            // replaces the one before it.
            assertEquals(1, shadowOf(manager).size());
            Notification n = shadowOf(manager).getNotification(1);
            assertEquals("新消息" + customs[i], shadowOf(n).getContentTitle().toString());
            assertEquals("内容" + customs[i], shadowOf(n).getContentText().toString());
            // the user opens the notification
            shadowOf(main).clearNextStartedActivities();
            n.contentIntent.send();
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // Building the opened screen from that intent and seeing it stay open shows the intent
            // carries what the screen needs to start.
            assertFalse(Robolectric.buildActivity(screens[i].asSubclass(Activity.class), opened).setup().get().isFinishing());
        }
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_tab_new_message).getVisibility());

        click(main.findViewById(R.id.radio_news));
        // Idling runs the work the tab posted to the main looper before its notice text is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The last push in the loop had custom "0" and content "内容0", so the notice row shows that
        // content.
        assertEquals("内容0", ((TextView) main.findViewById(R.id.notice_content)).getText().toString());
        // A notice pushed while the news tab is showing must replace the text at once and raise
        // the notice dot.
        push(main, "通知", "系统维护", "0");
        assertEquals("系统维护", ((TextView) main.findViewById(R.id.notice_content)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.notice_dot).getVisibility());
    }

    /**
     * The backend serves three listings. Signing up for the first raises its count from 0 to 1,
     * relabels the button and makes it unclickable, and a like raises the like count to 1.
     * Reopening by id shows that the backend kept both.
     */
    @Test
    public void recruitListDetailSignUpAndLike() {
        MainActivity main = main(QIN);
        main.findViewById(R.id.home_recruit).performClick();
        // RecruitActivity is built from the very intent Main started, so any extras it carries
        // come along.
        RecruitActivity recruits = Robolectric.buildActivity(RecruitActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ListView list = recruits.findViewById(R.id.recruit_listview);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        tap(list, 0);
        RecruitInfoActivity info = recruit(shadowOf(recruits).getNextStartedActivity());
        assertEquals("周末商场活动礼仪", text(info, R.id.recruit_info_title));
        assertEquals("0", text(info, R.id.recruit_info_signup));
        assertEquals("报名", text(info, R.id.recruit_info_btn));
        info.findViewById(R.id.recruit_info_btn).performClick();
        waitUntil(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", text(info, R.id.recruit_info_signup));
        assertEquals("已报名", text(info, R.id.recruit_info_btn));
        assertFalse(info.findViewById(R.id.recruit_info_btn).isClickable());
        info.findViewById(R.id.recruit_info_zan).performClick();
        waitUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", text(info, R.id.recruit_info_zan));

        // The test expects recruitId "1" to be the listing at row 0, so this fresh screen shows
        // the state saved above.
        RecruitInfoActivity again = recruit(new Intent().putExtra("recruitId", "1"));
        assertEquals("已报名", text(again, R.id.recruit_info_btn));
        assertEquals("1", text(again, R.id.recruit_info_signup));
        assertEquals("1", text(again, R.id.recruit_info_zan));
    }

    /**
     * Listing "3" is marked ended, so the sign-up is refused and its count stays at the backend's
     * value of 1.
     */
    @Test
    public void recruitSignUpRefusedWhenEnded() {
        login(QIN, PASSWORD);
        RecruitInfoActivity info = recruit(new Intent().putExtra("recruitId", "3"));
        assertEquals("已结束", text(info, R.id.recruit_info_state));
        info.findViewById(R.id.recruit_info_btn).performClick();
        waitUntil(() -> "报名失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", text(info, R.id.recruit_info_signup));
    }

    @Test
    public void feedbackIsSent() {
        FeedBackActivity feedback = feedback();
        ((EditText) feedback.findViewById(R.id.ed_feedback)).setText("希望增加夜间时段");
        ((EditText) feedback.findViewById(R.id.ed_phone)).setText("13800000001");
        click(feedback.findViewById(R.id.btn_confirm));
        waitUntil(() -> "操作成功，感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The field checks run in order: the feedback text is checked first, and the phone only once
     * the text is filled in.
     */
    @Test
    public void feedbackChecksItsFields() {
        FeedBackActivity feedback = feedback();
        click(feedback.findViewById(R.id.btn_confirm));
        assertEquals("请输入反馈意见", ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.ed_feedback)).setText("希望增加夜间时段");
        click(feedback.findViewById(R.id.btn_confirm));
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Publishing version 2 makes the launch check offer an update. The test then denies and grants
     * storage permission, confirms the dialog, and runs UpdateService synchronously. Finally it
     * checks that the install intent points at a file holding the bytes served for version 2.
     */
    @Test
    public void updateCheckOffersTheNewVersionForDownload() throws Exception {
        // The finally block sets the version back to 1, so later tests start Main without the
        // update dialog.
        Server.publishVersion(2);
        try {
            // Main is built without a login intent, and the update check runs anyway.
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertEquals("发现新版本", text(dialog.findViewById(R.id.customa_dialog_title)));
            // storage permission refused first, then granted
            main.onRequestPermissionsResult(111, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    new int[]{PackageManager.PERMISSION_DENIED});
            assertEquals("不授予存储权限将无法进行下载!", ShadowToast.getTextOfLatestToast());
            shadowOf((Application) RuntimeEnvironment.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            dialog.findViewById(R.id.customa_dialog_ok).performClick();
            assertFalse(dialog.isShowing());
            Intent download = shadowOf(main).getNextStartedService();
            assertEquals(UpdateService.class.getName(), download.getComponent().getClassName());

            // buildIntentService plus handleIntent runs the service's work on the test thread, so
            // the install intent exists once this line returns.
            UpdateService service = Robolectric.buildIntentService(UpdateService.class, download).create().handleIntent().get();
            Intent install = shadowOf(service).getNextStartedActivity();
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The downloaded file must contain exactly the text the backend serves for version 2.
            assertEquals("app version 2", new String(Files.readAllBytes(new File(install.getData().getPath()).toPath()), "UTF-8"));
        } finally {
            Server.publishVersion(1);
        }
    }

    /**
     * Clicking the second photo in QIN's row of the piano category opens the viewer at index 1
     * ("2/2"). Paging to 0 shows "1/2", and tapping a page closes the viewer.
     */
    @Test
    public void photoViewerPagesThroughAUsersPhotos() {
        login(QIN, PASSWORD);
        HomeClassificationActivity category = Robolectric.buildActivity(HomeClassificationActivity.class,
                new Intent().putExtra("keywords", "钢琴")).setup().get();
        ListView list = category.findViewById(R.id.classification_listview);
        // The wait includes the row lookup, because the adapter can appear before QIN's row has
        // loaded.
        waitUntil(() -> list.getAdapter() != null && row(list, "小琴") >= 0);
        View row = list.getAdapter().getView(row(list, "小琴"), null, list);
        row.findViewById(R.id.classification_image2).performClick();
        Intent intent = shadowOf(category).getNextStartedActivity();
        ImagePagerActivity viewer = Robolectric.buildActivity(ImagePagerActivity.class, intent).setup().get();
        assertEquals("2/2", text(viewer, R.id.image_pager_indicator));
        ((ViewPager) viewer.findViewById(R.id.image_pager)).setCurrentItem(0);
        assertEquals("1/2", text(viewer, R.id.image_pager_indicator));
        ((ViewPager) viewer.findViewById(R.id.image_pager)).getChildAt(0).performClick();
        assertTrue(viewer.isFinishing());
    }

    /**
     * Smoke test for the older screens: each is built, loads from the backend, and shows the
     * expected name, post, balance or title. The album post made first must appear on Info2's
     * dynamic tab.
     */
    @Test
    public void olderScreensOpenAndLoadFromTheBackend() {
        login(QIN, PASSWORD);
        AddAlbumActivity post = Robolectric.buildActivity(AddAlbumActivity.class).setup().get();
        ((EditText) post.findViewById(R.id.add_album_content)).setText("今天练琴三小时");
        post.findViewById(R.id.add_album_btn).performClick();
        waitUntil(post::isFinishing);

        // InfoActivity takes the id as a number, while Info2Activity and Info3Activity take
        // "targetid" as a String.
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, new Intent().putExtra("id", Server.userId(JIE))).setup().get();
        waitUntil(() -> "阿杰".equals(text(info, R.id.tv_title)));

        Info2Activity info2 = Robolectric.buildActivity(Info2Activity.class, new Intent().putExtra("targetid", Server.userId(QIN) + "")
                .putExtra("targetname", "小琴").putExtra("headimg", "")).setup().get();
        waitUntil(() -> "小琴".equals(text(info2, R.id.info2_username)) && "成都".equals(text(info2, R.id.info2_service_city))
                && text(info2.findViewById(R.id.fragement_info_dynamic)).contains("今天练琴三小时"));
        info2.findViewById(R.id.info_radiobtnb).performClick();
        info2.findViewById(R.id.info2_header_img).performClick();
        // Tapping the header image starts a screen carrying the same target id as a String.
        assertEquals(Server.userId(QIN) + "", shadowOf(info2).getNextStartedActivity().getStringExtra("targetid"));

        UserCommentActivity comments = Robolectric.buildActivity(UserCommentActivity.class, new Intent().putExtra("userId", Server.userId(JIE))).setup().get();
        waitUntil(() -> "阿杰".equals(text(comments, R.id.tv_nickname)));

        CommentListChatActivity board = chat(JIE);
        ((EditText) board.findViewById(R.id.input_comment)).setText("");
        board.findViewById(R.id.btn_publish_commenta).performClick();
        // An empty board message is refused with a toast, and nothing is sent.
        assertEquals("输入不能为空", ShadowToast.getTextOfLatestToast());

        CommentbActivity wallet = Robolectric.buildActivity(CommentbActivity.class).setup().get();
        String balance = String.valueOf(Server.balance(Server.userId(QIN)));
        // The wallet text must equal the balance the backend reports for QIN, formatted by
        // String.valueOf.
        waitUntil(() -> wallet.findViewById(R.id.recharge_wallet_text) != null && balance.equals(text(wallet, R.id.recharge_wallet_text)));

        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class).setup().get();
        assertEquals("筛选", text(filter, R.id.tv_title));
        assertNotNull(Robolectric.buildActivity(PushMessageActivity.class).setup().get().findViewById(R.id.push_message_back));
    }

    /**
     * login returns the intent Main is started with, so Main opens already signed in as that
     * phone.
     */
    private static MainActivity main(String phone) {
        return Robolectric.buildActivity(MainActivity.class, login(phone, PASSWORD)).setup().get();
    }

    private static FeedBackActivity feedback() {
        login(QIN, PASSWORD);
        return Robolectric.buildActivity(FeedBackActivity.class).setup().get();
    }

    /**
     * Opens the message board for target's user id and returns only after its list adapter is set.
     * The "board" target name is a fixed label.
     */
    private static CommentListChatActivity chat(String target) {
        CommentListChatActivity board = Robolectric.buildActivity(CommentListChatActivity.class,
                new Intent().putExtra("targetid", Server.userId(target) + "").putExtra("targetname", "board")).setup().get();
        ListView list = board.findViewById(R.id.comment_chat_listview);
        waitUntil(() -> list.getAdapter() != null);
        return board;
    }

    private static RecruitInfoActivity recruit(Intent intent) {
        // A non-empty title means the listing's details have loaded.
        RecruitInfoActivity info = Robolectric.buildActivity(RecruitInfoActivity.class, intent).setup().get();
        waitUntil(() -> !text(info, R.id.recruit_info_title).isEmpty());
        return info;
    }

    /** A message from the push service, as its stand-in delivers it. */
    private static void push(Activity main, String title, String content, String custom) {
        // The delivery must report success. Idling then lets the notification and UI updates
        // posted to the main looper run before the caller asserts.
        assertTrue(PushAgent.deliver(title, content, custom));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }


    /** Clicks and lets the click's follow-ups run (ButterKnife enables its next click after this one). */
    private static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Builds a fresh row view for the position and passes the position as both position and row
     * id.
     */
    private static void tap(AdapterView<?> list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The first row whose text holds the given text, or -1. */
    private static int row(AdapterView<?> list, String part) {
        // Builds each row with a null convertView, so every call makes a new view, and matches on
        // the text returned by text(View).
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text(list.getAdapter().getView(i, null, list)).contains(part)) {
                return i;
            }
        }
        return -1;
    }

    private static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** All the text a view shows, its children's included. */
    private static String text(View v) {
        // EditText and Button are TextViews too, so their text is returned directly.
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        // Each child's text is followed by '|' so that neighbouring texts don't run together. For
        // example, a row with TextViews "a" and "b" gives "a|b|". Any view that is neither a
        // TextView nor a ViewGroup gives "".
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(text(((ViewGroup) v).getChildAt(i))).append('|');
            }
        }
        return sb.toString();
    }
}
