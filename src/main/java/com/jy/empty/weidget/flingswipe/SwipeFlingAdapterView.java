/*
 * Shows only the adapter's item 0 as a draggable card and rebuilds that card whenever the adapter
 * notifies a change. Each refresh drops the old view and makes a new TopCardListener tied to the
 * new card and its data object. That listener tracks the horizontal drag, shifts and tilts the
 * card, and on release reports either an exit to the onFlingListener or a click. This view never
 * removes items itself: removal happens only in the fling listener's removeFirstObjectInAdapter.
 * The adapter's change notification is what then brings the next card up.
 */
package com.jy.empty.weidget.flingswipe;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * Shows the adapter's first item as a card. Flinging the card (or selectLeft on the top card
 * listener) reports its exit; the listener then removes the first item from the adapter
 * and the next one comes up.
 */
public class SwipeFlingAdapterView extends AdapterView<Adapter> {

    public interface onFlingListener {
        void removeFirstObjectInAdapter();

        void onLeftCardExit(Object dataObject);

        void onRightCardExit(Object dataObject);

        void onAdapterAboutToEmpty(int itemsInAdapter);

        void onScroll(float scrollProgressPercent);

        void onShow(Object dataObject);
    }

    public interface OnItemClickListener {
        void onItemClicked(int itemPosition, Object dataObject);
    }

    private Adapter adapter;
    private onFlingListener flingListener;
    private OnItemClickListener itemClickListener;
    private TopCardListener topCardListener;
    private View topView;
    private Object shownObject;
    /**
     * Both change and invalidation rebuild the card, keeping the shown item in step with adapter
     * position 0.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            refresh();
        }

        @Override
        public void onInvalidated() {
            refresh();
        }
    };

    public SwipeFlingAdapterView(Context context) {
        super(context);
    }

    public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFlingListener(onFlingListener flingListener) {
        this.flingListener = flingListener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public TopCardListener getTopCardListener() {
        return topCardListener;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering from the old adapter first stops its notifications from rebuilding cards
        // for an adapter that is no longer shown.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        refresh();
    }

    @Override
    public View getSelectedView() {
        return topView;
    }

    @Override
    public void setSelection(int position) {
        throw new UnsupportedOperationException("Not supported");
    }

    /** Rebuilds the top card from the adapter's first item. */
    private void refresh() {
        removeAllViewsInLayout();
        topView = null;
        topCardListener = null;
        Object first = null;
        if (adapter != null && adapter.getCount() > 0) {
            first = adapter.getItem(0);
            // No view is passed for recycling, so each refresh asks the adapter for a fresh view
            // of item 0.
            topView = adapter.getView(0, null, this);
            LayoutParams lp = topView.getLayoutParams();
            // The child keeps its own layout params when it has them, otherwise it gets
            // match-parent params. The true flag skips a layout request here, because
            // requestLayout runs once at the end.
            addViewInLayout(topView, 0, lp != null ? lp : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
            topCardListener = new TopCardListener(topView, first);
            topView.setOnTouchListener(topCardListener);
        }
        // onShow fires only when position 0 holds a different object by reference, so repeated
        // notifications for the same item announce it once. An adapter that becomes empty reports
        // null one time.
        if (flingListener != null && first != shownObject) {
            flingListener.onShow(first);
        }
        shownObject = first;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (topView != null) {
            // The card is measured and placed to fill this view exactly, whatever sizes its layout
            // params hold.
            topView.measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY));
            topView.layout(0, 0, right - left, bottom - top);
        }
    }

    /** Drags, flings and clicks the top card; selectLeft throws it out to the left directly. */
    public class TopCardListener implements OnTouchListener {
        private final View card;
        private final Object dataObject;
        private float downX;

        TopCardListener(View card, Object dataObject) {
            this.card = card;
            this.dataObject = dataObject;
        }

        public void selectLeft() {
            exit(true);
        }

        /**
         * Reports in this order: the exit, then the item count before removal, then the removal
         * request. With three items, onAdapterAboutToEmpty receives 3. With no fling listener the
         * call does nothing.
         */
        private void exit(boolean left) {
            if (flingListener == null) {
                return;
            }
            if (left) {
                flingListener.onLeftCardExit(dataObject);
            } else {
                flingListener.onRightCardExit(dataObject);
            }
            flingListener.onAdapterAboutToEmpty(adapter.getCount());
            flingListener.removeFirstObjectInAdapter();
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // dx is measured in screen coordinates from the last ACTION_DOWN, so moving the card
            // does not feed back into the drag distance.
            float dx = event.getRawX() - downX;
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    card.setTranslationX(dx);
                    // Rotation reaches 20 degrees at a drag of one full width, and scroll progress
                    // reaches ±1 at half the width. Example: width 400 and dx 100 give 5 degrees
                    // and 0.5.
                    card.setRotation(dx / getWidth() * 20);
                    if (flingListener != null) {
                        flingListener.onScroll(Math.max(-1f, Math.min(1f, dx / (getWidth() / 2f))));
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    card.setTranslationX(0);
                    card.setRotation(0);
                    // Past a third of the width the card exits, to the left when dx is negative;
                    // width 300 needs more than 100 pixels. A release within the touch slop counts
                    // as a click on position 0, and anything in between only snaps the card back.
                    if (Math.abs(dx) > getWidth() / 3f) {
                        exit(dx < 0);
                    } else if (Math.abs(dx) < ViewConfiguration.get(getContext()).getScaledTouchSlop()
                            && itemClickListener != null) {
                        itemClickListener.onItemClicked(0, dataObject);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    card.setTranslationX(0);
                    card.setRotation(0);
                    break;
            }
            // Consuming every event keeps the whole gesture on this card.
            return true;
        }
    }
}
