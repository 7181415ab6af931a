/*
 * Location body with the place split into province, city, district and free address, beside
 * numeric coordinates. Each field is set by its own setter.
 */
package com.jy.empty.model;

/**
 * Body of the location update request (updateCoor).
 */
public class UpdateCoorPojo {
    private String provinceName;
    private String address;
    private String cityName;
    private String districtsName;
    /**
     * Latitude and longitude are doubles that stay 0.0 if not set, and nothing here checks their
     * range.
     */
    private double latitude;
    private double longitude;

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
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
}
