/*
 * Supplies the two wallet tabs to a ViewPager. Each page gets a new fragment instance, and the
 * length of the title array fixes the number of pages.
 */
package com.jy.empty.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jy.empty.fragments.RechargeKongbiFragment;
import com.jy.empty.fragments.RechargeWalletFragment;

/**
 * Pages of the wallet tabs: the wallet recharge and the coin recharge.
 */
public class WalletFragAdapterImpl extends FragmentPagerAdapter {

    /**
     * Titles in page order; their count is the page count.
     */
    private static final String[] TITLES = {"钱包", "空币"};

    public WalletFragAdapterImpl(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 gives the coin fragment; getCount keeps positions to 0 and 1.
        return position == 0 ? new RechargeWalletFragment() : new RechargeKongbiFragment();
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
