/*
 * Holds one driver record that Gson fills from JSON, binding each field to the key named in its
 * annotation. The getters and setters only read and write those fields, with no checks or
 * conversions. Nested objects (address, checklist, facilities) become their own model types. Keys
 * declared as Object keep whatever generic shape Gson gives them. Because the class implements
 * Serializable, Java serialization of a Driver also serializes every non-null nested value, so
 * those nested types must be serializable too or a NotSerializableException is thrown.
 */
package com.pelmerex.consumer.mybooking.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelmerex.consumer.data.ApiCompatibleAddress;

import java.io.Serializable;

public class Driver implements Serializable {
    /**
     * The Boolean wrapper fields (active, assignedToNetworkCar, partner, valid) stay null when the
     * key is missing or JSON null. Unboxing them directly, as in if (getActive()), then throws
     * NullPointerException, so callers need a null check or Boolean.TRUE.equals.
     */
    @SerializedName("active")
    @Expose
    private Boolean active;
    @SerializedName("address")
    @Expose
    private ApiCompatibleAddress address;
    @SerializedName("assignedToNetworkCar")
    @Expose
    private Boolean assignedToNetworkCar;
    @SerializedName("checkList")
    @Expose
    private CheckList checkList;
    /**
     * Gson's Object adapter turns a JSON string into a String, a number into a Double, an object
     * into a LinkedTreeMap and an array into an ArrayList. Callers must therefore check the
     * runtime type before casting; this holds for every Object-typed field in this class.
     */
    @SerializedName("comments")
    @Expose
    private Object comments;
    /**
     * Unlike joinDate and lastModifiedDate, createDate is Object, so a numeric value arrives as a
     * Double. Turning it into a long means calling doubleValue() and casting, not casting the
     * Object to Long.
     */
    @SerializedName("createDate")
    @Expose
    private Object createDate;
    @SerializedName("createdBy")
    @Expose
    private Object createdBy;
    @SerializedName("dateOfBirth")
    @Expose
    private Object dateOfBirth;
    @SerializedName("disabled")
    @Expose
    private Object disabled;
    @SerializedName("driverCode")
    @Expose
    private String driverCode;
    @SerializedName("emailAddress")
    @Expose
    private Object emailAddress;
    @SerializedName("enteredBy")
    @Expose
    private Object enteredBy;
    /**
     * A missing or null key leaves this primitive at 0, so 0 cannot be told apart from absence. A
     * fractional JSON number such as 2.5 makes Gson's long parsing fail with a
     * JsonSyntaxException, which aborts the whole Driver.
     */
    @SerializedName("experience")
    @Expose
    private long experience;
    @SerializedName("facilities")
    @Expose
    private Facilities facilities;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * The value is kept as the raw JSON number with no date conversion; an absent key yields 0.
     */
    @SerializedName("joinDate")
    @Expose
    private long joinDate;
    @SerializedName("languagesKnown")
    @Expose
    private Object languagesKnown;
    @SerializedName("lastModifiedBy")
    @Expose
    private String lastModifiedBy;
    @SerializedName("lastModifiedDate")
    @Expose
    private long lastModifiedDate;
    @SerializedName("locationId")
    @Expose
    private String locationId;
    @SerializedName("maritalStatus")
    @Expose
    private Object maritalStatus;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("numberOfRatings")
    @Expose
    private long numberOfRatings;
    /**
     * The key string must match the JSON exactly as spelled here. Changing the annotation value
     * silently leaves the field null instead of raising an error.
     */
    @SerializedName("ownerPhonerNumber")
    @Expose
    private Object ownerPhonerNumber;
    @SerializedName("partner")
    @Expose
    private Boolean partner;
    @SerializedName("partnerId")
    @Expose
    private String partnerId;
    @SerializedName("password")
    @Expose
    private Object password;
    @SerializedName("phoneNumber")
    @Expose
    private String phoneNumber;
    @SerializedName("photoFilePath")
    @Expose
    private String photoFilePath;
    @SerializedName("preferredLanguage")
    @Expose
    private Object preferredLanguage;
    /**
     * rank, numberOfRatings and totalRating are primitives and default to 0. rating is a Double
     * wrapper and stays null when absent, so it needs a null check before arithmetic.
     */
    @SerializedName("rank")
    @Expose
    private long rank;
    @SerializedName("rating")
    @Expose
    private Double rating;
    @SerializedName("referencedBy")
    @Expose
    private String referencedBy;
    @SerializedName("referencedBySuperPartner")
    @Expose
    private Object referencedBySuperPartner;
    @SerializedName("referredByName")
    @Expose
    private String referredByName;
    @SerializedName("secondaryPhoneNumber")
    @Expose
    private String secondaryPhoneNumber;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("totalRating")
    @Expose
    private long totalRating;
    @SerializedName("type")
    @Expose
    private Object type;
    @SerializedName("userType")
    @Expose
    private String userType;
    @SerializedName("username")
    @Expose
    private Object username;
    @SerializedName("valid")
    @Expose
    private Boolean valid;
    @SerializedName("vehicleNumber")
    @Expose
    private String vehicleNumber;
    @SerializedName("vehicleType")
    @Expose
    private Object vehicleType;

    /**
     * Each getter returns the stored reference itself. Mutating a returned CheckList, address or
     * facilities object therefore changes this Driver as well.
     */
    public Boolean getActive() {
        return active;
    }

    public ApiCompatibleAddress getAddress() {
        return address;
    }

    public Boolean getAssignedToNetworkCar() {
        return assignedToNetworkCar;
    }

    public CheckList getCheckList() {
        return checkList;
    }

    public Object getComments() {
        return comments;
    }

    public Object getCreateDate() {
        return createDate;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public Object getDateOfBirth() {
        return dateOfBirth;
    }

    public Object getDisabled() {
        return disabled;
    }

    public String getDriverCode() {
        return driverCode;
    }

    public Object getEmailAddress() {
        return emailAddress;
    }

    public Object getEnteredBy() {
        return enteredBy;
    }

    /**
     * Primitive getters like this one can never return null; an unset value reads as 0.
     */
    public long getExperience() {
        return experience;
    }

    public Facilities getFacilities() {
        return facilities;
    }

    public String getGender() {
        return gender;
    }

    public String getId() {
        return id;
    }

    public long getJoinDate() {
        return joinDate;
    }

    public Object getLanguagesKnown() {
        return languagesKnown;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public String getLocationId() {
        return locationId;
    }

    public Object getMaritalStatus() {
        return maritalStatus;
    }

    public String getName() {
        return name;
    }

    public long getNumberOfRatings() {
        return numberOfRatings;
    }

    public Object getOwnerPhonerNumber() {
        return ownerPhonerNumber;
    }

    public Boolean getPartner() {
        return partner;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public Object getPassword() {
        return password;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhotoFilePath() {
        return photoFilePath;
    }

    public Object getPreferredLanguage() {
        return preferredLanguage;
    }

    public long getRank() {
        return rank;
    }

    public Double getRating() {
        return rating;
    }

    public String getReferencedBy() {
        return referencedBy;
    }

    public Object getReferencedBySuperPartner() {
        return referencedBySuperPartner;
    }

    public String getReferredByName() {
        return referredByName;
    }

    public String getSecondaryPhoneNumber() {
        return secondaryPhoneNumber;
    }

    public String getStatus() {
        return status;
    }

    public long getTotalRating() {
        return totalRating;
    }

    public Object getType() {
        return type;
    }

    public String getUserType() {
        return userType;
    }

    public Object getUsername() {
        return username;
    }

    public Boolean getValid() {
        return valid;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public Object getVehicleType() {
        return vehicleType;
    }

    /**
     * Setters accept null for every reference-typed field and validate nothing. The primitive
     * setters (experience, joinDate, lastModifiedDate, numberOfRatings, rank, totalRating) cannot
     * express absence.
     */
    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setAddress(ApiCompatibleAddress address) {
        this.address = address;
    }

    public void setAssignedToNetworkCar(Boolean assignedToNetworkCar) {
        this.assignedToNetworkCar = assignedToNetworkCar;
    }

    /**
     * The passed CheckList is stored by reference, not copied.
     */
    public void setCheckList(CheckList checkList) {
        this.checkList = checkList;
    }

    public void setComments(Object comments) {
        this.comments = comments;
    }

    public void setCreateDate(Object createDate) {
        this.createDate = createDate;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public void setDateOfBirth(Object dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setDisabled(Object disabled) {
        this.disabled = disabled;
    }

    public void setDriverCode(String driverCode) {
        this.driverCode = driverCode;
    }

    public void setEmailAddress(Object emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setEnteredBy(Object enteredBy) {
        this.enteredBy = enteredBy;
    }

    public void setExperience(long experience) {
        this.experience = experience;
    }

    public void setFacilities(Facilities facilities) {
        this.facilities = facilities;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJoinDate(long joinDate) {
        this.joinDate = joinDate;
    }

    public void setLanguagesKnown(Object languagesKnown) {
        this.languagesKnown = languagesKnown;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public void setLastModifiedDate(long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setMaritalStatus(Object maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumberOfRatings(long numberOfRatings) {
        this.numberOfRatings = numberOfRatings;
    }

    public void setOwnerPhonerNumber(Object ownerPhonerNumber) {
        this.ownerPhonerNumber = ownerPhonerNumber;
    }

    public void setPartner(Boolean partner) {
        this.partner = partner;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setPassword(Object password) {
        this.password = password;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setPhotoFilePath(String photoFilePath) {
        this.photoFilePath = photoFilePath;
    }

    public void setPreferredLanguage(Object preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    public void setRank(long rank) {
        this.rank = rank;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public void setReferencedBy(String referencedBy) {
        this.referencedBy = referencedBy;
    }

    public void setReferencedBySuperPartner(Object referencedBySuperPartner) {
        this.referencedBySuperPartner = referencedBySuperPartner;
    }

    public void setReferredByName(String referredByName) {
        this.referredByName = referredByName;
    }

    public void setSecondaryPhoneNumber(String secondaryPhoneNumber) {
        this.secondaryPhoneNumber = secondaryPhoneNumber;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotalRating(long totalRating) {
        this.totalRating = totalRating;
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public void setUsername(Object username) {
        this.username = username;
    }

    public void setValid(Boolean valid) {
        this.valid = valid;
    }

    public void setVehicleNumber(String vehicleNumber) {
        this.vehicleNumber = vehicleNumber;
    }

    public void setVehicleType(Object vehicleType) {
        this.vehicleType = vehicleType;
    }
}
