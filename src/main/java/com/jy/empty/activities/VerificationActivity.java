/*
 * Finishes phone-number sign-up. The user requests an SMS code, types it with a password twice,
 * and the SMSSDK checks the code before register() posts the account. SDK callbacks arrive in an
 * EventHandler that only posts messages to handler, which updates the UI; a worker thread drives
 * the resend countdown through the same handler. The phone number and a code come from the
 * starting intent. A successful registration opens LoginActivity and closes this screen, and the
 * SDK handler registered in initSDK is removed in onDestroy.
 */
package com.jy.empty.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.jy.empty.R;
import com.jy.empty.model.RegisterPojo;
import com.jy.empty.model.realm.ResponseLogin;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class VerificationActivity extends Activity {
    private Toolbar verification_toolbar;
    private TextView verification_tv_title;
    private RelativeLayout verification_back_layout;
    private ImageView verification_back_img;
    private EditText verification_ed_v_code,verification_ed_password,verification_ed_v_repassword;
    //倒计时
    private int TIME = 60;
    //计时器handler
    private static final int CODE_ING = 1 ;
    //计时器handler
    private static final int CODE_REPEAT = 2 ;
    private static final int SMSDDK_HANDLER = 3 ;
    /**
     * Message codes posted by the SDK event handler and dispatched in handler's switch.
     */
    private static final int SUBMIT_VERIFICATION_CODE_COMPLETE = 4 ;
    private static final int GET_VERIFICATION_CODE_COMPLETE = 5 ;
    //错误信息handler
    private static final int RESULT_ERROR = 6 ;
    private Button verification_btn_v_code;
    private Button verification_btn_next;
    private RequestFactory factory;
    private String password;
    private String Confirmpass;
    /**
     * Taken from the intent; trimmed before code submission, but used as is when requesting the
     * code and when registering.
     */
    private String phone;
    /**
     * Also from the intent. This value, not the code typed into verification_ed_v_code, goes into
     * the registration request.
     */
    private String verifyCode;
    private EventHandler eh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verification);
        factory = RequestFactory.getInstance(this);
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        verifyCode = intent.getStringExtra("code");
        // initView runs first so the buttons exist before any SDK callback can reach handler.
        initView();
        initSDK();
    }

    private void initView() {

        verification_back_layout = findViewById(R.id.verification_back_layout);
        verification_back_img = findViewById(R.id.verification_back_img);
        verification_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        verification_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        verification_ed_v_code = findViewById(R.id.verification_ed_v_code);
        verification_ed_password = findViewById(R.id.verification_ed_password);
        verification_ed_v_repassword = findViewById(R.id.verification_ed_v_repassword);
        verification_btn_v_code = findViewById(R.id.verification_btn_v_code);
        verification_btn_next = findViewById(R.id.verification_btn_next);
        verification_btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Plain string comparison, so two empty password fields count as equal and still
                // submit the code.
                if (verification_ed_password.getText().toString().equals(verification_ed_v_repassword.getText().toString())){
                    // Submits with country code 86; the outcome comes back later through eh, not
                    // from this call.
                    SMSSDK.submitVerificationCode("86", phone.trim(), verification_ed_v_code.getText().toString().trim());
                }else {
                    Toast.makeText(getApplicationContext(),"密码不一致",Toast.LENGTH_SHORT).show();
                }

            }
        });
        verification_btn_v_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(VerificationActivity.this).setTitle("发送短信").setMessage("我们将把验证码发送到以下号码:" + "\n" + "+86:" + phone).setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SMSSDK.getVerificationCode("86", phone);
                                // Stays unclickable until CODE_REPEAT re-enables it, so a second
                                // countdown cannot start meanwhile.
                                verification_btn_v_code.setClickable(false);
                                // Reset because handleMessage pre-decrements it: the first
                                // CODE_ING shows 59s, and the sixtieth shows 0s.
                                TIME = 60;
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Sixty ticks about a second apart, so the button reaches
                                        // 0s roughly a minute after the request, and then
                                        // CODE_REPEAT restores it.
                                        for(int i = 60 ; i > 0  ; i--) {
                                            handler.sendEmptyMessage(CODE_ING);
                                            if(i <= 0){
                                                break;
                                            }
                                            try {
                                                Thread.sleep(1000);
                                            } catch (InterruptedException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        handler.sendEmptyMessage(CODE_REPEAT);
                                    }
                                }).start();
                            }
                        }).create().show();

            }
        });

    }

    private void initSDK() {
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        eh = new EventHandler(){
            @Override
            public void afterEvent(int event, int result, Object data) {
                // Only result -1 and 0 are acted on. With -1, event 3 leads to register() and
                // event 2 to the code-sent toast; any other result is dropped.
                if (result == -1) {
                    //回调完成
                    if(event==3){
                        //提交验证码成功
                        handler.sendEmptyMessage(GET_VERIFICATION_CODE_COMPLETE);
                    }else if (event == 2){
                        //获取验证码成功
                        handler.sendEmptyMessage(SUBMIT_VERIFICATION_CODE_COMPLETE);
                    }
                } else {
                    if (result == 0) {
                        //回调异常信息
                        ((Throwable) data).printStackTrace();
                        // On result 0, data is cast to Throwable and its message is parsed as JSON
                        // with status and detail; if parsing fails, only the stack trace is
                        // printed.
                        Throwable throwable = (Throwable) data;
                        try {
                            JSONObject object = new JSONObject(throwable.getMessage());
                            Message msg = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putInt("status",object.optInt("status"));//错误代码
                            bundle.putString("detail",object.optString("detail"));//错误信息
                            msg.setData(bundle);
                            msg.what = RESULT_ERROR ;
                            // Routed through handler so the toast is shown on the main thread,
                            // where handler was created.
                            handler.sendMessage(msg);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        SMSSDK.registerEventHandler(eh);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops SDK events from reaching this activity's handler after it is destroyed.
        SMSSDK.unregisterEventHandler(eh);
    }
    /**
     * Built with the no-argument constructor while the activity is constructed, so it runs on the
     * main looper and can touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CODE_ING:
                    verification_btn_v_code.setText("重发"+"("+(--TIME)+"s)");
                    break;
                case CODE_REPEAT:
                    verification_btn_v_code.setText("发送");
                    verification_btn_v_code.setClickable(true);
                    break;
                case SUBMIT_VERIFICATION_CODE_COMPLETE:
                    Toast.makeText(getApplicationContext(), "验证码已经发送", Toast.LENGTH_SHORT).show();
                    break;
                case GET_VERIFICATION_CODE_COMPLETE:
                    //提交验证码成功
                    register();

                    break;
                case RESULT_ERROR:
                    // Shows the status number directly followed by the detail text; the case then
                    // falls through to default, which only breaks.
                    Toast.makeText(VerificationActivity.this,msg.getData().getInt("status")+msg.getData().getString("detail"),Toast.LENGTH_SHORT).show();
                default:
                    break;
            }
        }
    };

    private void register() {
        RegisterPojo registerPojo = new RegisterPojo();
        // Passwords are read again at registration time, so edits made after submitting the code
        // are what get sent.
        password = verification_ed_password.getText().toString();
        Confirmpass = verification_ed_v_repassword.getText().toString();
        Log.e("result","aaaaaaaaaaaaaaa"+phone+verifyCode);
        registerPojo.setPassword(password);
        registerPojo.setConfirmpass(Confirmpass);
        registerPojo.setPhone(phone);
        registerPojo.setVerifyCode(verifyCode);
        factory.register(registerPojo, new CallBack<ResponseLogin>(this) {

            @Override
            public void success(ResponseLogin responseLogin) {
                // Only status 0 is handled; other statuses and the error callback leave the user
                // on this screen with no message.
                if (responseLogin.getStatusCode()==0){
                    Toast.makeText(getApplicationContext(), "注册成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(VerificationActivity.this,LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void error(int code, String error) {

            }
        });

    }

    /**
     * 验证是不是手机号
     */
    public static boolean isMobileNO(String mobiles) {
        String telRegex = "[1][358]\\d{9}";//"[1]"代表第1位为数字1，"[358]"代表第二位可以为3、5、8中的一个，"\\d{9}"代表后面是可以是0～9的数字，有9位。
        // Null or empty input returns false before matching; String.matches needs the whole string
        // to fit, so only 11-digit numbers such as 13800000000 pass.
        if (TextUtils.isEmpty(mobiles)) return false;
        else return mobiles.matches(telRegex);
    }
}
