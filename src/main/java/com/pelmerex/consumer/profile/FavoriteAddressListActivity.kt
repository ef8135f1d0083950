package com.pelmerex.consumer.profile

import javax.inject.Inject
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.FavoriteAddressAdapter
import booking.viewmodel.BookingContract
import booking.viewmodel.BookingViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.pelmerex.consumer.R
import com.pelmerex.consumer.data.ApiCompatibleAddress
import com.pelmerex.consumer.data.LocalAddressViewModel
import com.pelmerex.consumer.di.ConsumerComponent
import com.pelmerex.consumer.home.PlaceSearchActivity
import com.pelmerex.consumer.utils.BaseActivity
import com.pelmerex.consumer.utils.LiveDataHelper
import app.booking.dialogs.DialogOnClickListener
import app.booking.dialogs.InputDialogFragment
import helpers.InjectorProvider
import prefs.SharedPrefs

/**
 * Displays a list of saved favorite addresses and allows the user to add or remove entries.
 *
 * On every resume this activity fetches the saved addresses through [BookingContract] and
 * passes them to [LocalAddressViewModel]. Users can initiate place search to select a new
 * address (which navigates to [SaveFavoriteAddressActivity] for confirmation), and can delete
 * existing entries after confirming through [InputDialogFragment].
 */
class FavoriteAddressListActivity : BaseActivity(), View.OnClickListener,
    FavoriteAddressAdapter.AddressActionListener, DialogOnClickListener {

    @Inject lateinit var viewModel: LocalAddressViewModel
    lateinit var deleteModel: ApiCompatibleAddress
    lateinit var adapter: FavoriteAddressAdapter

    val addresses = ArrayList<ApiCompatibleAddress>()

    /**
     * This value is passed to startActivityForResult for both add buttons.
     */
    private val requestCode = 205

    lateinit var presenter: BookingContract

    // One observer for every resume's fetch, tied to this screen, so each answer is stored once.
    private val addressesObserver = object : Observer<List<ApiCompatibleAddress>?> {
        override fun onChanged(t: List<ApiCompatibleAddress>?) {
            // Marking every fetched entry as status true makes onPositiveClick send its delete to
            // the server instead of removing it only locally.
            t?.forEach {
                it.setStatus(true)
            }
            t?.let {
                viewModel.updatePrevData(it)
            }
        }
    }

    /**
     * Fetches the persisted addresses for the stored phone number via [BookingContract].
     * All returned addresses are flagged as `status = true` so the delete flow knows to
     * call the remote API rather than removing them locally only, and the local view-model
     * is updated with the fresh remote data.
     */
    private fun loadAddresses() {
        // The phone number is read from the "phoneNumber" preference key and used to select which
        // addresses are fetched.
        val phone = SharedPrefs.getPrefs(this).getString("phoneNumber")
        presenter.fetchAddresses(phone)
        // The same observer instance is passed on every resume, so LiveData keeps a single
        // registration for this owner and each answer is applied once, not once per resume.
        presenter.getAddressesLiveData().observe(this, addressesObserver)
    }

    /**
     * Toggles the empty-state view (`layout_nodata`) and the RecyclerView plus the
     * floating action button based on whether any addresses are currently in the list.
     */
    private fun updateListVisibility() {
        // When the list is empty, the floating action button is hidden along with the list.
        if (addresses.size > 0) {
            findViewById<CardView>(R.id.layout_nodata).visibility = View.GONE
            findViewById<RecyclerView>(R.id.rc_favorites).visibility = View.VISIBLE
            findViewById<FloatingActionButton>(R.id.fab).visibility = View.VISIBLE
        } else {
            findViewById<CardView>(R.id.layout_nodata).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.rc_favorites).visibility = View.GONE
            findViewById<FloatingActionButton>(R.id.fab).visibility = View.GONE
        }
    }

    /**
     * Handles a delete tap from the adapter by storing the target address model and presenting
     * [InputDialogFragment] as a confirmation dialog. [onPositiveClick] performs the actual
     * removal once the user confirms.
     */
    override fun onDeleteClick(model: ApiCompatibleAddress) {
        deleteModel = model
        val inputFragment = InputDialogFragment()
        val bundle = Bundle()
        bundle.putString("heading", "Delete Favourite Address")
        bundle.putString("message", "Are you sure you want to delete this favourite Address?")
        inputFragment.arguments = bundle
        inputFragment.show(supportFragmentManager, "fragment_edit_name")
    }

    /**
     * Called when the user confirms the delete dialog. If the model was fetched from the remote
     * server (`status = true`), sends a remove request through [BookingContract] and updates the
     * local database in the [BookingContract.statusLiveData] observer. Otherwise, removes it
     * locally and notifies the adapter without a network call.
     */
    override fun onPositiveClick() {
        // deleteModel is lateinit and is set only by onDeleteClick, so the dialog must have been
        // opened through onDeleteClick first.
        if (deleteModel.isStatus()) {
            presenter.removeAddress(deleteModel)
        } else {
            viewModel.deleteData(deleteModel)
            // Entries that never came from the server are removed from the local store and the
            // visible list at once, with no network call.
            addresses.remove(deleteModel)
            updateListVisibility()
            adapter.notifyDataSetChanged()
        }
    }

    override fun onNegativeClick() {
    }

    /**
     * Navigates to [SaveFavoriteAddressActivity] with the given model and `type = edit`.
     */
    override fun onEditClick(model: ApiCompatibleAddress) {
        val intent = Intent(this, SaveFavoriteAddressActivity::class.java)
        intent.putExtra("address", model)
        intent.putExtra("type", "edit")
        startActivity(intent)
    }


    /**
     * Forwards the address returned in the `"model"` extra to [SaveFavoriteAddressActivity]
     * in `type = add` mode.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A returned Intent is forwarded without comparing requestCode or resultCode. A null
        // Intent, such as from a cancelled search, does nothing.
        data?.let {
            var model = it.getSerializableExtra("model") as ApiCompatibleAddress
            val intent = Intent(this, SaveFavoriteAddressActivity::class.java)
            intent.putExtra("address", model)
            intent.putExtra("type", "add")
            startActivity(intent)
        }
    }

    /**
     * Handles taps on the floating action button and the add button —
     * both open [PlaceSearchActivity] in `FAVOURITE_ADDRESS` mode so the user can search
     * for a place to save.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.fab -> {
                val intent = Intent(this, PlaceSearchActivity::class.java)
                intent.putExtra("TYPE_OF_ADDRESS", "FAVOURITE_ADDRESS")
                startActivityForResult(intent, requestCode)
            }
            R.id.btn_add_address -> {
                val intent = Intent(this, PlaceSearchActivity::class.java)
                intent.putExtra("TYPE_OF_ADDRESS", "FAVOURITE_ADDRESS")
                startActivityForResult(intent, requestCode)
            }
        }
    }

    /**
     * Initializes the layout, wires up all LiveData observers and initialises the RecyclerView
     * with [FavoriteAddressAdapter].
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorite_address_list)
        // Injection must happen before viewModel is used by the observers below, because viewModel
        // is lateinit.
        val appComponent = (application as InjectorProvider).appComponent()
        (appComponent as ConsumerComponent).inject(this)
        // presenter is built here rather than injected, and must exist before its LiveData is
        // observed on the next line.
        presenter = BookingViewModel(application)
        presenter.getStatusLiveData().observe(this, object : Observer<String?> {
            override fun onChanged(t: String?) {
                t?.let {
                    // Only the exact string "success" removes the entry. Any other non-null status
                    // shows the error toast and keeps the entry. A null status is ignored.
                    if (it == "success") {
                        // This removes whatever deleteModel holds at the moment the server's
                        // answer arrives.
                        viewModel.deleteData(deleteModel)
                        addresses.remove(deleteModel)
                        updateListVisibility()
                        adapter.notifyDataSetChanged()
                    } else {
                        showToast("Server has encountered some issue. Please try after sometime.")
                    }
                }
            }
        })

        LiveDataHelper.observeNonNull(
            LiveDataHelper.toNonNullLiveData(presenter.getLoadingLiveData()),
            this
        ) { if (it) showLoader() else hideLoader() }

        // Any non-null update status re-reads the local favourites. The result arrives through
        // getFavortieListObserver and fills the list.
        viewModel.getUpdateStatus.observeForever(object : Observer<String?> {
            override fun onChanged(t: String?) {
                t?.let { viewModel.fetchFavouriteList() }
            }
        })

        findViewById<FloatingActionButton>(R.id.fab).setOnClickListener(this)
        findViewById<Button>(R.id.btn_add_address).setOnClickListener(this)
        // The adapter is given this same addresses list. Updates below change that list in place
        // and then notify, rather than replacing it.
        adapter = FavoriteAddressAdapter(addresses, this)
        findViewById<RecyclerView>(R.id.rc_favorites).layoutManager =
            LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rc_favorites).adapter = adapter

        viewModel.getFavortieListObserver.observe(this, object : Observer<List<ApiCompatibleAddress>?> {
            override fun onChanged(t: List<ApiCompatibleAddress>?) {
                if (t != null) {
                    // Clear and addAll keep the list instance the adapter holds. A null value
                    // leaves the current list and the empty-state views unchanged.
                    addresses.clear()
                    addresses.addAll(t)
                    adapter.notifyDataSetChanged()
                    updateListVisibility()
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
    }

    /** Calls [loadAddresses] on every resume to ensure the list reflects any recent changes. */
    override fun onResume() {
        super.onResume()
        loadAddresses()
    }
}
