/*
 * Read-only coin log entry holding its type and time as text, the other user's id and the coin
 * count.
 */
package com.jy.empty.model;

/**
 * One coin record.
 */
public class KongbiListContent {
    private String coinType;
    /**
     * The time stays an unparsed String.
     */
    private String logTime;
    private int targetUserId;
    private int emptyCoinNum;

    public String getCoinType() {
        return coinType;
    }

    public String getLogTime() {
        return logTime;
    }

    public int getTargetUserId() {
        return targetUserId;
    }

    public int getEmptyCoinNum() {
        return emptyCoinNum;
    }
}
