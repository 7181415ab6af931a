/*
 * Holds seven String fields, week1 to week7, one for each weekday, and each has its own setter. A
 * day left unset stays null, so callers must set all seven to send a full week.
 */
package com.jy.empty.model;

/**
 * Body of the weekly plan save request (puttime): one text per weekday.
 */
public class PlanGetTimeClass {
    /**
     * week1 is the first of the seven days, matching the 1-7 numbering of the plan slots; the text
     * format is up to the caller.
     */
    private String week1;
    private String week2;
    private String week3;
    private String week4;
    private String week5;
    private String week6;
    private String week7;

    public void setWeek1(String week1) {
        this.week1 = week1;
    }

    public void setWeek2(String week2) {
        this.week2 = week2;
    }

    public void setWeek3(String week3) {
        this.week3 = week3;
    }

    public void setWeek4(String week4) {
        this.week4 = week4;
    }

    public void setWeek5(String week5) {
        this.week5 = week5;
    }

    public void setWeek6(String week6) {
        this.week6 = week6;
    }

    public void setWeek7(String week7) {
        this.week7 = week7;
    }
}
