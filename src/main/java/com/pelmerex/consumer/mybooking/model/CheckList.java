/*
 * Holds the driver checklist as four string fields that Gson binds to the JSON keys named in the
 * annotations. The getters and setters only read and write those fields, with no checks or
 * conversions.
 */
package com.pelmerex.consumer.mybooking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CheckList implements Serializable {
    /**
     * All four items are Strings rather than Booleans, so the server's exact text is kept as it
     * arrives. A missing key or a JSON null leaves the field null.
     */
    @SerializedName("drivingLicense")
    @Expose
    private String drivingLicense;
    @SerializedName("ownsSmartphone")
    @Expose
    private String ownsSmartphone;
    @SerializedName("policeVerification")
    @Expose
    private String policeVerification;
    @SerializedName("uniform")
    @Expose
    private String uniform;

    public String getDrivingLicense() {
        return drivingLicense;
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

    public void setOwnsSmartphone(String ownsSmartphone) {
        this.ownsSmartphone = ownsSmartphone;
    }

    public void setPoliceVerification(String policeVerification) {
        this.policeVerification = policeVerification;
    }

    public void setUniform(String uniform) {
        this.uniform = uniform;
    }
}
