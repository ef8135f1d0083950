/*
 * Collects a free-text requirement and, if no phone number is stored in SharedPrefs, a contact
 * number. It then submits them as an enquiry through the BookingViewModel and opens
 * CustomizeConfirmActivity. onCreate assigns the presenter, loads the stored phone and name, and
 * shows the contact card only when the phone is empty. The confirm button runs validate, which
 * refreshes requirement, contactNumber and name from the screen and prefs. Only when validate
 * passes is the request appended to requests. The whole list is sent to the presenter and passed
 * on as the "customise" extra, and then this activity finishes.
 */
package com.pelmerex.consumer.customize

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProviders
import app.ids.LayoutIds
import app.ids.ViewIdTable
import booking.viewmodel.BookingContract
import booking.viewmodel.BookingViewModel
import com.pelmerex.consumer.events.EventPayload
import com.pelmerex.consumer.utils.BaseActivity
import enquiry.EnquiryRequest
import util.DateFormatter
import prefs.SharedPrefs

class CustomizeActivity : BaseActivity() {
    /**
     * Assigned in onCreate before the confirm listener exists, so validate can rely on it being
     * initialized.
     */
    lateinit var presenter: BookingContract
    var requirement = ""
        private set
    var contactNumber = ""
        private set
    var name = ""
        private set
    /**
     * Grows by one request per successful confirm. The whole list is both sent and handed to the
     * confirm screen.
     */
    val requests = ArrayList<EnquiryRequest>()

    private fun validate(): Boolean {
        requirement = this.findViewById<EditText>(ViewIdTable.et_requirement).text.toString()
        val storedPhone = SharedPrefs.getPrefs(this).getString("phoneNumber").toString()
        // With a stored phone, contactNumber keeps the value loaded in onCreate and the hidden
        // contact field is ignored.
        if (storedPhone.isEmpty()) {
            contactNumber = this.findViewById<EditText>(ViewIdTable.contact_et).text.toString()
        }
        // The checks run in order (contact, requirement, saved prefs), and only the first failure
        // is reported.
        if (contactNumber.isEmpty()) {
            this.showToast("Please enter the your Contact number")
            return false
        }
        if (requirement.isEmpty()) {
            this.showToast("Please enter the your Requirement")
            return false
        }
        // Without saved prefs, the name dialog opens and this attempt fails, so the user must
        // press confirm again afterwards.
        if (!presenter.hasSavedPrefs()) {
            this.showEditNameDialog()
            return false
        }
        // Re-read at submit time so the request carries the name currently stored, not the one
        // loaded in onCreate.
        name = SharedPrefs.getPrefs(this).getString("name")
        return true
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(LayoutIds.activityCustomize)

        // Using ViewModelProviders.of(this) scopes the view model to this activity, so it survives
        // configuration changes.
        val viewModel = ViewModelProviders.of(this).get(BookingViewModel::class.java)
        presenter = viewModel
        contactNumber = SharedPrefs.getPrefs(this).getString("phoneNumber")
        name = SharedPrefs.getPrefs(this).getString("name")

        // The contact field is only needed when no phone number is stored
        if (contactNumber.isEmpty()) {
            findViewById<CardView>(ViewIdTable.layout_contact).visibility = View.VISIBLE
        } else {
            findViewById<CardView>(ViewIdTable.layout_contact).visibility = View.GONE
        }
        (this.findViewById<Button>(ViewIdTable.btn_confirm)).setOnClickListener(
            object : View.OnClickListener {

                override fun onClick(view: View?) {
                    if (validate()) {
                        val event = EventPayload()
                        event.label = requirement
                        event.detail = DateFormatter.format(System.currentTimeMillis(), "dd/MM/yyyy")
                        // Mobile and the later contact fields all take contactNumber. The remark
                        // is filled from the stored email.
                        val customiseRequest = EnquiryRequest(
                            mobile = contactNumber,
                            remark = SharedPrefs.getPrefs().getString("email"),
                            user = name,
                            requirement = requirement
                        )
                        customiseRequest.phoneNumber = contactNumber
                        customiseRequest.name = name
                        customiseRequest.contactNumber = contactNumber
                        requests.add(customiseRequest)
                        presenter.sendEnquiryRequests(requests)
                        val intent = Intent(this@CustomizeActivity, CustomizeConfirmActivity::class.java)
                        // ArrayList is Serializable, so the list travels as a serializable extra.
                        // CustomizeConfirmActivity reads it back under the same "customise" key.
                        intent.putExtra("customise", requests)
                        startActivity(intent)
                        // Finishing means back from the confirm screen does not return to this
                        // form.
                        finish()
                    }
                }
            }
        )

    }
}
