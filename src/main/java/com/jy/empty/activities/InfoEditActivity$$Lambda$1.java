package com.jy.empty.activities;

import android.view.View;


/**
 * Click listener that passes every click on its view to the activity's initView handler. It keeps
 * a reference to the activity for as long as the listener lives.
 */
final /* synthetic */ class InfoEditActivity$$Lambda$1 implements View.OnClickListener {
    private final InfoEditActivity activity;

    private InfoEditActivity$$Lambda$1(InfoEditActivity infoEditActivity) {
        this.activity = infoEditActivity;
    }

    private static View.OnClickListener get$Lambda(InfoEditActivity infoEditActivity) {
        return new InfoEditActivity$$Lambda$1(infoEditActivity);
    }

    /**
     * A new listener is built on every call, so two calls never return the same object.
     */
    public static View.OnClickListener lambdaFactory$(InfoEditActivity infoEditActivity) {
        return new InfoEditActivity$$Lambda$1(infoEditActivity);
    }

    @Override
    public void onClick(View view) {
        this.activity._lambda$initView$0(view);
    }
}
