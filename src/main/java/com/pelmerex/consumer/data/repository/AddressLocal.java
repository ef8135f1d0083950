/*
 * Read-only holder of a saved address's name, first line, city, area and city code; the class
 * assigns no field itself, and Serializable lets it be put into an Intent or Bundle.
 */
package com.pelmerex.consumer.data.repository;

import java.io.Serializable;

public class AddressLocal implements Serializable {
    private String name;
    private String addressLine1;
    private String city;
    private String area;
    private String cityCode;

    public String getName() {
        return name;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getCity() {
        return city;
    }

    public String getArea() {
        return area;
    }

    public String getCityCode() {
        return cityCode;
    }
}
