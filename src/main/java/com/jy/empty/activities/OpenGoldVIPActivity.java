/*
 * Shows the static gold VIP layout, whose back area open_vip_back only closes the screen.
 */
package com.jy.empty.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.jy.empty.R;

public class OpenGoldVIPActivity extends Activity {

	RelativeLayout open_vip_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_gold_vip);
		open_vip_back = findViewById(R.id.open_vip_back);
		open_vip_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
