// Stand-in for the location service's fix: read from system properties amap.*, amap.errorCode non-zero for a failed fix (default: Chengdu city centre).
package com.amap.api.location;

/**
 * Values come from amap.* system properties, the address defaulting to the parts joined, whereas
 * the real SDK fills them from an actual fix.
 */
public class AMapLocation {

    private double latitude = Double.parseDouble(System.getProperty("amap.latitude", "30.657"));
    private double longitude = Double.parseDouble(System.getProperty("amap.longitude", "104.066"));
    private String province = System.getProperty("amap.province", "四川省");
    private String city = System.getProperty("amap.city", "成都市");
    private String district = System.getProperty("amap.district", "青羊区");
    private String street = System.getProperty("amap.street", "人民南路一段");
    private String streetNum = System.getProperty("amap.streetNum", "1号");
    private String address = System.getProperty("amap.address", province + city + district + street + streetNum);
    private int errorCode = Integer.getInteger("amap.errorCode", 0);

    AMapLocation() {
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getAddress() {
        return address;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
