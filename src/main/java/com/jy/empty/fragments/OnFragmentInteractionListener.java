package com.jy.empty.fragments;

import android.support.v4.app.Fragment;

/**
 * This interface must be implemented by activities that contain this
 * fragment to allow an interaction in this fragment to be communicated
 * to the activity.
 */
public interface OnFragmentInteractionListener {
    /**
     * Receives the fragment that raised the event.
     */
    public void onFragmentInteraction(Fragment fragment);
}
