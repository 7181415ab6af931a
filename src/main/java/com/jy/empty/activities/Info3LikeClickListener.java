package com.jy.empty.activities;

import android.view.View;


/**
 * Click listener that holds an Info3Activity and forwards every click to that activity's
 * onLikeClick method.
 */
final class Info3LikeClickListener implements View.OnClickListener {
    private final Info3Activity activity;

    private Info3LikeClickListener(Info3Activity info3Activity) {
        this.activity = info3Activity;
    }

    private static View.OnClickListener get$Lambda(Info3Activity info3Activity) {
        return new Info3LikeClickListener(info3Activity);
    }

    public static View.OnClickListener lambdaFactory$(Info3Activity info3Activity) {
        return new Info3LikeClickListener(info3Activity);
    }

    public void onClick(View view) {
        this.activity.onLikeClick(view);
    }
}
