/*
 * Shows the contact-us screen and gets a BookingViewModel for this activity, held through the
 * BookingContract type.
 */
package com.pelmerex.consumer.profile

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import com.pelmerex.consumer.utils.BaseActivity
import app.ids.LayoutIds
import booking.viewmodel.BookingContract
import booking.viewmodel.BookingViewModel

class ContactUsActivity : BaseActivity() , View.OnClickListener{
    lateinit var viewModel:BookingContract

    override fun onClick(v: View?) {
        when(v?.id){

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_contact_us)
        // ViewModelProviders.of(this) keeps the instance across configuration changes such as
        // rotation and hands it back when the activity is recreated.
        viewModel= ViewModelProviders.of(this)[BookingViewModel::class.java]
    }
}
