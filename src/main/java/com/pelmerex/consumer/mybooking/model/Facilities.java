/*
 * Holds four optional strings that Gson maps to and from the JSON keys BELT, SHIRT, SHOE and
 * TROUSER, and that Java serialization can write whole.
 */
package com.pelmerex.consumer.mybooking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Facilities implements Serializable {

    /**
     * Gson leaves a field null when its key is absent from the JSON.
     */
    @SerializedName("BELT")
    @Expose
    private String belt;
    @SerializedName("SHIRT")
    @Expose
    private String shirt;
    @SerializedName("SHOE")
    @Expose
    private String shoe;
    @SerializedName("TROUSER")
    @Expose
    private String trouser;

    /**
     * Gson reads and writes the fields directly, so renaming these accessors leaves the JSON
     * unchanged.
     */
    public String getBELT() {
        return belt;
    }
    public String getSHIRT() {
        return shirt;
    }
    public String getSHOE() {
        return shoe;
    }
    public String getTROUSER() {
        return trouser;
    }

    public void setBELT(String belt) {
        this.belt = belt;
    }
    public void setSHIRT(String shirt) {
        this.shirt = shirt;
    }
    public void setSHOE(String shoe) {
        this.shoe = shoe;
    }
    public void setTROUSER(String trouser) {
        this.trouser = trouser;
    }

}
