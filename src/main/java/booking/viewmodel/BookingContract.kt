/*
 * Declares the booking screen's interface: getters that expose results as LiveData, and commands
 * that start asynchronous network work and return nothing. A caller observes a getter first, then
 * calls the matching command, and the result arrives later through that LiveData. In
 * BookingViewModel, the three send methods report only through error toasts and never through
 * LiveData.
 */
package booking.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pelmerex.consumer.bookingpresenter.model.AvailableBooking
import com.pelmerex.consumer.bookingpresenter.model.CategoryListModel
import com.pelmerex.consumer.bookingpresenter.model.PackageDetailsResponseModel
import com.pelmerex.consumer.bookingpresenter.model.RatePackagesResponseModel
import com.pelmerex.consumer.data.ApiCompatibleAddress
import com.pelmerex.consumer.data.PackageRequest
import com.pelmerex.consumer.events.LongTermRequest
import com.pelmerex.consumer.model.ProfileUpdateModel
import com.pelmerex.consumer.mybooking.model.MyBookingApiModel

import app.booking.EventRequest

import enquiry.EnquiryRequest

import okhttp3.MultipartBody

interface BookingContract {

    /**
     * In BookingViewModel each getter returns the same holder instance every time, so an observer
     * attached once sees the result of every later command.
     */
    fun getPackageDetailsLiveData(): LiveData<ArrayList<PackageDetailsResponseModel>>

    fun getMyBookingLiveData(): LiveData<MyBookingApiModel?>
    fun getProfileUpdateLiveData(): LiveData<ProfileUpdateModel>
    fun getStatusLiveData(): LiveData<String>
    fun getAddressesLiveData(): LiveData<List<ApiCompatibleAddress>>
    fun getRatePackagesLiveData(): LiveData<RatePackagesResponseModel>
    fun getCategoriesLiveData(): LiveData<ArrayList<CategoryListModel>>
    fun getImagePathLiveData(): LiveData<String>
    fun getAvailableBookingLiveData(): LiveData<AvailableBooking>

    /**
     * Commands return at once and report nothing directly, so a caller that needs the outcome
     * observes the holder the implementation writes, such as getAvailableBookingLiveData for
     * createBooking.
     */
    fun createBooking(newBooking: AvailableBooking)
    fun fetchAddresses(number: String)
    fun removeAddress(address: ApiCompatibleAddress)
    fun fetchVehicleCategories()
    fun fetchRatePackages(request: PackageRequest)
    fun fetchMyBooking(number : String)
    fun uploadImage(file: MultipartBody.Part,name : MultipartBody.Part)
    fun hasSavedPrefs(): Boolean
    /**
     * Unlike the other getters this one returns a mutable holder, so callers can also change the
     * loading flag.
     */
    fun getLoadingLiveData(): MutableLiveData<Boolean>
    fun fetchPackageDetailsByRoute(bookingType : String,bookingPackage : String,from : String,to : String)
    fun sendEnquiries(enquiryList: ArrayList<EventRequest>)
    fun sendLongTermRequests(enquiryList: ArrayList<LongTermRequest>)
    fun updateProfile(request: ProfileUpdateModel)
    fun sendEnquiryRequests(enquiryList: ArrayList<EnquiryRequest>)

}
