/*
 * Holds one head image url string, null until setHeadimgurl is called, with no other state or
 * logic.
 */
package com.jy.empty.model;

public class DianZanContent {
    private String headimgurl;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
