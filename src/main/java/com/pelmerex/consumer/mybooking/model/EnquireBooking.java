/*
 * Maps one booking enquiry from JSON through Gson. getAsEventModel can turn it into a RideModel by
 * copying the status, id, audit fields, customer phone number and pickup address. The other
 * getters return the stored fields unchanged.
 */
package com.pelmerex.consumer.mybooking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelmerex.consumer.data.ApiCompatibleAddress;

import java.io.Serializable;

import app.booking.RideModel;

public class EnquireBooking implements Serializable {

    /**
     * This is the only public field. It is not copied into the RideModel, and neither is remark.
     */
    @SerializedName("bookingType")
    @Expose
    public String bookingType;
    @SerializedName("updateByUser")
    @Expose
    private String updateByUser;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("createDate")
    @Expose
    private Long createDate;
    @SerializedName("createdBy")
    @Expose
    private String createdBy;
    @SerializedName("customerPhoneNumber")
    @Expose
    private String customerPhoneNumber;
    @SerializedName("disabled")
    @Expose
    private String disabled;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("lastModifiedBy")
    @Expose
    private String lastModifiedBy;
    @SerializedName("lastModifiedDate")
    @Expose
    private long lastModifiedDate;
    @SerializedName("pickupAddress")
    @Expose
    private ApiCompatibleAddress pickupAddress;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * A new RideModel is built on each call. Both dates become strings by concatenation: for a
     * createDate of 1500 the result is "1500". Because createDate is a Long, a missing value
     * becomes the text "null", while the primitive lastModifiedDate becomes "0".
     */
    public RideModel getAsEventModel() {
        RideModel rideModel = new RideModel();
        rideModel.setDisabled(disabled);
        rideModel.setCreateDate("" + createDate);
        rideModel.setLastModifiedDate("" + lastModifiedDate);
        rideModel.setCreatedBy(createdBy);
        rideModel.setLastModifiedBy(lastModifiedBy);
        rideModel.setId(id);
        rideModel.setStatus(status);
        rideModel.setUpdateByUser(updateByUser);
        rideModel.setCustomerPhoneNumber(customerPhoneNumber);
        rideModel.setPickupAddress(pickupAddress);

        return rideModel;
    }

    public Long getCreateDate() {
        return createDate;
    }

    /**
     * The declared return type is Object though the field is a String, so callers get a String at
     * runtime but must cast to use it as one; getDisabled behaves the same way.
     */
    public Object getCreatedBy() {
        return createdBy;
    }

    public String getCustomerPhoneNumber() {
        return customerPhoneNumber;
    }

    public Object getDisabled() {
        return disabled;
    }

    public String getId() {
        return id;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public ApiCompatibleAddress getPickupAddress() {
        return pickupAddress;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdateByUser() {
        return updateByUser;
    }
}
