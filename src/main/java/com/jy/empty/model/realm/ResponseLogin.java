/*
 * Holds the result of a login: a status code and message that exist only in memory, plus the user
 * ID and token that Realm stores, keyed by user ID.
 */
package com.jy.empty.model.realm;

import io.realm.RealmObject;
import io.realm.ResponseLoginRealmProxyInterface;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class ResponseLogin extends RealmObject implements ResponseLoginRealmProxyInterface {

    @Ignore
    private int statusCode;
    @Ignore
    private String statusInfo;
    /**
     * One stored row per user ID; saving a new response for the same user through an update-style
     * copy replaces the old token.
     */
    @PrimaryKey
    private int userId;
    private String token;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    public int getUserId() {
        return realmGet$userId();
    }

    public void setUserId(int userId) {
        realmSet$userId(userId);
    }

    public String getToken() {
        return realmGet$token();
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    @Override
    public String realmGet$token() {
        return token;
    }

    @Override
    public int realmGet$userId() {
        return userId;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    @Override
    public void realmSet$userId(int userId) {
        this.userId = userId;
    }
}
