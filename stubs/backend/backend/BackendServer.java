package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Stands in for the app's backend (Constants.getApiUrl() = api.host + "/api/"): the endpoints of api.ApiService,
 * on this machine, keeping users, bookings, enquiries, addresses and profiles in memory. OTPs are printed to the console.
 */
public final class BackendServer {

    interface Handler {
        Reply handle(Request r) throws Exception;
    }

    static final class Reply {
        final int code;
        final JsonElement body;

        Reply(int code, JsonElement body) {
            this.code = code;
            this.body = body;
        }
    }

    final class Request {
        final Map<String, String> params = new HashMap<>();
        final HttpExchange exchange;
        final byte[] body;

        Request(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            this.body = exchange.getRequestBody().readAllBytes();
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null)
                for (String pair : query.split("&")) {
                    String[] kv = pair.split("=", 2);
                    params.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
        }

        String p(String name) {
            return params.get(name);
        }

        JsonElement json() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
        }

        /** The phone of the signed-in user named by the request's token, or null. */
        String phone() {
            String token = exchange.getRequestHeaders().getFirst("apiToken");
            if (token == null) token = exchange.getRequestHeaders().getFirst("Authorization");
            return token == null ? null : tokens.get(token.replaceFirst("^Bearer ", ""));
        }
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final HttpServer http;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, JsonObject> users = new LinkedHashMap<>(), bookings = new LinkedHashMap<>(), profiles = new HashMap<>();
    private final Map<String, List<JsonObject>> enquiries = new HashMap<>(), addresses = new HashMap<>(), notifications = new HashMap<>();
    private final Map<String, String> otps = new HashMap<>(), tokens = new HashMap<>();
    private final Map<String, Long> lastSeen = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private int serial = 1000;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        bookingRoutes();
        customerRoutes();
        otherRoutes();
    }

    /** Starts on a free loopback port; url() is the value for the app's api.host setting. */
    public static BackendServer start() throws IOException {
        return start(0);
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("Backend stand-in listening; api.host=" + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Registers and signs in a user; returns the apiToken the app keeps in its prefs. */
    public synchronized String addUser(String phone, String name, String email) {
        users.put(phone, user(phone, name, email));
        return signIn(phone).get("apiToken").getAsString();
    }

    public synchronized String otp(String phone) {
        return otps.get(phone);
    }

    public synchronized JsonObject user(String phone) {
        return users.get(phone);
    }

    public synchronized JsonObject profile(String phone) {
        return profiles.get(phone);
    }

    public synchronized List<JsonObject> bookings() {
        return new ArrayList<>(bookings.values());
    }

    /** kind: event, longTerm or customize */
    public synchronized List<JsonObject> enquiries(String kind) {
        return new ArrayList<>(enquiries.getOrDefault(kind, List.of()));
    }

    public synchronized List<JsonObject> addresses(String phone) {
        return new ArrayList<>(addresses.getOrDefault(phone, List.of()));
    }

    private void on(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    private void bookingRoutes() {
        on("POST", "booking/ratePackages", r -> {
            String type = str(r.json().getAsJsonObject(), "bookingType");
            JsonObject o = new JsonObject();
            o.add("packages", BackendData.packages(type));
            o.addProperty("deliveryTime", BackendData.leadMinutes(type));
            return ok(o);
        });
        on("POST", "booking/packageDetails/fare", r -> rates(r, r.json().getAsJsonObject()));
        on("GET", "booking/packageDetails", r -> rates(r, null));
        on("GET", "booking/packageDiscount", r -> {
            for (BackendData.Car car : BackendData.CARS)
                if (car.superCategory.equals(r.p("vehicleSuperCategory"))) {
                    JsonArray details = new JsonArray();
                    details.add(discount(BackendData.discount(car, true), "PERSONAL"));
                    details.add(discount(BackendData.discount(car, false), "BUSINESS"));
                    JsonObject o = new JsonObject();
                    o.add("discountDetails", details);
                    o.addProperty("vehicleSuperCategory", car.superCategory);
                    return ok(o);
                }
            return fail(404, "No discounts for " + r.p("vehicleSuperCategory"));
        });
        on("POST", "booking/create", r -> {
            String phone = r.phone();
            if (phone == null) return fail(401, "Please sign in to book");
            JsonObject b = r.json().getAsJsonObject();
            String[] id = str(b, "rateId") == null ? new String[0] : str(b, "rateId").split("-");
            BackendData.Car car = id.length == 3 ? BackendData.car(id[2]) : null;
            if (car == null) return fail(400, "Unknown rate " + str(b, "rateId"));
            b.addProperty("id", "BK" + ++serial);
            b.addProperty("status", "SCHEDULED");
            b.addProperty("bookedBy", phone);
            b.addProperty("carCategory", car.name);
            b.add("rate", BackendData.rate(id[0], id[1], car, !Boolean.FALSE.equals(bool(b, "personalUse"))));
            JsonObject vehicle = BackendData.vehicle(List.of(BackendData.CARS).indexOf(car));
            b.addProperty("vehicleNumber", str(vehicle, "registrationNumber"));
            b.addProperty("driverId", str(vehicle, "driverId"));
            b.addProperty("driverName", str(vehicle, "driverName"));
            b.addProperty("driverNumber", str(vehicle, "driverPhone"));
            b.addProperty("enteredTime", System.currentTimeMillis());
            bookings.put(str(b, "id"), b);
            notify(phone, "Booking scheduled", car.name + " booked for your " + str(b, "bookingType") + " trip, booking " + str(b, "id"));
            return ok(b);
        });
        on("POST", "booking/cancel", r -> {
            JsonObject q = r.json().getAsJsonObject();
            JsonObject b = bookings.get(str(q, "bookingId"));
            if (b == null) return fail(404, "No booking " + str(q, "bookingId"));
            b.addProperty("status", "CANCELLED");
            b.addProperty("cancellationReasonByGuest", str(q, "reason"));
            b.addProperty("cancelledTime", System.currentTimeMillis());
            notify(str(b, "bookedBy"), "Booking cancelled", "Booking " + str(b, "id") + " is cancelled");
            return ok(b);
        });
        on("GET", "booking/myBookings", r -> {
            String phone = r.p("phoneNumber");
            JsonArray all = new JsonArray(), enquiryList = new JsonArray();
            for (JsonObject b : bookings.values()) if (phone.equals(str(b, "bookedBy"))) all.add(toAllBooking(b));
            for (String kind : new String[]{"event", "longTerm", "customize"})
                for (JsonObject e : enquiries.getOrDefault(kind, List.of())) {
                    if (!phone.equals(first(e, "customerPhoneNumber", "bookerContact", "phoneNumber", "mobile", "contactNumber"))) continue;
                    JsonObject o = e.deepCopy();
                    if (kind.equals("customize")) {
                        o.addProperty("bookingType", "CUSTOMIZE");
                        o.addProperty("remark", str(e, "requirement"));
                        o.addProperty("customerName", str(e, "user"));
                        o.addProperty("customerPhoneNumber", phone);
                    }
                    enquiryList.add(o);
                }
            JsonObject o = new JsonObject();
            o.add("allBookings", all);
            o.add("enquiries", enquiryList);
            return ok(o);
        });
        on("GET", "category/list", r -> {
            JsonArray list = new JsonArray();
            if ("VEHICLE_TYPE".equals(r.p("type")))
                for (BackendData.Car car : BackendData.CARS) {
                    JsonObject o = new JsonObject(), extra = new JsonObject();
                    o.addProperty("type", "VEHICLE_TYPE");
                    o.addProperty("value", car.code);
                    o.addProperty("displayValue", car.name);
                    o.addProperty("rank", list.size() + 1);
                    extra.addProperty("parentCategory", car.superCategory);
                    o.add("extraInfo", extra);
                    list.add(o);
                }
            return ok(list);
        });
        for (String kind : new String[]{"event", "longTerm", "customize"})
            on("POST", "enquiry/" + kind, r -> {
                JsonArray list = r.json().getAsJsonArray();
                for (JsonElement e : list) {
                    JsonObject o = e.getAsJsonObject();
                    o.addProperty("id", "EQ" + ++serial);
                    o.addProperty("status", "OPEN");
                    o.addProperty("createDate", System.currentTimeMillis());
                    enquiries.computeIfAbsent(kind, k -> new ArrayList<>()).add(o);
                    String phone = first(o, "customerPhoneNumber", "bookerContact", "phoneNumber", "mobile", "contactNumber");
                    if (phone != null) notify(phone, "Enquiry received", "We will call you about enquiry " + str(o, "id"));
                }
                return ok(list);
            });
    }

    private void customerRoutes() {
        on("GET", "address/{phoneNumber}", r -> ok(gson.toJsonTree(addresses(r.p("phoneNumber")))));
        on("POST", "address/{phoneNumber}", r -> {
            List<JsonObject> saved = addresses.computeIfAbsent(r.p("phoneNumber"), k -> new ArrayList<>());
            for (JsonElement e : r.json().getAsJsonArray()) {
                if (find(saved, str(e.getAsJsonObject(), "addressName")) != null)
                    return fail(409, "An address named " + str(e.getAsJsonObject(), "addressName") + " is already saved");
                saved.add(e.getAsJsonObject());
            }
            return ok(gson.toJsonTree(saved));
        });
        on("PUT", "address/{phoneNumber}/{addressName}", r -> {
            List<JsonObject> saved = addresses.getOrDefault(r.p("phoneNumber"), new ArrayList<>());
            JsonObject old = find(saved, r.p("addressName"));
            if (old == null) return fail(404, "No address named " + r.p("addressName"));
            saved.set(saved.indexOf(old), r.json().getAsJsonObject());
            return ok(null);
        });
        on("DELETE", "address", r -> {
            String phone = r.phone();
            if (phone == null) return fail(401, "Please sign in");
            List<JsonObject> saved = addresses.getOrDefault(phone, new ArrayList<>());
            if (!saved.remove(find(saved, r.p("addressName")))) return fail(404, "No address named " + r.p("addressName"));
            return ok(null);
        });
        on("PUT", "customer/profile", r -> {
            JsonObject q = r.json().getAsJsonObject();
            JsonObject user = users.get(str(q, "phoneNumber"));
            if (user == null) return fail(404, "No customer " + str(q, "phoneNumber"));
            user.addProperty("username", str(q, "customerName"));
            user.addProperty("emailAddress", str(q, "emailAddress"));
            profiles.computeIfAbsent(str(q, "phoneNumber"), k -> new JsonObject());
            q.entrySet().forEach(e -> profiles.get(str(q, "phoneNumber")).add(e.getKey(), e.getValue()));
            return ok(q);
        });
        on("POST", "customer/image", r -> {
            Map<String, byte[]> parts = multipart(r);
            String phone = new String(parts.getOrDefault("customerId", new byte[0]), StandardCharsets.UTF_8);
            if (!parts.containsKey("file") || !users.containsKey(phone)) return fail(400, "A file and a known customerId are needed");
            String name = phone + "_" + ++serial + ".jpg";
            images.put(name, parts.get("file"));
            users.get(phone).addProperty("profileImage", name);
            JsonObject o = new JsonObject();
            o.addProperty("path", name);
            o.addProperty("status", "UPLOADED");
            return ok(o);
        });
        on("POST", "customer/register", r -> {
            JsonObject q = r.json().getAsJsonObject();
            String phone = str(q, "phoneNumber");
            if (users.containsKey(phone)) return fail(409, "This mobile number is already registered");
            users.put(phone, user(phone, str(q, "name"), str(q, "email")));
            return sendOtp(phone);
        });
        on("POST", "customer/checkMobile", r ->
            users.containsKey(r.p("mobile")) ? sendOtp(r.p("mobile")) : fail(412, "This mobile number is not registered"));
        on("POST", "customer/verifyOtp", r -> {
            String phone = r.p("mobile");
            if (!otps.containsKey(phone)) return fail(404, "No OTP was sent to " + phone);
            if (!otps.get(phone).equals(r.p("otp"))) return fail(403, "Incorrect OTP");
            otps.remove(phone);
            return ok(signIn(phone));
        });
        on("POST", "customer/saveProfile", r -> {
            JsonObject q = r.json().getAsJsonObject();
            String phone = str(q, "phoneNumber");
            if (!users.containsKey(phone)) return fail(404, "No customer " + phone);
            q.entrySet().forEach(e -> profiles.computeIfAbsent(phone, k -> new JsonObject()).add(e.getKey(), e.getValue()));
            return ok(users.get(phone));
        });
    }

    private void otherRoutes() {
        on("GET", "vehicle/{vehicleNumber}", r -> {
            for (int i = 0; i < BackendData.CARS.length; i++)
                if (str(BackendData.vehicle(i), "registrationNumber").equals(r.p("vehicleNumber"))) return ok(BackendData.vehicle(i));
            return fail(404, "No vehicle " + r.p("vehicleNumber"));
        });
        on("GET", "driver/{id}", r -> {
            for (int i = 0; i < BackendData.CARS.length; i++)
                if (str(BackendData.driver(i), "id").equals(r.p("id"))) return ok(BackendData.driver(i));
            return fail(404, "No driver " + r.p("id"));
        });
        on("GET", "document/status", r -> {
            String key = "VEHICLE".equalsIgnoreCase(r.p("type")) ? "registrationNumber" : "driverId";
            for (int i = 0; i < BackendData.CARS.length; i++)
                if (str(BackendData.vehicle(i), key).equals(r.p("id")))
                    return ok(BackendData.documents(r.p("type"), r.p("id"), System.currentTimeMillis()));
            return fail(404, "No " + r.p("type") + " " + r.p("id"));
        });
        on("GET", "duty/allowed", r -> {
            String[] from = BackendData.city(r.p("source")), to = BackendData.city(r.p("destination"));
            if (from == null) return fail(412, "We do not serve pincode " + r.p("source") + " yet");
            if (!"OUTSTATION".equals(r.p("type")) && from != to) return fail(412, "The drop must be within " + from[0] + " for this service");
            return allowed("Serviceable in " + from[0]);
        });
        on("GET", "duty/allowedShort", r -> {
            String[] from = BackendData.city(r.p("source"));
            return from == null ? fail(412, "We do not serve pincode " + r.p("source") + " yet") : allowed("Serviceable in " + from[0]);
        });
        on("GET", "duty/boundary", r -> {
            String[] city = BackendData.city(r.p("pincode"));
            if (city == null) return fail(412, "Pincode " + r.p("pincode") + " is outside our service area");
            JsonObject o = new JsonObject();
            o.addProperty("message", "Inside the " + city[0] + " service area");
            return ok(o);
        });
        on("GET", "notification/list", r -> {
            String phone = r.phone();
            if (phone == null) return fail(401, "Please sign in");
            JsonArray list = new JsonArray();
            for (JsonObject n : notifications.getOrDefault(phone, List.of())) {
                JsonObject o = n.deepCopy();
                o.addProperty("read", n.get("time").getAsLong() <= lastSeen.getOrDefault(phone, 0L));
                list.add(o);
            }
            return ok(list);
        });
        on("POST", "notification/byTimestamp", r -> {
            String phone = r.phone();
            if (phone == null) return fail(401, "Please sign in");
            long seen = r.json().getAsJsonObject().get("timestamp").getAsLong();
            lastSeen.put(phone, seen < 100_000_000_000L ? seen * 1000 + 999 : seen); // seconds: all of that second was seen
            int unread = 0;
            for (JsonObject n : notifications.getOrDefault(phone, List.of())) if (n.get("time").getAsLong() > lastSeen.get(phone)) unread++;
            JsonObject o = new JsonObject();
            o.addProperty("message", "Last seen time saved");
            o.addProperty("count", unread);
            return ok(o);
        });
        on("GET", "city/offering", r -> {
            JsonArray list = new JsonArray();
            for (String[] city : BackendData.CITIES) list.add(city[0]);
            return ok(list);
        });
        on("GET", "support/callData", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("call", "+912066001234");
            o.addProperty("whatsapp", "+919822001234");
            o.addProperty("message", "Hello, I need help with a booking");
            o.addProperty("deliveryTime", BackendData.leadMinutes("TRANSFER"));
            return ok(o);
        });
        on("GET", "about/text", r -> ok(gson.toJsonTree("Chauffeur-driven cars for city rides, rentals, outstation trips, events and long-term use, in "
            + BackendData.CITIES.length + " cities.")));
        on("GET", "about/gallery", r -> {
            JsonObject o = new JsonObject();
            o.add("photos", gson.toJsonTree(List.of("fleet_sedan.jpg", "fleet_suv.jpg", "fleet_event.jpg")));
            o.add("videos", gson.toJsonTree(List.of("https://www.youtube.com/watch?v=ysz5S6PUM-U")));
            return ok(o);
        });
        on("POST", "google/direction", r -> {
            JsonObject q = r.json().getAsJsonObject(), s = q.getAsJsonObject("source"), d = q.getAsJsonObject("destination");
            return ok(BackendData.route(s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble(),
                d.get("latitude").getAsDouble(), d.get("longitude").getAsDouble()));
        });
        on("POST", "geoLocation/nearByLocation", r -> {
            JsonObject q = r.json().getAsJsonObject();
            String[] city = BackendData.nearestCity(Double.parseDouble(str(q, "originalLatitude")), Double.parseDouble(str(q, "originalLongitude")));
            JsonObject o = new JsonObject();
            o.addProperty("nearByLocation", city[0]);
            o.addProperty("nearBylatitude", city[2]);
            o.addProperty("nearBylongitude", city[3]);
            return ok(o);
        });
    }

    /** Each car's rate for the booking type and package, with its fare over the FareInput points' distance, else the from/to pincodes' cities'. */
    private Reply rates(Request r, JsonObject input) {
        String type = r.p("bookingType"), pkg = r.p("bookingPackage");
        pkg = pkg.contains("|") ? pkg.substring(pkg.indexOf('|') + 1).trim() : pkg.trim();
        boolean known = "LOCAL".equals(type) ? BackendData.rental(pkg) != null
            : "OUTSTATION".equals(type) ? pkg.equals("OUTSTATION_ROUND_TRIP") || pkg.equals("OUTSTATION_ONE_WAY") : "TRANSFER".equals(type);
        if (!known) return fail(400, "No package " + pkg + " for " + type);
        double km = 0;
        if (input != null) {
            JsonObject s = input.getAsJsonObject("source"), d = input.has("destination") ? input.getAsJsonObject("destination") : null;
            double lat = s.get("latitude").getAsDouble(), lng = s.get("longitude").getAsDouble();
            if (BackendData.servedCity(lat, lng) == null) return fail(412, "We do not serve this pickup location yet");
            if (d != null) km = BackendData.km(lat, lng, d.get("latitude").getAsDouble(), d.get("longitude").getAsDouble());
        } else {
            String[] from = BackendData.city(r.p("from")), to = BackendData.city(r.p("to"));
            if (from == null || to == null) return fail(412, "We do not serve pincode " + r.p(from == null ? "from" : "to") + " yet");
            km = BackendData.km(BackendData.d(from[2]), BackendData.d(from[3]), BackendData.d(to[2]), BackendData.d(to[3]));
        }
        JsonArray list = new JsonArray();
        for (BackendData.Car car : BackendData.CARS) {
            JsonObject rate = BackendData.rate(type, pkg, car, !"false".equals(r.p("personalUse")));
            rate.add("fareBreakup", input == null ? BackendData.fare(rate, km, 0, 0) : BackendData.fare(rate, km, input.get("startTime").getAsLong(), input.get("endTime").getAsLong()));
            list.add(rate);
        }
        return ok(list);
    }

    private JsonObject toAllBooking(JsonObject b) {
        JsonObject o = new JsonObject(), times = b.getAsJsonObject("timeDetails"), rate = b.getAsJsonObject("rate").deepCopy();
        for (String key : new String[]{"id", "status", "bookingType", "pickupAddress", "dropAddress", "estimatedRate", "rateId", "vehicleNumber",
            "driverId", "driverName", "personalUse", "location", "locationId", "cancellationReasonByGuest", "cancelledTime"})
            if (b.has(key)) o.add(key, b.get(key));
        long pickup = times == null || !times.has("pickupTime") ? 0 : times.get("pickupTime").getAsLong();
        o.addProperty("pickupTime", pickup);
        o.addProperty("returnTime", times == null || !times.has("returnTime") ? 0 : times.get("returnTime").getAsLong());
        o.addProperty("createdTime", b.get("enteredTime").getAsLong());
        o.addProperty("displayStatus", "CANCELLED".equals(str(b, "status")) ? "CANCELLED" : pickup > System.currentTimeMillis() ? "UPCOMING" : "COMPLETED");
        o.addProperty("remark", str(b, "remarks"));
        o.addProperty("guestContactNumber", str(b, "bookedBy"));
        o.addProperty("pickupLocation", b.has("pickupAddress") ? str(b.getAsJsonObject("pickupAddress"), "fullTextAddress") : null);
        o.addProperty("dropLocation", b.has("dropAddress") ? str(b.getAsJsonObject("dropAddress"), "fullTextAddress") : null);
        o.addProperty("vehicleCategory", str(rate, "carParentCategory"));
        o.addProperty("vehicleModal", str(rate, "carModel"));
        if (b.has("kmDetails") && b.getAsJsonObject("kmDetails").has("kmTravelled")) o.add("kmTravelled", b.getAsJsonObject("kmDetails").get("kmTravelled"));
        if (b.has("fareBreakup")) {
            rate.add("fareBreakup", b.get("fareBreakup"));
            o.addProperty("totalAmount", b.getAsJsonObject("fareBreakup").get("total").getAsString());
        }
        o.add("rate", rate);
        JsonObject driver = new JsonObject();
        driver.addProperty("id", str(b, "driverId"));
        driver.addProperty("name", str(b, "driverName"));
        driver.addProperty("phoneNumber", str(b, "driverNumber"));
        o.add("driver", driver);
        o.addProperty("driverNumber", str(b, "driverNumber"));
        return o;
    }

    private JsonObject user(String phone, String name, String email) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", phone);
        o.addProperty("username", name);
        o.addProperty("emailAddress", email);
        o.addProperty("businessUser", false);
        return o;
    }

    private JsonObject signIn(String phone) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, phone);
        users.get(phone).addProperty("apiToken", token);
        return users.get(phone);
    }

    private Reply sendOtp(String phone) {
        otps.put(phone, String.format("%06d", random.nextInt(1000000)));
        System.out.println("Backend stand-in: OTP for " + phone + " is " + otps.get(phone));
        JsonObject o = new JsonObject();
        o.addProperty("message", "OTP sent to " + phone);
        return ok(o);
    }

    private void notify(String phone, String title, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("id", "N" + ++serial);
        o.addProperty("title", title);
        o.addProperty("text", text);
        o.addProperty("time", System.currentTimeMillis());
        notifications.computeIfAbsent(phone, k -> new ArrayList<>()).add(0, o);
    }

    private Reply allowed(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("data", true);
        o.addProperty("message", message);
        return ok(o);
    }

    private static JsonObject discount(int percent, String type) {
        JsonObject o = new JsonObject();
        o.addProperty("discount", String.valueOf(percent));
        o.addProperty("type", type);
        return o;
    }

    private static JsonObject find(List<JsonObject> list, String addressName) {
        for (JsonObject o : list) if (addressName != null && addressName.equals(str(o, "addressName"))) return o;
        return null;
    }

    private static Map<String, byte[]> multipart(Request r) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = r.exchange.getRequestHeaders().getFirst("Content-Type");
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split("--" + type.substring(type.indexOf("boundary=") + 9))) {
            int split = part.indexOf("\r\n\r\n"), name = part.indexOf("name=\"");
            if (split < 0 || name < 0 || name > split) continue;
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    private static String first(JsonObject o, String... keys) {
        for (String key : keys) if (str(o, key) != null && !str(o, key).isEmpty()) return str(o, key);
        return null;
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static Boolean bool(JsonObject o, String key) {
        return str(o, key) == null ? null : o.get(key).getAsBoolean();
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    private static Reply fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return new Reply(code, o);
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private synchronized Reply dispatch(HttpExchange exchange) throws Exception {
        String[] path = exchange.getRequestURI().getRawPath().replaceFirst("^/(api/)?", "").split("/");
        for (Map.Entry<String, Handler> route : routes.entrySet()) {
            String[] key = route.getKey().split(" "), pattern = key[1].split("/");
            if (!key[0].equals(exchange.getRequestMethod()) || pattern.length != path.length) continue;
            Map<String, String> vars = new HashMap<>();
            boolean match = true;
            for (int i = 0; i < path.length && match; i++)
                if (pattern[i].startsWith("{")) vars.put(pattern[i].substring(1, pattern[i].length() - 1), decode(path[i]));
                else match = pattern[i].equals(path[i]);
            if (!match) continue;
            Request request = new Request(exchange);
            request.params.putAll(vars);
            return route.getValue().handle(request);
        }
        return fail(404, "No endpoint " + exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (Exception e) {
            reply = fail(400, "Bad request: " + e);
        }
        byte[] bytes = reply.body == null ? new byte[0] : gson.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
