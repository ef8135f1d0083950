/*
 * Holds one document record exchanged as JSON through Gson, plus local fields that track UI state.
 * Fields marked @Expose carry their wire names in @SerializedName. The fields dataChanged,
 * entityExtra, entityID, entityType, id and status have no @Expose, so a Gson instance built to
 * require it skips them. status starts at STATUS_DEFAULT, and isError compares it against
 * STATUS_ERROR. Most getters return the stored field as is, but getDatesMap returns an empty map
 * when none was set.
 */
package com.pelmerex.consumer.data.documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class Document {
   /**
    * The status codes are compared by plain int equality, so only their being distinct matters to
    * the code shown. STATUS_DEFAULT equals the initial value of status.
    */
   public static final int STATUS_DEFAULT = 0;
   public static final int STATUS_ERROR = 366;
   public static final int STATUS_LOADING = 972;
   public static final int STATUS_SUCCESS = 535;
   @Expose
   @SerializedName("checked")
   private boolean checked;
   @Expose
   @SerializedName("datesMap")
   private Map<String, DateEntry> datesMap;
   @Expose
   @SerializedName("documentId")
   private String documentId;
   @Expose
   @SerializedName("documentType")
   private String documentType;
   @Expose
   @SerializedName("documentTypeDisplay")
   private String documentTypeDisplay;
   private boolean dataChanged;
   private String entityExtra;
   private String entityID;
   private String entityType;
   /**
    * Boxed so it can stay null when the JSON omits it. A caller that unboxes getExpired must
    * handle null; the same holds for mandatory and minFilesRequired.
    */
   @Expose
   @SerializedName("expired")
   private Boolean expired;
   @Expose
   @SerializedName("expiryDateRequired")
   private boolean expiryDateRequired;
   @Expose
   @SerializedName("fileType")
   private String fileType;
   @Expose
   @SerializedName("filesMap")
   private Map<String, String> filesMap;
   /**
    * Public and not exposed. The code shown reads it only in toString, where it prints 0 unless a
    * caller assigns it.
    */
   public int id;
   @Expose
   @SerializedName("issueDateRequired")
   private boolean issueDateRequired;
   @Expose
   @SerializedName("locationId")
   private String locationId;
   /**
    * Boxed Boolean, so getMandatory can return null as well as true or false.
    */
   @Expose
   @SerializedName("mandatory")
   private Boolean mandatory;
   @Expose
   @SerializedName("minFilesRequired")
   private Integer minFilesRequired;
   @Expose
   @SerializedName("remark")
   private String remark;
   private int status = 0;

   public Document() {
      this.dataChanged = false;
   }

   /**
    * Maps an entity type to a field name, ignoring case: "driver" gives driverId, "Vehicle" gives
    * vehicleNumber, and any other value gives an empty string. A null entity throws
    * NullPointerException from toUpperCase.
    */
   private String getKeyForEntity(String entity) {
      String key;
      switch (entity.toUpperCase()) {
      case "DRIVER":
         key = "driverId";
         break;
      case "PARTNER":
         key = "partnerId";
         break;
      case "VEHICLE":
         key = "vehicleNumber";
         break;
      default:
         key = "";
      }

      return key;
   }

   public Boolean getDataChanged() {
      return this.dataChanged;
   }

   /**
    * Returns the stored map, or a new empty HashMap when none is set. That empty map is not saved
    * back, so entries put into it are lost and the next call returns another fresh map.
    */
   public Map<String, DateEntry> getDatesMap() {
      Map<String, DateEntry> dates = this.datesMap;
      if (dates == null) {
         dates = new HashMap<>();
      }

      return dates;
   }

   public String getDocumentId() {
      return this.documentId;
   }

   public String getDocumentType() {
      return this.documentType;
   }

   public String getDocumentTypeDisplay() {
      return this.documentTypeDisplay;
   }

   public String getEntityExtra() {
      return this.entityExtra;
   }

   public String getEntityID() {
      return this.entityID;
   }

   public String getEntityType() {
      return this.entityType;
   }

   public Boolean getExpired() {
      return this.expired;
   }

   public boolean getExpiryDateRequired() {
      return this.expiryDateRequired;
   }

   public String getFileType() {
      return this.fileType;
   }

   /**
    * Unlike getDatesMap, this returns null when no files map was set.
    */
   public Map<String, String> getFilesMap() {
      return this.filesMap;
   }

   public boolean getIssueDateRequired() {
      return this.issueDateRequired;
   }

   public String getLocationId() {
      return this.locationId;
   }

   public Boolean getMandatory() {
      return this.mandatory;
   }

   public Integer getMinFilesRequired() {
      return this.minFilesRequired;
   }

   public String getRemark() {
      return this.remark;
   }

   public int getStatus() {
      return this.status;
   }

   public boolean isChecked() {
      return this.checked;
   }

   /**
    * True only when status equals STATUS_ERROR. STATUS_LOADING, STATUS_SUCCESS, STATUS_DEFAULT and
    * any other value give false.
    */
   public boolean isError() {
      boolean error;
      if (this.status == STATUS_ERROR) {
         error = true;
      } else {
         error = false;
      }

      return error;
   }

   public void setChecked(boolean checked) {
      this.checked = checked;
   }

   public void setDataChanged(boolean dataChanged) {
      this.dataChanged = dataChanged;
   }

   public void setDatesMap(Map<String, DateEntry> datesMap) {
      this.datesMap = datesMap;
   }

   public void setDocumentId(String documentId) {
      this.documentId = documentId;
   }

   public void setDocumentType(String documentType) {
      this.documentType = documentType;
   }

   public void setDocumentTypeDisplay(String documentTypeDisplay) {
      this.documentTypeDisplay = documentTypeDisplay;
   }

   public void setEntityExtra(String entityExtra) {
      this.entityExtra = entityExtra;
   }

   public void setEntityID(String entityID) {
      this.entityID = entityID;
   }

   public void setEntityType(String entityType) {
      this.entityType = entityType;
   }

   public void setExpired(Boolean expired) {
      this.expired = expired;
   }

   public void setExpiryDateRequired(boolean expiryDateRequired) {
      this.expiryDateRequired = expiryDateRequired;
   }

   public void setFileType(String fileType) {
      this.fileType = fileType;
   }

   public void setFilesMap(Map<String, String> filesMap) {
      this.filesMap = filesMap;
   }

   public void setIssueDateRequired(boolean issueDateRequired) {
      this.issueDateRequired = issueDateRequired;
   }

   public void setLocationId(String locationId) {
      this.locationId = locationId;
   }

   public void setMandatory(Boolean mandatory) {
      this.mandatory = mandatory;
   }

   public void setMinFilesRequired(Integer minFilesRequired) {
      this.minFilesRequired = minFilesRequired;
   }

   public void setRemark(String remark) {
      this.remark = remark;
   }

   public void setStatus(int status) {
      this.status = status;
   }

   /**
    * Builds a debug string with string fields in single quotes, and a null field prints as 'null'.
    * checked, locationId and remark are left out. For example, a fresh instance starts with
    * "Document{id=0, documentType='null'".
    */
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Document{id=");
      builder.append(this.id);
      builder.append(", documentType='");
      builder.append(this.documentType);
      builder.append('\'');
      builder.append(", documentTypeDisplay='");
      builder.append(this.documentTypeDisplay);
      builder.append('\'');
      builder.append(", documentId='");
      builder.append(this.documentId);
      builder.append('\'');
      builder.append(", mandatory=");
      builder.append(this.mandatory);
      builder.append(", expired=");
      builder.append(this.expired);
      builder.append(", fileType='");
      builder.append(this.fileType);
      builder.append('\'');
      builder.append(", minFilesRequired=");
      builder.append(this.minFilesRequired);
      builder.append(", filesMap=");
      builder.append(this.filesMap);
      builder.append(", datesMap=");
      builder.append(this.datesMap);
      builder.append(", entityID='");
      builder.append(this.entityID);
      builder.append('\'');
      builder.append(", entityType='");
      builder.append(this.entityType);
      builder.append('\'');
      builder.append(", entityExtra='");
      builder.append(this.entityExtra);
      builder.append('\'');
      builder.append(", status=");
      builder.append(this.status);
      builder.append(", issueDateRequired=");
      builder.append(this.issueDateRequired);
      builder.append(", expiryDateRequired=");
      builder.append(this.expiryDateRequired);
      builder.append(", dataChanged=");
      builder.append(this.dataChanged);
      builder.append('}');
      return builder.toString();
   }
}
