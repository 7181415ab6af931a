/*
 * Login screen that checks a phone number and password, sends them to the server with city, IP and
 * device token, then saves the session locally and connects to the RongIM chat service before
 * opening MainActivity. onCreate reads the cached city from Realm, binds the views and builds the
 * agreement link. A login tap runs checkLoginConditions and then login1. Its success callback may
 * wipe the previous user's cached data, saves the login, then calls loginrong, whose chat token
 * feeds connect. The progress wheel shows when the request starts and is hidden on each failure
 * path and when loginrong answers.
 */
package com.jy.empty.activities;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.db.RealmWrapper;
import com.jy.empty.model.LoginPojo1;
import com.jy.empty.model.LoginRong;
import com.jy.empty.model.realm.LocationModel;
import com.jy.empty.model.realm.LoginState;
import com.jy.empty.model.realm.OrderListItem;
import com.jy.empty.model.realm.ResponseLogin;
import com.jy.empty.model.realm.ResponseUserInfo;
import com.jy.empty.model.realm.SkillResp;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.SpecialToast;
import com.jy.empty.utils.UUIDUtils;
import com.pnikosis.materialishprogress.ProgressWheel;

import io.realm.Realm;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_protocol)
    TextView tvProtocol;
    @Bind(R.id.ed_phone)
    EditText edPhone;
    @Bind(R.id.ed_v_code)
    EditText edVCode;
    /**
     * Network helper set in onCreate and used for both the login request and the chat-token
     * request.
     */
    RequestFactory request;
    @Bind(R.id.progress_wheel)
    ProgressWheel wheel;

    @Bind(R.id.register_text_btn)
    TextView register_text_btn;
    @Bind(R.id.register_text_forget_password)
    TextView register_text_forget_password;
    /**
     * City sent with the login, set in onCreate from the first cached LocationModel or a fixed
     * default city.
     */
    private String city;
    /**
     * Copied back from AppEmpty after a successful login and passed to loginrong; vCode holds the
     * text of the password field.
     */
    String token;
    String vCode;
    int userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        request = RequestFactory.getInstance(this);
        // bind must follow setContentView because it finds the fields' views in the layout just
        // set; initView then relies on those fields.
        ButterKnife.bind(this);

        // A zero latitude or longitude counts as no location fix, so a cached model at (0, 30.6)
        // still falls back to the default city.
        RealmWrapper.operate(realm -> {
            LocationModel locationModel = realm.where(LocationModel.class).findFirst();
            if (locationModel == null || locationModel.getLatitude() == 0 || locationModel.getLongitude() == 0) {
                city = "成都";
            } else {
                city = locationModel.getCity();
            }
        });
        initView();
    }

    private void initView() {
        // Clears the toolbar's own title so that only tvTitle shows a heading.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        tvTitle.setText("登录");
        String agree = "点击登录表示同意用户协议";
        SpannableString spannableString = new SpannableString(agree);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                intent.putExtra("url", "http://agreement.example/system/userAgreement");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.colorBlue));
                ds.setUnderlineText(true);
            }
        };
        // Only the last four characters of the sentence become the link. Changing the sentence's
        // wording or length moves the link to whatever its last four characters then are.
        spannableString.setSpan(clickableSpan, spannableString.length() - 4, spannableString.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpan.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * The three id checks are separate ifs, and each view matches only one of them. Going to
     * registration finishes this screen, while the forgot-password screen comes back here on back.
     */
    @OnClick({R.id.btn_login, R.id.register_text_btn, R.id.register_text_forget_password})
    public void onClick(View view) {
        if (view.getId() == R.id.btn_login) {
            login();
        }
        if (view.getId() == R.id.register_text_btn) {//去注册
            Intent intent = new Intent(this, RegisterActivity.class);
            startActivity(intent);
            finish();
        }
        if (view.getId() == R.id.register_text_forget_password) {//忘记密码
            Intent intent = new Intent(this, ForgetPasswordActivity.class);
            startActivity(intent);
        }
    }

    private void login() {
        // When the checks fail nothing is sent; checkLoginConditions has already shown the toast.
        if (checkLoginConditions()) {
            wheel.setVisibility(View.VISIBLE);
            LoginPojo1 login = new LoginPojo1();
            login.setPhone(edPhone.getText().toString());
            // The raw text of the password field is sent as the password; city may be the default
            // chosen in onCreate.
            login.setPassword(edVCode.getText().toString());
            login.setMobileType("Android");
            login.setLocation(city);
            login.setIp(getIp());
            login.setClientUid(AppEmpty.instance.getDrivace_token());
            Log.e("result", "fffffffffff" + AppEmpty.instance.getDrivace_token());
            request.login1(login, new CallBack<ResponseLogin>(this) {
                @Override
                public void success(ResponseLogin responseLogin) { //登陆
                    Log.e("result", "bbbbbbbbbbbbbbbbbbb");
                    // ResponseConfig.config decides whether the status code counts as success; on
                    // any other code only the wheel is hidden.
                    if (ResponseConfig.config(LoginActivity.this, responseLogin.getStatusCode())) {
                        // a different account clears the cached data of the previous user
                        if (responseLogin.getUserId() != AppEmpty.instance.getUserId()) {
                            Log.e("login compare", "not same user");
                            // Drops the default Realm configuration and initializes empty.realm
                            // again before deleting skills, orders and user info, so the operate
                            // calls after this use that file.
                            Realm.removeDefaultConfiguration();
                            RealmWrapper.init(getApplicationContext(), "empty.realm", false);
                            RealmWrapper.operate(realm -> {
                                realm.where(SkillResp.class).findAll().deleteAllFromRealm();
                                realm.where(OrderListItem.class).findAll().deleteAllFromRealm();
                                realm.where(ResponseUserInfo.class).findAll().deleteAllFromRealm();

                            });
                        }
                        // Stores the login response and a LoginState marked as logged in.
                        // LoginState keeps the phone and a UUID derived from the password, not the
                        // password itself. copyToRealmOrUpdate replaces any stored row that has
                        // the same primary key.
                        RealmWrapper.operate(realm -> {
                            realm.copyToRealmOrUpdate(responseLogin);
                            LoginState loginState = new LoginState();
                            loginState.setLogin(true);
                            loginState.setPhone(edPhone.getText().toString());
                            loginState.setVerCode(UUIDUtils.getUUID(edVCode.getText().toString()));
                            realm.copyToRealmOrUpdate(loginState);
                        });
                        // The in-memory app state mirrors what was just stored. The three fields
                        // below are read back from it, so loginrong gets the same values.
                        AppEmpty.instance.setLogin(true);
                        AppEmpty.instance.setUserId(responseLogin.getUserId());
                        AppEmpty.instance.setVcode(edVCode.getText().toString());
                        AppEmpty.instance.setToken(responseLogin.getToken());
                        token = AppEmpty.instance.getToken();
                        vCode = AppEmpty.instance.getVcode();
                        userId = AppEmpty.instance.getUserId();
                        // The chat-token request sends the same UUID of the password that
                        // LoginState stores, not the raw text.
                        request.loginrong(token, UUIDUtils.getUUID(vCode), userId, new CallBack<LoginRong>(LoginActivity.this) {
                            @Override
                            public void success(LoginRong loginRong) {
                                Log.e("result", "ccccccccccccc" + loginRong.getStatusCode());
                                wheel.setVisibility(View.GONE);
                                // Only a success status stores the chat token and connects. On
                                // either path the wheel is already hidden by the line above.
                                if (ResponseConfig.config(LoginActivity.this, loginRong.getStatusCode())) {
                                    AppEmpty.instance.setUserRongToken(loginRong.getToken());
                                    connect(loginRong.getToken());
                                } else {
                                    wheel.setVisibility(View.GONE);
                                }
                            }

                            @Override
                            public void error(int error, String msg) {
                                Log.e("result", "uuuuuuuuuuuuuuu" + error + msg);
                                wheel.setVisibility(View.GONE);
                            }
                        });
                        Log.e("result", "bbbbbbbbbbbbbbbbbbb" + responseLogin.getUserId());
                        Log.e("result", "ccccccccccccccccccc");
                    } else {
                        wheel.setVisibility(View.GONE);
                    }
                }

                @Override
                public void error(int error, String msg) {
                    // A request failure shows a fixed retry toast; the error code and message go
                    // only to the log.
                    wheel.setVisibility(View.GONE);
                    Log.e("login", error + " code");
                    Log.e("login", msg);
                    SpecialToast.init(LoginActivity.this, 1, "服务器出错，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Runs the checks in this order: phone empty, phone pattern, password empty, password length.
     * It stops at the first failure and shows that check's toast.
     */
    private boolean checkLoginConditions() {
        String phone = edPhone.getText().toString();
        String vcode = edVCode.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入电话号码", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // The pattern needs exactly 11 digits: a listed two-digit mobile prefix, one allowed
            // third digit, then exactly eight more. For example, 13812345678 passes as 13, then 8,
            // then 12345678, while 12812345678 fails on its prefix.
            Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9])|(14[5,7])|(17[0,7]))\\d{8}$");
            Matcher m = p.matcher(phone);
            if (!m.matches()) {
                Toast.makeText(this, "请输入合法的电话号码", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (TextUtils.isEmpty(vcode)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return false;
        } else if (vcode.length() < 6 || vcode.length() > 13) {
            Toast.makeText(this, "请输入6-13位密码", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Applies only the two phone checks of checkLoginConditions, without the password rules.
     */
    private boolean checkVerConditions() {
        String phone = edPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "请输入电话号码", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            Pattern p = Pattern.compile("^((13[0-9])|(15[^4,\\D])|(18[0-9])|(14[5,7])|(17[0,7]))\\d{8}$");
            Matcher m = p.matcher(phone);
            if (!m.matches()) {
                Toast.makeText(this, "请输入合法的电话号码", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }

    /**
     * Walks the interfaces in order and returns the first IPv4 address that is not loopback. If
     * none is found or the enumeration throws, it returns the loopback address.
     */
    public static String getPhoneIp() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface nif = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = nif.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress mInetAddress = enumIpAddr.nextElement();
                    if (!mInetAddress.isLoopbackAddress() && mInetAddress instanceof Inet4Address) {
                        return mInetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (Exception e) {
        }
        return "127.0.0.1";
    }

    private String intToIp(int ipAddress) {
        return (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF)
                + "." + ((ipAddress >> 16) & 0xFF) + "." + (ipAddress >> 24 & 0xFF);
    }

    /**
     * Uses the Wi-Fi address whenever Wi-Fi is switched on, otherwise scans the network
     * interfaces. When Wi-Fi is on but has no address, getIpAddress returns 0, which gives
     * 0.0.0.0.
     */
    private String getIp() {
        WifiManager wifiManager = (WifiManager) this.getSystemService(Context.WIFI_SERVICE);
        String ip;
        if (wifiManager.isWifiEnabled()) {
            // Wi-Fi adapter is ON
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            ip = intToIp(wifiInfo.getIpAddress());
        } else {
            ip = getPhoneIp();
        }
        return ip;
    }

    final void connect(String token) {
        // Connects only when running in the process named after the app's package. In any other
        // process nothing happens and this screen stays open.
        if (getApplicationInfo().packageName.equals(AppEmpty.getCurProcessName(getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {
                @Override
                public void onTokenIncorrect() {
                    Log.d("LoginActivity", "--onTokenIncorrect");
                }

                @Override
                public void onSuccess(String userid) {
                    // Both success and error open MainActivity with position 1 and finish this
                    // screen, so a chat connection failure does not keep the user out of the app.
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    intent.putExtra("position", 1);
                    startActivity(intent);
                    finish();
                    Log.d("LoginActivity", "--onSuccessaaaaaaaaaa" + userid);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    Log.d("LoginActivity", "--onError" + errorCode);
                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                    intent.putExtra("position", 1);
                    startActivity(intent);
                    finish();
                }
            });
        }
    }
}
