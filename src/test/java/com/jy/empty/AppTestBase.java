package com.jy.empty;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.EditText;

import com.jy.empty.activities.LoginActivity;
import com.pingplusplus.android.PaymentActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;
import io.realm.Realm;

import server.Server;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against a fresh backend stand-in per test class.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @BeforeClass
    public static void startBackend() throws Exception {
        Server.useProxy(Server.start(0));
    }

    @AfterClass
    public static void stopBackend() {
        Server.stop();
    }

    @Before
    public void resetProcessState() throws Exception {
        // the Realm stand-in keeps its stores for the life of the class loader, which tests share
        Field stores = Realm.class.getDeclaredField("STORES");
        stores.setAccessible(true);
        ((Map<?, ?>) stores.get(null)).clear();
        // ButterKnife takes no click until a runnable it posted has run; a test that ended before
        // that would leave clicks off for the tests after it
        Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    /**
     * Lets the backend's answers still on their way reach the app while it is up: one delivered
     * later lands in the next test's start, before it has an application.
     */
    @After
    public void awaitPendingAnswers() {
        waitUntil(() -> Thread.getAllStackTraces().values().stream().noneMatch(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().equals("okhttp3.RealCall$AsyncCall"))));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Pull-to-refresh, as the user's swipe ends: the layout's refresh listener runs. */
    protected static void pull(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs in through the login screen, as a user would, and returns the screen it opens. */
    protected static Intent login(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.ed_v_code)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(login::isFinishing);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Runs the payment screen the activity opened (the payment stand-in) and hands its result back. */
    protected static void pay(Activity from) {
        // the latest start for a result must be the payment screen (earlier screens' starts are listed too)
        waitUntil(() -> shadowOf(from).peekNextStartedActivityForResult() != null && PaymentActivity.class.getName()
                .equals(shadowOf(from).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        if (request.intent.filterEquals(shadowOf(from).peekNextStartedActivity())) {
            shadowOf(from).getNextStartedActivity();
        }
        Activity payment = Robolectric.buildActivity(PaymentActivity.class, request.intent).setup().get();
        waitUntil(payment::isFinishing);
        shadowOf(from).receiveResult(request.intent, shadowOf(payment).getResultCode(), shadowOf(payment).getResultIntent());
    }

    /** Runs the main looper until the condition holds (answers from the backend arrive there). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
