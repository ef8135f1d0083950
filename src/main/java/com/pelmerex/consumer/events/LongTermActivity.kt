/*
 * Collects a long-term vehicle booking: pickup address, car category, usage, car and month counts,
 * weekdays, hours, kilometres, remarks and a start date and time. onCreate reads the pickup
 * address and the personal flag from the intent, asks the BookingContract view model for vehicle
 * categories and wires two spinners and three click targets. A new pickup comes back from
 * PlaceSearchActivity through onActivityResult; onDateSelected stores the date and opens a time
 * picker, and onTimeSelected stores the time and shows both together. submit validates in a fixed
 * order, builds one LongTermRequest, sends it through the presenter and hands it to
 * LongTermConfirmedActivity before finishing.
 */
package com.pelmerex.consumer.events

import adapters.StringSpinnerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.ids.LayoutIds
import app.ids.ViewIdTable
import booking.viewmodel.BookingContract
import booking.viewmodel.BookingViewModel
import com.melvozo.helpers.ui.DatePickerFragment
import com.pelmerex.consumer.data.ApiCompatibleAddress
import com.pelmerex.consumer.home.PlaceSearchActivity
import com.pelmerex.consumer.utils.BaseActivity
import com.pelmerex.consumer.utils.LiveDataHelper
import prefs.SharedPrefs
import ui.CardViewStyler
import util.DateFormatter
import util.DateTimeListener
import widgets.TimePickerDialog
import java.text.SimpleDateFormat

class LongTermActivity : BaseActivity(), View.OnClickListener, AdapterView.OnItemSelectedListener, TimePickerDialog.TimePickerListener, DateTimeListener {

    /**
     * Matched in onActivityResult to recognise the place-search result; data returned under any
     * other code is ignored.
     */
    private val placeRequestCode = 206
    lateinit var presenter: BookingContract

    /**
     * Backing list of the car spinner, refilled from the categories live data with "Select" at
     * index 0 as a placeholder.
     */
    private val carList = ArrayList<String>()
    lateinit var carListAdapter: StringSpinnerAdapter
    /**
     * Index 0 is a placeholder that onItemSelected turns into an empty usage.
     */
    private val usageList = arrayListOf("Select", "Transfer", "Local", "Outstation", "Mixed Use")
    /**
     * Raw spinner text; submit treats an empty value, or one starting with "select" in any case,
     * as no category chosen.
     */
    private var carCategory = ""
    private var usage = ""

    private var pickUpModel: ApiCompatibleAddress? = null
    /**
     * Stays true when the intent has no "isPersonal" extra; it goes into the request unchanged.
     */
    private var isPersonal = true
    /**
     * Date as dd/MM/yyyy and time as H:m; getDateTimeMillis needs both to be set before it can
     * parse them.
     */
    private var selectedDate = ""
    private var selectedTime = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activityLongTerm)
        CardViewStyler.style(findViewById(ViewIdTable.content_layout))

        // A missing extra, or one of another type, leaves pickUpModel null, which submit reports
        // as "Select Pickup Location".
        pickUpModel = intent.getSerializableExtra("pick") as? ApiCompatibleAddress
        isPersonal = intent.getBooleanExtra("isPersonal", true)
        findViewById<TextView>(ViewIdTable.pickup_location_tv).text = pickUpModel?.addressLine1

        presenter = ViewModelProviders.of(this).get(BookingViewModel::class.java)
        presenter.fetchVehicleCategories()
        // The observer uses carListAdapter, which is assigned only further down; this works
        // because LiveData delivers to an owner only once it is started, after onCreate returns.
        presenter.getCategoriesLiveData().observe(this, Observer {
            if (it != null) {
                carList.clear()
                carList.add("Select")
                // Categories with a null display value are skipped; e.g. three categories, one
                // without a display value, give three entries: Select plus two formatted names.
                it.forEach { model -> model.displayValue?.let { carList.add(DateFormatter.formatDisplayValue(it)) } }
                carListAdapter.notifyDataSetChanged()
            }
        })

        carListAdapter = StringSpinnerAdapter(this, LayoutIds.spinnerItem, carList)
        carListAdapter.setDropDownViewResource(LayoutIds.spinnerDropdownItem)
        findViewById<Spinner>(ViewIdTable.sp_car).adapter = carListAdapter
        findViewById<Spinner>(ViewIdTable.sp_car).onItemSelectedListener = this

        val usageAdapter = StringSpinnerAdapter(this, LayoutIds.spinnerItem, usageList)
        usageAdapter.setDropDownViewResource(LayoutIds.spinnerDropdownItem)
        findViewById<Spinner>(ViewIdTable.sp_usage).adapter = usageAdapter
        findViewById<Spinner>(ViewIdTable.sp_usage).onItemSelectedListener = this

        findViewById<RelativeLayout>(ViewIdTable.pickup_location_layout).setOnClickListener(this)
        findViewById<TextView>(ViewIdTable.date_time_tv).setOnClickListener(this)
        findViewById<Button>(ViewIdTable.confirm_button).setOnClickListener(this)

        // Shows or hides the loader as the presenter's loading flag changes.
        LiveDataHelper.observeNonNull(LiveDataHelper.toNonNullLiveData(presenter.getLoadingLiveData()), this) {
            if (it) showLoader() else hideLoader()
        }
    }

    /**
     * Reads any input view by id as an EditText; the cars, months, hours, kilometres and remarks
     * fields all go through it.
     */
    private fun text(id: Int) = findViewById<EditText>(id).text.toString()

    private fun submit() {
        // Without saved prefs, the edit-name dialog is shown instead and nothing is validated or
        // sent.
        if (!presenter.hasSavedPrefs()) {
            showEditNameDialog()
            return
        }
        val noOfCars = text(ViewIdTable.no_of_cars_tv)
        val noOfMonths = text(ViewIdTable.no_of_months_tv)
        // Checks run top to bottom and the first failure becomes the message; each emptiness check
        // comes before its toInt(), so toInt() never sees an empty string. Example: no pickup and
        // 0 cars shows only "Select Pickup Location".
        val message = when {
            pickUpModel == null -> "Select Pickup Location"
            carCategory.isEmpty() || carCategory.startsWith("select", true) -> "Select Car Category"
            noOfCars.isEmpty() -> "Enter No. Of Cars"
            // Cars must be from 1 to 100 inclusive; months need only be non-zero.
            noOfCars.toInt() == 0 -> "Cars cannot be zero"
            noOfCars.toInt() > 100 -> "Cars cannot be more than 100"
            noOfMonths.isEmpty() -> "Enter No. Of Months"
            noOfMonths.toInt() == 0 -> "Months cannot be zero"
            selectedDate.isEmpty() || selectedTime.isEmpty() -> "Select Date"
            else -> null
        }
        if (message != null) {
            showToast(message)
            return
        }
        // Each child of days_layout is cast to CheckBox; the checked boxes' tags, in layout order,
        // become the days-per-week list.
        val days = findViewById<LinearLayout>(ViewIdTable.days_layout)
        val daysPerWeek = (0 until days.childCount).map { days.getChildAt(it) as CheckBox }
            .filter { it.isChecked }.map { it.tag.toString() }
        val prefs = SharedPrefs.getPrefs(this)
        // Not null here, because the validation above returned early when pickUpModel was null.
        val pickup = pickUpModel!!

        // coordinates are listed longitude first
        val request = LongTermRequest(
            null, null, 0, pickup.city, "",
            prefs.getString("phoneNumber"),
            prefs.getString("email"),
            "LongTerm",
            prefs.getString("name"),
            prefs.getString("phoneNumber"),
            daysPerWeek,
            text(ViewIdTable.hours_per_day_tv),
            text(ViewIdTable.km_per_month_tv),
            noOfCars,
            noOfMonths,
            isPersonal,
            LongTermRequest.PickupAddress(
                LongTermRequest.PickupAddress.AddressComponents(pickup.addressLine1, pickup.country, pickup.city, pickup.pin),
                pickup.city,
                arrayListOf(pickup.longitude, pickup.latitude),
                pickup.addressLine1,
                pickup.latitude.toDouble(),
                pickup.longitude.toDouble()),
            getDateTimeMillis(),
            text(ViewIdTable.remarks_tv),
            usage,
            carCategory,
            carCategory
        )
        // The same single-element list is sent and also stored under "event" as a Serializable
        // extra, so its element must serialize too.
        presenter.sendLongTermRequests(arrayListOf(request))
        val i = Intent(this, LongTermConfirmedActivity::class.java)
        i.putExtra("event", arrayListOf(request))
        startActivity(i)
        // Finishing removes the form from the back stack, so pressing back on the confirmation
        // screen does not return here.
        finish()
    }

    /**
     * Joins date and time with a literal T to fit the pattern; an unpadded time such as "9:5"
     * still parses as 09:05. The device's default time zone is used.
     */
    private fun getDateTimeMillis(): Long = SimpleDateFormat("dd/MM/yyyy'T'HH:mm").parse("${selectedDate}T${selectedTime}").time

    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIdTable.confirm_button -> submit()

            // Opens the date picker at the current time; onDateSelected takes it from there.
            ViewIdTable.date_time_tv ->
                DatePickerFragment.newInstance(System.currentTimeMillis(), 0, -1).show(supportFragmentManager, "Date Picker")

            ViewIdTable.pickup_location_layout -> {
                val i = Intent(this, PlaceSearchActivity::class.java)
                // Tells PlaceSearchActivity which kind of address is wanted; its answer comes back
                // under placeRequestCode.
                i.putExtra("TYPE_OF_ADDRESS", "PICKUP_ADDRESS")
                startActivityForResult(i, placeRequestCode)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Used only when the request code matches and the extra is an ApiCompatibleAddress; a
        // cancelled result with null data changes nothing.
        val model = data?.getSerializableExtra("model")
        if (requestCode == placeRequestCode && model is ApiCompatibleAddress) {
            pickUpModel = model
            findViewById<TextView>(ViewIdTable.pickup_location_tv).text = model.addressLine1
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            // Stores the raw text, including "Select" at position 0, which submit then rejects.
            ViewIdTable.sp_car -> carCategory = carList[position]
            ViewIdTable.sp_usage -> usage = if (position != 0) usageList[position] else ""
        }
    }

    override fun onDateSelected(date: Long) {
        // Keeps only the day; the hour and minute in date serve only as the time picker's starting
        // value.
        selectedDate = DateFormatter.format(date, "dd/MM/yyyy")
        val timePicker = TimePickerDialog()
        timePicker.setInitialTime(date)
        timePicker.show(supportFragmentManager, "Time Picker")
    }

    override fun onTimeSelected(hour: Int, minute: Int) {
        // No zero padding: hour 9 and minute 5 give "9:5", which the HH:mm parse in
        // getDateTimeMillis still accepts.
        selectedTime = "$hour:$minute"
        findViewById<TextView>(ViewIdTable.date_time_tv).text =
            DateFormatter.format(getDateTimeMillis(), "EEE, dd MMM yyyy, hh:mm aa")
    }
}
