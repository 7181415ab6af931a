/*
 * Caches a single string value in Realm through one plain getter and setter, without a primary
 * key.
 */
package com.jy.empty.model.realm;

import io.realm.RealmObject;

public class VerifyCode extends RealmObject{
    /**
     * 缓存项目中的一些数据
     * */
    private String vCode;

    public String getvCode() {
        return vCode;
    }

    public void setvCode(String vCode) {
        this.vCode = vCode;
    }
}
