/*
 * Adapts a list of items to a RecyclerView, optionally led by one header view at adapter position
 * 0. Subclasses build and bind the ordinary rows through onCreate and onBind, while the base class
 * owns the data list and the header. Adapter positions and data indexes differ by one whenever a
 * header is set, and every count and bind call applies that shift.
 */
package com.jy.empty.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter over a list of T with an optional header at position 0. Subclasses
 * create and bind the item rows; onBind gets the item's position in the data list.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    private final List<T> datas = new ArrayList<>();
    private View headerView;

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // Tells RecyclerView that one row appeared at the top, which matches getItemCount growing
        // by one once the header is set.
        notifyItemInserted(0);
    }

    public void addDatas(List<T> datas) {
        // Appends to the existing items, then refreshes the whole list rather than only the new
        // range.
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return headerView != null && position == 0 ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the single header view, so only the header type uses it.
        if (headerView != null && viewType == TYPE_HEADER) {
            return new Holder(headerView);
        }
        return onCreate(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_HEADER) {
            return;
        }
        // Example: with a header and three items the count is 4; position 3 binds data index 2,
        // and position 0 returned above.
        int realPosition = headerView == null ? position : position - 1;
        onBind(holder, realPosition, datas.get(realPosition));
    }

    @Override
    public int getItemCount() {
        // One extra row is counted for the header.
        return headerView == null ? datas.size() : datas.size() + 1;
    }

    public abstract RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType);

    public abstract void onBind(RecyclerView.ViewHolder viewHolder, int realPosition, T data);

    public static class Holder extends RecyclerView.ViewHolder {
        public Holder(View itemView) {
            super(itemView);
        }
    }
}
