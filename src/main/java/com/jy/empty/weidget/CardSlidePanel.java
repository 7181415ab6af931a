/*
 * Swipeable card stack that reuses one CardItemView for every user. showingIndex points into data,
 * and show() refills the card for that index. A drag moves and tilts the card: on release past one
 * third of the width, vanish() reports the card, advances the index and shows the next or reports
 * empty. Otherwise the card springs back, and a release within the touch slop counts as a tap.
 * Once the index reaches data.size(), the card is hidden and touches pass through.
 */
package com.jy.empty.weidget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.jy.empty.model.HomeUser;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the users one card at a time. Dragging the card past a third of the panel's width throws
 * it out to that side and shows the next one; a tap is reported as an item click.
 */
public class CardSlidePanel extends FrameLayout {

    /**
     * Values passed as type to onCardVanish: 0 for a throw to the left, 1 for a throw to the
     * right.
     */
    public static final int VANISH_TYPE_LEFT = 0;
    public static final int VANISH_TYPE_RIGHT = 1;

    public interface CardSwitchListener {
        void onShow(int index);

        void onCardVanish(int index, int type);

        void onItemClick(View cardView, int index);

        void onEmpty();
    }

    private final List<HomeUser> data = new ArrayList<>();
    /**
     * The only card view; it is refilled rather than replaced for each user.
     */
    private final CardItemView card;
    /**
     * Largest movement, in pixels, still treated as a tap.
     */
    private final int touchSlop;
    private CardSwitchListener listener;
    /**
     * Index of the user on the card; equal to data.size() once every card has been thrown away.
     */
    private int showingIndex;
    private float downX;

    public CardSlidePanel(Context context) {
        this(context, null);
    }

    /**
     * The card starts hidden and becomes visible only when show() has data for showingIndex.
     */
    public CardSlidePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        card = new CardItemView(context);
        card.setVisibility(INVISIBLE);
        addView(card, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCardSwitchListener(CardSwitchListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the data and restarts at index 0; an empty list just hides the card, without
     * calling onEmpty.
     */
    public void fillData(List<HomeUser> users) {
        data.clear();
        data.addAll(users);
        showingIndex = 0;
        show();
    }

    public void appendData(List<HomeUser> users) {
        // True when the stack had run out; only then is the card refilled, so a card in view is
        // not reset by appending.
        boolean wasEmpty = showingIndex >= data.size();
        data.addAll(users);
        if (wasEmpty) {
            show();
        }
    }

    public HomeUser getShowingItem() {
        return showingIndex < data.size() ? data.get(showingIndex) : null;
    }

    /**
     * Clears the drag offset and tilt left by the previous card before filling the next one.
     */
    private void show() {
        card.setTranslationX(0);
        card.setRotation(0);
        if (showingIndex < data.size()) {
            card.fillData(data.get(showingIndex));
            card.setVisibility(VISIBLE);
            if (listener != null) {
                listener.onShow(showingIndex);
            }
        } else {
            card.setVisibility(INVISIBLE);
        }
    }

    private void vanish(int type) {
        if (listener != null) {
            // Reported before the index advances, so the listener receives the index of the card
            // leaving.
            listener.onCardVanish(showingIndex, type);
        }
        showingIndex++;
        if (showingIndex < data.size()) {
            show();
        } else {
            card.setVisibility(INVISIBLE);
            if (listener != null) {
                listener.onEmpty();
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While a card shows, the panel takes every gesture from its first event, so views inside
        // the card never receive touches.
        return card.getVisibility() == VISIBLE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (card.getVisibility() != VISIBLE) {
            return false;
        }
        // Offset from the press point; it is computed before the switch, so on ACTION_DOWN it uses
        // the previous downX and is not used.
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                card.setTranslationX(dx);
                // Tilt grows with the drag: on a 900px panel, a 450px drag gives 10 degrees and a
                // full-width drag 20 degrees.
                card.setRotation(dx / getWidth() * 20);
                break;
            case MotionEvent.ACTION_UP:
                // Release threshold is a third of the width: 300px on a 900px panel; the sign of
                // dx picks the side.
                if (Math.abs(dx) > getWidth() / 3f) {
                    vanish(dx < 0 ? VANISH_TYPE_LEFT : VANISH_TYPE_RIGHT);
                } else {
                    card.setTranslationX(0);
                    card.setRotation(0);
                    // Counts as a tap only if the finger moved less than the touch slop; a short
                    // drag just snaps back.
                    if (Math.abs(dx) < touchSlop && listener != null) {
                        listener.onItemClick(card, showingIndex);
                    }
                }
                break;
            // On a cancelled gesture the card returns to rest without a vanish or a click.
            case MotionEvent.ACTION_CANCEL:
                card.setTranslationX(0);
                card.setRotation(0);
                break;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
