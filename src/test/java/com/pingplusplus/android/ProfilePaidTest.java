/*
 * Buys one user's contact details as another with Pingpp.result set to "success", then checks that
 * the details appear, that the chat entry opens a private chat with that user and that a second
 * purchase is refused. The @After puts the static result back to "cancel" so it does not reach
 * later tests.
 */
package com.pingplusplus.android;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jy.empty.AppTestBase;
import com.jy.empty.R;
import com.jy.empty.activities.Info3Activity;
import com.jy.empty.activities.PayActivity;
import com.jy.empty.activities.PersonActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import io.rong.imkit.RongIM;

import server.Server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The paid contact purchase and the private chat it allows: the payment
 * stand-in answers "success" and notifies the backend of the paid charge.
 */
public class ProfilePaidTest extends AppTestBase {

    @After
    public void unpaid() {
        Pingpp.result = "cancel";
    }

    @Test
    public void paidContactShowsDetailsAndAllowsChat() {
        Pingpp.result = "success";
        login("13800000001", "123456");
        String target = String.valueOf(Server.userId("13800000002"));
        PersonActivity p = Robolectric.buildActivity(PersonActivity.class, new Intent().putExtra("targetid", target)).setup().get();
        TextView tel = p.findViewById(R.id.tv_tel);
        // Before payment the phone is masked as ******; seeing it means the profile has loaded.
        waitUntil(() -> tel.getText().toString().equals("******"));
        p.findViewById(R.id.btn_pay_contact).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_wechat).performClick();
        pay(p);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // After the paid charge the screen shows the real phone, WeChat id and QQ number and hides
        // the pay button.
        waitUntil(() -> tel.getText().toString().equals("13800000002"));
        assertEquals("ajie_fit", ((TextView) p.findViewById(R.id.tv_wechat)).getText().toString());
        assertEquals("100002", ((TextView) p.findViewById(R.id.tv_qq)).getText().toString());
        assertEquals(View.GONE, p.findViewById(R.id.btn_pay_contact).getVisibility());

        Info3Activity info = Robolectric.buildActivity(Info3Activity.class, new Intent().putExtra("targetid", target)).setup().get();
        waitUntil(() -> ((TextView) info.findViewById(R.id.info3_name)).getText().length() > 0);
        info.findViewById(R.id.info_chat_text).performClick();
        // The chat opens with the target's id and display name, in that order.
        assertArrayEquals(new String[]{target, "阿杰"}, RongIM.getLastPrivateChat());

        // buying the same contact again is refused (4101)
        PayActivity again = Robolectric.buildActivity(PayActivity.class, new Intent().putExtra("targetid", target)).setup().get();
        // The toast count is taken first so the wait only ends on a toast from this click; only
        // the start of its text is checked.
        int shown = ShadowToast.shownToastCount();
        again.findViewById(R.id.pay_btn).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > shown);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("你已经购买过此联系方式"));
    }
}
