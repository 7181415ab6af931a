/*
 * Holds one system push notice: its id, title, pushCount text and time. All are read and written
 * through plain getters and setters.
 */
package com.jy.empty.model;

public class PushNoticeDate {
    private int systemPushId;
    private String pushTitle;
    /**
     * pushCount and pushTime are Strings, so no numeric or date handling happens here.
     */
    private String pushCount;
    private String pushTime;

    public int getSystemPushId() {
        return systemPushId;
    }

    public void setSystemPushId(int systemPushId) {
        this.systemPushId = systemPushId;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public String getPushCount() {
        return pushCount;
    }

    public void setPushCount(String pushCount) {
        this.pushCount = pushCount;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }
}
