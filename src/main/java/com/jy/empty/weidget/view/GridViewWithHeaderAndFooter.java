/*
 * Wraps the caller's adapter so that the grid's first rows hold the header views. Each header
 * fills a row by taking that row's first cell, with invisible cells of the same height filling the
 * rest. The column count recorded by setNumColumns sets how many cells each header uses, so
 * positions, ids, view types and enabled state are all shifted by headers times columns, and click
 * positions are shifted back. The wrapper is installed only if headers exist when setAdapter runs,
 * so headers go in before the adapter is set.
 */
package com.jy.empty.weidget.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView with full-width header rows above the items. Each header fills one row; the item
 * click listener gets item positions counted from the first item, headers left out.
 */
public class GridViewWithHeaderAndFooter extends GridView {

    /**
     * Each entry is a FrameLayout row that wraps one of the caller's header views.
     */
    private final List<View> headers = new ArrayList<>();
    /**
     * Stays zero until setNumColumns is called; cols treats zero or a negative value, such as
     * AUTO_FIT (-1), as one column.
     */
    private int columns;

    public GridViewWithHeaderAndFooter(Context context) {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addHeaderView(View view) {
        // Forces the wrapper to the grid's inner width so the header spans the whole row, not a
        // single column. For example, a 720-pixel grid with 16 padding on each side measures the
        // header at 688.
        FrameLayout row = new FrameLayout(getContext()) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                GridViewWithHeaderAndFooter grid = GridViewWithHeaderAndFooter.this;
                int width = Math.max(0, grid.getMeasuredWidth() - grid.getPaddingLeft() - grid.getPaddingRight());
                super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
            }
        };
        row.addView(view);
        headers.add(row);
    }

    @Override
    public void setNumColumns(int numColumns) {
        super.setNumColumns(numColumns);
        columns = numColumns;
    }

    private int cols() {
        return columns > 0 ? columns : 1;
    }

    private int headerCells() {
        return headers.size() * cols();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // With no headers, or with a null adapter, the caller's adapter is used unwrapped.
        super.setAdapter(adapter == null || headers.isEmpty() ? adapter : new HeaderAdapter(adapter));
    }

    @Override
    public void setOnItemClickListener(final OnItemClickListener listener) {
        super.setOnItemClickListener(listener == null ? null : new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the position is shifted, not the id. With 2 headers in 3 columns the
                // headers take 6 cells, so grid position 6 is reported as item 0.
                listener.onItemClick(parent, view, position - headerCells(), id);
            }
        });
    }

    /** Puts each header in the first cell of its own row, with blank cells of its height after it. */
    private class HeaderAdapter implements WrapperListAdapter {
        private final ListAdapter items;

        HeaderAdapter(ListAdapter items) {
            this.items = items;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return items;
        }

        @Override
        public int getCount() {
            // Example: 1 header, 2 columns and 5 items give 7 cells.
            return headerCells() + items.getCount();
        }

        @Override
        public Object getItem(int position) {
            // Header and blank cells have no data object, and their id is -1 below.
            return position < headerCells() ? null : items.getItem(position - headerCells());
        }

        @Override
        public long getItemId(int position) {
            return position < headerCells() ? -1 : items.getItemId(position - headerCells());
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (position >= headerCells()) {
                return items.getView(position - headerCells(), convertView, parent);
            }
            // position / cols picks the header's row. With 3 columns, position 4 is row 1, cell 1,
            // so it gets a blank.
            final View header = headers.get(position / cols());
            // The first cell of a header row always returns the same wrapper view and ignores
            // convertView.
            if (position % cols() == 0) {
                return header;
            }
            View blank = new View(getContext()) {
                @Override
                protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                    // A blank cell takes the column width but copies the header's measured height,
                    // so the whole row matches the header.
                    setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), header.getMeasuredHeight());
                }
            };
            blank.setVisibility(INVISIBLE);
            return blank;
        }

        @Override
        public int getItemViewType(int position) {
            // IGNORE_ITEM_VIEW_TYPE keeps header and blank views out of recycling, so they are
            // never passed to the wrapped adapter as convertView.
            return position < headerCells() ? IGNORE_ITEM_VIEW_TYPE : items.getItemViewType(position - headerCells());
        }

        @Override
        public int getViewTypeCount() {
            return items.getViewTypeCount();
        }

        @Override
        public boolean hasStableIds() {
            return items.hasStableIds();
        }

        @Override
        public boolean isEmpty() {
            return getCount() == 0;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Header cells are disabled, so not all items are enabled.
            return false;
        }

        @Override
        public boolean isEnabled(int position) {
            // Header cells cannot be clicked; item cells follow the wrapped adapter's rule.
            return position >= headerCells() && items.isEnabled(position - headerCells());
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers are attached to the wrapped adapter, so its data changes refresh the grid.
            items.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            items.unregisterDataSetObserver(observer);
        }
    }
}
