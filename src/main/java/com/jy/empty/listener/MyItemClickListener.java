/*
 * Callback for a click on a list item, passing the clicked view and its position.
 */
package com.jy.empty.listener;

import android.view.View;

public interface MyItemClickListener {
    void onItemClick(View v, int position);
}
