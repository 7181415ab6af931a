/*
 * Shows the user's wallet balance, lets the user pick a preset top-up amount and pays it through
 * Pingpp on the Alipay or WeChat channel. onCreateView copies the user id, token and vCode from
 * the app instance, and every request here sends them. A radio choice writes the amount in whole
 * units into recharge_wallet_textnum. pay reads that amount back, converts it to cents, asks the
 * server for a charge and hands the charge to Pingpp. Pingpp's result comes back through
 * onActivityResult, where a success fetches the balance again, replaces the stored Realm copy and
 * updates the label.
 */
package com.jy.empty.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.net.RequestFactory;
import com.jy.empty.activities.RechargeRecordActivity;
import com.jy.empty.constant.Channel;
import com.jy.empty.db.RealmWrapper;
import com.jy.empty.model.OrderReq;
import com.jy.empty.model.PayWalletClass;
import com.jy.empty.model.ResponsePayCharge;
import com.jy.empty.model.realm.ResponseWalletBalance;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.ResponseConfig;
import com.jy.empty.utils.SpecialToast;
import com.jy.empty.utils.UUIDUtils;
import com.jy.empty.weidget.PayDialogA;
import com.jy.empty.weidget.view.MyRadioGroup;
import com.pingplusplus.android.Pingpp;

import io.realm.Realm;

/**
 * Shows the wallet balance, offers preset top-up amounts and starts a payment through Pingpp. The
 * host activity must implement OnFragmentInteractionListener, or onAttach throws.
 */
public class RechargeWalletFragment extends Fragment {
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Set from the host context in onAttach and cleared in onDetach, so it is non-null only while
     * the fragment is attached.
     */
    private OnFragmentInteractionListener mListener;
    private MyRadioGroup recharge_wallet_radiogroup;
    /**
     * recharge_wallet_textnum holds the chosen amount as text in whole units, and pay parses it as
     * an int.
     */
    private TextView recharge_wallet_textnum, recharge_wallet_record;
    TextView recharge_wallet_text;
    private Button recharge_wallet_btn;
    /**
     * Filled in onCreateView before initView runs, because initView fetches the balance at once
     * with these values.
     */
    private int userId;
    private String token, vCode;
    View view;
    /**
     * Kept in a field so the dialog's own click callbacks can dismiss it after starting a payment.
     */
    private PayDialogA payDialog;

    /**
     * Puts both strings in the arguments bundle so that onCreate can read them again when the
     * system recreates the fragment.
     */
    public static RechargeWalletFragment newInstance(String param1, String param2) {
        RechargeWalletFragment fragment = new RechargeWalletFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built without newInstance, and then both
        // params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.recharge_fragment_wallet, container, false);
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();
        initView();
        return view;
    }

    private void initView() {
        recharge_wallet_radiogroup = view.findViewById(R.id.recharge_wallet_radiogroup);
        recharge_wallet_textnum = view.findViewById(R.id.recharge_wallet_textnum);
        recharge_wallet_text = view.findViewById(R.id.recharge_wallet_text);
        recharge_wallet_btn = view.findViewById(R.id.recharge_wallet_btn);
        recharge_wallet_record = view.findViewById(R.id.recharge_wallet_record);
        findRadioButton(recharge_wallet_radiogroup);
        recharge_wallet_radiogroup.setOnCheckedChangeListener(new MyRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(MyRadioGroup group, int checkedId) {
                // Maps each preset button id to an amount in whole units. For example, button d
                // sets "200", which pay later turns into 20000 cents. Any other id leaves the
                // previous text unchanged.
                switch (checkedId) {
                    case R.id.recharge_wallet_radiobuttona:
                        recharge_wallet_textnum.setText("10");
                        break;
                    case R.id.recharge_wallet_radiobuttonb:
                        recharge_wallet_textnum.setText("50");
                        break;
                    case R.id.recharge_wallet_radiobuttonc:
                        recharge_wallet_textnum.setText("100");
                        break;
                    case R.id.recharge_wallet_radiobuttond:
                        recharge_wallet_textnum.setText("200");
                        break;
                    case R.id.recharge_wallet_radiobuttone:
                        recharge_wallet_textnum.setText("500");
                        break;
                    case R.id.recharge_wallet_radiobuttonf:
                        recharge_wallet_textnum.setText("1000");
                        break;
                    default:
                        break;
                }
            }

        });
        // Opens the recharge history screen.
        recharge_wallet_record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), RechargeRecordActivity.class);
                startActivity(intent);
            }
        });
        // Each press builds a fresh dialog. Either choice starts pay with its channel and then
        // dismisses the dialog.
        recharge_wallet_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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

            }
        });
        // Loads the balance as soon as the listeners are wired.
        getWalleta();
    }


    /**
     * Depth-first search for the first RadioButton under group. The loop stops at the first child
     * that is a RadioButton or any ViewGroup. It returns null when group has no children, or when
     * that first nested group holds no RadioButton.
     */
    private RadioButton findRadioButton(ViewGroup group) {
        RadioButton resBtn = null;
        int len = group.getChildCount();
        for (int i = 0; i < len; i++) {
            if (group.getChildAt(i) instanceof RadioButton) {
                resBtn = ((RadioButton) group.getChildAt(i));
                break;
            } else if (group.getChildAt(i) instanceof ViewGroup) {
                resBtn = findRadioButton(((ViewGroup) group.getChildAt(i)));
                break;
            }
        }
        return resBtn;
    }

    private void getWalleta() {
        Log.e("result","cccc"+userId);
        // Requests the balance with the token, a UUID derived from vCode and the user id.
        RequestFactory.getInstance(getActivity()).getWallet(token, UUIDUtils.getUUID(vCode), userId, new CallBack<ResponseWalletBalance>(getActivity()) {
            @Override
            public void success(final ResponseWalletBalance responseWalletBalance) {
                // ResponseConfig.config judges the status code, and only an accepted response is
                // stored and shown.
                if (ResponseConfig.config(getActivity(), responseWalletBalance.getStatusCode())) {
                    RealmWrapper.operate(new RealmWrapper.OnOperate() {
                        @Override
                        public void on(Realm realm) {
                            // Deleting every stored balance before copying leaves just this latest
                            // balance row after the write.
                            realm.where(ResponseWalletBalance.class)
                                    .findAll()
                                    .deleteAllFromRealm();
                            realm.copyToRealm(responseWalletBalance);
                        }
                    });
                    recharge_wallet_text.setText(String.valueOf(responseWalletBalance.getBalance()));

                }
            }

            @Override
            public void error(int code, String error) {
                // Failures are only logged, and the balance label keeps its previous text.
                Log.e("wallet","" + code);
                Log.e("wallet",error);
            }
        });
    }

    /**
     * Builds an order in cents from the displayed amount and requests a Pingpp charge for the
     * given channel.
     */
    private void pay(String channel) {
        OrderReq orderReq = new OrderReq();
        orderReq.setUserId(userId);
        orderReq.setRemark("充值");
        orderReq.setChannel(channel);
        // Converts whole units to cents. Choosing "50" gives value 50, cents 5000 and money
        // "5000", so the order and the request string carry the same amount.
        int value = Integer.parseInt(recharge_wallet_textnum.getText().toString());
        String money = "" + value * 100;
        int cents = value * 100;
        orderReq.setAmount(cents);
        PayWalletClass payWalletClass = new PayWalletClass();
        payWalletClass.setAmount(money);
        payWalletClass.setChanel(channel);
        Log.e("result", "rrrrr" + money + ":" + channel);
        // The amount string and the channel go both as separate arguments and inside orderReq.
        RequestFactory.getInstance(getActivity()).paywallet(token, UUIDUtils.getUUID(vCode), userId, money, channel, orderReq, new CallBack<ResponsePayCharge>(getActivity()) {
            @Override
            public void success(ResponsePayCharge responsePayCharge) {
                if (ResponseConfig.config(getActivity(), responsePayCharge.getStatusCode())) {
                    // Hands the server's charge to Pingpp. The outcome returns in onActivityResult
                    // under Pingpp.REQUEST_CODE_PAYMENT.
                    Pingpp.createPayment(getActivity(), responsePayCharge.getCharge());
                }
            }

            @Override
            public void error(int code, String error) {

                // Errors are only printed, and the user sees no message.
                System.out.println("app edit " + code);
                System.out.println("app edit " + error);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // The default "fail" is replaced only when resultCode is RESULT_OK.
            String result = "fail";
            if (resultCode == Activity.RESULT_OK) {
                //获取支付结果
                result = data.getExtras().getString("pay_result");
                if (!TextUtils.isEmpty(result)) {
                    if (result.equals("success")) {
                        SpecialToast.init(getActivity(), 0, "支付成功", Toast.LENGTH_SHORT).show();
                        // Only a successful payment refreshes the balance, so the label and the
                        // Realm copy pick up the new amount.
                        getWalleta();
                    } else if (result.equals("fail")) {
                        // Fail and cancel each show their own toast type. An "invalid" result, or
                        // any other value, shows nothing.
                        SpecialToast.init(getActivity(), 1, "支付失败", Toast.LENGTH_SHORT).show();
                    } else if (result.equals("cancel")) {
                        SpecialToast.init(getActivity(), 2, "支付已取消", Toast.LENGTH_SHORT).show();
                    } else if (result.equals("invalid")) {
                    }
                }
                //处理返回值
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 额外信息
                // Both messages are logged for every RESULT_OK return, whatever pay_result was.
                // The "" prefix prints a null message as the text null.
                Log.e("info pay err", "" + errorMsg);
                Log.e("info pay ext", "" + extraMsg);
            }

        }
    }

    /**
     * Notifies the host listener with this fragment, and the uri argument is not used.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement the listener, and any other context makes attachment fail with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference, so onButtonPressed does nothing once the fragment is detached.
        mListener = null;
    }

}
