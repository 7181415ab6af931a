// Stand-in for the payment SDK's payment screen: returns pay_result at once ("invalid" for an empty charge).
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

public class PaymentActivity extends Activity {

    static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String charge = getIntent().getStringExtra(EXTRA_CHARGE);
        Intent data = new Intent();
        data.putExtra("pay_result", TextUtils.isEmpty(charge) ? "invalid" : Pingpp.result);
        setResult(RESULT_OK, data);
        finish();
    }
}
