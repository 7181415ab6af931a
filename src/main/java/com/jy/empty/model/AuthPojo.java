/*
 * Holds the personal and school details sent for verification, filled through setters only;
 * nothing in the class reads them back.
 */
package com.jy.empty.model;

/**
 * Body of the identity verification request (verify).
 */
public class AuthPojo {
    private String realname;
    private String idCardNumber;
    private String studentNumber;
    private String academy;

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public void setIdCardNumber(String idCardNumber) {
        this.idCardNumber = idCardNumber;
    }

    public void setStudentNumber(String studentNumber) {
        this.studentNumber = studentNumber;
    }

    public void setAcademy(String academy) {
        this.academy = academy;
    }
}
