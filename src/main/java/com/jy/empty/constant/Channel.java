/*
 * Lists the supported payment channels, each pairing a lowercase channel code with a display
 * description.
 */
package com.jy.empty.constant;

/**
 * 支付渠道
 */

public enum Channel {
    ALIPAY("alipay", "支付宝手机支付"),
    ALIPAY_WAP("alipay_wap", "支付宝手机网页支付"),
    ALIPAY_PC_DIRECT("alipay_pc_direct", "支付宝 PC 网页支付"),
    WX("wx", "微信支付"),
    WX_PUB("wx_pub", "微信公众账号支付");

    private  String channel;
    private String description;

    private Channel(String channel, String description) {
        this.channel = channel;
        this.description = description;
    }

    /**
     * The code differs from the constant's name(), so use getChannel() whenever a channel's code
     * string is needed.
     */
    public String getChannel() {
        return channel;
    }
}
