package com.jy.empty.model;

/**
 * Reply of loginrong: the user's chat token.
 */
public class LoginRong {
    private int statusCode;
    private String token;

    public int getStatusCode() {
        return statusCode;
    }

    public String getToken() {
        return token;
    }
}
