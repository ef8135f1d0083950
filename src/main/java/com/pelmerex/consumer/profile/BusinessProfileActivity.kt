/*
 * Displays the business profile screen and styles its card container. Tapping the action button
 * opens the screen for setting up a business profile.
 */
package com.pelmerex.consumer.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import com.pelmerex.consumer.utils.BaseActivity
import app.ids.LayoutIds
import app.ids.ViewIdTable
import ui.CardViewStyler

class BusinessProfileActivity : BaseActivity(), View.OnClickListener {

    override fun onClick(v: View?) {
        when (v?.id) {
            // Any other view id falls through the when and is ignored.
            ViewIdTable.btn_action -> {
                startActivity(Intent(this,SetUpBusinessProfileActivity::class.java))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_business_profile)
        // Styling and the button lookup come after setContentView, because findViewById only finds
        // views in the inflated layout.
        CardViewStyler.style(findViewById<LinearLayout>(ViewIdTable.business_profile_layout))
        findViewById<Button>(ViewIdTable.btn_action).setOnClickListener(this)
    }
}
