package com.jy.empty.activities;

import android.content.DialogInterface;
import android.widget.RadioGroup;


/**
 * Dialog button listener that captures the RadioGroup given at creation and hands it to the
 * activity with every click, keeping each listener tied to that group.
 */
final /* synthetic */ class InfoEditActivity$$Lambda$3 implements DialogInterface.OnClickListener {
    private final InfoEditActivity activity;
    private final RadioGroup group;

    private InfoEditActivity$$Lambda$3(InfoEditActivity infoEditActivity, RadioGroup radioGroup) {
        this.activity = infoEditActivity;
        this.group = radioGroup;
    }

    private static DialogInterface.OnClickListener get$Lambda(InfoEditActivity infoEditActivity, RadioGroup radioGroup) {
        return new InfoEditActivity$$Lambda$3(infoEditActivity, radioGroup);
    }

    public static DialogInterface.OnClickListener lambdaFactory$(InfoEditActivity infoEditActivity, RadioGroup radioGroup) {
        return new InfoEditActivity$$Lambda$3(infoEditActivity, radioGroup);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity._lambda$onClick$2(this.group, dialogInterface, which);
    }
}
