/*
 * Carries a withdrawal request as two strings, amount and chanel, through plain getters and
 * setters.
 */
package com.jy.empty.model;

public class PayWalletClass {
    /**
     * amount is a String, so parsing and checking the number fall to the caller.
     */
    private String amount;
    private String chanel;
    /**
     *提现
     */
    public String getAmount() {
        return amount;
    }
    public void setAmount(String amount) {
        this.amount = amount;
    }
    /**
     *提现支付宝账号
     */
    public String getChanel() {
        return chanel;
    }

    public void setChanel(String chanel) {
        this.chanel = chanel;
    }
}
