/*
 * Holds one booking as a mutable, serializable set of fields: identifiers, partner and supplier
 * details, addresses, times, mileage, charges, slip images, feedback and flags. Each private field
 * has a plain getter and setter that store or return the reference as given, with no copying or
 * validation, so the booking and its callers share the same lists, maps and nested objects. Some
 * reference fields start as new empty objects or lists, so they can be read without a null check
 * until a setter replaces them; the others start null. images() is the one method that combines
 * fields, gathering the three slip image strings into an array.
 */
package com.pelmerex.consumer.bookingpresenter.model;

import com.pelmerex.consumer.data.ApiCompatibleAddress;
import com.melvozo.helpers.ui.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Java serialization writes every non-transient field. Any object reachable from a field,
 * including whatever is placed in the permissions map, must itself be serializable at runtime or
 * writing fails with NotSerializableException. No serialVersionUID is declared, so Java derives
 * one from the class shape, and adding or removing members changes it for streams written earlier.
 */
public class AvailableBooking implements Serializable {

    private String createdById;
    /**
     * Public, with no getter or setter, so callers read and assign it directly. It starts null.
     */
    public String estimatedRate;
    /**
     * Primitive, so it defaults to false. Its accessors are isCorporateBooking() and
     * setCorporateBooking(), not names built from the field.
     */
    private boolean isCorporateBooking;
    private String code;
    private String id;
    private String bookedBy;
    private String partnerId;
    private String partnerName;
    private String partnerEmployeeId;
    private String businessPartnerId;
    private String businessPartnerName;
    private String status;
    private String driverName;
    private String enteredBy;
    private String vehicleType;
    private String closingType;
    private String carCategory;
    /**
     * Starts as an empty string, not null, so String methods can be called on it until
     * setVehicleSuperCategory(null) is used.
     */
    private String vehicleSuperCategory="";
    private String vehicleNumber;
    private String remarks;
    private String dutyStatus;
    private String type;
    private String supplyPartnerId;
    private String supplyPartnerName;
    private String dutySource;
    private String vendorDutyNumber;
    private String dutySlipNumber;
    private FareBreakup fareBreakup;
    private Constants.UserType userType;
    private String rateId;
    private Rate selectedPackage;
    /**
     * Created eagerly so getTimeDetails() returns an object on a new booking. setTimeDetails can
     * still put null here.
     */
    private BookingTimes timeDetails =new BookingTimes();
    private String dutySlipImage;
    /**
     * Starts as an empty mutable list. getFacilitiesRequired() returns this same list, so adding
     * to it changes the booking.
     */
    private List<String> facilitiesRequired=new ArrayList<>();
    private String tollSlipImage;
    /**
     * Boxed, so null means unset. Unboxing it into a boolean while null throws
     * NullPointerException.
     */
    private Boolean personalUse;
    /**
     * Values are untyped. Callers must cast what they read, and each value must be serializable
     * for the booking to serialize.
     */
    private Map<String, Object> permissions;
    /**
     * Eagerly created, like the pickup and drop addresses below, so a new booking never returns
     * null from getGuest().
     */
    private Guest guest=new Guest();
    /**
     * Toll and parking bill lists start empty rather than null, so they can be iterated right
     * away.
     */
    private List<BillModel> tollDetails=new ArrayList<>();
    private List<BillModel> parkingDetails=new ArrayList<>();
    private ApiCompatibleAddress pickupAddress=new ApiCompatibleAddress();
    /**
     * Unlike pickupAddress just above, this starts null, as do intermediateDestinations and
     * returnDropAddress. Check them for null before use.
     */
    private ApiCompatibleAddress returnPickupAddress;
    private List<ApiCompatibleAddress> intermediateDestinations;
    private ApiCompatibleAddress dropAddress=new ApiCompatibleAddress();
    private ApiCompatibleAddress returnDropAddress;
    private ApiCompatibleAddress bookingOfficeAddress=new ApiCompatibleAddress();
    /**
     * Starts as an empty list, while intermediateDestinations starts null. The two lists need
     * different null handling.
     */
    private List<ApiCompatibleAddress> destinationsAddress=new ArrayList<>();
    private String parkingSlipImage;
    private Mileage kmDetails =new Mileage();
    /**
     * Boxed but initialised to false, so the getter returns false on a new booking.
     * setPartnerCanAccept(null) can still make it null.
     */
    private Boolean partnerCanAccept = false;
    /**
     * This and the amount fields through dutyAmount are boxed Doubles that start null. Unboxing
     * any of them, for example in arithmetic, before a setter gives a value throws
     * NullPointerException.
     */
    private Double totalExpectedAmount;
    private Double totalAmount;
    private Double driverAllowance;
    private Double parking;
    private Double toll;
    private Double otherAmount;
    private Double serviceTax;
    private Double icCut;
    private Double dutyAmount;
    private String dutyReceiptEmail;
    private String dutyUpdatesSMSNumber;
    private String location;
    private String locationId;
    private String cancellationReasonByDriver;
    private String cancellationReasonByGuest;
    private Feedback guestFeedback;
    private Feedback dutyFeedback;
    /**
     * Starts null, unlike the list fields, and stays null until setCheckList is called.
     */
    private Map<String,Boolean> checkList;
    private Constants.PartnerUsers userWhoAdded;
    private Constants.PaymentType paymentType;
    private Constants.SendTo sendTo;
    /**
     * Primitive flag, defaulting to false.
     */
    private boolean docsUploaded;
    private String bookingPackage;
    /**
     * Public like estimatedRate, with no accessors. It is separate from the bookingPackage field
     * above.
     */
    public String bookingType;

    public String getBookedBy() {
        return bookedBy;
    }

    public ApiCompatibleAddress getBookingOfficeAddress() {
        return bookingOfficeAddress;
    }

    public String getBookingPackage() {
        return bookingPackage;
    }

    public String getBusinessPartnerId() {
        return businessPartnerId;
    }

    public String getBusinessPartnerName() {
        return businessPartnerName;
    }

    public String getCancellationReasonByDriver() {
        return cancellationReasonByDriver;
    }

    public String getCancellationReasonByGuest() {
        return cancellationReasonByGuest;
    }

    public String getCarCategory() {
        return carCategory;
    }

    public Map<String, Boolean> getCheckList() {
        // Returns the stored map itself, or null when no checklist was set. Changes to the
        // returned map change the booking.
        return checkList;
    }

    public String getClosingType() {
        return closingType;
    }

    public String getCode() {
        return code;
    }

    public String getCreatedById() {
        return createdById;
    }

    public List<ApiCompatibleAddress> getDestinationsAddress() {
        // Returns the live list, empty on a new booking. It is null only if
        // setDestinationsAddress(null) was called.
        return destinationsAddress;
    }

    public Double getDriverAllowance() {
        return driverAllowance;
    }

    public String getDriverName() {
        return driverName;
    }

    public ApiCompatibleAddress getDropAddress() {
        // Non-null on a new booking because the field is created eagerly. It is null only after
        // setDropAddress(null).
        return dropAddress;
    }

    public Double getDutyAmount() {
        return dutyAmount;
    }

    public Feedback getDutyFeedback() {
        return dutyFeedback;
    }

    public String getDutyReceiptEmail() {
        return dutyReceiptEmail;
    }

    public String getDutySlipImage() {
        return dutySlipImage;
    }

    public String getDutySlipNumber() {
        return dutySlipNumber;
    }

    public String getDutySource() {
        return dutySource;
    }

    public String getDutyStatus() {
        return dutyStatus;
    }

    public String getDutyUpdatesSMSNumber() {
        return dutyUpdatesSMSNumber;
    }

    public String getEnteredBy() {
        return enteredBy;
    }

    public List<String> getFacilitiesRequired() {
        return facilitiesRequired;
    }

    public FareBreakup getFareBreakup() {
        return fareBreakup;
    }

    public Guest getGuest() {
        return guest;
    }

    public Feedback getGuestFeedback() {
        return guestFeedback;
    }

    public Double getIcCut() {
        return icCut;
    }

    public String getId() {
        return id;
    }

    public List<ApiCompatibleAddress> getIntermediateDestinations() {
        // May be null on a new booking, unlike getDestinationsAddress().
        return intermediateDestinations;
    }

    public Mileage getKmDetails() {
        // Returns the eagerly created Mileage object unless a setter has replaced it. Changes made
        // through the returned object show up on this booking.
        return kmDetails;
    }

    public String getLocation() {
        return location;
    }

    public String getLocationId() {
        return locationId;
    }

    public Double getOtherAmount() {
        return otherAmount;
    }

    public Double getParking() {
        return parking;
    }

    public List<BillModel> getParkingDetails() {
        return parkingDetails;
    }

    public String getParkingSlipImage() {
        return parkingSlipImage;
    }

    public Boolean getPartnerCanAccept() {
        // Returns Boolean.FALSE on a new booking. It returns null only if null was passed to
        // setPartnerCanAccept, so unboxing the result with a plain if can throw.
        return partnerCanAccept;
    }

    public String getPartnerEmployeeId() {
        return partnerEmployeeId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPartnerName() {
        return partnerName;
    }

    public Constants.PaymentType getPaymentType() {
        return paymentType;
    }

    public Map<String, Object> getPermissions() {
        // Returns the stored map or null. Each value must be cast by the caller.
        return permissions;
    }

    public Boolean getPersonalUse() {
        // Returns null until setPersonalUse is called, so compare it with Boolean.TRUE rather than
        // unboxing it.
        return personalUse;
    }

    public ApiCompatibleAddress getPickupAddress() {
        return pickupAddress;
    }

    public String getRateId() {
        return rateId;
    }

    public String getRemarks() {
        return remarks;
    }

    public ApiCompatibleAddress getReturnDropAddress() {
        // May be null, because the field has no initial value.
        return returnDropAddress;
    }

    public ApiCompatibleAddress getReturnPickupAddress() {
        return returnPickupAddress;
    }

    public Rate getSelectedPackage() {
        return selectedPackage;
    }

    public Constants.SendTo getSendTo() {
        return sendTo;
    }

    public Double getServiceTax() {
        return serviceTax;
    }

    public String getStatus() {
        return status;
    }

    public String getSupplyPartnerId() {
        return supplyPartnerId;
    }

    public String getSupplyPartnerName() {
        return supplyPartnerName;
    }

    public BookingTimes getTimeDetails() {
        return timeDetails;
    }

    public Double getToll() {
        return toll;
    }

    public List<BillModel> getTollDetails() {
        // Returns the same list the booking holds. It starts empty, so iteration works without a
        // null check.
        return tollDetails;
    }

    public String getTollSlipImage() {
        return tollSlipImage;
    }

    public Double getTotalAmount() {
        // Null until setTotalAmount is called. Assigning the result to a primitive double while
        // null throws NullPointerException.
        return totalAmount;
    }

    public Double getTotalExpectedAmount() {
        return totalExpectedAmount;
    }

    public String getType() {
        return type;
    }

    public Constants.UserType getUserType() {
        return userType;
    }

    public Constants.PartnerUsers getUserWhoAdded() {
        return userWhoAdded;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public String getVehicleSuperCategory() {
        // Returns an empty string on a new booking, not null.
        return vehicleSuperCategory;
    }

    public String getVehicleType() {
        return vehicleType;
    }

    public String getVendorDutyNumber() {
        return vendorDutyNumber;
    }

    /**
     * Builds a new three-element array on every call, in the fixed order toll, parking, duty.
     * Writing into the array does not change the fields. Entries are not filtered, so unset images
     * stay as nulls. For example, with only dutySlipImage set to "d" the result is {null, null,
     * "d"}, and its length is always three.
     */
    public String[] images() {
        return new String[]{tollSlipImage, parkingSlipImage, dutySlipImage};
    }

    public boolean isCorporateBooking() {
        // Returns false unless setCorporateBooking(true) was called.
        return isCorporateBooking;
    }

    public boolean isDocsUploaded() {
        // Returns false on a new booking, because the field is primitive.
        return docsUploaded;
    }

    public void setBookedBy(String bookedBy) {
        this.bookedBy = bookedBy;
    }

    public void setBookingOfficeAddress(ApiCompatibleAddress bookingOfficeAddress) {
        this.bookingOfficeAddress = bookingOfficeAddress;
    }

    public void setBookingPackage(String bookingPackage) {
        this.bookingPackage = bookingPackage;
    }

    public void setBusinessPartnerId(String businessPartnerId) {
        this.businessPartnerId = businessPartnerId;
    }

    public void setBusinessPartnerName(String businessPartnerName) {
        this.businessPartnerName = businessPartnerName;
    }

    public void setCancellationReasonByDriver(String cancellationReasonByDriver) {
        this.cancellationReasonByDriver = cancellationReasonByDriver;
    }

    public void setCancellationReasonByGuest(String cancellationReasonByGuest) {
        this.cancellationReasonByGuest = cancellationReasonByGuest;
    }

    public void setCarCategory(String carCategory) {
        this.carCategory = carCategory;
    }

    public void setCheckList(Map<String, Boolean> checkList) {
        // Stores the caller's map without copying, so later changes the caller makes to that map
        // show up in getCheckList().
        this.checkList = checkList;
    }

    public void setClosingType(String closingType) {
        this.closingType = closingType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCorporateBooking(boolean corporateBooking) {
        // Writes the isCorporateBooking field. The parameter name drops the "is" prefix.
        isCorporateBooking = corporateBooking;
    }

    public void setCreatedById(String createdById) {
        this.createdById = createdById;
    }

    public void setDestinationsAddress(List<ApiCompatibleAddress> destinationsAddress) {
        // Keeps the given reference. Passing null replaces the default empty list, so
        // getDestinationsAddress() then returns null.
        this.destinationsAddress = destinationsAddress;
    }

    public void setDocsUploaded(boolean docsUploaded) {
        this.docsUploaded = docsUploaded;
    }

    public void setDriverAllowance(Double driverAllowance) {
        this.driverAllowance = driverAllowance;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDropAddress(ApiCompatibleAddress dropAddress) {
        this.dropAddress = dropAddress;
    }

    public void setDutyAmount(Double dutyAmount) {
        this.dutyAmount = dutyAmount;
    }

    public void setDutyFeedback(Feedback dutyFeedback) {
        this.dutyFeedback = dutyFeedback;
    }

    public void setDutyReceiptEmail(String dutyReceiptEmail) {
        this.dutyReceiptEmail = dutyReceiptEmail;
    }

    public void setDutySlipImage(String dutySlipImage) {
        this.dutySlipImage = dutySlipImage;
    }

    public void setDutySlipNumber(String dutySlipNumber) {
        this.dutySlipNumber = dutySlipNumber;
    }

    public void setDutySource(String dutySource) {
        this.dutySource = dutySource;
    }

    public void setDutyStatus(String dutyStatus) {
        this.dutyStatus = dutyStatus;
    }

    public void setDutyUpdatesSMSNumber(String dutyUpdatesSMSNumber) {
        this.dutyUpdatesSMSNumber = dutyUpdatesSMSNumber;
    }

    public void setEnteredBy(String enteredBy) {
        this.enteredBy = enteredBy;
    }

    public void setFacilitiesRequired(List<String> facilitiesRequired) {
        // Stores the given list itself. Passing null replaces the default empty list with null.
        this.facilitiesRequired = facilitiesRequired;
    }

    public void setFareBreakup(FareBreakup fareBreakup) {
        this.fareBreakup = fareBreakup;
    }

    public void setGuest(Guest guest) {
        // Replaces the eagerly created Guest. Passing null makes getGuest() return null
        // afterwards.
        this.guest = guest;
    }

    public void setGuestFeedback(Feedback guestFeedback) {
        this.guestFeedback = guestFeedback;
    }

    public void setIcCut(Double icCut) {
        this.icCut = icCut;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIntermediateDestinations(List<ApiCompatibleAddress> intermediateDestinations) {
        this.intermediateDestinations = intermediateDestinations;
    }

    public void setKmDetails(Mileage kmDetails) {
        // Replaces the Mileage created at construction. Any reference callers held to the old
        // object no longer affects this booking.
        this.kmDetails = kmDetails;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setOtherAmount(Double otherAmount) {
        this.otherAmount = otherAmount;
    }

    public void setParking(Double parking) {
        this.parking = parking;
    }

    public void setParkingDetails(List<BillModel> parkingDetails) {
        this.parkingDetails = parkingDetails;
    }

    public void setParkingSlipImage(String parkingSlipImage) {
        this.parkingSlipImage = parkingSlipImage;
    }

    public void setPartnerCanAccept(Boolean partnerCanAccept) {
        // Accepts null, which overrides the false default and makes getPartnerCanAccept() return
        // null.
        this.partnerCanAccept = partnerCanAccept;
    }

    public void setPartnerEmployeeId(String partnerEmployeeId) {
        this.partnerEmployeeId = partnerEmployeeId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }

    public void setPaymentType(Constants.PaymentType paymentType) {
        this.paymentType = paymentType;
    }

    public void setPermissions(Map<String, Object> permissions) {
        this.permissions = permissions;
    }

    public void setPersonalUse(Boolean personalUse) {
        // Accepts null to mark the flag as unset.
        this.personalUse = personalUse;
    }

    public void setPickupAddress(ApiCompatibleAddress pickupAddress) {
        // Replaces the default empty address. Passing null leaves getPickupAddress() returning
        // null.
        this.pickupAddress = pickupAddress;
    }

    public void setRateId(String rateId) {
        this.rateId = rateId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setReturnDropAddress(ApiCompatibleAddress returnDropAddress) {
        this.returnDropAddress = returnDropAddress;
    }

    public void setReturnPickupAddress(ApiCompatibleAddress returnPickupAddress) {
        this.returnPickupAddress = returnPickupAddress;
    }

    public void setSelectedPackage(Rate selectedPackage) {
        this.selectedPackage = selectedPackage;
    }

    public void setSendTo(Constants.SendTo sendTo) {
        this.sendTo = sendTo;
    }

    public void setServiceTax(Double serviceTax) {
        this.serviceTax = serviceTax;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSupplyPartnerId(String supplyPartnerId) {
        this.supplyPartnerId = supplyPartnerId;
    }

    public void setSupplyPartnerName(String supplyPartnerName) {
        this.supplyPartnerName = supplyPartnerName;
    }

    public void setTimeDetails(BookingTimes timeDetails) {
        // Replaces the BookingTimes created at construction. The old instance is no longer
        // reachable from this booking.
        this.timeDetails = timeDetails;
    }

    public void setToll(Double toll) {
        this.toll = toll;
    }

    public void setTollDetails(List<BillModel> tollDetails) {
        // Stores the given list directly. Passing null removes the empty-list default that callers
        // may iterate over.
        this.tollDetails = tollDetails;
    }

    public void setTollSlipImage(String tollSlipImage) {
        this.tollSlipImage = tollSlipImage;
    }

    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalExpectedAmount(Double totalExpectedAmount) {
        // The expected amount is stored apart from setTotalAmount. Nothing here keeps the two
        // values in step.
        this.totalExpectedAmount = totalExpectedAmount;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserType(Constants.UserType userType) {
        this.userType = userType;
    }

    public void setUserWhoAdded(Constants.PartnerUsers userWhoAdded) {
        this.userWhoAdded = userWhoAdded;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setVehicleSuperCategory(String vehicleSuperCategory) {
        // Passing null overrides the empty-string default, so callers that called methods on
        // getVehicleSuperCategory() without a null check will then throw.
        this.vehicleSuperCategory = vehicleSuperCategory;
    }

    public void setVehicleType(String vehicleType) {
        this.vehicleType = vehicleType;
    }

    public void setVendorDutyNumber(String vendorDutyNumber) {
        this.vendorDutyNumber = vendorDutyNumber;
    }

}
