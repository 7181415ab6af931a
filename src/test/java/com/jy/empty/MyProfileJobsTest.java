/*
 * Drives the Me tab and the screens it opens (profile editing, posts, verification, share,
 * customer service and about) with Robolectric, using the base class's login and waitUntil. Most
 * tests start with meTab, which signs in and switches to the Me tab, and then follow each started
 * intent with next, which checks the target class and builds that screen. Results from child
 * screens are handed back with receiveResult. Form checks go through submit, which clears earlier
 * toasts so each check reads only its own message. A small temp file acts as a picked photo, and
 * fetch reads back what the image URL serves so the two can be compared byte for byte.
 */
package com.jy.empty;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jy.empty.activities.AboutActivity;
import com.jy.empty.activities.AddAlbumActivity;
import com.jy.empty.activities.AuthActivity;
import com.jy.empty.activities.AuthSocialActivity;
import com.jy.empty.activities.AuthStudentActivity;
import com.jy.empty.activities.EditActivity;
import com.jy.empty.activities.InfoEditActivity;
import com.jy.empty.activities.MainActivity;
import com.jy.empty.activities.MeAlbumActivity;
import com.jy.empty.model.AlbumContentData;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Calendar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The "my profile" jobs: the Me tab, editing, posts, verification, share, service, about.
 */
public class MyProfileJobsTest extends AppTestBase {

    /** An ID card number with a valid check character. */
    private static final String ID = "51010719900101123X";

    /**
     * Returns the controller rather than the activity, so tests can drive Main's lifecycle later.
     * The wait ends once the Me tab's views exist in the layout.
     */
    private ActivityController<MainActivity> meTab(String phone) {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, login(phone, "123456")).setup();
        main.get().findViewById(R.id.radio_me).performClick();
        waitUntil(() -> main.get().findViewById(R.id.tv_nick_age) != null);
        return main;
    }

    /** Builds the screen the activity started last, checking its class. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent from the queue, so each call handles the next
        // started screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * A temp file with three known bytes used as a picked photo. publishedPostsListWithPaging
     * compares these bytes with what the uploaded image's URL serves.
     */
    private static File photo() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        return photo;
    }

    /** The bytes the image store serves at the URL. */
    private static byte[] fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies one byte at a time until read returns -1 at end of stream.
            for (int b; (b = in.read()) >= 0; ) out.write(b);
            return out.toByteArray();
        }
    }

    /** Taps the view and idles, so the binder's click gate opens again. */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the field's row, types the value in EditActivity, confirms and hands the result back. */
    private static void editField(InfoEditActivity info, int row, String value) {
        tap(info, row);
        Intent request = shadowOf(info).peekNextStartedActivity();
        EditActivity edit = next(info, EditActivity.class);
        ((EditText) edit.findViewById(R.id.ed_content)).setText(value);
        shadowOf(edit).clickMenuItem(R.id.action_save);
        shadowOf(info).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
    }

    /**
     * Every value comes from the backend's data for the ...01 account, and the wait covers all
     * four fields because they load separately.
     */
    @Test
    public void meTabShowsProfileWalletCoinsAndRating() {
        MainActivity main = meTab("13800000001").get();
        waitUntil(() -> "小琴".equals(text(main, R.id.tv_nick_age)) && text(main, R.id.fragmentme_wallet_moneytext).equals("120.0")
                && text(main, R.id.fragmentme_kongbi_moneytext).equals("50") && text(main, R.id.me_ratingBar_text).equals("0.0"));
        assertEquals("林琴:学生认证,四川音乐学院", text(main, R.id.btn_auth));
        assertEquals("成都", text(main, R.id.me_city));
        assertEquals("0人赞了你", text(main, R.id.tv_praise_count));
    }

    /**
     * Edits nickname, height, gender, birthday, marriage and photo on account ...02, and saves.
     * Main is paused and resumed so the Me tab reloads. Reopening the editor shows the backend
     * kept every field.
     */
    @Test
    public void editedProfileIsSavedAndShownOnMeTab() throws Exception {
        ActivityController<MainActivity> main = meTab("13800000002");
        waitUntil(() -> "阿杰".equals(text(main.get(), R.id.tv_nick_age)));
        tap(main.get(), R.id.me_person);
        InfoEditActivity info = next(main.get(), InfoEditActivity.class);
        waitUntil(() -> "阿杰".equals(text(info, R.id.tv_nickname)));
        editField(info, R.id.btn_nickname, "杰哥");
        editField(info, R.id.btn_height, "182");
        tap(info, R.id.radio_gender_female);

        tap(info, R.id.btn_birthday);
        waitUntil(() -> info.getFragmentManager().findFragmentByTag("birthday") != null);
        DatePickerDialog picker = (DatePickerDialog) info.getFragmentManager().findFragmentByTag("birthday");
        // January 1 of the year twenty years back has always passed by the current date, so the
        // age shown is exactly 20. For example, if the current year is Y, the birthday is
        // Y-20-01-01 and the age is Y - (Y - 20) = 20.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 20;
        picker.onDayOfMonthSelected(year, Calendar.JANUARY, 1);
        picker.getDialog().findViewById(R.id.ok).performClick();

        tap(info, R.id.btn_marriage);
        AlertDialog marriage = (AlertDialog) ShadowDialog.getLatestDialog();
        marriage.findViewById(3).performClick();
        marriage.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        File photo = photo();
        tap(info, R.id.img_b);
        // The dialog's negative button starts the picker, which the test answers with the temp
        // photo's Uri.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_negative).performClick();
        Intent gallery = shadowOf(info).getNextStartedActivity();
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The cancel mark on the photo slot appears only after the picked photo has been added.
        waitUntil(() -> info.findViewById(R.id.cancel_b).getVisibility() == View.VISIBLE);

        shadowOf(info).clickMenuItem(R.id.action_save);
        waitUntil(info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Pausing and resuming Main makes the Me tab reload the saved profile.
        main.pause().resume();
        waitUntil(() -> "杰哥".equals(text(main.get(), R.id.tv_nick_age)));
        assertEquals("20", text(main.get(), R.id.me_age));
        assertEquals(2, ((LinearLayout) main.get().findViewById(R.id.indicator_container)).getChildCount());

        tap(main.get(), R.id.me_person);
        InfoEditActivity again = next(main.get(), InfoEditActivity.class);
        waitUntil(() -> "182cm".equals(text(again, R.id.tv_height)));
        assertEquals("已婚", text(again, R.id.tv_marriage));
        assertTrue(((RadioButton) again.findViewById(R.id.radio_gender_female)).isChecked());
    }

    /** From the post list, "发布" opens AddAlbumActivity; publishing leads back to a fresh list. */
    private MeAlbumActivity publish(MeAlbumActivity list, String content, File photo) {
        tap(list, R.id.me_album_add_text);
        AddAlbumActivity add = next(list, AddAlbumActivity.class);
        if (photo != null) {
            tap(add, R.id.add_album_imga);
            shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            waitUntil(() -> "照片上传成功".equals(ShadowToast.getTextOfLatestToast()));
        }
        ((EditText) add.findViewById(R.id.add_album_content)).setText(content);
        tap(add, R.id.add_album_btn);
        waitUntil(add::isFinishing);
        // Publishing finishes AddAlbumActivity and starts a new post list, which is returned for
        // the next round.
        return next(add, MeAlbumActivity.class);
    }

    /**
     * Returns once the adapter holds exactly count posts, which makes it both a wait and a check.
     */
    private static ListView posts(MeAlbumActivity list, int count) {
        final ListView view = list.findViewById(R.id.me_album_listview);
        waitUntil(() -> view.getAdapter() != null && view.getAdapter().getCount() == count);
        return view;
    }

    @Test
    public void publishedPostsListWithPaging() throws Exception {
        ActivityController<MainActivity> main = meTab("13800000003");
        tap(main.get(), R.id.person_album);
        MeAlbumActivity empty = next(main.get(), MeAlbumActivity.class);
        waitUntil(() -> empty.findViewById(R.id.me_album_none_layoutb).getVisibility() == View.VISIBLE);
        File photo = photo();
        MeAlbumActivity list = publish(empty, "post 0", photo);
        for (int i = 1; i <= 10; i++) {
            // Before each new publish, the fresh list must show the i posts made so far. At i = 10
            // the eleventh post is published, yet the list at the next line still shows 10, so a
            // page holds ten.
            posts(list, i);
            list = publish(list, "post " + i, null);
        }
        ListView view = posts(list, 10);
        assertEquals("post 10", ((AlbumContentData) view.getAdapter().getItem(0)).getContent());
        view.setSelection(9);
        shadowOf(Looper.getMainLooper()).idle();
        // AbsListView keeps its scroll listener in a private field, so it is read by reflection
        // and called directly to fake the end of a scroll.
        Field scroll = AbsListView.class.getDeclaredField("mOnScrollListener");
        scroll.setAccessible(true);
        for (int i = 0; i < 2; i++) {
            ((AbsListView.OnScrollListener) scroll.get(view)).onScrollStateChanged(view, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        }
        posts(list, 11);
        // Position 10 is the first row of the second page, and with newest-first order it holds
        // "post 0", the only post with a photo.
        AlbumContentData first = (AlbumContentData) view.getAdapter().getItem(10);
        assertEquals("post 0", first.getContent());
        assertArrayEquals(Files.readAllBytes(photo.toPath()), fetch(first.getImageList().get(0).getImgUrl()));
    }

    /** Fills the form's fields (ids and texts in pairs) and taps submit; returns the toast shown. */
    private static String submit(Activity form, Object... fields) {
        ShadowToast.reset();
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) form.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        shadowOf(form).clickMenuItem(R.id.action_submit);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** The social verification screen, through AuthActivity's "not a student" link. */
    private static AuthSocialActivity social(AuthActivity auth) {
        TextView link = auth.findViewById(R.id.tv_social);
        ((Spanned) link.getText()).getSpans(0, link.length(), ClickableSpan.class)[0].onClick(link);
        return next(auth, AuthSocialActivity.class);
    }

    @Test
    public void studentVerificationShowsOnMeTab() throws Exception {
        MainActivity main = meTab("13800000005").get();
        waitUntil(() -> "新同学".equals(text(main, R.id.tv_nick_age)));
        tap(main, R.id.btn_auth);
        AuthActivity auth = next(main, AuthActivity.class);
        tap(auth, R.id.btn_auth_stu);
        AuthStudentActivity student = next(auth, AuthStudentActivity.class);
        assertEquals("证件号码与真实姓名不符", submit(student, R.id.ed_name, "张三", R.id.ed_student_id, "2017001",
                R.id.ed_school, "四川大学", R.id.ed_id, ID.replace('X', '1')));
        assertEquals("申请认证成功", submit(student, R.id.ed_id, ID));
        assertTrue(student.isFinishing());
        pull((SwipeRefreshLayout) main.findViewById(R.id.refresh));
        waitUntil(() -> "张三:学生认证,四川大学".equals(text(main, R.id.btn_auth)));
        assertFalse(main.findViewById(R.id.btn_auth).isEnabled());
    }

    @Test
    public void verificationFormsCheckTheirFields() {
        login("13800000001", "123456");
        AuthActivity auth = Robolectric.buildActivity(AuthActivity.class).setup().get();
        tap(auth, R.id.btn_auth_stu);
        AuthStudentActivity student = next(auth, AuthStudentActivity.class);
        assertEquals("请输入姓名", submit(student));
        assertEquals("请输入学号", submit(student, R.id.ed_name, "林琴"));
        assertEquals("请输入院校", submit(student, R.id.ed_student_id, "2016001"));
        assertEquals("请输入身份证号", submit(student, R.id.ed_school, "四川音乐学院"));
        // Dropping the first character leaves 17 characters, which is rejected as a malformed
        // number.
        assertEquals("请输入正确的身份证号", submit(student, R.id.ed_id, ID.substring(1)));
        assertEquals("你的身份认证已经完成或者你还有进行中的认证，请不要重复申请", submit(student, R.id.ed_id, ID));
        assertFalse(student.isFinishing());

        AuthSocialActivity social = social(auth);
        assertEquals("请输入姓名", submit(social));
        assertEquals("请输入身份证号", submit(social, R.id.ed_name, "林琴"));
        // A lowercase check character is rejected in the social form.
        assertEquals("请输入正确的身份证号", submit(social, R.id.ed_id, ID.toLowerCase()));
        assertEquals("你的身份认证已经完成或者你还有进行中的认证，请不要重复申请", submit(social, R.id.ed_id, ID));
    }

    @Test
    public void editAndPostScreensRejectEmptyInput() {
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, new Intent().putExtra("type", 3000)).setup().get();
        shadowOf(edit).clickMenuItem(R.id.action_save);
        assertEquals("请输入身高", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        AddAlbumActivity add = Robolectric.buildActivity(AddAlbumActivity.class).setup().get();
        tap(add, R.id.add_album_btn);
        assertEquals("请输入内容或选择照片", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
    }

    @Test
    public void shareOpensChooserWithTitleTextAndLink() {
        // The chooser wraps the actual send intent in EXTRA_INTENT, and the subject and text are
        // read from that inner intent.
        MainActivity main = meTab("13800000004").get();
        tap(main, R.id.btn_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("空了APP", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("大学生空闲时间出租平台 http://www.app.example/", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void customerServiceOpensDialer() {
        MainActivity main = meTab("13800000004").get();
        tap(main, R.id.btn_custom_service);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02800000000", dial.getDataString());
    }

    @Test
    public void aboutShowsVersion() throws Exception {
        MainActivity main = meTab("13800000004").get();
        tap(main, R.id.btn_about);
        AboutActivity about = next(main, AboutActivity.class);
        assertEquals("关于", text(about, R.id.tv_title));
        assertEquals("版本 " + main.getPackageManager().getPackageInfo(main.getPackageName(), 0).versionName,
                text(about, R.id.about_version));
    }
}
