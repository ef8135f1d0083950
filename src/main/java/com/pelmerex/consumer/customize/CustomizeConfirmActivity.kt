/*
 * Displays the requirement of a submitted enquiry and routes back to the home screen. onCreate
 * copies the "customise" list extra into items and shows the first item's requirement if it is an
 * EnquiryRequest, or its remark if it is a LongTermRequest. It then wires the confirm button and
 * home image to this listener. The optional "hide" extra removes the confirm button. Both clicks
 * start HomeActivity and then finish the whole task affinity.
 */
package com.pelmerex.consumer.customize

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ids.LayoutIds
import app.ids.ViewIdTable
import com.pelmerex.consumer.events.LongTermRequest
import com.pelmerex.consumer.home.HomeActivity
import com.pelmerex.consumer.utils.BaseActivity
import enquiry.EnquiryRequest
import java.io.Serializable

class CustomizeConfirmActivity : BaseActivity(), View.OnClickListener {
    /**
     * Holds this screen's own copy of the passed list. It is cleared at the start of onCreate
     * before being refilled.
     */
    private val items = ArrayList<Serializable>()

    override fun onClick(view: View?) {
        val viewId: Int? = view?.id
        when (viewId) {
            ViewIdTable.btn_confirm -> {
                startActivity(Intent(this, HomeActivity::class.java))
                finishAffinity()
            }
        }
        when (viewId) {
            ViewIdTable.home_image -> {
                startActivity(Intent(this, HomeActivity::class.java))
                finishAffinity()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(LayoutIds.activityCustomizeConfirm)
        items.clear()
        // Without the extra, no text is set and no listeners are attached, so neither control
        // responds.
        if (intent.getSerializableExtra("customise") != null) {
            val serializableExtra =
                intent.getSerializableExtra("customise") as ArrayList<Serializable>
            items.addAll(serializableExtra)
            // The list holds either an EnquiryRequest or a LongTermRequest
            if (items[0] is EnquiryRequest) {
                val customiseRequest: EnquiryRequest =
                    items[0] as EnquiryRequest
                val text = customiseRequest.requirement
                findViewById<TextView>(ViewIdTable.requirment_tv).text = text
            } else if (items[0] is LongTermRequest) {
                val longTermRequest = items[0] as LongTermRequest
                val text = longTermRequest.remark
                findViewById<TextView>(ViewIdTable.requirment_tv).text = text
            }


            (this.findViewById<TextView>(ViewIdTable.btn_confirm)).setOnClickListener(this)
            (this.findViewById<ImageView>(ViewIdTable.home_image)).setOnClickListener(this)
            // Defaults to false. When true, the home image is the only remaining way home.
            if (intent.getBooleanExtra("hide", false)) {
                findViewById<TextView>(ViewIdTable.btn_confirm).visibility = View.GONE
            }
        }
    }
}
