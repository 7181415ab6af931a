/*
 * Recharges the wallet and buys coins with the payment answered as "success", checking that both
 * the screen and the backend show the gain. The @Before sets Pingpp.result for every test here and
 * the @After puts it back to "cancel", since the field is static and would otherwise reach tests
 * run later.
 */
package com.pingplusplus.android;

import android.widget.TextView;

import com.jy.empty.AppTestBase;
import com.jy.empty.R;
import com.jy.empty.activities.RechargeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Server;

import static com.jy.empty.WalletJobsTest.me;
import static com.jy.empty.WalletJobsTest.open;
import static com.jy.empty.WalletJobsTest.recharge;
import static com.jy.empty.WalletJobsTest.text;
import static com.jy.empty.WalletJobsTest.toast;
import static org.junit.Assert.assertEquals;

/**
 * The wallet jobs whose payment goes through: recharging the wallet and buying coins.
 */
public class WalletPaidTest extends AppTestBase {

    @Before
    public void paid() {
        Pingpp.result = "success";
    }

    @After
    public void unpaid() {
        Pingpp.result = "cancel";
    }

    @Test
    public void paidRechargeReloadsTheBalance() {
        int id = Server.userId("13800000001");
        double before = Server.balance(id);
        RechargeActivity r = open(me("13800000001"), R.id.recharge_btn, RechargeActivity.class);
        // Waiting for the loaded balance makes the later +50 check compare against the same
        // starting figure.
        waitUntil(() -> text(r, R.id.recharge_wallet_text).equals(String.valueOf(before)));
        recharge(r, R.id.recharge_wallet_radiobuttonb);
        toast("支付成功");
        // Once paid, radiobuttonb adds 50, and the open screen reloads the balance without being
        // reopened.
        waitUntil(() -> text(r, R.id.recharge_wallet_text).equals(String.valueOf(before + 50)));
        assertEquals(before + 50, Server.balance(id), 1e-9);
    }

    @Test
    public void paidCoinPurchaseAddsCoins() {
        RechargeActivity r = open(me("13800000002"), R.id.recharge_btn, RechargeActivity.class);
        r.findViewById(R.id.recharge_radiobuttonb).performClick();
        TextView num = r.findViewById(R.id.kongbi_recharge_num);
        waitUntil(() -> num.getText().length() > 0);
        int held = Integer.parseInt(num.getText().toString().replace("我的空币：", ""));
        // kongbi_recharge_c, paid through Alipay, adds 1000 coins to the count read above.
        r.findViewById(R.id.kongbi_recharge_c).performClick();
        r.findViewById(R.id.kongbi_recharge_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_zhifubaoa).performClick();
        pay(r);
        toast("支付成功");
        waitUntil(() -> num.getText().toString().equals("我的空币：" + (held + 1000)));
    }
}
