/*
 * Collects the choices for an outstation trip and hands a filled-in AvailableBooking to
 * ConfirmBookingActivity. The screen starts from pickup and drop addresses in the launching intent
 * and asks the view model for rate packages. The first package type's id is used until the user
 * picks the one-way or round-trip tab. Date and time pickers fill `times`: onClick opens a date
 * picker, onDateSelected opens a time picker, and onTimeSelected validates the result and calls
 * fetchFares. Fare results fill the shared `packageDetails` list behind the adapter. A package
 * click stores the chosen rate, and confirmBooking runs validateBooking before starting the next
 * screen.
 */
package com.pelmerex.consumer.outstation

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelmerex.consumer.bookingpresenter.model.AddressInput
import com.pelmerex.consumer.bookingpresenter.model.AvailableBooking
import com.pelmerex.consumer.bookingpresenter.model.BookingTimes
import com.pelmerex.consumer.bookingpresenter.model.FareInput
import com.pelmerex.consumer.bookingpresenter.model.PackageDetailsResponseModel
import com.pelmerex.consumer.bookingpresenter.model.PackageModel
import com.pelmerex.consumer.bookingpresenter.model.Rate
import com.pelmerex.consumer.confirmbooking.ConfirmBookingActivity
import com.pelmerex.consumer.data.ApiCompatibleAddress
import com.pelmerex.consumer.data.PackageRequest
import com.pelmerex.consumer.data.toLocation
import com.pelmerex.consumer.home.PlaceSearchActivity
import com.pelmerex.consumer.utils.BaseActivity
import com.pelmerex.consumer.utils.DrawableHelper
import com.pelmerex.consumer.utils.DrawableHelper.setDrawableRight
import com.pelmerex.consumer.utils.LiveDataHelper.observeNonNull
import com.pelmerex.consumer.utils.LiveDataHelper.toNonNullLiveData
import com.melvozo.helpers.ui.Constants
import com.melvozo.helpers.ui.DatePickerFragment
import app.booking.adapter.PackageAdapter
import app.booking.dialogs.FareBreakupDialogFragment
import app.booking.dialogs.FareDetailsDialogFragment
import app.ids.DrawableIds
import app.ids.LayoutIds
import app.ids.ViewIdTable
import booking.viewmodel.BookingViewModel
import widgets.TimePickerDialog
import validation.TimeRules
import util.DateFormatter
import util.DateTimeListener
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * The activity serves as the click listener, the time picker listener, the package adapter
 * listener and the date listener, so every picker and list callback comes back here.
 */
class RoundTripActivity : BaseActivity(), View.OnClickListener, TimePickerDialog.TimePickerListener,
        PackageAdapter.PackageClickListener, DateTimeListener {

    lateinit var presenter: BookingViewModel
    lateinit var adapter: PackageAdapter
    lateinit var pickUpModel: ApiCompatibleAddress
    lateinit var dropModel: ApiCompatibleAddress

    /**
     * Holds the text after the first "|" in a booking type's `packages` string, trimmed. For
     * example, "X | 42" gives "42". fetchFares does nothing while it is null.
     */
    var packageId: String?=null
    lateinit var createBooking: AvailableBooking

    /**
     * The adapter is given this same list instance, so refreshing it means clear plus addAll
     * followed by notifyDataSetChanged, never replacing the reference.
     */
    val packageDetails = arrayListOf<PackageDetailsResponseModel>()
    /**
     * Extra stops picked through PlaceSearchActivity. The add row is hidden once the third is
     * added, so the UI offers at most three.
     */
    private val destinations = arrayListOf<ApiCompatibleAddress>()
    /**
     * Both date texts are in "dd/MM/yyyy" form and are joined with "T" and the picked time before
     * parsing.
     */
    private var startDateText = ""
    private var returnDateText = ""
    /**
     * Set to "ADD_START_DATE" or "ADD_RETURN_DATE" before a picker opens. onDateSelected and
     * onTimeSelected treat any value other than "ADD_START_DATE" as the return date.
     */
    private var pickerTarget = ""

    /**
     * A single instance is mutated on every package click and stored in createBooking, so the
     * booking always points at this object.
     */
    private var selectedRate = Rate()
    private val requestCode = 206
    /**
     * The tab handlers read index 0 as round trip and index 1 as one-way. The tabs do nothing
     * until at least two entries have arrived.
     */
    private val bookingTypes = arrayListOf<PackageModel>()
    /**
     * The raw timestamp of the picked start date. The return date picker opens on it when no
     * return time exists yet.
     */
    private var startDateMillis: Long = 0L
    private var    oneWay=false
    /**
     * Pickup and return times in epoch milliseconds. Zero means not chosen, and both fetchFares
     * and validateBooking rely on that.
     */
    private val times = BookingTimes()
    /**
     * Gets deliveryTime from the rate response. It judges the pickup time and supplies
     * bufferMinutes and the error text.
     */
    private val timeRules = TimeRules()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_round_trip)
        createBooking = AvailableBooking()
        createBooking.userType = Constants.UserType.USER
        createBooking.paymentType = Constants.PaymentType.CASH// hardcoded

        // The launching intent must carry "pick" and "drop" as serializable addresses. A missing
        // or different extra makes these casts throw.
        pickUpModel = intent.getSerializableExtra("pick") as ApiCompatibleAddress
        dropModel = intent.getSerializableExtra("drop") as ApiCompatibleAddress
        createBooking.pickupAddress=pickUpModel
        createBooking.dropAddress=dropModel

        findViewById<TextView>(ViewIdTable.pickup_location_tv).text=pickUpModel.addressLine1
        findViewById<TextView>(ViewIdTable.drop_location_tv).text=dropModel.addressLine1
        this.presenter = ViewModelProviders.of(this).get(BookingViewModel::class.java)
        findViewById<RecyclerView>(ViewIdTable.recycler_car_category).layoutManager = LinearLayoutManager(this)
        adapter = PackageAdapter(packageDetails, this)
        adapter.listener = this
        findViewById<RecyclerView>(ViewIdTable.recycler_car_category).adapter = adapter
        findViewById<TextView>(ViewIdTable.start_date_time_tv).setOnClickListener(this)
        findViewById<TextView>(ViewIdTable.return_date_time_tv).setOnClickListener(this)
        findViewById<Button>(ViewIdTable.confirm_btn).setOnClickListener(this)
        findViewById<RelativeLayout>(ViewIdTable.add_destination_layout).setOnClickListener(this)

        // The rate request goes out before the package-details observer is attached. Both
        // observers are lifecycle-bound, so any result still reaches the screen.
        loadRates()
        observePackages()

        // Switching to one-way needs the second booking type's `packages` string to contain a "|".
        // selectOneWay runs before fetchFares so the fetch sees oneWay set and no return time.
        findViewById<LinearLayout>(ViewIdTable.one_way_layout).setOnClickListener {

            if(bookingTypes.size>=2) {
                if (bookingTypes[1].packages.split("|").size >= 2) {
                    val raw = bookingTypes[1].packages.split("|")[1]
                    packageId = raw.trim()

                    selectOneWay()
                    if (packageId != null) {
                        fetchFares(false)
                    }
                }
            }
        }

        // Same as the one-way tab but reads booking type 0. selectRoundTrip clears any return time
        // left over from one-way, so fetchFares waits until a real return time is chosen.
        findViewById<LinearLayout>(ViewIdTable.round_trip_layout).setOnClickListener {
            if(bookingTypes.size>=2) {
                if (bookingTypes[0].packages.split("|").size >= 2) {
                    val raw = bookingTypes[0].packages.split("|")[1]
                    packageId = raw.trim()
                    selectRoundTrip()

                    if (packageId != null) {
                        fetchFares(false)
                    }
                }
            }
        }




        observeNonNull(toNonNullLiveData(presenter.getLoadingLiveData()), this) {
            if (it) showLoader() else hideLoader()
        }

        // Errors are shown in a dialog with an empty title.
        presenter.getErrorMessage().observe(this, Observer { errorMsg ->
            if (errorMsg != null) showErrorDialog("", errorMsg)
        })
    }

    /**
     * Builds the location with drop first and pickup second, as PackageRequest.Location takes
     * them. On each response it replaces bookingTypes and defaults packageId from entry 0. If that
     * entry has no "|", packageId keeps its previous value. The fare fetch here only proceeds once
     * times have been picked.
     */
    private fun loadRates() {
        val drop = this.dropModel.toLocation()
        val pickup = this.pickUpModel.toLocation()
        val location = PackageRequest.Location(drop, pickup)
        presenter.fetchRatePackages(PackageRequest("OUTSTATION", location))
        presenter.getRatePackagesLiveData().observe(this, Observer { model ->
            if (model != null) {
                timeRules.deliveryTime = model.deliveryTime
                if (model.packages.isNotEmpty()) {
                    bookingTypes.clear()

                    bookingTypes.addAll(model.packages)

                    val defaultRate = bookingTypes[0]
                    if(defaultRate.packages.contains("|")) {
                        val raw = defaultRate.packages.split("|")[1]
                        packageId = raw.trim()
                    }

                    if (packageId != null)
                        fetchFares(false)
                }
            }
        })
    }

    /**
     * Sends a fare request only when a pickup time and packageId exist. A round trip also needs a
     * return time. The pins fall back to "" when absent. Every caller here passes false for
     * isInstant.
     */
    private fun fetchFares(isInstant: Boolean) {
        if(times.pickupTime>0&&packageId!=null){

            if(!oneWay&&times.returnTime<=0)return

            val source = AddressInput(
                    this.pickUpModel.latitude.toDouble(),
                    this.pickUpModel.longitude.toDouble()
            )
            val destination = AddressInput(
                    this.dropModel.latitude.toDouble(),
                    this.dropModel.longitude.toDouble()
            )
            val fareInput = FareInput("", source, destination, times.pickupTime, times.returnTime)
            presenter.fetchPackageDetails("OUTSTATION",this.packageId!!, this.pickUpModel.pin?:"", this.dropModel.pin?:"",  fareInput,isInstant)
        }
    }

    /**
     * Takes `discount` as a percentage off `amount` and truncates the result to a whole number.
     * For example, 15 on 999.0 gives 999 - 149.85 = 849.15, returned as "849". Both arguments must
     * be non-null.
     */
    private fun calculateDiscountedRate(discount: Int?, amount: Double?): String {
        Log.d("tag",  "${discount!!/100.0*amount!!} -- ${(amount - (discount/100.0 * amount))}")
        return "${(amount - (discount/100.0 * amount)).toInt()}"
    }

    /**
     * Each fare result replaces the whole list shown by the adapter.
     */
    private fun observePackages() {
        presenter.getPackageDetailsLiveData().observe(this, Observer { models ->
            if (models != null) {
                packageDetails.clear()
                packageDetails.addAll(models)
                adapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Also drops the chosen package, so validateBooking asks for a car category again after a tab
     * switch.
     */
    private fun clearPackages(){
        packageDetails.clear()
        createBooking.selectedPackage = null
        adapter.notifyDataSetChanged()
    }


    override fun onClick(v: View?) {

        when (v?.id) {
            ViewIdTable.start_date_time_tv -> {
                pickerTarget = "ADD_START_DATE"
                // Opens on the current pickup time, which is 0 before one is chosen.
                DatePickerFragment.newInstance(times.pickupTime, 0, -1).show(supportFragmentManager, "Date Picker")
            }

            ViewIdTable.return_date_time_tv -> {
                // A return date can't be chosen before a start time exists.
                if(times.pickupTime==0L){
                    showToast("Please Select Start Time")
                }else {
                    pickerTarget = "ADD_RETURN_DATE"
                    // Opens on the existing return time if one is set, otherwise on the picked
                    // start date.
                    val returnCalendar = GregorianCalendar()
                    if (times.returnTime != 0L)
                        returnCalendar.timeInMillis = times.returnTime
                    else
                        returnCalendar.timeInMillis = startDateMillis
                    DatePickerFragment.newInstance(returnCalendar.timeInMillis, 0, -1).show(supportFragmentManager, "Date Picker")
                }
            }

            ViewIdTable.add_destination_layout -> {
                val intent: Intent = Intent(this, PlaceSearchActivity::class.java)
                intent.putExtra("TYPE_OF_ADDRESS", "ADD_DESTINATION")
                // The chosen place comes back through onActivityResult.
                startActivityForResult(intent, requestCode)
            }

            ViewIdTable.confirm_btn -> {
                confirmBooking()
            }


        }
    }

    private fun confirmBooking() {
        // one-way trips get a return time 23 hours after pickup
        if(oneWay){
            times.returnTime = times.pickupTime + (23*60*60*1000)
        }
        // Passes the same `times` object, so later picker changes are seen by the booking too.
        createBooking.setTimeDetails(times)

        // Inside `with`, `this` is the validation message. "PERFECT" is the only value that lets
        // the booking proceed, and any other value is shown as a toast.
        with(validateBooking()) {
            if(this=="PERFECT"){
                val intent = Intent(this@RoundTripActivity, ConfirmBookingActivity::class.java)
                intent.putExtra("booking", createBooking)
                startActivity(intent)
            }else{
                showToast(this)
            }
        }
    }



    /**
     * Minutes are not zero-padded, so 9 and 5 give "9:5". The "HH:mm" parse pattern still reads
     * these as 09:05 because ":" separates the fields.
     */
    override fun onTimeSelected(hour: Int, minute: Int) {
        val reformedTime = "$hour" + ":" + minute
        if (pickerTarget == "ADD_START_DATE") {
            times.pickupTime = parseDateTime(startDateText +"T"+ reformedTime)
            // A valid start time clears any return time already picked, because that time could
            // now fall before the start.
            if(timeRules.isValid(times.pickupTime)){
                findViewById<TextView>(ViewIdTable.start_date_time_tv).text = formatDisplayDateTime(startDateText+"T"+ reformedTime)
                findViewById<TextView>(ViewIdTable.return_date_time_tv).text = "Select"
                times.returnTime = 0
            }else{
                // A rejected start time is reset to 0, so nothing downstream treats it as chosen.
                findViewById<TextView>(ViewIdTable.start_date_time_tv).text = "Select"
                times.pickupTime = 0
                showCallDialog(timeRules.errorMessage)
            }
        } else {

            times.returnTime = parseDateTime(returnDateText +"T"+ reformedTime)
            // toHours truncates, so any gap under 60 minutes counts as 0 hours. For example, 10:00
            // to 10:45 is 2,700,000 ms, or 0 h, and is rejected by the second check below.
            val hrs=times.returnTime-times.pickupTime
            val h=TimeUnit.MILLISECONDS.toHours(hrs)
            Log.d("__",h.toString())
            // The negative case is checked first so it gets its own message rather than the
            // one-hour message.
            if(times.returnTime<times.pickupTime){
                findViewById<TextView>(ViewIdTable.return_date_time_tv).text = "Select"
                times.returnTime = 0
                showCallDialog("Return Date & Time can't be less than Start Date & Time")
            }else if(h<1){
                findViewById<TextView>(ViewIdTable.return_date_time_tv).text = "Select"
                times.returnTime = 0
                showCallDialog("Return Time can't be less than 1Hrs")
            }else{
                findViewById<TextView>(ViewIdTable.return_date_time_tv).text = formatDisplayDateTime(returnDateText +"T"+ reformedTime)
            }
        }
        // Runs after every pick. Its own guards skip the request until the needed times are set,
        // and they also skip it after a rejected time.
        fetchFares(false)
    }


    /**
     * Copies the clicked package into the shared selectedRate and stores its id both as rateId and
     * as bookingPackage.
     */
    override fun onPackageClick(model: PackageDetailsResponseModel) {
        selectedRate.fareBreakup = model.fareBreakup
        selectedRate.bookingPackage  = model.bookingPackage
        selectedRate.bookingType  = model.bookingType
        selectedRate.carModel = model.carModel

        // Joins the car models with ", " and trims the trailing separator, so ["A","B"] gives "A,
        // B". An empty or null list gives "".
        var vehicles=""
        model.carModels.let {
            if(!model.carModels.isNullOrEmpty()) {
                for (item in it!!) {
                    vehicles += "$item, "
                }
            }
        }

        createBooking.rateId = model.id

        selectedRate.vehicleName = vehicles.removeSuffix(", ")
        selectedRate.id = model.id

        // A positive discount makes the shown rate the discounted fare-breakup total. Otherwise
        // the package's own rate is used. Both `discount` and, when discounting, `fareBreakup`
        // must be non-null.
        if (model.discount!! > 0) {
            selectedRate.rate = this.calculateDiscountedRate(model.discount!!, model.fareBreakup!!.total).toFloat()
        } else
            selectedRate.rate = model.rate
        selectedRate.ratePerHour = model.ratePerHour?.toDouble()
        selectedRate.ratePerKm = model.ratePerKm?.toDouble()
        selectedRate.kmPerMonth  = model.kmPerMonth
        selectedRate.minimumHours = model.minimumHours
        selectedRate.minimumKms = model.minimumKms
        selectedRate.discount = model.discount
        selectedRate.driverDayAllowance = model.driverDayAllowance?.toInt()
        selectedRate.driverNightAllowance = model.driverNightAllowance?.toInt()
        createBooking.selectedPackage = selectedRate
        createBooking.bookingPackage = selectedRate.id

        // Uses == (equals) to mark only the clicked model as selected and clear every other item.
        for(item in packageDetails){
            item.isChildSelected =  item == model
        }
        adapter.notifyDataSetChanged()

    }

    /**
     * Rates that have a fare breakup get the breakup dialog, and the rest get the details dialog.
     * Either way the passed Rate is given the "OUTSTATION" booking type before it is serialized
     * into the arguments.
     */
    override fun onRateClick(rate: Rate) {
        if(rate.fareBreakup!=null) {
            val breakupDialog = FareBreakupDialogFragment()
            val bundle = Bundle()
            rate.bookingType="OUTSTATION"
            bundle.putSerializable("rate", rate)
            breakupDialog.arguments = bundle
            breakupDialog.show(supportFragmentManager, null)
        }else{
            val breakupDialog = FareDetailsDialogFragment()
            val bundle = Bundle()
            rate.bookingType="OUTSTATION"
            bundle.putSerializable("rate", rate)
            breakupDialog.arguments = bundle
            breakupDialog.show(supportFragmentManager, null)
        }
    }

    /**
     * Checks run in order and the first failure's message is returned. A one-way trip skips the
     * return-time check, and "PERFECT" means every check passed.
     */
    fun validateBooking():String{
        return when {
            createBooking.getTimeDetails() == null -> {
                "Please select booking time"
            }
            createBooking.getTimeDetails()!!.pickupTime == 0L -> {
                "Please select start time"
            }
            createBooking.getTimeDetails()!!.returnTime == 0L&&!oneWay -> {
                "Please select end date"
            }
            createBooking.getSelectedPackage() == null -> {
                "Please Select Car Category"
            }
            else -> {
                "PERFECT"
            }
        }
    }

    /**
     * Parses "dd/MM/yyyy'T'HH:mm" in the device's default time zone. Any parse failure returns 0,
     * which callers treat as not chosen.
     */
    fun parseDateTime(dateTime:String):Long{
        try{
            val df = SimpleDateFormat("dd/MM/yyyy'T'HH:mm",Locale.ENGLISH)
            Log.e("sam", "before: $dateTime")
            val date = df.parse(dateTime)
            Log.e("sam", "after: ${df.format(date)}")
            return date.time
        }catch (e:Exception){
            e.printStackTrace()
        }
        return 0
    }


    /**
     * Reformats the same input as an abbreviated weekday, a two-digit day, an abbreviated month, a
     * two-digit year and a 12-hour time with an AM/PM marker, using the default locale. It returns
     * "" if parsing fails.
     */
    fun formatDisplayDateTime(dateTime:String):String{
        try{
            val format1 = SimpleDateFormat("dd/MM/yyyy'T'HH:mm")
            val later = SimpleDateFormat("EEE, dd MMM yy, hh:mm aa")
            Log.e("sam", "before: $dateTime")
            val date = format1.parse(dateTime)
            Log.e("sam", "after: ${format1.format(date)}")
            return later.format(date)
        }catch (e:Exception){
            e.printStackTrace()
        }
        return ""
    }



    /**
     * Besides restyling the tabs, it hides the return row and clears the return time and text, so
     * a stale return can't reach fetchFares or the booking.
     */
    fun selectOneWay(){
        clearPackages()
        findViewById<LinearLayout>(ViewIdTable.round_trip_layout).setBackgroundResource(DrawableIds.bg_tab_unselected)
        findViewById<LinearLayout>(ViewIdTable.one_way_layout).setBackgroundResource(DrawableIds.bg_tab_selected)
        findViewById<TextView>(ViewIdTable.oneWayBtn).setDrawableRight(DrawableHelper.getDrawable(this,DrawableIds.ic_tab_selected))
        findViewById<TextView>(ViewIdTable.roundTripBtn).setDrawableRight(DrawableHelper.getDrawable(this,DrawableIds.ic_tab_unselected))
        findViewById<LinearLayout>(ViewIdTable.returnContainer).visibility= View.GONE
        findViewById<TextView>(ViewIdTable.tv_check_package).visibility= View.GONE
        times.returnTime=0
        findViewById<TextView>(ViewIdTable.return_date_time_tv).text=""
        returnDateText=""
        oneWay=true
    }

    /**
     * The return time is reset only when leaving one-way. That clears the 23-hour value
     * confirmBooking may have set, while keeping a return already picked in round-trip mode.
     */
    fun selectRoundTrip(){
        clearPackages()
        findViewById<LinearLayout>(ViewIdTable.round_trip_layout).setBackgroundResource(DrawableIds.bg_tab_selected)
        findViewById<TextView>(ViewIdTable.roundTripBtn).setDrawableRight(DrawableHelper.getDrawable(this,DrawableIds.ic_tab_selected))
        findViewById<TextView>(ViewIdTable.oneWayBtn).setDrawableRight(DrawableHelper.getDrawable(this,DrawableIds.ic_tab_unselected))
        findViewById<LinearLayout>(ViewIdTable.one_way_layout).setBackgroundResource(DrawableIds.bg_tab_unselected)
        findViewById<LinearLayout>(ViewIdTable.returnContainer).visibility= View.VISIBLE
        findViewById<TextView>(ViewIdTable.tv_check_package).visibility= View.GONE
        if(oneWay) times.returnTime=0
        oneWay=false
    }




    /**
     * Any result that carries data is read as a place from the search screen. The running count
     * picks which of the three destination rows to show, and the third also hides the add row.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            val address  =  data.getSerializableExtra("model") as ApiCompatibleAddress
            destinations.add(address)
            when (destinations.size) {
                1 -> {
                    findViewById<View>(ViewIdTable.line_divider_0).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(ViewIdTable.destination_one_layout).visibility = View.VISIBLE
                    findViewById<TextView>(ViewIdTable.destination_one_tv).text = address.addressLine1
                }
                2 -> {
                    findViewById<View>(ViewIdTable.line_divider_1).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(ViewIdTable.destination_two_layout).visibility = View.VISIBLE
                    findViewById<TextView>(ViewIdTable.destination_two_tv).text = address.addressLine1
                }
                3 -> {
                    findViewById<View>(ViewIdTable.line_divider_2).visibility = View.VISIBLE
                    findViewById<RelativeLayout>(ViewIdTable.destination_three_layout).visibility = View.VISIBLE
                    findViewById<TextView>(ViewIdTable.destination_three_tv).text = address.addressLine1
                    findViewById<View>(ViewIdTable.line_divider_last).visibility = View.GONE
                    findViewById<RelativeLayout>(ViewIdTable.add_destination_layout).visibility = View.GONE
                }
            }
            // Replaces the booking's destination list with the full local list each time, so the
            // booking never holds duplicate entries.
            createBooking.destinationsAddress.clear()
            createBooking.destinationsAddress.addAll(destinations)
        }
    }

    /**
     * Saves the picked date as text, then opens a time picker. It opens on the existing time for
     * that target, or on now plus timeRules.bufferMinutes when none is set. For example, 30 buffer
     * minutes adds 1,800,000 ms.
     */
    override fun onDateSelected(timestamp: Long) {
        var timeInMillis:Long=0
        if (pickerTarget == "ADD_START_DATE") {
            timeInMillis = times.pickupTime
            startDateMillis=timestamp
            startDateText =  DateFormatter.format(timestamp, "dd/MM/yyyy")
        } else {
            timeInMillis = times.returnTime
            returnDateText =  DateFormatter.format(timestamp, "dd/MM/yyyy")
        }

        val timepicker=TimePickerDialog()

        timepicker.setInitialTime(if(timeInMillis==0L)System.currentTimeMillis()+(timeRules.bufferMinutes*60000) else timeInMillis)
        timepicker.show(supportFragmentManager, "Time Picker")
    }
}
