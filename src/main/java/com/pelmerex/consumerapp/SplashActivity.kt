/*
 * Shows the splash layout, then after two seconds opens the home screen and finishes itself.
 */
package com.pelmerex.consumerapp

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import com.pelmerex.consumer.home.HomeActivity
import com.pelmerex.consumer.utils.BaseActivity
import com.reliabletoursandtravels.aniket.consumerapp.R

class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        Handler().postDelayed({
            startActivity(Intent(this, HomeActivity::class.java))
            // Finishing removes the splash from the back stack, so Back from home does not return
            // to it.
            finish()
        }, 2000)
    }
}
