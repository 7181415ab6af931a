package com.jy.empty.model;

import java.util.List;

/**
 * Reply of getWalletRecord: one page of withdrawal records.
 */
public class WalletRecordPojo {
    private int statusCode;
    private List<WalletRecordData> list;

    public int getStatusCode() {
        return statusCode;
    }

    public List<WalletRecordData> getList() {
        return list;
    }
}
