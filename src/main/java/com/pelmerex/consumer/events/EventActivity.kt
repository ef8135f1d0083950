/*
 * Collects event booking enquiries: the user picks a pickup address, car category, usage, car and
 * day counts, a remark and a date and time, and each valid submission becomes a RideModel in the
 * list plus a pair of request objects keyed by that same model. "Add more" stores the entry and
 * clears the form, while confirm stores it, sends every EventRequest through the presenter and
 * hands every LongTermRequest to the confirmation screen. Tapping a listed ride takes it out of
 * both collections and loads its values back into the form. The date and time are picked in two
 * steps, kept as separate strings and joined as "dateTtime" whenever they are parsed.
 */
package com.pelmerex.consumer.events

import adapters.StringSpinnerAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.booking.EventRequest
import app.booking.RideModel
import com.pelmerex.consumer.data.ApiCompatibleAddress
import com.pelmerex.consumer.home.PlaceSearchActivity
import com.pelmerex.consumer.utils.BaseActivity
import com.pelmerex.consumer.utils.LiveDataHelper
import com.melvozo.helpers.ui.DatePickerFragment
import app.ids.DrawableIds
import app.ids.LayoutIds
import app.ids.ViewIdTable
import prefs.SharedPrefs
import ui.CardViewStyler
import widgets.TimePickerDialog
import util.DateFormatter
import util.DateTimeListener
import booking.viewmodel.BookingContract
import booking.viewmodel.BookingViewModel
import java.text.ParsePosition
import java.text.SimpleDateFormat

class EventActivity : BaseActivity(), View.OnClickListener, RideListAdapter.ItemClickListener, AdapterView.OnItemSelectedListener, TimePickerDialog.TimePickerListener, DateTimeListener{

    /**
     * Backing list for enquiryItemAdapter; each element is also a key in requests, so both must be
     * changed together.
     */
    private val rides = ArrayList<RideModel>()
    /**
     * LinkedHashMap keeps insertion order, so the enquiries sent and the requests passed on follow
     * the order of the list.
     */
    private val requests = LinkedHashMap<RideModel, Pair<EventRequest, LongTermRequest>>()
    /**
     * Matched in onActivityResult; only a result for this code replaces the pickup address.
     */
    private val placeRequestCode = 206

    lateinit var enquiryItemAdapter: RideListAdapter
    lateinit var presenter: BookingContract

    val carList = ArrayList<String>()
    lateinit var carListAdapter: StringSpinnerAdapter
    private val usageList = ArrayList<String>()
    lateinit var usageAdapter: StringSpinnerAdapter
    /**
     * Holds the spinner text as shown, including the "Select" placeholder, which validateForm
     * rejects.
     */
    lateinit var carCategory: String
    /**
     * Empty when the usage spinner is on its placeholder at position 0.
     */
    lateinit var usage: String

    private var pickUpModel : ApiCompatibleAddress? = null
    lateinit var noOfCars: String
    lateinit var noOfDays: String
    lateinit var remark: String
    /**
     * Kept as dd/MM/yyyy; cleared when a chosen slot is too soon or the form is reset.
     */
    private var selectedDate = ""
    /**
     * Built as "$hour:$minute" without padding, e.g. 9 and 5 give "9:5", which the HH:mm pattern
     * still parses as 09:05.
     */
    private var selectedTime = ""
    /**
     * When true, resetForm keeps the pickup address and the date label for the next entry.
     */
    private var toggled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activityEvent)
        CardViewStyler.style(findViewById(ViewIdTable.content_layout))

        // The extra may be missing; a null pickup leaves the label blank and makes validateForm
        // fail.
        pickUpModel = intent.getSerializableExtra("pick") as? ApiCompatibleAddress
        findViewById<TextView>(ViewIdTable.pickup_location_tv).text = pickUpModel?.addressLine1

        // Scoped to this activity, so the same view model and its LiveData survive configuration
        // changes.
        presenter = ViewModelProviders.of(this).get(BookingViewModel::class.java)
        // Runs before carListAdapter is assigned; LiveData only delivers once the activity is
        // started, by which time the adapter below exists.
        loadCategories()

        carListAdapter = StringSpinnerAdapter(this, LayoutIds.spinnerItem, carList)
        carListAdapter.setDropDownViewResource(LayoutIds.spinnerDropdownItem)
        findViewById<Spinner>(ViewIdTable.sp_car).adapter = carListAdapter
        findViewById<Spinner>(ViewIdTable.sp_car)?.onItemSelectedListener = this

        // "Select" at index 0 is a placeholder that onItemSelected turns into an empty usage.
        usageList.add("Select")
        usageList.add("Transfer")
        usageList.add("Local")
        usageList.add("Outstation")
        usageList.add("Mixed Use")

        usageAdapter = StringSpinnerAdapter(this, LayoutIds.spinnerItem, usageList)
        usageAdapter.setDropDownViewResource(LayoutIds.spinnerDropdownItem)
        findViewById<Spinner>(ViewIdTable.sp_usage).adapter = usageAdapter
        findViewById<Spinner>(ViewIdTable.sp_usage)?.onItemSelectedListener = this

        enquiryItemAdapter = RideListAdapter(rides)
        enquiryItemAdapter.setItemClickListener(this)
        findViewById<RecyclerView>(ViewIdTable.rcview).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIdTable.rcview).adapter = enquiryItemAdapter


        findViewById<LinearLayout>(ViewIdTable.add_more_layout).setOnClickListener(this)
        findViewById<TextView>(ViewIdTable.date_time_tv).setOnClickListener(this)
        findViewById<Button>(ViewIdTable.confirm_button).setOnClickListener(this)
        findViewById<LinearLayout>(ViewIdTable.toggle_layout).setOnClickListener(this)

        // The lateinit strings start empty so that the isEmpty checks in validateForm can run
        // before any input.
        noOfCars = ""
        noOfDays = ""
        remark = ""
        carCategory = ""
        usage = ""

        findViewById<ImageView>(ViewIdTable.vehicle_type_icon).setOnClickListener {
            startActivity(Intent(this, VehicleTypeActivity::class.java))
        }

        // Shows or hides the loader as the presenter's loading flag changes.
        LiveDataHelper.observeNonNull(LiveDataHelper.toNonNullLiveData(presenter.getLoadingLiveData()), this){
            if(it)
                showLoader()
            else
                hideLoader()
        }

    }

    /**
     * With confirm false the entry is stored and the form is reset; with confirm true every stored
     * entry is sent and the activity finishes.
     */
    private fun submit(confirm : Boolean){

        // Without saved user details it asks for a name and stops before reading the form.
        if(!presenter.hasSavedPrefs()){
            showEditNameDialog()
            return
        }

        // Copies the text fields into the properties first, because validateForm and the builders
        // below read only the properties.
        noOfCars = findViewById<EditText>(ViewIdTable.no_of_cars_tv).text.toString()
        noOfDays = findViewById<EditText>(ViewIdTable.no_of_days_tv).text.toString()
        remark = findViewById<EditText>(ViewIdTable.remarks_tv).text.toString()

        if(validateForm()) {

            // Contact details come from shared preferences, not from this form.
            val phoneNumber = SharedPrefs.getPrefs(this).getString("phoneNumber")
            val name = SharedPrefs.getPrefs(this).getString("name")
            val email = SharedPrefs.getPrefs().getString("email")
            val fleetId = SharedPrefs.getPrefs(this).getString("phoneNumber")

            // coordinates are listed longitude first
            val pickupAddress = EventRequest.PickupAddress(
                EventRequest.PickupAddress.AddressComponents(
                    pickUpModel!!.addressLine1,
                    pickUpModel!!.country,
                    pickUpModel!!.city,
                    pickUpModel!!.pin
                ),
                pickUpModel!!.city,
                arrayListOf(pickUpModel!!.longitude, pickUpModel!!.latitude),
                pickUpModel!!.addressLine1,
                pickUpModel!!.latitude.toDouble(),
                pickUpModel!!.longitude.toDouble()
            )

            // The time is passed as epoch millis from getDateTimeMillis, while the list item gets
            // a formatted string.
            val model = EventRequest(
                phoneNumber,
                email,
                "Event",
                name,
                fleetId,
                noOfCars,
                noOfDays,
                true,
                pickupAddress,
                getDateTimeMillis(),
                remark,
                usage,
                carCategory,
                carCategory
            )

            val apiModel = RideModel()
            val data = EventPayload()

            data.no_of_cars = noOfCars
            data.no_of_days = noOfDays
            data.carCategory = carCategory
            data.remark = remark
            // formatDateTime checks the 24-hour rule again; if the slot is now too close it shows
            // the call dialog, clears the selection and returns "Select".
            data.date = formatDateTime()
            data.usage = usage

            apiModel.pickupAddress = pickUpModel
            apiModel.contact = SharedPrefs.getPrefs(this).getString("phoneNumber")
            apiModel.payload = data



            // Passed empty; nothing in this form adds devices.
            val devices : ArrayList<String> = ArrayList()

            val ltModel = LongTermRequest(
                null,
                null,
                0,
                "",
                noOfDays,
                phoneNumber,
                email,
                "Event",
                name,
                fleetId,
                devices,
                "",
                "",
                noOfCars,
                "",
                true,
                LongTermRequest.PickupAddress(
                    LongTermRequest.PickupAddress.AddressComponents(
                        pickUpModel!!.addressLine1,
                        pickUpModel!!.country,
                        pickUpModel!!.city,
                        pickUpModel!!.pin),
                    pickUpModel!!.city,
                    arrayListOf(pickUpModel!!.longitude, pickUpModel!!.latitude),
                    pickUpModel!!.addressLine1,
                    pickUpModel!!.latitude.toDouble(),
                    pickUpModel!!.longitude.toDouble()),
                getDateTimeMillis(),
                remark,
                usage,
                carCategory,
                carCategory
            )

            // The same apiModel object is the list item and the map key, so onRideClick can remove
            // both.
            rides.add(apiModel)
            requests[apiModel] = model to ltModel
            findViewById<RecyclerView>(ViewIdTable.rcview).visibility = View.VISIBLE
            enquiryItemAdapter.notifyDataSetChanged()

            // Sends all stored enquiries, including the one just added, and passes the paired
            // long-term requests as an ArrayList extra.
            if (confirm) {
                presenter.sendEnquiries(ArrayList(requests.values.map { it.first }))
                val i = Intent(this, EventBookingConfirmedActivity::class.java)
                i.putExtra("event", ArrayList(requests.values.map { it.second }))
                startActivity(i)
                finish()
            } else {
                resetForm()
            }
        }
    }


    /**
     * Starts the fetch, then rebuilds carList on each non-null emission: "Select" first, then each
     * formatted display value, skipping null ones.
     */
    private fun loadCategories(){
        presenter.fetchVehicleCategories()
        presenter.getCategoriesLiveData().observe(this, Observer {
            if(it != null){
                carList.clear()
                carList.add("Select")
                it.forEach { model ->
                    model.displayValue?.let {
                        carList.add(DateFormatter.formatDisplayValue(it))
                    }
                }
                carListAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Checks run in order and only the first failure is shown; counts must be 1 to 100 cars and 1
     * to 30 days, so "0" stops at the zero check and "101" at the upper bound.
     */
    private fun validateForm() : Boolean {
        if(pickUpModel == null){
            showToast("Select Pickup Location")
            return false
        } else if(carCategory.isEmpty()){
            showToast("Select Car Category")
            return false
        }else if(carCategory.startsWith("select", true)){
            showToast("Select Car Category")
            return false
        } else if(noOfCars.isEmpty()){
            showToast("Enter No. Of Cars")
            return false
        } else if(noOfCars.toInt() == 0){
            showToast("Cars cannot be zero")
            return false
        } else if(noOfCars.toInt() > 100){
            showToast("Cars cannot be more than 100")
            return false
        } else if(noOfDays.isEmpty()){
            showToast("Enter No. Of Days")
            return false
        } else if(noOfDays.toInt() == 0){
            showToast("Dats cannot be zero")
            return false
        } else if(noOfDays.toInt() > 30){
            showToast("Days cannot be more than 30")
            return false
        } else if(selectedDate.isEmpty() || selectedTime.isEmpty()){
            showToast("Select Date")
            return false
        }
        return true
    }

    /**
     * Parses the joined date and time; if either is missing or unreadable it falls back to now
     * plus 20 hours (72,000,000 ms), which is also where the pickers open before any choice.
     */
    fun getDateTimeMillis() : Long{
        return try {
            val format = SimpleDateFormat("dd/MM/yyyy'T'HH:mm")
            val timestamp = format.parse("${selectedDate}T${selectedTime}")
            timestamp.time
        }catch (e: Exception){
            e.printStackTrace()
            //invalid
            System.currentTimeMillis() + (1000 * 60 * 60 * 20)
        }
    }

    fun formatDateTime() : String{
        try {
            val format = SimpleDateFormat("dd/MM/yyyy'T'HH:mm")
            val formatWithAM = SimpleDateFormat("EEE, dd MMM yyyy, hh:mm aa")
            val dateStr = "${selectedDate}T${selectedTime}"
            Log.e("sam", "before: $dateStr")
            val date = format.parse(dateStr)

            // 24 hours ahead, less two minutes of slack
            return if((date.time-System.currentTimeMillis())>=1000*60*(60*24-2))
                formatWithAM.format(date)
            else{
                // Too soon: both strings are cleared so validateForm blocks submission, and
                // "Select" is returned as the label.
                showCallDialog("Booking time must be 24 hours from current time. Else call for urgent booking.")
                selectedDate = ""
                selectedTime = ""
                "Select"
            }
        }catch (e : Exception){
            e.printStackTrace()
            // A parse failure returns an empty label and leaves the selection as it was.
            return ""
        }

    }

    /**
     * Called after "add more"; clears the counts and remark, and sets both spinners to 0, which
     * resets carCategory and usage through onItemSelected when the selection changes.
     */
    fun resetForm(){
        noOfCars = ""
        noOfDays = ""
        remark = ""

        findViewById<EditText>(ViewIdTable.no_of_cars_tv).setText("")
        findViewById<EditText>(ViewIdTable.no_of_days_tv).setText("")
        findViewById<EditText>(ViewIdTable.remarks_tv).setText("")
        findViewById<Spinner>(ViewIdTable.sp_car).setSelection(0)
        findViewById<Spinner>(ViewIdTable.sp_usage).setSelection(0)

        // The listener is removed first and added back only when not toggled, so with the toggle
        // on the pickup row stays unclickable.
        findViewById<RelativeLayout>(ViewIdTable.pickup_location_layout).setOnClickListener(null)

        // With the toggle off, the pickup and date are cleared so the next entry starts fresh.
        if(!toggled) {
            findViewById<TextView>(ViewIdTable.pickup_location_tv).text = "Select Pickup Location"
            findViewById<TextView>(ViewIdTable.date_time_tv).text = "Select"
            pickUpModel = null
            selectedDate = ""
            findViewById<RelativeLayout>(ViewIdTable.pickup_location_layout).setOnClickListener(this)
        }
    }

    /**
     * Removes the entry from both the list and the map before loading it, so submitting again adds
     * it back at the end rather than duplicating it.
     */
    override fun onRideClick(model: RideModel) {
        rides.remove(model)
        requests.remove(model)
        enquiryItemAdapter.notifyDataSetChanged()

        noOfCars = model.data.no_of_cars
        noOfDays = model.data.no_of_days
        remark = model.data.remark
        findViewById<EditText>(ViewIdTable.no_of_cars_tv).setText(noOfCars)
        findViewById<EditText>(ViewIdTable.no_of_days_tv).setText(noOfDays)
        findViewById<EditText>(ViewIdTable.remarks_tv).setText(remark)
        // The ParsePosition overload returns null instead of throwing, so a label such as "Select"
        // leaves both date strings empty.
        val shown = SimpleDateFormat("EEE, dd MMM yyyy, hh:mm aa").parse(model.data.date, ParsePosition(0))
        selectedDate = shown?.let { DateFormatter.format(it.time, "dd/MM/yyyy") } ?: ""
        selectedTime = shown?.let { DateFormatter.format(it.time, "HH:mm") } ?: ""
        findViewById<TextView>(ViewIdTable.date_time_tv).text = model.data.date
        pickUpModel = model.pickupAddress
        findViewById<TextView>(ViewIdTable.pickup_location_tv).text = pickUpModel?.addressLine1

        // Linear search by exact text; if the category is no longer listed, the spinner falls back
        // to the placeholder at 0.
        var carIndex = 0
        for(i in carList.indices){
            if(carList[i] == model.data.carCategory){
                carIndex = i
            }
        }

        var usageIndex = 0
        for(i in usageList.indices){
            if(usageList[i] == model.data.usage){
                usageIndex = i
            }
        }

        // Set directly because setSelection calls back only when the index changes.
        carCategory = model.data.carCategory
        usage = model.data.usage

        findViewById<Spinner>(ViewIdTable.sp_car).setSelection(carIndex)
        findViewById<Spinner>(ViewIdTable.sp_usage).setSelection(usageIndex)
    }


    /**
     * Any result carrying an ApiCompatibleAddress under "model" becomes the pickup for
     * placeRequestCode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(data != null){
            val model = data.getSerializableExtra("model")
            if(model != null && model is ApiCompatibleAddress) {
                if (requestCode == placeRequestCode) {
                    pickUpModel = model
                    findViewById<TextView>(ViewIdTable.pickup_location_tv).text = model.addressLine1
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when(v?.id){
            ViewIdTable.add_more_layout -> submit(false)

            ViewIdTable.confirm_button -> submit(true)

            // Flips the flag that resetForm reads and swaps the checkbox icon to match.
            ViewIdTable.toggle_layout -> {
                if(!toggled) {
                    toggled = true
                    findViewById<ImageView>(ViewIdTable.toggle_icon).setImageResource(DrawableIds.checked)

                }else{
                    toggled = false
                    findViewById<ImageView>(ViewIdTable.toggle_icon).setImageResource(DrawableIds.unchecked)
                }
            }

            ViewIdTable.date_time_tv -> {
                // Opens at the currently chosen moment, or 20 hours ahead when nothing valid is
                // chosen yet.
                val dialog = DatePickerFragment.newInstance(getDateTimeMillis(), 0, -1)
                dialog.show(supportFragmentManager, "Date Picker")
            }

            // Both location views use the same request code, so either result sets the pickup;
            // only the address type extra differs.
            ViewIdTable.pickup_location_layout -> {
                val i = Intent(this, PlaceSearchActivity::class.java)
                i.putExtra("TYPE_OF_ADDRESS", "PICKUP_ADDRESS")
                startActivityForResult(i, placeRequestCode)
            }

            ViewIdTable.pickup_location_tv -> {
                val i = Intent(this, PlaceSearchActivity::class.java)
                i.putExtra("TYPE_OF_ADDRESS", "DROP_ADDRESS")
                startActivityForResult(i, placeRequestCode)
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * Both spinners share this listener and are told apart by the parent view id.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when(parent?.id){
            ViewIdTable.sp_car -> {
                // The raw text is stored, placeholder included, and validateForm rejects it.
                carCategory = carList[position]
                Log.e("sam", "carCategory: $carCategory")
            }

            ViewIdTable.sp_usage -> {
                usage = if(position!=0){
                    usageList[position]
                }else{
                    ""
                }
                Log.e("sam", "usage: $usage")
            }
        }
    }

    /**
     * Keeps the keyboard hidden whenever the screen comes back to the front.
     */
    override fun onResume() {
        this.window.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        )
        super.onResume()
    }

    /**
     * Stores the date, then opens the time picker at the moment formed from the new date and the
     * previous time, or 20 hours ahead if that does not parse.
     */
    override fun onDateSelected(date: Long) {
        selectedDate = DateFormatter.format(date, "dd/MM/yyyy")
        val timePicker = TimePickerDialog()
        timePicker.setInitialTime(getDateTimeMillis())
        timePicker.show(supportFragmentManager, "Time Picker")
    }

    /**
     * formatDateTime both applies the 24-hour rule and gives the label, so a slot that is too
     * close shows "Select" and clears both strings.
     */
    override fun onTimeSelected(hour: Int, minute: Int) {
        selectedTime = "$hour:$minute"
        findViewById<TextView>(ViewIdTable.date_time_tv).text = formatDateTime()
    }
}
