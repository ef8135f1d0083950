/*
 * Runs the home screen where a user picks a ride service, sets pickup and drop addresses through a
 * place search screen, and opens the booking screen for that service. Chosen addresses come back
 * in onActivityResult and are checked with DutyRepo.allowed for the current service. Accepted
 * addresses are drawn on the map fragment, and once both ends are set a directions URL is handed
 * to DirectionsFetcher, with onDirectionsReady passing results on to the map. The
 * personal/business switch is stored in SharedPrefs and decides whether submitting asks for
 * confirmation first. Startup also runs location permission, then location settings, and a
 * flexible Play in-app update that ends in a restart snackbar.
 */
package com.pelmerex.consumer.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ListPopupWindow
import android.widget.SimpleAdapter
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.Observer
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.OnSuccessListener
import com.pelmerex.consumer.R
import com.pelmerex.consumer.customize.CustomizeActivity
import com.pelmerex.consumer.data.ApiCompatibleAddress
import com.pelmerex.consumer.data.repository.DutyRepo
import com.pelmerex.consumer.events.EventActivity
import com.pelmerex.consumer.events.LongTermActivity
import com.pelmerex.consumer.local.LocalActivity
import com.pelmerex.consumer.notification.NotificationListingActivity
import com.pelmerex.consumer.outstation.RoundTripActivity
import com.pelmerex.consumer.profile.SaveFavoriteAddressActivity
import com.pelmerex.consumer.transfer.TransferBookingActivity
import com.pelmerex.consumer.utils.BaseActivity
import com.melvozo.helpers.ui.Constants
import app.databinding.ImageTextBindingBase
import app.booking.dialogs.LocationAlertDialogFragment
import app.booking.dialogs.DialogOnClickListener
import app.booking.dialogs.InputDialogFragment
import kotlinx.android.synthetic.main.activity_home.*
import map.DirectionsCallback
import map.DistanceMatrix
import map.MapFragment
import app.items.ListItem
import com.pelmerex.consumer.model.Resource
import state.ResourceStatus
import permissions.PermissionHelper
import prefs.SharedPrefs
import app.nearby.CallDataRepository
import app.nearby.DirectionsFetcher
import app.nearby.SupportData
import ui.CardViewStyler

/**
 * Acts as the listener for drawer items, every click view, directions results, the business
 * confirmation dialog, permission results and in-app update install states, so each of those flows
 * calls back into this one activity.
 */
class HomeActivity : BaseActivity(),
    NavigationView.OnNavigationItemSelectedListener
    , View.OnClickListener
    , DirectionsCallback, DialogOnClickListener
    , PermissionHelper.PermissionCallback, InstallStateUpdatedListener {

    // Passed to PermissionHelper with the location permission request, so its results can be told
    // apart from other permission requests.
    private val permissionRequestCode = 1044

    // Name of the service whose entry matched the last setBookingType call. onClick,
    // openSelectedService, showErrorFragment and the DutyRepo checks all branch on it, so it must
    // hold one of the original names in services, such as "Transfer", not the displayed "City
    // Ride".
    var selectedService: String = ""

    // The order of this list is the order of the entries in the service row. Each name is the key
    // matched against setBookingType's argument, and each entry carries a normal and a selected
    // icon.
    val services: List<ListItem> = listOf(
        ListItem("Transfer", R.drawable.ic_transfer, R.drawable.ic_transfer_selected),
        ListItem("Rentals", R.drawable.ic_rentals, R.drawable.ic_rentals_selected),
        ListItem("Outstation", R.drawable.ic_outstation, R.drawable.ic_outstation_selected),
        ListItem("Event", R.drawable.ic_event, R.drawable.ic_event_selected),
        ListItem("Long Term", R.drawable.ic_long_term, R.drawable.ic_long_term_selected),
        ListItem("Customize", R.drawable.ic_customize, R.drawable.ic_customize_selected)
    )
    // Read from outside but only set by setBookingType, so it always matches the id of the last
    // row build.
    var bookingType: String = ""
        private set

    private val logTag = "HomeActivity"
    // Request code for the location settings resolution dialog started in requestLocationSettings.
    // onActivityResult checks it before any other code.
    private val locationRequestCode = 543

    // Set only by setPickupLocation after a pickup result has passed its checks. Null means no
    // pickup yet, which blocks every service except Customize.
    private var pickupAddress: ApiCompatibleAddress? = null
    // Set by setDropLocation and cleared by clearDropLocation and by a new pickup result. Rentals
    // treat it as optional, while Transfer and Outstation require it.
    private var dropAddress: ApiCompatibleAddress? = null
    private var isBusinessUser = false
    private var isPersonal = true
    private lateinit var mapListener: MapFragment
    // Remembers which favourite icon opened SaveFavoriteAddressActivity, so the request 2060
    // result fills in the right heart.
    private var pickupClicked = false

    lateinit var permissionHelper: PermissionHelper

    private lateinit var appUpdateManager: AppUpdateManager

    // Becomes true only when permission is granted, so onStart asks again on each start until the
    // user grants it.
    private var locationPermissionRequested = false
    // Receives a computed route and distance matrix and hands both to the map fragment, which does
    // the drawing.
    override fun onDirectionsReady(
        route: PolylineOptions?,
        matrix: DistanceMatrix
    ) {
        mapListener.onDirectionsReady(route, matrix)
    }

    // Order matters here: appUpdateManager must be created before its listener is registered and
    // before the update check, and mapListener must be found before any click that uses the map
    // can run.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.registerListener(this)
        scheduleLayout.setOnClickListener(this)
        drop_layout.setOnClickListener(this)
        im_notification.setOnClickListener(this)
        pickup_location_tv.setVisibility(View.GONE)
        drop_location_tv.setVisibility(View.GONE)
        // The floating button uses a stateless singleton listener rather than the activity,
        // because its snackbar needs only the clicked view.
        fab.setOnClickListener(SnackbarClickListener)
        // Starts a flexible update only when one is available and the flexible type is allowed.
        // Download progress then reaches onStateUpdate through the listener registered above.
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(object : OnSuccessListener<AppUpdateInfo> {
                override fun onSuccess(appUpdateInfo: AppUpdateInfo) {
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                        if (appUpdateInfo
                                .isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
                        ) {
                            startAppUpdate(appUpdateInfo)
                        }
                    }
                    appUpdateInfo.availableVersionCode()
                }
            })
        // The map fragment must exist in activity_home under R.id.map; otherwise the non-null
        // assertion throws during onCreate.
        mapListener = (supportFragmentManager.findFragmentById(R.id.map) as MapFragment?)!!
        nav_view.setNavigationItemSelectedListener(this)
        // Builds the service row with Rentals preselected, which also sets selectedService to
        // "Rentals".
        setBookingType("Rentals")
        drawer_button.setOnClickListener(this)
        btnSubmit.setOnClickListener(this)
        imv_like_pick_icon.setOnClickListener(this)
        imv_drop_like_icon.setOnClickListener(this)
        contactDriver.setOnClickListener(this)
        callDriver.setOnClickListener(this)
        locationButton.setOnClickListener(this)
        sw_bookingtype.setOnCheckedChangeListener { compoundButton, b ->
            setBusinessMode(b)
        }
        // A missing or empty apiToken is treated as a signed-out user, so the stored business_user
        // flag is only trusted when a token exists.
        val apiToken = SharedPrefs(applicationContext).getString("apiToken")
        if (apiToken.isNullOrEmpty()) {
            isBusinessUser = false
        } else {
            isBusinessUser = SharedPrefs(this).getBoolean("business_user")
        }
        // isPersonal is the inverse of the stored businessUse flag, so a first launch with nothing
        // stored is assumed to default to personal.
        isPersonal = !SharedPrefs.getInstance().getBoolean("businessUse")

        // OnCheckedChangeListener fires only when the checked state actually changes. The explicit
        // setBusinessMode call after it makes sure the label colours and stored flag are applied
        // even when the switch was already in the restored state.
        sw_bookingtype.setChecked(!isPersonal)
        setBusinessMode(sw_bookingtype.isChecked())
        info_business.setOnClickListener {
            showErrorDialog("Business Booking", "Coming Soon")
        }
        info_personal.setOnClickListener {
            showErrorDialog(
                "Personal Booking",
                "Ridemart.example is a car rental marketplace involving multiple vendors offering quality services at affordable prices.\n\nPersonal booking is sent to all the available vendors" +
                        "on the marketplace. You can pay for the booking at the end of the trip."
            )
        }
        CallDataRepository.fetchCallData()
        // The personal info button stays in the layout but becomes invisible when
        // Constants.isMainApp() is false.
        info_personal.visibility = if (!Constants.isMainApp()) View.INVISIBLE else View.VISIBLE
    }

    // Stores the mode so the next onCreate restores it, and flips isPersonal, which
    // openSelectedService passes to every booking screen. Example: true stores businessUse=true
    // and sets isPersonal=false.
    @SuppressLint("ResourceAsColor")
    fun setBusinessMode(b: Boolean) {
        isPersonal = !b
        SharedPrefs.getInstance().putBoolean("businessUse", b)
        Log.d(logTag, "setSwitch: $b")
        // In business mode one label gets switch_text_active and the other switch_text_inactive;
        // personal mode swaps the two colours.
        if (b) {
            t6.setTextColor(ContextCompat.getColor(this, R.color.switch_text_active))
            t7.setTextColor(ContextCompat.getColor(this, R.color.switch_text_inactive))
        } else {
            t6.setTextColor(ContextCompat.getColor(this, R.color.switch_text_inactive))
            t7.setTextColor(ContextCompat.getColor(this, R.color.switch_text_active))
        }
    }

    // Observes a fresh support-data request and acts on the first final result. The observers are
    // removed on SUCCESS or ERROR so a later emission cannot repeat the dial or WhatsApp action.
    // The argument selects the action: 0 opens WhatsApp, 1 opens the dialer.
    private fun fetchContacts(callDriver: Int) {
        val liveData = CallDataRepository.fetchCallData()
        liveData.observe(this, object : Observer<Resource<SupportData>> {
            override fun onChanged(t: Resource<SupportData>) {
                // Runs on every emission, so a LOADING emission hides and then reshows the loader,
                // and a final result leaves it hidden.
                hideLoader()
                when (t.status) {
                    ResourceStatus.SUCCESS -> {
                        liveData.removeObservers(this@HomeActivity)
                        t.data?.let {
                            dispatchContactAction(callDriver, it)
                        }
                    }
                    ResourceStatus.ERROR -> {
                        liveData.removeObservers(this@HomeActivity)
                        t.message?.let {
                            showErrorDialog("", it)
                        }
                    }
                    ResourceStatus.LOADING -> showLoader("Loading")
                }
            }
        })
    }

    // Values other than 0 and 1 do nothing.
    private fun dispatchContactAction(callDriver: Int, it: SupportData) {
        when (callDriver) {
            0 -> {
                openWhatsApp(it)
            }
            1 -> {
                // ACTION_DIAL only fills in the number in the dialer, so no call permission is
                // needed; the user still has to place the call.
                val callIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:${it.call}"))
                startActivity(callIntent)
            }
        }
    }

    // Builds a WhatsApp send link from the support number, trimmed, and the message as given,
    // inserted without URL encoding. If starting the view intent throws, for example because
    // nothing can handle it, a toast is shown and the WhatsApp store page is opened instead. That
    // second startActivity is outside the try block.
    private fun openWhatsApp(it: SupportData) {
        try {
            val url = String.format(
                "https://api.whatsapp.com/send?phone=%s&text=%s",
                it.whatsapp.trim(),
                it.message
            )
            val whatsappInvoker = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(whatsappInvoker)
        } catch (e: Exception) {
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show()
            val uri = Uri.parse("market://details?id=com.whatsapp")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
    }

    // Public way to rebuild the service row with a different selected key.
    fun onBookingTypeSelected(key: String) {
        setBookingType(key)
    }

    // Clears and re-inflates one binding per services entry on every call, so it can be called
    // again to move the selection. Each entry's click listener gets the id that was current when
    // the row was built.
    private fun setBookingType(id: String) {
        this.bookingType = id
       serviceLayout.removeAllViews()



        // The banner match ignores case, while the selection match below is case-sensitive. The
        // banner text is only set here, never reset.
        if ("Rentals".equals(id , true)) {
            drop_banner.text = "Drop Location (OPTIONAL)"
        }

        services.forEach {
            val bindService = ImageTextBindingBase.inflate(
                layoutInflater
            )

            // The item is copied so that renaming Transfer to City Ride changes only the label
            // shown; the original name is still compared and stored in selectedService.
            val copy = it.copy()
            if (copy.name == "Transfer")
                copy.name = "City Ride"

            bindService.item = copy
        // Only an exact name match gets the selected icon and updates selectedService. If no entry
        // matches, every entry shows its normal icon and selectedService keeps its previous value.
        if (it.name.equals(id)) {
                bindService.position = it.selectedIcon
                selectedService = it.name
            } else {
                bindService.position = it.icon
            }
            bindService.root.setOnClickListener(
                ServiceTypeClickListener(
                    bindService ,
                    it ,
                    this,
                    id
                )
            )
            serviceLayout.addView(bindService.root)
        }

        CardViewStyler.style(serviceLayout)
    }

    // Resets the drop side completely: the stored address, the text view, and the map marker.
    fun clearDropLocation() {
        dropAddress = null
        drop_location_tv.setText("")
        drop_location_tv.setVisibility(View.GONE)
        mapListener.clearDropLocation()
    }

    // Stores the drop address, shows its first line, and sets the heart icon: filled unless
    // addressName is "recent". The map marker is only placed when both coordinates are non-null.
    // Directions are fetched only when a pickup already exists, so whichever end is set second
    // triggers the route.
    private fun setDropLocation(it: ApiCompatibleAddress) {
        dropAddress = it
        if (it.addressName != "recent") {
            imv_drop_like_icon.setBackgroundResource(R.drawable.ic_favorite)
        } else {
            imv_drop_like_icon.setBackgroundResource(R.drawable.ic_favorite_border)
        }
        drop_location_tv.setVisibility(View.VISIBLE)
        drop_location_tv.setText(it.addressLine1)

        val lat = dropAddress?.latitude
        val lng = dropAddress?.longitude

        if (lat != null) {
            if (lng != null) {
                mapListener.showDropLocation(
                    LatLng(
                        lat.toDouble(), lng.toDouble()
                    )
                )
            }
        }
        if (pickupAddress != null) {
            DirectionsFetcher(this).fetchDirections(buildDirectionsUrl())
        }
    }

    // Builds a Directions API JSON URL from the stored addresses. A drop placeID is used as the
    // destination when present, otherwise the drop coordinates are used. Example: pickup 12.9/77.6
    // and drop placeID P gives origin=12.9,77.6&destination=place_id:P&location=<drop lat>,<drop
    // lng>&mode=driving. A null field is written as the text null, and both callers here only
    // build the URL once pickup and drop are set.
    fun buildDirectionsUrl(): String {
        var str_origin = "origin=" + pickupAddress?.latitude + "," + pickupAddress?.longitude
        var str_dest =
            "location=" + dropAddress?.latitude + "," + dropAddress?.longitude

        var destString: String
        if (dropAddress?.placeID != null) {
            destString = "destination=place_id:" + dropAddress?.placeID
        } else {
            destString = "destination=" + dropAddress?.latitude + "," + dropAddress?.longitude
        }
        val mode = "mode=driving"
        var parameters = "$str_origin&$destString&$str_dest&$mode"
        val out = "json"
        return "https://maps.googleapis.com/maps/api/directions/$out?$parameters"
    }

    // Notifications are only shown to users with a stored API token
    fun refreshLoginViews() {
        // Both branches hide the two favourite icons, so only the notification icon depends on the
        // token.
        val apiToken = SharedPrefs(applicationContext).getString("apiToken")
        if (apiToken.isNullOrEmpty()) {
            imv_like_pick_icon.setVisibility(View.GONE)
            imv_drop_like_icon.setVisibility(View.GONE)
            im_notification.setVisibility(View.GONE)
        } else {
            imv_like_pick_icon.setVisibility(View.GONE)
            imv_drop_like_icon.setVisibility(View.GONE)
            im_notification.setVisibility(View.VISIBLE)
        }
    }

    // Requires non-null latitude and longitude on the address; the non-null assertions below throw
    // otherwise. When a drop is already set, directions are fetched right away for the new pickup.
    private fun setPickupLocation(it: ApiCompatibleAddress) {
        pickupAddress = it
        if (it.addressName != "recent") {
            imv_like_pick_icon.setBackgroundResource(R.drawable.ic_favorite)
        } else {
            imv_like_pick_icon.setBackgroundResource(R.drawable.ic_favorite_border)
        }
        pickup_location_tv.setVisibility(View.VISIBLE)
        pickup_location_tv.setText(it.addressLine1)
        val lat = pickupAddress?.latitude
        val lng = pickupAddress?.longitude
        mapListener.showPickupLocation(LatLng(lat!!.toDouble(), lng!!.toDouble()))
        if (dropAddress != null) {
            DirectionsFetcher(this).fetchDirections(buildDirectionsUrl())
        }
    }

    fun closeDrawer() {
        if (drawer_layout.isDrawerOpen(GravityCompat.START))
            drawer_layout.closeDrawer(GravityCompat.START)
    }

    // Dispatches by view id. The drop and pickup searches use request codes 205 and 206, and
    // onActivityResult uses those codes to tell which end a result belongs to.
    override fun onClick(view: View?) {
        if (view?.id == R.id.drawer_button) {
            drawer_layout.openDrawer(Gravity.LEFT)
        } else if (view?.id == R.id.drop_layout) {
            // Outstation needs the pickup before a drop can be chosen; every other service may
            // choose the drop first.
            if (selectedService == "Outstation" && pickupAddress == null) {
                showToast("Please select the Pickup Location")
            } else {
                val placeIntent = Intent(this, PlaceSearchActivity::class.java)
                placeIntent.putExtra("TYPE_OF_ADDRESS", "DROP_ADDRESS")
                startActivityForResult(placeIntent, 205)
            }
        } else if (view?.id == R.id.scheduleLayout) {
            val placeIntent = Intent(this, PlaceSearchActivity::class.java)
            // Event and Long Term ask the search for a general location instead of a pickup, but
            // the result still comes back as request 206 and is stored as the pickup.
            if (selectedService == "Event" || selectedService == "Long Term") {
                placeIntent.putExtra("TYPE_OF_ADDRESS", "LOCATION")
            } else {
                placeIntent.putExtra("TYPE_OF_ADDRESS", "PICKUP_ADDRESS")
            }
            startActivityForResult(placeIntent, 206)
        } else if (view?.id == R.id.btnSubmit) {
            // Business bookings first show a confirmation dialog; confirming reaches
            // onPositiveClick, which sets business mode and opens the service. Personal bookings
            // go straight to the service.
            if (!isPersonal) {
                val myDialogFragment = InputDialogFragment()
                val args = Bundle()
                args.putString("heading", "BUSINESS BOOKING")
                args.putString(
                    "message",
                    "You are creating business booking, \nDo you want to proceed?"
                )
                myDialogFragment.setArguments(args)
                myDialogFragment.show(
                    supportFragmentManager,
                    "fragment_edit_name"
                )
            } else {
                openSelectedService()
            }
        } else if (view?.id == R.id.im_notification) {
            startActivity(Intent(this, NotificationListingActivity::class.java))
        } else if (view?.id == R.id.contactDriver) {
            // Builds a one-row popup with a call icon. Choosing the row fetches support data and
            // then opens the dialer with the support number.
            val popup = ListPopupWindow(this)
            var data: MutableList<Map<String, Any?>> =
                ArrayList<Map<String, Any?>>()
            data.add(mapOf("icon" to R.drawable.ic_call))
            val adapter =
                SimpleAdapter(
                    this,
                    data,
                    R.layout.item_popup_icon,
                    arrayOf("icon"),
                    intArrayOf(R.id.ic)
                )
            popup.setAnchorView(contactDriver)
            popup.setAdapter(adapter)
            // The width is in pixels, so the popup is 120 px wide whatever the screen density.
            popup.setWidth(120)
            popup.setOnItemClickListener(object : AdapterView.OnItemClickListener {
                override fun onItemClick(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    fetchContacts(1)
                }
            })
            popup.show()
        } else if (view?.id == R.id.imv_like_pick_icon) {
            if (pickupAddress != null) {
                // pickupClicked is set before leaving so the 2060 result knows which icon to fill.
                pickupClicked = true
                openSaveFavoriteAddress(pickupAddress!!)
            } else {
                showToast("Please select the Pickup Location")
            }
        } else if (view?.id == R.id.imv_drop_like_icon) {
            if (dropAddress != null) {
                pickupClicked = false
                openSaveFavoriteAddress(dropAddress!!)
            } else {
                showToast("Please select the Drop Location")
            }
        } else if (view?.id == R.id.callDriver) {
            // Fetches support data and then opens WhatsApp.
            fetchContacts(0)
        } else if (view?.id == R.id.locationButton) {
            mapListener.moveCameraToLastLocation()
        }

    }

    // Opens the save-favourite screen in add mode for the given address. Its result comes back as
    // request 2060.
    private fun openSaveFavoriteAddress(pickupAddress: ApiCompatibleAddress) {
        val favPick = Intent(this, SaveFavoriteAddressActivity::class.java)
        favPick.putExtra("address", pickupAddress)
        favPick.putExtra("type", "add")
        startActivityForResult(favPick, 2060)
    }

    // Checks the inputs each service needs and opens its booking screen, passing pick, drop where
    // needed, and isPersonal. Any selectedService not listed here does nothing.
    private fun openSelectedService() {
        when (selectedService) {
            "Event" -> {
                if (pickupAddress == null) {
                    showToast("Please select the Pickup Location")
                } else {
                    val eventIntent = Intent(this, EventActivity::class.java)
                    eventIntent.putExtra("pick", pickupAddress)
                    eventIntent.putExtra("isPersonal", isPersonal)
                    startActivity(eventIntent)
                }
            }
            "Rentals" -> {
                if (pickupAddress == null) {
                    showToast("Please select the Pickup Location")
                } else if (isLocationValid()) {
                    val localRide = Intent(this, LocalActivity::class.java)
                    localRide.putExtra("pick", pickupAddress)
                    // The drop is optional for Rentals and is only added when one has been set.
                    dropAddress?.let { localRide.putExtra("drop", it) }
                    localRide.putExtra("isPersonal", isPersonal)
                    startActivity(localRide)
                }
            }
            "Long Term" -> {
                if (pickupAddress == null) {
                    showToast("Please select the Pickup Location")
                } else {
                    val longTerm = Intent(this, LongTermActivity::class.java)
                    longTerm.putExtra("pick", pickupAddress)
                    longTerm.putExtra("isPersonal", isPersonal)
                    startActivity(longTerm)
                }
            }
            "Outstation" -> {
                // Makes the drop row visible even when the checks below fail.
                drop_layout.visibility = View.VISIBLE
                if (hasPickupAndDrop() && isLocationValid()) {
                    // The comparison is on the city fields only, so two addresses with equal or
                    // both-null cities are treated as the same city and rejected.
                    if (pickupAddress?.city != dropAddress?.city) {
                        val outstationIntent = Intent(this, RoundTripActivity::class.java)
                        outstationIntent.putExtra("pick", pickupAddress)
                        outstationIntent.putExtra("drop", dropAddress)
                        outstationIntent.putExtra("isPersonal", isPersonal)
                        startActivity(outstationIntent)
                    } else {
                        showMessageFragment("Pickup and Drop location should be of different city.")
                    }
                }
            }
            "Transfer" -> {
                if (hasPickupAndDrop() && isLocationValid()) {
                    val transferBooking = Intent(this, TransferBookingActivity::class.java)
                    transferBooking.putExtra("pick", pickupAddress)
                    transferBooking.putExtra("drop", dropAddress)
                    transferBooking.putExtra("isPersonal", isPersonal)
                    startActivity(transferBooking)
                }
            }
            "Customize" -> {
                startActivity(Intent(this, CustomizeActivity::class.java))
            }
        }
    }

    // Reports the first missing address with a toast, pickup before drop, so the user sees at most
    // one message per call.
    fun hasPickupAndDrop(): Boolean {
        return when {
            pickupAddress == null -> {
                showToast("Please select the Pickup Location")
                false
            }
            dropAddress==null -> {
                showToast("Please select the Drop Location")
                false
            }
            else -> true
        }
    }

    private fun isLocationValid(): Boolean {
        return true
    }

    // Every drawer item only closes the drawer. Returning true marks the item as selected.
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        drawer_layout.closeDrawer(GravityCompat.START)
        return true
    }

    // Back first closes an open drawer and only leaves the screen when the drawer is already
    // closed.
    override fun onBackPressed() {
        if (drawer_layout.isDrawerOpen(GravityCompat.START)) {
            drawer_layout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed()
        }
    }

    // The dialog gets the current service under "message" and the full text under "full_message",
    // which is null when no text is given.
    private fun showErrorFragment(errorType: String, inputType: String, message: String? = null) {
        val alertDialog = LocationAlertDialogFragment()
        val args = Bundle()
        args.putString("error_type", errorType)
        args.putString("input_type", inputType)
        args.putString("full_message", message)
        args.putString("message", this.selectedService)
        alertDialog.setArguments(args)
        alertDialog.show(
            supportFragmentManager, "fragment_LocationBoundaties"
        )
    }

    // Only the DOWNLOADED state is handled; other install states are ignored.
    override fun onStateUpdate(installState: InstallState) {
        if (installState.installStatus() == InstallStatus.DOWNLOADED) {
            showUpdateSnackbar()
        }
    }

    // The snackbar stays until it is acted on. Restart completes the flexible update and then
    // stops listening for install states.
    private fun showUpdateSnackbar() {
        Snackbar.make(
            rootView, "New version of the application is downloaded, please restart to see changes",
            Snackbar.LENGTH_INDEFINITE
        ).setAction(
            "Restart",
            object : View.OnClickListener {
                override fun onClick(view: View?) {
                    appUpdateManager.completeUpdate()
                    appUpdateManager.unregisterListener(this@HomeActivity)
                }

            }
        )
            .show()
    }

    // A singleton with no activity reference, so the same instance can serve every activity
    // instance. It needs a non-null view to anchor the snackbar.
    object SnackbarClickListener : View.OnClickListener {

        override fun onClick(view: View?) {
            val snackBarView =
                Snackbar.make(view!!, "Set data based on the chosen service you are going to use.", 2000)
            snackBarView.setAction("Close", object : View.OnClickListener {
                override fun onClick(view: View?) {
                    snackBarView.dismiss()
                }

            })
            snackBarView.show()
        }

    }

    // Confirming the business dialog sets business mode again before opening the service, so the
    // booking is sent with isPersonal=false.
    override fun onPositiveClick() {
        setBusinessMode(true)
        openSelectedService()
    }

    override fun onNegativeClick() {
    }


    // Branches are tried top to bottom and the first match wins. The location settings code is
    // checked first, then any OK result that carries data is treated as an address pick. The 2060,
    // 1001 and 17362 branches are reached only when no earlier branch matched.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == locationRequestCode -> {
                when (resultCode) {
                    RESULT_OK -> {
                        Log.d(logTag, "zityResult: ")
                        enableMyLocation()
                    }
                    RESULT_CANCELED -> {
                        Toast.makeText(this, "Location is necessary", Toast.LENGTH_SHORT).show()
                        // Cancelling the settings dialog asks again, so the user is prompted until
                        // location is turned on.
                        requestLocationSettings()
                    }
                }
            }
            data != null && resultCode == RESULT_OK -> {
                val selectedAddress =
                    data.getSerializableExtra("model") as ApiCompatibleAddress
                if (requestCode == 206) {
                    dropAddress = null
                    drop_location_tv.setText("")
                    if (dropAddress?.latitude == selectedAddress.latitude) {
                        if (dropAddress?.longitude == selectedAddress.longitude) {
                            showErrorFragment("same", "drop")
                            return
                        }
                    }


                    // Rentals check whether the chosen pickup pin is allowed, using it as both pin
                    // arguments, before accepting it. Other services accept the pickup without a
                    // check. A null pin is sent as "".
                    if (selectedService.toLowerCase() == "rentals") {
                        DutyRepo.repo
                            .allowed(
                                selectedAddress.pin ?: "",
                                selectedAddress.pin ?: "",
                                toApiServiceType(selectedService)
                            )
                            .observe(this, object : Observer<Resource<DutyRepo.AllowedResponse>> {
                                override fun onChanged(it: Resource<DutyRepo.AllowedResponse>) {
                                    when (it.status) {
                                        ResourceStatus.SUCCESS -> {
                                            setPickupLocation(selectedAddress)

                                        }
                                        ResourceStatus.ERROR -> {
                                            it.message?.let { it1 -> showErrorDialog("", it1) }
                                        }
                                        else -> {}
                                    }
                                }

                            })
                    } else {
                        setPickupLocation(selectedAddress)
                    }
                } else if (requestCode == 205) {
                    // A drop at exactly the pickup coordinates is rejected, except for Outstation
                    // and Rentals, which accept it.
                    if (pickupAddress?.latitude == selectedAddress.latitude) {
                        if (pickupAddress?.longitude == selectedAddress.longitude) {
                            if (selectedService != "Outstation" && selectedService != "Rentals") {
                                showErrorFragment("same", "drop")
                                return
                            }
                        }
                    }

                    // The drop is only stored after the service allows the pickup and drop pin
                    // pair. An error shows the returned message and leaves the drop unchanged.
                    DutyRepo.repo.allowed(
                        pickupAddress?.pin ?: "",
                        selectedAddress.pin ?: "",
                        toApiServiceType(selectedService)
                    ).observe(this, object : Observer<Resource<DutyRepo.AllowedResponse>> {
                        override fun onChanged(it: Resource<DutyRepo.AllowedResponse>) {
                            when (it.status) {
                                ResourceStatus.SUCCESS -> {
                                    setDropLocation(selectedAddress)
                                }
                                ResourceStatus.ERROR -> {
                                    it.message?.let { it1 -> showErrorDialog("", it1) }
                                }
                                else -> {}
                            }
                        }

                    })
                }
            }
            // Fills the icon the user tapped, since saving as a favourite was confirmed.
            requestCode == 2060 && resultCode == RESULT_OK -> {
                if (pickupClicked)
                    imv_like_pick_icon.setBackgroundResource(R.drawable.ic_favorite)
                else
                    imv_drop_like_icon.setBackgroundResource(R.drawable.ic_favorite)
            }
            // Matched on result code 1001 alone, whatever the request code. It reloads the
            // business flag and moves the switch, which fires setBusinessMode when the state
            // changes.
            resultCode == 1001 -> {
                isBusinessUser = SharedPrefs(this).getBoolean("business_user")
                sw_bookingtype.setChecked(isBusinessUser)
                showToast("You are logged in!")
            }
            // 17362 is the request code passed to startUpdateFlowForResult, so any non-OK result
            // there means the update flow did not go ahead.
            requestCode == 17362 && resultCode != RESULT_OK -> {
                Toast.makeText(
                    this,
                    "App Update failed, please try again on the next app launch.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    // Runs on every return to the screen, so a login done on another screen shows up here without
    // recreating the activity.
    override fun onResume() {
        super.onResume()
        refreshLoginViews()
    }

    // Pairs with registerListener in onCreate so install updates are not delivered to a destroyed
    // activity.
    override fun onDestroy() {
        appUpdateManager.unregisterListener(this)
        super.onDestroy()
    }

    // Maps the display service to the name used by the API: "Rentals" becomes "LOCAL" and any
    // other name is uppercased, for example "Long Term" becomes "LONG TERM".
    private fun toApiServiceType(service: String): String {
        if (service == "Rentals") return "LOCAL"
        return service.toUpperCase()
    }

    // Asks the platform whether high-accuracy updates every 2000 ms are possible with the current
    // settings. If they are, the map's my-location layer is turned on. If the settings need
    // changing, the system dialog opens and its answer comes back to onActivityResult as
    // locationRequestCode. Other failure codes are not handled.
    private fun requestLocationSettings() {
        val locationRequest = LocationRequest()
        locationRequest.setInterval(2000L)
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        val locationSettingsRequest = builder.build()
        val result = LocationServices.getSettingsClient(this).checkLocationSettings(locationSettingsRequest)

        result.addOnCompleteListener { task ->
            try {
                // getResult rethrows a failed check as ApiException, so reaching the next line
                // means the settings are already satisfied.
                val response = task.getResult(ApiException::class.java)
                Log.d(logTag, "onComplete: ")
                enableMyLocation()
            } catch (exception: ApiException) {
                if (exception.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                    try {
                        // startResolutionForResult can throw SendIntentException, and both that
                        // and a failed cast are ignored, leaving location off.
                        val resolvable = exception as ResolvableApiException
                        resolvable.startResolutionForResult(
                            this,
                            locationRequestCode
                        ) // kick off activity for settings
                    } catch (e: IntentSender.SendIntentException) {
                    } catch (e: ClassCastException) {
                    }
                }
            }
        }
    }

    private fun enableMyLocation() {
        mapListener.enableMyLocation(true)
    }

    // Each start re-requests location until permission has been granted once. permissionHelper is
    // created in requestLocationPermission, which must run before any permission result arrives.
    override fun onStart() {
        super.onStart()
        if (!locationPermissionRequested)
            requestLocationPermission()

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(
            requestCode, permissions, grantResults
        )
        // Hands the result to the helper created in requestLocationPermission, which calls
        // onPermissionGranted or onPermissionsDenied.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // Granting is remembered so onStart stops asking, and the settings check follows at once.
    override fun onPermissionGranted(requestCode: Int) {
        locationPermissionRequested = true
        requestLocationSettings()
    }

    // Refusing location closes the home screen.
    override fun onPermissionsDenied(rejectedPerms: MutableList<String>, requestCode: Int) {
        finish()
    }

    // Creates a new helper on each request, replacing any earlier one, and asks for fine and
    // coarse location together.
    private fun requestLocationPermission() {
        permissionHelper = PermissionHelper(this)
        permissionHelper.setListener(this)
        permissionHelper.requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ), permissionRequestCode
        )
    }

    // Starts the flexible update flow with request code 17362. Its result comes back to
    // onActivityResult, and download progress arrives in onStateUpdate.
    private fun startAppUpdate(appUpdateInfo: AppUpdateInfo) {
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            AppUpdateType.FLEXIBLE,
            this,
            17362
        )
    }
}
