/*
 * Holds five string answers of a driver checklist and moves them between JSON and an Android
 * Bundle. Gson fills and writes the private fields through the @SerializedName keys. fromBundle
 * and toBundle copy the same five values through the setters and getters, using identical keys, so
 * a Bundle built by toBundle gives back equal field values when passed to fromBundle. No value is
 * parsed or checked, and every field stays a plain String that may be null.
 */
package com.pelmerex.consumer.data.driver;

import android.os.Bundle;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DriverCheckList {

    @SerializedName("ownsSmartphone")
    @Expose
    private String ownsSmartphone;
    @SerializedName("uniform")
    @Expose
    private String uniform;
    /**
     * The JSON and Bundle key is "Grooming" with a capital G while the field is lower-case, so
     * renaming the key means changing it here and in both Bundle methods.
     */
    @SerializedName("Grooming")
    @Expose
    private String grooming;
    @SerializedName("policeVerification")
    @Expose
    private String policeVerification;
    @SerializedName("drivingLicense")
    @Expose
    private String drivingLicense;


    /**
     * Keys absent from the bundle come back from getString as null, so an empty Bundle yields an
     * instance with all five fields null; a null bundle throws NullPointerException at the first
     * getString.
     */
    public static DriverCheckList fromBundle(Bundle bundle) {
        DriverCheckList driverCheckList = new DriverCheckList();
        driverCheckList.setOwnsSmartphone(bundle.getString("ownsSmartphone"));
        driverCheckList.setUniform(bundle.getString("uniform"));
        driverCheckList.setGrooming(bundle.getString("Grooming"));
        driverCheckList.setPoliceVerification(bundle.getString("policeVerification"));
        driverCheckList.setDrivingLicense(bundle.getString("drivingLicense"));

        return driverCheckList;
    }

    /**
     * Null field values are stored as null entries under their keys, and fromBundle reads them
     * back as null.
     */
    public static Bundle toBundle(DriverCheckList driverCheckList) {
        Bundle bundle = new Bundle();
        bundle.putString("ownsSmartphone", driverCheckList.getOwnsSmartphone());
        bundle.putString("uniform", driverCheckList.getUniform());
        bundle.putString("Grooming", driverCheckList.getGrooming());
        bundle.putString("policeVerification", driverCheckList.getPoliceVerification());
        bundle.putString("drivingLicense", driverCheckList.getDrivingLicense());

        return bundle;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public String getGrooming() {
        return grooming;
    }

    public String getOwnsSmartphone() {
        return ownsSmartphone;
    }

    public String getPoliceVerification() {
        return policeVerification;
    }

    public String getUniform() {
        return uniform;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public void setGrooming(String grooming) {
        this.grooming = grooming;
    }

    public void setOwnsSmartphone(String ownsSmartphone) {
        this.ownsSmartphone = ownsSmartphone;
    }

    public void setPoliceVerification(String policeVerification) {
        this.policeVerification = policeVerification;
    }

    public void setUniform(String uniform) {
        this.uniform = uniform;
    }

    @Override
    public String toString() {
        return "DriverCheckList{" +
                "ownsSmartphone='" + ownsSmartphone + '\'' +
                ", uniform='" + uniform + '\'' +
                ", grooming='" + grooming + '\'' +
                ", policeVerification='" + policeVerification + '\'' +
                ", drivingLicense='" + drivingLicense + '\'' +
                '}';
    }
}
