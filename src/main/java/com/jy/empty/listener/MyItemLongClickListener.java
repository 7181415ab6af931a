/*
 * Callback for a long press on a list item, passing the view and its position.
 */
package com.jy.empty.listener;

import android.view.View;

public interface MyItemLongClickListener {
    void onItemLongClick(View v, int position);
}
