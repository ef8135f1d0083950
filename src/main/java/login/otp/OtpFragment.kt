/*
 * Runs the one-time-code step of sign-in or sign-up. It shows the phone number passed in the
 * arguments, takes a six-digit code typed by the user or filled in from an incoming SMS, and sends
 * it with the number to the login view model. Three observed streams finish the flow: an accepted
 * code stores the user's fields in shared preferences and posts device details, the status stream
 * reports wrong codes and resend results, and a "success" save status ends the activity with
 * result 1001. The SMS receiver is registered in onStart and unregistered in onStop.
 */
package login.otp

import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.pelmerex.consumer.R
import com.pelmerex.consumer.login.AuthActivity
import com.pelmerex.consumer.login.Model.OTPResponse
import com.pelmerex.consumer.login.MySMSBroadcastReceiver
import com.melvozo.helpers.view.OTPView
import app.login.presenter.LoginViewModel
import app.databinding.OtpFormBindingBase
import app.login.contract.LoginPresenter
import prefs.SharedPrefs
import ui.CardViewStyler

class OtpFragment : Fragment(), View.OnClickListener,
    MySMSBroadcastReceiver.SmsListener {

    lateinit var presenter: LoginPresenter
    lateinit var binding: OtpFormBindingBase
    private var otp = ""
    private var phoneNumber = ""
    /**
     * Read from the "screen_type" argument; "register" labels the button SIGN UP, and any other
     * value labels it LOGIN.
     */
    var screenType = ""
        private set
    lateinit var mSmsBroadcastReceiver: MySMSBroadcastReceiver

    /**
     * Builds the map passed to saveProfile; its outcome arrives on the save status stream observed
     * in onActivityCreated.
     */
    private fun postDeviceInfo(deviceToken:String,userId:String) {
        val map = HashMap<String, String>()
        map["phoneNumber"] = userId
        // For the osVersion entry below, release "7.1.2" is cut to "7.1" and parsed to 7.1, giving
        // "7.1". A release with no dot, such as "11", does not match the regex, so the whole
        // string is parsed and becomes "11.0".
        map["os"] = "Android"
        // Keep only the "major.minor" part of the release string
        map["osVersion"] = (Build.VERSION.RELEASE.replace( Regex("(\\d+[.]\\d+)(.*)") , "$1" ).toDouble().toString())
        map["deviceToken"] = deviceToken
        presenter.saveProfile(map)
    }

    /**
     * Returns a message rather than a boolean. Only a non-null code of exactly six characters
     * yields "Perfect", which verifyOtp compares ignoring case.
     */
    private fun validateOtp(): String {
        if (binding.otpView.extractOTP()
                .isNullOrEmpty() || binding.otpView.extractOTP().length != 6
        ) {
            return "Please enter a valid OTP"
        }
        return "Perfect"
    }

    /**
     * While disabled, the resend text has no click listener, so further taps cannot start another
     * checkMobile call until a status arrives and re-enables it.
     */
    private fun setResendDisabled(disabled: Boolean) {
        if(disabled){
            binding.messageText.setOnClickListener(null)
            binding.messageText.setTextColor(Color.GRAY)
        }else{
            binding.messageText.setOnClickListener(this)
            binding.messageText.setTextColor(Color.BLACK)
        }
    }

    /**
     * If validation fails, nothing happens. Otherwise submit is disabled and progress is shown
     * until the status or response observer restores them.
     */
    private fun verifyOtp() {
        binding.otpView.extractOTP()?.let { otp = it }
        if (validateOtp().equals("perfect",true)) {
            binding.submitButton.isEnabled = false
            binding.progressBar.visibility = View.VISIBLE
            presenter.verifyOtp(phoneNumber, otp)
        }
    }


    /**
     * Waits for one matching SMS. Both result listeners are empty, so a failed start is not
     * reported and only manual entry remains.
     */
    private fun startSmsRetriever() {
        // Get an instance of SmsRetrieverClient
        val client = SmsRetriever.getClient(context!!)

        // Starts SmsRetriever, which waits for a matching SMS message
        val task = client.startSmsRetriever()

        // Listen for success/failure of the start Task
        task.addOnSuccessListener { }

        task.addOnFailureListener { }
    }

    fun showMessage(message: String) {
        (activity as AuthActivity).showMessage(message)
    }

    /**
     * Called by the receiver with the extracted code. After 500 ms it clicks submit, so the code
     * goes through onClick and the same validation as a manual tap.
     */
    override fun onOtpReceived(otp: String) {
        binding.otpView.setOTP(otp)
        Handler().postDelayed({
            binding.submitButton.performClick()
        }, 500)
    }

    override fun onTimeout() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.submitButton.setOnClickListener(this)
        binding.messageText.setOnClickListener(this)

        // Both arguments must be present Strings; if either is missing, the cast throws.
        phoneNumber = arguments?.get("phoneNumber") as String
        screenType = arguments?.get("screen_type") as String

        if (screenType == "register") {
            binding.submitButton.text = "SIGN UP"
        } else {
            binding.submitButton.text = "LOGIN"
        }

        val txt = requireView().findViewById<TextView>(R.id.tv_number)
        txt.text = phoneNumber
        // Each edit hides the invalid-code label and enables submit only while the view reports
        // the code as complete.
        binding.otpView.setListener(object : OTPView.OnOtpChangeListener {
            override fun onOtpChange(complete: Boolean) {
                requireView().findViewById<View>(R.id.tv_invalid_otp).visibility = View.INVISIBLE
                binding.submitButton.isEnabled = complete
            }
        })

        presenter = ViewModelProviders.of(this).get(LoginViewModel::class.java)

        // A non-null response means the code was accepted. Its fields are cached before device
        // details are posted. A null response means the request failed.
        presenter.getOtpResponse().observe(viewLifecycleOwner, Observer<OTPResponse> { t ->
            if (t != null) {
                SharedPrefs.getInstance().putString("apiToken", t.apiToken)
                SharedPrefs.getInstance().putString("phoneNumber", t.userId)
                SharedPrefs.getInstance().putString("email", t.emailAddress)
                SharedPrefs.getInstance().putString("name", t.username)
                SharedPrefs.getInstance().putString("profile_image",  t.profileImage)
                SharedPrefs.getInstance().putBoolean("business_user",  t.businessUser)
                // The API token is passed as the device token; if either value is null, this
                // throws.
                postDeviceInfo(t.apiToken!!,t.userId!!)
            } else{
                requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                binding.submitButton.isEnabled = true
                showMessage(getString(R.string.server_error))
            }
        })

        // Any non-null status restores the submit button, the resend text and the progress bar
        // before showing a message. Unrecognised statuses are shown as raw text.
        presenter.getStatus().observe(viewLifecycleOwner, Observer<String> { status ->
            if (status != null) {
                binding.submitButton.isEnabled = true
                setResendDisabled(false)
                requireView().findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
                when (status) {
                    "wrong_otp" -> {
                        showMessage(getString(R.string.incorrect_otp))
                    }
                    "registered" -> {
                        setResendDisabled(false)
                        showMessage(getString(R.string.otp_sent_successfully))
                    }
                    "non_defined" -> {
                        showMessage(getString(R.string.server_error))
                    }
                    else -> {
                        showMessage(status)
                    }

                }
            }
        })

        // Only "success" ends the flow, returning result 1001 with an empty intent. Any other
        // value keeps the user on this screen with a server error.
        presenter.getSaveStatus().observe(viewLifecycleOwner, Observer<String> { status ->
            if (status != null) {
                binding.submitButton.isEnabled = true
                if (status == "success") {
                    val intent = Intent()
                    activity?.setResult(1001, intent)
                    activity?.finish()
                } else {
                    binding.progressBar.visibility = View.GONE
                    showMessage(getString(R.string.server_error))
                }
            }
        })
    }


    /**
     * Two views share this handler. The resend text shows progress and disables itself before
     * asking the view model to check the number.
     */
    override fun onClick(view: View?) {
        if (view != null && view.id == R.id.submit_button) {
            verifyOtp()
        }
        if (view != null && view.id == R.id.message_text) {
            binding.progressBar.visibility = View.VISIBLE
            setResendDisabled(true)
            presenter.checkMobile(phoneNumber)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding=DataBindingUtil.inflate(inflater,R.layout.activity_otp,container,false)
        CardViewStyler.style(binding.container)
        return binding.root
    }

    /**
     * A new receiver is created on each start and registered with a sender permission, so only
     * broadcasts from a holder of that permission reach it.
     */
    override fun onStart() {
        super.onStart()
        startSmsRetriever()
        mSmsBroadcastReceiver = MySMSBroadcastReceiver()
        mSmsBroadcastReceiver.setSmsListener(this)

        val smsFilter = IntentFilter()
        smsFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        activity?.registerReceiver(mSmsBroadcastReceiver, smsFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null)
    }

    /**
     * Pairs with the registration in onStart. A failure to unregister is printed instead of
     * propagating.
     */
    override fun onStop() {
        super.onStop()
        try {
            activity?.unregisterReceiver(mSmsBroadcastReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
