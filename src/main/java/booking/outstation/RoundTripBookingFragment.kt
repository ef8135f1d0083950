/*
 * Runs a round-trip outstation booking screen: it takes pickup and drop addresses from the
 * fragment arguments and asks the view model for rate packages, then takes a region code from the
 * first result and asks for package details for the route. Those details are grouped into
 * expandable car-category headings in a single list, and tapping a package fills one shared Rate
 * that is stored on the booking. Start and return times are chosen through a date picker followed
 * by a time picker, and the pickerTarget string routes both callbacks. Up to three extra
 * destinations come back from a place search screen, and confirmation is checked against the
 * shared bookingTimes before the booking goes to the confirm screen.
 */
package booking.outstation

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pelmerex.consumer.bookingpresenter.model.AvailableBooking
import com.pelmerex.consumer.bookingpresenter.model.BookingTimes
import com.pelmerex.consumer.bookingpresenter.model.CarCategoryModel
import com.pelmerex.consumer.bookingpresenter.model.CarListType
import com.pelmerex.consumer.bookingpresenter.model.PackageDetailsResponseModel
import com.pelmerex.consumer.bookingpresenter.model.Rate
import com.pelmerex.consumer.confirmbooking.ConfirmBookingActivity
import com.pelmerex.consumer.data.ApiCompatibleAddress
import com.pelmerex.consumer.data.PackageRequest
import com.pelmerex.consumer.data.toLocation
import com.pelmerex.consumer.home.PlaceSearchActivity
import com.melvozo.helpers.ui.Constants
import com.melvozo.helpers.ui.DatePickerFragment

import app.booking.adapter.CarListAdapter
import app.booking.adapter.CarListAdapter.OnCarClickListener
import app.booking.dialogs.FareDetailsDialogFragment
import app.ids.LayoutIds
import app.ids.ViewIdTable
import booking.viewmodel.BookingContract
import booking.viewmodel.BookingViewModel

import java.text.SimpleDateFormat

import ui.applyStyle
import widgets.TimePickerDialog
import widgets.TimePickerDialog.TimePickerListener

import validation.TimeRules
import util.DateFormatter
import util.DateTimeListener

/**
 * Holds the booking being built (createBooking) and the list state: carCategories keeps the
 * headings, packageDetails keeps the packages, and displayedItems is what the adapter shows,
 * rebuilt from the other two on every expand or collapse.
 */
class RoundTripBookingFragment : Fragment(), View.OnClickListener, TimePickerListener,
    OnCarClickListener,
    DateTimeListener {
    private var pickupAddress: ApiCompatibleAddress? = null
    private var dropAddress: ApiCompatibleAddress? = null
    var regionCode: String? = null
    lateinit var createBooking: AvailableBooking

    lateinit var presenter: BookingContract

    lateinit var adapter : CarListAdapter
    private val displayedItems = ArrayList<CarListType>()
    private val carCategories = ArrayList<CarCategoryModel>()
    val packageDetails = ArrayList<PackageDetailsResponseModel>()
    private val destinations = ArrayList<ApiCompatibleAddress>()

    /**
     * Date part only, formatted as dd/MM/yyyy by onDateSelected; it is joined with the picked time
     * in onTimeSelected.
     */
    private var startDate = ""
    private var returnDate= ""

    /**
     * Either "ADD_START_DATE" or "ADD_RETURN_DATE", set in onClick before a picker opens; any
     * value other than the start one is treated as return by both picker callbacks.
     */
    private var  pickerTarget = ""
    /**
     * A single instance that is overwritten on each package tap and stored as
     * createBooking.selectedPackage.
     */
    private var selectedRate = Rate()
    /**
     * Passed to startActivityForResult for the place search; onActivityResult does not check it.
     */
    private val requestCode = 206
    private val timeOffsetConfig = TimeRules()
    /**
     * A time of 0 means not chosen; validateBooking and the return-date click both test for 0.
     */
    private val bookingTimes = BookingTimes()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.fragment_outstation_booking, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<LinearLayout>(ViewIdTable.card_container_layout)
            .applyStyle()

        createBooking = AvailableBooking()

        createBooking.userType = Constants.UserType.USER
        createBooking.paymentType  = Constants.PaymentType.CASH

        // Both arguments must be present, because the cast is to a non-null type and a missing
        // value throws.
        pickupAddress = arguments?.getSerializable("pick") as ApiCompatibleAddress
        dropAddress = arguments?.getSerializable("drop") as ApiCompatibleAddress

        createBooking.pickupAddress = pickupAddress
        createBooking.dropAddress = dropAddress

        requireView().findViewById<TextView>(ViewIdTable.pickup_location_tv).text = pickupAddress?.addressLine1
        requireView().findViewById<TextView>(ViewIdTable.drop_location_tv).text = dropAddress?.addressLine1


        // The BookingViewModel is scoped to this fragment, so its LiveData keeps its values across
        // configuration changes of the view.
        presenter = ViewModelProviders.of(this).get(BookingViewModel::class.java)

        requireView().findViewById<RecyclerView>(ViewIdTable.recycler_car_category).layoutManager =
            LinearLayoutManager(context)

        // The adapter keeps the displayedItems list itself, so later code changes that list in
        // place and then calls notifyDataSetChanged instead of building a new one.
        adapter = CarListAdapter(displayedItems, requireContext())
        adapter.listener = this
        requireView().findViewById<RecyclerView>(ViewIdTable.recycler_car_category).adapter=adapter


        requireView().findViewById<TextView>(ViewIdTable.start_date_time_tv).setOnClickListener(this)
        requireView().findViewById<TextView>(ViewIdTable.return_date_time_tv).setOnClickListener(this)
        requireView().findViewById<Button>(ViewIdTable.confirm_booking_button).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(ViewIdTable.add_destination_layout).setOnClickListener(this)




        loadRatePackages()
    }

    private fun loadRatePackages() {

        // Builds the request from both addresses (either may become null) with the booking type
        // "OUTSTATION", starts the fetch and then observes the result for the view's lifecycle.
        val location = PackageRequest.Location(dropAddress?.toLocation(),pickupAddress?.toLocation())
        val packageRequest = PackageRequest("OUTSTATION",location)

        presenter.fetchRatePackages(packageRequest)
        presenter.getRatePackagesLiveData().observe(viewLifecycleOwner, Observer { t ->
            t?.let {
                // An empty result is ignored, and only the first entry's packages string is read.
                if(t.packages.isEmpty())return@Observer
                val packages = t.packages[0].packages
                // The region code is the text after the first "|", trimmed, so "X | Y" gives "Y";
                // without a "|" regionCode keeps its previous value and may stay null.
                if(packages.contains("|")){
                    regionCode = packages.split("|")[1].trim()

                }
                reloadPackages()
            }
        })
    }

    private fun reloadPackages() {
        // Fetches only when online and once a region code is known, and missing pins are sent as
        // empty strings; the observer below is attached either way.
        if(DateFormatter.isOnline() && regionCode != null) {
            val pickUpPin = pickupAddress?.pin ?: ""
            val dropPin = dropAddress?.pin ?: ""
            presenter.fetchPackageDetailsByRoute(
                "OUTSTATION",
                regionCode!!,
                pickUpPin,
                dropPin
            )
        }

        presenter.getPackageDetailsLiveData().observe(viewLifecycleOwner, Observer {
           if(it!=null){
               // Replaces the stored package list with each new emission, then rebuilds the
               // headings from it.
               packageDetails.clear()
               packageDetails.addAll(it)
               rebuildCategories()
           }
        })
    }

    /**
     * Shows the headings only, with no packages expanded.
     */
    private fun rebuildCategories() {
        this.displayedItems.clear()
        // carCategories is never cleared, so headings from earlier emissions stay; a new heading
        // is added only when its parent category, compared without regard to case, is not already
        // present. Every package must have a non-null carParentCategory, or the !! throws.
        packageDetails.forEach {
            if(!containsCategory(it.carParentCategory!!)){
                val carCategoryModel = CarCategoryModel()
                carCategoryModel.carParentCategory = it.carParentCategory
                carCategories.add(carCategoryModel)
            }
        }
        this.displayedItems.addAll(carCategories)
        adapter.notifyDataSetChanged()
    }

    private fun confirmBooking() {
        // The times are attached before the status check, so they are on the booking even when it
        // is rejected.
        var status = validateBooking()
        createBooking.timeDetails = bookingTimes

        // "PERFECT" is the success value from validateBooking; any other string is an error
        // message shown as a toast.
        if(status == "PERFECT" ){
            var intent= Intent(activity, ConfirmBookingActivity::class.java)
            intent.putExtra("booking",createBooking)
            startActivity(intent)
        }else{
            Toast.makeText(activity, status, Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Linear, case-insensitive search over the heading models already built.
     */
    fun containsCategory(value:String):Boolean{
        for (item in carCategories) {
            if (item.carParentCategory.equals(value, ignoreCase = true)) {
                return true
            }
        }
        return false
    }

    /**
     * Parses the "dd/MM/yyyy'T'HH:mm" string built in onTimeSelected into epoch milliseconds in
     * the default time zone. Any parse failure returns 0, which the rest of the class reads as no
     * time chosen.
     */
    fun parseDateTime(dateTime : String): Long{
        /// dd/MM/yyyy'T'HH:mm
        try {
            val oldFormat = "dd/MM/yyyy'T'HH:mm"

            val sdf = SimpleDateFormat(oldFormat)

            Log.e("sam", "before: $dateTime")
            val date1 = sdf.parse(dateTime)

            Log.e("sam", "after: " + sdf.format(date1))

            return date1.time

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }
    /**
     * Reparses the same input pattern and renders it as a 12-hour label with weekday, month name
     * and AM/PM marker in the default locale; it returns an empty string if parsing fails.
     */
    fun formatDateTime(dateTime : String): String{
        try {
            val oldFormat = "dd/MM/yyyy'T'HH:mm"
            val newFormat = "EEE, dd MMM yyyy, hh:mm aa"

            val sdf = SimpleDateFormat(oldFormat)
            val later = SimpleDateFormat(newFormat)

            Log.e("sam", "before: $dateTime")
            val date1 = sdf.parse(dateTime)

            Log.e("sam", "after: " + sdf.format(date1))
            return later.format(date1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * Checks run in order and the first failure's message is returned: start time, then return
     * time, then package.
     */
    fun validateBooking(): String {

        if(bookingTimes.pickupTime==0L) return "Please Select Start Time"
        if(bookingTimes.returnTime==0L) return "Please Select Return Time"
        if(createBooking.selectedPackage==null) {
            return "Please Select Car Category"
        }else{
           return "PERFECT"
        }

    }

    /**
     * Marks the tapped rate as "OUTSTATION", which changes the caller's object, before handing it
     * to the fare details dialog as a serializable argument.
     */
    override fun onRateClick(rate: Rate) {
        val dialogFragment = FareDetailsDialogFragment()
        val bundle = Bundle().apply {
            rate.bookingType = "OUTSTATION"
            putSerializable("rate", rate)
        }

        dialogFragment.arguments = bundle
        dialogFragment.show(childFragmentManager,null)
    }

    override fun onItemClick(type: CarListType) {
        // On a heading, collapse shows the headings again. Expand clears every package's selection
        // mark and inserts the matching packages (case-sensitive match) right after the heading.
        // For example, with [A, B, C] and two packages under B, the list becomes [A, B, b1, b2,
        // C].
        if(type.isheading()) {
            val carCategory = (type as CarCategoryModel)
            if (carCategory.isExpanded) {
                carCategory.isExpanded=false

                displayedItems.clear()
                displayedItems.addAll(carCategories)
            } else {
                carCategory.isExpanded=true
                displayedItems.clear()
                displayedItems.addAll(carCategories)
                val children = ArrayList<PackageDetailsResponseModel>()
                packageDetails.forEach {
                    it.isChildSelected =false
                    if (it.carParentCategory.equals(carCategory.carParentCategory)) {
                        children.add(it)
                    }
                }
                // insert the category's packages right below its heading
                val end = displayedItems.size
                // At this point displayedItems holds only headings, so the cast to
                // CarCategoryModel holds for each entry scanned.
                for (i in 0..end) {
                    val model = displayedItems[i] as CarCategoryModel
                    if (model.carParentCategory.equals(carCategory.carParentCategory)) {
                        displayedItems.addAll(i + 1, children)
                        break
                    }
                }

            }

            adapter.notifyDataSetChanged()

        }else{
            // On a package row, all its fields are copied into the shared selectedRate, which then
            // becomes the booking's selected package.
            val child=type as PackageDetailsResponseModel

            selectedRate.bookingPackage = "OUTSTATION_ROUND_TRIP"
            selectedRate.bookingType = "OUTSTATION"
            selectedRate.carModel = child.carModel

            // Joins the model names and drops the last separator, so ["X", "Y"] becomes "X, Y, "
            // and then "X, Y".
            var vehicleName = ""
            if(!child.carModels.isNullOrEmpty()){
                child.carModels?.forEach {
                    vehicleName += it + ", "
                }
            }
            selectedRate.vehicleName = vehicleName.removeSuffix(", ")

            selectedRate.id = child.id
            selectedRate.rate = child.rate
            selectedRate.ratePerHour = child.ratePerHour?.toDouble()
            selectedRate.ratePerKm = child.ratePerKm?.toDouble()
            selectedRate.kmPerMonth = child.kmPerMonth
            selectedRate.minimumHours = child.minimumHours
            selectedRate.minimumKms = child.minimumKms
            selectedRate.vehicleSuperCategory = child.vehicleSuperCategory
            selectedRate.fareBreakup = child.fareBreakup
            selectedRate.discount = child.discount
            createBooking.rateId = child.id

            // bookingPackage is assigned twice, and the second assignment wins, so it ends up
            // holding the package id.
            createBooking.bookingPackage = child.bookingPackage
            createBooking.selectedPackage = selectedRate
            createBooking.bookingPackage = selectedRate.id

            // Marks only the tapped package as selected among the visible rows, compared with ==,
            // so the adapter can highlight it.
            displayedItems.iterator().forEach {
                if(!it.isheading()){
                    val item = it as PackageDetailsResponseModel
                    if(it == type){
                        item.isChildSelected = true

                    }else{
                        item.isChildSelected = false

                    }
                }
            }

            adapter.notifyDataSetChanged()
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returned data is taken as a new destination, whatever the request or result code.
        // Its "model" extra must be an ApiCompatibleAddress.
        if(data!=null){
            val destinationAddress =  data.getSerializableExtra("model") as ApiCompatibleAddress
            destinations.add(destinationAddress)

            // The count picks the slot to reveal. The third destination also hides the add row, so
            // the screen offers no more than three.
            when (destinations.size) {
                1->{
                    requireView().findViewById<View>(ViewIdTable.line_divider_0).visibility = View.VISIBLE
                    requireView().findViewById<RelativeLayout>(ViewIdTable.destination_one_layout).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(ViewIdTable.destination_one_tv).text = destinationAddress.addressLine1
                }
                2->{
                    requireView().findViewById<View>(ViewIdTable.line_divider_1).visibility= View.VISIBLE
                    requireView().findViewById<RelativeLayout>(ViewIdTable.destination_two_layout).visibility= View.VISIBLE
                    requireView().findViewById<TextView>(ViewIdTable.destination_two_tv).text = destinationAddress.addressLine1

                }
                3->{
                    requireView().findViewById<View>(ViewIdTable.line_divider_2).visibility= View.VISIBLE
                    requireView().findViewById<RelativeLayout>(ViewIdTable.destination_three_layout).visibility= View.VISIBLE
                    requireView().findViewById<TextView>(ViewIdTable.destination_three_tv).text = destinationAddress.addressLine1

                    requireView().findViewById<View>(ViewIdTable.line_divider_last).visibility= View.GONE
                    requireView().findViewById<RelativeLayout>(ViewIdTable.add_destination_layout).visibility= View.GONE
                }
            }

            // The booking's list is replaced with a copy of all destinations each time, keeping
            // the order in which they were added.
            createBooking.destinationsAddress.clear()
            createBooking.destinationsAddress.addAll(destinations)
        }


    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIdTable.confirm_booking_button -> {
                confirmBooking()
            }
            ViewIdTable.start_date_time_tv -> {
                pickerTarget="ADD_START_DATE"
                DatePickerFragment.newInstance(0, 0, -1)
                    .show(
                        childFragmentManager,
                        "Date Picker"
                    )
            }
            ViewIdTable.return_date_time_tv -> {
                // The return picker opens only after a valid start time exists, since the return
                // time is checked against it.
                if (bookingTimes.pickupTime != 0L) {
                    pickerTarget="ADD_RETURN_DATE"
                    DatePickerFragment.newInstance(0, 0, -1)
                        .show(
                            childFragmentManager,
                            "Date Picker"
                        )
                } else {
                    Toast.makeText(
                        activity,
                        "Please Select Start Time",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            ViewIdTable.add_destination_layout -> {
                var intent = Intent(activity,PlaceSearchActivity::class.java)
                intent.putExtra("TYPE_OF_ADDRESS","ADD_DESTINATION")
                startActivityForResult(intent,requestCode)
            }

        }

    }


    /**
     * Stores the date for whichever picker is active, then opens the time picker. Its starting
     * time is now plus bufferMinutes converted to milliseconds; for example, 30 buffer minutes
     * gives 1,800,000 ms ahead.
     */
    override fun onDateSelected(milliseconds: Long) {

        if(pickerTarget=="ADD_START_DATE") {

            startDate = DateFormatter.format(milliseconds, "dd/MM/yyyy")
        }else {
            returnDate = DateFormatter.format(milliseconds, "dd/MM/yyyy")
        }
        val timePicker =
            TimePickerDialog()
        val minimumTime = System.currentTimeMillis() +
                timeOffsetConfig.bufferMinutes * 60 * 1000
        timePicker.setInitialTime(minimumTime)
        timePicker.show(childFragmentManager, "Time Picker")
    }

    override fun onTimeSelected(hour: Int, minute: Int) {
            // Hour and minute are not zero-padded, so 9 and 5 give "9:5", which is then joined to
            // the date as "dd/MM/yyyy" + "T" + "9:5" for parsing.
            var time = "$hour:$minute"



        if(pickerTarget=="ADD_START_DATE") {

            bookingTimes.pickupTime = parseDateTime("$startDate" + "T" + "$time")


            // the start time has to be at least 3h 58m ahead of now
            if((bookingTimes.pickupTime - System.currentTimeMillis()) >= (3 * 60 * 60 * 1000) + (58 * 60 * 1000)){

                // The start time is at least 3 × 3,600,000 + 58 × 60,000 = 14,280,000 ms ahead, so
                // the start is accepted and any return already chosen is cleared and must be
                // picked again.
                requireView().findViewById<TextView>(ViewIdTable.start_date_time_tv).text = formatDateTime("$startDate" + "T" + "$time")
                requireView().findViewById<TextView>(ViewIdTable.return_date_time_tv).text = "Select"
                bookingTimes.returnTime = 0

            }else{
                // A start time that is too soon, or one that fails to parse (0), is reset without
                // a message.
                requireView().findViewById<TextView>(ViewIdTable.start_date_time_tv).text ="Select"
                bookingTimes.pickupTime =0

            }
        }else{

            bookingTimes.returnTime = parseDateTime("$returnDate" + "T" + "$time")
            // A return earlier than the start is rejected and reset. A return equal to the start
            // is accepted.
            if(bookingTimes.returnTime<bookingTimes.pickupTime){
                requireView().findViewById<TextView>(ViewIdTable.return_date_time_tv).text = "Select"
                bookingTimes.returnTime = 0
                Toast.makeText(
                    activity,
                    "Return Date & Time can't be less than Start Date & Time",
                    Toast.LENGTH_SHORT
                ).show()
            }else{
                requireView().findViewById<TextView>(ViewIdTable.return_date_time_tv).text = formatDateTime("$returnDate" + "T" + "$time")
            }
        }
    }
}
