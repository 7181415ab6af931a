/*
 * Collects a phone and password together with device details. Each field is a String with its own
 * setter and stays null if never set.
 */
package com.jy.empty.model;

/**
 * Body of the password login request (login1).
 */
public class LoginPojo1 {
    private String phone;
    private String password;
    private String mobileType;
    private String location;
    /**
     * The caller supplies ip, location and clientUid as text; nothing here derives them.
     */
    private String ip;
    private String clientUid;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setClientUid(String clientUid) {
        this.clientUid = clientUid;
    }
}
