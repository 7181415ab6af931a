/*
 * Shows the user's coin balance and buys more, in one of three yuan amounts picked with a radio
 * group. A purchase either takes the amount from the wallet balance through paykongbi, or goes
 * through a Pingpp payment: pay creates a charge and keeps its order number in orderId, Pingpp
 * returns the result to onActivityResult, and a success is confirmed through payfinish. After each
 * confirmed change, findkongbi reloads the balance shown in tvNum. The user id, token and vCode
 * are read once when the view is created and reused by every request.
 */
package com.jy.empty.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.constant.Channel;
import com.jy.empty.model.EmptyCoinReq;
import com.jy.empty.model.KongBiClass;
import com.jy.empty.model.ResponsePayCharge;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.SpecialToast;
import com.jy.empty.utils.UUIDUtils;
import com.jy.empty.weidget.PayDialogA;
import com.pingplusplus.android.Pingpp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 空币 tab of RechargeActivity: buys coins (10 per yuan) from the wallet balance (paykongbi) or
 * through a payment (pay, then payfinish once paid).
 */
public class RechargeKongbiFragment extends Fragment {

    private TextView tvNum;
    private RadioGroup group;
    private PayDialogA payDialog;
    /**
     * Set in onCreateView; every request of this fragment goes through it.
     */
    private RequestFactory request;
    private int userId;
    /**
     * Snapshots taken in onCreateView; a change in AppEmpty later is not seen until the view is
     * rebuilt.
     */
    private String token, vCode;
    /**
     * Order number of the coin order being paid, read from its charge.
     */
    private String orderId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recharge_kongbi, container, false);
        request = RequestFactory.getInstance(getActivity());
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();
        tvNum = view.findViewById(R.id.kongbi_recharge_num);
        group = view.findViewById(R.id.kongbi_recharge_group);
        view.findViewById(R.id.kongbi_recharge_wallet).setOnClickListener(v -> exchange());
        view.findViewById(R.id.kongbi_recharge_pay).setOnClickListener(v -> {
            // A new dialog on every tap; payDialog holds the latest, so the callbacks dismiss the
            // dialog currently shown.
            payDialog = new PayDialogA.Builder(getActivity()).setClickListener(new PayDialogA.PayClickListener() {
                @Override
                public void onZhifubaoClick() {
                    pay(Channel.ALIPAY.getChannel());
                    payDialog.dismiss();
                }

                @Override
                public void onWeChatClick() {
                    pay(Channel.WX.getChannel());
                    payDialog.dismiss();
                }
            }).create();
            payDialog.show();
        });
        // Loads the balance each time the view is created.
        findkongbi();
        return view;
    }

    /**
     * The chosen amount in yuan.
     */
    private int money() {
        int checked = group.getCheckedRadioButtonId();
        // Example: button c gives 100 and b gives 50; anything else, including no selection (id
        // -1), gives 10.
        return checked == R.id.kongbi_recharge_c ? 100 : checked == R.id.kongbi_recharge_b ? 50 : 10;
    }

    private void findkongbi() {
        request.findkongbi(token, UUIDUtils.getUUID(vCode), userId, new CallBack<KongBiClass>(getActivity()) {
            @Override
            public void success(KongBiClass kongBiClass) {
                // The label changes only when ResponseConfig.config accepts the status; otherwise
                // it keeps its old text.
                if (ResponseConfig.config(getActivity(), kongBiClass.getStatusCode())) {
                    tvNum.setText("我的空币：" + kongBiClass.getEmptyCoinNum());
                }
            }

            @Override
            public void error(int code, String error) {
                Log.e("kongbi", code + " " + error);
            }
        });
    }

    private void exchange() {
        // The amount goes out as a decimal string of yuan, such as "50".
        request.paykongbi(token, UUIDUtils.getUUID(vCode), userId, "" + money(), new CallBack<KongBiClass>(getActivity()) {
            @Override
            public void success(KongBiClass kongBiClass) {
                if (ResponseConfig.config(getActivity(), kongBiClass.getStatusCode())) {
                    SpecialToast.init(getActivity(), 0, "兑换成功", Toast.LENGTH_SHORT).show();
                    // Reloads so the label shows the new coin count.
                    findkongbi();
                } else if (kongBiClass.getStatusCode() == 10001) {
                    SpecialToast.init(getActivity(), 2, "余额不足", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void error(int code, String error) {
                Log.e("kongbi", code + " " + error);
            }
        });
    }

    private void pay(String channel) {
        EmptyCoinReq req = new EmptyCoinReq();
        req.setUserId(userId);
        req.setChannel(channel);
        // The request carries hundredths of the yuan amount: the 50 option sends 5000.
        req.setAmount(money() * 100);
        request.pay(token, UUIDUtils.getUUID(vCode), req, new CallBack<ResponsePayCharge>(getActivity()) {
            @Override
            public void success(ResponsePayCharge responsePayCharge) {
                if (ResponseConfig.config(getActivity(), responsePayCharge.getStatusCode())) {
                    try {
                        // Keeps the order number so the payment result can be confirmed later. If
                        // parsing fails, orderId keeps its previous value and the payment still
                        // starts.
                        orderId = new JSONObject(responsePayCharge.getCharge()).optString("order_no");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The outcome arrives in onActivityResult with Pingpp.REQUEST_CODE_PAYMENT.
                    Pingpp.createPayment(getActivity(), responsePayCharge.getCharge());
                }
            }

            @Override
            public void error(int code, String error) {
                Log.e("kongbi", code + " " + error);
            }
        });
    }

    /**
     * The payment result; RechargeActivity has to pass it on to its fragments.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that arrive while no order is pending, or that are not RESULT_OK, are ignored,
        // and orderId then stays as it was.
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT && resultCode == Activity.RESULT_OK && orderId != null) {
            // success, fail and cancel are handled; any other value only clears the order below.
            String result = data.getExtras().getString("pay_result");
            if ("success".equals(result)) {
                // The server is told only after the client reports success, and the balance is
                // reloaded once the server accepts.
                request.payfinish(token, UUIDUtils.getUUID(vCode), userId, orderId, new CallBack<ResponsePojo>(getActivity()) {
                    @Override
                    public void success(ResponsePojo responsePojo) {
                        if (ResponseConfig.config(getActivity(), responsePojo.getStatusCode())) {
                            SpecialToast.init(getActivity(), 0, "支付成功", Toast.LENGTH_SHORT).show();
                            findkongbi();
                        }
                    }

                    @Override
                    public void error(int code, String error) {
                        Log.e("kongbi", code + " " + error);
                    }
                });
            } else if ("fail".equals(result)) {
                SpecialToast.init(getActivity(), 1, "支付失败", Toast.LENGTH_SHORT).show();
            } else if ("cancel".equals(result)) {
                SpecialToast.init(getActivity(), 2, "支付已取消", Toast.LENGTH_SHORT).show();
            }
            // Cleared after every handled result, so a later result cannot confirm the same order
            // again.
            orderId = null;
        }
    }
}
