package com.jy.empty.activities;

import android.content.DialogInterface;


/**
 * Picture-dialog listener that forwards the dialog and the clicked index to the activity's first
 * showPicDialog handler. It holds the activity while the dialog keeps it.
 */
final /* synthetic */ class InfoEditActivity$$Lambda$5 implements DialogInterface.OnClickListener {
    private final InfoEditActivity activity;

    private InfoEditActivity$$Lambda$5(InfoEditActivity infoEditActivity) {
        this.activity = infoEditActivity;
    }

    private static DialogInterface.OnClickListener get$Lambda(InfoEditActivity infoEditActivity) {
        return new InfoEditActivity$$Lambda$5(infoEditActivity);
    }

    public static DialogInterface.OnClickListener lambdaFactory$(InfoEditActivity infoEditActivity) {
        return new InfoEditActivity$$Lambda$5(infoEditActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity._lambda$showPicDialog$4(dialogInterface, which);
    }
}
