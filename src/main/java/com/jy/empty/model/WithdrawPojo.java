package com.jy.empty.model;

/**
 * Body of the withdrawal request (withDraw).
 */
public class WithdrawPojo {
    private String account;
    private double amount;

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
}
