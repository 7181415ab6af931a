/*
 * Shows a four-page splash pager once per app version before continuing to MainActivity. onCreate
 * compares the versionCode stored in AppEmpty with the installed one and goes straight to
 * MainActivity when they match. Otherwise it binds views with ButterKnife, and initData builds one
 * full-screen image per drawable plus a row of dots. A page listener moves the focused dot and
 * shows the button on the last page; that button stores the current version so later launches skip
 * the pager.
 */
package com.jy.empty.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jy.empty.AppEmpty;
import com.jy.empty.R;
import com.jy.empty.adapters.OpenAdapter;

import java.util.ArrayList;
import java.util.List;

public class OpenActivity extends BaseActivity {

    /**
     * Array order sets page order; onPageSelected shows the button at position 3, which is the
     * last index only while four drawables are listed.
     */
    private static final int[] pics = {
            R.drawable.splash1,
            R.drawable.splash2,
            R.drawable.splash3,
            R.drawable.splash4
    };
    //页面数据
    private List<View> views = new ArrayList<View>();
    //小点数据
    private List<View> dots = new ArrayList<View>();
    private OpenAdapter adapter;
    @Bind(R.id.pager_open)
    ViewPager pager;
    @Bind(R.id.indicator_container)
    LinearLayout indicatorContainer;
    @Bind(R.id.btn_open)
    Button btnOpen;
    private int currentPosition;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning before setContentView means the splash layout is never inflated or bound on
        // the skip path.
        if (AppEmpty.instance.getVersion() == getVersion()) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
        setContentView(R.layout.activity_open);
        ButterKnife.bind(this);
        //初始化数据
        initData();
    }


    private void initData() {
        //Viewpager数据
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
        for (int i : pics) {
            ImageView iv = new ImageView(this);
            iv.setLayoutParams(params);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageResource(i);
            views.add(iv);
        }

        //小点数据
        indicatorContainer.removeAllViews();
        for (int i = 0; i < pics.length; i++) {
            ImageView v = new ImageView(this);
            // Size and margins are raw pixels, not dp.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(16, 16);
            lp.leftMargin = 8;
            lp.rightMargin = 8;
            v.setLayoutParams(lp);

            dots.add(v);

            if (i == 0) {
                v.setBackgroundResource(R.drawable.dot_focused);
            } else {
                v.setBackgroundResource(R.drawable.dot_normal);
            }

            indicatorContainer.addView(v);
        }
        //准备数据
        adapter = new OpenAdapter(views);
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Index of the dot now focused, so only that dot is reset when another page is
            // selected.
            int oldPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                dots.get(oldPosition).setBackgroundResource(R.drawable.dot_normal);
                dots.get(position).setBackgroundResource(R.drawable.dot_focused);
                oldPosition = position;
                if (position == 3) {
                    btnOpen.setVisibility(View.VISIBLE);
                } else {
                    btnOpen.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        btnOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppEmpty.instance.setVersion(getVersion());
                startActivity(new Intent(OpenActivity.this, MainActivity.class));
                finish();
            }
        });
    }

    /**
     * Returns the installed versionCode, or 0 when the package lookup fails.
     */
    private int getVersion() {
        PackageInfo info = null;
        try {
            PackageManager pm = getPackageManager();
            info = pm.getPackageInfo(getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return info == null ? 0 : info.versionCode;
    }

}
