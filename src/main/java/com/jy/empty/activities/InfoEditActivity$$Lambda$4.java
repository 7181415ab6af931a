package com.jy.empty.activities;

import android.content.DialogInterface;


/**
 * Stateless listener: one shared instance serves every dialog. Clicks go to a static activity
 * method, so no activity reference is held.
 */
final /* synthetic */ class InfoEditActivity$$Lambda$4 implements DialogInterface.OnClickListener {
    private static final InfoEditActivity$$Lambda$4 instance = new InfoEditActivity$$Lambda$4();

    private InfoEditActivity$$Lambda$4() {
    }

    public static DialogInterface.OnClickListener lambdaFactory$() {
        return instance;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        InfoEditActivity._lambda$onClick$3(dialogInterface, which);
    }
}
