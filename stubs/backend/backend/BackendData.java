/*
 * Builds backend-shaped JSON from fixed tables: vehicles and drivers by index, documents flagged
 * expired by date, booking packages, per-car rates, fare breakups with GST, and Directions-shaped
 * routes. route draws a single straight line between the two points, encoded as a Google polyline,
 * unlike the Directions API, which follows roads.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Stands in for the backend's data and rules: car rates, rental packages, served cities, fleet, documents; fares, straight routes. */
final class BackendData {

    static final class Car {
        final String code, name, superCategory, models, features;
        final double perKm, base, perHour;
        final int dayAllowance;

        Car(String code, String name, String superCategory, String models, double perKm, double base, double perHour, int dayAllowance, String features) {
            this.code = code; this.name = name; this.superCategory = superCategory; this.models = models;
            this.perKm = perKm; this.base = base; this.perHour = perHour; this.dayAllowance = dayAllowance; this.features = features;
        }
    }

    static final Car[] CARS = {
        new Car("SEDAN", "Sedan", "SEDAN", "Swift Dzire,Toyota Etios", 12, 250, 120, 250, "carCharger,tissueBox,waterBottle,sanitizer,medicalKit,fireExtinguisher,airBags"),
        new Car("PREMIUM_SEDAN", "Premium Sedan", "SEDAN", "Honda City,Hyundai Verna", 15, 320, 150, 300, "carCharger,tissueBox,waterBottle,sanitizer,medicalKit,fireExtinguisher,airBags,stereo,Newspaper,gps"),
        new Car("SUV", "SUV", "SUV", "Maruti Ertiga,Toyota Innova", 16, 350, 160, 300, "carCharger,tissueBox,waterBottle,sanitizer,medicalKit,fireExtinguisher,airBags,carrierFacility"),
        new Car("EXECUTIVE_SUV", "Executive SUV", "SUV", "Toyota Innova Crysta", 20, 450, 200, 350, "carCharger,tissueBox,waterBottle,sanitizer,medicalKit,fireExtinguisher,airBags,carrierFacility,stereo,Newspaper,gps,wifi,seatCover,carMatting")
    };
    /** code, label, hours, km */
    static final String[][] RENTALS = {{"4HR40KM", "4 Hrs 40 Km", "4", "40"}, {"8HR80KM", "8 Hrs 80 Km", "8", "80"}, {"12HR120KM", "12 Hrs 120 Km", "12", "120"}};
    /** name, pin prefixes, latitude, longitude */
    static final String[][] CITIES = {{"Pune", "411 412", "18.5204", "73.8567"}, {"Mumbai", "400 401", "19.0760", "72.8777"},
        {"Bengaluru", "560", "12.9716", "77.5946"}, {"Delhi", "110", "28.6139", "77.2090"}, {"Hyderabad", "500", "17.3850", "78.4867"}};
    /** entity type, document type, display name, issue date, expiry date */
    static final String[][] DOCUMENTS = {{"VEHICLE", "RC", "Registration Certificate", "2021-04-12", ""},
        {"VEHICLE", "INSURANCE", "Insurance", "2025-04-01", "2026-03-31"}, {"VEHICLE", "PERMIT", "Tourist Permit", "2021-05-01", "2026-04-30"},
        {"VEHICLE", "PUC", "Pollution Certificate", "2024-01-10", "2025-01-09"},
        {"DRIVER", "DRIVING_LICENSE", "Driving Licence", "2015-06-20", "2035-06-19"}, {"DRIVER", "POLICE_VERIFICATION", "Police Verification", "2023-02-15", ""}};
    static final String[] DRIVERS = {"Ramesh Patil", "Suresh Kumar", "Anil Shinde", "Vijay Rao"};
    static final int TRANSFER_KM = 5, OUTSTATION_DAY_KM = 250, GST_PERCENT = 5, SPEED_KMH = 40, MAX_ROUTE_KM = 2500, SERVICE_KM = 60;

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0088 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static String[] city(String pin) {
        for (String[] c : CITIES)
            for (String p : c[1].split(" ")) if (pin != null && pin.startsWith(p)) return c;
        return null;
    }

    static String[] nearestCity(double lat, double lng) {
        String[] best = CITIES[0];
        for (String[] c : CITIES)
            if (km(lat, lng, d(c[2]), d(c[3])) < km(lat, lng, d(best[2]), d(best[3]))) best = c;
        return best;
    }

    /** The served city whose centre is within SERVICE_KM of the point, or null. */
    static String[] servedCity(double lat, double lng) {
        String[] c = nearestCity(lat, lng);
        return km(lat, lng, d(c[2]), d(c[3])) <= SERVICE_KM ? c : null;
    }

    static int leadMinutes(String type) {
        return "OUTSTATION".equals(type) ? 120 : 60;
    }

    static JsonObject vehicle(int i) {
        Car car = CARS[i];
        JsonObject o = new JsonObject();
        String number = "MH12AB" + (1001 + i);
        o.addProperty("id", "V" + (1 + i));
        o.addProperty("registrationNumber", number);
        o.addProperty("make", car.models.split(",")[0].split(" ")[0]);
        o.addProperty("model", car.models.split(",")[0]);
        o.addProperty("carModel", car.name);
        o.addProperty("category", car.name);
        o.addProperty("seatingCapacity", car.superCategory.equals("SUV") ? 7 : 4);
        o.addProperty("color", "White");
        o.addProperty("fuelType", "DIESEL");
        o.addProperty("status", "ACTIVE");
        o.addProperty("driverId", "D" + (101 + i));
        o.addProperty("driverName", DRIVERS[i]);
        o.addProperty("driverPhone", "98220" + (10001 + i));
        JsonObject photos = new JsonObject();
        for (String side : new String[]{"front", "back", "left", "right", "dashboard", "boot", "carrier", "odometer"}) photos.addProperty(side, number.toLowerCase() + "_" + side + ".jpg");
        o.add("photos", photos);
        JsonObject checkList = new JsonObject();
        for (String f : car.features.split(",")) checkList.addProperty(f, "true");
        o.add("checkList", checkList);
        return o;
    }

    static JsonObject driver(int i) {
        JsonObject o = new JsonObject();
        o.addProperty("id", "D" + (101 + i));
        o.addProperty("name", DRIVERS[i]);
        o.addProperty("firstName", DRIVERS[i].split(" ")[0]);
        o.addProperty("lastName", DRIVERS[i].split(" ")[1]);
        o.addProperty("phoneNumber", "98220" + (10001 + i));
        o.addProperty("vehicleNumber", "MH12AB" + (1001 + i));
        o.addProperty("experienceInMonths", 48 + 12 * i);
        o.addProperty("languagesKnown", "Marathi, Hindi, English");
        o.addProperty("status", "ACTIVE");
        JsonObject facilities = new JsonObject();
        for (String f : new String[]{"belt", "shirts", "shoes", "trouser"}) facilities.addProperty(f, "true");
        o.add("facilities", facilities);
        return o;
    }

    /** The documents of a vehicle or driver, each marked expired when its expiry date has passed. */
    static JsonObject documents(String type, String id, long now) {
        JsonArray list = new JsonArray();
        for (String[] doc : DOCUMENTS) {
            if (!doc[0].equalsIgnoreCase(type)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("documentId", id + "-" + doc[1]);
            o.addProperty("documentType", doc[1]);
            o.addProperty("documentTypeDisplay", doc[2]);
            o.addProperty("mandatory", true);
            JsonObject dates = new JsonObject();
            dates.add("issueDate", date("Issue date", doc[3]));
            if (!doc[4].isEmpty()) dates.add("expiryDate", date("Expiry date", doc[4]));
            o.add("datesMap", dates);
            o.addProperty("expired", !doc[4].isEmpty() && millis(doc[4]) < now);
            list.add(o);
        }
        JsonObject o = new JsonObject();
        o.addProperty("entityType", type);
        o.addProperty("entityId", id);
        o.add("documents", list);
        return o;
    }

    private static JsonObject date(String label, String date) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("dateFormat", "dd MMM yyyy");
        o.addProperty("required", true);
        o.addProperty("value", millis(date));
        return o;
    }

    private static long millis(String date) {
        return java.time.LocalDate.parse(date).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli();
    }

    static String[] rental(String code) {
        for (String[] r : RENTALS) if (r[0].equals(code)) return r;
        return null;
    }

    static Car car(String code) {
        for (Car c : CARS) if (c.code.equals(code)) return c;
        return null;
    }

    static JsonArray packages(String type) {
        JsonArray list = new JsonArray();
        if ("LOCAL".equals(type))
            for (String[] r : RENTALS) list.add(pack(r[1] + " | " + r[0], r[2] + " hours and " + r[3] + " km included", true));
        else if ("OUTSTATION".equals(type)) {
            list.add(pack("Round Trip | OUTSTATION_ROUND_TRIP", OUTSTATION_DAY_KM + " km a day included", false));
            list.add(pack("One Way | OUTSTATION_ONE_WAY", OUTSTATION_DAY_KM + " km a day included", false));
        } else if ("TRANSFER".equals(type)) list.add(pack("City Ride | TRANSFER", "First " + TRANSFER_KM + " km included", false));
        return list;
    }

    private static JsonObject pack(String packages, String detail, boolean isPackage) {
        JsonObject o = new JsonObject();
        o.addProperty("packages", packages);
        o.addProperty("packageDetails", detail);
        o.addProperty("package", isPackage);
        return o;
    }

    static int discount(Car car, boolean personal) {
        return car.superCategory.equals("SEDAN") ? (personal ? 10 : 5) : (personal ? 5 : 0);
    }

    /** The rate of one car for a booking type and package, shaped as the app's PackageDetailsResponseModel. */
    static JsonObject rate(String type, String pkg, Car car, boolean personal) {
        JsonObject o = new JsonObject();
        o.addProperty("id", type + "-" + pkg + "-" + car.code);
        o.addProperty("bookingType", type);
        o.addProperty("bookingPackage", pkg);
        o.addProperty("carModel", car.name);
        JsonArray models = new JsonArray();
        for (String m : car.models.split(",")) models.add(m);
        o.add("carModels", models);
        o.addProperty("carParentCategory", car.name);
        o.addProperty("vehicleSuperCategory", car.superCategory);
        o.addProperty("discount", discount(car, personal));
        o.addProperty("ratePerKm", car.perKm);
        o.addProperty("ratePerHour", car.perHour);
        o.addProperty("driverDayAllowance", "OUTSTATION".equals(type) ? car.dayAllowance : 0);
        o.addProperty("driverNightAllowance", 0);
        if ("LOCAL".equals(type)) {
            String[] r = rental(pkg);
            o.addProperty("bookingPackageDisplay", r[1]);
            o.addProperty("rate", d(r[2]) * car.perHour + d(r[3]) * car.perKm);
            o.addProperty("minimumHours", Integer.parseInt(r[2]));
            o.addProperty("minimumKms", Integer.parseInt(r[3]));
        } else if ("OUTSTATION".equals(type)) {
            o.addProperty("bookingPackageDisplay", pkg.replace('_', ' '));
            o.addProperty("rate", OUTSTATION_DAY_KM * car.perKm);
            o.addProperty("minimumKms", OUTSTATION_DAY_KM);
            o.addProperty("minimumHours", 24);
        } else {
            o.addProperty("bookingPackageDisplay", "City Ride");
            o.addProperty("rate", car.base);
            o.addProperty("minimumKms", TRANSFER_KM);
        }
        return o;
    }

    /** Fare for a rate over km between the points and the hours from start to end: base, extra km and hours, driver days, GST. */
    static JsonObject fare(JsonObject rate, double km, long start, long end) {
        String type = rate.get("bookingType").getAsString();
        double base = rate.get("rate").getAsDouble(), perKm = rate.get("ratePerKm").getAsDouble();
        int minKm = rate.get("minimumKms").getAsInt();
        double hours = end > start ? (end - start) / 3_600_000.0 : 0;
        JsonArray rows = new JsonArray();
        double total = 0;
        if ("OUTSTATION".equals(type)) {
            int days = Math.max(1, (int) Math.ceil((hours - 1) / 24));
            double tripKm = "OUTSTATION_ROUND_TRIP".equals(rate.get("bookingPackage").getAsString()) ? km * 2 : km;
            total += row(rows, "Base fare", days + (days > 1 ? " Days " : " Day ") + days * minKm + " Kms", days * base);
            total += row(rows, "Extra km", Math.max(0, Math.round(tripKm) - days * minKm) + " km x " + perKm, Math.ceil(Math.max(0, Math.round(tripKm) - days * minKm) * perKm));
            total += row(rows, "Driver allowance", days + " Day x " + rate.get("driverDayAllowance").getAsInt(), days * rate.get("driverDayAllowance").getAsInt());
        } else {
            total += row(rows, "Base fare", "First " + minKm + " Km", base);
            total += row(rows, "Extra km", Math.max(0, Math.round(km) - minKm) + " km x " + perKm, Math.ceil(Math.max(0, Math.round(km) - minKm) * perKm));
            if ("LOCAL".equals(type)) {
                long extraHours = Math.max(0, (long) Math.ceil(hours) - rate.get("minimumHours").getAsInt());
                total += row(rows, "Extra hours", extraHours + " hr x " + rate.get("ratePerHour").getAsDouble(), extraHours * rate.get("ratePerHour").getAsDouble());
            }
        }
        total += row(rows, "GST", GST_PERCENT + "%", Math.round(total * GST_PERCENT / 100.0));
        row(rows, "Total amount", null, total);
        JsonObject o = new JsonObject();
        o.addProperty("total", total);
        JsonArray notes = new JsonArray();
        notes.add(String.format(java.util.Locale.ENGLISH, "Estimated distance %.1f km", km));
        notes.add("Toll and parking charges extra");
        o.add("notes", notes);
        o.add("breakup", rows);
        return o;
    }

    private static double row(JsonArray rows, String title, String description, double value) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("description", description);
        o.addProperty("value", String.valueOf(value));
        rows.add(o);
        return value;
    }

    /** A Google Directions answer for the straight line between two points. */
    static JsonObject route(double lat1, double lng1, double lat2, double lng2) {
        JsonObject o = new JsonObject();
        JsonArray routes = new JsonArray();
        double km = km(lat1, lng1, lat2, lng2);
        o.addProperty("status", km > MAX_ROUTE_KM ? "ZERO_RESULTS" : "OK");
        o.add("routes", routes);
        if (km > MAX_ROUTE_KM) return o;
        JsonObject line = new JsonObject();
        line.addProperty("points", polyline(lat1, lng1, lat2, lng2));
        JsonObject step = leg(lat1, lng1, lat2, lng2, km);
        step.add("polyline", line);
        step.addProperty("travel_mode", "DRIVING");
        JsonObject leg = leg(lat1, lng1, lat2, lng2, km);
        JsonArray steps = new JsonArray();
        steps.add(step);
        leg.add("steps", steps);
        JsonArray legs = new JsonArray();
        legs.add(leg);
        JsonObject route = new JsonObject();
        route.add("legs", legs);
        route.add("overview_polyline", line);
        route.addProperty("summary", "Straight route");
        routes.add(route);
        return o;
    }

    private static JsonObject leg(double lat1, double lng1, double lat2, double lng2, double km) {
        JsonObject o = new JsonObject();
        o.add("distance", amount(String.format(java.util.Locale.ENGLISH, "%.1f km", km), Math.round(km * 1000)));
        // Minutes are the distance at SPEED_KMH, so 20 km gives 30 mins; the Directions API
        // estimates time from the roads.
        long minutes = Math.round(km / SPEED_KMH * 60);
        o.add("duration", amount(minutes + " mins", minutes * 60));
        o.add("start_location", point(lat1, lng1));
        o.add("end_location", point(lat2, lng2));
        return o;
    }

    private static JsonObject amount(String text, long value) {
        JsonObject o = new JsonObject();
        o.addProperty("text", text);
        o.addProperty("value", value);
        return o;
    }

    private static JsonObject point(double lat, double lng) {
        JsonObject o = new JsonObject();
        o.addProperty("lat", lat);
        o.addProperty("lng", lng);
        return o;
    }

    private static String polyline(double... latLngs) {
        StringBuilder s = new StringBuilder();
        long last = 0, lastLng = 0;
        for (int i = 0; i < latLngs.length; i += 2) {
            long lat = Math.round(latLngs[i] * 1e5), lng = Math.round(latLngs[i + 1] * 1e5);
            encode(lat - last, s);
            encode(lng - lastLng, s);
            last = lat;
            lastLng = lng;
        }
        return s.toString();
    }

    private static void encode(long v, StringBuilder s) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            s.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        s.append((char) (v + 63));
    }

    static double d(String s) {
        return Double.parseDouble(s);
    }
}
