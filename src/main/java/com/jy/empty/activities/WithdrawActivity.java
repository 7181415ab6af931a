/*
 * Lets the user request a withdrawal to a payment account. onCreate binds the views, loads a
 * cached balance from Realm and sets up the screen. getWithdraw then asks the server for the
 * withdrawable amount and the user's name, id and phone. The button runs withdraw, which submits
 * the account and amount only after checkWithdraw accepts the form against the current balance,
 * and closes the screen on an accepted response.
 */
package com.jy.empty.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.db.RealmWrapper;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.model.WithdrawPojo;
import com.jy.empty.model.realm.ResponseWalletBalance;
import com.jy.empty.model.realm.ResponseWithdraw;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.SpecialToast;
import com.jy.empty.utils.UUIDUtils;

public class WithdrawActivity extends BaseActivity {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ed_name)
    EditText edName;
    @Bind(R.id.ed_phone)
    EditText edPhone;
    @Bind(R.id.ed_id)
    EditText edId;
    @Bind(R.id.ed_pay_id)
    EditText edPayId;
    @Bind(R.id.ed_money)
    EditText edMoney;
    @Bind(R.id.tv_balance)
    TextView tvBalance;
    @Bind(R.id.btn_withDraw)
    Button btn;

    private RequestFactory factory;
    private int userId;
    private String token;
    private String vCode;
    /**
     * Upper limit for checkWithdraw. It comes from the Realm cache in onCreate, then from
     * getWithdraw's response.
     */
    private double balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        factory = RequestFactory.getInstance(this);
        ButterKnife.bind(this);
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();

        // Reads the balance row that WalletActivity stored until getWithdraw answers. If there is
        // none, balance stays 0.0 until then.
        RealmWrapper.operate(realm -> {
            ResponseWalletBalance responseWalletBalance = realm.where(ResponseWalletBalance.class).findFirst();
            if (responseWalletBalance != null) {
                balance = responseWalletBalance.getBalance();
            }
        });
        initView();
        getWithdraw();
    }

    private void initView() {
        //toolbar
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_back);
        setSupportActionBar(toolbar);
        tvTitle.setText("提现");
        toolbar.setNavigationOnClickListener(v -> finish());

        // Shows the cached balance until getWithdraw replaces it with the server's withdrawable
        // amount, which checkWithdraw then compares against.
        tvBalance.setText("可提余额:￥" + balance);
        btn.setOnClickListener(v -> withdraw());
        // These three fields are read-only to the user; only getWithdraw's response fills them.
        edPhone.setEnabled(false);
        edId.setEnabled(false);
        edName.setEnabled(false);
    }

    /**
     * Checks account, amount, then amount against balance, in that order. The first failure shows
     * a toast and returns false. Example with balance 100.0: an amount of 150 is rejected, while
     * 100 passes because the test is strictly greater.
     */
    private boolean checkWithdraw() {
        if (TextUtils.isEmpty(edPayId.getText().toString())) {
            SpecialToast.init(this, 2, "请输入支付宝账号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(edMoney.getText().toString())) {
            SpecialToast.init(this, 2, "请输入提现金额", Toast.LENGTH_SHORT).show();
        } else if (Double.parseDouble(edMoney.getText().toString()) > balance) {
            SpecialToast.init(this, 2, "提现金额大于可提余额", Toast.LENGTH_SHORT).show();
        } else {
            return true;
        }
        return false;
    }

    private void withdraw() {
        if (checkWithdraw()) {
            WithdrawPojo withdrawPojo = new WithdrawPojo();
            withdrawPojo.setAccount(edPayId.getText().toString());
            // The amount is parsed again from the text checkWithdraw has just validated.
            withdrawPojo.setAmount(Double.parseDouble(edMoney.getText().toString()));
            factory.withDraw(token, UUIDUtils.getUUID(vCode), userId, withdrawPojo, new CallBack<ResponsePojo>(this) {
                @Override
                public void success(ResponsePojo responsePojo) {
                    // The success toast and finish happen only when ResponseConfig.config accepts
                    // the status; otherwise the form stays open.
                    if (ResponseConfig.config(WithdrawActivity.this, responsePojo.getStatusCode())) {
                        SpecialToast.init(WithdrawActivity.this, 0, "提现申请成功", Toast.LENGTH_SHORT).show();
                        WithdrawActivity.this.finish();
                    }
                }

                @Override
                public void error(int code, String error) {
                    // A failed request is only logged and the form stays open for another try.
                    Log.e("withdraw", code + "");
                    Log.e("withdraw", error);
                }
            });
        }
    }


    private void getWithdraw() {
        factory.getWithdraw(token, UUIDUtils.getUUID(vCode), userId, new CallBack<ResponseWithdraw>(this) {
            @Override
            public void success(ResponseWithdraw responseWithdraw) {
                if (ResponseConfig.config(WithdrawActivity.this, responseWithdraw.getStatusCode())) {
                    // Replaces the cached balance, so later checks use the server's withdrawable
                    // amount.
                    balance = responseWithdraw.getMayWithdrawAmount();
                    tvBalance.setText("可提余额:￥" + balance);
                    edName.setText(responseWithdraw.getRealName());
                    edId.setText(responseWithdraw.getIdcard());
                    edPhone.setText(responseWithdraw.getMobile());
                }
            }

            @Override
            public void error(int code, String error) {
                // On failure, the cached balance read in onCreate remains the limit.
                SpecialToast.init(WithdrawActivity.this, 2, "获取可提余额失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
