/*
 * Lets the user choose Alipay or WeChat and pay for a contact order on the user named by the
 * "targetid" extra. onCreate reads that id, plus the session's user id, token and vCode from
 * AppEmpty, then initView wires the clicks. The pay button sends the current channel to
 * createContactOrder, whose callback hands the server's charge to Pingpp.createPayment. Ping++
 * reports the outcome through onActivityResult: "success" closes the screen, while "fail" and
 * "cancel" only show a toast.
 */
package com.jy.empty.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.constant.Channel;
import com.jy.empty.model.CommodityContactPojo;
import com.jy.empty.model.ResponsePayCharge;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.SpecialToast;
import com.jy.empty.utils.UUIDUtils;
import com.pingplusplus.android.Pingpp;

public class PayActivity extends Activity implements OnClickListener {

    private RelativeLayout pay_back_layout;
    private ImageView pay_back_img;
    private Button pay_btn;
    private RadioButton pay_alipay_radiobtn, pay_weChat_radiobtn;
    /**
     * Starts as Alipay and is changed only by the radio listeners in initView; the pay button
     * reads it when clicked, not when a button is checked.
     */
    private String channel = Channel.ALIPAY.getChannel();
    private int targetid, userId;
    private String token, vCode;
    private RequestFactory requestFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        requestFactory = RequestFactory.getInstance(this);
        // The extra must be a decimal integer string; if it is absent or non-numeric, parseInt
        // throws NumberFormatException inside onCreate.
        targetid = Integer.parseInt(getIntent().getStringExtra("targetid"));
        // Session values are read once here, so later changes to AppEmpty are not seen by this
        // screen.
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();
        initView();
    }

    private void initView() {
        pay_back_layout = findViewById(R.id.pay_back_layout);
        pay_back_img = findViewById(R.id.pay_back_img);
        pay_btn = findViewById(R.id.pay_btn);

        pay_back_layout.setOnClickListener(this);
        pay_back_img.setOnClickListener(this);
        pay_btn.setOnClickListener(this);

        pay_alipay_radiobtn = findViewById(R.id.pay_alipay_radiobtn);
        pay_weChat_radiobtn = findViewById(R.id.pay_weChat_radiobtn);
        // Each radio listener unchecks the other button and updates channel, so channel follows
        // whichever button was checked last.
        pay_alipay_radiobtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pay_alipay_radiobtn.isChecked()) {
                    pay_weChat_radiobtn.setChecked(false);
                    channel = Channel.ALIPAY.getChannel();
                }
            }
        });
        pay_weChat_radiobtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pay_weChat_radiobtn.isChecked()) {
                    pay_alipay_radiobtn.setChecked(false);
                    channel = Channel.WX.getChannel();
                }
            }
        });
    }

    /**
     * Both back targets close the screen; the pay button uses the channel field as it stands at
     * click time.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay_back_layout:
                finish();
                break;
            case R.id.pay_back_img:
                finish();
                break;
            case R.id.pay_btn:
                createContactOrder(channel);
                break;
            default:
                break;
        }
    }


    private void createContactOrder(String channel) {
        // The dialog is dismissed only in the success branch below; setCancelable(true) lets the
        // back key close it in other cases.
        final android.app.ProgressDialog dialog = new android.app.ProgressDialog(this, android.app.ProgressDialog.THEME_HOLO_LIGHT);
        dialog.setMessage("正在加载，请稍后...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.show();
        CommodityContactPojo pojo = new CommodityContactPojo();
        pojo.setUserId(userId);
        pojo.setTargetUserId(targetid);
        pojo.setChannel(channel);
        System.out.println(pojo.toString());
        // The request carries the token, an id built by UUIDUtils from vCode, and the order pojo.
        requestFactory.createContactOrder(token, UUIDUtils.getUUID(vCode), pojo,
                new CallBack<ResponsePayCharge>(PayActivity.this) {
                    @Override
                    public void success(ResponsePayCharge responsePayCharge) {
                        // ResponseConfig.config judges the status code, and the charge reaches
                        // Ping++ only when it returns true.
                        if (ResponseConfig.config(PayActivity.this, responsePayCharge.getStatusCode())) {
                            dialog.dismiss();
                            // Ping++ opens its payment flow and later returns to onActivityResult
                            // with Pingpp.REQUEST_CODE_PAYMENT.
                            Pingpp.createPayment(PayActivity.this, responsePayCharge.getCharge());
                        }
                    }

                    @Override
                    public void error(int code, String error) {
                        System.out.println("info " + code);
                        System.out.println("info " + error);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored, and only RESULT_OK results are read.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // Of the pay_result values, only "success" closes the screen. "invalid" and
                // unknown values show nothing.
                String result = data.getExtras().getString("pay_result");
                if (!TextUtils.isEmpty(result)) {
                    if (result.equals("success")) {
                        SpecialToast.init(PayActivity.this, 0, "支付成功", Toast.LENGTH_SHORT).show();
                        this.finish();
                    } else if (result.equals("fail")) {
                        SpecialToast.init(PayActivity.this, 1, "支付失败", Toast.LENGTH_SHORT).show();
                    } else if (result.equals("cancel")) {
                        SpecialToast.init(PayActivity.this, 2, "支付已取消", Toast.LENGTH_SHORT).show();
                    } else if (result.equals("invalid")) {
                    }
                }
                // error_msg and extra_msg are logged for every RESULT_OK result, including a
                // successful one.
                String errorMsg = data.getExtras().getString("error_msg");
                String extraMsg = data.getExtras().getString("extra_msg");
                Log.e("info pay err", "" + errorMsg);
                Log.e("info pay ext", "" + extraMsg);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity, but returning false still reports the key as unhandled to
        // the framework.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return false;
    }
}
