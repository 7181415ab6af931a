/*
 * Declares realmGet$ and realmSet$ pairs for a location record: an int id, latitude and longitude
 * as doubles, and four String fields province, city, district and street.
 */
package io.realm;

public interface LocationModelRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    /**
     * Nothing here limits the range of the coordinate values.
     */
    public double realmGet$latitude();
    public void realmSet$latitude(double value);
    public double realmGet$longitude();
    public void realmSet$longitude(double value);
    public String realmGet$province();
    public void realmSet$province(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$district();
    public void realmSet$district(String value);
    public String realmGet$street();
    public void realmSet$street(String value);
}
