package com.jy.empty.model;

/**
 * Body of the code login request (login); its callers set no field.
 */
public class LoginPojo {
}
