/*
 * Feedback form whose confirm button sends the entered feedback and contact text through
 * RequestFactory. The user id, token and a UUID derived from the stored vcode go with the request.
 * check() runs first and stops the request with a toast when either field is empty. Outcomes are
 * reported only by toasts, and the screen stays open after success.
 */
package com.jy.empty.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.model.FeedbackPojo;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.SpecialToast;
import com.jy.empty.utils.UUIDUtils;

public class FeedBackActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ed_phone)
    EditText edPhone;
    @Bind(R.id.ed_feedback)
    EditText edFeedback;
    private int userId;
    private String token;
    private String vCode;
    private RequestFactory factory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        factory = RequestFactory.getInstance(this);
        ButterKnife.bind(this);
        // Session values are read once here, so later changes in AppEmpty are not seen by this
        // screen.
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();
        initView();

    }

    private void initView() {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        tvTitle.setText("意见反馈");
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View view) {
        feedback();
    }

    private void feedback() {
        if (check()) {
            FeedbackPojo pojo = new FeedbackPojo();
            pojo.setFeedbackContent(edFeedback.getText().toString());
            pojo.setContact(edPhone.getText().toString());
            // A fresh UUID is computed from vCode on each submission; the callback receives this
            // activity as its context.
            factory.feedback(token, UUIDUtils.getUUID(vCode), userId, pojo, new CallBack<ResponsePojo>(FeedBackActivity.this) {
                @Override
                public void success(ResponsePojo responsePojo) {
                    // ResponseConfig.config judges the status code, and the thanks toast appears
                    // only when it returns true.
                    if (ResponseConfig.config(FeedBackActivity.this, responsePojo.getStatusCode())) {
                        SpecialToast.init(FeedBackActivity.this, 0, "操作成功，感谢您的反馈", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void error(int code, String error) {
                    // Errors are printed and the user is told the feedback was not sent.
                    System.out.println(code + "," + error);
                    SpecialToast.init(FeedBackActivity.this, 2, "反馈提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The feedback text is checked before the contact, so when both are empty only the feedback
     * prompt appears.
     */
    private boolean check() {
        if (TextUtils.isEmpty(edFeedback.getText().toString())) {
            SpecialToast.init(this, 2, "请输入反馈意见", Toast.LENGTH_SHORT).show();
//反馈意见不能为空
            return false;
        } else if (TextUtils.isEmpty(edPhone.getText().toString())) {
            SpecialToast.init(this, 2, "请输入您的联系方式", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            return true;
        }
    }
}
