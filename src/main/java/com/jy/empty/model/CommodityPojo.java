/*
 * Carries a skill order: who orders which commodity through which channel, for how long and when.
 * It also holds a remark and the place as address, city, province, district and coordinates. The
 * fields are set through setters, and toString is the only reader in the class.
 */
package com.jy.empty.model;

/**
 * Body of the skill order request (createOrder).
 */
public class CommodityPojo {
    private int userId;
    private String channel;
    /**
     * A long, unlike the int user ids.
     */
    private long commodityId;
    private int duration;
    /**
     * A long, while duration is an int; the class fixes no unit for either.
     */
    private long orderTime;
    private String remark;
    private String address;
    private String cityName;
    private String provinceName;
    private String districtsName;
    /**
     * Latitude and longitude are separate doubles, set one by one.
     */
    private double latitude;
    private double longitude;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCommodityId(long commodityId) {
        this.commodityId = commodityId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setDistrictsName(String districtsName) {
        this.districtsName = districtsName;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /**
     * Prints every field, with the string fields in quotes; a null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "CommodityPojo{" +
                "userId=" + userId +
                ", channel='" + channel + '\'' +
                ", commodityId=" + commodityId +
                ", duration=" + duration +
                ", orderTime=" + orderTime +
                ", remark='" + remark + '\'' +
                ", address='" + address + '\'' +
                ", cityName='" + cityName + '\'' +
                ", provinceName='" + provinceName + '\'' +
                ", districtsName='" + districtsName + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
