package com.jy.empty.model;

/**
 * One slot of a user's weekly plan: week 1-7, time 1-3 and its state.
 */
public class Info2GetTimeData {
    private int week;
    private int time;
    private int planState;

    public int getWeek() {
        return week;
    }

    public int getTime() {
        return time;
    }

    public int getPlanState() {
        return planState;
    }
}
