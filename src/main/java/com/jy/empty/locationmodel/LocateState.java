/*
 * Holds three distinct int constants naming location states: locating, success and failed.
 */
package com.jy.empty.locationmodel;

public class LocateState {
    public static final int LOCATING = 111;
    public static final int SUCCESS = 888;
    public static final int FAILED = 666;


}
