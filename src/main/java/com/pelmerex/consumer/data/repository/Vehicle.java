/*
 * Holds one vehicle record that Gson fills from JSON and that can also be passed through Java
 * serialization. Each annotated field is paired with the JSON key named in its @SerializedName.
 * Most accessors return their field unchanged, but a few derive values. The status checks compare
 * status or type against fixed strings, getDriverStatus hides the driver status when no driver id
 * is set, and several getters substitute defaults for null or empty data so callers need no null
 * checks. Fields without annotations hold values such as selection, availability and shift times
 * that have no explicit JSON key, and every setter simply replaces its field.
 */
package com.pelmerex.consumer.data.repository;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import util.DateFormatter;

public class Vehicle implements Serializable {
    /**
     * isAdhoc compares type against this value; the match is exact and case-sensitive, so "adhoc"
     * or "Adhoc" does not count.
     */
    public static final String TYPE_ADHOC = "ADHOC";

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("registrationNumber")
    @Expose
    private String registrationNumber;
    @SerializedName("registrationDate")
    @Expose
    private String registrationDate;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("make")
    @Expose
    private String make;
    @SerializedName("model")
    @Expose
    private String model;
    @SerializedName("displayStatus")
    @Expose
    private String displayStatus;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("onDuty")
    @Expose
    private String onDuty;
    @SerializedName("statusColorCode")
    @Expose
    private String statusColorCode;
    @SerializedName("category")
    @Expose
    private String category;
    /**
     * Stays null when the JSON omits the key or the setter is given null; getSubCategory shields
     * readers from that by handing out an empty set.
     */
    @SerializedName("subCategory")
    @Expose
    private Set<String> subCategory;
    @SerializedName("vehicleLocationLat")
    @Expose
    private String vehicleLocationLat;
    @SerializedName("vehicleLocationLng")
    @Expose
    private String vehicleLocationLng;
    @SerializedName("emailAddress")
    @Expose
    private String emailAddress;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("plateColor")
    @Expose
    private String plateColor;
    /**
     * Primitive flags such as this one read false when their JSON key is missing, because the
     * field keeps its Java default of false.
     */
    @SerializedName("toggleCreditBooking")
    @Expose
    private boolean toggleCreditBooking;
    @SerializedName("hide_activity")
    @Expose
    private boolean hideActivity;
    @SerializedName("hide_partner")
    @Expose
    private boolean hidePartner;
    /**
     * Java serialization of a Vehicle succeeds only if the AddressLocal and Photos objects it
     * holds are serializable too; if either is non-null and not serializable, writing the object
     * throws NotSerializableException.
     */
    @SerializedName("address")
    @Expose
    private AddressLocal address;
    @SerializedName("carModel")
    @Expose
    private String carModel;
    @SerializedName("color")
    @Expose
    private String color;
    /**
     * Boxed Long, so null means the value was not supplied, which differs from a capacity of zero;
     * unboxing it without a null check throws NullPointerException.
     */
    @SerializedName("seatingCapacity")
    @Expose
    private Long seatingCapacity;
    @SerializedName("reservedFor")
    @Expose
    private String reservedFor;
    @SerializedName("cutRate")
    @Expose
    private String cutRate;
    @SerializedName("creditDuty")
    @Expose
    private boolean creditDuty;
    @SerializedName("locationLastUpdatedOn")
    @Expose
    private Long locationLastUpdatedOn;
    @SerializedName("cashDuty")
    @Expose
    private boolean cashDuty;
    @SerializedName("dutyProviders")
    @Expose
    private String dutyProviders;
    @SerializedName("fuelType")
    @Expose
    private String fuelType;
    @SerializedName("lastModifiedDate")
    @Expose
    private Long lastModifiedDate;
    @SerializedName("partnerId")
    @Expose
    private String partnerId;
    @SerializedName("driverName")
    @Expose
    private String driverName;
    @SerializedName("driverPhone")
    @Expose
    private String driverPhone;
    /**
     * Read from the plural JSON key bookingTypes, even though the field and its accessors use the
     * singular name; renaming the key breaks parsing.
     */
    @SerializedName("bookingTypes")
    @Expose
    private String bookingType;
    @SerializedName("engineNumber")
    @Expose
    private String engineNumber;
    @SerializedName("chasisNumber")
    @Expose
    private String chasisNumber;
    @SerializedName("driverId")
    @Expose
    private String driverId;
    @SerializedName("ownership")
    @Expose
    private String ownership;
    @SerializedName("permit_auth")
    @Expose
    private String permitAuth;
    @SerializedName("category_value")
    @Expose
    private String categoryValue;
    @SerializedName("driverStatus")
    @Expose
    private String driverStatus;
    @SerializedName("driverStatusColorCode")
    @Expose
    private String driverStatusColorCode;
    @SerializedName("photos")
    @Expose
    private Photos photos;
    @SerializedName("overnightAvailable")
    @Expose
    private boolean overnightAvailable;
    @SerializedName("fromTime")
    @Expose
    private String fromTime;
    @SerializedName("toTime")
    @Expose
    private String toTime;
    /**
     * Boxed Boolean with three states: true, false and null when absent. Code that unboxes
     * getOnRoad into a primitive boolean throws NullPointerException on the null case.
     */
    @SerializedName("onRoad")
    @Expose
    private Boolean onRoad;
    /**
     * Kept exactly as parsed; getCheckList returns this same map, not a copy, and may return null.
     */
    @SerializedName("checkList")
    @Expose
    private Map<String, String> checkList;

    @SerializedName("driverNotAvailableReason")
    @Expose
    private String driverNotAvailableReason;

    @SerializedName("driverNotAvailableTomorrowReason")
    @Expose
    private String driverNotAvailableTomorrowReason;

    private boolean availableTomorrow;

    private boolean isSelected;

    public List<String> offRoadReason;

    public String kilometerRun;

    @SerializedName("canChangePref")
    public boolean canChangePref = false;


    private String locationId;

    private String referencedBy;

    private String fitness;

    private String permit;

    private String registration;

    private String garageLocationId;

    private boolean driverWasEverAssigned;

    private boolean available;

    private boolean checked;

    /**
     * The shift bounds are primitives, so they start at zero and change only through their setters
     * in this class.
     */
    private long firstShiftStartTime, firstShiftEndTime;

    private long secondShiftStartTime, secondShiftEndTime;

    public AddressLocal getAddress() {
        return address;
    }

    public boolean getAvailableTomorrow() {
        return availableTomorrow;
    }

    /**
     * Returns an empty string instead of null, so callers can compare or split the value without a
     * null check. A missing bookingTypes key yields "".
     */
    public String getBookingType() {
        return bookingType == null ? "" : bookingType;
    }

    public String getCarModel() {
        return carModel;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryValue() {
        return categoryValue;
    }

    public String getChasisNumber() {
        return chasisNumber;
    }

    public Map<String, String> getCheckList() {
        return checkList;
    }

    public String getColor() {
        return color;
    }

    public String getCutRate() {
        return cutRate;
    }

    public String getDisplayStatus() {
        return displayStatus;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getDriverNotAvailableReason() {
        return driverNotAvailableReason;
    }

    public String getDriverNotAvailableTomorrowReason() {
        return driverNotAvailableTomorrowReason;
    }

    public String getDriverPhone() {
        return driverPhone;
    }

    /**
     * Ties the driver status to the presence of a driver id. TextUtils.isEmpty is true for both
     * null and "", so with driverId "" and driverStatus "ACTIVE" this returns null. Only when
     * driverId is non-empty is the stored status passed through. The stored field itself is never
     * cleared.
     */
    public String getDriverStatus() {
        if(TextUtils.isEmpty(this.driverId)){
            return null;
        }else{
            return driverStatus;
        }

    }


    public String getDriverStatusColorCode() {
        return driverStatusColorCode;
    }

    public boolean getDriverWasEverAssigned() {
        return driverWasEverAssigned;
    }

    public String getDutyProviders() {
        return dutyProviders;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getEngineNumber() {
        return engineNumber;
    }

    public long getFirstShiftEndTime() {
        return firstShiftEndTime;
    }

    public long getFirstShiftStartTime() {
        return firstShiftStartTime;
    }

    public String getFitness() {
        return fitness;
    }

    /**
     * Treats both null and "" as "0", so callers always get a string, never null. For example, an
     * absent fromTime reads as "0", while "09:30" is returned as is.
     */
    public String getFromTime() {
        return TextUtils.isEmpty(fromTime)?"0":fromTime;
    }

    public String getFuelType() {
        return fuelType;
    }

    public String getGarageLocationId() {
        return garageLocationId;
    }

    public boolean getHideActivity() {
        return hideActivity;
    }

    public boolean getHidePartner() {
        return hidePartner;
    }

    public String getId() {
        return id;
    }

    public String getKilometerRun() {
        return kilometerRun;
    }

    public Long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getLocationId() {
        return locationId;
    }

    public Long getLocationLastUpdatedOn() {
        return locationLastUpdatedOn;
    }

    public String getMake() {
        return make;
    }

    public String getModel() {
        return model;
    }

    public String getOnDuty() {
        return onDuty;
    }

    public Boolean getOnRoad() {
        return onRoad;
    }

    public String getOwnership() {
        return ownership;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPermit() {
        return permit;
    }

    public String getPermitAuth() {
        return permitAuth;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Photos getPhotos() {
        return photos;
    }

    public String getPlateColor() {
        return plateColor;
    }

    public String getReferencedBy() {
        return referencedBy;
    }

    public String getRegistration() {
        return registration;
    }

    public String getRegistrationDate() {
        return registrationDate;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }

    /**
     * Builds a label from the registration number and, when known, the city of the attached
     * address. With registration "AB12" and city "Pune", it returns "AB12 (Pune)". With no address
     * or a null city, it returns just "AB12". An empty city still adds brackets, giving "AB12 ()".
     * A null registration number with a city gives "null (Pune)", because string concatenation
     * turns null into "null".
     */
    public String getRegistrationNumberAndCity() {
        String city = getAddress() == null ? null : getAddress().getCity();
        if (city == null) city = this.registrationNumber;
        else city = this.registrationNumber + " (" + city + ")";

        return city;
    }

    public String getReservedFor() {
        return reservedFor;
    }

    public Long getSeatingCapacity() {
        return seatingCapacity;
    }

    public long getSecondShiftEndTime() {
        return secondShiftEndTime;
    }

    public long getSecondShiftStartTime() {
        return secondShiftStartTime;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusColorCode() {
        return statusColorCode;
    }

    /**
     * When the field is null, returns a new empty LinkedHashSet on each call. That set is not
     * stored, so adding to it leaves subCategory null; use setSubCategory to keep a set. When the
     * field is set, the stored set itself is returned and changes to it are visible here.
     */
    public Set<String> getSubCategory() {
        return subCategory == null ? new LinkedHashSet<>() : subCategory;
    }

    /**
     * Follows the same rule as getFromTime: null or "" reads as the string "0".
     */
    public String getToTime() {
        return TextUtils.isEmpty(toTime)?"0":toTime;
    }


    public boolean getToggleCreditBooking() {
        return toggleCreditBooking;
    }

    public String getType() {
        return type;
    }

    public String getVehicleLocationLat() {
        return vehicleLocationLat;
    }

    public String getVehicleLocationLng() {
        return vehicleLocationLng;
    }

    /**
     * Calling equals on the constant keeps this null-safe: a null type gives false instead of
     * throwing.
     */
    public boolean isAdhoc() {
        return TYPE_ADHOC.equals(type);
    }

    public boolean isAvailable() {
        return available;
    }

    /**
     * Requires an exact, case-sensitive match on status, and a null status gives false. isOffRoad
     * follows the same rule with OFF_ROAD. A vehicle cannot be both at once, since status holds a
     * single value.
     */
    public boolean isBlocked() {
        return "BLOCKED".equals(status);
    }

    public boolean isCashDuty() {
        return cashDuty;
    }

    public boolean isChecked() {
        return checked;
    }

    public boolean isCreditDuty() {
        return creditDuty;
    }

    /**
     * Decides through DateFormatter.isNotEmpty, while getDriverStatus tests the same driverId with
     * TextUtils.isEmpty. Changing how one helper treats blank ids does not change the other.
     */
    public boolean isDriverAssigned() {
        return DateFormatter.isNotEmpty(driverId);
    }

    public boolean isOffRoad() {
        return "OFF_ROAD".equals(status);
    }

    public boolean isOvernightAvailable() {
        return overnightAvailable;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAddress(AddressLocal address) {
        this.address = address;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setAvailableTomorrow(boolean availableTomorrow) {
        this.availableTomorrow = availableTomorrow;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public void setCashDuty(boolean cashDuty) {
        this.cashDuty = cashDuty;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCategoryValue(String categoryValue) {
        this.categoryValue = categoryValue;
    }

    public void setChasisNumber(String chasisNumber) {
        this.chasisNumber = chasisNumber;
    }

    public void setCheckList(Map<String, String> checkList) {
        this.checkList = checkList;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCreditDuty(boolean creditDuty) {
        this.creditDuty = creditDuty;
    }

    public void setCutRate(String cutRate) {
        this.cutRate = cutRate;
    }

    public void setDisplayStatus(String displayStatus) {
        this.displayStatus = displayStatus;
    }

    /**
     * Setting the id to null or "" makes getDriverStatus return null, even though driverStatus
     * keeps its stored value.
     */
    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setDriverNotAvailableReason(String driverNotAvailableReason) {
        this.driverNotAvailableReason = driverNotAvailableReason;
    }

    public void setDriverNotAvailableTomorrowReason(String driverNotAvailableTomorrowReason) {
        this.driverNotAvailableTomorrowReason = driverNotAvailableTomorrowReason;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public void setDriverStatus(String driverStatus) {
        this.driverStatus = driverStatus;
    }

    public void setDriverStatusColorCode(String driverStatusColorCode) {
        this.driverStatusColorCode = driverStatusColorCode;
    }

    public void setDriverWasEverAssigned(boolean driverWasEverAssigned) {
        this.driverWasEverAssigned = driverWasEverAssigned;
    }

    public void setDutyProviders(String dutyProviders) {
        this.dutyProviders = dutyProviders;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public void setFirstShiftEndTime(long firstShiftEndTime) {
        this.firstShiftEndTime = firstShiftEndTime;
    }

    public void setFirstShiftStartTime(long firstShiftStartTime) {
        this.firstShiftStartTime = firstShiftStartTime;
    }

    public void setFitness(String fitness) {
        this.fitness = fitness;
    }

    /**
     * Stores the raw value, including null or ""; the "0" default applies only when reading
     * through getFromTime.
     */
    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setFuelType(String fuelType) {
        this.fuelType = fuelType;
    }

    public void setGarageLocationId(String garageLocationId) {
        this.garageLocationId = garageLocationId;
    }

    public void setHideActivity(boolean hideActivity) {
        this.hideActivity = hideActivity;
    }

    public void setHidePartner(boolean hidePartner) {
        this.hidePartner = hidePartner;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKilometerRun(String kilometerRun) {
        this.kilometerRun = kilometerRun;
    }

    public void setLastModifiedDate(Long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setLocationLastUpdatedOn(Long locationLastUpdatedOn) {
        this.locationLastUpdatedOn = locationLastUpdatedOn;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setOnDuty(String onDuty) {
        this.onDuty = onDuty;
    }

    /**
     * Accepts null, which returns the flag to its unknown state.
     */
    public void setOnRoad(Boolean onRoad) {
        this.onRoad = onRoad;
    }

    public void setOvernightAvailable(boolean overnightAvailable) {
        this.overnightAvailable = overnightAvailable;
    }

    public void setOwnership(String ownership) {
        this.ownership = ownership;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPermit(String permit) {
        this.permit = permit;
    }

    public void setPermitAuth(String permitAuth) {
        this.permitAuth = permitAuth;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhotos(Photos photos) {
        this.photos = photos;
    }

    public void setPlateColor(String plateColor) {
        this.plateColor = plateColor;
    }

    public void setReferencedBy(String referencedBy) {
        this.referencedBy = referencedBy;
    }

    public void setRegistration(String registration) {
        this.registration = registration;
    }

    public void setRegistrationDate(String registrationDate) {
        this.registrationDate = registrationDate;
    }

    public void setRegistrationNumber(String registrationNumber) {
        this.registrationNumber = registrationNumber;
    }

    public void setReservedFor(String reservedFor) {
        this.reservedFor = reservedFor;
    }

    public void setSeatingCapacity(Long seatingCapacity) {
        this.seatingCapacity = seatingCapacity;
    }

    public void setSecondShiftEndTime(long secondShiftEndTime) {
        this.secondShiftEndTime = secondShiftEndTime;
    }

    public void setSecondShiftStartTime(long secondShiftStartTime) {
        this.secondShiftStartTime = secondShiftStartTime;
    }

    /**
     * Only updates the local selection flag; no JSON key is declared for it.
     */
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusColorCode(String statusColorCode) {
        this.statusColorCode = statusColorCode;
    }

    /**
     * Storing null is allowed; getSubCategory then returns a fresh empty set on each call.
     */
    public void setSubCategory(Set<String> subCategory) {
        this.subCategory = subCategory;
    }

    /**
     * Stores the raw value; the "0" default is applied only by getToTime.
     */
    public void setToTime(String toTime) {
        this.toTime = toTime;
    }


    public void setToggleCreditBooking(boolean toggleCreditBooking) {
        this.toggleCreditBooking = toggleCreditBooking;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVehicleLocationLat(String vehicleLocationLat) {
        this.vehicleLocationLat = vehicleLocationLat;
    }

    public void setVehicleLocationLng(String vehicleLocationLng) {
        this.vehicleLocationLng = vehicleLocationLng;
    }

    /**
     * Returns only the registration number, which is null when none was set. The city-qualified
     * label comes from getRegistrationNumberAndCity.
     */
    @Override
    public String toString() {
        return registrationNumber;
    }
}
