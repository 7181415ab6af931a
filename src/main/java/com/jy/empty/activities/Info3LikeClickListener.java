package com.jy.empty.activities;

import android.view.View;


/**
 * Click listener that holds an Info3Activity and forwards every click to that activity's
 * _lambda$configData$0 method.
 */
final class Info3Activity$$Lambda$1 implements android.view.View.OnClickListener {
    private final Info3Activity arg$1;

    private Info3Activity$$Lambda$1(Info3Activity info3Activity) {
        this.arg$1 = info3Activity;
    }

    private static android.view.View.OnClickListener get$Lambda(Info3Activity info3Activity) {
        return new Info3Activity$$Lambda$1(info3Activity);
    }

    public static android.view.View.OnClickListener lambdaFactory$(Info3Activity info3Activity) {
        return new Info3Activity$$Lambda$1(info3Activity);
    }

    public void onClick(View view) {
        this.arg$1._lambda$configData$0(view);
    }
}
