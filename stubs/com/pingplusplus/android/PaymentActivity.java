// Stand-in for the payment SDK's payment screen: returns pay_result ("invalid" for an empty charge); on "success" it first notifies the charge's notify_url.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * No payment channel opens: the answer is Pingpp.result, and the notify post runs on a worker
 * thread, turning the result into "fail" with the exception text when it throws or answers other
 * than 200; the real service sends that webhook from its servers.
 */
public class PaymentActivity extends Activity {

    static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String charge = getIntent().getStringExtra(EXTRA_CHARGE);
        final String result = TextUtils.isEmpty(charge) ? "invalid" : Pingpp.result;
        if (!"success".equals(result)) {
            finish(result, null);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                try {
                    notifyPaid(new JSONObject(charge));
                } catch (Exception e) {
                    error = String.valueOf(e);
                }
                final String errorMsg = error;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish(errorMsg == null ? "success" : "fail", errorMsg);
                    }
                });
            }
        }).start();
    }

    private void finish(String result, String errorMsg) {
        Intent data = new Intent();
        data.putExtra("pay_result", result);
        data.putExtra("error_msg", errorMsg);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Posts the charge.succeeded event for the paid charge to the merchant's notify_url, as the payment service's webhook does. */
    private static void notifyPaid(JSONObject charge) throws Exception {
        charge.put("paid", true);
        byte[] body = new JSONObject().put("type", "charge.succeeded").put("data", new JSONObject().put("object", charge))
                .toString().getBytes(StandardCharsets.UTF_8);
        HttpURLConnection c = (HttpURLConnection) new URL(charge.getString("notify_url")).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        OutputStream out = c.getOutputStream();
        out.write(body);
        out.close();
        int status = c.getResponseCode();
        c.disconnect();
        if (status != HttpURLConnection.HTTP_OK) throw new IllegalStateException("notify " + status);
    }
}
