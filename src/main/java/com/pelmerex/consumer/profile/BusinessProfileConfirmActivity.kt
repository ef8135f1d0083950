/*
 * Shows a confirmation screen with the mobile number and email passed in the launching intent. Its
 * click handler answers the action button with a toast.
 */
package com.pelmerex.consumer.profile

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.pelmerex.consumer.utils.BaseActivity
import app.ids.LayoutIds
import app.ids.ViewIdTable
import ui.CardViewStyler

class BusinessProfileConfirmActivity : BaseActivity(),
    View.OnClickListener {
    private var mobile: String = ""
    private var email: String = ""
    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIdTable.btn_action->{
                showToast("Resend Link Sent")
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_business_profile_confirm)
        CardViewStyler.style(findViewById<LinearLayout>(ViewIdTable.confirm_layout))
        // A missing intent or extra falls back to an empty string, so the text views never receive
        // null.
        email = intent?.getStringExtra("email") ?: ""
        mobile = intent?.getStringExtra("mobile") ?: ""
        // The number always gets a fixed +91 prefix, e.g. mobile 9876543210 displays as +91
        // 9876543210.
        findViewById<TextView>(ViewIdTable.tv_number).text = "+91 $mobile"
        findViewById<TextView>(ViewIdTable.tv_email).text = email

    }
}
