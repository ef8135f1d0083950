/*
 * Collects an email and a mobile number for a business profile and passes them to
 * BusinessProfileConfirmActivity as extras once both validate. A toggle button fills or clears the
 * phone field with the number stored in shared preferences.
 */
package com.pelmerex.consumer.profile

import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.LinearLayout
import com.pelmerex.consumer.R
import com.pelmerex.consumer.utils.BaseActivity
import prefs.SharedPrefs
import kotlinx.android.synthetic.main.user_profile_screen.*
import ui.CardViewStyler

class SetUpBusinessProfileActivity : BaseActivity(), View.OnClickListener {

    private var email: String = ""
    private var mobile: String = ""
    private var usePhoneNumber = false

    //Validate Inputa
    fun validateInput(): Boolean {
        email = name_et.text.toString()
        if (email == null || email.length == 0) {
            showToast("Enter a valid email address")
            return false
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            showToast("Enter a valid email address")
            return false
        }

        mobile = phoneInput.text.toString()
        if (mobile.length == 0 || mobile.length > 10) {
            showToast("Enter a valid mobile Number")
            return false
        }
        return true
    }

    //ClickListener

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.submit -> {
                if (validateInput()) {
                    val intent = Intent(this, BusinessProfileConfirmActivity::class.java)
                    intent.putExtra("email", email)
                    intent.putExtra("mobile", mobile)
                    startActivity(intent)
                }
            }
            R.id.use_phone_btn -> {
                // usePhoneNumber tracks the toggle state: on copies the stored "phoneNumber", off
                // clears the field. Later edits to the field don't reset the flag, but
                // validateInput rereads the field anyway.
                if (!usePhoneNumber) {
                    mobile = SharedPrefs.getPrefs().getString("phoneNumber")
                    phoneInput.setText(mobile)
                    usePhoneNumber = true
                    toggle_img.setImageResource(R.drawable.checkbox_checked)
                } else {
                    mobile = ""
                    phoneInput.setText("")
                    usePhoneNumber = false
                    toggle_img.setImageResource(R.drawable.checkbox_unchecked)

                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_profile_screen)

        val formLayout: LinearLayout = findViewById(R.id.activity_container)
        CardViewStyler.style(formLayout)

        submit.setOnClickListener(this)

        use_phone_btn.setOnClickListener(this)



    }
}
