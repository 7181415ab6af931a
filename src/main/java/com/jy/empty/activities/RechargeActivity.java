/*
 * Hosts the recharge screen, which holds two fragments declared in the layout, switched by a radio
 * group, and fetches the wallet balance to refresh the locally cached copy. onCreate reads the
 * user's credentials and starts the balance request. It then hides both fragments and shows the
 * wallet one in a single transaction, and initView wires the back controls and the radio listener.
 * Activity results are forwarded only to a visible fragment, so the fragment on screen must be the
 * one that started the payment.
 */
package com.jy.empty.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.db.RealmWrapper;
import com.jy.empty.fragments.OnFragmentInteractionListener;
import com.jy.empty.model.realm.ResponseWalletBalance;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.UUIDUtils;

import io.realm.Realm;

public class RechargeActivity extends FragmentActivity implements
        OnFragmentInteractionListener {
    private RadioGroup recharge_radiogroup;
    private ImageButton recharge_imagebtn_back;
    private RadioButton recharge_radiobuttona, recharge_radiobuttonb;
    private RelativeLayout recharge_btn_back;
    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;
    /**
     * Index 0 is the wallet fragment and index 1 the kongbi fragment. Both are looked up from the
     * layout, so they exist only after setContentView has run.
     */
    private Fragment[] mFragments;
    private String token;
    private int userId;
    private String vCode;
    public RequestFactory request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        request = RequestFactory.getInstance(this);
        setContentView(R.layout.activity_recharge);
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance .getVcode();
        getWalleta();
        mFragments = new Fragment[2];
        fragmentManager = getSupportFragmentManager();
        mFragments[0] = fragmentManager
                .findFragmentById(R.id.recharge_fragment_wallet);
        mFragments[1] = fragmentManager
                .findFragmentById(R.id.recharge_fragment_kongbi);
        // Hiding both fragments before showing one leaves the wallet fragment as the only visible
        // one when the screen opens.
        fragmentTransaction = fragmentManager.beginTransaction()
                .hide(mFragments[0]).hide(mFragments[1]);
        fragmentTransaction.show(mFragments[0]).commit();
        initView();
    }

    private void getWalleta() {
        // The balance is requested with the token, the vCode passed through UUIDUtils.getUUID, and
        // the user id.
        request.getWallet(token, UUIDUtils.getUUID(vCode), userId, new CallBack<ResponseWalletBalance>(RechargeActivity.this) {
            @Override
            public void success(ResponseWalletBalance responseWalletBalance) {
                // The cache is touched only when ResponseConfig.config accepts the status code.
                // Otherwise the balance stored earlier stays.
                if (ResponseConfig.config(RechargeActivity.this, responseWalletBalance.getStatusCode())) {
                    RealmWrapper.operate((Realm realm) -> {
                        // Every stored ResponseWalletBalance row is deleted before the new one is
                        // copied in. After this block the cache holds only the reply just
                        // received.
                        realm.where(ResponseWalletBalance.class).findAll().deleteAllFromRealm();
                        realm.copyToRealm(responseWalletBalance);
                    });
                    Log.e("result", "aaaaaaaaaaaaaaaa");
                }
            }

            @Override
            public void error(int code, String error) {
                // Failures are only logged. No balance is cached and nothing on the screen
                // changes.
                Log.e("wallet", code + "");
                Log.e("wallet", error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pingpp.createPayment starts the payment from this activity: its result goes to the shown fragment
        for (Fragment fragment : mFragments) {
            // Hidden fragments are skipped, so a result reaches only the fragment the user is
            // looking at. With the radio handler, that is at most one fragment.
            if (!fragment.isHidden()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onFragmentInteraction(Fragment fragment) {

    }

    // 初始化组件
    private void initView() {
        recharge_btn_back = findViewById(R.id.recharge_btn_back);
        recharge_imagebtn_back = findViewById(R.id.recharge_imagebtn_back);
        recharge_btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recharge_imagebtn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**
         * 设置radiogroup按钮
         */
        recharge_radiogroup = findViewById(R.id.recharge_radiogroup);
        recharge_radiobuttona = findViewById(R.id.recharge_radiobuttona);
        recharge_radiobuttonb = findViewById(R.id.recharge_radiobuttonb);
        recharge_radiogroup
                .setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        // A committed transaction cannot be reused, so each check change begins a
                        // new one. It hides both fragments before showing the chosen one, and the
                        // shared field is overwritten.
                        fragmentTransaction = fragmentManager.beginTransaction()
                                .hide(mFragments[0]).hide(mFragments[1]);
                        switch (checkedId) {
                            case R.id.recharge_radiobuttona:
                                fragmentTransaction.show(mFragments[0]).commit();
                                break;
                            case R.id.recharge_radiobuttonb:
                                fragmentTransaction.show(mFragments[1]).commit();
                                break;
                            // An id other than the two buttons leaves the hide-both transaction
                            // uncommitted, so the current fragment stays on screen.
                            default:
                                break;
                        }
                    }
                });

    }
}
