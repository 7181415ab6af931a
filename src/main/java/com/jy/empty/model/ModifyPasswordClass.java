package com.jy.empty.model;

/**
 * Body of the password change request (modifypassword).
 */
public class ModifyPasswordClass {
    private String phone;
    private String password;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
