package booking.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData as v_2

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

import app.booking.EventRequest as BookingRequest

import base.BaseViewModel

import retrofit2.Call as b_2
import retrofit2.Callback as d_2
import retrofit2.Response as t_2

import enquiry.EnquiryRequest

import okhttp3.MultipartBody

import prefs.SharedPrefs
import utils.Utils

class BookingViewModel(application: Application) : BaseViewModel(application), BookingContract {


    private val ratePackages = v_2<RatePackagesResponseModel>()
    private val categories = v_2<ArrayList<CategoryListModel>>()
    private val packageDetails = v_2<ArrayList<PackageDetailsResponseModel>>()
    private val availableBooking = v_2<AvailableBooking>()
    private val myBooking = v_2<MyBookingApiModel?>()
    private val imagePath = v_2<String>()
    private val status = v_2<String>()
    private val addresses = v_2<List<ApiCompatibleAddress>>()
    private val profileUpdate = v_2<ProfileUpdateModel>()
    private val packageDiscount = v_2<PackageDiscountModel>()
    private val loading = v_2<Boolean>()
    private val errorMessage = v_2<String>()



    override fun getPackageDetailsLiveData(): LiveData<ArrayList<PackageDetailsResponseModel>> {
        return packageDetails
    }

    override fun getMyBookingLiveData(): LiveData<MyBookingApiModel?> = myBooking
    override fun getAvailableBookingLiveData(): v_2<AvailableBooking> = availableBooking

    override fun getCategoriesLiveData() = categories
    fun getPackageDiscountLiveData() = packageDiscount
    override fun getImagePathLiveData() = imagePath

    fun loadPackageDiscount(superCategory : String){
        loading.postValue(true)
        ApiClient.getApi().getPackageDiscount(superCategory)
            .enqueue(object : d_2<PackageDiscountModel>{
                override fun onFailure(call: b_2<PackageDiscountModel>, t: Throwable) {
                    loading.postValue(false)
                    packageDiscount.postValue(null)
                }

                override fun onResponse(call: b_2<PackageDiscountModel>, response: t_2<PackageDiscountModel>) {
                    loading.postValue(false)
                    packageDiscount.postValue(response.body())

                }

            })
    }

    override fun getRatePackagesLiveData(): v_2<RatePackagesResponseModel> {
        return ratePackages
    }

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
            .enqueue(object : d_2<ArrayList<PackageDetailsResponseModel>>{
                override fun onFailure(call: b_2<ArrayList<PackageDetailsResponseModel>>, t: Throwable) {
                    t.printStackTrace()
                    loading.postValue(false)
                }

                override fun onResponse(call: b_2<ArrayList<PackageDetailsResponseModel>>, response: t_2<ArrayList<PackageDetailsResponseModel>>) {
                    if(response.body() != null){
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

    override fun getProfileUpdateLiveData(): v_2<ProfileUpdateModel> = profileUpdate
    override fun getStatusLiveData(): v_2<String> {
        return status
    }
    override fun getAddressesLiveData(): v_2<List<ApiCompatibleAddress>> {
        return addresses
    }

    fun getErrorMessage(): v_2<String> = errorMessage
    override fun createBooking(bookingType: AvailableBooking) {
        loading.postValue(true)
        // The first address line is sent as the full text address; the other address fields are cleared
        bookingType.getDropAddress()
            ?.setFullTextAddress(bookingType.getDropAddress()?.getAddressLine1())
        bookingType.getPickupAddress()
            ?.setFullTextAddress(bookingType.getPickupAddress()?.getAddressLine1())
        bookingType.getDropAddress()?.setAddressLine1(null)
        bookingType.getDropAddress()?.setAddressLine2(null)
        bookingType.getDropAddress()?.setAddressName(null)
        bookingType.getDropAddress()?.setPin(null)
        bookingType.getPickupAddress()?.setAddressLine2(null)
        bookingType.getPickupAddress()?.setAddressLine1(null)
        bookingType.getPickupAddress()?.setAddressName(null)
        bookingType.getPickupAddress()?.setPin(null)
        bookingType.setSelectedPackage(null)
        bookingType.setStatus(null)
        bookingType.setPersonalUse(!SharedPrefs.getPrefs().getBoolean("businessUse"))
        ApiClient.getApi()
            .createBooking(bookingType)
            .enqueue(object : d_2<AvailableBooking> {
                override fun onResponse(
                    call: b_2<AvailableBooking>,
                    response: t_2<AvailableBooking>
                ) {
                    loading.postValue(false)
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

                override fun onFailure(call: b_2<AvailableBooking>, t: Throwable) { Log.e("createBooking","${t.message}")
                    loading.postValue(false)
                    availableBooking.setValue(AvailableBooking())
                }
            })

    }

    override fun uploadImage(file: MultipartBody.Part, name: MultipartBody.Part) {
        ApiClient.getApi()
            .uploadImage(file,name).enqueue(object : d_2<ImageUploadResponseModel>{
                override fun onFailure(call: b_2<ImageUploadResponseModel>, t: Throwable) {
                    Log.e("casey","casey")
                    imagePath.postValue(null)
                }

                override fun onResponse(call: b_2<ImageUploadResponseModel>, response: t_2<ImageUploadResponseModel>) {
                    if(response.code() == 200 && response.body() != null){
                        val model = response.body()
                        imagePath.postValue(model?.path)
                    }
                    else imagePath.postValue(null)
                }

            })
    }

    override fun updateProfile(request: ProfileUpdateModel) {
        ApiClient.getApi()
            .updateProfile(request).enqueue(object : d_2<ProfileUpdateModel>{
                override fun onFailure(call: b_2<ProfileUpdateModel>, t: Throwable) {
                    profileUpdate.postValue(null)
                }

                override fun onResponse(call: b_2<ProfileUpdateModel>, response: t_2<ProfileUpdateModel>) {
                    if(response.code() == 200 && response.body() != null){
                        profileUpdate.postValue(response.body())
                    }
                    else
                        profileUpdate.postValue(null)
                }

            })
    }
    override fun fetchRatePackages(request: PackageRequest) {
        loading.postValue(true)
        val req = request.copy(personalUse = !SharedPrefs.getPrefs().getBoolean("businessUse"))
        ApiClient.getApi().getRatePackages(req)
            .enqueue(object : d_2<RatePackagesResponseModel>{
                override fun onFailure(call: b_2<RatePackagesResponseModel>, t: Throwable) {
                    Log.e("casey","casey")
                    loading.postValue(false)
                }

                override fun onResponse(call: b_2<RatePackagesResponseModel>, response: t_2<RatePackagesResponseModel>) {
                    if(response.body() != null){
                        ratePackages.setValue(response.body())
                    }
                    loading.postValue(false)
                }

            })

    }

    override fun sendLongTermRequests(enquiryList: ArrayList<LongTermRequest>) {
        ApiClient.getApi().sendLongTermRequests(enquiryList)
            .enqueue(LongTermCallback(getApplication()))
    }

    override fun hasSavedPrefs(): Boolean {
        return !SharedPrefs.getPrefs().getCustomerName().isNullOrEmpty()
    }

    override fun getLoadingLiveData() = loading
    override fun sendEnquiries(enquiryList: ArrayList<BookingRequest>) {
        ApiClient.getApi().sendEnquiries(enquiryList)
            .enqueue(EnquiryCallback(getApplication()))
    }

    override fun fetchVehicleCategories() {
        loading.postValue(true)
        ApiClient.getApi().getCategories("VEHICLE_TYPE")
            .enqueue(object : d_2<ArrayList<CategoryListModel>>
            {
                override fun onResponse(
                    call: b_2<ArrayList<CategoryListModel>>,
                    response: t_2<ArrayList<CategoryListModel>>
                ) {
                    loading.postValue(false)
                    if(response.code() == 200 && response.body() != null){
                        categories.postValue(response.body())
                    }
                    else categories.postValue(null)
                }

                override fun onFailure(call: b_2<ArrayList<CategoryListModel>>, t: Throwable) {categories.postValue(null)
                    loading.postValue(false)
                }
            })
    }

    override fun fetchMyBooking(number: String) {
        loading.postValue(true)
        ApiClient.getApi().getMyBookings(number,"CustomerApp",false)
            .enqueue(object : d_2<MyBookingApiModel>{

                override fun onResponse(
                    call: b_2<MyBookingApiModel>,
                    response: t_2<MyBookingApiModel>
                ) {
                    loading.postValue(false)
                    if(response.body() != null){
                        myBooking.setValue(response.body())
                    }
                }

                override fun onFailure(call: b_2<MyBookingApiModel>, t: Throwable) {
                    loading.postValue(false)
                    t.printStackTrace()
                    Log.e("casey","casey")
                }
            })

    }

    override fun fetchAddresses(number: String) {
        loading.postValue(true)
        ApiClient.getApi().getAddresses(number)
            .enqueue(object : d_2<List<ApiCompatibleAddress>>{
                override fun onFailure(call: b_2<List<ApiCompatibleAddress>>, t: Throwable) {
                    loading.postValue(false)
                }

                override fun onResponse(call: b_2<List<ApiCompatibleAddress>>, response: t_2<List<ApiCompatibleAddress>>) {
                    loading.postValue(false)
                    if(response.code() == 200){
                        addresses.setValue(response.body())
                    }
                }

            })
    }

    override fun fetchPackageDetailsByRoute(
        bookingType: String,
        bookingPackage: String,
        from: String,
        to: String,
    ) {
        loading.postValue(true)
        ApiClient.getApi().getPackageDetails(bookingType,bookingPackage,!SharedPrefs.getPrefs().getBoolean("businessUse"),from,to)
            .enqueue(object : d_2<ArrayList<PackageDetailsResponseModel>>{
                override fun onFailure(call: b_2<ArrayList<PackageDetailsResponseModel>>, t: Throwable) {
                    t.printStackTrace()
                    loading.postValue(false)
                }

                override fun onResponse(call: b_2<ArrayList<PackageDetailsResponseModel>>, response: t_2<ArrayList<PackageDetailsResponseModel>>) {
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


    override fun removeAddress(number: ApiCompatibleAddress) {
        ApiClient.getApi()
            .deleteAddress(number.getAddressName()).enqueue(object : d_2<Void>{
                override fun onFailure(call: b_2<Void>,  t: Throwable) {
                    status.postValue("failure")
                }

                override fun onResponse(call: b_2<Void>, response: t_2<Void>) {
                    if(response.code() == 200){
                        status.postValue("success")
                    }
                    else
                        status.postValue("failure")
                }

            })

    }
}
