/*
 * Carries eleven image strings for a vehicle, one for each view such as front, seats, boot,
 * carrier and odometer, which Gson reads and writes under keys equal to the field names. Each
 * field is reached only through its own getter and setter, with no checks or shared state between
 * them. Any field can be null when the JSON lacks that key. Implementing Serializable lets a whole
 * instance pass through Java object serialization, for example as a Bundle or Intent extra.
 */
package com.pelmerex.consumer.data.repository;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization writes every non-transient field, so adding a field of a non-serializable
 * type would make writing an instance throw NotSerializableException.
 */
public class Photos implements Serializable {

    @SerializedName("front")
    @Expose
    private String front;
    @SerializedName("back")
    @Expose
    private String back;
    @SerializedName("left")
    @Expose
    private String left;
    @SerializedName("right")
    @Expose
    private String right;
    @SerializedName("dashboard")
    @Expose
    private String dashboard;
    /**
     * The three seat entries are separate fields rather than a list, so the JSON must use the
     * exact keys seat1, seat2 and seat3.
     */
    @SerializedName("seat1")
    @Expose
    private String seat1;
    @SerializedName("seat2")
    @Expose
    private String seat2;
    @SerializedName("seat3")
    @Expose
    private String seat3;
    @SerializedName("boot")
    @Expose
    private String boot;
    @SerializedName("carrier")
    @Expose
    private String carrier;
    @SerializedName("odometer")
    @Expose
    private String odometer;

    public String getBack() {
        return back;
    }

    public String getBoot() {
        return boot;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getDashboard() {
        return dashboard;
    }

    public String getFront() {
        return front;
    }

    public String getLeft() {
        return left;
    }

    public String getOdometer() {
        return odometer;
    }

    public String getRight() {
        return right;
    }

    public String getSeat1() {
        return seat1;
    }

    public String getSeat2() {
        return seat2;
    }

    public String getSeat3() {
        return seat3;
    }

    public void setBack(String back) {
        this.back = back;
    }

    public void setBoot(String boot) {
        this.boot = boot;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setDashboard(String dashboard) {
        this.dashboard = dashboard;
    }

    public void setFront(String front) {
        this.front = front;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public void setOdometer(String odometer) {
        this.odometer = odometer;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public void setSeat1(String seat1) {
        this.seat1 = seat1;
    }

    public void setSeat2(String seat2) {
        this.seat2 = seat2;
    }

    public void setSeat3(String seat3) {
        this.seat3 = seat3;
    }

    @Override
    public String toString() {
        return "Photos{" +
                "front='" + front + '\'' +
                ", back='" + back + '\'' +
                ", left='" + left + '\'' +
                ", right='" + right + '\'' +
                ", dashboard='" + dashboard + '\'' +
                ", seat1='" + seat1 + '\'' +
                ", seat2='" + seat2 + '\'' +
                ", seat3='" + seat3 + '\'' +
                ", boot='" + boot + '\'' +
                ", carrier='" + carrier + '\'' +
                '}';
    }
}
