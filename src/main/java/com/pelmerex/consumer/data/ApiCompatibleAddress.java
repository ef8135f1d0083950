/*
 * Room stores each address as one row of SavedPlaceTable, reading and writing the private fields
 * through their getters and setters. The DAO splits rows by addressName: 'recent' marks a recent
 * place, and any other value marks a favourite.
 */
package com.pelmerex.consumer.data;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.pelmerex.consumer.bookingpresenter.model.PlaceSearchHistoryDataBlueprint;

import java.io.Serializable;
import java.util.List;

@Entity(tableName = "SavedPlaceTable")
public class ApiCompatibleAddress implements Serializable, PlaceSearchHistoryDataBlueprint {
  /**
   * An id of 0 means the address is not stored yet: inserts bind nullif(id, 0), so SQLite assigns
   * a new id, while a non-zero id replaces the row with that id.
   */
  @PrimaryKey(autoGenerate = true)
  private int id;
  private String placeName;
  private String addressLine1;
  private String addressLine2;
  private String city;
  private String state;
  private String pin;
  private String country;
  private String addressName;
  /**
   * Stored as 1 or 0; deleteAllReadySyncData removes every row where it is true.
   */
  private boolean status;
  private String placeID;
  @TypeConverters(CoordinatesConverter.class)
  private List<Double> coordinates;
  private String fullTextAddress;
  /**
   * Latitude and longitude are text, and findPlaces matches them as exact strings.
   */
  private String latitude;
  private String longitude;
  @Ignore
  public boolean insideBoundary;

  /**
   * Every address answers false.
   */
  @Override public boolean isheading() {
    return false;
  }

  public int getId() { return id; }

  public void setId(int id) { this.id = id; }

  public String getPlaceName() { return placeName; }

  public void setPlaceName(String placeName) { this.placeName = placeName; }

  public String getAddressLine1() { return addressLine1; }

  public void setAddressLine1(String addressLine1) { this.addressLine1 = addressLine1; }

  public String getAddressLine2() { return addressLine2; }

  public void setAddressLine2(String addressLine2) { this.addressLine2 = addressLine2; }

  public String getCity() { return city; }

  public void setCity(String city) { this.city = city; }

  public String getState() { return state; }

  public void setState(String state) { this.state = state; }

  public String getPin() { return pin; }

  public void setPin(String pin) { this.pin = pin; }

  public String getCountry() { return country; }

  public void setCountry(String country) { this.country = country; }

  public String getAddressName() { return addressName; }

  public void setAddressName(String addressName) { this.addressName = addressName; }

  public boolean isStatus() { return status; }

  public void setStatus(boolean status) { this.status = status; }

  public String getPlaceID() { return placeID; }

  public void setPlaceID(String placeID) { this.placeID = placeID; }

  public List<Double> getCoordinates() { return coordinates; }

  public void setCoordinates(List<Double> coordinates) { this.coordinates = coordinates; }

  public String getFullTextAddress() { return fullTextAddress; }

  public void setFullTextAddress(String fullTextAddress) { this.fullTextAddress = fullTextAddress; }

  public String getLatitude() { return latitude; }

  public void setLatitude(String latitude) { this.latitude = latitude; }

  public String getLongitude() { return longitude; }

  public void setLongitude(String longitude) { this.longitude = longitude; }
}
