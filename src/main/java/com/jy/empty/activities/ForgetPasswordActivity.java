package com.jy.empty.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.jy.empty.R;

/**
 * 忘记密码: checks the phone by an SMS code, then opens ModifyPasswordActivity with the phone.
 */
public class ForgetPasswordActivity extends BaseActivity {

    private EditText edPhone, edCode;
    private Button btnCode;
    private EventHandler eventHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("忘记密码");
        edPhone = findViewById(R.id.forget_ed_phone);
        edCode = findViewById(R.id.forget_ed_code);
        btnCode = findViewById(R.id.forget_btn_code);
        btnCode.setOnClickListener(v -> {
            if (TextUtils.isEmpty(phone())) {
                Toast.makeText(this, "请输入电话号码", Toast.LENGTH_SHORT).show();
                return;
            }
            SMSSDK.getVerificationCode("86", phone());
            btnCode.setEnabled(false);
            new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    btnCode.setText("重发(" + millisUntilFinished / 1000 + "s)");
                }

                @Override
                public void onFinish() {
                    btnCode.setText("发送");
                    btnCode.setEnabled(true);
                }
            }.start();
        });
        findViewById(R.id.forget_btn_next).setOnClickListener(v ->
                SMSSDK.submitVerificationCode("86", phone(), edCode.getText().toString().trim()));
        SMSSDK.initSDK(this, "YOUR_SMSSDK_APP_KEY", "YOUR_SMSSDK_APP_SECRET");
        eventHandler = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                runOnUiThread(() -> {
                    // the handler stays registered until this screen is destroyed
                    if (isFinishing()) {
                        return;
                    }
                    if (result != -1) {
                        Toast.makeText(ForgetPasswordActivity.this, "验证码错误", Toast.LENGTH_SHORT).show();
                    } else if (event == 2) {
                        Toast.makeText(ForgetPasswordActivity.this, "验证码已经发送", Toast.LENGTH_SHORT).show();
                    } else if (event == 3) {
                        startActivity(new Intent(ForgetPasswordActivity.this, ModifyPasswordActivity.class)
                                .putExtra("phone", phone()));
                        finish();
                    }
                });
            }
        };
        SMSSDK.registerEventHandler(eventHandler);
    }

    @Override
    protected void onDestroy() {
        SMSSDK.unregisterEventHandler(eventHandler);
        super.onDestroy();
    }

    private String phone() {
        return edPhone.getText().toString().trim();
    }
}
