/*
 * Holds a driver profile exchanged as JSON through Gson, plus local fields that carry no @Expose
 * and are skipped by a Gson instance built to require it: assignedToNetworkCar, groomingList,
 * locationId, partner, profileCompleted, referencedBy, referredByName and referredDate. Uniform
 * sizes are kept in the facilities map under fixed upper-case keys. The belt, shirt, shoe and
 * trouser getters and setters read and write that map rather than the fields of the same names. A
 * few helpers derive values from stored fields: exact string checks on status and type, a label of
 * the name with the city, and a checklist that is never null.
 */
package com.pelmerex.consumer.data.driver;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.pelmerex.consumer.data.repository.AddressLocal;

import java.util.HashMap;
import java.util.Map;

import util.DateFormatter;

public class Driver {
   /**
    * Keys under which the size accessors store values in facilities. Lookup is case-sensitive, so
    * an entry under "belt" in the JSON map would not be found by getBelt.
    */
   private static final String KEY_BELT = "BELT";
   private static final String KEY_SHIRT = "SHIRT";
   private static final String KEY_SHOE = "SHOE";
   private static final String KEY_TROUSER = "TROUSER";
   /**
    * isAdhoc compares type against this value with case-sensitive equality.
    */
   public static final String TYPE_ADHOC = "ADHOC";
   @Expose
   @SerializedName("active")
   private Boolean active;
   @Expose
   @SerializedName("address")
   private AddressLocal address;
   @Expose
   @SerializedName("addressId")
   private String addressId;
   private boolean assignedToNetworkCar;
   /**
    * Filled only from the JSON "belt" value. getBelt and setBelt go through the facilities map
    * instead, so this field and the map entry can differ.
    */
   @Expose
   @SerializedName("belt")
   private String belt;
   @Expose
   @SerializedName("checkList")
   private DriverCheckList checkList;
   @Expose
   @SerializedName("comments")
   private String comments;
   @Expose
   @SerializedName("dateOfBirth")
   private Long dateOfBirth;
   @Expose
   @SerializedName("displayStatus")
   private String displayStatus;
   @Expose
   @SerializedName("emailAddress")
   private String emailAddress;
   @Expose
   @SerializedName("experienceInMonths")
   private Integer experienceInMonths;
   /**
    * Starts as an empty HashMap so the size setters can put into it on a new instance. If
    * setFacilities is given null, every size getter and setter throws NullPointerException.
    */
   @Expose
   @SerializedName("facilities")
   private Map<String, String> facilities = new HashMap<>();
   @Expose
   @SerializedName("fatherFirstName")
   private String fatherFirstName;
   @Expose
   @SerializedName("fatherLastName")
   private String fatherLastName;
   @Expose
   @SerializedName("fatherMiddleName")
   private String fatherMiddleName;
   @Expose
   @SerializedName("firstName")
   private String firstName;
   @Expose
   @SerializedName("gender")
   private String gender;
   private Map<String, String> groomingList;
   @Expose
   @SerializedName("id")
   private String id;
   @Expose
   @SerializedName("languagesKnown")
   private String languagesKnown;
   /**
    * Primitive long, so it reads 0 rather than null when never set.
    */
   @Expose
   @SerializedName("lastModifiedDate")
   private long lastModifiedDate;
   @Expose
   @SerializedName("lastName")
   private String lastName;
   private String locationId;
   @Expose
   @SerializedName("maritalStatus")
   private String maritalStatus;
   @Expose
   @SerializedName("middleName")
   private String middleName;
   @Expose
   @SerializedName("name")
   private String name;
   @Expose
   @SerializedName("onRoad")
   private Boolean onRoad;
   @Expose
   @SerializedName("overnightAvailable")
   private boolean overnightAvailable;
   @Expose
   @SerializedName("ownerPhonerNumber")
   private String ownerPhonerNumber;
   /**
    * Local flag read by isPartner. It is independent of partnerId, so a driver can have a
    * partnerId while this stays false.
    */
   private boolean partner;
   @Expose
   @SerializedName("partnerId")
   private String partnerId;
   @Expose
   @SerializedName("phoneNumber")
   private String phoneNumber;
   @Expose
   @SerializedName("photoFilePath")
   private String photoFilePath;
   @Expose
   @SerializedName("physicalIdentification")
   private String physicalIdentification;
   @Expose
   @SerializedName("preferredLanguage")
   private String preferredLanguage;
   private boolean profileCompleted;
   @Expose
   @SerializedName("qualification")
   private String qualification;
   @Expose
   @SerializedName("rank")
   private Integer rank;
   private String referencedBy;
   private String referredByName;
   private long referredDate;
   @Expose
   @SerializedName("secondaryPhoneNumber")
   private String secondaryPhoneNumber;
   /**
    * Like belt, this and the shoe and trouser fields are filled only from JSON. Their getters and
    * setters use facilities instead.
    */
   @Expose
   @SerializedName("shirt")
   private String shirt;
   @Expose
   @SerializedName("shoe")
   private String shoe;
   @Expose
   @SerializedName("status")
   private String status;
   @Expose
   @SerializedName("statusColorCode")
   private String statusColorCode;
   @Expose
   @SerializedName("trouser")
   private String trouser;
   @Expose
   @SerializedName("type")
   private String type;
   @Expose
   @SerializedName("userType")
   private String userType;
   @Expose
   @SerializedName("vehicleNumber")
   private String vehicleNumber;

   public Driver() {
   }

   public Boolean getActive() {
      return this.active;
   }

   public AddressLocal getAddress() {
      return this.address;
   }

   public String getAddressId() {
      return this.addressId;
   }

   /**
    * Reads the facilities entry under BELT. It returns null when the entry is absent.
    */
   public String getBelt() {
      return this.facilities.get(KEY_BELT);
   }

   /**
    * Returns a new empty DriverCheckList when none is set. The new list is not stored, so changes
    * made to it are lost and each call builds another one.
    */
   public DriverCheckList getCheckList() {
      DriverCheckList list = this.checkList;
      if (list == null) {
         list = new DriverCheckList();
      }

      return list;
   }

   public String getComments() {
      return this.comments;
   }

   public Long getDateOfBirth() {
      return this.dateOfBirth;
   }

   public String getDisplayStatus() {
      return this.displayStatus;
   }

   /**
    * Returns the name alone unless the address exists and its city code is non-empty;
    * TextUtils.isEmpty treats null and "" alike. Otherwise the city code is passed through
    * DateFormatter.format and wrapped in parentheses after the name, so the name "Sam" gives "Sam
    * (" + that result + ")". A null name shows as the text null inside the built label, but is
    * returned as null when used alone.
    */
   public String getDriverNameAndCity() {
      String result = this.name;
      AddressLocal driverAddress = this.address;
      if (driverAddress != null && !TextUtils.isEmpty(driverAddress.getCityCode())) {
         StringBuilder builder = new StringBuilder();
         builder.append(this.name);
         builder.append(" (");
         builder.append(DateFormatter.format(this.address.getCityCode()));
         builder.append(")");
         result = builder.toString();
      }

      return result;
   }

   public String getEmailAddress() {
      return this.emailAddress;
   }

   public Integer getExperienceInMonths() {
      return this.experienceInMonths;
   }

   /**
    * Returns the map reference itself, so changes made through it also change what the size
    * getters return.
    */
   public Map<String, String> getFacilities() {
      return this.facilities;
   }

   public String getFatherFirstName() {
      return this.fatherFirstName;
   }

   public String getFatherLastName() {
      return this.fatherLastName;
   }

   public String getFatherMiddleName() {
      return this.fatherMiddleName;
   }

   public String getFirstName() {
      return this.firstName;
   }

   public String getGender() {
      return this.gender;
   }

   public Map<String, String> getGroomingList() {
      return this.groomingList;
   }

   public String getId() {
      return this.id;
   }

   public String getLanguagesKnown() {
      return this.languagesKnown;
   }

   public long getLastModifiedDate() {
      return this.lastModifiedDate;
   }

   public String getLastName() {
      return this.lastName;
   }

   /**
    * locationId is local only, so this returns null unless setLocationId was called.
    */
   public String getLocationId() {
      return this.locationId;
   }

   public String getMaritalStatus() {
      return this.maritalStatus;
   }

   public String getMiddleName() {
      return this.middleName;
   }

   public String getName() {
      return this.name;
   }

   public Boolean getOnRoad() {
      return this.onRoad;
   }

   public boolean getOvernightAvailable() {
      return this.overnightAvailable;
   }

   public String getOwnerPhonerNumber() {
      return this.ownerPhonerNumber;
   }

   public String getPartnerId() {
      return this.partnerId;
   }

   public String getPhoneNumber() {
      return this.phoneNumber;
   }

   public String getPhotoFilePath() {
      return this.photoFilePath;
   }

   public String getPhysicalIdentification() {
      return this.physicalIdentification;
   }

   public String getPreferredLanguage() {
      return this.preferredLanguage;
   }

   public String getQualification() {
      return this.qualification;
   }

   public Integer getRank() {
      return this.rank;
   }

   public String getReferencedBy() {
      return this.referencedBy;
   }

   public String getReferredByName() {
      return this.referredByName;
   }

   public long getReferredDate() {
      return this.referredDate;
   }

   public String getSecondaryPhoneNumber() {
      return this.secondaryPhoneNumber;
   }

   /**
    * Same lookup as getBelt, under the SHIRT key.
    */
   public String getShirt() {
      return this.facilities.get(KEY_SHIRT);
   }

   /**
    * Same lookup as getBelt, under the SHOE key.
    */
   public String getShoe() {
      return this.facilities.get(KEY_SHOE);
   }

   public String getStatus() {
      return this.status;
   }

   public String getStatusColorCode() {
      return this.statusColorCode;
   }

   /**
    * Same lookup as getBelt, under the TROUSER key.
    */
   public String getTrouser() {
      return this.facilities.get(KEY_TROUSER);
   }

   public String getType() {
      return this.type;
   }

   public String getUserType() {
      return this.userType;
   }

   public String getVehicleNumber() {
      return this.vehicleNumber;
   }

   /**
    * True only when type is exactly "ADHOC". A null type or different casing gives false.
    */
   public boolean isAdhoc() {
      return TYPE_ADHOC.equals(this.type);
   }

   public boolean isAssignedToNetworkCar() {
      return this.assignedToNetworkCar;
   }

   /**
    * Exact, case-sensitive match on status. A null status gives false here and in isOffRoad.
    */
   public boolean isBlocked() {
      return "BLOCKED".equals(this.status);
   }

   public boolean isOffRoad() {
      return "OFF_ROAD".equals(this.status);
   }

   /**
    * Returns the local partner flag; it does not check partnerId.
    */
   public boolean isPartner() {
      return this.partner;
   }

   public boolean isProfileCompleted() {
      return this.profileCompleted;
   }

   public void setActive(Boolean active) {
      this.active = active;
   }

   public void setAddress(AddressLocal address) {
      this.address = address;
   }

   public void setAddressId(String addressId) {
      this.addressId = addressId;
   }

   public void setAssignedToNetworkCar(boolean assignedToNetworkCar) {
      this.assignedToNetworkCar = assignedToNetworkCar;
   }

   /**
    * Puts the value into facilities under BELT and leaves the belt field unchanged. HashMap keeps
    * a null value as an entry, so getBelt then returns null.
    */
   public void setBelt(String belt) {
      this.facilities.put(KEY_BELT, belt);
   }

   public void setCheckList(DriverCheckList checkList) {
      this.checkList = checkList;
   }

   public void setComments(String comments) {
      this.comments = comments;
   }

   public void setDateOfBirth(Long dateOfBirth) {
      this.dateOfBirth = dateOfBirth;
   }

   public void setDisplayStatus(String displayStatus) {
      this.displayStatus = displayStatus;
   }

   public void setEmailAddress(String emailAddress) {
      this.emailAddress = emailAddress;
   }

   public void setExperienceInMonths(Integer experienceInMonths) {
      this.experienceInMonths = experienceInMonths;
   }

   /**
    * Replaces the map that every size getter and setter uses from now on.
    */
   public void setFacilities(Map<String, String> facilities) {
      this.facilities = facilities;
   }

   public void setFatherFirstName(String fatherFirstName) {
      this.fatherFirstName = fatherFirstName;
   }

   public void setFatherLastName(String fatherLastName) {
      this.fatherLastName = fatherLastName;
   }

   public void setFatherMiddleName(String fatherMiddleName) {
      this.fatherMiddleName = fatherMiddleName;
   }

   public void setFirstName(String firstName) {
      this.firstName = firstName;
   }

   public void setGender(String gender) {
      this.gender = gender;
   }

   public void setGroomingList(Map<String, String> groomingList) {
      this.groomingList = groomingList;
   }

   public void setId(String id) {
      this.id = id;
   }

   public void setLanguagesKnown(String languagesKnown) {
      this.languagesKnown = languagesKnown;
   }

   public void setLastModifiedDate(long lastModifiedDate) {
      this.lastModifiedDate = lastModifiedDate;
   }

   public void setLastName(String lastName) {
      this.lastName = lastName;
   }

   public void setLocationId(String locationId) {
      this.locationId = locationId;
   }

   public void setMaritalStatus(String maritalStatus) {
      this.maritalStatus = maritalStatus;
   }

   public void setMiddleName(String middleName) {
      this.middleName = middleName;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setOnRoad(Boolean onRoad) {
      this.onRoad = onRoad;
   }

   public void setOvernightAvailable(boolean overnightAvailable) {
      this.overnightAvailable = overnightAvailable;
   }

   public void setOwnerPhonerNumber(String ownerPhonerNumber) {
      this.ownerPhonerNumber = ownerPhonerNumber;
   }

   public void setPartner(boolean partner) {
      this.partner = partner;
   }

   public void setPartnerId(String partnerId) {
      this.partnerId = partnerId;
   }

   public void setPhoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
   }

   public void setPhotoFilePath(String photoFilePath) {
      this.photoFilePath = photoFilePath;
   }

   public void setPhysicalIdentification(String physicalIdentification) {
      this.physicalIdentification = physicalIdentification;
   }

   public void setPreferredLanguage(String preferredLanguage) {
      this.preferredLanguage = preferredLanguage;
   }

   public void setProfileCompleted(boolean profileCompleted) {
      this.profileCompleted = profileCompleted;
   }

   public void setQualification(String qualification) {
      this.qualification = qualification;
   }

   public void setRank(Integer rank) {
      this.rank = rank;
   }

   public void setReferencedBy(String referencedBy) {
      this.referencedBy = referencedBy;
   }

   public void setReferredByName(String referredByName) {
      this.referredByName = referredByName;
   }

   public void setReferredDate(long referredDate) {
      this.referredDate = referredDate;
   }

   public void setSecondaryPhoneNumber(String secondaryPhoneNumber) {
      this.secondaryPhoneNumber = secondaryPhoneNumber;
   }

   /**
    * Same as setBelt, under the SHIRT key.
    */
   public void setShirt(String shirt) {
      this.facilities.put(KEY_SHIRT, shirt);
   }

   /**
    * Same as setBelt, under the SHOE key.
    */
   public void setShoe(String shoe) {
      this.facilities.put(KEY_SHOE, shoe);
   }

   public void setStatus(String status) {
      this.status = status;
   }

   public void setStatusColorCode(String statusColorCode) {
      this.statusColorCode = statusColorCode;
   }

   /**
    * Same as setBelt, under the TROUSER key.
    */
   public void setTrouser(String trouser) {
      this.facilities.put(KEY_TROUSER, trouser);
   }

   public void setType(String type) {
      this.type = type;
   }

   public void setUserType(String userType) {
      this.userType = userType;
   }

   public void setVehicleNumber(String vehicleNumber) {
      this.vehicleNumber = vehicleNumber;
   }

   /**
    * Returns the name alone, which is null when no name is set.
    */
   public String toString() {
      return this.name;
   }
}
