/*
 * Drives the wallet, withdraw, recharge, coin and VIP screens under Robolectric and checks each
 * result twice: in the views' text and in the backend's own figures read through Server. The
 * static helpers at the top do the screen work: me logs in and shows the Me tab, open and started
 * follow a tap to the screen it launches, and withdraw, turnOut, recharge and loadMore fill forms
 * or act out list gestures. Tests read seeded accounts, such as one holding exactly 10.0 or 5
 * coins, and withdrawToAlipayListsTheRequest expects a single record after one withdrawal, so each
 * test needs the backend as seeded, not as an earlier test left it.
 */
package com.jy.empty;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jy.empty.activities.KongbiActivity;
import com.jy.empty.activities.MainActivity;
import com.jy.empty.activities.OpenGoldVIPActivity;
import com.jy.empty.activities.RechargeActivity;
import com.jy.empty.activities.RechargeDetailedActivity;
import com.jy.empty.activities.RechargeRecordActivity;
import com.jy.empty.activities.TurnOutActivity;
import com.jy.empty.activities.VIPActivity;
import com.jy.empty.activities.WalletActivity;
import com.jy.empty.activities.WithdrawActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAbsListView;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import server.Server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet jobs: balance and withdraw records, withdraw, recharge and its records,
 * coins and their log, turning coins out, buying coins, VIP. Paid payments: WalletPaidTest.
 */
public class WalletJobsTest extends AppTestBase {

    /** Logs in and opens the Me tab. */
    public static MainActivity me(String phone) {
        // login's result is the intent MainActivity is built with; setup takes the activity
        // through create, start and resume before the tab is tapped.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, login(phone, "123456")).setup().get();
        main.findViewById(R.id.radio_me).performClick();
        // The wait makes sure the Me tab's views, which callers tap next, can be found before main
        // is returned.
        waitUntil(() -> main.findViewById(R.id.wallet_layout) != null);
        return main;
    }

    /** Taps the view and builds the screen it starts, which must be of the type. */
    public static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        return started(from, type);
    }

    public static <T extends Activity> T started(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns from Robolectric's queue of started
        // intents; when nothing was started it gives null and the next line throws
        // NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building from the started intent carries its extras, such as a target id or a coin
        // count, into the new screen.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    public static void toast(String text) {
        // Only the most recent toast is compared, so if an earlier toast with the same text is
        // still the latest, the wait passes at once.
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The withdraw screen once its account details arrived, with the account and amount typed in and sent. */
    private static WithdrawActivity withdraw(WithdrawActivity w, String account, String amount) {
        // On a screen already used by an earlier call the phone is already shown, so the wait
        // passes at once; withdrawRefusesMissingOrTooLargeAmounts sends four attempts from one
        // screen this way.
        waitUntil(() -> text(w, R.id.ed_phone).length() > 0);
        type(w, R.id.ed_pay_id, account);
        type(w, R.id.ed_money, amount);
        w.findViewById(R.id.btn_withDraw).performClick();
        return w;
    }

    /** Turns the coins out on a new turn-out screen for a balance of `kongbi`. */
    private static void turnOut(String kongbi, String coins) {
        // The screen shows the count it is given in the kongbi extra, so
        // coinBalanceAndLogPageAndRefresh passes 20 on each of its eleven calls even as the
        // server's count falls to 9.
        TurnOutActivity t = Robolectric.buildActivity(TurnOutActivity.class, new Intent().putExtra("kongbi", kongbi)).setup().get();
        type(t, R.id.turn_out_edit, coins);
        t.findViewById(R.id.turn_out_btn).performClick();
        // Waiting for the finish keeps the turn-outs one after another, so the log's count and
        // order are known.
        waitUntil(t::isFinishing);
    }

    /** Two idle stops at the bottom of the list: the screens' load-more gesture. */
    private static void loadMore(ListView list) {
        // The selection puts the list's end in view, and the idle runs what it posts before the
        // listener is called by hand.
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The listener is taken from the shadow because AbsListView offers no public getter for
        // it.
        AbsListView.OnScrollListener scroll = ((ShadowAbsListView) Shadow.extract(list)).getOnScrollListener();
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    private static int rows(ListView list) {
        // Before its first page arrives a list has no adapter and counts as 0 rows, so waits can
        // test the size early.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }

    /** Starts a recharge of the amount button through Alipay on the wallet tab; the payment stand-in answers. */
    public static void recharge(RechargeActivity r, int amountButton) {
        // The amount button picks the sum: radiobuttonc here leads to a record of 100.0, and
        // radiobuttonb in WalletPaidTest adds 50.
        r.findViewById(amountButton).performClick();
        r.findViewById(R.id.recharge_wallet_btn).performClick();
        // The latest dialog is the payment-method dialog the button just opened; callers read the
        // outcome of pay(r) from the toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_zhifubaoa).performClick();
        pay(r);
    }

    @Test
    public void walletShowsBalanceAndPagesWithdrawRecords() throws Exception {
        int id = Server.userId("13800000002");
        double before = Server.balance(id);
        MainActivity main = me("13800000002");
        // eleven withdrawals of 1, each from a fresh withdraw screen (no balance cached by the wallet)
        for (int i = 1; i <= 11; i++) {
            WithdrawActivity w = withdraw(Robolectric.buildActivity(WithdrawActivity.class).setup().get(), "pay" + i, "1");
            // Waiting for each screen to finish keeps the requests in order, which the
            // newest-first check below depends on.
            waitUntil(w::isFinishing);
        }
        WalletActivity wallet = open(main, R.id.wallet_layout, WalletActivity.class);
        ListView list = wallet.findViewById(R.id.wallet_tv_record);
        // The shown balance must match String.valueOf of the server's double, so a whole amount
        // appears with a trailing .0; ten rows show that a page holds ten records.
        waitUntil(() -> rows(list) == 10 && text(wallet, R.id.wallet_tv_money).equals(String.valueOf(Server.balance(id))));
        assertEquals(before - 11, Server.balance(id), 1e-9);
        // Row 0 holding pay11, the last request, shows the records come newest first.
        assertEquals("pay11", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.record_account)).getText().toString());
        assertEquals("申请中", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.record_state)).getText().toString());
        // Load-more brings page 2, which holds only the eleventh and oldest record.
        loadMore(list);
        waitUntil(() -> rows(list) == 11);
        // The pull reloads from page 1, so the list drops back to ten rows.
        pull(wallet.findViewById(R.id.wallet_tv_sw));
        waitUntil(() -> rows(list) == 10);
    }

    @Test
    public void withdrawToAlipayListsTheRequest() {
        int id = Server.userId("13800000001");
        double before = Server.balance(id);
        MainActivity main = me("13800000001");
        WalletActivity wallet = open(main, R.id.wallet_layout, WalletActivity.class);
        waitUntil(() -> text(wallet, R.id.wallet_tv_money).equals(String.valueOf(before)));
        // The withdraw menu item starts WithdrawActivity and closes the wallet, which is why the
        // wallet is later reopened from main.
        shadowOf(wallet).clickMenuItem(R.id.action_withdraw);
        assertEquals(true, wallet.isFinishing());
        WithdrawActivity w = started(wallet, WithdrawActivity.class);
        waitUntil(() -> text(w, R.id.ed_phone).equals("13800000001"));
        // The label joins before by string concatenation, which prints a double the same way
        // String.valueOf does.
        assertEquals("可提余额:￥" + before, text(w, R.id.tv_balance));
        withdraw(w, "qin@example.com", "20");
        toast("提现申请成功");
        waitUntil(w::isFinishing);
        // The 20 is taken when the request is made, while its record is still pending.
        assertEquals(before - 20, Server.balance(id), 1e-9);

        WalletActivity again = open(main, R.id.wallet_layout, WalletActivity.class);
        ListView list = again.findViewById(R.id.wallet_tv_record);
        waitUntil(() -> rows(list) == 1);
        TextView row = list.getAdapter().getView(0, null, list).findViewById(R.id.record_account);
        assertEquals("qin@example.com", row.getText().toString());
        waitUntil(() -> text(again, R.id.wallet_tv_money).equals(String.valueOf(before - 20)));
    }

    @Test
    public void withdrawRefusesMissingOrTooLargeAmounts() {
        int id = Server.userId("13800000004");
        // Only the login's side effect is needed; the withdraw screen is built with no intent and
        // loads the logged-in account.
        login("13800000004", "123456");
        WithdrawActivity w = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        withdraw(w, "", "1");
        toast("请输入支付宝账号");
        withdraw(w, "li@example.com", "");
        toast("请输入提现金额");
        // With this account's balance of 10.0 the amount sent is "11.0", one more than can be
        // withdrawn.
        withdraw(w, "li@example.com", String.valueOf(Server.balance(id) + 1));
        toast("提现金额大于可提余额");
        // the backend takes whole yuan only: status 4401
        withdraw(w, "li@example.com", "1.5");
        toast("提现金额错误");
        assertFalse(w.isFinishing());
        // The balance is still 10.0, so none of the four refused attempts took money.
        assertEquals(10.0, Server.balance(id), 1e-9);
    }

    @Test
    public void unpaidRechargeIsListedAsNotSucceeded() {
        int id = Server.userId("13800000005");
        RechargeActivity r = open(me("13800000005"), R.id.recharge_btn, RechargeActivity.class);
        // Waiting for the loaded "0.0" keeps the amount tap after the screen has its data.
        waitUntil(() -> text(r, R.id.recharge_wallet_text).equals("0.0"));
        recharge(r, R.id.recharge_wallet_radiobuttonc);
        // the payment stand-in answers "cancel" unless a test in its package says otherwise
        toast("支付已取消");
        // A cancelled payment leaves the balance alone but still leaves an order, as the record
        // list shows.
        assertEquals(0.0, Server.balance(id), 1e-9);

        RechargeRecordActivity records = open(r, R.id.recharge_wallet_record, RechargeRecordActivity.class);
        ListView list = records.findViewById(R.id.recharge_list);
        waitUntil(() -> rows(list) == 1);
        assertEquals("100.0", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.recharge_num)).getText().toString());
        // Clicking position 0 runs the list's item listener, which starts the detail screen for
        // that record.
        list.performItemClick(null, 0, 0);
        RechargeDetailedActivity detail = started(records, RechargeDetailedActivity.class);
        assertEquals("100.0", text(detail, R.id.rechargedetailed_num));
        // The detail marks the order as not succeeded, shows its time to the minute as yyyy-MM-dd
        // HH:mm and a non-empty order number.
        assertEquals("未成功", text(detail, R.id.rechargedetailed_state));
        assertTrue(text(detail, R.id.rechargedetailed_time).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        assertFalse(text(detail, R.id.rechargedetailed_odd_numbers).isEmpty());
    }

    @Test
    public void coinBalanceAndLogPageAndRefresh() throws Exception {
        MainActivity main = me("13800000002");
        for (int i = 0; i < 11; i++) {
            turnOut("20", "1");
        }
        KongbiActivity coins = open(main, R.id.wallet_layouta, KongbiActivity.class);
        ListView list = coins.findViewById(R.id.kongbi_tv_list);
        // Ten rows make the first page, and 20 - 11 = 9 coins are shown.
        waitUntil(() -> rows(list) == 10 && text(coins, R.id.wallet_tv_kongbi).equals(String.valueOf(20 - 11)));
        TextView num = list.getAdapter().getView(0, null, list).findViewById(R.id.kongbi_item_num);
        // The newest entry is the last turn-out, listed as -1.
        assertEquals("-1", num.getText().toString());
        loadMore(list);
        waitUntil(() -> rows(list) == 11);
        // a refresh starts again from page 1, so the next load-more adds page 2 once
        pull(coins.findViewById(R.id.kongbi_tv_sw));
        waitUntil(() -> rows(list) == 10);
        loadMore(list);
        waitUntil(() -> rows(list) == 11);
        // Idling after the second load-more shows that no late answer adds page 2 again: the count
        // stays 11.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(11, rows(list));
    }

    @Test
    public void turnCoinsIntoBalance() {
        int id = Server.userId("13800000003");
        double before = Server.balance(id);
        MainActivity main = me("13800000003");
        KongbiActivity coins = open(main, R.id.wallet_layouta, KongbiActivity.class);
        waitUntil(() -> text(coins, R.id.wallet_tv_kongbi).equals("5"));
        TurnOutActivity t = open(coins, R.id.wallet_tv_turn_out, TurnOutActivity.class);
        // The coin screen hands its count, 5, to the turn-out screen.
        assertEquals("5", text(t, R.id.turn_out_num));
        double fee = 0.1;
        // The proportion line shows the fee on 10 coins, String.valueOf(10 * 0.1), that is "1.0".
        waitUntil(() -> text(t, R.id.turn_out_proportion).equals(String.valueOf(10 * fee)));
        type(t, R.id.turn_out_edit, "3");
        // For 3 coins the fee line must equal String.valueOf(3 / 10.0 * 0.1) digit for digit, so
        // the screen has to compute it in the same double order.
        assertEquals(String.valueOf(3 / 10.0 * fee), text(t, R.id.turn_out_text));
        t.findViewById(R.id.turn_out_btn).performClick();
        toast("转出成功");
        waitUntil(t::isFinishing);
        // The balance gains what is left after the fee: 3 coins are 0.3, less 10%, so 0.27.
        assertEquals(before + 3 / 10.0 * (1 - fee), Server.balance(id), 1e-9);
        KongbiActivity again = open(main, R.id.wallet_layouta, KongbiActivity.class);
        // 5 - 3 leaves 2 coins on a newly opened coin screen.
        waitUntil(() -> text(again, R.id.wallet_tv_kongbi).equals("2"));
    }

    @Test
    public void turnOutRefusesMoreThanTheCoinsHeld() {
        login("13800000004", "123456");
        // tapped before the coin count arrives: the screen opens for 0 coins
        KongbiActivity coins = Robolectric.buildActivity(KongbiActivity.class).setup().get();
        TurnOutActivity t = open(coins, R.id.wallet_tv_turn_out, TurnOutActivity.class);
        assertEquals("0", text(t, R.id.turn_out_num));
        int shown = ShadowToast.shownToastCount();
        t.findViewById(R.id.turn_out_btn).performClick();
        // With the field empty the click shows no toast at all.
        assertEquals(shown, ShadowToast.shownToastCount());
        type(t, R.id.turn_out_edit, "1");
        t.findViewById(R.id.turn_out_btn).performClick();
        // One coin over a count of 0 is refused.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        // Resetting clears the latest toast, so the next check can only see a toast from the next
        // click.
        ShadowToast.reset();
        // 99999999999 is past int's range and is refused the same way, with the screen left open.
        type(t, R.id.turn_out_edit, "99999999999");
        t.findViewById(R.id.turn_out_btn).performClick();
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertFalse(t.isFinishing());
    }

    @Test
    public void buyCoinsFromTheWalletOrByPayment() {
        int id = Server.userId("13800000001");
        RechargeActivity r = open(me("13800000001"), R.id.recharge_btn, RechargeActivity.class);
        // This switches the recharge screen to buying coins, whose count appears behind a label in
        // kongbi_recharge_num.
        r.findViewById(R.id.recharge_radiobuttonb).performClick();
        TextView num = r.findViewById(R.id.kongbi_recharge_num);
        waitUntil(() -> num.getText().length() > 0);
        // The count is read by stripping the label, so the expected values below are relative to
        // it.
        int held = Integer.parseInt(num.getText().toString().replace("我的空币：", ""));
        double balance = Server.balance(id);
        r.findViewById(R.id.kongbi_recharge_b).performClick();
        r.findViewById(R.id.kongbi_recharge_wallet).performClick();
        toast("兑换成功");
        waitUntil(() -> num.getText().toString().equals("我的空币：" + (held + 500)));
        // Option b takes 50 from the wallet balance for 500 coins.
        assertEquals(balance - 50, Server.balance(id), 1e-9);
        // by payment: cancelled at the payment stand-in, nothing changes
        r.findViewById(R.id.kongbi_recharge_pay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_wechata).performClick();
        pay(r);
        toast("支付已取消");
        assertEquals("我的空币：" + (held + 500), num.getText().toString());
    }

    @Test
    public void coinExchangeRefusedWithoutBalance() {
        // This account's balance is 0.0, so paying from the wallet with the screen's default
        // option is refused.
        RechargeActivity r = open(me("13800000005"), R.id.recharge_btn, RechargeActivity.class);
        r.findViewById(R.id.recharge_radiobuttonb).performClick();
        r.findViewById(R.id.kongbi_recharge_wallet).performClick();
        toast("余额不足");
    }

    @Test
    public void goldVipOpensItsPage() {
        // Only navigation is checked: the gold tier opens its page and each back button finishes
        // its screen.
        VIPActivity vip = open(me("13800000003"), R.id.VIP_btn, VIPActivity.class);
        OpenGoldVIPActivity gold = open(vip, R.id.gold_medal_layout, OpenGoldVIPActivity.class);
        gold.findViewById(R.id.open_vip_back).performClick();
        assertEquals(true, gold.isFinishing());
        vip.findViewById(R.id.vip_back).performClick();
        assertEquals(true, vip.isFinishing());
    }
}
