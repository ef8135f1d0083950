/*
 * Holds one booking as JSON maps it in, field by field, through Gson's @SerializedName names, and
 * exposes it through getters and setters. Identity rests on the id alone: equals and hashCode look
 * only at that string, so two instances with the same id count as one booking in sets, maps and
 * list lookups. Apart from equality, getDisplayStatus and diffInHr are the only members that
 * derive a value: the first chooses between two status fields, the second turns the pickup and
 * return timestamps into hours. Values that arrive in varying shapes are typed as Object and left
 * for callers to interpret.
 */
package com.pelmerex.consumer.mybooking.model;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelmerex.consumer.bookingpresenter.model.Rate;
import com.pelmerex.consumer.data.ApiCompatibleAddress;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

/**
 * Java serialization writes every non-transient field, including the Rate, ApiCompatibleAddress
 * and Driver references and whatever Gson placed in the Object fields, so it throws
 * NotSerializableException if any of those objects is not serializable.
 */
public class AllBooking implements Serializable {

    @SerializedName("kmTravelled")
    private int kmTravelled;
    /**
     * This and the other long time fields are primitives: a key missing from the JSON, or null in
     * it, leaves 0, so an unset time cannot be told apart from a real 0.
     */
    @SerializedName("totalTime")
    @Expose
    private long totalTime;
    @SerializedName("driverId")
    @Expose
    private String driverId;
    @SerializedName("serialNumber")
    @Expose
    private long serialNumber;
    @SerializedName("locationId")
    @Expose
    private String locationId;
    /**
     * Object-typed fields such as this one take whatever JSON value arrives: Gson stores a String,
     * a Double for any number, a Boolean, a List or a Map, so readers must check the runtime type
     * before casting.
     */
    @SerializedName("parking")
    @Expose
    private Object parking;
    @SerializedName("bookerContact")
    @Expose
    private Object bookerContact;
    @SerializedName("bookerEmailId")
    @Expose
    private Object bookerEmailId;
    @SerializedName("bookerName")
    @Expose
    private Object bookerName;
    @SerializedName("bookingType")
    @Expose
    private Object bookingType;
    @SerializedName("cancellationReasonByDriver")
    @Expose
    private Object cancellationReasonByDriver;
    @SerializedName("cancellationReasonByGuest")
    @Expose
    private Object cancellationReasonByGuest;
    @SerializedName("cancelledTime")
    @Expose
    private long cancelledTime;
    @SerializedName("closingKm")
    @Expose
    private Object closingKm;
    @SerializedName("closingTime")
    @Expose
    private long closingTime;
    @SerializedName("comments")
    @Expose
    private Object comments;
    @SerializedName("createdTime")
    @Expose
    private long createdTime;
    @SerializedName("customBookingCriteria")
    @Expose
    private Object customBookingCriteria;
    @SerializedName("customerType")
    @Expose
    private Object customerType;
    @SerializedName("destinations")
    @Expose
    private Object destinations;
    /**
     * getDisplayStatus prefers this value over status whenever it is non-empty.
     */
    @SerializedName("displayStatus")
    @Expose
    private String displayStatus;
    @SerializedName("dropLandmark")
    @Expose
    private Object dropLandmark;
    /**
     * A coordinate sent as a JSON number lands here as a Double and one sent as text as a String,
     * so the same key can yield different types.
     */
    @SerializedName("dropLat")
    @Expose
    private Object dropLat;
    @SerializedName("dropLng")
    @Expose
    private Object dropLng;
    @SerializedName("dutyEndTime")
    @Expose
    private long dutyEndTime;
    @SerializedName("dutyStartTime")
    @Expose
    private long dutyStartTime;
    /**
     * This and the other boxed Boolean flags stay null when the key is absent, so unboxing a
     * getter result in a condition throws NullPointerException.
     */
    @SerializedName("editBookingFlag")
    @Expose
    private Boolean editBookingFlag;
    @SerializedName("enteredBy")
    @Expose
    private Object enteredBy;
    @SerializedName("expectedAmount")
    @Expose
    private Object expectedAmount;
    @SerializedName("extraKm")
    @Expose
    private Object extraKm;
    @SerializedName("extraTime")
    @Expose
    private long extraTime;
    @SerializedName("guestCompany")
    @Expose
    private Object guestCompany;
    @SerializedName("guestContactNumber")
    @Expose
    private String guestContactNumber;
    @SerializedName("guestEmailId")
    @Expose
    private Object guestEmailId;
    @SerializedName("guestGender")
    @Expose
    private Object guestGender;
    @SerializedName("guestName")
    @Expose
    private Object guestName;
    /**
     * The sole input to equals and hashCode; a null id makes the booking unequal to everything,
     * itself included.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("location")
    @Expose
    private String location;
    @SerializedName("numberOfCars")
    @Expose
    private Object numberOfCars;
    @SerializedName("openingKm")
    @Expose
    private Object openingKm;
    @SerializedName("openingTime")
    @Expose
    private long openingTime;
    @SerializedName("packageType")
    @Expose
    private Object packageType;
    @SerializedName("partnerName")
    @Expose
    private Object partnerName;
    @SerializedName("partnerNumber")
    @Expose
    private Object partnerNumber;
    @SerializedName("paymentType")
    @Expose
    private Object paymentType;
    @SerializedName("personalUse")
    @Expose
    private Boolean personalUse;
    @SerializedName("phoneNumber")
    @Expose
    private Object phoneNumber;
    /**
     * One of the two endpoints diffInHr subtracts; it is read there as milliseconds.
     */
    @SerializedName("pickupTime")
    @Expose
    private long pickupTime;
    @SerializedName("rateId")
    @Expose
    private String rateId;
    @SerializedName("remark")
    @Expose
    private String remark;
    @SerializedName("returnTime")
    @Expose
    private long returnTime;
    @SerializedName("sendEmailToClient")
    @Expose
    private Boolean sendEmailToClient;
    @SerializedName("sendEmailToCoordinator")
    @Expose
    private Boolean sendEmailToCoordinator;
    @SerializedName("sendSMSToClient")
    @Expose
    private Boolean sendSMSToClient;
    @SerializedName("sendSMSToCoordinator")
    @Expose
    private Boolean sendSMSToCoordinator;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("toll")
    @Expose
    private Object toll;
    /**
     * Gson also accepts a JSON number for a String field and stores its text, so this may hold
     * either form of the amount and callers must parse it before doing arithmetic.
     */
    @SerializedName("totalAmount")
    @Expose
    private String totalAmount;
    @SerializedName("totalKm")
    @Expose
    private Object totalKm;
    @SerializedName("vehicleCategory")
    @Expose
    private String vehicleCategory;
    @SerializedName("vehicleModal")
    @Expose
    private String vehicleModal;
    @SerializedName("rate")
    @Expose
    private Rate rate;
    @SerializedName("pickupLocation")
    @Expose
    private String pickupLocation;
    @SerializedName("dropLocation")
    @Expose
    private String dropLocation;
    @SerializedName("pickupLandmark")
    @Expose
    private Object pickupLandmark;
    @SerializedName("pickupLat")
    @Expose
    private Object pickupLat;
    @SerializedName("pickupLng")
    @Expose
    private Object pickupLng;
    /**
     * Public, unlike every other field, and without accessors, so callers read and write it
     * directly.
     */
    @SerializedName("estimatedRate")
    @Expose
    public String estimatedRate;
    @SerializedName("driverName")
    @Expose
    private String driverName;
    @SerializedName("driverNumber")
    @Expose
    private String driverNumber;
    @SerializedName("pickupAddress")
    @Expose
    private ApiCompatibleAddress pickupAddress;
    @SerializedName("dropAddress")
    @Expose
    private ApiCompatibleAddress dropAddress;
    @SerializedName("driver")
    @Expose
    private Driver driver;
    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;

    /**
     * Subtracts pickupTime from returnTime, cuts the millisecond difference down to whole minutes,
     * then divides by 60.0 so partial hours survive as a fraction. Example: 5,430,000 ms is 90.5
     * minutes, truncated to 90, giving 1.5. Seconds are lost before the division, so 59,999 ms
     * gives 0.0. If returnTime is still 0 while pickupTime is set the result is negative, and
     * truncation then moves toward zero.
     */
    public double diffInHr() {
        long diff = returnTime - pickupTime;
        long diffInMinutes = TimeUnit.MILLISECONDS.toMinutes(diff);
        return diffInMinutes / 60.0;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false with no separate check; a
        // subclass instance passes and is compared by id like any other.
        if (!(obj instanceof AllBooking))
            return false;
        String bookingId = ((AllBooking) obj).id;
        // A missing id on either side returns false, so two bookings without ids never match, and
        // one without an id does not even match itself.
        if (bookingId == null || id == null)
            return false;
        return bookingId.equals(id);
    }

    @Override
    public int hashCode() {
        // Returns 0 for a null id and otherwise the string's own hash, so equal ids always give
        // equal hashes as equals requires.
        return id == null ? 0 : id.hashCode();
    }

    public Object getBookerContact() {
        return bookerContact;
    }

    public void setBookerContact(Object bookerContact) {
        this.bookerContact = bookerContact;
    }

    public Object getBookerEmailId() {
        return bookerEmailId;
    }

    public void setBookerEmailId(Object bookerEmailId) {
        this.bookerEmailId = bookerEmailId;
    }

    public Object getBookerName() {
        return bookerName;
    }

    public void setBookerName(Object bookerName) {
        this.bookerName = bookerName;
    }

    public Object getBookingType() {
        return bookingType;
    }

    public void setBookingType(Object bookingType) {
        this.bookingType = bookingType;
    }

    public Object getCancellationReasonByDriver() {
        return cancellationReasonByDriver;
    }

    public void setCancellationReasonByDriver(Object cancellationReasonByDriver) {
        this.cancellationReasonByDriver = cancellationReasonByDriver;
    }

    public Object getCancellationReasonByGuest() {
        return cancellationReasonByGuest;
    }

    public void setCancellationReasonByGuest(Object cancellationReasonByGuest) {
        this.cancellationReasonByGuest = cancellationReasonByGuest;
    }

    public long getCancelledTime() {
        return cancelledTime;
    }

    public void setCancelledTime(long cancelledTime) {
        this.cancelledTime = cancelledTime;
    }

    public Object getClosingKm() {
        return closingKm;
    }

    public void setClosingKm(Object closingKm) {
        this.closingKm = closingKm;
    }

    public long getClosingTime() {
        return closingTime;
    }

    public void setClosingTime(long closingTime) {
        this.closingTime = closingTime;
    }

    public Object getComments() {
        return comments;
    }

    public void setComments(Object comments) {
        this.comments = comments;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public Object getCustomBookingCriteria() {
        return customBookingCriteria;
    }

    public void setCustomBookingCriteria(Object customBookingCriteria) {
        this.customBookingCriteria = customBookingCriteria;
    }

    public Object getCustomerType() {
        return customerType;
    }

    public void setCustomerType(Object customerType) {
        this.customerType = customerType;
    }

    public Object getDestinations() {
        return destinations;
    }

    public void setDestinations(Object destinations) {
        this.destinations = destinations;
    }

    /**
     * TextUtils.isEmpty is true for null and for a zero-length string, so both fall back to
     * status; the result is null only when displayStatus is empty and status is null too.
     */
    public String getDisplayStatus() {
        if (TextUtils.isEmpty(displayStatus))
            return status;
        else return displayStatus;
    }

    public void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
    }

    public Object getDropLandmark() {
        return dropLandmark;
    }

    public void setDropLandmark(Object dropLandmark) {
        this.dropLandmark = dropLandmark;
    }

    public Object getDropLat() {
        return dropLat;
    }

    public void setDropLat(Object dropLat) {
        this.dropLat = dropLat;
    }

    public Object getDropLng() {
        return dropLng;
    }

    public void setDropLng(Object dropLng) {
        this.dropLng = dropLng;
    }

    public long getDutyEndTime() {
        return dutyEndTime;
    }

    public void setDutyEndTime(long dutyEndTime) {
        this.dutyEndTime = dutyEndTime;
    }

    public long getDutyStartTime() {
        return dutyStartTime;
    }

    public void setDutyStartTime(long dutyStartTime) {
        this.dutyStartTime = dutyStartTime;
    }

    /**
     * Returns null rather than false when the JSON had no such key.
     */
    public Boolean getEditBookingFlag() {
        return editBookingFlag;
    }

    public void setEditBookingFlag(Boolean editBookingFlag) {
        this.editBookingFlag = editBookingFlag;
    }

    public Object getEnteredBy() {
        return enteredBy;
    }

    public void setEnteredBy(Object enteredBy) {
        this.enteredBy = enteredBy;
    }

    public Object getExpectedAmount() {
        return expectedAmount;
    }

    public void setExpectedAmount(Object expectedAmount) {
        this.expectedAmount = expectedAmount;
    }

    public Object getExtraKm() {
        return extraKm;
    }

    public void setExtraKm(Object extraKm) {
        this.extraKm = extraKm;
    }

    public long getExtraTime() {
        return extraTime;
    }

    public void setExtraTime(long extraTime) {
        this.extraTime = extraTime;
    }

    public Object getGuestCompany() {
        return guestCompany;
    }

    public void setGuestCompany(Object guestCompany) {
        this.guestCompany = guestCompany;
    }

    public String getGuestContactNumber() {
        return guestContactNumber;
    }

    public void setGuestContactNumber(String guestContactNumber) {
        this.guestContactNumber = guestContactNumber;
    }

    public Object getGuestEmailId() {
        return guestEmailId;
    }

    public void setGuestEmailId(Object guestEmailId) {
        this.guestEmailId = guestEmailId;
    }

    public Object getGuestGender() {
        return guestGender;
    }

    public void setGuestGender(Object guestGender) {
        this.guestGender = guestGender;
    }

    public Object getGuestName() {
        return guestName;
    }

    public void setGuestName(Object guestName) {
        this.guestName = guestName;
    }

    public String getId() {
        return id;
    }

    /**
     * Changing the id changes equals and hashCode, so a booking already held in a hash-based set
     * or map cannot be found there after this call.
     */
    public void setId(String id) {
        this.id = id;
    }

    public int getKmTravelled() {
        return kmTravelled;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Object getNumberOfCars() {
        return numberOfCars;
    }

    public void setNumberOfCars(Object numberOfCars) {
        this.numberOfCars = numberOfCars;
    }

    public Object getOpeningKm() {
        return openingKm;
    }

    public void setOpeningKm(Object openingKm) {
        this.openingKm = openingKm;
    }

    public long getOpeningTime() {
        return openingTime;
    }

    public void setOpeningTime(long openingTime) {
        this.openingTime = openingTime;
    }

    public Object getPackageType() {
        return packageType;
    }

    public void setPackageType(Object packageType) {
        this.packageType = packageType;
    }

    public Object getPartnerName() {
        return partnerName;
    }

    public void setPartnerName(Object partnerName) {
        this.partnerName = partnerName;
    }

    public Object getPartnerNumber() {
        return partnerNumber;
    }

    public void setPartnerNumber(Object partnerNumber) {
        this.partnerNumber = partnerNumber;
    }

    public Object getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Object paymentType) {
        this.paymentType = paymentType;
    }

    public Boolean getPersonalUse() {
        return personalUse;
    }

    public void setPersonalUse(Boolean personalUse) {
        this.personalUse = personalUse;
    }

    public Object getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(Object phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public long getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(long pickupTime) {
        this.pickupTime = pickupTime;
    }

    public String getRateId() {
        return rateId;
    }

    public void setRateId(String rateId) {
        this.rateId = rateId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getReturnTime() {
        return returnTime;
    }

    public void setReturnTime(long returnTime) {
        this.returnTime = returnTime;
    }

    public Boolean getSendEmailToClient() {
        return sendEmailToClient;
    }

    public void setSendEmailToClient(Boolean sendEmailToClient) {
        this.sendEmailToClient = sendEmailToClient;
    }

    public Boolean getSendEmailToCoordinator() {
        return sendEmailToCoordinator;
    }

    public void setSendEmailToCoordinator(Boolean sendEmailToCoordinator) {
        this.sendEmailToCoordinator = sendEmailToCoordinator;
    }

    public Boolean getSendSMSToClient() {
        return sendSMSToClient;
    }

    public void setSendSMSToClient(Boolean sendSMSToClient) {
        this.sendSMSToClient = sendSMSToClient;
    }

    public Boolean getSendSMSToCoordinator() {
        return sendSMSToCoordinator;
    }

    public void setSendSMSToCoordinator(Boolean sendSMSToCoordinator) {
        this.sendSMSToCoordinator = sendSMSToCoordinator;
    }

    /**
     * The raw value, without the fallback that getDisplayStatus applies.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getToll() {
        return toll;
    }

    public void setToll(Object toll) {
        this.toll = toll;
    }

    /**
     * Returns the stored text unparsed; see the field note on how number and string JSON both end
     * up here.
     */
    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public Object getTotalKm() {
        return totalKm;
    }

    public void setTotalKm(Object totalKm) {
        this.totalKm = totalKm;
    }

    public String getVehicleCategory() {
        return vehicleCategory;
    }

    public void setVehicleCategory(String vehicleCategory) {
        this.vehicleCategory = vehicleCategory;
    }

    public String getVehicleModal() {
        return vehicleModal;
    }

    public void setVehicleModal(String vehicleModal) {
        this.vehicleModal = vehicleModal;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public ApiCompatibleAddress getDropAddress() {
        return dropAddress;
    }

    public void setDropAddress(ApiCompatibleAddress dropAddress) {
        this.dropAddress = dropAddress;
    }

    /**
     * May be null when the JSON has no driver object; driverId, driverName and driverNumber are
     * separate top-level fields and are filled independently of it.
     */
    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public String getDriverNumber() {
        return driverNumber;
    }

    public void setDriverNumber(String driverNumber) {
        this.driverNumber = driverNumber;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    /**
     * The class has no setter for rate, so it is filled only when Gson or other reflective code
     * writes the field.
     */
    public Rate getRate() {
        return rate;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public long getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(long serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public Object getParking() {
        return parking;
    }

    public void setParking(Object parking) {
        this.parking = parking;
    }

    public String getPickupLocation() {
        return pickupLocation;
    }

    public void setPickupLocation(String pickupLocation) {
        this.pickupLocation = pickupLocation;
    }

    public String getDropLocation() {
        return dropLocation;
    }

    public void setDropLocation(String dropLocation) {
        this.dropLocation = dropLocation;
    }

    public Object getPickupLandmark() {
        return pickupLandmark;
    }

    public void setPickupLandmark(Object pickupLandmark) {
        this.pickupLandmark = pickupLandmark;
    }

    public Object getPickupLat() {
        return pickupLat;
    }

    public void setPickupLat(Object pickupLat) {
        this.pickupLat = pickupLat;
    }

    public Object getPickupLng() {
        return pickupLng;
    }

    public void setPickupLng(Object pickupLng) {
        this.pickupLng = pickupLng;
    }

    /**
     * Returns the stored object itself, so changes made through the result alter this booking as
     * well.
     */
    public ApiCompatibleAddress getPickupAddress() {
        return pickupAddress;
    }

    public void setPickupAddress(ApiCompatibleAddress pickupAddress) {
        this.pickupAddress = pickupAddress;
    }
}
