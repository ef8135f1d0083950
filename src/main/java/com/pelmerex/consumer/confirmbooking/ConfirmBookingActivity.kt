/*
 * Shows a summary of the booking received in the "booking" intent extra and lets the user confirm
 * it. onCreate fills the views and, after short delays, puts pickup and drop on the map and asks
 * for directions; onDirectionsReady keeps the resulting DistanceMatrix. "Book now" sends a
 * discounted copy of the booking through the presenter, and a LiveData observer reads the response
 * code to decide the next step. Tapping the fare opens one of two fare dialogs, depending on
 * whether the package has a fare breakup.
 */
package com.pelmerex.consumer.confirmbooking

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import app.booking.adapter.CarListAdapter
import app.booking.dialogs.FareBreakupDialogFragment
import app.booking.dialogs.FareDetailsDialogFragment
import booking.viewmodel.BookingContract
import booking.viewmodel.BookingViewModel
import com.google.android.gms.maps.model.LatLng
import com.pelmerex.consumer.R
import com.pelmerex.consumer.bookingpresenter.model.AvailableBooking
import com.pelmerex.consumer.bookingpresenter.model.Breakup
import com.pelmerex.consumer.bookingpresenter.model.Mileage
import com.pelmerex.consumer.utils.BaseActivity
import com.pelmerex.consumer.utils.LiveDataHelper.observeNonNull
import com.pelmerex.consumer.utils.LiveDataHelper.toNonNullLiveData
import prefs.SharedPrefs
import posting.DirectionsPoster
import address.DirectionsRequestBuilder
import map.DistanceMatrix
import map.DirectionsCallback
import map.MapFragment
import util.DateFormatter

class ConfirmBookingActivity : BaseActivity(), View.OnClickListener, DirectionsCallback {
    /**
     * Read from the intent in onCreate and never reassigned; submitBooking changes only copies, so
     * this keeps the undiscounted fare.
     */
    lateinit var createBooking: AvailableBooking
    /**
     * The map fragment found in the layout; it draws the pickup and drop markers and the route.
     */
    lateinit var mapListener: MapFragment
    /**
     * Stays null until onDirectionsReady runs, so kilometres and the fare-details dialog may get
     * null before the route arrives.
     */
    private var matrix: DistanceMatrix? = null
    /**
     * Treats discount as a percent and truncates the result: discount 10 and total 450.0 give 450
     * - 45 = 405, so "405"; discount 15 and total 333.0 give 283.05, so "283". A null argument
     * throws.
     */
    private fun applyDiscount(discount: Int?, total: Double?): String {

        Log.d("tag", (discount!!.toDouble() / 100 * total!!).toString() + " -- " + (total - (discount / 100.0 * total)))

        return (total - (discount / 100.0 * total)).toInt().toString()
    }


    /**
     * Overwrites the value of every breakup row titled "total amount" in any letter case; for
     * example, 405.0 is stored as "405.0". A null list throws.
     */
    private fun updateTotalAmount(list: List<Breakup>?, amount: Double) {

        for (element in list!!) {
            if (element.title.toLowerCase() == "total amount") {
                element.value = amount.toString()
            }
        }
    }
    private fun hidePackageViews() {
        findViewById<TextView>(R.id.package_tv).visibility = View.GONE
        findViewById<TextView>(R.id.banner_package).visibility = View.GONE
    }

    private fun showPackageViews() {
        findViewById<TextView>(R.id.package_tv).visibility = View.VISIBLE
        findViewById<TextView>(R.id.banner_package).visibility = View.VISIBLE
    }

    private fun submitBooking() {
        // Each attempt books a copy, so a retry starts again from the screen's booking: its undiscounted fare, package and addresses
        val createBooking = this.createBooking.serialCopy()
        // Remarks are set only when the field has text, so an empty field leaves the copied value
        // as it was.
        if (findViewById<EditText>(R.id.remarks_et).text.toString().isNotEmpty()) {
            createBooking.remarks = findViewById<EditText>(R.id.remarks_et).text.toString()
        }
        // The estimate is the text after the first "₹" in tv_cost, which onCreate fills with the
        // undiscounted total.
        if (DateFormatter.isEstimateEnabled()) {
            val str = findViewById<TextView>(R.id.tv_cost).text
            createBooking.estimatedRate = str.split("₹")[1]
        }


        createBooking.kmDetails = Mileage()
        // kmTravelled is null if no directions have arrived yet.
        createBooking.kmDetails.kmTravelled = matrix?.totalKm()?.toInt()
        createBooking.bookingType = createBooking.selectedPackage?.bookingType?:""
        val discount = createBooking.selectedPackage.discount
        if (discount!! > 0) {
            updateTotalAmount(createBooking.selectedPackage.fareBreakup?.breakup, applyDiscount(createBooking.selectedPackage.discount, createBooking.selectedPackage.fareBreakup?.total).toDouble())
            createBooking.selectedPackage.fareBreakup?.total = applyDiscount(createBooking.selectedPackage.discount, createBooking.selectedPackage.fareBreakup?.total).toDouble()
        }

        // The booking-level fare breakup points at the package's breakup, which is now discounted.
        createBooking.fareBreakup=createBooking.selectedPackage.fareBreakup
        // The outcome does not come back here; it arrives through getAvailableBookingLiveData,
        // observed in onCreate.
        presenter.createBooking(createBooking)
    }

    /**
     * Waits 500 ms, then posts a directions request from pickup to drop, passing in this activity,
     * which implements DirectionsCallback. A null pickup or drop address throws inside the delayed
     * task.
     */
    private fun postAddressUpdate() {
        Handler().postDelayed({
            val poster = DirectionsPoster(this)
            poster.post(

                DirectionsRequestBuilder.build(
                    createBooking.pickupAddress!!, createBooking.dropAddress!!
                )
            )
        } , 500 )
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_confirm_booking)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        findViewById<Button>(R.id.bookNow).setOnClickListener(this)
        // The presenter must be assigned before the observers below use it.
        presenter = ViewModelProviders.of(this).get(BookingViewModel::class.java)
        findViewById<EditText>(R.id.remarks_et).setOnClickListener(this)
        mapListener = supportFragmentManager.findFragmentById(R.id.confirmBookingMapFragment) as MapFragment
        val serializable = intent.getSerializableExtra("booking")
        // The extra must be an AvailableBooking, or the cast throws.
        createBooking = serializable as AvailableBooking

        // Booking types other than these three leave the package views as the layout sets them.
        when (createBooking.selectedPackage.bookingType) {
            "LOCAL","TRANSFER" -> {
                // LOCAL and TRANSFER hide the package labels when the package string is empty.
                if (createBooking.selectedPackage.bookingPackage!!.isEmpty()) {
                    hidePackageViews()
                } else {
                    showPackageViews()
                    findViewById<TextView>(R.id.package_tv).text = createBooking.selectedPackage.bookingPackage
                }
            }
            "OUTSTATION" -> {
                if (createBooking.timeDetails != null) {
                    showPackageViews()
                    // OUTSTATION with times shows a base fare based on the hour difference;
                    // without times it shows a one-day label such as "1 Day 250 Kms".
                    findViewById<TextView>(R.id.package_tv).text = createBooking.selectedPackage?.getBaseFareOutstation(createBooking.timeDetails!!.diffInHr())
                } else {
                    showPackageViews()
                    findViewById<TextView>(R.id.package_tv).text = "1 Day ${createBooking.selectedPackage?.minimumKms} Kms"
                }
            }

        }

        findViewById<TextView>(R.id.pickup_location_tv).text = createBooking.pickupAddress!!.addressLine1
        createBooking.dropAddress?.let {

            findViewById<TextView>(R.id.drop_location_tv).text = createBooking.dropAddress!!.addressLine1

        }

        createBooking.timeDetails?.let {
            findViewById<TextView>(R.id.date_time_tv).text = DateFormatter.format(it.pickupTime, "EEE, dd MMM yyyy, hh:mm aa")
        }
        findViewById<TextView>(R.id.tv_model_type).text = createBooking.selectedPackage.carModel?.toUpperCase()
        findViewById<TextView>(R.id.tv_car_type).text = createBooking.selectedPackage.vehicleName
        // Always the undiscounted total, truncated; a null fare breakup throws here.
        findViewById<TextView>(R.id.tv_cost).text = "₹" + createBooking.selectedPackage.fareBreakup?.total!!.toInt().toString()
        // With a discount, the full price turns red and the discounted price appears beside it,
        // for example ₹450 in red and ₹405.
        if(createBooking.selectedPackage.discount!!>0){
            findViewById<View>(R.id.discount_line).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_discount).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_cost).setTextColor(Color.RED)
            findViewById<TextView>(R.id.tv_discount).text = "₹"+applyDiscount(createBooking.selectedPackage.discount,createBooking.selectedPackage.fareBreakup?.total)

        }else{
            findViewById<View>(R.id.discount_line).visibility = View.GONE
            findViewById<TextView>(R.id.tv_discount).visibility = View.GONE
        }
        findViewById<ImageView>(R.id.infoFareDetails).setOnClickListener(this)
        // Only round-trip packages show the return time and up to three destinations; each slot
        // appears only if that index exists and is not null.
        if (createBooking.selectedPackage.bookingPackage != null) {
            if (createBooking.selectedPackage.bookingPackage!!.contains("OUTSTATION_ROUND_TRIP")) {
                findViewById<CardView>(R.id.return_dt_layout).visibility = View.VISIBLE
                createBooking.timeDetails?.let {
                    findViewById<TextView>(R.id.return_date_time_tv).text = DateFormatter.format(it.returnTime, "EEE dd MMM yyyy, hh:mm aa")
                }

                if (createBooking.destinationsAddress.size > 0) {
                    createBooking.destinationsAddress[0]?.let {
                        findViewById<View>(R.id.line_divider_0).visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.destination_one_layout).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.destination_one_tv).text = createBooking.destinationsAddress[0]?.addressLine1
                    }
                }
                if (createBooking.destinationsAddress.size > 1) {
                    createBooking.destinationsAddress[1]?.let {
                        findViewById<View>(R.id.line_divider_1).visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.destination_two_layout).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.destination_two_tv).text = createBooking.destinationsAddress[1]?.addressLine1
                    }
                }
                if (createBooking.destinationsAddress.size > 2) {
                    createBooking.destinationsAddress[2]?.let {
                        findViewById<View>(R.id.line_divider_2).visibility = View.VISIBLE
                        findViewById<RelativeLayout>(R.id.destination_three_layout).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.destination_three_tv).text = createBooking.destinationsAddress[2]?.addressLine1
                    }
                }



            }
        }

        // Waits 500 ms after setup before placing the map markers.
        Handler().postDelayed({
            mapListener.showPickupLocation(LatLng(createBooking.pickupAddress!!.latitude!!.toDouble(), createBooking.pickupAddress!!.longitude!!.toDouble()))
            // A LOCAL booking with no drop gets no route. The fare becomes tappable at once, and
            // package_tv switches to packageTypeStr, replacing the text set above.
            if (createBooking.selectedPackage.bookingType.equals("LOCAL", ignoreCase = true) && createBooking.dropAddress == null) {

                findViewById<TextView>(R.id.txtSelectDrop).setOnClickListener(this)
                findViewById<TextView>(R.id.tv_cost).setOnClickListener(this)
                findViewById<ImageView>(R.id.rs_symbol).setOnClickListener(this)
                findViewById<ImageView>(R.id.rs_symbol).visibility = View.GONE
                findViewById<TextView>(R.id.txtSelectDrop).setTextColor(resources.getColor(R.color.grey_800))

                findViewById<View>(R.id.divider).visibility = View.GONE
                findViewById<CardView>(R.id.drop_location_layout).visibility = View.GONE
                showPackageViews()
                findViewById<TextView>(R.id.package_tv).text = createBooking.selectedPackage.packageTypeStr
            } else {
                findViewById<CardView>(R.id.drop_location_layout).visibility = View.VISIBLE

                findViewById<TextView>(R.id.drop_location_tv).visibility = View.VISIBLE
                // Drop is shown 1000 ms later, and postAddressUpdate adds 500 ms more, so the
                // directions request goes out about two seconds after onCreate.
                Handler().postDelayed({
                    mapListener.showDropLocation(LatLng(createBooking.dropAddress!!.latitude!!.toDouble(), createBooking.dropAddress!!.longitude!!.toDouble()))
                    postAddressUpdate()
                } , 1000)
            }
        }, 500)

        observeNonNull(toNonNullLiveData(presenter.getLoadingLiveData()), this) {
            if (it) showLoader() else hideLoader()
        }

        // "200" opens the trip schedule with this screen's booking, not the discounted copy that
        // was sent, and then finishes. "401" asks for the user's name, and any other code shows a
        // server-error toast. A null response throws.
        presenter.getAvailableBookingLiveData().observe(this, Observer { response ->
            if (response!!.code == "200") {
                startActivity(Intent(this@ConfirmBookingActivity, TripScheduleActivity::class.java)
                        .putExtra("booking", createBooking))
                finish()
            } else if (response.code == "401") {
                showEditNameDialog()
            } else showToast(getString(R.string.server_error))
        })
        findViewById<ImageView>(R.id.carImage).setImageResource(CarListAdapter.getCarIconSelected(createBooking.selectedPackage.carModel))
    }

    /**
     * Draws the route between pickup and drop, so a null drop address throws. It also makes the
     * fare views tappable and keeps the matrix for submitBooking and the fare-details dialog.
     */
    override fun onDirectionsReady(route: com.google.android.gms.maps.model.PolylineOptions?, matrix: DistanceMatrix) {
        mapListener.onRouteUpdated(route, LatLng(createBooking.pickupAddress!!.latitude!!.toDouble(), createBooking.pickupAddress!!.longitude!!.toDouble()), LatLng(
                createBooking.dropAddress!!.latitude!!.toDouble(), createBooking.dropAddress!!.longitude!!.toDouble()
        ), matrix)
        findViewById<TextView>(R.id.txtSelectDrop).setOnClickListener(this)
        findViewById<ImageView>(R.id.rs_symbol).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_cost).setOnClickListener(this)
        findViewById<ImageView>(R.id.rs_symbol).visibility = View.GONE
        findViewById<TextView>(R.id.txtSelectDrop).setTextColor(resources.getColor(R.color.grey_800))
        this.matrix = matrix
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this result code is handled; the request code is not checked.
        if (resultCode == 1001) showToast("You are logged in!")
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bookNow -> {
                try {
                    // The value read is not used; any exception from reading it sends the user to
                    // the name dialog, not to booking.
                    SharedPrefs(this@ConfirmBookingActivity).getString("apiToken")

                    // Submits only when the presenter reports saved preferences; otherwise the
                    // name dialog is shown.
                    if (presenter.hasSavedPrefs()) submitBooking()
                    else showEditNameDialog()

                } catch (e: Exception) {
                    showEditNameDialog()
                }
            }
            // Registered as a click target in onCreate, but a tap does nothing here.
            R.id.remarks_et -> {

            }

            R.id.txtSelectDrop, R.id.rs_symbol, R.id.tv_cost, R.id.infoFareDetails -> {
              // A package with a fare breakup gets the breakup dialog; otherwise the details
              // dialog also receives the matrix, which may be null, and the time details.
              if(createBooking.selectedPackage.fareBreakup!=null){
                  val ft = supportFragmentManager
                  val newFragment: FareBreakupDialogFragment = FareBreakupDialogFragment()
                  val bundle = Bundle()

                  bundle.putSerializable("rate", createBooking.selectedPackage)

                  newFragment.arguments = bundle
                  newFragment.show(ft, null)

              }else {


                  val ft = supportFragmentManager
                  val newFragment: FareDetailsDialogFragment = FareDetailsDialogFragment()
                  val bundle = Bundle()
                  bundle.putSerializable("rate", createBooking.selectedPackage)
                  bundle.putParcelable("matrix", matrix)
                  bundle.putSerializable("time", createBooking.timeDetails)
                  newFragment.arguments = bundle
                  newFragment.show(ft, "fragment_edit_name")
              }


            }


        }
    }

    override fun onResume() {
        // Runs on every resume, after the soft-input mode set in onCreate.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        super.onResume()
    }

    /**
     * Assigned in onCreate from ViewModelProviders, so it is tied to this activity's ViewModel
     * scope.
     */
    lateinit var presenter: BookingContract


}
