/*
 * Shows the VIP tier options. The back layout closes the screen and initView attaches the tier
 * click handling.
 */
package com.jy.empty.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.jy.empty.R;

public class VIPActivity extends Activity {

    RelativeLayout vip_back,gold_medal_layout,silver_medal_layout,bronze_medal_layout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        vip_back = findViewById(R.id.vip_back);
        // Finishing returns to whichever screen started this one.
        vip_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Runs after setContentView so the tier layouts can be found.
        initView();
    }

    private void initView() {
        gold_medal_layout = findViewById(R.id.gold_medal_layout);
        silver_medal_layout = findViewById(R.id.silver_medal_layout);
        bronze_medal_layout = findViewById(R.id.bronze_medal_layout);
        // The gold layout opens OpenGoldVIPActivity. The silver and bronze layouts are looked up
        // but get no listener.
        gold_medal_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gold VIP screen on top, leaving this one in the back stack.
                startActivity(new Intent(VIPActivity.this, OpenGoldVIPActivity.class));
            }
        });
    }
}
