/*
 * Holds one position, coordinates plus province, city, district and street text, as a Realm object
 * keyed by an integer id. Every public getter and setter passes through the realmGet$ or realmSet$
 * methods, so the same calls work on a plain instance and on one Realm manages.
 */
package com.jy.empty.model.realm;

import io.realm.LocationModelRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Description: 位置信息
 */
public class LocationModel extends RealmObject implements LocationModelRealmProxyInterface {

    /**
     * Unique key; saving another location with the same id through an update-style copy overwrites
     * the stored one, so reusing one fixed id keeps a single current location.
     */
    @PrimaryKey
    private int id;
    /**
     * Latitude and longitude are stored as given; nothing here checks their ranges or that they
     * were set, and a new instance starts at 0.0 for both.
     */
    private double latitude;
    private double longitude;
    /**
     * The address parts are independent strings, and any of them may be null.
     */
    private String province;
    private String city;
    private String district;
    private String street;

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    /**
     * Returns the value via realmGet$latitude so a managed copy reads from the database.
     */
    public double getLatitude() {
        return realmGet$latitude();
    }

    public void setLatitude(double latitude) {
        realmSet$latitude(latitude);
    }

    public double getLongitude() {
        return realmGet$longitude();
    }

    public void setLongitude(double longitude) {
        realmSet$longitude(longitude);
    }

    public String getProvince() {
        return realmGet$province();
    }

    public void setProvince(String province) {
        realmSet$province(province);
    }

    public String getCity() {
        return realmGet$city();
    }

    public void setCity(String city) {
        realmSet$city(city);
    }

    public String getDistrict() {
        return realmGet$district();
    }

    public void setDistrict(String district) {
        realmSet$district(district);
    }

    public String getStreet() {
        return realmGet$street();
    }

    public void setStreet(String street) {
        realmSet$street(street);
    }

    @Override
    public String realmGet$city() {
        return city;
    }

    @Override
    public String realmGet$district() {
        return district;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public double realmGet$latitude() {
        return latitude;
    }

    @Override
    public double realmGet$longitude() {
        return longitude;
    }

    @Override
    public String realmGet$province() {
        return province;
    }

    @Override
    public String realmGet$street() {
        return street;
    }

    @Override
    public void realmSet$city(String city) {
        this.city = city;
    }

    @Override
    public void realmSet$district(String district) {
        this.district = district;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$latitude(double latitude) {
        this.latitude = latitude;
    }

    @Override
    public void realmSet$longitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public void realmSet$province(String province) {
        this.province = province;
    }

    @Override
    public void realmSet$street(String street) {
        this.street = street;
    }
}
