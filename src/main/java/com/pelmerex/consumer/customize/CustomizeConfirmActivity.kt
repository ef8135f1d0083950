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
import enquiry.EnquiryRequest as CustomizeRequest
import java.io.Serializable

class CustomizeConfirmActivity : BaseActivity(), View.OnClickListener {
    private val items = ArrayList<Serializable>()

    override fun onClick(view: View?) {
        val integer: Int? = view?.id
        val confirmId = ViewIdTable.btn_confirm
        when (integer) {
            confirmId -> {
                startActivity(Intent(this, HomeActivity::class.java))
                finishAffinity()
            }
        }
        val homeId = ViewIdTable.home_image
        when (integer) {
            homeId -> {
                startActivity(Intent(this, HomeActivity::class.java))
                finishAffinity()
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(LayoutIds.activityCustomizeConfirm)
        items.clear()
        if (intent.getSerializableExtra("customise") != null) {
            val serializableExtra =
                intent.getSerializableExtra("customise") as ArrayList<Serializable>
            items.addAll(serializableExtra)
            // The list holds either a CustomizeRequest or a LongTermRequest
            if (items[0] is CustomizeRequest) {
                val customiseRequest: CustomizeRequest =
                    items[0] as CustomizeRequest
                val text = customiseRequest.requirement
                val findViewById = findViewById<TextView>(ViewIdTable.requirment_tv)
                findViewById.text = text
            } else if (items[0] is LongTermRequest) {
                val longTermRequest = items[0] as LongTermRequest
                val text = longTermRequest.remark
                val findViewById = findViewById<TextView>(ViewIdTable.requirment_tv)
                findViewById.text = text
            }


            (this.findViewById<TextView>(ViewIdTable.btn_confirm)).setOnClickListener(this)
            (this.findViewById<ImageView>(ViewIdTable.home_image)).setOnClickListener(this)
            if (intent.getBooleanExtra("hide", false)) {
                val id: TextView = findViewById<TextView>(ViewIdTable.btn_confirm)
                id.visibility = View.GONE
            }
        }
    }
}
