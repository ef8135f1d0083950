/*
 * Lets a user choose a pickup date and time and a package for a transfer trip between the pickup
 * and drop addresses passed in the intent, then hands the finished booking to the confirmation
 * screen. On create it asks the view model for rate packages; each response stores the package
 * names as additional services and the first package name, then asks for a fare, which goes out
 * only once a pickup time is set. Picking a date and then a time fills selectedDate and
 * selectedTime; pickupTimeMillis and formattedPickupTime parse the two together, and a new fare
 * request follows. Package details from the view model refill the list shown by the adapter, and a
 * package click fills selectedRate and createBooking, which proceedToBooking checks before
 * starting the next screen.
 */
package com.pelmerex.consumer.transfer

import app.booking.adapter.PackageAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import booking.viewmodel.BookingViewModel
import com.pelmerex.consumer.bookingpresenter.model.AddressInput
import com.pelmerex.consumer.bookingpresenter.model.AvailableBooking
import com.pelmerex.consumer.bookingpresenter.model.BookingTimes
import com.pelmerex.consumer.bookingpresenter.model.FareInput
import com.pelmerex.consumer.bookingpresenter.model.PackageDetailsResponseModel
import com.pelmerex.consumer.bookingpresenter.model.Rate
import com.pelmerex.consumer.bookingpresenter.model.RatePackagesResponseModel
import com.pelmerex.consumer.confirmbooking.ConfirmBookingActivity
import com.pelmerex.consumer.data.ApiCompatibleAddress
import com.pelmerex.consumer.data.PackageRequest
import com.pelmerex.consumer.data.toLocation
import com.pelmerex.consumer.utils.BaseActivity
import com.pelmerex.consumer.utils.LiveDataHelper
import com.melvozo.helpers.ui.Constants
import com.melvozo.helpers.ui.DatePickerFragment
import app.booking.dialogs.FareBreakupDialogFragment
import app.booking.dialogs.FareDetailsDialogFragment
import app.ids.DrawableIds
import app.ids.LayoutIds
import app.ids.ViewIdTable
import java.text.SimpleDateFormat
import java.util.Locale
import util.DateFormatter
import util.DateTimeListener
import validation.TimeRules
import ui.CardViewStyler
import widgets.TimePickerDialog

/**
 * Acts as its own listener for view clicks, the date and time pickers and the package adapter's
 * rate and package clicks.
 */
class TransferBookingActivity : BaseActivity(),
    View.OnClickListener,
    TimePickerDialog.TimePickerListener, PackageAdapter.PackageClickListener,
    DateTimeListener {
    lateinit var presenter: BookingViewModel
    lateinit var adapter: PackageAdapter
    private var pickupAddress: ApiCompatibleAddress? = null
    private var dropAddress: ApiCompatibleAddress? = null
    private var packageName: String? = null
    /**
     * One booking object built up across onCreate, onPackageClick and proceedToBooking, then sent
     * as the "booking" extra.
     */
    lateinit var createBooking: AvailableBooking
    /**
     * The adapter holds this same list instance, so the observer refills it in place and then
     * calls notifyDataSetChanged.
     */
    val packages =
        ArrayList<PackageDetailsResponseModel>()
    /**
     * Holds "dd/MM/yyyy" once a date is picked; it is empty before that and is cleared again when
     * formattedPickupTime rejects the chosen time.
     */
    private var selectedDate = ""
    private var selectedTime = ""
    /**
     * A single Rate reused for every package click, so each click overwrites the fields of the
     * object that createBooking.selectedPackage already points to.
     */
    private var selectedRate = Rate()
    private val timeValidator = TimeRules()
    /**
     * Filled with the name of every package in the rate response and passed into each FareInput.
     */
    val additionalServices: MutableList<String> = ArrayList()
    private val bookingTimes = BookingTimes()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityTransferBooking)

        val packageDetailsList = findViewById<LinearLayout>(ViewIdTable.cardContainer)
        CardViewStyler.style(packageDetailsList)

        createBooking = AvailableBooking()
        // Set default values
        createBooking.userType = Constants.UserType.USER
        createBooking.paymentType = Constants.PaymentType.CASH

        // Get data from intent
        pickupAddress = intent.getSerializableExtra("pick") as ApiCompatibleAddress
        dropAddress = intent.getSerializableExtra("drop") as ApiCompatibleAddress
        val isPersonal = intent.getBooleanExtra("isPersonal", false)
        createBooking.pickupAddress = pickupAddress
        createBooking.dropAddress = dropAddress

        // Populate location details
        val pickup = findViewById<TextView>(ViewIdTable.pickupLocationTv)
        val drop = findViewById<TextView>(ViewIdTable.dropLocationTv)
        pickup.text = pickupAddress?.addressLine1
        drop.text = dropAddress?.addressLine1

        // The view model is scoped to this activity, and every observer below is tied to this
        // activity's lifecycle.
        presenter = ViewModelProviders.of(this).get(BookingViewModel::class.java)

        // Hide package layout by default
        findViewById<LinearLayout>(ViewIdTable.packageLayout).visibility =
            View.GONE

        // Set up RecyclerView
        val recyclerView = findViewById<RecyclerView>(ViewIdTable.recyclerCarCategory)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = PackageAdapter(packages, this)
        adapter.listener = this
        recyclerView.adapter = adapter

        // Set click listeners
        findViewById<TextView>(ViewIdTable.dateTimeTv).setOnClickListener(this)
        findViewById<Button>(ViewIdTable.bookButton).setOnClickListener(this)

        // Load rate packages
        loadRatePackages()

        // Observe presenter responses
        LiveDataHelper.observeNonNull(LiveDataHelper.toNonNullLiveData(presenter.getLoadingLiveData()), this) {
            if (it) showLoader() else hideLoader()
        }
        presenter.getErrorMessage().observe(
            this
        ) { error: String? -> if (error != null) showErrorDialog("", error) }
        presenter.getPackageDetailsLiveData().observe(
            this
        ) { packageList: List<PackageDetailsResponseModel>? ->
            if (packageList != null) {
                packages.clear()
                packages.addAll(packageList)
                adapter.notifyDataSetChanged()
            }
        }

        // Mark the current tab as selected
        findViewById<AppCompatTextView>(ViewIdTable.selectedTab).setBackgroundResource(
            DrawableIds.selectedTabBackground
        )
        findViewById<AppCompatTextView>(ViewIdTable.firstOtherTab).setBackgroundResource(
            DrawableIds.tabBackground
        )
        findViewById<AppCompatTextView>(ViewIdTable.secondOtherTab).setBackgroundResource(
            DrawableIds.tabBackground
        )
    }

    private fun loadRatePackages() {
        // Gives "TRANSFER", the same literal that requestFare and the rate dialogs use.
        val bookingType = "Transfer".uppercase(Locale.getDefault())
        // Location takes the drop location first and the pickup location second.
        val location = PackageRequest.Location(
            dropAddress?.toLocation(),
            pickupAddress?.toLocation()
        )
        presenter.fetchRatePackages(
            PackageRequest(bookingType, location)
        )
        // Each response rebuilds additionalServices and sets deliveryTime on the time rules; when
        // the package list is empty, packageName stays null and requestFare does nothing.
        presenter.getRatePackagesLiveData().observe(this) { response: RatePackagesResponseModel ->
            additionalServices.clear()
            for (i in 0 until response.packages
                .size) additionalServices.add(response.packages[i].packages)
            timeValidator.deliveryTime = response.deliveryTime
            if (response.packages.isNotEmpty()) {
                packageName = response.packages[0].packages
                // This usually returns early because no pickup time has been picked yet;
                // onTimeSelected asks again once one is set.
                requestFare(false)
            }
        }
    }

    private fun requestFare(isSubscribed: Boolean) {
        // A fare needs a positive pickup time, a pickup address and a package name; any missing
        // one makes this a silent no-op.
        if (bookingTimes.pickupTime <= 0 || pickupAddress == null || packageName == null) return

        val start = AddressInput(
            pickupAddress!!.latitude.toDouble(),
            pickupAddress!!.longitude.toDouble()
        )
        // With no drop address, the fare input gets a null end point.
        val end = dropAddress?.let { AddressInput(it.latitude.toDouble(), it.longitude.toDouble()) }

        val fareInput = FareInput(
            "",
            start,
            end,
            bookingTimes.pickupTime,
            bookingTimes.returnTime,
            additionalServices
        )

        // Missing pins are sent as empty strings instead of null.
        val pickupPin = pickupAddress?.pin ?: ""
        val dropPin = dropAddress?.pin ?: ""

        presenter.fetchPackageDetails(
            "TRANSFER",
            packageName!!,
            pickupPin,
            dropPin,
            fareInput,
            isSubscribed
        )
    }

    /**
     * Treats discount as a percentage of total and cuts the result to a whole number: discount 20
     * on 1000.0 removes 200.0 and gives "800", while discount 10 on 999.5 gives 899.55, returned
     * as "899".
     */
    private fun calculateDiscountedFare(discount: Int, total: Double): String {
        Log.d("tag", "${(discount.toDouble() / 100 * total)} -- ${total - (discount.toDouble() / 100 * total)}")
        return (total - (discount.toDouble() / 100 * total)).toInt().toString()
    }

    private fun proceedToBooking() {
        createBooking.timeDetails = bookingTimes
        // locationId is the pickup city in lower case, and location keeps the city as written.
        createBooking.location = createBooking.pickupAddress.city
        createBooking.locationId = createBooking.pickupAddress.city.lowercase(Locale.getDefault())
        val validateMsg = validateBooking()
        // validateBooking returns the sentinel "PERFECT" on success; any other value is a message
        // shown to the user.
        if (validateMsg == "PERFECT") {
            val i = Intent(this, ConfirmBookingActivity::class.java)
            createBooking.sendTo = Constants.SendTo.REGISTERED_USERS
            i.putExtra("booking", createBooking)
            startActivity(i)
        } else {
            showToast(validateMsg)
        }
    }

    /**
     * Rates with a fare breakup open the breakup dialog and others open the details dialog; both
     * get the rate under "rate", tagged "TRANSFER".
     */
    override fun onRateClick(rate: Rate) {
        if (rate.fareBreakup != null) {
            val fareBreakupDialogFragment = FareBreakupDialogFragment()
            val bundle = Bundle()
            rate.bookingType = "TRANSFER"
            bundle.putSerializable("rate", rate)
            fareBreakupDialogFragment.arguments = bundle
            fareBreakupDialogFragment.show(supportFragmentManager, null)
        } else {
            val fareDetailsDialogFragment = FareDetailsDialogFragment()
            val bundle = Bundle()
            rate.bookingType = "TRANSFER"
            bundle.putSerializable("rate", rate)
            fareDetailsDialogFragment.arguments = bundle
            fareDetailsDialogFragment.show(supportFragmentManager, null)
        }
    }

    override fun onPackageClick(packageDetail: PackageDetailsResponseModel) {
        selectedRate.fareBreakup = packageDetail.fareBreakup
        selectedRate.bookingPackage = packageDetail.bookingPackageDisplay
        selectedRate.bookingType = "TRANSFER"
        selectedRate.carModel = packageDetail.carModel

        createBooking.rateId = packageDetail.id
        var cars = ""
        // Builds "A, B, " from the car models; the trailing ", " is removed below to give "A, B".
        if (packageDetail.carModels != null && packageDetail.carModels!!.isNotEmpty()) {
            packageDetail.carModels?.forEach { e -> cars += "$e, " }
        }
        selectedRate.ratePerMinute = packageDetail.ratePerMinute?.toDouble()
        selectedRate.vehicleName = cars.removeSuffix(", ")
        selectedRate.id = packageDetail.id

        // discount must be non-null here; when it is positive, the shown rate is the discounted
        // fareBreakup total (which must also be non-null) and not packageDetail.rate.
        if (packageDetail.discount!! > 0) {
            selectedRate.rate = calculateDiscountedFare(packageDetail.discount!!, packageDetail.fareBreakup!!.total!!).toFloat()
        } else {
            selectedRate.rate = packageDetail.rate
        }

        selectedRate.ratePerHour = packageDetail.ratePerHour?.toDouble()
        selectedRate.ratePerKm = packageDetail.ratePerKm?.toDouble()
        selectedRate.kmPerMonth = packageDetail.kmPerMonth
        selectedRate.minimumHours = packageDetail.minimumHours
        selectedRate.minimumKms = packageDetail.minimumKms
        selectedRate.discount = packageDetail.discount
        selectedRate.vehicleSuperCategory = packageDetail.vehicleSuperCategory
        createBooking.selectedPackage = selectedRate

        createBooking.bookingPackage = selectedRate.id

        // Marks only the clicked package as selected, compared by equality, so the adapter
        // highlights one item.
        for (packageDetailsResponseModel in packages) {
            packageDetailsResponseModel.isChildSelected = packageDetailsResponseModel == packageDetail
        }
        adapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == ViewIdTable.bookButton) {
            proceedToBooking()
        } else if (id == ViewIdTable.dateTimeTv) {
            // The picker opens on the current pickupTimeMillis, which is now plus the buffer when
            // no date has been picked yet.
            val datePickerFragment = DatePickerFragment.newInstance(
                pickupTimeMillis,
                0,
                -1
            )
            datePickerFragment.show(supportFragmentManager, "Date Picker")
        }
    }

    /**
     * Date and time are chosen in order: storing the date opens the time picker, whose callback is
     * onTimeSelected.
     */
    override fun onDateSelected(selectedDate: Long) {
        this.selectedDate =
            DateFormatter.format(selectedDate, "dd/MM/yyyy")
        val timePicker = TimePickerDialog()
        timePicker.setInitialTime(pickupTimeMillis)
        timePicker.show(supportFragmentManager, "Time Picker")
    }

    override fun onTimeSelected(hourOfDay: Int, minute: Int) {
        // No zero padding, so 9:05 is stored as "9:5"; the HH:mm parse still reads it, because
        // SimpleDateFormat ignores the letter count for numeric fields that are not adjacent.
        selectedTime = "$hourOfDay:$minute"
        Log.e("jdoe", "startTimeSelected :$selectedTime")
        // This must run before pickupTime is set, because the getter clears selectedTime on an
        // invalid choice, so the next line then stores 0 and no fare is requested.
        findViewById<TextView>(ViewIdTable.dateTimeTv).text =
            formattedPickupTime
        bookingTimes.pickupTime = if (selectedTime.isEmpty()) 0 else pickupTimeMillis
        requestFare(false)
    }

    /**
     * Parses selectedDate + "T" + selectedTime in the default time zone. If the parse fails, for
     * example when both parts are empty, it falls back to now plus bufferMinutes, so 30 buffer
     * minutes adds 1,800,000 ms.
     */
    val pickupTimeMillis: Long
        get() {
            try {
                val sdf = SimpleDateFormat("dd/MM/yyyy'T'HH:mm")
                val date = (selectedDate + "T"
                        + selectedTime)
                Log.e("jdoe", "before: $date")
                val d = sdf.parse(date)
                return d.time
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return System.currentTimeMillis() + timeValidator.bufferMinutes * 60 * 1000
        }

    /**
     * A getter with side effects: a time that fails the time rules shows a dialog, clears both
     * selections and returns "Select", and an unparsable input returns "".
     */
    val formattedPickupTime: String
        get() {
            try {
                val sdf = SimpleDateFormat("dd/MM/yyyy'T'HH:mm")
                val outputsdf =
                    SimpleDateFormat("EEE, dd MMM yyyy, hh:mm aa")
                val date = (selectedDate + "T"
                        + selectedTime)
                Log.e("jdoe", "before: $date")
                val d = sdf.parse(date)
                if (timeValidator.isValid(d.time)) {
                    return outputsdf.format(d)
                } else {
                    showCallDialog(timeValidator.getErrorMessage())
                    selectedDate = ""
                    selectedTime = ""
                    return "Select"
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }
        }

    /**
     * Checks run in order and return the first failing message; a pickupTime of 0 means no date
     * and time has been chosen.
     */
    fun validateBooking(): String {
        val b = createBooking
        if (b.timeDetails.pickupTime == 0L) {
            return "Please Select Date and Time of booking"
        }
        if (b.selectedPackage == null) {
            return "Please Select Car Category"
        }
        return "PERFECT"
    }
}
