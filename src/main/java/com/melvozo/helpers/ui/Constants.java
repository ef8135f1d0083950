/*
 * Holds the string keys, fixed lists and enums shared across the app, a little mutable
 * process-wide state, and helpers that build server addresses and fill view labels from mapped
 * text. The API host is worked out again on every call: the api.host system property wins, then a
 * host stored through setUrl, then a built-in test host. The image host follows the same idea, but
 * with no system property step. The label helpers fetch text from the SharedPrefs singleton by key
 * and mark mandatory fields. Because all state is static, applicationId, setUrl and setImageHost
 * must be set before the code that reads them expects the new values.
 */
package com.melvozo.helpers.ui;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.List;

import prefs.SharedPrefs;

import util.DateFormatter;

/**
 * Every field and method here is static and the enums are nested, so callers use the class only as
 * a namespace. The public static final String fields are compile-time constants that javac copies
 * into each class that reads them, so changing a value means recompiling those classes too.
 */
public class Constants {
    private static final String TAG = "Constants";
    /**
     * Has the same value as KEY_MODE_VIEW, so either constant reads or writes the same entry
     * wherever it is used as a key.
     */
    public static final String VIEW_MODE = "VIEW_MODE";
    /**
     * The two employee type strings match the names of the PartnerEmployeeType constants exactly,
     * so PartnerEmployeeType.valueOf(EMPLOYEE_TYPE_ADMIN) returns ADMIN. Renaming either side
     * breaks that match, and valueOf then throws IllegalArgumentException.
     */
    public static final String EMPLOYEE_TYPE_TRAVELER = "TRAVELER";
    public static final String EMPLOYEE_TYPE_ADMIN = "ADMIN";
    /**
     * Not final, so any code can reassign it at runtime, and every later reader sees the new media
     * type string.
     */
    public static String headers_accept = "application/json";
    /**
     * Stays null until outside code assigns it, because this class never sets it. isMainApp
     * dereferences it, so it must be assigned first.
     */
    public static String applicationId;
    /**
     * Calls equals on applicationId itself, so it throws NullPointerException if applicationId is
     * still null. It returns true only on an exact, case-sensitive match with the fixed package
     * name.
     */
    public static boolean isMainApp() {
        return applicationId.equals("com.example.consumerapp");
    }

    private static final String prodApiHost = "https://api.fleetbooking.example";
    /**
     * The last fallback in getApiHost. It is used only when no api.host system property is set and
     * the stored url does not pass DateFormatter.isNotEmpty.
     */
    private static final String testApiHost = "http://203.0.113.10:8080";
    private static final String prodImageHost = "http://fleetbooking.example/uploads/";
    /**
     * Written only by setUrl and read by getApiHost on each call, so a new value takes effect on
     * the next getApiUrl without any restart.
     */
    private static String url;
    /**
     * Returned by getImageHost whenever the stored imageHost does not pass
     * DateFormatter.isNotEmpty, including when setImageHost has never been called.
     */
    private static final String testImageHost = "http://dev.fleetbooking.example/uploads/";
    /**
     * Written only by setImageHost. It starts as null, so getImageHost returns the test image host
     * until it is set.
     */
    private static String imageHost;
    /**
     * Final, so unlike the API and image hosts it cannot be redirected at runtime.
     */
    public static final String shareUrl = "https://play.google.com/store/apps/details?id=com.example.consumerapp";

    /**
     * getApiHost reads this key through System.getProperty. A JVM system property with this name
     * overrides both setUrl and the test host.
     */
    public static final String CONFIG_API_HOST = "api.host";
    /**
     * Only a key string. getImageHost does not read a system property under it, so setting one has
     * no effect on the image host.
     */
    public static final String CONFIG_IMAGE_HOST = "object.storage.host";
    /**
     * None of the three timeout keys is read by this class, which only builds the key strings.
     * They are plain dotted names, and the first has the same value as MAPPING_CONNECTION_TIMEOUT.
     */
    public static final String CONFIG_CONNECTION_TIMEOUT = "connection.timeout";
    public static final String CONFIG_CONNECTION_TIMEOUT_READ = "connection.timeout.read";
    public static final String CONFIG_CONNECTION_TIMEOUT_WRITE = "connection.timeout.write";
    /**
     * Only a key string. The class reads no property under it.
     */
    public static final String CONFIG_LOCATION_INTERVAL = "location.update.interval.seconds";

    /**
     * Stores the override with no checks. Passing null or a value that DateFormatter.isNotEmpty
     * rejects makes getApiHost fall back to the test host again rather than fail.
     */
    public static void setUrl(String url1) {
        url = url1;
    }

    /**
     * Priority is resolved in one expression. The ternary first picks url if
     * DateFormatter.isNotEmpty accepts it, otherwise testApiHost. That choice is then only the
     * default for System.getProperty, which returns the api.host property when one is set. With no
     * property and setUrl never called, the test host comes back. With a property set, the stored
     * url is ignored.
     */
    private static String getApiHost() {
        return System.getProperty(CONFIG_API_HOST, DateFormatter.isNotEmpty(url) ? url : testApiHost);
    }

    /**
     * Appends the path with plain concatenation and no slash handling. A host H gives H + "/api/",
     * and a host that already ends in a slash gives a double slash. Callers should append endpoint
     * paths without a leading slash.
     */
    public static String getApiUrl() {
        return getApiHost() + "/api/";
    }

    /**
     * Like setUrl, this stores the value unchecked. A rejected value makes getImageHost return the
     * test image host.
     */
    public static void setImageHost(String imageHost1) {
        imageHost = imageHost1;
    }

    /**
     * Uses one fallback step only. It returns the stored host when DateFormatter.isNotEmpty
     * accepts it, otherwise the test image host.
     */
    public static String getImageHost() {
            return DateFormatter.isNotEmpty(imageHost) ? imageHost : testImageHost;
    }

    // Mandatory labels get a trailing asterisk
    public static String getLabel(String key, boolean isMandatory) {
        // Does the lookup through the SharedPrefs singleton on every call, with no caching here.
        // Unlike setLabel, it does not check for an empty result, so an empty mapping with
        // isMandatory true returns just "*".
        String label = SharedPrefs.getInstance().getMapping(key);
        return isMandatory ? label + "*" : label;
    }

    /**
     * Generic over TextView subtypes, so one method serves both plain labels and input fields. The
     * mapped text is fetched first, even when view is null.
     */
    public static <T extends TextView> void setLabel(T view, String key, boolean isMandatory) {
        String label = SharedPrefs.getInstance().getMapping(key);
        // Skips the update when the view is null or the mapped text is empty, so the view keeps
        // whatever text or hint it already had. label.isEmpty() runs only when view is non-null,
        // and it needs getMapping to return a non-null string there.
        if (view != null && !label.isEmpty()) {
            // The asterisk is added only after the empty check, so a missing mapping never shows a
            // lone asterisk. For example, "Name" with isMandatory true becomes "Name*".
            if (isMandatory) {
                label = label + "*";
            }
            // EditText is a TextView subclass, so the instanceof check must come before the
            // fallback. Putting the label in the hint leaves the user's typed text untouched,
            // while other TextViews show it as their text.
            if (view instanceof EditText) {
                view.setHint(label);
            } else {
                view.setText(label);
            }
        }
    }

    /**
     * The overload for a TextInputLayout, which carries its own hint. This lets the layout show
     * the label instead of the inner EditText that the generic version would need.
     */
    public static void setLabel(TextInputLayout layout, String key, boolean isMandatory) {
        String label = SharedPrefs.getInstance().getMapping(key);
        // Same guards as the TextView version. A null layout or empty mapped text leaves the
        // current hint in place.
        if (layout != null && !label.isEmpty()) {
            layout.setHint(isMandatory ? label + "*" : label);
        }
    }

    /**
     * The KEY_ constants are plain string keys. Lookups by key compare exact characters, so the
     * mix of lower camel case ("userId") and upper case ("KEY_BUSINESS_ID") must be kept exactly
     * as written.
     */
    public static final String KEY_ID = "id";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_PHONE_NUMBER = "phoneNumber";
    public static final String KEY_API_TOKEN = "apiToken";
    public static final String KEY_EMPLOYEE_TYPE = "employeeType";
    /**
     * The value repeats the constant's name, unlike the camel-case keys around it. Both the writer
     * and the reader must use this constant, not a retyped literal.
     */
    public static final String KEY_BUSINESS_ID = "KEY_BUSINESS_ID";
    public static final String KEY_USER_NAME = "username";
    public static final String KEY_USER_TYPE = "userType";
    public static final String KEY_VEHICLE_NUMBER = "vehicleNumber";
    public static final String KEY_GOD_MODE = "GOD";
    /**
     * The mode keys use mixed forms. KEY_MODE_VIEW shares its value with VIEW_MODE, while
     * KEY_MODE_CLICKABLE and KEY_MODE_AUDIT are lower case. Changing any value changes the entry
     * it addresses.
     */
    public static final String KEY_MODE_EDIT = "KEY_MODE_EDIT";
    public static final String KEY_MODE_VIEW = "VIEW_MODE";
    public static final String KEY_MODE_CLICKABLE = "mode_clickable";
    public static final String KEY_MODE_AUDIT = "auditing";
    public static final String KEY_MODE_SELECT = "KEY_MODE_SELECT";
    public static final String KEY_AUDIT_NAME = "audit_name";

    /**
     * A lower-case key with an underscore. It is distinct from every other key here, so it cannot
     * collide with them.
     */
    public static final String UPLOAD_DOC_PENDING = "doc_pending";

    /**
     * These keys also repeat their own names as values, so any value is easy to trace back to its
     * constant.
     */
    public static final String KEY_REGISTRATION_ID = "KEY_REGISTRATION_ID";
    public static final String KEY_HEADER_TITLE = "KEY_HEADER_TITLE";
    public static final String KEY_SUPPLIER_ID = "KEY_SUPPLIER_ID";
    public static final String KEY_DRIVER_ID = "KEY_DRIVER_ID";
    public static final String KEY_DONT_ALLOW_EDIT = "KEY_DONT_ALLOW_EDIT";
    public static final String KEY_INVITE_MODE = "KEY_INVITE_MODE";
    /**
     * Three distinct refresh strings. Code that switches on them can use them as case labels
     * because they are compile-time constants.
     */
    public static final String FCM_CONFIG_REFRESH = "FCM_CONFIG_REFRESH";
    public static final String FCM_CONSTANTS_REFRESH = "FCM_CONSTANTS_REFRESH";
    public static final String FCM_MAPPING_REFRESH = "FCM_MAPPING_REFRESH";
    /**
     * Short upper-case tokens. Being final compile-time constants, they can also be used as switch
     * case labels.
     */
    public static final String TRANSITION_IMAGE_FULLSCREEN = "FULLSCREEN";
    public static final String ACTION = "Action";
    public static final String IMAGE_URL = "IMAGE";
    public static final String KEY_PHOTOS = "PHOTOS";
    /**
     * Two distinct int codes. Their only shown job is to differ from each other, so code comparing
     * against them must use the constants, not the literal numbers.
     */
    public static final int ACTION_ITEM_IMAGE_VIEW = 8234;
    public static final int ACTION_ITEM_OPEN = 3681;
    public static final String KEY_TYPE = "TYPE";
    /**
     * Its value is the lower-case form "overnight_available", not the constant name. Retyping it
     * by hand must match that exact spelling.
     */
    public static final String IS_DRIVER_AVAILABLE_OVERNIGHT = "overnight_available";
    public static final String KEY_REFRESH = "REFRESH";
    public static final String KEY_TITLE = "TITLE";

    /**
     * Like most keys in this group, its value equals its name.
     */
    public static final String KEY_RATES_LIST = "KEY_RATES_LIST";

    /**
     * The feedback keys use dotted lower-case values, unlike the upper-case MAPPING_ keys further
     * down. They must be looked up exactly as spelled.
     */
    public static final String FEEDBACK_QUESTION_BAD = "feedback.question.bad";
    public static final String FEEDBACK_QUESTION_GOOD = "feedback.question.good";
    public static final String FEEDBACK_QUESTION_TEXT_BAD = "feedback.question.text.bad";
    public static final String FEEDBACK_QUESTION_TEXT_GOOD = "feedback.question.text.good";

    /**
     * Lower case. String.equals is case-sensitive, so a value of "Female" would not match unless
     * the caller uses equalsIgnoreCase.
     */
    public static final String KEY_FEMALE_GENDER = "female";
    /**
     * The list-type values mix upper-case tokens such as "DEPARTMENT" with lower-case ones such as
     * "lob". Each must be passed exactly as written wherever a list type string is compared.
     */
    public static final String STATIC_LIST_TYPE_PARTNER_DEPARTMENT = "DEPARTMENT";
    public static final String STATIC_LIST_TYPE_PARTNER_ROLE = "PARTNER_USER_ROLE";
    public static final String STATIC_LIST_TYPE_VEHICLE_INFO = "VEHICLE_INFO";
    public static final String STATIC_LIST_TYPE_FIRM_NATURE = "firm_nature";
    public static final String STATIC_LIST_TYPE_LOB = "lob";
    public static final String STATIC_LIST_TYPE_LANGUAGES_SUPPORTED = "languages_supported";
    public static final String STATIC_LIST_TYPE_ACCOUNTS = "BANK_ACCOUNTS";
    public static final String STATIC_LIST_TYPE_BILL = "BILL_TYPE";
    public static final String STATIC_LIST_TYPE_DUTY = "DUTY_TYPE";
    public static final String STATIC_LIST_TYPE_FUEL_TYPE = "FUEL_TYPE";
    public static final String STATIC_LIST_TYPE_PLATE_COLOR = "PLATE_COLOR";
    public static final String STATIC_LIST_TYPE_VEHICLE = "VEHICLE_TYPE";
    public static final String STATIC_LIST_TYPE_VEHICLE_COLORS = "CAR_COLORS";
    public static final String STATIC_LIST_TYPE_VEHICLE_MAKE = "VEHICLE_MAKE";
    /**
     * The STATIC_LIST_ constants below drop the _TYPE_ part of the name, but their values still
     * follow the same upper-case style.
     */
    public static final String STATIC_LIST_DESIGNATION = "DESIGNATION";
    public static final String STATIC_LIST_DRIVER_CANCELLATION_REASONS = "DRIVER_CANCELLATION_REASONS";
    public static final String STATIC_LIST_DRIVER_NA_REASON = "DRIVER_NA_REASON";
    public static final String STATIC_LIST_DRIVER_STATUS = "DRIVER_STATUS";
    public static final String STATIC_LIST_DUTY_PROVIDERS = "DUTY_PROVIDERS";
    public static final String STATIC_LIST_LEVEL = "LEVEL";
    /**
     * Two id keys whose values equal their names.
     */
    public static final String PARTNER_EMPLOYEE_ID = "PARTNER_EMPLOYEE_ID";
    public static final String PARTNER_ID = "PARTNER_ID";

    /**
     * The entity keys are lower-case snake_case. The audit keys end in _audit, while driver,
     * vehicle and partner are bare words.
     */
    public static final String ENTITY_KEY_DRIVER = "driver";
    public static final String ENTITY_KEY_VEHICLE_PHOTOS = "vehicle_photos_audit";
    public static final String ENTITY_KEY_VEHICLE = "vehicle";
    public static final String ENTITY_KEY_PARTNER = "partner";
    public static final String ENTITY_KEY_VEHICLE_INTERIOR = "vehicle_interior_audit";
    public static final String ENTITY_KEY_VEHICLE_EXTERIOR = "vehicle_exterior_audit";
    /**
     * The constant name differs from its value ("driver_audit"), so searching for the value will
     * not find this name.
     */
    public static final String ENTITY_KEY_CHAUFFER_AUDIT = "driver_audit";
    public static final long DELAY_500 = 300;
    /**
     * The onboarding and screen keys repeat their names as values, except where noted.
     */
    public static final String PARTNER_PROFILE_COMPLETED = "PARTNER_PROFILE_COMPLETED";
    public static final String ONBOARDING_SCREEN_NAME = "ONBOARDING_SCREEN_NAME";
    public static final String ONBOARDING_PENDING = "ONBOARDING_PENDING";
    public static final String DUTY_SCREEN = "DUTY_SCREEN";
    /**
     * The value "loc_traveller" does not echo the constant name.
     */
    public static final String ALL_TRAVELLER_LOCATIONS = "loc_traveller";
    public static final String APP_LANGUAGE = "app_language";
    /**
     * The two document keys differ only in UPDATED versus SYNC, so a mix-up between them still
     * compiles without error.
     */
    public static final String DOCUMENTS_LAST_UPDATED_TIME = "DOCUMENTS_LAST_UPDATED_TIME";
    public static final String DOCUMENTS_LAST_SYNC_TIME = "DOCUMENTS_LAST_SYNC_TIME";

    /**
     * Mutable, starts null, and shared by every reader in the process. A value assigned anywhere
     * is seen everywhere until it is changed again.
     */
    public static String SELECTED_LOCATION_ID;
    public static final String CURRENT_STATE_BUNDLE = "CURRENT_STATE_BUNDLE";

    /**
     * Not final, so code can overwrite it at runtime. Readers get whatever was assigned last, not
     * necessarily the initial string.
     */
    public static String versionName = "1.0.10";
    /**
     * Display-style values that contain a space and a slash. Comparisons against them need this
     * exact spelling and case.
     */
    public static final String DRIVER_LOB_VALUE = "Driver";
    public static final String CAR_BUS_RENTAL_LOB_VALUE = "Car/Bus Rentals";
    /**
     * These values match the constant names in PartnerType and PartnerUsers, so
     * PartnerType.valueOf(PARTNER_SUPPLY) returns SUPPLY.
     */
    public static final String PARTNER_BUSINESS = "BUSINESS";
    public static final String PARTNER_SUPPLY = "SUPPLY";
    /**
     * Not a PartnerType name. PartnerType.valueOf(BUSINESS_PARTNER_VALUE) would throw
     * IllegalArgumentException.
     */
    public static final String BUSINESS_PARTNER_VALUE = "BUSINESS_PARTNER";
    /**
     * Capitalised words, unlike the upper-case partner tokens above. Case matters when comparing
     * them.
     */
    public static final String INDIVIDUAL = "Individual";
    public static final String NETWORK_OWNERSHIP = "Network";
    public static final String KEY_VEHICLE_OWNERSHIP = "Ownership";
    /**
     * Three distinct int mode codes. Only their being different from each other is relied on here.
     */
    public static final int MODE_SUPPLY_PARTNER = 532;
    public static final int MODE_BUSINESS_PARTNER = 345;
    public static final int MODE_MARKETPLACE = 4322;
    public static final String FLEET_MODE = "FLEET_MODE";
    /**
     * Channel id strings. Each must stay stable, because the same string has to be used wherever a
     * channel is created and later referenced.
     */
    public static final String NOTIFICATION_CHANNEL_ALERT = "ALERT";
    public static final String NOTIFICATION_DOCS_UPLOAD_CHANNEL_ID = "docs_upload";
    public static final String NOTIFICATION_DOCS_ERROR_CHANNEL_ID = "docs_error";
    /**
     * A long, so it can be passed straight to APIs that take a long delay without a cast.
     */
    public static final long DELAY = 1000;
    public static final String NOTIFICATION_FCM_CHANNEL_ID = "fcm_id";

    /**
     * Arrays.asList returns a fixed-size list backed by an array. set works, but add or remove
     * throws UnsupportedOperationException. The field itself is not final, so it can be swapped
     * for a whole new list.
     */
    public static List<String> VehicleCategory = Arrays.asList("Prime Sedan", "Premium Sedan", "Prime SUV", "Premium SUV", "Luxury");
    /**
     * These display strings do not match the Type enum names. For example,
     * Type.valueOf(BookingTypes.get(0)) looks up "Local" and throws IllegalArgumentException,
     * because the enum constant is LOCAL.
     */
    public static List<String> BookingTypes = Arrays.asList("Local", "Outstation", "Airport transfer");
    /**
     * Same fixed-size list rules as above. The index order is the display order, so
     * DEPART_TIME_CREATE_BOOKING.get(0) is "12 PM".
     */
    public static List<String> DEPART_DAYS_CREATE_BOOKING = Arrays.asList("Today", "Tomorrow");
    public static List<String> DEPART_TIME_CREATE_BOOKING = Arrays.asList("12 PM", "01 PM", "02 PM", "03 PM", "04 PM", "05 PM");
    public static List<String> CAR_TYPE_CREATE_BOOKING = Arrays.asList("Premium Sedan", "SUV", "Mini");


    /**
     * A boxed Boolean that is not final. If it were ever set to null, using it in a condition
     * would throw NullPointerException on unboxing.
     */
    public static Boolean chuck = true;

    /**
     * The MAPPING_ constants are key strings. When passed to getLabel or setLabel, they are looked
     * up unchanged through SharedPrefs.getMapping. Most values repeat the constant name, so
     * changing a value, not the name, changes which text is shown.
     */
    public static final String MAPPING_LOGIN_TITLE = "MAPPING_LOGIN_TITLE";
    public static final String MAPPING_LOGIN_DESC = "MAPPING_LOGIN_DESC" ;
    public static final String MAPPING_LOGIN_SIGNUP = "MAPPING_LOGIN_SIGNUP";

    public static final String MAPPING_VERIFY_TITLE = "MAPPING_VERIFY_TITLE";
    public static final String MAPPING_VERIFY_DESC = "MAPPING_VERIFY_DESC" ;


    /**
     * The signup and onboarding keys follow the same naming scheme as the others. A new key must
     * exist in the mapping source, or setLabel leaves the view unchanged.
     */
    public static final String MAPPING_SIGNUP_HEADER_TITLE = "MAPPING_SIGNUP_HEADER_TITLE";
    public static final String MAPPING_SIGNUP_BUTTON_SIGNUP = "MAPPING_SIGNUP_BUTTON_SIGNUP";
    public static final String MAPPING_SIGNUP_BUTTON_ADD_DETAILS = "MAPPING_SIGNUP_BUTTON_ADD_DETAILS";
    public static final String MAPPING_SIGNUP_ALREADY_LOGIN = "MAPPING_SIGNUP_ALREADY_LOGIN";
    public static final String MAPPING_SIGNUP_GENERIC_LINE_OF_BUSINESS = "MAPPING_SIGNUP_GENERIC_LINE_OF_BUSINESS";
    public static final String MAPPING_ONBOARDING_CONTINUE = "MAPPING_ONBOARDING_CONTINUE";
    public static final String MAPPING_ONBOARDING_FINISH = "MAPPING_ONBOARDING_FINISH";
    public static final String MAPPING_ONBOARDING_UPDATE = "MAPPING_ONBOARDING_UPDATE";
    public static final String MAPPING_ONBOARDING_RC_BOOK = "MAPPING_ONBOARDING_RC_BOOK";
    public static final String MAPPING_ONBOARDING_EXPIRY_DATE = "MAPPING_ONBOARDING_EXPIRY_DATE";
    public static final String MAPPING_ONBOARDING_ISSUE_DATE = "MAPPING_ONBOARDING_ISSUE_DATE";
    public static final String MAPPING_ONBOARDING_PLATE_COLOR = "MAPPING_ONBOARDING_PLATE_COLOR";
    public static final String MAPPING_ONBOARDING_VEHICLE_LOCATION = "MAPPING_ONBOARDING_VEHICLE_LOCATION";
    public static final String MAPPING_ONBOARDING_DRIVER_LOCATION= "MAPPING_ONBOARDING_DRIVER_LOCATION";
    public static final String MAPPING_ONBOARDING_PARTNER_LOCATION = "MAPPING_ONBOARDING_PARTNER_LOCATION";
    public static final String MAPPING_ONBOARDING_CANCELLED_CHEQUE = "MAPPING_ONBOARDING_CANCELLED_CHEQUE";
    public static final String MAPPING_ONBOARDING_CAR_FACILITIES_HEADER_TITLE = "MAPPING_ONBOARDING_CAR_FACILITIES_HEADER_TITLE";
    public static final String MAPPING_ONBOARDING_CAR_DOCUMENTS_HEADER_TITLE = "MAPPING_ONBOARDING_CAR_DOCUMENTS_HEADER_TITLE";
    public static final String MAPPING_ONBOARDING_VEHICLE_NETWORK_INFO = "MAPPING_ONBOARDING_VEHICLE_NETWORK_INFO";
    public static final String MAPPING_ONBOARDING_STATIC_DOCUMENT = "MAPPING_ONBOARDING_STATIC_DOCUMENT";
    public static final String MAPPING_ONBOARDING_STATIC_REMARK = "MAPPING_ONBOARDING_STATIC_REMARK";
    public static final String MAPPING_ONBOARDING_VEHICLE_NETWORK_SWITCH = "MAPPING_ONBOARDING_VEHICLE_NETWORK_SWITCH";
    public static final String MAPPING_ONBOARDING_VEHICLE_ODOMETER_RUN = "MAPPING_ONBOARDING_VEHICLE_ODOMETER_RUN";

    /**
     * Receipt label keys. Each value equals its constant name.
     */
    public static final String MAPPING_RECEIPT_DISTANCE = "MAPPING_RECEIPT_DISTANCE";
    public static final String MAPPING_RECEIPT_SERVICE_TAX = "MAPPING_RECEIPT_SERVICE_TAX";
    public static final String MAPPING_RECEIPT_TOTAL_FARE = "MAPPING_RECEIPT_TOTAL_FARE";
    public static final String MAPPING_RECEIPT_WAITING_TIME = "MAPPING_RECEIPT_WAITING_TIME";

    public static final String MAPPING_RECEIPT_PARKING = "MAPPING_RECEIPT_PARKING";
    public static final String MAPPING_RECEIPT_TOTAL_AMOUNT_PAY = "MAPPING_RECEIPT_TOTAL_AMOUNT_PAY";
    public static final String MAPPING_RECEIPT_TOLL_CHARGE = "MAPPING_RECEIPT_TOLL_CHARGE";





    /**
     * The preference and assignment keys share the name-equals-value rule.
     */
    public static final String MAPPING_CAR_PREFERENCE_BUTTON_UPDATE = "MAPPING_CAR_PREFERENCE_BUTTON_UPDATE";
    public static final String MAPPING_PREFERENCE_BOOKING_TYPE = "MAPPING_PREFERENCE_BOOKING_TYPE";
    public static final String MAPPING_PREFERENCE_VEHICLE_TYPE = "MAPPING_PREFERENCE_VEHICLE_TYPE";
    public static final String MAPPING_CAR_PREFERENCES_HEADER_TITLE = "MAPPING_CAR_PREFERENCES_HEADER_TITLE";
    public static final String MAPPING_MORE_BILLINGS = "MAPPING_MORE_BILLINGS";
    public static final String MAPPING_VEHICLE_DETAILS_HEADER_TITLE = "MAPPING_VEHICLE_DETAILS_HEADER_TITLE";
    public static final String MAPPING_ASSIGN_DRIVER_HEADER = "MAPPING_ASSIGN_DRIVER_HEADER";
    public static final String MAPPING_ASSIGN_DRIVER_EMPTY = "MAPPING_ASSIGN_DRIVER_EMPTY";
    public static final String MAPPING_ASSIGN_DRIVER_BUTTON_CANCEL = "MAPPING_ASSIGN_DRIVER_BUTTON_CANCEL";
    public static final String MAPPING_ASSIGN_DRIVER_BUTTON_ASSIGN = "MAPPING_ASSIGN_DRIVER_BUTTON_ASSIGN";
    public static final String MAPPING_ASSIGN_VEHICLE_HEADER = "MAPPING_ASSIGN_VEHICLE_HEADER";
    public static final String MAPPING_ASSIGN_VEHICLE_EMPTY = "MAPPING_ASSIGN_VEHICLE_EMPTY";
    public static final String MAPPING_ASSIGN_VEHICLE_BUTTON_CANCEL = "MAPPING_ASSIGN_VEHICLE_BUTTON_CANCEL";
    public static final String MAPPING_ASSIGN_VEHICLE_BUTTON_ASSIGN = "MAPPING_ASSIGN_VEHICLE_BUTTON_ASSIGN";
    /**
     * The three popup keys differ only in their last word, so each part of the popup takes its own
     * mapped text.
     */
    public static final String MAPPING_POPUP_APP_VERSION_EXPIRE_TITLE = "MAPPING_POPUP_APP_VERSION_EXPIRE_TITLE";
    public static final String MAPPING_POPUP_APP_VERSION_EXPIRE_DESC = "MAPPING_POPUP_APP_VERSION_EXPIRE_DESC";
    public static final String MAPPING_POPUP_APP_VERSION_EXPIRE_BUTTON = "MAPPING_POPUP_APP_VERSION_EXPIRE_BUTTON";
    public static final String MAPPING_IMAGE_CHANGE_POPUP_HEADER_TITLE = "MAPPING_IMAGE_CHANGE_POPUP_HEADER_TITLE";

    /**
     * The partner section keys. Home and office address use separate keys, so they can show
     * different labels.
     */
    public static final String MAPPING_PARTNER_ACCOUNTS_HEADER_TITLE = "MAPPING_PARTNER_ACCOUNTS_HEADER_TITLE";
    public static final String MAPPING_PARTNER_BUSINESS_HEADER_TITLE = "MAPPING_PARTNER_BUSINESS_HEADER_TITLE";
    public static final String MAPPING_PARTNER_SUPPLY_HEADER_TITLE = "MAPPING_PARTNER_SUPPLY_HEADER_TITLE";
    public static final String MAPPING_PARTNER_HEADER_TITLE = "MAPPING_PARTNER_HEADER_TITLE";
    public static final String MAPPING_PARTNER_HOME_ADDRESS = "MAPPING_PARTNER_HOME_ADDRESS";
    public static final String MAPPING_PARTNER_OFFICE_ADDRESS = "MAPPING_PARTNER_OFFICE_ADDRESS";

    /**
     * The vehicle profile keys, again with the value equal to the name.
     */
    public static final String MAPPING_VEHICLE_PROFILE_FUEL_TYPE = "MAPPING_VEHICLE_PROFILE_FUEL_TYPE";
    public static final String MAPPING_VEHICLE_PROFILE_CAR_OWNERSHIP = "MAPPING_VEHICLE_PROFILE_CAR_OWNERSHIP";
    public static final String MAPPING_VEHICLE_PROFILE_CAR_PLATE = "MAPPING_VEHICLE_PROFILE_CAR_PLATE";
    public static final String MAPPING_VEHICLE_PROFILE_KM_RUN = "MAPPING_VEHICLE_PROFILE_KM_RUN";
    public static final String MAPPING_VEHICLE_PROFILE_CAR_SHIFTS = "MAPPING_VEHICLE_PROFILE_CAR_SHIFTS";
    public static final String MAPPING_PROFILE_STATIC_PARTNER_DETAILS = "MAPPING_PROFILE_STATIC_PARTNER_DETAILS";
    public static final String MAPPING_PROFILE_STATIC_VEHICLE_DETAILS = "MAPPING_PROFILE_STATIC_VEHICLE_DETAILS";


    /**
     * Profile photo and its error message use separate keys, so the error text can change without
     * touching the label.
     */
    public static final String MAPPING_PARTNER_PROFILE_HEADER_TITLE = "MAPPING_PARTNER_PROFILE_HEADER_TITLE";
    public static final String MAPPING_PARTNER_PROFILE_PHOTO = "MAPPING_PARTNER_PROFILE_PHOTO";
    public static final String MAPPING_PARTNER_PROFILE_PHOTO_ERROR = "MAPPING_PARTNER_PROFILE_PHOTO_ERROR";
    public static final String MAPPING_PARTNER_PROFILE_ACCOUNT_INFO = "MAPPING_PARTNER_PROFILE_ACCOUNT_INFO";
    public static final String MAPPING_PARTNER_PROFILE_ADDRESS = "MAPPING_PARTNER_PROFILE_ADDRESS";
    public static final String MAPPING_PARTNER_PROFILE_REFERRED_BY = "MAPPING_PARTNER_PROFILE_REFERRED_BY";
    public static final String MAPPING_PARTNER_PROFILE_DOCUMENTS = "MAPPING_PARTNER_PROFILE_DOCUMENTS";
    public static final String MAPPING_PARTNER_COMPANY_DOCUMENTS = "MAPPING_PARTNER_COMPANY_DOCUMENTS";
    public static final String MAPPING_DRIVER_DETAILS_HEADER_TITLE = "MAPPING_DRIVER_DETAILS_HEADER_TITLE";
    public static final String MAPPING_DRIVER_PHONE_NUMBER = "MAPPING_DRIVER_PHONE_NUMBER";
    public static final String MAPPING_DRIVER_ADDRESS = "MAPPING_DRIVER_ADDRESS";
    public static final String MAPPING_DRIVER_PHOTO = "MAPPING_DRIVER_PHOTO";
    public static final String MAPPING_USERS_HEADER_TITLE = "MAPPING_USERS_HEADER_TITLE";

    /**
     * The generic keys cover labels reused across screens. Each is a separate key even where the
     * wording may look alike.
     */
    public static final String MAPPING_GENERIC_LAST_4_WEEKS = "MAPPING_GENERIC_LAST_4_WEEKS";
    public static final String MAPPING_GENERIC_LAST_100_BOOKING = "MAPPING_GENERIC_LAST_100_BOOKING";
    public static final String MAPPING_GENERIC_ONLINE_HOURS = "MAPPING_GENERIC_ONLINE_HOURS";
    public static final String MAPPING_GENERIC_YELLOW_PLATE_SCORE = "MAPPING_GENERIC_YELLOW_PLATE_SCORE";
    public static final String MAPPING_GENERIC_PICKUP_LOCATION = "MAPPING_GENERIC_PICKUP_LOCATION";
    public static final String MAPPING_GENERIC_DROP_LOCATION = "MAPPING_GENERIC_DROP_LOCATION";
    public static final String MAPPING_GENERIC_SUBMIT_YOUR_FEEDBACK = "MAPPING_GENERIC_SUBMIT_YOUR_FEEDBACK";
    public static final String MAPPING_GENERIC_SUBMIT = "MAPPING_GENERIC_SUBMIT";
    public static final String MAPPING_GENERIC_CUSTOMER_NAME = "MAPPING_GENERIC_CUSTOMER_NAME";
    public static final String MAPPING_GENERIC_CUSTOMER_MOBILE_NUMBER = "MAPPING_GENERIC_CUSTOMER_MOBILE_NUMBER";
    public static final String MAPPING_GENERIC_EMAIL_ACC_STATEMENT = "MAPPING_GENERIC_EMAIL_ACC_STATEMENT";
    public static final String MAPPING_GENERIC_ASSIGN = "MAPPING_GENERIC_ASSIGN";
    public static final String MAPPING_GENERIC_AVAILABLE = "MAPPING_GENERIC_AVAILABLE";
    public static final String MAPPING_GENERIC_CARRIER = "MAPPING_GENERIC_CARRIER";
    public static final String MAPPING_GENERIC_WATER_BOTTLES = "MAPPING_GENERIC_WATER_BOTTLES";
    public static final String MAPPING_GENERIC_TISSUE_BOX = "MAPPING_GENERIC_TISSUE_BOX";
    public static final String MAPPING_GENERIC_NEWSPAPER = "MAPPING_GENERIC_NEWSPAPER";
    public static final String MAPPING_GENERIC_CAR_CHARGER = "MAPPING_GENERIC_CAR_CHARGER";
    public static final String MAPPING_GENERIC_CAR_MATTING = "MAPPING_GENERIC_CAR_MATTING";
    public static final String MAPPING_GENERIC_CAR_FRESHNER = "MAPPING_GENERIC_CAR_FRESHNER";
    public static final String MAPPING_GENERIC_SEAT_COVER = "MAPPING_GENERIC_SEAT_COVER";
    public static final String MAPPING_GENERIC_UMBRELLA = "MAPPING_GENERIC_UMBRELLA";
    public static final String MAPPING_GENERIC_GPS = "MAPPING_GENERIC_GPS";
    public static final String MAPPING_GENERIC_FIRE_EXTINGUISHER = "MAPPING_GENERIC_FIRE_EXTINGUISHER";
    public static final String MAPPING_GENERIC_MEDICAL_KIT = "MAPPING_GENERIC_MEDICAL_KIT";
    public static final String MAPPING_GENERIC_AIR_BAGS = "MAPPING_GENERIC_AIR_BAGS";
    public static final String MAPPING_GENERIC_WHEEL_CAPS = "MAPPING_GENERIC_WHEEL_CAPS";
    public static final String MAPPING_GENERIC_WIFI = "MAPPING_GENERIC_WIFI";
    public static final String MAPPING_GENERIC_STEREO = "MAPPING_GENERIC_STEREO";
    public static final String MAPPING_GENERIC_FARE = "MAPPING_GENERIC_FARE";
    public static final String MAPPING_GENERIC_FROM = "MAPPING_GENERIC_FROM";
    /**
     * Formatted without spaces around the equals sign, but its value still follows the
     * name-equals-value rule.
     */
    public static final String MAPPING_GENERIC_TO="MAPPING_GENERIC_TO";
    public static final String MAPPING_GENERIC_TIME = "MAPPING_GENERIC_TIME";
    public static final String MAPPING_GENERIC_ADD_PARTNER_MESSAGE = "MAPPING_GENERIC_ADD_PARTNER_MESSAGE";

    /**
     * The fleet and driver summary keys.
     */
    public static final String MAPPING_FLEET_HEADER_TITLE = "MAPPING_FLEET_HEADER_TITLE";
    public static final String MAPPING_DRIVER_STATUS = "MAPPING_DRIVER_STATUS";
    public static final String MAPPING_DRIVER_HOURS_ONLINE = "MAPPING_DRIVER_HOURS_ONLINE";
    public static final String MAPPING_DRIVER_REVENUE = "MAPPING_DRIVER_REVENUE";
    public static final String MAPPING_DRIVER_TRIPS_DONE = "MAPPING_DRIVER_TRIPS_DONE";
    public static final String MAPPING_DRIVER_ACCEPT_BOOKING = "MAPPING_DRIVER_ACCEPT_BOOKING";
    public static final String MAPPING_CREDIT_DUTIES = "MAPPING_CREDIT_DUTIES";
    public static final String MAPPING_CASH_DUTIES = "MAPPING_CASH_DUTIES";
    /**
     * The value keeps the PARNTER spelling of the constant name. The mapped entry must use that
     * same spelling, or the lookup misses.
     */
    public static final String MAPPING_PARNTER_CREATE_USER_HEADER_TITLE ="MAPPING_PARNTER_CREATE_USER_HEADER_TITLE";
    public static final String MAPPING_PARNTER_ONBOARDING_HEADER_TITLE ="MAPPING_PARNTER_ONBOARDING_HEADER_TITLE";
    public static final String MAPPING_PARNTER_DOCUMENTS_HEADER_TITLE ="MAPPING_PARNTER_DOCUMENTS_HEADER_TITLE";
    public static final String MAPPING_DRIVER_PROFILE_PHOTO_ERROR ="MAPPING_DRIVER_PROFILE_PHOTO_ERROR";
    public static final String MAPPING_DRIVER_ONBOARDING_HEADER_TITLE ="MAPPING_DRIVER_ONBOARDING_HEADER_TITLE";

    public static final String MAPPING_DRIVER_DOCUMENTS_HEADER_TITLE="MAPPING_DRIVER_DOCUMENTS_HEADER_TITLE";

    /**
     * The home-screen keys, each distinct from the MAPPING_MORE_ keys further down.
     */
    public static final String MAPPING_HOME_SCREEN_PERFORMANCE = "MAPPING_HOME_SCREEN_PERFORMANCE";
    public static final String MAPPING_HOME_SCREEN_ADD_BOOKING = "MAPPING_HOME_SCREEN_ADD_BOOKING";
    public static final String MAPPING_HOME_SCREEN_EARNINGS = "MAPPING_HOME_SCREEN_EARNINGS";
    public static final String MAPPING_HOME_SCREEN_MORE = "MAPPING_HOME_SCREEN_MORE";
    public static final String MAPPING_HOME_SCREEN_DUTY = "MAPPING_HOME_SCREEN_DUTY";
    public static final String MAPPING_DRIVER_CLOSE = "MAPPING_DRIVER_CLOSE";
    public static final String MAPPING_DRIVER_NAVIGATE = "MAPPING_DRIVER_NAVIGATE";
    public static final String MAPPING_DRIVER_ARRIVED = "MAPPING_DRIVER_ARRIVED";
    public static final String MAPPING_DRIVER_CUSTOMER_LOCATED = "MAPPING_DRIVER_CUSTOMER_LOCATED";
    public static final String MAPPING_DRIVER_END_TRIP = "MAPPING_DRIVER_END_TRIP";
    public static final String MAPPING_DRIVER_CANCEL_TRIP = "MAPPING_DRIVER_CANCEL_TRIP";
    public static final String MAPPING_DRIVER_NO_SHOW = "MAPPING_DRIVER_NO_SHOW";

    /**
     * The tracking and vehicle photo keys. Each photo position has its own key.
     */
    public static final String MAPPING_TRACK_HEADER_TITLE = "MAPPING_TRACK_HEADER_TITLE";
    public static final String MAPPING_VEHICLE_PHOTOS_HEADER_TITLE = "MAPPING_VEHICLE_PHOTOS_HEADER_TITLE";
    public static final String MAPPING_FACILITY_WARNING_CAR_CHARGER = "MAPPING_FACILITY_WARNING_CAR_CHARGER";
    public static final String MAPPING_FACILITY_WARNING_CAR_REFRESHNER = "MAPPING_FACILITY_WARNING_CAR_REFRESHNER";
    public static final String MAPPING_FACILITY_WARNING_WATER_BOTTLE = "MAPPING_FACILITY_WARNING_WATER_BOTTLE";
    public static final String MAPPING_FACILITY_WARNING_NEWSPAPER = "MAPPING_FACILITY_WARNING_NEWSPAPER";
    public static final String MAPPING_FACILITY_WARNING_TISSUE_BOX = "MAPPING_FACILITY_WARNING_TISSUE_BOX";
    public static final String MAPPING_VEHICLE_PHOTOS_MANDATORY_MESSAGE = "MAPPING_VEHICLE_PHOTOS_MANDATORY_MESSAGE";
    public static final String MAPPING_VEHICLE_PHOTOS_DASHBOARD = "MAPPING_VEHICLE_PHOTOS_DASHBOARD";
    public static final String MAPPING_VEHICLE_PHOTOS_FRONT = "MAPPING_VEHICLE_PHOTOS_FRONT";
    public static final String MAPPING_VEHICLE_PHOTOS_BACK = "MAPPING_VEHICLE_PHOTOS_BACK";
    public static final String MAPPING_VEHICLE_PHOTOS_ODOMETER = "MAPPING_VEHICLE_PHOTOS_ODOMETER";
    public static final String MAPPING_VEHICLE_PHOTOS_BOOT = "MAPPING_VEHICLE_PHOTOS_BOOT";
    public static final String MAPPING_VEHICLE_PHOTOS_SEATS = "MAPPING_VEHICLE_PHOTOS_SEATS";
    public static final String MAPPING_VEHICLE_PHOTOS_LEFT = "MAPPING_VEHICLE_PHOTOS_LEFT";
    public static final String MAPPING_VEHICLE_PHOTOS_RIGHT = "MAPPING_VEHICLE_PHOTOS_RIGHT";
    /**
     * Three numbered seat keys that are separate from MAPPING_VEHICLE_PHOTOS_SEATS, so each can
     * carry its own text.
     */
    public static final String MAPPING_VEHICLE_PHOTOS_SEAT1 = "MAPPING_VEHICLE_PHOTOS_SEAT1";
    public static final String MAPPING_VEHICLE_PHOTOS_SEAT2 = "MAPPING_VEHICLE_PHOTOS_SEAT2";
    public static final String MAPPING_VEHICLE_PHOTOS_SEAT3 = "MAPPING_VEHICLE_PHOTOS_SEAT3";
    public static final String MAPPING_VEHICLE_PHOTOS_CARRIER = "MAPPING_VEHICLE_PHOTOS_CARRIER";
    /**
     * The error message keys. They are looked up like labels, not used as raw text.
     */
    public static final String MAPPING_ERROR_VEHICLE_PHOTOS_UPLOADING = "MAPPING_ERROR_VEHICLE_PHOTOS_UPLOADING";
    public static final String MAPPING_ERROR_DOCS_UPLOAD_FAILED = "MAPPING_ERROR_DOCS_UPLOAD_FAILED";
    public static final String MAPPING_CREATE_USER_TITLE ="MAPPING_CREATE_USER_TITLE";
    public static final String MAPPING_CREATE_USER_SUBTITLE = "MAPPING_CREATE_USER_SUBTITLE";
    public static final String MAPPING_CAPTURE_IMAGE_NEW = "MAPPING_CAPTURE_IMAGE_NEW";
    public static final String MAPPING_CAPTURE_IMAGE_GALLERY = "MAPPING_CAPTURE_IMAGE_GALLERY";
    public static final String MAPPING_DRIVER_VIEW_DOCUMENTS = "MAPPING_DRIVER_VIEW_DOCUMENTS";
    public static final String MAPPING_DRIVER_VIEW_VEHICLE_DOCUMENTS = "MAPPING_DRIVER_VIEW_VEHICLE_DOCUMENTS";
    public static final String MAPPING_DOCUMENT_VIEWER_REMOVE_IMAGE = "MAPPING_DOCUMENT_VIEWER_REMOVE_IMAGE";
    public static final String MAPPING_DOCUMENT_VIEWER_UPLOAD_IMAGE = "MAPPING_DOCUMENT_VIEWER_UPLOAD_IMAGE";
    public static final String MAPPING_BILLING_ACTIVITY_SUBMIT = "MAPPING_BILLING_ACTIVITY_SUBMIT";
    public static final String MAPPING_DOCUMENT_REMOVE_YES = "MAPPING_DOCUMENT_REMOVE_YES";
    public static final String MAPPING_DOCUMENT_REMOVE_NO = "MAPPING_DOCUMENT_REMOVE_NO";
    public static final String MAPPING_DOCUMENT_REMOVE_MESSAGE = "MAPPING_DOCUMENT_REMOVE_MESSAGE";
    public static final String MAPPING_IMAGE_REMOVE_YES = "MAPPING_IMAGE_REMOVE_YES";
    public static final String MAPPING_IMAGE_UPLOAD_FAILED = "MAPPING_IMAGE_UPLOAD_FAILED";
    public static final String MAPPING_IMAGE_REMOVE_NO = "MAPPING_IMAGE_REMOVE_NO";
    public static final String MAPPING_IMAGE_REMOVE_MESSAGE = "MAPPING_IMAGE_REMOVE_MESSAGE";
    /**
     * The driver facility and licence keys.
     */
    public static final String MAPPING_DRIVERFACILITY_DRIVER_UNIFORM = "MAPPING_DRIVERFACILITY_DRIVER_UNIFORM";
    public static final String MAPPING_DRIVERFACILITY_DRIVING_LICENSE = "MAPPING_DRIVERFACILITY_DRIVING_LICENSE";
    public static final String MAPPING_DRIVERFACILITY_OWNS_SMARTPHONE = "MAPPING_DRIVERFACILITY_OWNS_SMARTPHONE";
    public static final String MAPPING_DRIVING_LICENSE_TRANSPORT = "MAPPING_DRIVING_LICENSE_TRANSPORT";
    public static final String MAPPING_DRIVING_LICENSE_NON_TRANSPORT = "MAPPING_DRIVING_LICENSE_NON_TRANSPORT";
    public static final String MAPPING_SELECTED_PARTNER_ALREADY_DRIVER_ERROR = "MAPPING_SELECTED_PARTNER_ALREADY_DRIVER_ERROR";
    public static final String MAPPING_STATICE_PERFORMANCE_REPORT_CARD = "MAPPING_STATICE_PERFORMANCE_REPORT_CARD";
    /**
     * The extra spaces before the equals sign do not affect the value.
     */
    public static final String MAPPING_AVAILABLE_FOR_ACCEPT_BOOKING     = "MAPPING_AVAILABLE_FOR_ACCEPT_BOOKING";
    public static final String MAPPING_AVAILABLE_FOR_OVERNIGHT_BOOKING = "MAPPING_AVAILABLE_FOR_OVERNIGHT_BOOKING";
    public static final String MAPPING_DRIVER_TODAYS_EARNING = "MAPPING_DRIVER_TODAYS_EARNING";
    public static final String MAPPING_DRIVER_WHATSAPP_NUM_SWITCH = "MAPPING_DRIVER_WHATSAPP_NUM_SWITCH";
    public static final String MAPPING_DRIVER_CHANGE_CATEGORY = "MAPPING_DRIVER_CHANGE_CATEGORY";
    public static final String MAPPING_DRIVER_CHANGE_VEHICLE_TYPE = "MAPPING_DRIVER_CHANGE_VEHICLE_TYPE";
    /**
     * The booking and create-form keys.
     */
    public static final String MAPPING_BOOKING_ADD_TITLE= "MAPPING_BOOKING_ADD_TITLE";
    public static final String MAPPING_BOOKING_ADD_SUBTITLE= "MAPPING_BOOKING_ADD_SUBTITLE";
    public static final String MAPPING_DRIVER_SEARCH_LANDMARK = "MAPPING_DRIVER_SEARCH_LANDMARK";
    public static final String MAPPING_CREATE_PARTNER_TITLE="MAPPING_CREATE_PARTNER_TITLE";
    public static final String MAPPING_CREATE_PARTNER_SUBTITLE="MAPPING_CREATE_PARTNER_SUBTITLE";
    public static final String MAPPING_CREATE_LOCATION_TITLE = "MAPPING_CREATE_LOCATION_TITLE";
    public static final String MAPPING_CREATE_LOCATION_SUB_TITLE = "MAPPING_CREATE_LOCATION_SUB_TITLE";
    public static final String MAPPING_CREATE_TRAVELLER_TITLE = "MAPPING_CREATE_TRAVELLER_TITLE";
    public static final String MAPPING_CREATE_TRAVELLER_SUB_TITLE = "MAPPING_CREATE_TRAVELLER_SUB_TITLE";
    public static final String MAPPING_CREATE_TRAVELLER_NAME = "MAPPING_CREATE_TRAVELLER_NAME";
    public static final String MAPPING_CREATE_TRAVELLER_UPLOAD_TRAVELLER_PHOTO = "MAPPING_CREATE_TRAVELLER_UPLOAD_TRAVELLER_PHOTO";
    public static final String MAPPING_CREATE_TRAVELLER_LOCATION_HOME = "MAPPING_CREATE_TRAVELLER_LOCATION_HOME";
    public static final String MAPPING_CREATE_TRAVELLER_LOCATION_OFFICE = "MAPPING_CREATE_TRAVELLER_LOCATION_OFFICE";
    public static final String MAPPING_CREATE_TRAVELLER_LOCATION_FAVOURITE_LOCATION = "MAPPING_CREATE_TRAVELLER_LOCATION_FAVOURITE_LOCATION";

    /**
     * The agreement keys. All but the first have STATIC in the name.
     */
    public static final String MAPPING_AGREEMENT_CONTRACT_PERIOD = "MAPPING_AGREEMENT_CONTRACT_PERIOD";
    public static final String MAPPING_AGREEMENT_STATIC_CASH_DUTIES = "MAPPING_AGREEMENT_STATIC_CASH_DUTIES";
    public static final String MAPPING_AGREEMENT_STATIC_CONTRACT_COPY_DOC = "MAPPING_AGREEMENT_STATIC_CONTRACT_COPY_DOC";
    public static final String MAPPING_AGREEMENT_STATIC_CREDIT_DUTIES = "MAPPING_AGREEMENT_STATIC_CREDIT_DUTIES";
    public static final String MAPPING_AGREEMENT_STATIC_CREDIT_PERIOD = "MAPPING_AGREEMENT_STATIC_CREDIT_PERIOD";
    public static final String MAPPING_AGREEMENT_STATIC_DRIVER_FACILITY = "MAPPING_AGREEMENT_STATIC_DRIVER_FACILITY";
    public static final String MAPPING_AGREEMENT_STATIC_END_OF_MONTH = "MAPPING_AGREEMENT_STATIC_END_OF_MONTH";
    public static final String MAPPING_AGREEMENT_STATIC_FROM_DATE = "MAPPING_AGREEMENT_STATIC_FROM_DATE";
    public static final String MAPPING_AGREEMENT_STATIC_FROM_INVOICE_DATE = "MAPPING_AGREEMENT_STATIC_FROM_INVOICE_DATE";
    public static final String MAPPING_AGREEMENT_STATIC_PAY_DATE = "MAPPING_AGREEMENT_STATIC_PAY_DATE";
    public static final String MAPPING_AGREEMENT_STATIC_VEHICLE_AGE = "MAPPING_AGREEMENT_STATIC_VEHICLE_AGE";
    public static final String MAPPING_AGREEMENT_STATIC_VEHICLE_FACILITY = "MAPPING_AGREEMENT_STATIC_VEHICLE_FACILITY";
    public static final String MAPPING_AGREEMENT_STATIC_VEHICLE_KM = "MAPPING_AGREEMENT_STATIC_VEHICLE_KM";

    /**
     * A small group of name-equals-value keys.
     */
    public static final String MAPPING_STATIC_CAP_BUSINESS_PARTNER = "MAPPING_STATIC_CAP_BUSINESS_PARTNER";
    public static final String MAPPING_STATIC_VERIFY_TRIP_SUBMIT = "MAPPING_STATIC_VERIFY_TRIP_SUBMIT";
    public static final String MAPPING_TRAVELLER_LIST_NAME_TO_SEARCH = "MAPPING_TRAVELLER_LIST_NAME_TO_SEARCH";
    public static final String MAPPING_STATIC_HOURS_ONLINE = "MAPPING_STATIC_HOURS_ONLINE";



    /**
     * This group uses dotted lower-case values instead of repeating the names. They must be
     * matched with this dotted spelling.
     */
    public static final String MAPPING_LOCATION_MOCK_TITLE = "location.mock.title";
    public static final String MAPPING_LOCATION_MOCK_MESSAGE = "location.mock.message";
    /**
     * Same value as CONFIG_CONNECTION_TIMEOUT. Both constants address the same entry wherever they
     * are used as keys.
     */
    public static final String MAPPING_CONNECTION_TIMEOUT = "connection.timeout";
    public static final String MAPPING_CONNECTION_NOINTERNET = "connection.nointernet";
    public static final String MAPPING_LOGIN_USER_UNREGISTERED = "login.user.unregistered";
    public static final String MAPPING_SIGNUP_FAIL = "signup.fail";
    public static final String MAPPING_UPLOAD_IMAGE_FAIL = "upload.image.fail";
    public static final String MAPPING_PROFILE_COMPLETE_TITLE = "profile.complete.title";
    public static final String MAPPING_PROFILE_COMPLETE_SUBTITLE = "profile.complete.subtitle";
    /**
     * The add and assign keys also use the dotted lower-case form.
     */
    public static final String MAPPING_DRIVER_ADD_TITLE = "driver.add.title";
    public static final String MAPPING_DRIVER_ADD_SUBTITLE = "driver.add.subtitle";
    public static final String MAPPING_VEHICLE_ADD_TITLE = "vehicle.add.title";
    public static final String MAPPING_VEHICLE_ADD_SUBTITLE = "vehicle.add.subtitle";
    public static final String MAPPING_VEHICLE_DRIVER_ADD = "vehicle.driver.add";
    public static final String MAPPING_VEHICLE_DRIVER_ASSIGN = "vehicle.driver.assign";
    public static final String MAPPING_VEHICLE_DRIVER_ASSIGNED = "vehicle.driver.assigned";
    public static final String MAPPING_VEHICLE_DRIVER_CHANGE = "vehicle.driver.change";
    /**
     * The value drops the underscore between not and assigned ("notassigned"), unlike the constant
     * name.
     */
    public static final String MAPPING_VEHICLE_DRIVER_NOT_ASSIGNED = "vehicle.driver.notassigned";



    /**
     * The OTP keys are dotted, while the support keys that follow go back to upper-case names.
     */
    public static final String MAPPING_OTP_SEND_SUCCESS = "otp.send.success";
    public static final String MAPPING_OTP_SEND_FAIL = "otp.send.fail";
    public static final String MAPPING_OTP_VERIFY_FAIL = "otp.verify.fail";
    public static final String MAPPING_USER_SUPPORT_DESCRIPTION = "MAPPING_USER_SUPPORT_DESCRIPTION";
    public static final String MAPPING_USER_SUPPORT_STATIC_FAQS = "MAPPING_USER_SUPPORT_STATIC_FAQS";
    public static final String MAPPING_USER_SUPPORT_STATIC_VIDEOS = "MAPPING_USER_SUPPORT_STATIC_VIDEOS";
    public static final String MAPPING_USER_SUPPORT_STATIC_LIVE_SUPPORT = "MAPPING_USER_SUPPORT_STATIC_LIVE_SUPPORT";
    public static final String MAPPING_USER_SUPPORT_STATIC_CALL = "MAPPING_USER_SUPPORT_STATIC_CALL";
    public static final String MAPPING_USER_SUPPORT_STATIC_CHAT = "MAPPING_USER_SUPPORT_STATIC_CHAT";



    /**
     * The two ERR_ constants are literal message text, not lookup keys, so they are shown as
     * written and not passed through getMapping.
     */
    public static final String ERR_INVALID_USER = "Invalid User";
    public static final String ERR_DEFAULT_MSG = "Some Error occured. Try again Later";
    /**
     * The search hint keys for the network lists. Each list has its own hint.
     */
    public static final String MAPPING_VEHICLE_NETWORK_PARTNER_SEARCH_HINT = "MAPPING_VEHICLE_NETWORK_PARTNER_SEARCH_HINT";
    public static final String MAPPING_VEHICLE_NETWORK_DRIVER_SEARCH_HINT = "MAPPING_VEHICLE_NETWORK_DRIVER_SEARCH_HINT";
    public static final String MAPPING_VEHICLE_NETWORK_VEHICLE_SEARCH_HINT = "MAPPING_VEHICLE_NETWORK_VEHICLE_SEARCH_HINT";
    public static final String MAPPING_VEHICLE_NETWORK_USER_SEARCH_HINT = "MAPPING_VEHICLE_NETWORK_USER_SEARCH_HINT";
    public static final String MAPPING_SETTINGS_CHANGE_LANGUAGE_HINT = "MAPPING_SETTINGS_CHANGE_LANGUAGE_HINT";
    public static final String MAPPING_SETTINGS_CHANGE_LANGUAGE_BUTTON = "MAPPING_SETTINGS_CHANGE_LANGUAGE_BUTTON";

    public static final String MAPPING_REQUEST_TO_CANCEL = "MAPPING_REQUEST_TO_CANCEL";
    /**
     * Holds the same value as MAPPING_MORE_SHARE_APP_SUBJECT, so both constants look up the same
     * mapped text.
     */
    public static final String MAPPING_MORE_SHARE_APP_DIALOG_TITLE = "MAPPING_MORE_SHARE_APP_SUBJECT";
    public static final String MAPPING_MORE_SHARE_APP_SUBJECT = "MAPPING_MORE_SHARE_APP_SUBJECT";
    public static final String MAPPING_SETTINGS_HEADER_TITLE = "MAPPING_SETTINGS_HEADER_TITLE";
    /**
     * The MAPPING_MORE_ keys are separate from the screen header keys, such as
     * MAPPING_SETTINGS_HEADER_TITLE.
     */
    public static final String MAPPING_MORE_SETTINGS = "MAPPING_MORE_SETTINGS";

    public static final String MAPPING_MORE_PREFERENCES = "MAPPING_MORE_PREFERENCES";

    public static final String MAPPING_MORE_TRACK = "MAPPING_MORE_TRACK";
    public static final String MAPPING_MORE_AGREEMENT_LIST = "MAPPING_MORE_AGREEMENT_LIST";
    public static final String MAPPING_MORE_AUDIT_SCREEN = "MAPPING_MORE_AUDIT_SCREEN";
    public static final String MAPPING_MORE_PARTNER_SETTINGS = "MAPPING_MORE_PARTNER_SETTINGS";
    public static final String MAPPING_MORE_MY_BOOKINGS = "MAPPING_MORE_MY_BOOKINGS";
    /**
     * The driver status keys use the dotted form with lower-case status words.
     */
    public static final String MAPPING_DRIVER_STATUS_FREE = "driver.status.free";
    public static final String MAPPING_DRIVER_STATUS_OFFROAD = "driver.status.offroad";
    public static final String MAPPING_DRIVER_STATUS_ONROAD = "driver.status.onroad";

    /**
     * Two upper-case keys with the value equal to the name.
     */
    public static final String MAPPING_STATIC_LEVEL = "MAPPING_STATIC_LEVEL";
    public static final String MAPPING_STATIC_TRAVELS = "MAPPING_STATIC_TRAVELS";

    /**
     * Dotted keys. The not-assigned one again joins not and assigned into "notassigned".
     */
    public static final String MAPPING_DRIVER_VEHICLE_ASSIGNED = "driver.vehicle.assigned";
    public static final String MAPPING_DRIVER_VEHICLE_NOT_ASSIGNED = "driver.vehicle.notassigned";
    public static final String MAPPING_DRIVER_UNIFORM_INFO = "driver.uniform.info";


    /**
     * The MAPPING_STATIC_ keys make up the largest group. All of them here repeat their names as
     * values.
     */
    public static final String MAPPING_STATIC_CAR_NETWORK = "MAPPING_STATIC_CAR_NETWORK";
    public static final String MAPPING_STATIC_DRIVER_NAME = "MAPPING_STATIC_DRIVER_NAME";
    public static final String MAPPING_STATIC_NET_EARNINGS = "MAPPING_STATIC_NET_EARNINGS";
    public static final String MAPPING_STATIC_DRIVERS_LIST = "MAPPING_STATIC_DRIVERS_LIST";
    public static final String MAPPING_STATIC_VEHICLES_LIST = "MAPPING_STATIC_VEHICLES_LIST";
    public static final String MAPPING_STATIC_VERIFY = "MAPPING_STATIC_VERIFY";
    public static final String MAPPING_STATIC_EDIT = "MAPPING_STATIC_EDIT";
    public static final String MAPPING_STATIC_DOCUMENTS = "MAPPING_STATIC_DOCUMENTS";
    public static final String MAPPING_STATIC_PROFILE = "MAPPING_STATIC_PROFILE";

    /**
     * A trailing underscore makes these separate keys. MAPPING_STATIC_EXPIRY_DATE and
     * MAPPING_STATIC_EXPIRY_DATE_ address different entries.
     */
    public static final String  MAPPING_STATIC_CURRENT_BALANCE = "MAPPING_STATIC_CURRENT_BALANCE";
    public static final String  MAPPING_STATIC_DRIVER_STATUS_ = "MAPPING_STATIC_DRIVER_STATUS_";
    public static final String  MAPPING_STATIC_CAR_NUMBER = "MAPPING_STATIC_CAR_NUMBER";
    public static final String  MAPPING_STATIC_EXPIRY_DATE = "MAPPING_STATIC_EXPIRY_DATE";
    public static final String  MAPPING_STATIC_EXPIRY_DATE_ = "MAPPING_STATIC_EXPIRY_DATE_";
    public static final String  MAPPING_STATIC_ISSUE_DATE_ = "MAPPING_STATIC_ISSUE_DATE_";
    public static final String  MAPPING_STATIC_VEHICLE_STATUS_ = "MAPPING_STATIC_VEHICLE_STATUS_";
    public static final String  MAPPING_STATIC_DRIVER_CHANGE_FILTER = "MAPPING_STATIC_DRIVER_CHANGE_FILTER";
    public static final String  MAPPING_STATIC_DRIVER_CHANGE_FILTER_BUSINESS = "MAPPING_STATIC_DRIVER_CHANGE_FILTER_BUSINESS";
    public static final String  MAPPING_STATIC_MY_DOCUMENTS = "MAPPING_STATIC_MY_DOCUMENTS";
    public static final String  MAPPING_STATIC_POLICE_VERIFICATION = "MAPPING_STATIC_POLICE_VERIFICATION";
    public static final String  MAPPING_STATIC_DRIVING_LICENSE = "MAPPING_STATIC_DRIVING_LICENSE";
    public static final String  MAPPING_STATIC_POLICE_VERIFICATION_CERTIFICATE = "MAPPING_STATIC_POLICE_VERIFICATION_CERTIFICATE";
    public static final String  MAPPING_STATIC_PARTNER = "MAPPING_STATIC_PARTNER";
    public static final String  MAPPING_STATIC_RATE ="MAPPING_STATIC_RATE";
    public static final String  MAPPING_STATIC_PARTNER_NAME = "MAPPING_STATIC_PARTNER_NAME";
    public static final String  MAPPING_STATIC_HOW_TO_IMPROVE_CAR_PERFORMANCE_SCORE = "MAPPING_STATIC_HOW_TO_IMPROVE_CAR_PERFORMANCE_SCORE";
    public static final String  MAPPING_STATIC_PARTNER_POPUP_VEHICLE_NUMBER = "MAPPING_STATIC_PARTNER_POPUP_VEHICLE_NUMBER";
    /**
     * The partner and onboarding static keys.
     */
    public static final String  MAPPING_STATIC_ONBOARDING_VEHICLE_HEADER_TITLE = "MAPPING_STATIC_ONBOARDING_VEHICLE_HEADER_TITLE";
    public static final String  MAPPING_STATIC_CAR_OWNED ="MAPPING_STATIC_CAR_OWNED";
    public static final String  MAPPING_STATIC_CAR_SELF ="MAPPING_STATIC_CAR_SELF";
    public static final String  MAPPING_STATIC_NETWORK_PARTNER_NAME = "MAPPING_STATIC_NETWORK_PARTNER_NAME";
    public static final String  MAPPING_STATIC_PARTNER_CAR_NOT_ASSIGNED = "MAPPING_STATIC_PARTNER_CAR_NOT_ASSIGNED";
    public static final String  MAPPING_STATIC_ASSIGN_PARTNER = "MAPPING_STATIC_ASSIGN_PARTNER";
    /**
     * The count label keys, one per kind of counted item.
     */
    public static final String  MAPPING_STATIC_NUMBER_OF_VENDERS = "MAPPING_STATIC_NUMBER_OF_VENDERS";
    public static final String  MAPPING_STATIC_NUMBER_OF_BUSINESS_PARTNERS = "MAPPING_STATIC_NUMBER_OF_BUSINESS_PARTNERS";
    public static final String  MAPPING_STATIC_NUMBER_OF_LOCATION = "MAPPING_STATIC_NUMBER_OF_LOCATION";
    public static final String  MAPPING_STATIC_NUMBER_OF_TRAVELLERS = "MAPPING_STATIC_NUMBER_OF_TRAVELLERS";
    public static final String  MAPPING_STATIC_NUMBER_OF_SUPPLY_PARTNERS = "MAPPING_STATIC_NUMBER_OF_SUPPLY_PARTNERS";
    public static final String  MAPPING_STATIC_NUMBER_OF_ADMIN_USERS = "MAPPING_STATIC_NUMBER_OF_ADMIN_USERS";
    public static final String  MAPPING_STATIC_NUMBER_OF_OWNED_VEHICLES= "MAPPING_STATIC_NUMBER_OF_OWNED_VEHICLES";
    public static final String  MAPPING_STATIC_NUMBER_OF_CARS = "MAPPING_STATIC_NUMBER_OF_CARS";
    public static final String  MAPPING_STATIC_NUMBER_OF_NETWORK_VEHICLES= "MAPPING_STATIC_NUMBER_OF_NETWORK_VEHICLES";
    /**
     * The fleet list keys, separate from the drivers and vehicles list keys above.
     */
    public static final String  MAPPING_STATIC_FLEET_ALL_CARS = "MAPPING_STATIC_FLEET_ALL_CARS";
    public static final String  MAPPING_STATIC_FLEET_ALL_DRIVERS = "MAPPING_STATIC_FLEET_ALL_DRIVERS";
    /**
     * The facility keys. Must-have and good-to-have sections have their own titles.
     */
    public static final String  MAPPING_STATIC_MUST_HAVE_FACILITIES = "MAPPING_STATIC_MUST_HAVE_FACILITIES";
    public static final String  MAPPING_STATIC_GOOD_TO_HAVE_FACILITIES = "MAPPING_STATIC_GOOD_TO_HAVE_FACILITIES";
    public static final String  MAPPING_STATIC_MUST_LOCATION = "MAPPING_STATIC_MUST_LOCATION";
    public static final String  MAPPING_STATIC_FACILITY_HEADER = "MAPPING_STATIC_FACILITY_HEADER";
    public static final String  MAPPING_STATIC_FACILITY_WARNING = "MAPPING_STATIC_FACILITY_WARNING";
    public static final String  MAPPING_STATIC_CURRENT_LOB = "MAPPING_STATIC_CURRENT_LOB";
    /**
     * The earnings and summary keys.
     */
    public static final String  MAPPING_STATIC_TODAYS_EARNINGS = "MAPPING_STATIC_TODAYS_EARNINGS";
    public static final String  MAPPING_STATIC_CASH_COLLECTED = "MAPPING_STATIC_CASH_COLLECTED";
    public static final String  MAPPING_STATIC_YOU_ARE_WORKING_VERY_GOOD = "MAPPING_STATIC_YOU_ARE_WORKING_VERY_GOOD";
    public static final String  MAPPING_STATIC_SUMMARY = "MAPPING_STATIC_SUMMARY";
    public static final String  MAPPING_STATIC_EARNING_DETAILS = "MAPPING_STATIC_EARNING_DETAILS";
    public static final String  MAPPING_STATIC_OPERATOR_BILL = "MAPPING_STATIC_OPERATOR_BILL";
    public static final String  MAPPING_STATIC_CASH_DEPOSITED = "MAPPING_STATIC_CASH_DEPOSITED";
    public static final String  MAPPING_STATIC_DUTIES = "MAPPING_STATIC_DUTIES";
    public static final String  MAPPING_STATIC_TRIPS = "MAPPING_STATIC_TRIPS";
    /**
     * The upload and profile picture result keys. Success and failure are separate entries.
     */
    public static final String  MAPPING_STATIC_UPLOAD_DOCUMENT_WARNING_MESSAGE = "MAPPING_STATIC_UPLOAD_DOCUMENT_WARNING_MESSAGE";
    public static final String  MAPPING_STATIC_UPLOAD_DOCUMENTS = "MAPPING_STATIC_UPLOAD_DOCUMENTS";
    public static final String  MAPPING_STATIC_PROFILE_PICTURE_UPDATE_FAILED = "MAPPING_STATIC_PROFILE_PICTURE_UPDATE_FAILED";
    public static final String  MAPPING_STATIC_PROFILE_PICTURE_UPDATED = "MAPPING_STATIC_PROFILE_PICTURE_UPDATED";
    public static final String  MAPPING_STATIC_UPLOAD_FAILED = "MAPPING_STATIC_UPLOAD_FAILED";
    public static final String  MAPPING_STATIC_UPLOADED = "MAPPING_STATIC_UPLOADED";
    /**
     * The firm and contact field keys.
     */
    public static final String  MAPPING_STATIC_FIRM_NAME = "MAPPING_STATIC_FIRM_NAME";
    public static final String  MAPPING_STATIC_FIRM_NATURE = "MAPPING_STATIC_FIRM_NATURE";
    public static final String  MAPPING_STATIC_REGISTRATION_NUMBER = "MAPPING_STATIC_REGISTRATION_NUMBER";
    public static final String  MAPPING_STATIC_GST_NUMBER = "MAPPING_STATIC_GST_NUMBER";
    public static final String  MAPPING_STATIC_LANDLINE = "MAPPING_STATIC_LANDLINE";
    public static final String  MAPPING_STATIC_MOBILE_NUMBER = "MAPPING_STATIC_MOBILE_NUMBER";
    public static final String  MAPPING_STATIC_MOBILE_NUMBER2 = "MAPPING_STATIC_MOBILE_NUMBER2";
    public static final String  MAPPING_STATIC_EMAIL_ID = "MAPPING_STATIC_EMAIL_ID";
    public static final String  MAPPING_STATIC_WEBSITE = "MAPPING_STATIC_WEBSITE";
    public static final String  MAPPING_STATIC_ABOUT_US = "MAPPING_STATIC_ABOUT_US";
    public static final String  MAPPING_STATIC_OFFICE = "MAPPING_STATIC_OFFICE";
    /**
     * The bank account field keys.
     */
    public static final String  MAPPING_STATIC_ACCOUNT_HOLDERS_NAME = "MAPPING_STATIC_ACCOUNT_HOLDERS_NAME";
    public static final String  MAPPING_STATIC_ACCOUNT_TYPE = "MAPPING_STATIC_ACCOUNT_TYPE";
    public static final String  MAPPING_STATIC_BANK_ACCOUNT_NUMBER = "MAPPING_STATIC_BANK_ACCOUNT_NUMBER";
    public static final String  MAPPING_STATIC_IFSC_CODE = "MAPPING_STATIC_IFSC_CODE";
    /**
     * The UPDATE and UPDATED keys differ by one letter, so they hold different text.
     */
    public static final String  MAPPING_STATIC_UPDATE = "MAPPING_STATIC_UPDATE";
    public static final String  MAPPING_STATIC_UPDATED = "MAPPING_STATIC_UPDATED";
    public static final String  MAPPING_STATIC_STATUS = "MAPPING_STATIC_STATUS";
    public static final String  MAPPING_STATIC_DRIVER_UNIFORM = "MAPPING_STATIC_DRIVER_UNIFORM";
    public static final String  MAPPING_STATIC_UPLOAD = "MAPPING_STATIC_UPLOAD";
    public static final String  MAPPING_STATIC_CHANGE = "MAPPING_STATIC_CHANGE";
    public static final String  MAPPING_STATIC_OWNS_SMARTPHONE = "MAPPING_STATIC_OWNS_SMARTPHONE";
    public static final String  MAPPING_STATIC_UPLOAD_IMAGE = "MAPPING_STATIC_UPLOAD_IMAGE";
    public static final String  MAPPING_STATIC_CHANGE_IMAGE = "MAPPING_STATIC_CHANGE_IMAGE";
    public static final String  MAPPING_STATIC_REMOVE_IMAGE = "MAPPING_STATIC_REMOVE_IMAGE";
    /**
     * The police verification keys, separate from MAPPING_STATIC_POLICE_VERIFICATION and its
     * certificate key above.
     */
    public static final String  MAPPING_STATIC_POLICE_VERIFICATION_APPLICATION = "MAPPING_STATIC_POLICE_VERIFICATION_APPLICATION";
    public static final String  MAPPING_STATIC_POLICE_VERIFICATION_NOT_APPLIED = "MAPPING_STATIC_POLICE_VERIFICATION_NOT_APPLIED";
    public static final String  MAPPING_STATIC_SIGNUP = "MAPPING_STATIC_SIGNUP";
    /**
     * The popup and trip keys.
     */
    public static final String  MAPPING_STATIC_PARTNER_POPUP_SELECT_PARTNER_CAR = "MAPPING_STATIC_PARTNER_POPUP_SELECT_PARTNER_CAR";
    public static final String  MAPPING_STATIC_PARTNER_POPUP_EMPTY = "MAPPING_STATIC_PARTNER_POPUP_EMPTY";
    public static final String  MAPPING_STATIC_BANK_TRANSFER = "MAPPING_STATIC_BANK_TRANSFER";
    public static final String  MAPPING_STATIC_VERIFY_TRIP = "MAPPING_STATIC_VERIFY_TRIP";
    public static final String  MAPPING_STATIC_OWNER_IS_DRIVER = "MAPPING_STATIC_OWNER_IS_DRIVER";
    public static final String  MAPPING_STATIC_NAME = "MAPPING_STATIC_NAME";
    public static final String  MAPPING_STATIC_CREATE = "MAPPING_STATIC_CREATE";
    public static final String  MAPPING_STATIC_DRIVER = "MAPPING_STATIC_DRIVER";
    public static final String  MAPPING_STATIC_ADD_DRIVER = "MAPPING_STATIC_ADD_DRIVER";
    public static final String  MAPPING_STATIC_ADD_VEHICLES = "MAPPING_STATIC_ADD_VEHICLES";
    public static final String  MAPPING_STATIC_ADD_PARTNER = "MAPPING_STATIC_ADD_PARTNER";
    /**
     * The car facility keys. From MAPPING_STATIC_CAR_GPS onward, several values drop CAR_ from the
     * name, for example "MAPPING_STATIC_GPS", so searching by value finds the shorter form.
     */
    public static final String  MAPPING_STATIC_CAR_REFRESHNER ="MAPPING_STATIC_CAR_REFRESHNER";
    public static final String  MAPPING_STATIC_CAR_CHARGER ="MAPPING_STATIC_CAR_CHARGER";
    public static final String  MAPPING_STATIC_CAR_MATTING ="MAPPING_STATIC_CAR_MATTING";
    public static final String  MAPPING_STATIC_CAR_SEAT_COVER ="MAPPING_STATIC_CAR_SEAT_COVER";
    public static final String  MAPPING_STATIC_CAR_GPS ="MAPPING_STATIC_GPS";
    public static final String  MAPPING_STATIC_CAR_NEWS_PAPER ="MAPPING_STATIC_NEWS_PAPER";
    public static final String  MAPPING_STATIC_CAR_AIRBAGS ="MAPPING_STATIC_AIRBAGS";
    public static final String  MAPPING_STATIC_CAR_WATER_BOTTLE ="MAPPING_STATIC_WATER_BOTTLE";
    public static final String  MAPPING_STATIC_CAR_WIFI ="MAPPING_STATIC_WIFI";
    /**
     * The value equals the name, even though it lacks the CAR_ part that its neighbours carry.
     */
    public static final String  MAPPING_STATIC_TISSUE_BOX ="MAPPING_STATIC_TISSUE_BOX";
    /**
     * The car detail keys. The value equals the name again.
     */
    public static final String  MAPPING_STATIC_CAR_TYPE ="MAPPING_STATIC_CAR_TYPE";
    public static final String  MAPPING_STATIC_CAR_COLOR ="MAPPING_STATIC_CAR_COLOR";
    public static final String  MAPPING_STATIC_CAR_ADDRESS ="MAPPING_STATIC_CAR_ADDRESS";
    public static final String  MAPPING_STATIC_CAR_AUDITED_BY ="MAPPING_STATIC_CAR_AUDITED_BY";
    public static final String  MAPPING_STATIC_CAR_AUDITED_DATE ="MAPPING_STATIC_CAR_AUDITED_DATE";
    public static final String  MAPPING_STATIC_CAR_CODE ="MAPPING_STATIC_CAR_CODE";
    public static final String  MAPPING_STATIC_CAR_DOCUMENTS ="MAPPING_STATIC_CAR_DOCUMENTS";
    public static final String  MAPPING_STATIC_CAR_FACILITIES ="MAPPING_STATIC_CAR_FACILITIES";
    public static final String  MAPPING_STATIC_CAR_KM ="MAPPING_STATIC_CAR_KM";
    public static final String  MAPPING_STATIC_CAR_MANUFACTURER ="MAPPING_STATIC_CAR_MANUFACTURER";
    public static final String  MAPPING_STATIC_CAR_MODEL ="MAPPING_STATIC_CAR_MODEL";
    public static final String  MAPPING_STATIC_CAR_OWNERSHIP ="MAPPING_STATIC_CAR_OWNERSHIP";
    public static final String  MAPPING_STATIC_CAR_OWNER_NUMBER ="MAPPING_STATIC_CAR_OWNER_NUMBER";
    /**
     * Keeps the mixed-case "Onm" in both name and value. Lookups are case-sensitive.
     */
    public static final String  MAPPING_STATIC_CAR_Onm ="MAPPING_STATIC_CAR_Onm";
    public static final String  MAPPING_STATIC_CAR_PERFORMANCE_SCORE ="MAPPING_STATIC_CAR_PERFORMANCE_SCORE";
    public static final String  MAPPING_STATIC_CAR_PHOTOS ="MAPPING_STATIC_CAR_PHOTOS";
    public static final String  MAPPING_STATIC_CAR_PREFERENCES ="MAPPING_STATIC_CAR_PREFERENCES";
    public static final String  MAPPING_STATIC_CAR_PURCHASED ="MAPPING_STATIC_CAR_PURCHASED";
    public static final String  MAPPING_STATIC_CAR_STATUS ="MAPPING_STATIC_CAR_STATUS";
    public static final String  MAPPING_STATIC_FUEL_TYPE ="MAPPING_STATIC_FUEL_TYPE";
    /**
     * The OTP screen keys. MAPPING_YOUR_MOBILE_NUMBER has no STATIC part.
     */
    public static final String  MAPPING_STATIC_OTP_MESSAGE = "MAPPING_STATIC_OTP_MESSAGE";
    public static final String  MAPPING_STATIC_OTP_DESC_MESSAGE = "MAPPING_STATIC_OTP_DESC_MESSAGE";
    public static final String  MAPPING_STATIC_GET_OTP="MAPPING_STATIC_GET_OTP";
    public static final String  MAPPING_YOUR_MOBILE_NUMBER="MAPPING_YOUR_MOBILE_NUMBER";
    public static final String  MAPPING_STATIC_RESEND_OTP="MAPPING_STATIC_RESEND_OTP";
    public static final String  MAPPING_STATIC_CONTINUE = "MAPPING_STATIC_CONTINUE";
    public static final String  MAPPING_STATIC_LOCATION = "MAPPING_STATIC_LOCATION";
    /**
     * The partner onboarding role and department keys, separate from MAPPING_STATIC_DESIGNATION
     * below.
     */
    public static final String  MAPPING_STATIC_PARTNER_ONBOARDING_ROLE = "MAPPING_STATIC_PARTNER_ONBOARDING_ROLE";
    public static final String  MAPPING_STATIC_PARTNER_ONBOARDING_DEPARTMENT ="MAPPING_STATIC_PARTNER_ONBOARDING_DEPARTMENT";
    public static final String  MAPPING_STATIC_SKIP = "MAPPING_STATIC_SKIP";
    public static final String  MAPPING_STATIC_MALE = "MAPPING_STATIC_MALE";
    public static final String  MAPPING_STATIC_FEMALE = "MAPPING_STATIC_FEMALE";
    public static final String  MAPPING_STATIC_GROOMING = "MAPPING_STATIC_GROOMING";
    /**
     * The grooming option keys. BEARD and CLEAN_BEARD are distinct entries.
     */
    public static final String  MAPPING_STATIC_GROOMING_CLEAN_SHAVE = "MAPPING_STATIC_GROOMING_CLEAN_SHAVE";
    public static final String  MAPPING_STATIC_GROOMING_BEARD= "MAPPING_STATIC_GROOMING_BEARD";
    public static final String  MAPPING_STATIC_GROOMING_CLEAN_BEARD= "MAPPING_STATIC_GROOMING_CLEAN_BEARD";
    public static final String  MAPPING_STATIC_USER_NAME= "MAPPING_STATIC_USER_NAME";
    public static final String  MAPPING_STATIC_GENDER= "MAPPING_STATIC_GENDER";
    public static final String  MAPPING_STATIC_DESIGNATION= "MAPPING_STATIC_DESIGNATION";
    public static final String  MAPPING_STATIC_SELECT= "MAPPING_STATIC_SELECT";
    /**
     * The cancel keys. CANCEL and CANCEL_TRIP address different entries.
     */
    public static final String  MAPPING_STATIC_CANCEL= "MAPPING_STATIC_CANCEL";
    public static final String  MAPPING_STATIC_CANCEL_TRIP= "MAPPING_STATIC_CANCEL_TRIP";
    public static final String  MAPPING_STATIC_SELECT_REASON_FOR_CANCELLATION= "MAPPING_STATIC_SELECT_REASON_FOR_CANCELLATION";
    public static final String  MAPPING_STATIC_ACCEPT_INVITE= "MAPPING_STATIC_ACCEPT_INVITE";
    public static final String  MAPPING_STATIC_REJECT_INVITE= "MAPPING_STATIC_REJECT_INVITE";
    /**
     * Numbered reason keys. Adding a third one means a new constant and a new mapped entry.
     */
    public static final String  MAPPING_STATIC_IMPROVE_REASON_1= "MAPPING_STATIC_IMPROVE_REASON_1";
    public static final String  MAPPING_STATIC_IMPROVE_REASON_2= "MAPPING_STATIC_IMPROVE_REASON_2";
    public static final String  MAPPING_STATIC_ACCOUNT_INFO= "MAPPING_STATIC_ACCOUNT_INFO";
    public static final String  MAPPING_STATIC_ACCOUNT_DETAILS= "MAPPING_STATIC_ACCOUNT_DETAILS";
    public static final String  MAPPING_STATIC_ACCOUNT_PAYTM_SAME_AS_MOBILE = "MAPPING_STATIC_ACCOUNT_PAYTM_SAME_AS_MOBILE";
    public static final String  MAPPING_STATIC_ACCOUNT_PAYTM_NUMBER = "MAPPING_STATIC_ACCOUNT_PAYTM_NUMBER";
    public static final String  MAPPING_STATIC_ACCOUNT_PAYTM_USED = "MAPPING_STATIC_ACCOUNT_PAYTM_USED";
    public static final String  MAPPING_STATIC_DONE = "MAPPING_STATIC_DONE";
    /**
     * The trip and shift keys.
     */
    public static final String  MAPPING_STATIC_DUTY_TYPE = "MAPPING_STATIC_DUTY_TYPE";
    public static final String  MAPPING_STATIC_TRIP_TIME= "MAPPING_STATIC_TRIP_TIME";
    public static final String  MAPPING_STATIC_SWITCH= "MAPPING_STATIC_SWITCH";
    public static final String  MAPPING_STATIC_SHIFT1= "MAPPING_STATIC_SHIFT1";
    public static final String  MAPPING_STATIC_SHIFT2= "MAPPING_STATIC_SHIFT2";
    /**
     * The booking form keys for when and where.
     */
    public static final String  MAPPING_STATIC_DEPART= "MAPPING_STATIC_DEPART";
    public static final String  MAPPING_STATIC_WHEN= "MAPPING_STATIC_WHEN";
    public static final String  MAPPING_STATIC_NOW= "MAPPING_STATIC_NOW";
    public static final String  MAPPING_STATIC_LATER= "MAPPING_STATIC_LATER";
    public static final String  MAPPING_STATIC_SELECT_DATE= "MAPPING_STATIC_SELECT_DATE";
    public static final String  MAPPING_STATIC_SELECT_TIME= "MAPPING_STATIC_SELECT_TIME";
    public static final String  MAPPING_STATIC_FROM= "MAPPING_STATIC_FROM";
    public static final String  MAPPING_STATIC_TO= "MAPPING_STATIC_TO";
    public static final String  MAPPING_STATIC_USER= "MAPPING_STATIC_USER";
    public static final String  MAPPING_STATIC_PACKAGE= "MAPPING_STATIC_PACKAGE";
    public static final String  MAPPING_STATIC_INSTRUCTION= "MAPPING_STATIC_INSTRUCTION";
    /**
     * A key outside the STATIC group that keeps the name-equals-value rule.
     */
    public static final String MAPPING_OTP_MOBILE_CHANGE = "MAPPING_OTP_MOBILE_CHANGE";
    /**
     * The preference keys, one for each preferred item.
     */
    public static final String  MAPPING_STATIC_PREFERRED_CATEGORY = "MAPPING_STATIC_PREFERRED_CATEGORY";
    public static final String  MAPPING_STATIC_PREFERRED_VEHICLE_NUMBER = "MAPPING_STATIC_PREFERRED_VEHICLE_NUMBER";
    public static final String  MAPPING_STATIC_PREFERRED_DRIVER = "MAPPING_STATIC_PREFERRED_DRIVER";
    public static final String  MAPPING_STATIC_PREFERRED_TRIP_TYPE = "MAPPING_STATIC_PREFERRED_TRIP_TYPE";

    /**
     * The booking type and trip start keys.
     */
    public static final String  MAPPING_STATIC_BOOKING_TYPE = "MAPPING_STATIC_BOOKING_TYPE";
    public static final String  MAPPING_STATIC_SELECT_FACILITIES = "MAPPING_STATIC_SELECT_FACILITIES";
    public static final String  MAPPING_STATIC_START_TRIP = "MAPPING_STATIC_START_TRIP";
    /**
     * The MAPPING_MORE_ menu keys. Each value equals its name.
     */
    public static final String MAPPING_MORE_SHARE_APP = "MAPPING_MORE_SHARE_APP";
    public static final String MAPPING_MORE_FLEET = "MAPPING_MORE_FLEET";
    public static final String MAPPING_MORE_PARTNER = "MAPPING_MORE_PARTNER";
    public static final String MAPPING_MORE_RATES = "MAPPING_MORE_RATES";
    public static final String MAPPING_MORE_LOGOUT = "MAPPING_MORE_LOGOUT";
    public static final String MAPPING_MORE_CHAUFFEUR = "MAPPING_MORE_CHAUFFEUR";
    public static final String MAPPING_MORE_ABOUT_APP = "MAPPING_MORE_ABOUT_APP";
    public static final String MAPPING_MORE_SUPPORT = "MAPPING_MORE_SUPPORT";
    public static final String MAPPING_MORE_CONTACT_US = "MAPPING_MORE_CONTACT_US";
    /**
     * Its value is that of MAPPING_USERS_HEADER_TITLE, so both constants look up the same header
     * text.
     */
    public static final String MAPPING_CREATE_USERS_HEADER_TITLE = "MAPPING_USERS_HEADER_TITLE";
    public static final String MAPPING_MORE_BOOKINGS = "MAPPING_MORE_BOOKINGS";
    public static final String MAPPING_MORE_LOCATION = "MAPPING_MORE_LOCATION";
    public static final String MAPPING_MORE_SAVE = "MAPPING_MORE_SAVE";
    public static final String MAPPING_MORE_DUMMY_V3 = "MAPPING_MORE_DUMMY_V3";
    public static final String MAPPING_MORE_DASHBOARD = "MAPPING_MORE_DASHBOARD";
    /**
     * The last upper-case label key in the group.
     */
    public static final String MAPPING_CHAUFFEUR_HEADER_TITLE = "MAPPING_CHAUFFEUR_HEADER_TITLE";



    /**
     * The four feature keys use camelCase values that do not echo their constant names. Each must
     * be spelled exactly as written wherever it is compared.
     */
    public static final String MARKET_PLACE_ACTIVE = "searchVendorsFromYellowPlateMarketplace";
    public static final String CARS_FROM_MARKET_PLACE_ACTIVE = "getCarsFromYellowPlateMarketplace";
    public static final String BOOKINGS_FROM_MARKET_PLACE_ACTIVE = "getBookingsFromYellowPlateMarketplace";
    public static final String SEND_BOOKINGS_TO_ALL_VENDORS_ACTIVE = "sendBookingsToAllVendors";
    /**
     * Upper-case keys that repeat their names.
     */
    public static final String APP_INIT="APP_INIT";
    public static final String ADD_NETWORK_PARTNER="ADD_NETWORK_PARTNER";
    public static final String ADD_AND_ASSIGN="ADD_AND_ASSIGN";
    /**
     * The two booking type keys differ only by the _VAL suffix, so both can be stored side by
     * side.
     */
    public static final String USER_PREFERRED_BOOKING_TYPE = "USER_PREFERRED_BOOKING_TYPE";
    public static final String USER_PREFERRED_BOOKING_TYPE_VAL = "USER_PREFERRED_BOOKING_TYPE_VAL";
    /**
     * Lower-case snake_case keys, unlike their upper-case constant names.
     */
    public static final String SELECTED_VEHICLE_DATA = "vehicle_selected_data";
    public static final String SELECTED_BOOKING_DATA = "booking_selected_data";
    /**
     * A dotted key in the same form as the MAPPING_ keys in the dotted group.
     */
    public static final String BOOKING_ACCEPTANCE_FAILED = "booking.acceptance.failed";
    /**
     * The values drop the KEY_ prefix of the names.
     */
    public static final String KEY_FIRST_LAUNCH = "FIRST_LAUNCH";
    public static final String KEY_HIDE_CONTINUE = "HIDE_CONTINUE";

    /**
     * Declaration order sets ordinal() and compareTo, so inserting a constant shifts the ordinals
     * of the ones after it. valueOf needs the exact upper-case names, so valueOf("Local") throws
     * IllegalArgumentException.
     */
    public enum Type {
        OUTSTATION,LOCAL,DROP
    }
    /**
     * Two values. valueOf rejects any other string with IllegalArgumentException.
     */
    public enum UserType {GUEST, USER}

    /**
     * Thirteen states in declaration order, from CREATED (ordinal 0) to SETTLED (ordinal 12).
     * Comparisons by ordinal follow this order.
     */
    public enum Status {
        CREATED, ASSIGNED, DECLINED, ACCEPTED, STARTED, GUEST_LOCATED,GUEST_ONBOARDED,OTP_VERIFIED,GUEST_ALIGHTED, CANCELLED, INPROGRESS, COMPLETED, SETTLED
    }
    /**
     * Two payment kinds. Ordinal 0 is CASH and 1 is CREDIT.
     */
    public enum PaymentType{
        CASH, CREDIT
    }
    /**
     * Four values. NONE sits at ordinal 2, between the single options and BOTH.
     */
    public enum ClosingType{OTP , SIGNATURE, NONE, BOTH}
    /**
     * Two targets. valueOf needs the exact upper-case text.
     */
    public enum SendTo{
        MARKETPLACE,REGISTERED_USERS
    }
    /**
     * Holds three values, while PartnerUsers holds two in reverse order.
     * PartnerType.BUSINESS.ordinal() is 0 but PartnerUsers.BUSINESS.ordinal() is 1, so convert
     * between them by name, not by ordinal.
     */
    public enum PartnerType{BUSINESS, SUPPLY, BOTH}
    /**
     * PartnerUsers.valueOf(PartnerType.BOTH.name()) throws IllegalArgumentException, because BOTH
     * is missing here.
     */
    public enum PartnerUsers{SUPPLY, BUSINESS}
    /**
     * Three invitation states, in the order SENT, REJECTED, ACCEPTED.
     */
    public enum InvitationStatus{SENT, REJECTED, ACCEPTED}
    /**
     * Shares the names ASSIGNED through SETTLED with Status, at the same ordinals 1 to 12, but
     * begins with ALLOCATED instead of CREATED. Update.valueOf(Status.CREATED.name()) therefore
     * throws IllegalArgumentException, while Update.valueOf(Status.STARTED.name()) returns
     * STARTED. The seven entries after SETTLED have no Status match.
     */
    public enum Update{
        ALLOCATED,ASSIGNED, DECLINED, ACCEPTED, STARTED, GUEST_LOCATED,GUEST_ONBOARDED,OTP_VERIFIED,GUEST_ALIGHTED, CANCELLED, INPROGRESS, COMPLETED, SETTLED,  UPLOADDOCS, FEEDBACK, UPDATE_FACILITIES, SIGNATURE_UPDATE, START_KM_UPDATE, END_KM_UPDATE, CHANGE_DESTINATION

    }

    /**
     * The names match EMPLOYEE_TYPE_ADMIN and EMPLOYEE_TYPE_TRAVELER. valueOf on either string
     * returns the matching constant.
     */
    public enum PartnerEmployeeType {
        ADMIN, TRAVELER
    }
}
