package com.jy.empty.activities;

import android.content.DialogInterface;


/**
 * Picture-dialog listener like the one above, but it routes clicks to the activity's second
 * showPicDialog handler. Swapping the two changes which action each dialog triggers.
 */
final /* synthetic */ class InfoEditActivity$$Lambda$6 implements DialogInterface.OnClickListener {
    private final InfoEditActivity activity;

    private InfoEditActivity$$Lambda$6(InfoEditActivity infoEditActivity) {
        this.activity = infoEditActivity;
    }

    private static DialogInterface.OnClickListener get$Lambda(InfoEditActivity infoEditActivity) {
        return new InfoEditActivity$$Lambda$6(infoEditActivity);
    }

    public static DialogInterface.OnClickListener lambdaFactory$(InfoEditActivity infoEditActivity) {
        return new InfoEditActivity$$Lambda$6(infoEditActivity);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity._lambda$showPicDialog$5(dialogInterface, which);
    }
}
