/*
 * Shows one booking passed in the launching intent under "model", filling the card, dates, fare
 * and status views from it and placing pickup and drop markers on the map fragment after short
 * delays. onCreate must run first because every other method reads the lateinit booking, binding
 * and mapListener it sets. Several views are set more than once, so the last writer wins:
 * updateStatusViews runs at the end of onCreate and decides the cancel button's final visibility.
 * Tapping cancel opens an input dialog, and onPositiveClick sends the cancel request; on a 200
 * reply the booking is returned to the caller as the result and the screen closes.
 */
package com.pelmerex.consumer.mybooking

import app.booking.adapter.CarListAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import api.ApiClient
import com.google.android.gms.maps.model.LatLng
import com.pelmerex.consumer.mybooking.model.AllBooking
import com.pelmerex.consumer.utils.BaseActivity
import common.CancelBookingRequest
import app.vehicle.ui.cleanLocation
import app.databinding.ActivityTripScheduleBookingBinding as TripScheduleBookingBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.booking.dialogs.DialogOnClickListener
import app.booking.dialogs.FareBreakupDialogFragment
import app.booking.dialogs.InputDialogFragment
import util.DateFormatter.format as formatDate
import extensions.hasValue
import java.util.Date
import java.util.Locale
import com.google.android.gms.maps.model.PolylineOptions
import map.DistanceMatrix
import map.MapFragment
import map.DirectionsCallback
import res.R
import ui.applyStyle

/**
 * Also acts as the map's DirectionsCallback and as the listener for the cancel dialog's buttons.
 */
class TripScheduledActivity:BaseActivity(),DirectionsCallback,DialogOnClickListener {


    lateinit var binding: TripScheduleBookingBinding


    /**
     * Kept so onPositiveClick can read the typed reason; it stays null until the cancel button is
     * tapped, and the reason then falls back to an empty string.
     */
    var cancelDialog: InputDialogFragment? =null
    /**
     * Looked up in onCreate and used by the delayed map posts and by onDirectionsReady.
     */
    lateinit var mapListener: MapFragment
    lateinit var booking: AllBooking


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_trip_schedule_booking)
        binding.cardView.applyStyle()
        // The intent must carry an AllBooking under "model"; casting a missing extra to this
        // non-null type throws.
        booking = intent.getSerializableExtra("model") as AllBooking
        if (booking.kmTravelled != 0){
            DistanceMatrix(booking.kmTravelled.toDouble().times(1000), 0)
            setupFareBreakup()
        }
        mapListener = supportFragmentManager.findFragmentById(R.id.map) as MapFragment
        binding.tvCost.text = booking.estimatedRate
        // A null bookingType becomes the string "null" here, so it never counts as outstation.
        val isOutstation = booking.bookingType.toString().lowercase(Locale.getDefault()) == "outstation"
        if (isOutstation) {
            // All whitespace is stripped from the package text before uppercasing, e.g. "2 Days"
            // becomes "2DAYS".
            binding.bookingType.text = booking.bookingType?.toString() + "  "+booking.rate.bookingPackageDisplay?.removeSpace()?.uppercase(Locale.getDefault())
        } else {
            binding.bookingType.text = booking.bookingType?.toString()
        }

        binding.bookingId.text = booking.id
        binding.pickupLocationTv.text = booking.pickupLocation
        binding.dropLocationTv.text = booking.dropLocation

        // Check conditions for showing drop location section
        val isDropAddressValid = booking.dropAddress != null && !cleanLocation(booking.dropLocation).isNullOrBlank()
        binding.dropLocationLayout.isVisible = isDropAddressValid

        // The "(CANCELLED)" suffix is appended before formatBookingType runs, so underscores in
        // the type are still replaced afterwards.
        if (booking.status == "CANCELLED") {
            binding.lvCancelTrip.visibility = View.INVISIBLE
            binding.bookingType.append("\n(CANCELLED)")
        }

        if (booking.pickupTime < Date().time)
            binding.lvCancelTrip.visibility = View.INVISIBLE

        // Must run after every write to bookingType's text; for example "ONE_WAY" becomes "ONE
        // WAY".
        formatBookingType()

        // Handle the case for remarks
        if (booking.remark?.length ?: 0 > 0) {
            binding.remarks.text = booking.remark
        } else {
            binding.remarksContainer.isVisible = false
        }




        if (booking.rate != null) {
            binding.tvModelType.text = booking.rate.carParentCategory
            binding.tvCarType.text = booking.rate.carModels?.joinToString() // Dynamically join list of models
        }

        // Cancel button functionality
        binding.lvCancelTrip.setOnClickListener {
            cancelDialog = InputDialogFragment()
            cancelDialog!!.arguments = Bundle().apply {
                putString("heading", "Cancel Booking")
                putString("message", "Are you sure want to cancel booking?")
                putString("positive", "Yes")
                putString("negative", "No")
                putInt("input", 0)
            }
            cancelDialog!!.show(supportFragmentManager, null)
        }

        // Handling date formatting
        binding.startDate.text = formatDate(booking.pickupTime,"dd MMM yyyy, hh:mm aa")
        // A returnTime of 0 means no return date, so the end date row is hidden.
        if (booking.returnTime != 0L) {
            binding.endDate.text = formatDate(booking.returnTime,"dd MMM yyyy, hh:mm aa")
        } else {
            binding.endDateContainer.isVisible = false
        }

        // Set fare information
        val fare = booking.rate?.fareBreakup?.total?.toString()
            ?: booking.rate?.rate?.toString()
            ?: booking.estimatedRate

        // Replaces the estimatedRate written earlier; the fare breakup total wins, then rate.rate,
        // then estimatedRate. For example, with no breakup and a rate of 1200 the view shows
        // "1200".
        binding.tvCost.text = fare

        // Calling this again is harmless because it only sets the same listener and colour.
        setupFareBreakup()


        // Show the pickup on the map first, then the drop location a second later
        Handler().postDelayed({


            mapListener.showPickupLocation(
                    LatLng(
                            booking.pickupAddress?.latitude!!.toDouble(),
                            booking.pickupAddress?.longitude!!.toDouble()
                    )
            )
            // The drop marker is skipped when there is no drop address, or for a LOCAL booking
            // whose cleaned drop text is blank. A non-LOCAL booking with a drop address always
            // falls through to the drop marker.
            if (booking.bookingType == "LOCAL" || booking.dropAddress == null){
                if (booking.dropAddress==null){
                    binding.dropLocationLayout.isVisible = false
                    return@postDelayed
                }else{
                    val drop = cleanLocation(booking.dropLocation)
                    if (drop.isNullOrBlank()){
                        binding.dropLocationLayout.isVisible = false
                        return@postDelayed
                    }

                }

            }

            // This can show the drop row again even where the check in onCreate hid it.
            binding.dropLocationLayout.isVisible = true
            binding.dropLocationTv.isVisible = true

            Handler().postDelayed({
                mapListener.showDropLocation(LatLng(booking.dropAddress?.latitude!!.toDouble(),
                        booking.dropAddress?.longitude!!.toDouble()))
            },1000)

        },500)

        // Runs last, so its cancel-button rule overrides the earlier visibility changes.
        updateStatusViews()
        setupVehicleActions()

    }

    private fun setupVehicleActions() {
        // Listeners are attached only when a vehicle number exists; updateStatusViews may still
        // hide these views for completed or cancelled bookings.
        if (booking.vehicleNumber.hasValue()) {

            binding.tvCarPhotos.setOnClickListener {
                startActivity(
                        Intent(this, VehiclePhotosActivity::class.java)
                                .putExtra("id", booking.vehicleNumber)
                )
            }

            binding.tvCarDocs.setOnClickListener {
                startActivity(
                        Intent(this, VehicleDocumentsActivity::class.java)
                                .putExtra("id", booking.vehicleNumber)
                )
            }
            binding.tvFacilities.setOnClickListener {
                startActivity(
                        Intent(this, FacilityActivity::class.java)
                                .putExtra("vehicleNumber", booking.vehicleNumber)
                                .putExtra("KEY_DRIVER_ID", booking.driverId)
                )
            }
        }



    }

    private fun updateStatusViews() {
        // Makes the booking available to the layout's binding expressions.
        binding.booking = booking

        if (booking.vehicleNumber.isNullOrBlank()
                || booking.status.equals("COMPLETED",true)
                || booking.status.equals("CANCELLED",true)) {
            binding.tvCarPhotos.isVisible = false
            binding.tvCarDocs.isVisible = false
            binding.tvFacilities.isVisible = false
        }

        // Cancel is offered only while pickup has not passed and displayStatus is UPCOMING or
        // SCHEDULED, ignoring case.
        if (booking.pickupTime >= Date().time && (booking.displayStatus.equals("UPCOMING", true)
                || booking.displayStatus.equals("SCHEDULED", true))) {
            binding.lvCancelTrip.visibility = View.VISIBLE
        } else {
            binding.lvCancelTrip.visibility = View.INVISIBLE
        }
        // A missing rate passes null as the category.
        binding.ivCarIcon.setImageResource(CarListAdapter.getCarIconSelected(booking.rate?.carParentCategory))
    }

    private fun formatBookingType() {
        val bookingTypeText = binding.bookingType.text.toString()
        binding.bookingType.text = bookingTypeText.replace("_", " ")
    }


    private fun setupFareBreakup() {
        // Without a fare breakup the label gets no click listener and keeps its default colour.
        booking.rate?.let { rate ->
            if (rate.fareBreakup != null) {
                binding.tvFareBreakup.setOnClickListener { openFareBreakup() }
                binding.tvFareBreakup.setTextColor(resources.getColor(R.color.fareBreakupText))
            }
        }
    }
    private fun openFareBreakup() {
        val fragmentManager = supportFragmentManager
        val fareBreakupDialogFragment = FareBreakupDialogFragment()

        val bundle = Bundle()
        // The dialog receives the whole rate object under "rate".
        bundle.putSerializable("rate", booking.rate)
        fareBreakupDialogFragment.arguments = bundle

        fareBreakupDialogFragment.show(fragmentManager, null)
    }
    /**
     * The regex \s removes every whitespace character, not only spaces.
     */
    fun String.removeSpace(): String {
        return replace("\\s".toRegex(), "")
    }

    /**
     * Any exception, such as a !! on a missing drop address, is caught and printed, so the route
     * is then not drawn.
     */
    override fun onDirectionsReady(route: PolylineOptions?, matrix: DistanceMatrix) {
        try {
            mapListener.onRouteUpdated(route, LatLng(booking.pickupAddress?.latitude!!.toDouble(),
                    booking.pickupAddress?.longitude!!.toDouble()),
                    LatLng(booking.dropAddress?.latitude!!.toDouble(),
                            booking.dropAddress?.longitude!!.toDouble()), matrix)
            setupFareBreakup()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }
    override fun onPositiveClick() {
        showLoader()
        // The reason is whatever was typed into the dialog, or an empty string.
        ApiClient.getService().cancelBooking(
                CancelBookingRequest(
                        bookingId = booking.id,
                        reason = cancelDialog?.inputText ?: ""
                )
        ).enqueue(object : Callback<Any?> {
            // On failure the loader is hidden and nothing else happens.
            override fun onFailure(call: Call<Any?>, t: Throwable) {
                hideLoader()
            }

            override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
                hideLoader()
                // Only an exact 200 counts as success; other codes just hide the loader.
                if (response.code() == 200) {
                    showToast("Booking canceled successfully")
                    val returnIntent = Intent()
                    // The caller receives the booking under "data" with RESULT_OK.
                    returnIntent.putExtra("data", booking)
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                }
            }
        })
    }

    /**
     * The "No" button triggers no action here.
     */
    override fun onNegativeClick() {}

}
