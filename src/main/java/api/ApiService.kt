/*
 * Declares the backend calls as Retrofit methods, each returning an unstarted Call that the caller
 * runs, as NetworkHandler does on the calling thread. @Path values fill the braces in the relative
 * URL, @Query values are appended as name=value pairs, and @Body objects become the request body.
 * The methods share no state beyond the Retrofit instance that implements them.
 */
package api

import app.booking.EventRequest
import app.nearby.NearByResponse
import app.nearby.NearbyRequest
import app.nearby.SupportData
import com.pelmerex.consumer.bookingpresenter.model.AvailableBooking
import com.pelmerex.consumer.bookingpresenter.model.CategoryListModel
import com.pelmerex.consumer.bookingpresenter.model.FareInput
import com.pelmerex.consumer.bookingpresenter.model.ImageUploadResponseModel
import com.pelmerex.consumer.bookingpresenter.model.PackageDetailsResponseModel
import com.pelmerex.consumer.bookingpresenter.model.PackageDiscountModel
import com.pelmerex.consumer.bookingpresenter.model.RatePackagesResponseModel
import com.pelmerex.consumer.data.ApiCompatibleAddress
import com.pelmerex.consumer.data.Direction
import com.pelmerex.consumer.data.Gallery
import com.pelmerex.consumer.data.PackageRequest
import com.pelmerex.consumer.data.documents.DocumentsHolder
import com.pelmerex.consumer.data.driver.Driver
import com.pelmerex.consumer.data.repository.DutyRepo
import com.pelmerex.consumer.data.repository.Vehicle
import com.pelmerex.consumer.events.LongTermRequest
import com.pelmerex.consumer.login.Model.OTPResponse
import com.pelmerex.consumer.model.ProfileUpdateModel
import com.pelmerex.consumer.mybooking.model.MyBookingApiModel
import com.pelmerex.consumer.notification.model.NotificationEntity
import common.CancelBookingRequest
import enquiry.EnquiryRequest
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

// The backend's endpoints, relative to Constants.getApiUrl().
interface ApiService {

    /**
     * The whole PackageRequest is the body, and no query parameters are sent.
     */
    @POST("booking/ratePackages")
    fun getRatePackages(@Body request: PackageRequest): Call<RatePackagesResponseModel>

    /**
     * Mixes query flags with a FareInput body. The Kotlin parameter isBusinessUse is sent under
     * the query name businessUse, and both Boolean flags go as the text true or false.
     */
    @POST("booking/packageDetails/fare")
    fun getPackageDetailsWithFare(
        @Query("bookingType") bookingType: String,
        @Query("bookingPackage") bookingPackage: String,
        @Query("personalUse") personalUse: Boolean,
        @Query("from") from: String,
        @Query("to") to: String,
        @Query("businessUse") isBusinessUse: Boolean,
        @Body input: FareInput
    ): Call<ArrayList<PackageDetailsResponseModel>>

    /**
     * Takes the same query as the fare variant minus businessUse. It is sent as a GET with no
     * body, so no fare input reaches the server.
     */
    @GET("booking/packageDetails")
    fun getPackageDetails(
        @Query("bookingType") bookingType: String,
        @Query("bookingPackage") bookingPackage: String,
        @Query("personalUse") personalUse: Boolean,
        @Query("from") from: String,
        @Query("to") to: String
    ): Call<ArrayList<PackageDetailsResponseModel>>

    @GET("booking/packageDiscount")
    fun getPackageDiscount(@Query("vehicleSuperCategory") superCategory: String): Call<PackageDiscountModel>

    @POST("booking/create")
    fun createBooking(@Body booking: AvailableBooking): Call<AvailableBooking>

    /**
     * The response is typed Any?, so callers get no declared fields back and go by success or
     * failure.
     */
    @POST("booking/cancel")
    fun cancelBooking(@Body request: CancelBookingRequest): Call<Any?>

    /**
     * history is a Boolean query value, sent as true or false along with the phone number and
     * source.
     */
    @GET("booking/myBookings")
    fun getMyBookings(
        @Query("phoneNumber") phoneNumber: String,
        @Query("source") source: String,
        @Query("history") history: Boolean
    ): Call<MyBookingApiModel>

    @GET("category/list")
    fun getCategories(@Query("type") type: String): Call<ArrayList<CategoryListModel>>

    /**
     * Each of the three enquiry endpoints takes a list, so several enquiries go out in one request
     * body.
     */
    @POST("enquiry/event")
    fun sendEnquiries(@Body enquiries: ArrayList<EventRequest>): Call<Any?>

    @POST("enquiry/longTerm")
    fun sendLongTermRequests(@Body enquiries: ArrayList<LongTermRequest>): Call<Any?>

    @POST("enquiry/customize")
    fun sendEnquiryRequests(@Body enquiries: ArrayList<EnquiryRequest>): Call<Any?>

    /**
     * The phone number becomes a path segment, percent-encoded by Retrofit. The POST below writes
     * to the same path.
     */
    @GET("address/{phoneNumber}")
    fun getAddresses(@Path("phoneNumber") phoneNumber: String): Call<List<ApiCompatibleAddress>>

    @POST("address/{phoneNumber}")
    fun insertFavourites(
        @Path("phoneNumber") phoneNumber: String,
        @Body addresses: ArrayList<ApiCompatibleAddress>
    ): Call<Any>

    /**
     * The address name is a second path segment, so a name with spaces or reserved characters is
     * percent-encoded. Call<Void> means no response body is read.
     */
    @PUT("address/{phoneNumber}/{addressName}")
    fun updateAddress(
        @Path("phoneNumber") phoneNumber: String,
        @Path("addressName") addressName: String,
        @Body address: ApiCompatibleAddress
    ): Call<Void>

    /**
     * Unlike the update above, deletion names the address only by a query value and carries no
     * phone number.
     */
    @DELETE("address")
    fun deleteAddress(@Query("addressName") addressName: String): Call<Void>

    @PUT("customer/profile")
    fun updateProfile(@Body profile: ProfileUpdateModel): Call<ProfileUpdateModel>

    @Multipart
    @POST("customer/image")
    fun uploadImage(@Part file: MultipartBody.Part, @Part name: MultipartBody.Part): Call<ImageUploadResponseModel>

    /**
     * Registration and saveProfile send a flat string map as the body, so every field value must
     * already be text.
     */
    @POST("customer/register")
    fun register(@Body profile: HashMap<String, String>): Call<OTPResponse?>

    /**
     * The OTP calls are POSTs but send no body: the mobile number, and for verifyOtp the code, go
     * as query values.
     */
    @POST("customer/checkMobile")
    fun checkMobile(@Query("mobile") mobile: String): Call<OTPResponse?>

    @POST("customer/verifyOtp")
    fun verifyOtp(@Query("mobile") mobile: String, @Query("otp") otp: String): Call<OTPResponse?>

    @POST("customer/saveProfile")
    fun saveProfile(@Body profile: HashMap<String, String>): Call<OTPResponse?>

    @GET("vehicle/{vehicleNumber}")
    fun getVehicle(@Path("vehicleNumber") vehicleNumber: String): Call<Vehicle>

    @GET("driver/{id}")
    fun fetchDriver(@Path("id") id: String): Call<Driver>

    @GET("document/status")
    fun fetchDocumentStatus(@Query("type") type: String, @Query("id") id: String): Call<DocumentsHolder>

    @GET("duty/allowed")
    fun allowed(
        @Query("source") source: String,
        @Query("destination") destination: String,
        @Query("type") type: String
    ): Call<DutyRepo.AllowedResponse>

    @GET("duty/allowedShort")
    fun allowedShort(@Query("source") source: String, @Query("type") type: String): Call<DutyRepo.AllowedResponse>

    @GET("duty/boundary")
    fun boundary(@Query("pincode") pincode: String): Call<DutyRepo.BoundyResponse>

    @GET("notification/list")
    fun notifications(): Call<List<NotificationEntity>>

    /**
     * The reply is a raw ResponseBody, which the caller must read and close.
     */
    @POST("notification/byTimestamp")
    fun byTimestamp(@Body timestamp: Map<String, Long>): Call<ResponseBody>

    @GET("city/offering")
    fun getOfferingCities(): Call<List<String>>

    @GET("support/callData")
    fun getCallData(): Call<SupportData>

    @GET("about/text")
    fun getAboutText(): Call<String>

    @GET("about/gallery")
    fun getGallery(): Call<Gallery>

    // DirectionsFetcher posts here through its own connection
    @POST("google/direction")
    fun getDirections(@Body direction: Direction): Call<Any>

    // called with Constants.getApiUrl() + "geoLocation/nearByLocation"
    @POST
    fun postRequest(@Url url: String, @Body request: NearbyRequest): Call<NearByResponse>
}
