/*
 * Lets the user transfer out part of a kongbi balance that the starting screen passes in. onCreate
 * reads the session values and the balance, then initView wires the views and starts getfree,
 * whose reply sets the fee the text watcher uses to preview a charge while the user types. The
 * watcher also enables the submit button only while the field holds text. On click the amount is
 * parsed as an int, checked against kongbi, and sent by turnout, which closes the screen once the
 * server reports status 0.
 */
package com.jy.empty.activities;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.model.ResponsePojo;
import com.jy.empty.model.TurnOutFeePojo;
import com.jy.empty.net.CallBack;
import com.jy.empty.net.RequestFactory;

public class TurnOutActivity extends Activity {
    private int userId;
    private String token;
    private String vCode;
    private RequestFactory requestFactory;
    /**
     * Upper limit for one transfer, shown as the current balance and in the input hint, and
     * checked on submit.
     */
    private int kongbi;
    private RelativeLayout turn_out_back;
    private ImageView turn_out_back_img;
    private TextView turn_out_num;
    private EditText turn_out_edit;
    private TextView turn_out_text,turn_out_proportion;
    private Button turn_out_btn;
    private String inputStr;
    /**
     * Stays 0.0 until getfree succeeds, so any preview typed before the reply reads 0.0.
     */
    private double fee;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_turn_out);
        requestFactory = RequestFactory.getInstance(this);
        userId = AppEmpty.instance.getUserId();
        token = AppEmpty.instance.getToken();
        vCode = AppEmpty.instance.getVcode();
        // The extra must be a decimal integer string; Integer.parseInt throws
        // NumberFormatException if it is absent or not numeric, before any view is set up.
        kongbi = Integer.parseInt(getIntent().getStringExtra("kongbi"));
        initView();
    }

    private void initView() {
        turn_out_back = findViewById(R.id.turn_out_back);
        turn_out_back_img = findViewById(R.id.turn_out_back_img);
        turn_out_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        turn_out_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        turn_out_num = findViewById(R.id.turn_out_num);
        turn_out_num.setText(kongbi+"");
        turn_out_edit = findViewById(R.id.turn_out_edit);
        turn_out_edit.setHint("本次最多可转出"+kongbi+"空币");
        turn_out_edit.addTextChangedListener(textWatcher);
        turn_out_text = findViewById(R.id.turn_out_text);
        turn_out_proportion = findViewById(R.id.turn_out_proportion);
        turn_out_btn = findViewById(R.id.turn_out_btn);
        // Disabled until the text watcher sees input; the getfree call that follows fills fee and
        // the proportion text only when its asynchronous reply arrives.
        turn_out_btn.setClickable(false);
        //初始化手续费
        getfree();
        turn_out_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintKbTwo();
                // setOnClickListener makes the button clickable again, so an empty input must be ignored here
                if (turn_out_edit.getText().length() == 0) {
                    return;
                }
                int amount;
                try {
                    // Decimals such as "1.5" and values beyond int range fail here and get the
                    // same toast as an amount over the limit.
                    amount = Integer.parseInt(turn_out_edit.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(TurnOutActivity.this,"余额不足",Toast.LENGTH_SHORT).show();
                    return;
                }
                // An amount equal to the balance is allowed, e.g. 100 against kongbi 100 goes
                // ahead.
                if (amount<=kongbi){
                    turnout();
                }else {
                    Toast.makeText(TurnOutActivity.this,"余额不足",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.d("TAG", "beforeTextChanged--------------->");
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.d("TAG", "onTextChanged--------------->");
            inputStr = turn_out_edit.getText().toString();
            if (s.length()!= 0){
                double input = Double.parseDouble(inputStr);
                Log.e("result","uuuuuuuuuuu"+fee);
                Log.e("result","yyyyyyyyyyy"+input/10*fee);
                // Preview charge is input / 10 * fee, e.g. 50 with fee 0.2 gives 50 / 10 * 0.2 =
                // 1.0.
                turn_out_text.setText((input/10*fee) + "");
            }else {
                // A cleared field resets the preview instead of parsing an empty string.
                turn_out_text.setText("0.0");
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.d("TAG", "afterTextChanged--------------->");
            // Clickability and background change together, so the button's look matches whether a
            // click will be acted on.
            try {
                if (s.length()!= 0){
                    turn_out_btn.setClickable(true);
                    turn_out_btn.setBackgroundResource(R.drawable.turn_out_btna_shape);
                }else {
                    turn_out_btn.setClickable(false);
                    turn_out_btn.setBackgroundResource(R.drawable.turn_out_btn_shape);
                }

            }catch (Exception e){
            }
        }
    };
    private void turnout() {
        // Sends the typed amount as entered and also amount / 10 as a decimal string, e.g. "50"
        // and "5.0".
        requestFactory.turnout(userId,turn_out_edit.getText().toString(),((Double.valueOf(turn_out_edit.getText().toString()))/10)+"",new CallBack<ResponsePojo>(this) {
            @Override
            public void success(ResponsePojo responsePojo) {
                // Only status 0 gives feedback; other statuses and the error callback leave the
                // screen open with no message.
                if (responsePojo.getStatusCode()==0){
                    Toast.makeText(TurnOutActivity.this,"转出成功",Toast.LENGTH_SHORT).show();
                    finish();
                }
            }

            @Override
            public void error(int code, String error) {

            }
        });
    }

    private void getfree() {
        requestFactory.getfree(userId,new CallBack<TurnOutFeePojo>(this) {
            @Override
            public void success(TurnOutFeePojo turnOutFeePojo) {
                if (turnOutFeePojo.getStatusCode()==0){
                    fee = turnOutFeePojo.getFee();
                    Log.e("result","cccccccccc"+turnOutFeePojo.getFee());
                    // Shows ten times the fee, e.g. fee 0.2 displays 2.0, the same per-10 rate the
                    // preview uses.
                    turn_out_proportion.setText(10*fee+"");
                }
            }

            @Override
            public void error(int code, String error) {

            }
        });
    }
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the soft keyboard only when the input method is active and a focused view with a
        // window token exists; otherwise the call does nothing.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
