/*
 * Shows a pop-up screen for choosing a map location, labelling it home, office or a custom name,
 * and saving it as a favourite through the injected view model. The caller supplies the address
 * and a "type" extra; "edit" pre-fills the form and turns the save into an update of the same
 * record. Tapping the address opens place search, whose result replaces the model and recentres
 * the map. Saving is asynchronous: the screen closes only when the view model's update status
 * arrives.
 */
package com.pelmerex.consumer.profile

import javax.inject.Inject
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.View
import android.widget.RadioGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import com.google.android.gms.maps.model.LatLng
import com.pelmerex.consumer.R
import com.pelmerex.consumer.data.ApiCompatibleAddress
import com.pelmerex.consumer.data.LocalAddressViewModel
import com.pelmerex.consumer.di.ConsumerComponent
import com.pelmerex.consumer.home.PlaceSearchActivity
import com.pelmerex.consumer.utils.BaseActivity
import helpers.InjectorProvider
import prefs.SharedPrefs
import kotlinx.android.synthetic.main.save_fav_screen.*
import map.MapFragment
import ui.CardViewStyler

class SaveFavoriteAddressActivity : BaseActivity(), View.OnClickListener, RadioGroup.OnCheckedChangeListener  {

    lateinit var mapListener: MapFragment
    @Inject lateinit var viewModel: LocalAddressViewModel
    lateinit var model: ApiCompatibleAddress
    private val requestCode = 205
    lateinit var type: String
    private val handler = Handler()

    /**
     * Maps the checked button to model.addressName. A blank custom label falls back to "others".
     * If no button is checked (id -1), the current name is kept.
     */
    private fun updateAddressName() {
        when (rg_add_type.checkedRadioButtonId) {
            R.id.home -> {
                model.addressName = "home"
            }
            R.id.others -> {
                if (others_tv.text.toString() == null ||
                    others_tv.text.toString().isNullOrBlank()) {
                    model.addressName = "others"
                } else {
                    model.addressName = others_tv.text.toString()
                }
            }
            R.id.office -> {
                model.addressName = "office"
            }
        }
    }

    /**
     * Call only after validateOthersInput passes. The stored phone number keys the record. "add"
     * inserts, and any other type updates; the outcome comes back through getUpdateStatus.
     */
    private fun saveAddress() {
        updateAddressName()
        val phone = SharedPrefs.getPrefs(this).getString("phoneNumber")
        if (type == "add") {
            viewModel.insertFavourates(phone, model)
        } else {
            viewModel.update(phone, model)
        }
    }

    /**
     * Used only in edit mode. It checks the saved label's button and hides the others. "recent"
     * changes nothing, and any other name is treated as a custom label and copied into others_tv.
     */
    private fun prefillForm() {

        if (model.addressName == "home") {
            home.isChecked = true
            office.visibility = View.GONE
            others.visibility = View.GONE
        } else if (model.addressName == "office") {
            office.isChecked = true
            home.visibility = View.GONE
            others.visibility = View.GONE
        } else if (model.addressName == "recent") {
        }
        else {
            others.isChecked = true
            office.visibility = View.GONE
            home.visibility = View.GONE
            ll_others.visibility = View.VISIBLE
            others_tv.setText(model.addressName)

        }
    }

    /**
     * Blocks saving only when "others" is chosen with an empty field. Whitespace-only text passes
     * and later becomes "others".
     */
    private fun validateOthersInput(): Boolean {
        if (rg_add_type.checkedRadioButtonId == R.id.others) {
            if (others_tv.text.length == 0) {
                others_tv.setError("Required")
                return false
            }
        }
        return true
    }

    //Activity result
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returned intent with data is treated as a picked place, whatever the request or
        // result code.
        if (data != null) {
            val address = data.getSerializableExtra("model")
            address as ApiCompatibleAddress
            // Keeps the original id so the update targets the same record. The label is rebuilt
            // from the radio group on save.
            if (type == "edit") {
                address.id = model.id
            }
            model = address
            address_tv.text = address.addressLine1
            // The picked place must carry latitude and longitude; a null one throws here.
            mapListener.showLocation(LatLng(address.latitude!!.toDouble(), address.longitude!!.toDouble()))
        }
    }

    //Check change listener
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        if (checkedId == R.id.others) {
            ll_others.visibility = View.VISIBLE
        } else {
            ll_others.visibility = View.GONE
        }
    }
    //Click Lister
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.address_tv -> {
                val i = Intent(this, PlaceSearchActivity::class.java)
                i.putExtra("TYPE_OF_ADDRESS","FAVOURITE_ADDRESS")
                startActivityForResult(i,requestCode)
            }
            R.id.cancel -> {
                setResult(RESULT_CANCELED)
                finish()
            }
            // Saving does not close the screen; the status observer does.
            R.id.btn_add -> {
                if (validateOthersInput()) {
                    saveAddress()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.save_fav_screen)
        val injector = (application as InjectorProvider).appComponent() as ConsumerComponent

        injector.inject(this)

        CardViewStyler.style(alert_layout)

        // set pop up dimentions
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        val width = dm.widthPixels
        val height = dm.heightPixels
        // Sizes the window to 90% by 60% of the screen, e.g. 1080x1920 gives 972x1152.
        window.setLayout((width * .9).toInt(), (height * .6).toInt())


        //Map Fragment Setup

        mapListener = supportFragmentManager.findFragmentById(R.id.map) as MapFragment

        //Click listeners

        cancel.setOnClickListener(this)
        address_tv.setOnClickListener(this)
        btn_add.setOnClickListener(this)


        // Both extras are required: a missing address fails the cast and a missing type throws on
        // !!.
        model = intent.getSerializableExtra("address") as ApiCompatibleAddress

        type = intent.getStringExtra("type")!!
        if (type == "edit") {
            heading_tv.text = "EDIT FAVOURITE ADDRESS"
            btn_add.text = "Update"
            // In edit mode the custom label cannot be retyped.
            others_tv.isEnabled = false
            prefillForm()
        }
        address_tv.text = model.addressLine1

        //Check change listener
        rg_add_type.setOnCheckedChangeListener(this)

        //Close with the save result
        viewModel.getUpdateStatus.observe(this, Observer {
            // The comparison ignores case, so "success" also counts. Any other message, including
            // null, returns RESULT_CANCELED, and the message is toasted either way.
            if (!"Success".equals(it, true)) {
                setResult(RESULT_CANCELED)
                finish()
            } else {
                setResult(RESULT_OK)
                finish()
            }
            Toast.makeText(this,it,Toast.LENGTH_LONG).show()
        })
    }

    override fun onResume() {

        //Show the address on map
        handler.postDelayed({mapListener.showLocation(LatLng(model.latitude!!.toDouble(),model.longitude!!.toDouble()))},500)
        super.onResume()
    }

    override fun onPause() {
        // Drops the pending recentre so it cannot run while paused.
        handler.removeCallbacksAndMessages(null)
        super.onPause()
    }
}
