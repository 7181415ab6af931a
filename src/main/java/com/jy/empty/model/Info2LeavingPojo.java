/*
 * Keeps only the reply's status code; no payload fields are held.
 */
package com.jy.empty.model;

/**
 * Reply of getleavingmessage.
 */
public class Info2LeavingPojo {
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }
}
