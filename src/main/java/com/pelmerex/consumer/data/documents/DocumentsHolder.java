/*
 * Gson-mapped holder pairing a list of Document entries with the id and type of the entity they
 * belong to. JSON keys follow the @SerializedName values, and the @Expose fields stay included
 * when Gson is set to require that annotation.
 */
package com.pelmerex.consumer.data.documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentsHolder {
   /**
    * Starts as null, not empty, and stays null when the JSON has no documents key, so check before
    * iterating.
    */
   @Expose
   @SerializedName("documents")
   private List<Document> documents = null;
   @Expose
   @SerializedName("entityId")
   private String entityId;
   @Expose
   @SerializedName("entityType")
   private String entityType;

   public List<Document> getDocuments() {
      return this.documents;
   }

   public String getEntityId() {
      return this.entityId;
   }

   public String getEntityType() {
      return this.entityType;
   }

   public void setDocuments(List<Document> documents) {
      this.documents = documents;
   }

   public void setEntityId(String entityId) {
      this.entityId = entityId;
   }

   public void setEntityType(String entityType) {
      this.entityType = entityType;
   }
}
