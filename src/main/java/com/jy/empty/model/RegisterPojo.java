/*
 * Carries the registration form: the password typed twice, the phone and the verification code.
 * This class never compares password with confirmpass.
 */
package com.jy.empty.model;

/**
 * Body of the register request.
 */
public class RegisterPojo {
    private String password;
    private String confirmpass;
    private String phone;
    private String verifyCode;

    public void setPassword(String password) {
        this.password = password;
    }

    public void setConfirmpass(String confirmpass) {
        this.confirmpass = confirmpass;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
