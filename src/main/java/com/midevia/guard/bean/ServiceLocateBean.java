/*
 * Holds one service address of the user. It is read when listing addresses and filled through its
 * setters before being sent as the body when an address is saved. It is Serializable so that an
 * address can travel between screens as an extra. Most fields have both a getter and a setter; id
 * has only a getter, and provinceName only a setter.
 */
package com.midevia.guard.bean;

import java.io.Serializable;

/**
 * A service address of the user: contact, place picked on the map and the detail line. Also
 * sent as the body when an address is saved.
 */
public class ServiceLocateBean implements Serializable {
    /**
     * No setter: an address built in the app keeps a null id, and only one parsed from a response
     * carries one.
     */
    private String id;
    private String contact;
    /**
     * An int code whose meaning is not defined in this class.
     */
    private int gender;
    private String phone;
    private String provinceName;
    private String cityName;
    private String cityCode;
    private String areaName;
    private String address;
    /**
     * The detail line typed by the user, kept apart from the map address.
     */
    private String addressExpand;
    /**
     * Both coordinates are held as strings, so they must be parsed before any numeric use.
     */
    private String latitude;
    private String longitude;

    public String getId() {
        return id;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Write-only in this class: it is filled for the saved body, and no getter exists here.
     */
    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressExpand() {
        return addressExpand;
    }

    public void setAddressExpand(String addressExpand) {
        this.addressExpand = addressExpand;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
