/*
 * Shows three order tabs in a ViewPager bound to a TabLayout, one fragment per tab. It also routes
 * the review screen's result back to the done-orders fragment. The tab count and the labels both
 * come from TITLES, so adding a tab needs a title here and a branch in getItem.
 */
package com.jy.empty.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.jy.empty.R;
import com.jy.empty.fragments.ConfirmationFragment;
import com.jy.empty.fragments.DoingFragment;
import com.jy.empty.fragments.DoneFragment;
import com.jy.empty.fragments.OnFragmentInteractionListener;

/**
 * 我的订单: tabs of orders awaiting confirmation, in progress and done.
 */
public class MyOrderActivity extends BaseActivity implements OnFragmentInteractionListener {

    /**
     * Tab order must match getItem: index 0 is awaiting confirmation, 1 is in progress and 2 is
     * done.
     */
    private static final String[] TITLES = {"待确认", "进行中", "已完成"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.btn_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText("我的订单");
        ViewPager pager = findViewById(R.id.order_pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Called only when the pager has no fragment for that position yet; any position
                // past 1 falls through, so position 2 yields a DoneFragment.
                return position == 0 ? new ConfirmationFragment() : position == 1 ? new DoingFragment() : new DoneFragment();
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // The position stays within 0..2 because getCount returns TITLES.length.
                return TITLES[position];
            }
        });
        ((TabLayout) findViewById(R.id.order_tab_layout)).setupWithViewPager(pager);
    }

    /**
     * DoneFragment opens the review screen through this activity (request code 1); its result goes
     * back to the fragment, which reloads the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Every attached DoneFragment receives the result, not just the one that started the
            // request; other request codes go only to the super call.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DoneFragment) {
                    fragment.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }

    @Override
    public void onFragmentInteraction(Fragment fragment) {

    }
}
