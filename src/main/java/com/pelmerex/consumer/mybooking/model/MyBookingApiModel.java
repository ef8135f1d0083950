/*
 * Top-level holder for the my-bookings response that Gson fills from JSON keys; the getters and
 * setters just expose the fields. Only allBookings and enquiries are typed lists. The cancelled,
 * past and upcoming booking keys are Object and come back as generic Gson structures such as
 * LinkedTreeMap or ArrayList.
 */
package com.pelmerex.consumer.mybooking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelmerex.consumer.events.LongTermRequest;

import java.util.List;

/**
 * this class is POJO class for getting My Booking Details
 */
public class MyBookingApiModel {

    /**
     * Starts null and stays null when the key is absent, so callers need a null check before
     * iterating. When the key is present, Gson replaces it with a new list.
     */
    @SerializedName("allBookings")
    @Expose
    private List<AllBooking> allBookings = null;

    public List<AllBooking> getAllBookings() {
        return allBookings;
    }


    @SerializedName("cancelledBookings")
    @Expose
    private Object cancelledBookings;
    /**
     * Gson reads the element type from the field's generic signature to build LongTermRequest
     * elements. Like allBookings, this list stays null when absent.
     */
    @SerializedName("enquiries")
    @Expose
    private List<LongTermRequest> enquiries;
    @SerializedName("pastBookings")
    @Expose
    private Object pastBookings;
    @SerializedName("upcomingBookings")
    @Expose
    private Object upcomingBookings;

    public Object getCancelledBookings() {
        return cancelledBookings;
    }

    public List<LongTermRequest> getEnquiries() {
        return enquiries;
    }

    public Object getPastBookings() {
        return pastBookings;
    }

    public Object getUpcomingBookings() {
        return upcomingBookings;
    }


    public void setAllBookings(List<AllBooking> allBookings) {
        this.allBookings = allBookings;
    }
    public void setCancelledBookings(Object cancelledBookings) {
        this.cancelledBookings = cancelledBookings;
    }

    public void setEnquiries(List<LongTermRequest> enquiries) {
        this.enquiries = enquiries;
    }

    public void setPastBookings(Object pastBookings) {
        this.pastBookings = pastBookings;
    }

    public void setUpcomingBookings(Object upcomingBookings) {
        this.upcomingBookings = upcomingBookings;
    }

}
