/*
 * Filter screen that returns its choices to the caller as four string extras. Choosing the
 * action_down item runs initData, which copies the gender group, age group, seek bar range and
 * skill text into fields. generateResult then packs those fields into an Intent, and the activity
 * finishes with RESULT_CODE_FILTER. Navigation closes the screen without a result.
 */
package com.jy.empty.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jy.empty.R;
import com.jy.empty.weidget.GridRadioGroup;
import com.jy.empty.weidget.SeekBarPressure;

public class FilterActivity extends BaseActivity {
    public static final int RESULT_CODE_FILTER = 101;
    private String gender;//性别
    private String age;//年龄
    private String likes;//声望
    private String keyword;//关键词
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.group_gender)
    RadioGroup groupGender;
    @Bind(R.id.group_age)
    GridRadioGroup groupAge;
    @Bind(R.id.seek_bar)
    SeekBarPressure seekBar;
    @Bind(R.id.ed_skill)
    EditText edSkill;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        tvTitle.setText("筛选");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_filter, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Other items skip the result and fall through to the superclass.
        if (item.getItemId() == R.id.action_down) {
            setResult(RESULT_CODE_FILTER, generateResult());
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private Intent generateResult() {
        initData();
        Intent intent = new Intent();
        intent.putExtra("gender", gender);
        intent.putExtra("age", age);
        intent.putExtra("likes", likes);
        intent.putExtra("keyword", keyword);
        return intent;
    }

    private void initData() {
        // Gender is "1", "2" or both joined as "1,2"; an id matching no case leaves the previous
        // value, null on first use.
        switch (groupGender.getCheckedRadioButtonId()) {
            case R.id.radio_gender_all:
                gender = "1,2";
                break;
            case R.id.radio_gender_male:
                gender = "1";
                break;
            case R.id.radio_gender_female:
                gender = "2";
                break;
        }
        // Ages are "min,max" strings with 200 as the open upper bound; e.g. the 18–22 button gives
        // "18,22" and "all" gives "0,200".
        switch (groupAge.getCheckedRadioButtonId()) {
            case R.id.radio_age_all:
                age = "0,200";
                break;
            case R.id.radio_age_under18:
                age = "0,18";
                break;
            case R.id.radio_age_18_22:
                age = "18,22";
                break;
            case R.id.radio_age_22_25:
                age = "22,25";
                break;
            case R.id.radio_age_above25:
                age = "25,200";
                break;
        }
        // likes is "low,high" from the seek bar, e.g. low 10 and high 80 give "10,80".
        likes = seekBar.getLow() + "," + seekBar.getHigh();
        keyword = edSkill.getText().toString();
        // An empty skill field is sent as "$" instead of an empty string.
        if (TextUtils.isEmpty(keyword)) {
            keyword = "$";
        }
        System.out.println(gender + "," + age + "," + likes + "," + keyword);
    }
}
