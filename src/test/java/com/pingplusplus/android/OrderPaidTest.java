/*
 * Books a session and pays it with Pingpp.result set to "success", then checks the toast, the
 * return to the main screen and the backend's paid flag on the last order; paid lends the same
 * setting to other tests' steps. Pingpp.result is a static field shared by every test in the run,
 * so both the @After and paid put it back to "cancel".
 */
package com.pingplusplus.android;

import android.content.Intent;

import com.jy.empty.AppTestBase;
import com.jy.empty.activities.AppointmentEditActivity;
import com.jy.empty.activities.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Server;

import static com.jy.empty.OrderJobsTest.AJIE;
import static com.jy.empty.OrderJobsTest.XIAOQIN;
import static com.jy.empty.OrderJobsTest.booking;
import static com.jy.empty.OrderJobsTest.payWithAlipay;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The paid booking: the payment stand-in answers "success" and notifies the backend of the paid charge.
 */
public class OrderPaidTest extends AppTestBase {

    @After
    public void unpaid() {
        Pingpp.result = "cancel";
    }

    @Test
    public void paidBookingMarksOrderPaidAndReturnsToMain() {
        Pingpp.result = "success";
        AppointmentEditActivity edit = booking(AJIE, XIAOQIN);
        payWithAlipay(edit);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        Intent main = shadowOf(edit).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The extra's default is 0, so this fails both when position is missing and when another
        // tab is asked for.
        assertEquals(1, main.getIntExtra("position", 0));
        assertTrue(Server.lastOrder().get("paid").getAsBoolean());
    }

    /** Runs the steps with the payment stand-in answering "success" (OrderJobsTest's orders are paid this way). */
    public static void paid(Runnable steps) {
        Pingpp.result = "success";
        // The finally restores "cancel" even when a step's assertion fails.
        try {
            steps.run();
        } finally {
            Pingpp.result = "cancel";
        }
    }
}
