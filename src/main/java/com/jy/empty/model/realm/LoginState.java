/*
 * Keeps a login flag and a verification code for one phone number as a Realm object, with
 * accessors delegating to the realmGet$ and realmSet$ methods.
 */
package com.jy.empty.model.realm;

import io.realm.LoginStateRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class LoginState extends RealmObject implements LoginStateRealmProxyInterface {

    /**
     * Named isLogin, so the public accessors are isLogin() and setLogin(), while the proxy methods
     * keep the field name as realmGet$isLogin and realmSet$isLogin.
     */
    private boolean isLogin;
    /**
     * The phone number is the key, so there is at most one stored state per number.
     */
    @PrimaryKey
    private String phone;
    private String verCode;

    public boolean isLogin() {
        return realmGet$isLogin();
    }

    public void setLogin(boolean login) {
        realmSet$isLogin(login);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public String getVerCode() {
        return realmGet$verCode();
    }

    public void setVerCode(String verCode) {
        realmSet$verCode(verCode);
    }

    @Override
    public boolean realmGet$isLogin() {
        return isLogin;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$verCode() {
        return verCode;
    }

    @Override
    public void realmSet$isLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$verCode(String verCode) {
        this.verCode = verCode;
    }
}
