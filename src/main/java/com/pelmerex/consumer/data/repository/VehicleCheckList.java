/*
 * Holds a vehicle checklist as one string value per item. The values are filled from a string map
 * through a Gson round trip, or set one at a time through the setters. Four methods return the
 * current values in fixed orders for two groupings: must-have/good-to-have and
 * compulsory/optional. Each of these methods builds a new array on every call, so a value set
 * after mapping shows up in the next array that is returned.
 */
package com.pelmerex.consumer.data.repository;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class VehicleCheckList implements Serializable {
    /**
     * Gson reads and writes this field only under the capitalised key "Newspaper", so a map key
     * "newspaper" leaves it null; the other annotated names match their field names.
     */
    @SerializedName("Newspaper")
    @Expose
    private String newspaper;
    @SerializedName("carFreshener")
    @Expose
    private String carFreshener;
    @SerializedName("airBags")
    @Expose
    private String airBags;
    @SerializedName("waterBottle")
    @Expose
    private String waterBottle;
    @SerializedName("gps")
    @Expose
    private String gps;
    @SerializedName("wifi")
    @Expose
    private String wifi;
    @SerializedName("tissueBox")
    @Expose
    private String tissueBox;
    @SerializedName("seatCover")
    @Expose
    private String seatCover;
    @SerializedName("carCharger")
    @Expose
    private String carCharger;
    @SerializedName("carMatting")
    @Expose
    private String carMatting;
    private String carrierFacility;
    private String wheelCaps;
    private String medicalKit;
    private String fireExtinguisher;
    private String stereo;
    private String sanitizer;
    private String umbrella;

    /**
     * Serialises the map to a JSON object and parses it back, so each key binds to the field with
     * that serialized name. Unknown keys are ignored and missing keys leave fields null. For
     * example, {"Newspaper":"yes","umbrella":"no"} yields newspaper "yes", umbrella "no" and every
     * other field null.
     */
    public static VehicleCheckList mapToCheckList(Map<String, String> m) {
        Gson gson = new Gson();
        String checklistStr = gson.toJson(m);
        return gson.fromJson(checklistStr, VehicleCheckList.class);
    }

    /**
     * Returns four values in this order, nulls included; writing into the returned array does not
     * change the fields.
     */
    public String[] mustHaveStringArray() {
        return new String[]{carCharger, carFreshener, tissueBox, carMatting};
    }

    /**
     * Returns eleven values, and sanitizer and umbrella are not among them; the order differs from
     * the field order, so callers matching by index must follow this list.
     */
    public String[] goodToHaveStringArray() {
        return new String[]{newspaper, waterBottle, stereo, seatCover, carrierFacility, wheelCaps, medicalKit, fireExtinguisher, gps, wifi, airBags};
    }

    public String getStereo() {
        return stereo;
    }

    public void setStereo(String stereo) {
        this.stereo = stereo;
    }

    public String getAirBags() {
        return airBags;
    }

    public void setAirBags(String airBags) {
        this.airBags = airBags;
    }

    public String getCarCharger() {
        return carCharger;
    }

    public void setCarCharger(String carCharger) {
        this.carCharger = carCharger;
    }

    public String getCarFreshener() {
        return carFreshener;
    }

    public void setCarFreshener(String carFreshener) {
        this.carFreshener = carFreshener;
    }

    public String getCarMatting() {
        return carMatting;
    }

    public void setCarMatting(String carMatting) {
        this.carMatting = carMatting;
    }

    public String getCarrierFacility() {
        return carrierFacility;
    }

    public void setCarrierFacility(String carrierFacility) {
        this.carrierFacility = carrierFacility;
    }

    public String getGps() {
        return gps;
    }

    public void setGps(String gps) {
        this.gps = gps;
    }

    public String getMedicalKit() {
        return medicalKit;
    }

    public void setMedicalKit(String medicalKit) {
        this.medicalKit = medicalKit;
    }

    public String getNewspaper() {
        return newspaper;
    }

    public void setNewspaper(String newspaper) {
        this.newspaper = newspaper;
    }

    public String getSanitizer() {
        return sanitizer;
    }

    public void setSanitizer(String sanitizer) {
        this.sanitizer = sanitizer;
    }

    public String getSeatCover() {
        return seatCover;
    }

    public void setSeatCover(String seatCover) {
        this.seatCover = seatCover;
    }

    public String getTissueBox() {
        return tissueBox;
    }

    public void setTissueBox(String tissueBox) {
        this.tissueBox = tissueBox;
    }

    public String getUmbrella() {
        return umbrella;
    }

    public void setUmbrella(String umbrella) {
        this.umbrella = umbrella;
    }

    public String getWaterBottle() {
        return waterBottle;
    }

    public void setWaterBottle(String waterBottle) {
        this.waterBottle = waterBottle;
    }

    public String getWheelCaps() {
        return wheelCaps;
    }

    public void setWheelCaps(String wheelCaps) {
        this.wheelCaps = wheelCaps;
    }

    public String getWifi() {
        return wifi;
    }

    public void setWifi(String wifi) {
        this.wifi = wifi;
    }

    /**
     * Returns four values, which all appear in goodToHaveStringArray as well.
     */
    public String[] optional() {
        return new String[]{
                carrierFacility,
                gps,
                wifi,
                airBags
        };
    }

    /**
     * Returns twelve values, a set that overlaps both the must-have and the good-to-have arrays;
     * index positions follow this literal order.
     */
    public String[] compulsory() {
        return new String[]{
                carCharger,
                carFreshener,
                tissueBox,
                carMatting,
                stereo,
                seatCover,
                wheelCaps,
                medicalKit,
                fireExtinguisher,
                newspaper,
                waterBottle,
                sanitizer
        };
    }

    @Override
    public String toString() {
        // Prints only the ten Gson-annotated fields, so stereo, sanitizer and the other
        // unannotated values are left out. A null value prints as the text null inside quotes.
        return "CheckList{" +
                "newspaper='" + newspaper + '\'' +
                ", carFreshener='" + carFreshener + '\'' +
                ", airBags='" + airBags + '\'' +
                ", waterBottle='" + waterBottle + '\'' +
                ", gps='" + gps + '\'' +
                ", wifi='" + wifi + '\'' +
                ", tissueBox='" + tissueBox + '\'' +
                ", seatCover='" + seatCover + '\'' +
                ", carCharger='" + carCharger + '\'' +
                ", carMatting='" + carMatting + '\'' +
                '}';
    }

}
