package com.jy.empty.activities;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;


/**
 * Date-set listener that hands the picker dialog and the chosen year, month and day to the
 * activity unchanged.
 */
final /* synthetic */ class InfoEditActivity$$Lambda$2 implements DatePickerDialog.OnDateSetListener {
    private final InfoEditActivity activity;

    private InfoEditActivity$$Lambda$2(InfoEditActivity infoEditActivity) {
        this.activity = infoEditActivity;
    }

    private static DatePickerDialog.OnDateSetListener get$Lambda(InfoEditActivity infoEditActivity) {
        return new InfoEditActivity$$Lambda$2(infoEditActivity);
    }

    public static DatePickerDialog.OnDateSetListener lambdaFactory$(InfoEditActivity infoEditActivity) {
        return new InfoEditActivity$$Lambda$2(infoEditActivity);
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int monthOfYear, int dayOfMonth) {
        this.activity._lambda$onClick$1(datePickerDialog, year, monthOfYear, dayOfMonth);
    }
}
