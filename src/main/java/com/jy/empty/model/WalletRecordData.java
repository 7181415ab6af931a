/*
 * Read-only withdrawal record holding the name, amount, account, apply time and state, each
 * through a getter.
 */
package com.jy.empty.model;

/**
 * One withdrawal record of the wallet.
 */
public class WalletRecordData {
    private String userName;
    /**
     * The amount is an int here, though WithdrawPojo sends a double.
     */
    private int amount;
    private String account;
    private String applyTime;
    private String withdrawState;

    public String getUserName() {
        return userName;
    }

    public int getAmount() {
        return amount;
    }

    public String getAccount() {
        return account;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getWithdrawState() {
        return withdrawState;
    }
}
