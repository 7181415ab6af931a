/*
 * Shows the push message layout, whose back area only closes the screen; the activity holds no
 * data and makes no requests.
 */
package com.jy.empty.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.jy.empty.R;

public class PushMessageActivity extends Activity {
    RelativeLayout push_message_back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_push_message);

        push_message_back = findViewById(R.id.push_message_back);
        push_message_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
