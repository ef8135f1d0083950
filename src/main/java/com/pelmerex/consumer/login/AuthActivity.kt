/*
 * Hosts the auth fragments in one container and gives them a long toast through showMessage, which
 * LoginFragment reaches by casting its activity. The first fragment is added only when
 * savedInstanceState is null, so after recreation the restored fragment stays in place.
 */
package com.pelmerex.consumer.login

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.ids.LayoutIds
import app.ids.ViewIdTable
import app.login.contract.SignupFragment
import login.otp.LoginFragment

// Sign-in and sign-up: "type" = "login" opens LoginFragment, otherwise SignupFragment; OtpFragment ends it with result 1001.
class AuthActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityAuth)
        if (savedInstanceState == null) {
            val fragment = if (intent.getStringExtra("type") == "login") LoginFragment() else SignupFragment()
            supportFragmentManager.beginTransaction().replace(ViewIdTable.fragmentContainer, fragment).commit()
        }
    }

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }
}
