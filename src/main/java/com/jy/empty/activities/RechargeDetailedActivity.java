/*
 * Shows one recharge order's amount, state, time and order number. All four come as string extras
 * from the launching Intent, and the back area and the back image both close the screen.
 */
package com.jy.empty.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jy.empty.R;

public class RechargeDetailedActivity extends Activity {
    private RelativeLayout rechargedetailed_back_layout;
    private ImageView rechargedetailed_back_img;
    /**
     * pid carries the paid flag as text. The record list sends "1" for paid orders and "0"
     * otherwise.
     */
    private String price, time, pid,orderid;
    private TextView rechargedetailed_num, rechargedetailed_state, rechargedetailed_time, rechargedetailed_odd_numbers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_detailed);
        Intent intent = getIntent();
        price = intent.getStringExtra("price");
        time = intent.getStringExtra("time");
        pid = intent.getStringExtra("pid");
        orderid=intent.getStringExtra("orderid");
        initView();
    }

    private void initView() {
        rechargedetailed_back_layout = findViewById(R.id.rechargedetailed_back_layout);
        rechargedetailed_back_img = findViewById(R.id.rechargedetailed_back_img);
        rechargedetailed_num = findViewById(R.id.rechargedetailed_num);
        rechargedetailed_state = findViewById(R.id.rechargedetailed_state);
        rechargedetailed_time = findViewById(R.id.rechargedetailed_time);
        rechargedetailed_odd_numbers = findViewById(R.id.rechargedetailed_odd_numbers);
        rechargedetailed_num.setText(price);
        // pid must be present, because equals is called on it. "1" shows 成功, "0" shows 未成功, and
        // any other value leaves the state text as the layout set it.
        if (pid.equals("1")) {
            rechargedetailed_state.setText("成功");
        } else if (pid.equals("0")) {
            rechargedetailed_state.setText("未成功");
        }
        // time arrives already formatted by the sender and is shown unchanged, as are price and
        // orderid.
        rechargedetailed_time.setText(time);
        rechargedetailed_odd_numbers.setText(orderid);
        rechargedetailed_back_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rechargedetailed_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
