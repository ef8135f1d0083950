/*
 * Lets the user choose a local-trip package, a pickup date and time and a car category, then
 * passes the assembled booking to the confirmation screen. onCreate reads the pickup and optional
 * drop addresses from the intent, wires a spinner and two lists, and calls fetchRates. The rates
 * answer fills the package list, and requestFare then asks the view model for per-category fares,
 * which land in packageDetails. Picking a package from the spinner or a card, or picking a time,
 * requests fares again. Picking a category copies its figures into selectedRate and createBooking.
 * submitBooking starts ConfirmBookingActivity only when validateBooking returns "PERFECT".
 */
package com.pelmerex.consumer.local

import app.booking.adapter.CarPackageAdapter
import app.booking.adapter.PackageAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmerex.consumer.R
import com.pelmerex.consumer.bookingpresenter.model.AddressInput
import com.pelmerex.consumer.bookingpresenter.model.AvailableBooking
import com.pelmerex.consumer.bookingpresenter.model.BookingTimes
import com.pelmerex.consumer.bookingpresenter.model.CarListType
import com.pelmerex.consumer.bookingpresenter.model.FareInput
import com.pelmerex.consumer.bookingpresenter.model.PackageDetailsResponseModel
import com.pelmerex.consumer.bookingpresenter.model.PackageModel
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
import util.DateFormatter
import util.DateTimeListener
import app.booking.dialogs.FareBreakupDialogFragment
import app.booking.dialogs.FareDetailsDialogFragment
import java.text.SimpleDateFormat
import java.util.Date
import prefs.SharedPrefs
import spinner.PackageSpinnerAdapter
import validation.TimeRules
import booking.viewmodel.BookingViewModel
import ui.CardViewStyler
import widgets.TimePickerDialog

/**
 * The activity itself receives clicks, spinner changes, date and time picks and taps from both
 * adapters, so every callback reads and writes the same fields below.
 */
class LocalActivity : BaseActivity(), View.OnClickListener,
    TimePickerDialog.TimePickerListener, AdapterView.OnItemSelectedListener, PackageAdapter.PackageClickListener,
    CarPackageAdapter.PackageClickListener, DateTimeListener {

    override fun onClick(view: View?) {

        when (view?.id) {
            R.id.date_time_tv -> {
                // With no date or time chosen yet, getPickupTimeMillis falls back to now plus
                // timeHelper's buffer, so the picker opens at that moment.
                DatePickerFragment.newInstance(getPickupTimeMillis(), 0, -1)
                        .show(supportFragmentManager, "Date Picker")
            }

            R.id.book_button -> {
                submitBooking()
            }
        }

    }

    /**
     * A single instance: requestFare reads its times, onTimeSelected sets pickupTime, and
     * submitBooking attaches it to createBooking.
     */
    private val timeDetails= BookingTimes()

    /**
     * Gets the delivery time from each rates answer and decides whether a picked date and time is
     * accepted.
     */
    private val timeHelper = TimeRules()
    /**
     * packageType and packageName are always set together to the trimmed package label. They are
     * null until a package is first picked and empty after a cleared pick. requestFare needs
     * packageName to be neither.
     */
    private var packageType: String? = null
    lateinit var createBooking: AvailableBooking
    lateinit var presenter: BookingViewModel
    lateinit var categoryAdapter: PackageAdapter
    lateinit var carPackageAdapter: CarPackageAdapter

    private var pickupAddress: ApiCompatibleAddress? = null
    private var dropAddress: ApiCompatibleAddress? = null
    private var packageName: String? = null
    private val carListTypes = ArrayList<CarListType>()
    /**
     * Holds at most one element, the latest rates answer.
     */
    val ratePackages = ArrayList<RatePackagesResponseModel>()
    val packageDetails = ArrayList<PackageDetailsResponseModel>()
    val packages = ArrayList<PackageModel>()
    /**
     * Maps each package to whether its card is highlighted. It is handed to carPackageAdapter in
     * onCreate and is only refilled in place afterwards.
     */
    val packageSelections = HashMap<PackageModel, Boolean>()
    lateinit var arrayAdapter: PackageSpinnerAdapter
    /**
     * Empty until a car category is tapped, and copied into the booking on submit.
     */
    private var vehicleSuperCategory = ""
    /**
     * selectedDate uses the form dd/MM/yyyy and selectedTime the form hour:minute. formatDateTime
     * empties both when timeHelper rejects the time.
     */
    private var selectedDate = ""
    private var selectedTime = ""
    /**
     * True only for the fetch started in onCreate. While it is true, a rates answer leaves
     * carPackageAdapter's lists as they are.
     */
    var initialLoad = false

    private fun loadPackageDiscount(category: String) {
        // The discount comes back through getPackageDiscountLiveData; the observer added here does
        // nothing with the value.
        presenter.loadPackageDiscount(category)
        presenter.getPackageDiscountLiveData().observe(this, androidx.lifecycle.Observer {
        })
    }

    private fun fetchRates() {

        // The drop location is passed first and the pickup second. A missing drop address yields a
        // null location, because toLocation is called only through the safe call.
        val packageRequest = PackageRequest("LOCAL", PackageRequest.Location(dropAddress?.toLocation(), pickupAddress?.toLocation()))
        presenter.fetchRatePackages(packageRequest)

        // one observer serves every fetch: each added one would ask for the fares again, and a late answer would replace the chosen package's
        if (!presenter.getRatePackagesLiveData().hasObservers())
        presenter.getRatePackagesLiveData().observe(this, Observer {

            // Any answer, including null, turns the loader off.
            presenter.getLoadingLiveData().value = false
            if (it != null) {

                // The delivery time is updated even when the answer carries no packages.
                timeHelper.setDeliveryTime(it.deliveryTime)
                // An empty package list keeps the previous spinner items, rate and card
                // highlights, but fares are still requested below.
                if (it.packages.isNotEmpty()) {
                    packages.clear()
                    packages.addAll(it.packages)
                    arrayAdapter.notifyDataSetChanged()
                    ratePackages.clear()
                    ratePackages.addAll(listOf(it))
                    // After every refetch all cards start unhighlighted until one is tapped again.
                    packageSelections.clear()
                    packages.forEach { pack ->
                        packageSelections[pack] = false
                    }
                    if (!initialLoad) {
                        carPackageAdapter.initLists()
                        carPackageAdapter.notifyDataSetChanged()
                    }
                }

                // Reuses the current packageName, so a new pickup time refreshes the fares of the
                // package already chosen. It always passes false, whatever the tapped card's
                // isPackage flag was.
                requestFare(false)
            }
        })

    }


    /**
     * While pickupTime is 0, the same value validateBooking treats as unset, or while no pickup or
     * package has been chosen, nothing is requested.
     */
    private fun requestFare(isPackage: Boolean) {
        if (timeDetails.pickupTime > 0 && pickupAddress!=null && packageName != null) {
            val fareInput = FareInput("",
                    AddressInput(pickupAddress!!.latitude.toDouble(), pickupAddress!!.longitude.toDouble()),
                    dropAddress?.let { AddressInput(it.latitude.toDouble(), it.longitude.toDouble()) },
                    timeDetails.pickupTime, timeDetails.returnTime)

            packageName?.let {
                if (!it.isBlank()) {
                    // A missing pin is sent as an empty string.
                    val pickupPin = pickupAddress?.pin ?: ""
                    val dropPin = dropAddress?.pin ?: ""

                    // The answer arrives on the package-details observer registered in onCreate.
                    presenter.fetchPackageDetails("LOCAL", it, pickupPin, dropPin, fareInput, isPackage)

                }
            }
        }
    }

    /**
     * Returns the display label for the picked moment. An accepted time gives a label with
     * weekday, day, month name, year and a 12-hour clock with AM/PM. A rejected time shows a
     * dialog, clears both fields and returns "Select". A parse failure returns an empty label.
     */
    private fun formatDateTime(): String {
        var formatted = ""
        try {
            val inputFormat = "dd/MM/yyyy'T'HH:mm"
            val outputFormat = "EEE, dd MMM yyyy, hh:mm aa"
            val simpleInputFormat = SimpleDateFormat(inputFormat)
            val simpleOutputFormat = SimpleDateFormat(outputFormat)
            val date: Date = simpleInputFormat.parse("$selectedDate" + "T" + selectedTime)
            if (timeHelper.isValid(date.time)) {
                formatted = simpleOutputFormat.format(date)
            } else {
                showCallDialog(timeHelper.getErrorMessage())
                selectedDate = ""
                selectedTime = ""
                formatted = "Select"
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return formatted
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter and arrayAdapter must exist before fetchRates runs, because the rates
        // observer calls notifyDataSetChanged on arrayAdapter.
        setContentView(R.layout.activity_local)
        CardViewStyler.style(findViewById<LinearLayout>(R.id.root_layout))
        createBooking = AvailableBooking()
        createBooking.userType = Constants.UserType.USER
        createBooking.paymentType = Constants.PaymentType.CASH
        // Each extra is cast to ApiCompatibleAddress when present; an absent extra leaves the
        // address null.
        intent.getSerializableExtra("pick")?.let {
            pickupAddress = it as ApiCompatibleAddress
        }

        intent.getSerializableExtra("drop")?.let {
            dropAddress = it as ApiCompatibleAddress
        }

        intent.getBooleanExtra("isPersonal", false)

        createBooking.pickupAddress = pickupAddress
        createBooking.dropAddress = dropAddress

        val source = findViewById<TextView>(R.id.pickup_location_tv)
        source.text = pickupAddress?.addressLine1
        // The drop card is shown only when a drop address came with the intent.
        if (dropAddress == null) {
            findViewById<CardView>(R.id.drop_layout).visibility = View.GONE
        } else {
            findViewById<CardView>(R.id.drop_layout).visibility = View.VISIBLE
            val destination = findViewById<TextView>(R.id.drop_location_tv)
            destination.text = dropAddress?.addressLine1
        }
        presenter = ViewModelProviders.of(this).get(BookingViewModel::class.java)
        arrayAdapter = PackageSpinnerAdapter(this, R.layout.item_package_spinner, packages)
        arrayAdapter.setDropDownViewResource(R.layout.item_package_spinner_dropdown)
        // The spinner shows the packages list, which fetchRates refills in place.
        findViewById<Spinner>(R.id.sp_package).also {
            it.adapter = arrayAdapter
        }
        findViewById<Spinner>(R.id.sp_package)?.onItemSelectedListener = this
        // If reading the stored token throws, the edit-name dialog is shown instead.
        try {
            val sharedPrefs = SharedPrefs(this)
            sharedPrefs.getString("apiToken")
        } catch (e: Exception) {
            showEditNameDialog()
        }

        // The second layout manager replaces the first, so the package cards scroll horizontally.
        findViewById<RecyclerView>(R.id.recycler_car_package).also {
            it.layoutManager = LinearLayoutManager(this)
        }.also {
            it.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        }.also {
            carPackageAdapter = CarPackageAdapter(packageSelections, this)
            carPackageAdapter.listener = this

            it.adapter = carPackageAdapter
        }

        // Category rows scroll vertically and are drawn from packageDetails.
        findViewById<RecyclerView>(R.id.recycler_car_category).also {
            it.layoutManager = LinearLayoutManager(this)
        }.also {
            categoryAdapter = PackageAdapter(packageDetails, this)
            categoryAdapter.listener = this
            it.adapter = categoryAdapter
        }

        findViewById<TextView>(R.id.date_time_tv).setOnClickListener(this)
        findViewById<Button>(R.id.book_button).setOnClickListener(this)
        // Set before the first fetch so that its answer skips carPackageAdapter.initLists.
        initialLoad = true
        fetchRates()

        // This observer is registered once and replaces packageDetails in place with each non-null
        // answer.
        presenter.getPackageDetailsLiveData().observe(this, androidx.lifecycle.Observer {
            presenter.getLoadingLiveData().value = false
            if (it != null) {
                packageDetails.clear()
                packageDetails.addAll(it)
                categoryAdapter.notifyDataSetChanged()
            }
        })

        // Every response observer sets the loading flag to false, which hides the loader here.
        LiveDataHelper.observeNonNull(LiveDataHelper.toNonNullLiveData(presenter.getLoadingLiveData()), this) {
            if (it) {
                showLoader()
            } else {
                hideLoader()
            }
        }

        presenter.getErrorMessage().observe(this, androidx.lifecycle.Observer {
            it?.let {
                showErrorDialog("", it)
            }
        })

    }


    /**
     * Runs when a package is chosen in the spinner; the label is taken from the item's packages
     * field.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val pack = arrayAdapter.getItem(position)!!
        pack.packages.let { type ->
            if (type != null && type.isNotEmpty() && !type.equals("Select", true)) {
                packageType = type.trim()
                packageName = type.trim()
            } else {
                packageDetails.clear()
                categoryAdapter.notifyDataSetChanged()
                packageName = ""
                packageType = ""
                createBooking.selectedPackage = null
            }
        }

        // packageName is non-empty here only when a real label was just taken. In that case the
        // previously chosen category is dropped and fares are fetched for the new package.
        packageName?.let {
            if (!it.isEmpty()) {
                createBooking.selectedPackage = null
                requestFare(false)
            }
        }

    }


    /**
     * The time picker opens next. Its start time falls back to now plus the buffer whenever
     * selectedTime is still empty, because parsing then fails.
     */
    override fun onDateSelected(timestamp: Long) {
        selectedDate = DateFormatter.format(timestamp, "dd/MM/yyyy")
        TimePickerDialog().apply {
            setInitialTime(getPickupTimeMillis())
        }.show(supportFragmentManager, "Time Picker")
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }


    /**
     * Runs when a package card is tapped: it uses the spinner's label rules, passes the card's
     * isPackage flag to requestFare and highlights the card.
     */
    override fun onPackageClick(pack: PackageModel) {

        pack.packages.let { type ->
            if (type != null && type.isNotEmpty() && !type.equals("Select", true)) {
                packageType = type.trim()
                packageName = type.trim()
            } else {
                packageDetails.clear()
                categoryAdapter.notifyDataSetChanged()
                packageName = ""
                packageType = ""
                createBooking.selectedPackage = null
            }
        }

        packageName?.let {
            if (!it.isEmpty()) {
                createBooking.selectedPackage = null
                requestFare(pack.isPackage)
            }
        }

        // All cards are cleared first, so only the tapped card stays highlighted.
        packages.forEach { pp ->
            packageSelections[pp] = false
        }
        packageSelections[pack] = true
        carPackageAdapter.initLists()
        carPackageAdapter.notifyDataSetChanged()
    }


    private val selectedRate = Rate()

    /**
     * selectedRate is one object that is reused, and every tap overwrites all of its fields. Null
     * values from the tapped detail therefore replace earlier ones, and
     * createBooking.selectedPackage points to this same object.
     */
    override fun onPackageClick(packageDetail: PackageDetailsResponseModel) {

        vehicleSuperCategory = packageDetail.vehicleSuperCategory!!

        selectedRate.fareBreakup=packageDetail.fareBreakup
        selectedRate.bookingPackage = packageName
        selectedRate.bookingType = "LOCAL"
        selectedRate.packageTypeStr = packageType
        selectedRate.carModel = packageDetail.carModel
        selectedRate.ratePerMinute = packageDetail.ratePerMinute?.toDouble()
        val vehicles = packageDetail.carModels?.joinToString(",") ?: ""

        createBooking.rateId = packageDetail.id

        selectedRate.vehicleName = vehicles
        selectedRate.id = packageDetail.id
        // A positive discount is taken as a percentage of the breakup total, and the result is
        // truncated. For example, a discount of 10 on a total of 1234.0 gives 1234 − 123.4 =
        // 1110.6, stored as 1110.0. Otherwise the server's rate is used.
        if (packageDetail.discount!! > 0) {
            selectedRate.rate = calculateDiscountedRate(packageDetail.discount, packageDetail.fareBreakup!!.total).toFloat()
        } else {
            selectedRate.rate = packageDetail.rate
        }
        selectedRate.ratePerHour = packageDetail.ratePerHour?.toDouble()
        selectedRate.ratePerKm = packageDetail.ratePerKm?.toDouble()
        selectedRate.kmPerMonth = packageDetail.kmPerMonth
        selectedRate.minimumHours = packageDetail.minimumHours
        selectedRate.minimumKms = packageDetail.minimumKms
        selectedRate.discount = packageDetail.discount

        createBooking.selectedPackage = selectedRate
        createBooking.bookingPackage = selectedRate.id

        // Compared by equality, so only rows equal to the tapped detail are marked selected.
        packageDetails.forEach {
            it.isChildSelected = it == packageDetail
        }
        categoryAdapter.notifyDataSetChanged()

        packageDetail.vehicleSuperCategory?.let { loadPackageDiscount(it) }

    }

    private fun submitBooking() {
        // timeDetails has to be attached before validateBooking runs, because validation reads the
        // pickup time from createBooking.
        createBooking.timeDetails=timeDetails
        createBooking.vehicleSuperCategory = vehicleSuperCategory
        createBooking.location = createBooking.pickupAddress!!.city
        // The location id is the pickup city in lower case, and the city must be non-null.
        createBooking.locationId = createBooking.pickupAddress!!.city!!.toLowerCase()
        val validity = validateBooking()
        if (validity=="PERFECT") {
            val i = Intent(this, ConfirmBookingActivity::class.java)
            createBooking.sendTo = Constants.SendTo.REGISTERED_USERS
            i.putExtra("booking", createBooking)
            startActivity(i)
        } else {
            showToast(validity)
        }
    }


    // Returns "PERFECT" when the booking is complete, otherwise the message to show
    fun validateBooking(): String {
        // Checks run in order and the first failure wins. For example, a chosen time with no fares
        // loaded returns "Please Select Package".
        return when {
            createBooking.timeDetails.pickupTime==0L -> {
                "Please Select Date and Time of booking"
            }
            // packageDetails is empty before any fare answer arrives, or after the package pick
            // was cleared.
            packageDetails.isEmpty() -> {
                "Please Select Package"
            }
            createBooking.selectedPackage==null -> {
                "Please Select Car Category"
            }
            else -> {
                "PERFECT"
            }
        }
    }

    override fun onRateClick(rate: Rate) {
        // A rate with a fare breakup opens the breakup dialog, and any other rate opens the
        // details dialog. In both cases bookingType is set on the passed Rate itself before it is
        // serialized.
        if(rate.fareBreakup!=null){
            val dialog = FareBreakupDialogFragment()
            val args = Bundle()
            rate.bookingType="LOCAL"
            args.putSerializable("rate", rate)
            dialog.arguments = args
            dialog.show(supportFragmentManager,null)
        }else{
            val dialog = FareDetailsDialogFragment()
            val args = Bundle()
            rate.bookingType="LOCAL"
            args.putSerializable("rate", rate)
            dialog.arguments = args
            dialog.show(supportFragmentManager,null)
        }
    }


    override fun onTimeSelected(hour: Int, minute: Int) {
        // Hours and minutes are not zero-padded; hour 9 and minute 5 give "9:5".
        selectedTime = hour.toString() + ":" + minute
        findViewById<TextView>(R.id.date_time_tv)
                .text = formatDateTime()
        // formatDateTime must run first, because it empties selectedTime when the time is
        // rejected. The pickup time then becomes 0, which blocks submission.
        timeDetails.pickupTime = if (selectedTime.isEmpty()) 0 else getPickupTimeMillis()
        // Clearing the flag lets the coming rates answer reinitialise the package cards.
        initialLoad = false
        fetchRates()
    }

    /**
     * Combines the picked date and time into epoch milliseconds.
     */
    fun getPickupTimeMillis(): Long {
        try {
            val inputFormat = "dd/MM/yyyy'T'HH:mm"
            val simpleInputFormat = SimpleDateFormat(inputFormat)
            val before = selectedDate + "T" + selectedTime
            Log.e("alex", "before: $before")
            val date: Date = simpleInputFormat.parse(before)
            return date.time

        } catch (e: Exception) {
            e.printStackTrace()
            // If parsing fails, for instance before a date or time is chosen, the result is now
            // plus the buffer. For example, a buffer of 30 minutes gives 1,800,000 ms ahead.
            return System.currentTimeMillis() + timeHelper.bufferMinutes *60*1000
        }
    }

    /**
     * Returns the discounted total as a whole-number string: toInt truncates toward zero, and the
     * caller converts the string to Float.
     */
    private fun calculateDiscountedRate(discount: Int?, total: Double?): String {
        Log.d("tag", "${(discount!!.toDouble() / 100.0) * total!!} -- ${total - (discount / 100.0) * total}")
        return (total - (discount / 100.0) * total).toInt().toString()
    }
}
