/*
 * Shows an outstation booking screen that loads rate packages for a pickup and drop address, lists
 * car categories whose packages expand beneath them, and collects a pickup date and time before
 * handing the booking to a confirmation screen. Setup in onActivityCreated creates the booking and
 * presenter, wires the list adapter and buttons, then starts loadRatePackages, which feeds a
 * package code into loadPackageDetails and from there into buildCarCategories. Clicks on list
 * items fill the shared booking with the chosen rate, and the date and time pickers fill
 * pickupDate and pickupTime. confirmBooking reads all of this state and only proceeds when
 * validateBooking returns "PERFECT".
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
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.booking.adapter.CarListAdapter
import app.booking.dialogs.FareDetailsDialogFragment
import app.ids.LayoutIds
import app.ids.ViewIdTable

import booking.viewmodel.BookingContract
import booking.viewmodel.BookingViewModel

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
import ui.CardViewStyler
import widgets.TimePickerDialog
import util.DateFormatter
import util.DateTimeListener
import com.melvozo.helpers.ui.Constants
import com.melvozo.helpers.ui.DatePickerFragment

import java.text.SimpleDateFormat

class OutstationBookingFragment : Fragment(), View.OnClickListener, TimePickerDialog.TimePickerListener,
    CarListAdapter.OnCarClickListener,
    DateTimeListener {

    lateinit var adapter: CarListAdapter
    /**
     * The same list instance is handed to the adapter, so it is always changed in place and
     * followed by notifyDataSetChanged rather than replaced.
     */
    private var displayedItems = ArrayList<CarListType>()
    /**
     * Heading rows, one per distinct parent category; never cleared, so categories from earlier
     * loads stay.
     */
    private var carCategories: ArrayList<CarCategoryModel> = arrayListOf()
    private var packageDetails: ArrayList<PackageDetailsResponseModel> = arrayListOf()
    private var packageCode: String? = null
    private var pickupAddress: ApiCompatibleAddress? = null
    private var dropAddress: ApiCompatibleAddress? = null
    /**
     * Stays empty until a date is picked and is cleared again when the chosen time is too soon.
     */
    private var pickupDate: String = ""
    private var pickupTime: String = ""
    /**
     * One Rate object reused for every package selection, so the booking's selectedPackage always
     * points at this instance.
     */
    private var selectedRate = Rate()
    /**
     * Created in onActivityCreated; touching it earlier throws because it is lateinit.
     */
    lateinit var createBooking: AvailableBooking
    lateinit var presenter: BookingContract

    private fun loadRatePackages() {
        // The location is built with the drop location first and the pickup location second.
        val request = PackageRequest(
            "OUTSTATION",
            PackageRequest.Location(
                dropAddress?.toLocation(),
                pickupAddress?.toLocation()
            )
        )
        presenter.fetchRatePackages(request)
        presenter.getRatePackagesLiveData().observe(viewLifecycleOwner, Observer { model ->
            if (model != null && model.packages.isNotEmpty()) {
                // Only the first package entry is read; for a value such as "X | ABC" the code
                // becomes "ABC", and without a "|" the previous code is kept.
                val packages = model.packages[0].packages
                // The package code is the part after the "|" separator
                if (packages.contains("|")) {
                    val packageCode = packages.split("|")[1].trim()
                    this.setPackageCode(packageCode)
                }
                getPackageCode()
                loadPackageDetails()
            }
        })
    }

    private fun loadPackageDetails() {
        // The route request is sent only when online and the code is non-blank, but the observer
        // below is registered either way, so details already held by the live data still reach the
        // list.
        if (DateFormatter.isOnline()) packageCode?.let {
            if (it.isNotBlank()) {
                presenter.fetchPackageDetailsByRoute(
                    "OUTSTATION",
                    packageCode!!,
                    pickupAddress?.pin ?: "",
                    dropAddress?.pin ?: ""
                )
            }
        }
        presenter.getPackageDetailsLiveData()
            .observe(viewLifecycleOwner, Observer { packageDetailsResponse ->
                if (packageDetailsResponse != null) {
                    // The list is replaced rather than appended to, keeping one copy of each
                    // package per response.
                    this.getPackageDetails().clear()
                    this.getPackageDetails().addAll(packageDetailsResponse)
                    buildCarCategories()
                }
            })
    }

    private fun buildCarCategories() {
        displayedItems.clear()
        for (model in packageDetails) {
            // A package with a null carParentCategory throws here.
            val catForPackage = model.carParentCategory!!
            // Duplicates are checked case-insensitively against every heading collected so far,
            // including ones from earlier responses.
            if (!hasCarCategory(catForPackage)) {
                val item = CarCategoryModel()
                item.carParentCategory = model.carParentCategory
                carCategories.add(item)
            }
        }
        displayedItems.addAll(carCategories)
        adapter.notifyDataSetChanged()
    }

    private fun confirmBooking() {
        // A fresh BookingTimes is set on the booking before validation because validateBooking
        // reads the pickup time from the booking, not from the fields.
        val times = BookingTimes()
        times.pickupTime = getPickupTimeMillis()
        createBooking.setTimeDetails(times)

        val validate = validateBooking()
        if (validate == "PERFECT") {
            val intent = Intent(activity, ConfirmBookingActivity::class.java)
            intent.putExtra("booking", createBooking)
            startActivity(intent)
        } else {
            // Any result other than "PERFECT" is a user-facing message, shown as is.
            Toast.makeText(activity, validate, Toast.LENGTH_SHORT).show()
        }
    }

    fun hasCarCategory(value: String): Boolean {
        for (m in carCategories) if (m.carParentCategory.equals(value, true)) return true
        return false
    }

    fun getPackageDetails(): ArrayList<PackageDetailsResponseModel> {
        return packageDetails
    }

    fun getPickupTimeMillis(): Long {
        return try {
            // The quoted 'T' in the pattern matches the literal "T" placed between the date and
            // time strings below.
            val sdf = SimpleDateFormat("dd/MM/yyyy'T'HH:mm")
            val finalDate = "$pickupDate" + "T" + pickupTime
            Log.e("dbg", "before: $finalDate")
            val date = sdf.parse(finalDate)
            val millis = date.time
            // Pickup must be at least two hours ahead
            if ((millis - System.currentTimeMillis()) >= (120 * 60 * 1000)) {
                millis
            } else {
                0
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Parse failures also give 0, which happens when no date or time has been picked yet.
            0
        }
    }

    fun formatPickupTime(): String {
        try {
            val sdf = SimpleDateFormat("dd/MM/yyyy'T'HH:mm")
            // Output shows the weekday, day, short month, year and a 12-hour time with an AM/PM
            // marker.
            val finalSdf = SimpleDateFormat("EEE, dd MMM yyyy, hh:mm aa")
            val finalDate = "$pickupDate" + "T" + pickupTime
            Log.e("dbg", "before: $finalDate")
            val date = sdf.parse(finalDate)
            val millis = date.time
            if ((millis - System.currentTimeMillis()) >= (120 * 60 * 1000)) {
                return finalSdf.format(date)
            } else {
                Toast.makeText(
                    activity,
                    "Booking time must be 2 hours from current time.",
                    Toast.LENGTH_SHORT
                ).show()
                // Clearing both fields makes a later getPickupTimeMillis fail to parse and return
                // 0, so confirming is blocked until a new time is chosen.
                pickupDate = ""
                pickupTime = ""
                return "Select"
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun getPackageCode(): String? {
        return packageCode
    }

    fun setPackageCode(value: String?) {
        packageCode = value
    }

    /**
     * Checks run in order, so a missing time is reported before a missing car category.
     */
    fun validateBooking(): String {
        val timeDetails = createBooking.getTimeDetails()
        val pickupTime = timeDetails.pickupTime
        if (pickupTime == 0L) return "Please Select Date and Time of booking"
        if (createBooking.selectedPackage == null) return "Please Select Car Category"
        return "PERFECT"
    }

    override fun onRateClick(rate: Rate) {
        val fm = childFragmentManager
        val dialog = FareDetailsDialogFragment()
        val args = Bundle()
        // The rate passed in is changed itself before being serialized into the dialog's
        // arguments.
        rate.bookingType = "OUTSTATION"
        args.putSerializable("rate", rate)
        dialog.arguments = args
        dialog.show(fm, null)
    }

    override fun onItemClick(item: CarListType) {
        if (item.isheading()) {
            val headingItem = item as CarCategoryModel
            // Expanding rebuilds the list from headings only, so at most one category shows its
            // packages at a time; other headings keep their isExpanded flags.
            if (!headingItem.isExpanded) {
                headingItem.isExpanded = true
                displayedItems.clear()
                displayedItems.addAll(carCategories)
                val childList: ArrayList<PackageDetailsResponseModel> = arrayListOf()
                for (model in packageDetails) {
                    // Every package loses its selection mark on expansion, so a previous pick is
                    // no longer highlighted in the list even though the booking still holds it.
                    model.isChildSelected = false
                    if (model.carParentCategory == headingItem.carParentCategory) {
                        childList.add(model)
                    }
                }
                // Insert the category's packages right after its heading
                val size = displayedItems.size
                for (i in 0..size) {
                    // Before insertion the list holds only headings, which is why each entry is
                    // cast to CarCategoryModel.
                    val model = displayedItems[i] as CarCategoryModel
                    if (model.carParentCategory == headingItem.carParentCategory) {
                        // Children go directly after their heading; with headings A, B, C and B
                        // expanded, B's packages land at index 2.
                        displayedItems.addAll(i + 1, childList)
                        break
                    }
                }
            } else {
                headingItem.isExpanded = false
                displayedItems.clear()
                displayedItems.addAll(carCategories)
            }
            adapter.notifyDataSetChanged()
        } else {
            val packageDetailsModel = item as PackageDetailsResponseModel
            selectedRate.bookingPackage = "OUTSTATION_ONE_WAY"
            selectedRate.bookingType = "OUTSTATION"
            selectedRate.carModel = packageDetailsModel.carModel
            var vehicleName = ""
            val carModels = packageDetailsModel.carModels
            // Names are joined with ", " and the trailing separator removed, so ["A", "B"] becomes
            // "A, B"; no names leaves an empty string.
            if (carModels != null && carModels.isNotEmpty()) {
                packageDetailsModel.carModels?.let {
                    for (carName in it) {
                        vehicleName += "$carName, "
                    }
                }
            }
            selectedRate.vehicleName = vehicleName.removeSuffix(", ")
            selectedRate.id = packageDetailsModel.id
            selectedRate.rate = packageDetailsModel.rate
            selectedRate.ratePerHour = packageDetailsModel.ratePerHour?.toDouble()
            selectedRate.ratePerKm = packageDetailsModel.ratePerKm?.toDouble()
            selectedRate.kmPerMonth = packageDetailsModel.kmPerMonth
            selectedRate.minimumHours = packageDetailsModel.minimumHours
            selectedRate.minimumKms = packageDetailsModel.minimumKms
            selectedRate.vehicleSuperCategory = packageDetailsModel.vehicleSuperCategory
            selectedRate.fareBreakup = packageDetailsModel.fareBreakup
            selectedRate.discount = packageDetailsModel.discount
            createBooking.rateId = packageDetailsModel.id
            createBooking.selectedPackage = selectedRate
            // Both rateId and bookingPackage take the package id.
            createBooking.bookingPackage = selectedRate.id

            for (listItem in displayedItems) {
                if (!listItem.isheading()) {
                    val model = listItem as PackageDetailsResponseModel
                    // Only the clicked package stays marked; every other visible package is
                    // unmarked by equality.
                    model.isChildSelected = listItem == item
                }
            }
            adapter.notifyDataSetChanged()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val cardView = requireView().findViewById<LinearLayout>(ViewIdTable.card_layout)
        CardViewStyler.style(cardView)
        createBooking = AvailableBooking()
        createBooking.userType = Constants.UserType.USER
        createBooking.paymentType = Constants.PaymentType.CASH
        // Both "pick" and "drop" arguments must be present, since a missing one makes the
        // non-nullable cast throw.
        pickupAddress = arguments?.getSerializable("pick") as ApiCompatibleAddress
        dropAddress = arguments?.getSerializable("drop") as ApiCompatibleAddress
        createBooking.pickupAddress = pickupAddress
        createBooking.dropAddress = dropAddress
        val tv_start = requireView().findViewById<TextView>(ViewIdTable.pickup_location_tv)
        tv_start.text = pickupAddress?.addressLine1
        val tv_end = requireView().findViewById<TextView>(ViewIdTable.drop_location_tv)
        tv_end.text = dropAddress?.addressLine1
        presenter = ViewModelProviders.of(this).get(
            BookingViewModel::class.java
        )
        val packageLayout = requireView().findViewById<LinearLayout>(ViewIdTable.package_layout)
        // The package section starts hidden.
        packageLayout.visibility = View.GONE

        val rv = requireView().findViewById<RecyclerView>(ViewIdTable.recycler_car_category)
        val mLayoutManager = LinearLayoutManager(context)
        rv.layoutManager = mLayoutManager
        // The adapter takes displayedItems itself, so later in-place edits show after a notify.
        adapter = CarListAdapter(displayedItems, requireContext())
        adapter.listener = this
        val cardAdapter = requireView().findViewById<RecyclerView>(ViewIdTable.recycler_car_category)
        cardAdapter.adapter = adapter
        val pickupTimeButton = requireView().findViewById<TextView>(ViewIdTable.date_time_tv)
        pickupTimeButton.setOnClickListener(this)
        val confirmButton = requireView().findViewById<Button>(ViewIdTable.confirm_btn)
        confirmButton.setOnClickListener(this)

        // Loading starts only after the presenter and adapter exist, because the observers use
        // both.
        loadRatePackages()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIdTable.confirm_btn -> confirmBooking()
            ViewIdTable.date_time_tv -> {
                // Picking a date leads to onDateSelected, which chains into the time picker.
                val date = DatePickerFragment.newInstance(0L, 0, -1)
                date.show(childFragmentManager, "Date Picker")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Views are looked up later in onActivityCreated, which runs after this inflation.
        val v = inflater.inflate(LayoutIds.fragment_outstation_booking, container, false)
        return v
    }

    override fun onDateSelected(selectedDate: Long) {
        val dateString = DateFormatter.format(selectedDate, "dd/MM/yyyy")
        pickupDate = dateString
        val timePicker = TimePickerDialog()
        // The time picker opens at four hours from now, 4 × 3,600,000 = 14,400,000 ms, beyond the
        // two-hour minimum.
        val initialTime = System.currentTimeMillis() + (1000 * 60 * 60 * 4)
        timePicker.setInitialTime(initialTime)
        timePicker.show(childFragmentManager, "Time Picker")
    }

    override fun onTimeSelected(hour: Int, minute: Int) {
        // Hour and minute are not zero-padded, so 9:05 is stored as "9:5".
        val timeString = "$hour:$minute"
        pickupTime = timeString
        val tvPickupTime = requireView().findViewById<TextView>(ViewIdTable.date_time_tv)
        // The label shows the formatted time, "Select" when the time is too soon, or an empty
        // string on a parse failure.
        tvPickupTime.text = formatPickupTime()
    }
}
