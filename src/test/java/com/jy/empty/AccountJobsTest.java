/*
 * Drives the account screens under Robolectric: it types into fields, taps buttons, and follows
 * each started Intent into the next activity. Server and SMSSDK supply the codes a user would
 * receive. The helpers chain registerScreen, registerStep1, sendSms and register, so a test can
 * stop at any step and check what that screen does with bad input. Answers that come back
 * asynchronously are awaited with waitUntil on a toast, on a finishing activity or on a loaded
 * view, and only then asserted. Session state is checked through AppEmpty.instance and through the
 * LoginState stored in Realm.
 */
package com.jy.empty;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jy.empty.activities.ForgetPasswordActivity;
import com.jy.empty.activities.LoginActivity;
import com.jy.empty.activities.MainActivity;
import com.jy.empty.activities.ModifyPasswordActivity;
import com.jy.empty.activities.OpenActivity;
import com.jy.empty.activities.RegisterActivity;
import com.jy.empty.activities.VerificationActivity;
import com.jy.empty.db.RealmWrapper;
import com.jy.empty.model.realm.LoginState;
import com.jy.empty.net.RequestMaker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.smssdk.SMSSDK;
import io.realm.Realm;
import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The account jobs: guide, register, login, forgotten password, logout, session expiry.
 */
public class AccountJobsTest extends AppTestBase {

    /** Takes the next screen the activity started, checks its class and builds it. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        // getNextStartedActivity removes the recorded intent, so each started screen can be opened
        // only once. The same intent builds the next activity, so its extras arrive as in the app.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup takes the activity through creation to resumed and visible, as a real start would.
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        return open(from, type).get();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The toast record is reset first, so the wait only accepts a toast raised by this tap and not
     * one left from an earlier step.
     */
    private static void tapToast(Activity a, int id, String expected) {
        ShadowToast.reset();
        tap(a, id);
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(expected, toast());
    }

    /** The register screen, reached from the login screen, with its image code loaded. */
    private static RegisterActivity registerScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.register_text_btn);
        RegisterActivity register = next(login, RegisterActivity.class);
        ImageView image = register.findViewById(R.id.verification_code);
        // The image loads asynchronously. registerStep1 reads Server.lastCaptcha right after this,
        // so waiting here makes that code match the image on screen.
        waitUntil(() -> image.getDrawable() != null);
        return register;
    }

    /** Phone and image code; returns the SMS code screen it opens. */
    private static ActivityController<VerificationActivity> registerStep1(String phone) {
        RegisterActivity register = registerScreen();
        String code = Server.lastCaptcha();
        type(register, R.id.register_ed_phone, phone);
        type(register, R.id.register_ed_v_code, code);
        tap(register, R.id.register_btn_login);
        // The register screen finishes only after its request is accepted; only then is the next
        // screen's intent recorded.
        waitUntil(register::isFinishing);
        ActivityController<VerificationActivity> verification = open(register, VerificationActivity.class);
        // The phone and the image code are passed to the SMS screen as extras.
        assertEquals(phone, verification.get().getIntent().getStringExtra("phone"));
        assertEquals(code, verification.get().getIntent().getStringExtra("code"));
        return verification;
    }

    /** Sends the SMS code from the verification screen as a user would and returns it. */
    private static String sendSms(VerificationActivity verification, String phone) {
        // Before any code is sent, the button shows its initial label.
        assertEquals("发送", ((TextView) verification.findViewById(R.id.verification_btn_v_code)).getText().toString());
        tap(verification, R.id.verification_btn_v_code);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("我们将把验证码发送到以下号码:\n+86:" + phone, shadowOf(dialog).getMessage().toString());
        // The code is sent only after the number is confirmed in the alert.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "验证码已经发送".equals(toast()));
        // The code sent to this phone is read back so it can be typed as a user would.
        return SMSSDK.lastCode(phone);
    }

    /** Registers the phone with the password and returns the login screen it opens. */
    private static LoginActivity register(String phone, String password) {
        VerificationActivity verification = registerStep1(phone).get();
        type(verification, R.id.verification_ed_v_code, sendSms(verification, phone));
        type(verification, R.id.verification_ed_password, password);
        type(verification, R.id.verification_ed_v_repassword, password);
        tap(verification, R.id.verification_btn_next);
        waitUntil(verification::isFinishing);
        // The success toast is checked once the screen has finished, and the screen it opens must
        // be the login screen.
        assertEquals("注册成功", toast());
        return next(verification, LoginActivity.class);
    }

    private static LoginState loginState() {
        // Returns the first stored LoginState, or null when none is stored, which the logout test
        // expects.
        Realm realm = RealmWrapper.realm();
        LoginState state = realm.where(LoginState.class).findFirst();
        realm.close();
        return state;
    }

    /** The latest dialog's text views, joined. */
    private static String dialogText() {
        // Returns the title and message joined as "title/message", the form the login gate test
        // compares.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(R.id.custom_dialog_title);
        // another dialog (the home tab's loading dialog) may be the latest while the answer is due
        return title == null ? "" : title.getText() + "/"
                + ((TextView) dialog.findViewById(R.id.custom_dialog_message)).getText();
    }

    /** Taps the latest dialog's OK button and checks it opens the login screen in a new task. */
    private static void confirmGoesToLogin(Activity from) {
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        Intent login = shadowOf(from).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Both flags must be set, so a login screen opened without clearing the task fails here;
        // other flags may be present too.
        int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        assertEquals(flags, login.getFlags() & flags);
    }

    /** The account signs in on another phone, which makes this phone's token stale. */
    private static void signInElsewhere(String phone, String password) throws Exception {
        // Calls verify/login2 directly over HTTP with a JSON body, outside the app; only a 200
        // answer is accepted.
        HttpURLConnection c = (HttpURLConnection) new URL(RequestMaker.BASE_URL + "verify/login2").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            // The JSON is built by concatenation, so the phone and password must contain no quote
            // characters.
            out.write(("{\"phone\":\"" + phone + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void guideShownOnFirstStartOnly() {
        // Moves to the guide's fourth page, where the start button is tapped.
        OpenActivity open = Robolectric.buildActivity(OpenActivity.class).setup().get();
        ((ViewPager) open.findViewById(R.id.pager_open)).setCurrentItem(3);
        tap(open, R.id.btn_open);
        assertEquals(MainActivity.class.getName(), shadowOf(open).getNextStartedActivity().getComponent().getClassName());
        // A second start skips the guide: the activity finishes at once and opens the home screen,
        // so the first run's choice was kept.
        OpenActivity again = Robolectric.buildActivity(OpenActivity.class).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerStep1ChecksPhoneAndImageCode() {
        registerStep1("13900000011");
    }

    @Test
    public void registerStep2ChecksSmsCodeAndCreatesAccount() {
        // a registration left at the SMS step registers nobody when a later one completes
        ActivityController<VerificationActivity> left = registerStep1("13900000020");
        type(left.get(), R.id.verification_ed_password, "secret20");
        type(left.get(), R.id.verification_ed_v_repassword, "secret20");
        tap(left.get(), R.id.verification_back_img);
        // The abandoned screen is fully destroyed before the second registration runs.
        left.pause().stop().destroy();
        register("13900000012", "secret12");
        assertNotEquals(0, Server.userId("13900000012"));
        // A userId of 0 means the server has no account for that phone.
        assertEquals(0, Server.userId("13900000020"));
    }

    @Test
    public void loginAsNewUserOpensHomeSignedIn() {
        register("13900000013", "secret13");
        Intent main = login("13900000013", "secret13");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A login opens the home screen at tab position 1; the default here is 0, so a missing
        // extra fails.
        assertEquals(1, main.getIntExtra("position", 0));
        assertTrue(AppEmpty.instance.isLogin());
        assertEquals(Server.userId("13900000013"), AppEmpty.instance.getUserId());
        assertEquals("13900000013", loginState().getPhone());
        // The stored code field must not hold the plain password.
        assertNotEquals("secret13", loginState().getVerCode());
        // The messaging token must be the new user's id with a fixed prefix.
        assertEquals("rong-" + Server.userId("13900000013"), AppEmpty.instance.getUserRongToken());
    }

    @Test
    public void forgottenPasswordIsReplacedThenLogsIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login, R.id.register_text_forget_password);
        ForgetPasswordActivity forget = next(login, ForgetPasswordActivity.class);
        type(forget, R.id.forget_ed_phone, "13800000002");
        // The code sent to this existing account is read back and typed on the next line.
        tapToast(forget, R.id.forget_btn_code, "验证码已经发送");
        type(forget, R.id.forget_ed_code, SMSSDK.lastCode("13800000002"));
        tap(forget, R.id.forget_btn_next);
        waitUntil(forget::isFinishing);
        ModifyPasswordActivity modify = next(forget, ModifyPasswordActivity.class);
        type(modify, R.id.modify_password_ed_password, "newpass2");
        type(modify, R.id.modify_password_ed_v_repassword, "newpass2");
        tapToast(modify, R.id.modify_password_next_btn, "提交成功");
        next(modify, LoginActivity.class);
        // Only the new password is tried, and it must reach the home screen.
        assertEquals(MainActivity.class.getName(), login("13800000002", "newpass2").getComponent().getClassName());
    }

    @Test
    public void logoutReturnsToLoginSignedOut() {
        // The login intent builds the home screen directly, so it starts signed in.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login("13800000003", "123456")).setup().get();
        tap(main, R.id.radio_me);
        // The me tab loads its content asynchronously, so the exit button appears only later.
        waitUntil(() -> main.findViewById(R.id.btn_exit) != null);
        tap(main, R.id.btn_exit);
        waitUntil(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(AppEmpty.instance.isLogin());
        assertEquals(0, AppEmpty.instance.getUserId());
        // Logout must clear both the in-memory session and the stored LoginState.
        assertNull(loginState());
    }

    @Test
    public void loginGateAndExpiredSessionLeadToLogin() throws Exception {
        MainActivity guest = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(guest, R.id.radio_me);
        // With no session, the warning appears at once on the tap, with no wait.
        assertEquals("警告/您还未登录，请先登录后再进行后续操作", dialogText());
        confirmGoesToLogin(guest);

        MainActivity main = Robolectric.buildActivity(MainActivity.class, login("13800000004", "123456")).setup().get();
        // After the account signs in elsewhere, opening the me tab asks the server and the expiry
        // warning appears later, hence the wait.
        signInElsewhere("13800000004", "123456");
        tap(main, R.id.radio_me);
        waitUntil(() -> dialogText().equals("警告/登录信息失效，请重新登录"));
        confirmGoesToLogin(main);
    }

    @Test
    public void registerScreensCheckTheirInput() {
        RegisterActivity register = registerScreen();
        // Each tap checks one rule in turn: empty phone, empty code, wrong length, a code not
        // matching the image, and a phone already registered.
        tapToast(register, R.id.register_btn_login, "手机号不能为空！");
        type(register, R.id.register_ed_phone, "13800000001");
        tapToast(register, R.id.register_btn_login, "验证码不能为空！");
        type(register, R.id.register_ed_v_code, "123");
        tapToast(register, R.id.register_btn_login, "请输入四位验证码");
        type(register, R.id.register_ed_v_code, "abcd");
        // Four characters pass the local length check but are rejected once the request is
        // answered.
        tapToast(register, R.id.register_btn_login, "请求错误");
        type(register, R.id.register_ed_v_code, Server.lastCaptcha());
        tapToast(register, R.id.register_btn_login, "号码已经被注册");
        assertFalse(register.isFinishing());

        VerificationActivity verification = registerStep1("13900000021").get();
        sendSms(verification, "13900000021");
        type(verification, R.id.verification_ed_password, "secret21");
        // Mismatched passwords are caught first; after that, a wrong SMS code still leaves the
        // phone unregistered.
        type(verification, R.id.verification_ed_v_repassword, "secret22");
        tapToast(verification, R.id.verification_btn_next, "密码不一致");
        type(verification, R.id.verification_ed_v_repassword, "secret21");
        type(verification, R.id.verification_ed_v_code, "0000");
        tapToast(verification, R.id.verification_btn_next, "468验证码错误");
        assertFalse(verification.isFinishing());
        assertEquals(0, Server.userId("13900000021"));
    }

    @Test
    public void loginScreenChecksInputAndAnswers() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The rules are checked in turn: missing phone, invalid phone, missing password, short
        // password, wrong password, unknown phone; none of them signs in.
        tapToast(login, R.id.btn_login, "请输入电话号码");
        type(login, R.id.ed_phone, "12345678901");
        tapToast(login, R.id.btn_login, "请输入合法的电话号码");
        type(login, R.id.ed_phone, "13800000001");
        tapToast(login, R.id.btn_login, "请输入密码");
        type(login, R.id.ed_v_code, "12345");
        // Five characters fall below the 6-13 range the message names.
        tapToast(login, R.id.btn_login, "请输入6-13位密码");
        type(login, R.id.ed_v_code, "654321");
        tapToast(login, R.id.btn_login, "密码错误");
        type(login, R.id.ed_phone, "13900000099");
        tapToast(login, R.id.btn_login, "手机号码未注册");
        assertFalse(login.isFinishing());
        assertFalse(AppEmpty.instance.isLogin());
    }

    @Test
    public void passwordResetScreensCheckTheirInput() {
        ForgetPasswordActivity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        tapToast(forget, R.id.forget_btn_code, "请输入电话号码");
        type(forget, R.id.forget_ed_phone, "13800000005");
        // A code is sent, but the wrong one is typed below.
        tap(forget, R.id.forget_btn_code);
        type(forget, R.id.forget_ed_code, "0000");
        ShadowToast.reset();
        tap(forget, R.id.forget_btn_next);
        // showedToast checks every toast since the reset, not only the latest, and no wait is
        // used.
        assertTrue(ShadowToast.showedToast("验证码错误"));
        assertFalse(forget.isFinishing());

        // The modify screen is built directly with the phone extra, skipping the SMS step.
        Intent intent = new Intent().putExtra("phone", "13800000005");
        ModifyPasswordActivity modify = Robolectric.buildActivity(ModifyPasswordActivity.class, intent).setup().get();
        type(modify, R.id.modify_password_ed_password, "newpass5");
        type(modify, R.id.modify_password_ed_v_repassword, "newpass6");
        tapToast(modify, R.id.modify_password_next_btn, "两次输入密码不一致");
        type(modify, R.id.modify_password_ed_password, "");
        type(modify, R.id.modify_password_ed_v_repassword, "");
        // Empty matching passwords pass the equality check and fail only on submission.
        tapToast(modify, R.id.modify_password_next_btn, "提交出现问题");
        // The failed submissions leave the old password working.
        assertEquals(MainActivity.class.getName(), login("13800000005", "123456").getComponent().getClassName());
    }
}
