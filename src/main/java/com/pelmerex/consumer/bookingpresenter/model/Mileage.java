/*
 * Holds odometer readings for one booking, each paired with the URL of its picture, plus three
 * distance totals, all as nullable values that default to null. Nothing here is computed:
 * kmTravelled, totalKmGPS and totalKmOdo are stored as given and are not derived from the start
 * and end readings, so callers must keep them consistent.
 */
package com.pelmerex.consumer.bookingpresenter.model;

import java.io.Serializable;

public class Mileage implements Serializable {

    /**
     * Integer rather than int lets an unset reading stay null; unboxing one of these getters into
     * an int while it is null throws NullPointerException.
     */
    private Integer dropKmEnd;
    /**
     * Each picture URL is kept as a plain string beside its reading, with no format check and no
     * link enforced between the two.
     */
    private String dropKmEndPictureUrl;
    private Integer garageKmEnd;
    private String garageKmEndPictureUrl;
    private Integer garageKmStart;
    private String garageKmStartPictureUrl;
    private Integer kmTravelled;
    private Integer pickupKmStart;
    private String pickupKmStartPictureUrl;
    /**
     * The GPS and odometer totals are separate fields, so the two may differ and neither overrides
     * the other.
     */
    private Integer totalKmGPS;
    private Integer totalKmOdo;

    public Integer getDropKmEnd() {
        return dropKmEnd;
    }

    public String getDropKmEndPictureUrl() {
        return dropKmEndPictureUrl;
    }

    public Integer getGarageKmEnd() {
        return garageKmEnd;
    }

    public String getGarageKmEndPictureUrl() {
        return garageKmEndPictureUrl;
    }

    public Integer getGarageKmStart() {
        return garageKmStart;
    }

    public String getGarageKmStartPictureUrl() {
        return garageKmStartPictureUrl;
    }

    public Integer getKmTravelled() {
        return kmTravelled;
    }

    public Integer getPickupKmStart() {
        return pickupKmStart;
    }

    public String getPickupKmStartPictureUrl() {
        return pickupKmStartPictureUrl;
    }

    public Integer getTotalKmGPS() {
        return totalKmGPS;
    }

    public Integer getTotalKmOdo() {
        return totalKmOdo;
    }

    public void setDropKmEnd(Integer dropKmEnd) {
        this.dropKmEnd = dropKmEnd;
    }

    public void setDropKmEndPictureUrl(String dropKmEndPictureUrl) {
        this.dropKmEndPictureUrl = dropKmEndPictureUrl;
    }

    public void setGarageKmEnd(Integer garageKmEnd) {
        this.garageKmEnd = garageKmEnd;
    }

    public void setGarageKmEndPictureUrl(String garageKmEndPictureUrl) {
        this.garageKmEndPictureUrl = garageKmEndPictureUrl;
    }

    public void setGarageKmStart(Integer garageKmStart) {
        this.garageKmStart = garageKmStart;
    }

    public void setGarageKmStartPictureUrl(String garageKmStartPictureUrl) {
        this.garageKmStartPictureUrl = garageKmStartPictureUrl;
    }

    public void setKmTravelled(Integer kmTravelled) {
        this.kmTravelled = kmTravelled;
    }

    public void setPickupKmStart(Integer pickupKmStart) {
        this.pickupKmStart = pickupKmStart;
    }

    public void setPickupKmStartPictureUrl(String pickupKmStartPictureUrl) {
        this.pickupKmStartPictureUrl = pickupKmStartPictureUrl;
    }

    public void setTotalKmGPS(Integer totalKmGPS) {
        this.totalKmGPS = totalKmGPS;
    }

    public void setTotalKmOdo(Integer totalKmOdo) {
        this.totalKmOdo = totalKmOdo;
    }
}
