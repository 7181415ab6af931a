package com.jy.empty.fragments;

import android.support.v4.app.Fragment;

/**
 * Wallet tab placeholder; MainActivity only declares a field of this type.
 */
public class WalletFragment extends Fragment {
}
