/*
 * Lets the user choose an address from saved history, from typed search predictions, or from the
 * device's last known location, and returns it to the caller as an activity result. Typed text
 * goes through a StateFlow, is debounced and handed to SearchResultsAdapter's filter. Picking a
 * prediction fetches place details, which are reverse geocoded into an ApiCompatibleAddress.
 * History taps and geocoded results both end in selectAddress, which checks pickups against
 * DutyRepo.boundary first. addressType, read from the launching intent, sets the title and decides
 * whether results are saved to history and whether the boundary check runs.
 */
package com.pelmerex.consumer.home

import app.booking.adapter.PlaceHistoryAdapter
import app.booking.adapter.SearchResultsAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.pelmerex.consumer.R
import com.melvozo.helpers.ui.Constants
import com.pelmerex.consumer.bookingpresenter.model.PlaceSearchHistoryDataBlueprint
import com.pelmerex.consumer.data.ApiCompatibleAddress
import com.pelmerex.consumer.data.LocalAddressViewModel
import com.pelmerex.consumer.data.repository.DutyRepo
import com.pelmerex.consumer.di.ConsumerComponent
import com.pelmerex.consumer.utils.BaseActivity
import helpers.InjectorProvider
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.Callable
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import model.PlaceDetails
import com.pelmerex.consumer.model.Resource
import state.ResourceStatus
import ui.CardViewStyler

/**
 * Implementing the adapter listeners routes taps on prediction rows and history rows back into
 * this activity.
 */
class PlaceSearchActivity: BaseActivity(), SearchResultsAdapter.Listener

  , GoogleApiClient.ConnectionCallbacks
  , GoogleApiClient.OnConnectionFailedListener
  , View.OnClickListener
  , PlaceHistoryAdapter.PlaceClickListener {

  // onCreate assigns this before initViews, which hands it to SearchResultsAdapter, so that order
  // must be kept.
  private var bounds: LatLngBounds? = null
  lateinit var llm: LinearLayoutManager
  private var context: Context? = null
  lateinit var mAdapter: SearchResultsAdapter
  // The same list instance is given to PlaceHistoryAdapter, so history is refilled in place and
  // followed by notifyDataSetChanged rather than replaced.
  val historyItems = ArrayList<PlaceSearchHistoryDataBlueprint>()
  lateinit var historyAdapter: PlaceHistoryAdapter
  lateinit var placesClient: PlacesClient
  @Inject
  lateinit var viewModel: LocalAddressViewModel
  // Stays empty until initViews reads the intent extra. selectAddress compares it exactly, while
  // reverseGeocode compares it ignoring case.
  var addressType: String = ""
  // The collector runs in GlobalScope, so it is not tied to the lifecycle and must be cancelled in
  // onDestroy.
  private var textChanges: Job? = null

  @SuppressLint("MissingPermission")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_place_search)
    CardViewStyler.style(findViewById<RelativeLayout>(R.id.rl_toolbar))
    placesClient = Places.createClient(this)
    ((application as InjectorProvider).appComponent() as ConsumerComponent)
        .inject(this)
    bounds = LatLngBounds(
        LatLng(-.0, 0.0), LatLng(.0, 0.0));
    // initViews uses the injected viewModel and the bounds set above, so it must run after both.
    initViews()

    findViewById<TextView>(R.id.currentLocation).setOnClickListener(
        object : View.OnClickListener {
          override fun onClick(view: View?) {

            // If the device has no last location the result is null and nothing happens; a null
            // place makes buildAddress use the geocoder's own first address line.
            LocationServices.getFusedLocationProviderClient(this@PlaceSearchActivity)
                .lastLocation
                .addOnSuccessListener(object : OnSuccessListener<Location?> {
                  override fun onSuccess(location: Location?) {
                    location?.let {
                      reverseGeocode(
                          it.latitude,
                          it.longitude, null)
                    }
                  }
                });
          }
        })

  }

  override fun onResume() {
    hideSoftInput()
    super.onResume()
  }

  override fun onDestroy() {
    textChanges?.cancel()
    super.onDestroy()
  }

  private fun hideSoftInput() {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
  }

  private fun selectAddress(address: ApiCompatibleAddress) {
    // Only pickups need the boundary check; every other type returns the address at once.
    if (addressType == "PICKUP_ADDRESS") {
      // On SUCCESS the address is marked inside the boundary and returned. ERROR shows the message
      // if there is one, and any other status is ignored, so the user stays on this screen.
      DutyRepo.repo.boundary(address.pin)
          .observe(this@PlaceSearchActivity, object : Observer<Resource<DutyRepo.BoundyResponse>> {
            override fun onChanged(t: Resource<DutyRepo.BoundyResponse>) {
              when (t.status) {
                ResourceStatus.SUCCESS -> {
                  address.insideBoundary = true
                  finishWithAddress(address)
                }
                ResourceStatus.ERROR -> t.message?.let { msg -> showErrorDialog("", msg) }
                else -> {

                }
              }
            }
          });
    } else {
      finishWithAddress(address)
    }
  }

  private fun createTextFlow(text: EditText): StateFlow<String> {
    // The empty starting value never reaches the adapter because the flow is filtered for
    // non-empty text downstream.
    val queryFlow: MutableStateFlow<String> = MutableStateFlow("");
    text.addTextChangedListener(SearchTextWatcher(queryFlow))
    return queryFlow
  }

  private class SearchTextWatcher(private val flow: MutableStateFlow<String>) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
      // count is greater than zero for inserted characters and before is greater than zero for
      // deleted ones, so calls that change nothing are skipped.
      if (count > 0 || before > 0) {
        flow.value = s?.toString() ?: ""
      }
    }
  }

  private fun initViews() {
    findViewById<ImageView>(R.id.iv_back).setOnClickListener(this@PlaceSearchActivity)
    // A missing TYPE_OF_ADDRESS extra throws here, so every launcher must supply it.
    addressType = intent.getStringExtra("TYPE_OF_ADDRESS")!!
    when (addressType) {
      "PICKUP_ADDRESS" -> {
        findViewById<TextView>(R.id.tv_activity_name).text = "ENTER PICKUP LOCATION"
        findViewById<TextView>(R.id.currentLocation).visibility = View.VISIBLE
      }

      "DROP_ADDRESS" -> {
        findViewById<TextView>(R.id.tv_activity_name).text = "ENTER DROP LOCATION"
      }
      "ADD_DESTINATION" -> {
        findViewById<TextView>(R.id.tv_activity_name).text = "ENTER DESTINATION"
      }
      "LOCATION" -> {
        findViewById<TextView>(R.id.tv_activity_name).text = "ENTER LOCATION"
      }
      else -> findViewById<TextView>(R.id.tv_activity_name).text = "ENTER FAVOURITES"
    }
    historyAdapter = PlaceHistoryAdapter(historyItems)
    historyAdapter.onclickListener = this@PlaceSearchActivity
    findViewById<RecyclerView>(R.id.rcview).setHasFixedSize(true)
    llm = LinearLayoutManager(context)
    mAdapter = SearchResultsAdapter(this@PlaceSearchActivity, R.layout.item_place_search_result, bounds)
    findViewById<RecyclerView>(R.id.rcview).layoutManager = llm
    // History shows first. The first search swaps in mAdapter, and nothing here swaps history
    // back.
    findViewById<RecyclerView>(R.id.rcview).adapter = historyAdapter

    // Results arrive later through getHistoryObserver, observed below.
    viewModel.fetchHistoryData(true)

    listenToTextChange()
    viewModel.getHistoryObserver.observe(this, { t ->
      if (t != null && t.isNotEmpty()) {
        historyItems.clear()
        historyItems.addAll(t)
        historyAdapter.notifyDataSetChanged()
      }

    });

  }

  private fun listenToTextChange() {
    // The Main dispatcher keeps the view and adapter work inside collect on the UI thread.
    textChanges = GlobalScope.launch(Dispatchers.Main) {

      // debounce emits only after 600 ms without new text, so typing "par" quickly emits just
      // "par". Clearing the field gives "", which is dropped and leaves the last predictions
      // visible. distinctUntilChanged skips a repeat of the last emitted query, and flatMapLatest
      // passes each value through unchanged.
      createTextFlow(findViewById(R.id.et_place_search))
          .debounce(600)
          .filter { it.isNotEmpty() }
          .distinctUntilChanged()
          .flatMapLatest { flowOf(it) }
          .collect { value ->
            findViewById<RecyclerView>(R.id.rcview).adapter = mAdapter
            // The adapter's Filter does the prediction lookup and publishes its results to the
            // list.
            mAdapter.filter
                .filter(value)
          }
    }
  }

  private fun finishWithAddress(address: ApiCompatibleAddress) {
    val returnIntent = Intent()
    // The caller reads the chosen address from the "model" extra.
    returnIntent.putExtra("model", address)
    setResult(Activity.RESULT_OK, returnIntent)
    finish()
  }

  fun reverseGeocode(lat: Double, long: Double, place: PlaceDetails?) {
    // Geocoder blocks, so the lookup runs on the io scheduler and the result is delivered on the
    // main thread.
    Single.fromCallable(Callable<Address> {
      // Up to five candidates are checked, and the first with both a locality and a postal code is
      // chosen. If none qualifies, the callable returns null, which RxJava 2 turns into an error,
      // so onError shows the dialog; a geocoder exception ends there too.
      val addresses = Geocoder(this@PlaceSearchActivity, Locale.getDefault()).getFromLocation(lat, long, 5)
      return@Callable addresses
          ?.filter {
            it != null
                && it.locality != null
                && it.postalCode != null
          }
          ?.firstOrNull()
    })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(object : SingleObserver<Address> {
          override fun onSubscribe(d: Disposable) {
          }

          override fun onSuccess(address: Address) {

            val apiAddress = buildAddress(address, lat, long, place)
            // LOCATION and favourites results are not saved to history.
            if (addressType.equals("PICKUP_ADDRESS", true)
                || addressType.equals("DROP_ADDRESS", true)
                || addressType.equals("ADD_DESTINATION", true)) {
              // The address is saved before selectAddress runs, so a pickup is stored even if its
              // boundary check then fails.
              viewModel.insertData(apiAddress)
            }
            selectAddress(apiAddress)

          }

          override fun onError(e: Throwable) {
            showErrorDialog("", "Could not find the address of this place")
          }
        })
  }

  fun buildAddress(address: Address, lat: Double, long: Double, place: PlaceDetails?): ApiCompatibleAddress {
    val address1 = ApiCompatibleAddress()
    address1.placeID = place?.id
    address1.placeName = place?.name
    address1.city = address.locality
    address1.state = address.adminArea
    address1.country = address.countryName
    address1.addressName = "recent"
    // For name "Central Park" and address "New York, NY" this gives "Central Park, New York, NY".
    // It is used only when place is non-null.
    val answerString = StringBuilder().append(place?.name).append(", ").append(place?.address).toString()
    address1.addressLine1 =
        if (place == null) address.getAddressLine(0) else answerString
    address1.latitude = lat.toString()
    address1.longitude = long.toString()
    // coordinates are stored as [longitude, latitude]
    val coordinates = ArrayList<Double>()
    // For lat 12.9 and long 77.6 the list is [77.6, 12.9], while latitude and longitude keep the
    // strings "12.9" and "77.6".
    coordinates.add(long)
    coordinates.add(lat)
    address1.coordinates = coordinates
    // The geocode filter ensures a postal code, and selectAddress uses it for the pickup boundary
    // check.
    address1.pin = address.postalCode
    return address1
  }

  ///////InterfaceImpl Start
  override fun onPlacePredicted(prediction: ArrayList<SearchResultsAdapter.Prediction>?, position: Int) {
    if (prediction != null) {
      try {
        // An out-of-range position throws here and is caught below, where it is only printed.
        val placeId = prediction[position].placeId.toString()
        // The response is limited to id, name, address and coordinates.
        val fields =
            listOf(Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG)

        val request = FetchPlaceRequest.builder(placeId, fields).build()

        placesClient.fetchPlace(request)
            .addOnSuccessListener(object : OnSuccessListener<FetchPlaceResponse?> {
              override fun onSuccess(fetchPlaceResponse: FetchPlaceResponse?) {
                // Keeping the place details lets buildAddress prefer the place's own name and
                // address over the geocoder line.
                val place = fetchPlaceResponse!!.place

                val p = PlaceDetails()
                p.id = place.id
                p.name = place.name.toString()
                p.address = place.address.toString()
                p.latitude = place.latLng?.latitude.toString()
                p.longitude = place.latLng?.longitude.toString()

                // The coordinates are reverse geocoded to get city, state, country and postal
                // code, which the requested place fields do not include.
                val lat = place.latLng?.latitude!!
                val lng = place.latLng?.longitude!!
                reverseGeocode(lat, lng, p)
              }
            })
            .addOnFailureListener { showErrorDialog("", Constants.ERR_DEFAULT_MSG) }

      } catch (e: Exception) {
        e.printStackTrace()
      }
    }
  }

  override fun onConnected(bundle: Bundle?) {
  }

  override fun onConnectionSuspended(reason: Int) {
  }

  override fun onConnectionFailed(connectionResult: ConnectionResult) {
  }

  override fun onClick(v: View) {
    when (v.id) {
      // Only the back button is registered with this listener.
      R.id.iv_back -> this@PlaceSearchActivity.finish()
    }
  }
  ///////InterfaceImpl End

  override fun onPlaceClick(model: PlaceSearchHistoryDataBlueprint) {
    // History rows are cast to ApiCompatibleAddress and go through the same boundary check as new
    // results, without being saved to history again.
    selectAddress(model as ApiCompatibleAddress)
  }
}
