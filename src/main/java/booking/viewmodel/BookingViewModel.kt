/*
 * Turns booking-screen requests into asynchronous Retrofit calls and publishes each result into a
 * private MutableLiveData that the UI observes through the getters. Most fetches set loading to
 * true before enqueuing and to false in both callbacks, so the flag brackets the request. Several
 * calls read the businessUse preference at call time and send its negation as the personal-use
 * flag. The three send methods pass their calls to toast-only callbacks built on the application,
 * so their results never reach LiveData. Each holder keeps its last value until a later response
 * replaces it.
 */
package booking.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelmerex.consumer.bookingpresenter.model.AvailableBooking
import com.pelmerex.consumer.bookingpresenter.model.CategoryListModel
import com.pelmerex.consumer.bookingpresenter.model.FareInput
import com.pelmerex.consumer.bookingpresenter.model.ImageUploadResponseModel
import com.pelmerex.consumer.bookingpresenter.model.PackageDetailsResponseModel
import com.pelmerex.consumer.bookingpresenter.model.PackageDiscountModel
import com.pelmerex.consumer.bookingpresenter.model.RatePackagesResponseModel
import com.pelmerex.consumer.data.ApiCompatibleAddress
import com.pelmerex.consumer.data.PackageRequest
import com.pelmerex.consumer.events.LongTermRequest
import com.pelmerex.consumer.model.ProfileUpdateModel
import com.pelmerex.consumer.mybooking.model.MyBookingApiModel

import api.ApiClient

import app.booking.EventRequest

import base.BaseViewModel

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import enquiry.EnquiryRequest

import okhttp3.MultipartBody

import prefs.SharedPrefs
import utils.Utils

class BookingViewModel(application: Application) : BaseViewModel(application), BookingContract {


    private val ratePackages = MutableLiveData<RatePackagesResponseModel>()
    private val categories = MutableLiveData<ArrayList<CategoryListModel>>()
    private val packageDetails = MutableLiveData<ArrayList<PackageDetailsResponseModel>>()
    private val availableBooking = MutableLiveData<AvailableBooking>()
    private val myBooking = MutableLiveData<MyBookingApiModel?>()
    private val imagePath = MutableLiveData<String>()
    private val status = MutableLiveData<String>()
    private val addresses = MutableLiveData<List<ApiCompatibleAddress>>()
    private val profileUpdate = MutableLiveData<ProfileUpdateModel>()
    private val packageDiscount = MutableLiveData<PackageDiscountModel>()
    /**
     * One boolean shared by every fetch rather than a count, so with two fetches in flight the
     * first to finish turns it false.
     */
    private val loading = MutableLiveData<Boolean>()
    /**
     * Written only by fetchPackageDetails, when the server answers with an unsuccessful status.
     */
    private val errorMessage = MutableLiveData<String>()



    override fun getPackageDetailsLiveData(): LiveData<ArrayList<PackageDetailsResponseModel>> {
        return packageDetails
    }

    override fun getMyBookingLiveData(): LiveData<MyBookingApiModel?> = myBooking
    /**
     * Typed as MutableLiveData although the contract promises LiveData, so callers holding the
     * concrete view model can write to it; the same holds for the rate package, profile, status
     * and address getters.
     */
    override fun getAvailableBookingLiveData(): MutableLiveData<AvailableBooking> = availableBooking

    override fun getCategoriesLiveData() = categories
    fun getPackageDiscountLiveData() = packageDiscount
    override fun getImagePathLiveData() = imagePath

    /**
     * The body is posted even for an unsuccessful status, where Retrofit's body() is null, so
     * observers see null both then and on transport failure.
     */
    fun loadPackageDiscount(superCategory : String){
        loading.postValue(true)
        ApiClient.getApi().getPackageDiscount(superCategory)
            .enqueue(object : Callback<PackageDiscountModel>{
                override fun onFailure(call: Call<PackageDiscountModel>, t: Throwable) {
                    loading.postValue(false)
                    packageDiscount.postValue(null)
                }

                override fun onResponse(call: Call<PackageDiscountModel>, response: Response<PackageDiscountModel>) {
                    loading.postValue(false)
                    packageDiscount.postValue(response.body())

                }

            })
    }

    override fun getRatePackagesLiveData(): MutableLiveData<RatePackagesResponseModel> {
        return ratePackages
    }

    /**
     * The input is mutated so that its bookingType matches the argument before it is sent as the
     * request body. The call carries two flags: the negated businessUse preference in third
     * position and the caller's isBusinessUse further on. Example: with businessUse stored as true
     * and isBusinessUse false, both flags go out as false.
     */
    fun fetchPackageDetails(
        bookingType: String,
        bookingPackage: String,
        from: String,
        to: String,
        input : FareInput,
        isBusinessUse : Boolean
    ) {
        loading.postValue(true)
        input.bookingType = bookingType
        ApiClient.getApi().getPackageDetailsWithFare(bookingType,bookingPackage,!SharedPrefs.getPrefs().getBoolean("businessUse"),from,to,isBusinessUse,
            input)
            .enqueue(object : Callback<ArrayList<PackageDetailsResponseModel>>{
                override fun onFailure(call: Call<ArrayList<PackageDetailsResponseModel>>, t: Throwable) {
                    t.printStackTrace()
                    loading.postValue(false)
                }

                override fun onResponse(call: Call<ArrayList<PackageDetailsResponseModel>>, response: Response<ArrayList<PackageDetailsResponseModel>>) {
                    // Only a non-null body replaces the list, and the error branch runs
                    // independently, so an error status sets errorMessage while the previously
                    // shown packages stay in place.
                    if(response.body() != null){
                        // setValue delivers at once, whereas loading.postValue is queued for the
                        // main thread, so observers see the new list before loading turns false.
                        packageDetails.setValue(response.body())
                    }
                    if(!response.isSuccessful){
                        Log.d("fetchPackagesDetailsv2","${response.errorBody()}")
                        errorMessage.postValue(Utils.parseError(response.errorBody()).getMessage())
                    }
                    loading.postValue(false)
                }

            })

    }

    override fun getProfileUpdateLiveData(): MutableLiveData<ProfileUpdateModel> = profileUpdate
    override fun getStatusLiveData(): MutableLiveData<String> {
        return status
    }
    override fun getAddressesLiveData(): MutableLiveData<List<ApiCompatibleAddress>> {
        return addresses
    }

    fun getErrorMessage(): MutableLiveData<String> = errorMessage
    /**
     * The caller's booking object is changed in place before sending, so it stays altered even if
     * the request fails. The result comes back through availableBooking, tagged with the HTTP code
     * as a string, or untagged on a transport failure.
     */
    override fun createBooking(newBooking: AvailableBooking) {
        loading.postValue(true)
        // The first address line is sent as the full text address; the other address fields are cleared
        newBooking.getDropAddress()
            ?.setFullTextAddress(newBooking.getDropAddress()?.getAddressLine1())
        newBooking.getPickupAddress()
            ?.setFullTextAddress(newBooking.getPickupAddress()?.getAddressLine1())
        newBooking.getDropAddress()?.setAddressLine1(null)
        newBooking.getDropAddress()?.setAddressLine2(null)
        newBooking.getDropAddress()?.setAddressName(null)
        newBooking.getDropAddress()?.setPin(null)
        newBooking.getPickupAddress()?.setAddressLine2(null)
        newBooking.getPickupAddress()?.setAddressLine1(null)
        newBooking.getPickupAddress()?.setAddressName(null)
        newBooking.getPickupAddress()?.setPin(null)
        newBooking.setSelectedPackage(null)
        newBooking.setStatus(null)
        // The preference is read once, here, so a change to businessUse after this call does not
        // affect the booking already being sent.
        newBooking.setPersonalUse(!SharedPrefs.getPrefs().getBoolean("businessUse"))
        ApiClient.getApi()
            .createBooking(newBooking)
            .enqueue(object : Callback<AvailableBooking> {
                override fun onResponse(
                    call: Call<AvailableBooking>,
                    response: Response<AvailableBooking>
                ) {
                    loading.postValue(false)
                    // On 200 the server body is tagged "200", and a null body is published as
                    // null. On 401 the body is kept if present, otherwise an empty booking is
                    // used. Any other code, for example 500, publishes an empty AvailableBooking
                    // tagged "500".
                    if(response.code() == 200){
                        val booking = response.body()
                        booking?.setCode("200")
                        availableBooking.setValue(booking)
                    }
                    else if(response.code() == 401){
                        val booking = response.body()
                        if(booking != null) {
                            booking.setCode("401")
                            availableBooking.setValue(booking)
                        }else{
                            val model = AvailableBooking()
                            model.setCode("401")
                            availableBooking.setValue(model)
                        }
                    }
                    else {
                        val model = AvailableBooking()
                        model.setCode(response.code().toString())
                        availableBooking.setValue(model)
                    }

                }

                override fun onFailure(call: Call<AvailableBooking>, t: Throwable) { Log.e("createBooking","${t.message}")
                    loading.postValue(false)
                    // The fresh booking has no code set here, which lets observers tell it apart
                    // from the coded responses above.
                    availableBooking.setValue(AvailableBooking())
                }
            })

    }

    /**
     * A failure, a non-200 code or a null body all publish null to imagePath, and this call leaves
     * the loading flag untouched.
     */
    override fun uploadImage(file: MultipartBody.Part, name: MultipartBody.Part) {
        ApiClient.getApi()
            .uploadImage(file,name).enqueue(object : Callback<ImageUploadResponseModel>{
                override fun onFailure(call: Call<ImageUploadResponseModel>, t: Throwable) {
                    Log.e("casey","casey")
                    imagePath.postValue(null)
                }

                override fun onResponse(call: Call<ImageUploadResponseModel>, response: Response<ImageUploadResponseModel>) {
                    if(response.code() == 200 && response.body() != null){
                        val model = response.body()
                        imagePath.postValue(model?.path)
                    }
                    else imagePath.postValue(null)
                }

            })
    }

    /**
     * profileUpdate receives the returned model only on a 200 with a body, otherwise null. No
     * loading flag is set.
     */
    override fun updateProfile(request: ProfileUpdateModel) {
        ApiClient.getApi()
            .updateProfile(request).enqueue(object : Callback<ProfileUpdateModel>{
                override fun onFailure(call: Call<ProfileUpdateModel>, t: Throwable) {
                    profileUpdate.postValue(null)
                }

                override fun onResponse(call: Call<ProfileUpdateModel>, response: Response<ProfileUpdateModel>) {
                    if(response.code() == 200 && response.body() != null){
                        profileUpdate.postValue(response.body())
                    }
                    else
                        profileUpdate.postValue(null)
                }

            })
    }
    /**
     * The request actually sent has personalUse replaced by the negated businessUse preference.
     * ratePackages changes only when a body arrives, so a failed call keeps the previous packages.
     */
    override fun fetchRatePackages(request: PackageRequest) {
        loading.postValue(true)
        val req = request.copy(personalUse = !SharedPrefs.getPrefs().getBoolean("businessUse"))
        ApiClient.getApi().getRatePackages(req)
            .enqueue(object : Callback<RatePackagesResponseModel>{
                override fun onFailure(call: Call<RatePackagesResponseModel>, t: Throwable) {
                    Log.e("casey","casey")
                    loading.postValue(false)
                }

                override fun onResponse(call: Call<RatePackagesResponseModel>, response: Response<RatePackagesResponseModel>) {
                    if(response.body() != null){
                        ratePackages.setValue(response.body())
                    }
                    loading.postValue(false)
                }

            })

    }

    /**
     * None of the send methods touch loading or any LiveData. Their callbacks receive the
     * application rather than an activity.
     */
    override fun sendLongTermRequests(enquiryList: ArrayList<LongTermRequest>) {
        ApiClient.getApi().sendLongTermRequests(enquiryList)
            .enqueue(LongTermCallback(getApplication()))
    }

    /**
     * True only when a non-null, non-empty customer name is stored.
     */
    override fun hasSavedPrefs(): Boolean {
        return !SharedPrefs.getPrefs().getCustomerName().isNullOrEmpty()
    }

    override fun getLoadingLiveData() = loading
    override fun sendEnquiries(enquiryList: ArrayList<EventRequest>) {
        ApiClient.getApi().sendEnquiries(enquiryList)
            .enqueue(EnquiryCallback(getApplication()))
    }

    /**
     * Anything other than a 200 with a body, and any transport failure, posts null, so observers
     * must treat null as the error case.
     */
    override fun fetchVehicleCategories() {
        loading.postValue(true)
        ApiClient.getApi().getCategories("VEHICLE_TYPE")
            .enqueue(object : Callback<ArrayList<CategoryListModel>>
            {
                override fun onResponse(
                    call: Call<ArrayList<CategoryListModel>>,
                    response: Response<ArrayList<CategoryListModel>>
                ) {
                    loading.postValue(false)
                    if(response.code() == 200 && response.body() != null){
                        categories.postValue(response.body())
                    }
                    else categories.postValue(null)
                }

                override fun onFailure(call: Call<ArrayList<CategoryListModel>>, t: Throwable) {categories.postValue(null)
                    loading.postValue(false)
                }
            })
    }

    /**
     * Only a non-null body replaces myBooking, so an error status or a failure leaves the last
     * bookings shown and changes only the loading flag.
     */
    override fun fetchMyBooking(number: String) {
        loading.postValue(true)
        ApiClient.getApi().getMyBookings(number,"CustomerApp",false)
            .enqueue(object : Callback<MyBookingApiModel>{

                override fun onResponse(
                    call: Call<MyBookingApiModel>,
                    response: Response<MyBookingApiModel>
                ) {
                    loading.postValue(false)
                    if(response.body() != null){
                        myBooking.setValue(response.body())
                    }
                }

                override fun onFailure(call: Call<MyBookingApiModel>, t: Throwable) {
                    loading.postValue(false)
                    t.printStackTrace()
                    Log.e("casey","casey")
                }
            })

    }

    /**
     * The list is published on a 200 even if that body is null. Other codes and failures leave
     * addresses unchanged.
     */
    override fun fetchAddresses(number: String) {
        loading.postValue(true)
        ApiClient.getApi().getAddresses(number)
            .enqueue(object : Callback<List<ApiCompatibleAddress>>{
                override fun onFailure(call: Call<List<ApiCompatibleAddress>>, t: Throwable) {
                    loading.postValue(false)
                }

                override fun onResponse(call: Call<List<ApiCompatibleAddress>>, response: Response<List<ApiCompatibleAddress>>) {
                    loading.postValue(false)
                    if(response.code() == 200){
                        addresses.setValue(response.body())
                    }
                }

            })
    }

    /**
     * Writes to the same packageDetails holder as fetchPackageDetails, so when both are in flight
     * the response that arrives last is the one observers keep.
     */
    override fun fetchPackageDetailsByRoute(
        bookingType: String,
        bookingPackage: String,
        from: String,
        to: String,
    ) {
        loading.postValue(true)
        ApiClient.getApi().getPackageDetails(bookingType,bookingPackage,!SharedPrefs.getPrefs().getBoolean("businessUse"),from,to)
            .enqueue(object : Callback<ArrayList<PackageDetailsResponseModel>>{
                override fun onFailure(call: Call<ArrayList<PackageDetailsResponseModel>>, t: Throwable) {
                    t.printStackTrace()
                    loading.postValue(false)
                }

                override fun onResponse(call: Call<ArrayList<PackageDetailsResponseModel>>, response: Response<ArrayList<PackageDetailsResponseModel>>) {
                    if(response.body() != null){
                        packageDetails.setValue(response.body())
                    }
                    loading.postValue(false)
                }

            })
    }

    override fun sendEnquiryRequests(enquiryList: ArrayList<EnquiryRequest>) {
        ApiClient.getApi().sendEnquiryRequests(enquiryList)
            .enqueue(ArrayEnquiryCallback(getApplication()))
    }


    /**
     * Deletes by address name and reports through status. Only exactly 200 counts as success, so a
     * 204 reply posts "failure".
     */
    override fun removeAddress(address: ApiCompatibleAddress) {
        ApiClient.getApi()
            .deleteAddress(address.getAddressName()).enqueue(object : Callback<Void>{
                override fun onFailure(call: Call<Void>,  t: Throwable) {
                    status.postValue("failure")
                }

                override fun onResponse(call: Call<Void>, response: Response<Void>) {
                    if(response.code() == 200){
                        status.postValue("success")
                    }
                    else
                        status.postValue("failure")
                }

            })

    }
}
