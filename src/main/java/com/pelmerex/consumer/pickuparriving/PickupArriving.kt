/*
 * Displays the pickup-arriving layout when created and keeps no other state.
 */
package com.pelmerex.consumer.pickuparriving

import android.os.Bundle
import android.view.View
import com.pelmerex.consumer.utils.BaseActivity
import app.ids.LayoutIds

class PickupArriving : BaseActivity(), View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_pickup_arriving)
    }

    override fun onClick(v: View?) {
    }
}
