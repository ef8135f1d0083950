package booking.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.v_2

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

import app.booking.BookingRequest

import base.BaseViewModel

import db.b_2
import db.d_2
import db.t_2

import enquiry.EnquiryRequest

import na.z_2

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
        loading.p(true)
        ApiClient.getApi().getPackageDiscount(superCategory)
            .X(object : d_2<PackageDiscountModel>{
                override fun onFailure(call: b_2<PackageDiscountModel>, t: Throwable) {
                    loading.p(false)
                    packageDiscount.p(null)
                }

                override fun onResponse(call: b_2<PackageDiscountModel>, response: t_2<PackageDiscountModel>) {
                    loading.p(false)
                    packageDiscount.p(response.a())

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
        loading.p(true)
        input.setBookingType(bookingType)
        ApiClient.getApi().getPackageDetailsWithFare(bookingType,bookingPackage,!SharedPrefs.getPrefs().getBoolean("businessUse"),from,to,isBusinessUse,
            input)
            .X(object : d_2<ArrayList<PackageDetailsResponseModel>>{
                override fun onFailure(call: b_2<ArrayList<PackageDetailsResponseModel>>, t: Throwable) {
                    t.printStackTrace()
                    loading.p(false)
                }

                override fun onResponse(call: b_2<ArrayList<PackageDetailsResponseModel>>, response: t_2<ArrayList<PackageDetailsResponseModel>>) {
                    if(response.a() != null){
                        packageDetails.m(response.a())
                    }
                    if(!response.e()){
                        Log.d("fetchPackagesDetailsv2","${response.d()}")
                        errorMessage.p(Utils.parseError(response.d()).getMessage())
                    }
                    loading.p(false)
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
        loading.p(true)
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
            .X(object : d_2<AvailableBooking> {
                override fun onResponse(
                    call: b_2<AvailableBooking>,
                    response: t_2<AvailableBooking>
                ) {
                    loading.p(false)
                    if(response.b() == 200){
                        val booking = response.a()
                        booking?.setCode("200")
                        availableBooking.m(booking)
                    }
                    else if(response.b() == 401){
                        val booking = response.a()
                        if(booking != null) {
                            booking.setCode("401")
                            availableBooking.m(booking)
                        }else{
                            val model = AvailableBooking()
                            model.setCode("401")
                            availableBooking.m(model)
                        }
                    }

                }

                override fun onFailure(call: b_2<AvailableBooking>, t: Throwable) { Log.e("casey","casey")
                    loading.p(false)
                }
            })

    }

    override fun uploadImage(file: z_2.b_2, name: z_2.b_2) {
        ApiClient.getApi()
            .uploadImage(file,name).X(object : d_2<ImageUploadResponseModel>{
                override fun onFailure(call: b_2<ImageUploadResponseModel>, t: Throwable) {
                    Log.e("casey","casey")
                }

                override fun onResponse(call: b_2<ImageUploadResponseModel>, response: t_2<ImageUploadResponseModel>) {
                    if(response.b() == 200 && response.a() != null){
                        val model = response.a()
                        imagePath.p(model?.getPath())
                    }
                }

            })
    }

    override fun updateProfile(request: ProfileUpdateModel) {
        ApiClient.getApi()
            .updateProfile(request).X(object : d_2<ProfileUpdateModel>{
                override fun onFailure(call: b_2<ProfileUpdateModel>, t: Throwable) {
                    profileUpdate.p(null)
                }

                override fun onResponse(call: b_2<ProfileUpdateModel>, response: t_2<ProfileUpdateModel>) {
                    if(response.b() == 200 && response.a() != null){
                        profileUpdate.p(response.a())
                    }
                    else
                        profileUpdate.p(null)
                }

            })
    }
    override fun fetchRatePackages(request: PackageRequest) {
        loading.p(true)
        val req = request.copy(personalUse = !SharedPrefs.getPrefs().getBoolean("businessUse"))
        ApiClient.getApi().getRatePackages(req)
            .X(object : d_2<RatePackagesResponseModel>{
                override fun onFailure(call: b_2<RatePackagesResponseModel>, t: Throwable) {
                    Log.e("casey","casey")
                    loading.p(false)
                }

                override fun onResponse(call: b_2<RatePackagesResponseModel>, response: t_2<RatePackagesResponseModel>) {
                    if(response.a() != null){
                        ratePackages.m(response.a())
                    }
                    loading.p(false)
                }

            })

    }

    override fun sendLongTermRequests(enquiryList: ArrayList<LongTermRequest>) {
        ApiClient.getApi().sendLongTermRequests(enquiryList)
            .X(LongTermCallback())
    }

    override fun hasSavedPrefs(): Boolean {
        return !SharedPrefs.getPrefs().getSavedString().isNullOrEmpty()
    }

    override fun getLoadingLiveData() = loading
    override fun sendEnquiries(enquiryList: ArrayList<BookingRequest>) {
        ApiClient.getApi().sendEnquiries(enquiryList)
            .X(EnquiryCallback())
    }

    override fun fetchVehicleCategories() {
        loading.p(true)
        ApiClient.getApi().getCategories("VEHICLE_TYPE")
            .X(object : d_2<ArrayList<CategoryListModel>>
            {
                override fun onResponse(
                    call: b_2<ArrayList<CategoryListModel>>,
                    response: t_2<ArrayList<CategoryListModel>>
                ) {
                    loading.p(false)
                    if(response.b() == 200 && response.a() != null){
                        categories.p(response.a())
                    }
                    else categories.p(null)
                }

                override fun onFailure(call: b_2<ArrayList<CategoryListModel>>, t: Throwable) {categories.p(null)
                    loading.p(false)
                }
            })
    }

    override fun fetchMyBooking(number: String) {
        loading.p(true)
        ApiClient.getApi().getMyBookings(number,"CustomerApp",false)
            .X(object : d_2<MyBookingApiModel>{

                override fun onResponse(
                    call: b_2<MyBookingApiModel>,
                    response: t_2<MyBookingApiModel>
                ) {
                    loading.p(false)
                    if(response.a() != null){
                        myBooking.m(response.a())
                    }
                }

                override fun onFailure(call: b_2<MyBookingApiModel>, t: Throwable) {
                    loading.p(false)
                    t.printStackTrace()
                    Log.e("casey","casey")
                }
            })

    }

    override fun fetchAddresses(number: String) {
        loading.p(true)
        ApiClient.getApi().getAddresses(number)
            .X(object : d_2<List<ApiCompatibleAddress>>{
                override fun onFailure(call: b_2<List<ApiCompatibleAddress>>, t: Throwable) {
                    loading.p(false)
                }

                override fun onResponse(call: b_2<List<ApiCompatibleAddress>>, response: t_2<List<ApiCompatibleAddress>>) {
                    loading.p(false)
                    if(response.b() == 200){
                        addresses.m(response.a())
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
        loading.p(true)
        ApiClient.getApi().getPackageDetails(bookingType,bookingPackage,!SharedPrefs.getPrefs().getBoolean("businessUse"),from,to)
            .X(object : d_2<ArrayList<PackageDetailsResponseModel>>{
                override fun onFailure(call: b_2<ArrayList<PackageDetailsResponseModel>>, t: Throwable) {
                    t.printStackTrace()
                    loading.p(false)
                }

                override fun onResponse(call: b_2<ArrayList<PackageDetailsResponseModel>>, response: t_2<ArrayList<PackageDetailsResponseModel>>) {
                    if(response.a() != null){
                        packageDetails.m(response.a())
                    }
                    loading.p(false)
                }

            })
    }

    override fun sendEnquiryRequests(enquiryList: ArrayList<EnquiryRequest>) {
        ApiClient.getApi().sendEnquiryRequests(enquiryList)
            .X(ArrayEnquiryCallback())
    }


    override fun removeAddress(number: ApiCompatibleAddress) {
        ApiClient.getApi()
            .deleteAddress(number.getAddressName()).X(object : d_2<Void>{
                override fun onFailure(call: b_2<Void>,  t: Throwable) {
                    status.p("failure")
                }

                override fun onResponse(call: b_2<Void>, response: t_2<Void>) {
                    if(response.b() == 200){
                        status.p("success")
                    }
                    else
                        status.p("failure")
                }

            })

    }
}
