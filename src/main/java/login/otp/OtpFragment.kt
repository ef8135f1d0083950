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
import contract.LoginContract
import app.databinding.OtpFormBindingBase
import app.login.contract.LoginPresenter
import prefs.SharedPrefs
import ui.CardViewStyler

class OtpFragment : Fragment(), View.OnClickListener,
    MySMSBroadcastReceiver.SmsListener {

    lateinit var presenter: LoginContract
    lateinit var binding: OtpFormBindingBase
    private var otp = ""
    private var phoneNumber = ""
    var screenType = ""
        private set
    lateinit var mSmsBroadcastReceiver: MySMSBroadcastReceiver

    private fun postDeviceInfo(deviceToken:String,userId:String) {
        val map = HashMap<String, String>()
        map["phoneNumber"] = userId
        map["os"] = "Android"
        // Keep only the "major.minor" part of the release string
        map["osVersion"] = (Build.VERSION.RELEASE.replace( Regex("(\\d+[.]\\d+)(.*)") , "$1" ).toDouble().toString())
        map["deviceToken"] = deviceToken
        presenter.saveProfile(map)
    }

    private fun validateOtp(): String {
        if (binding.otp.extractOTP()
                .isNullOrEmpty() || binding.otp.extractOTP().length != 6
        ) {
            return "Please enter a valid OTP"
        }
        return "Perfect"
    }

    private fun setVerifyButtonEnabled(enabled: Boolean) {
        if(enabled){
            binding.messageText.setOnClickListener(null)
            binding.messageText.setTextColor(Color.GRAY)
        }else{
            binding.messageText.setOnClickListener(this)
            binding.messageText.setTextColor(Color.BLACK)
        }
    }

    private fun verifyOtp() {
        binding.otp.extractOTP()?.let { otp = it }
        if (validateOtp().equals("perfect",true)) {
            binding.btnVerifyOtp.isEnabled = false
            binding.progressbar.visibility = View.VISIBLE
            presenter.verifyOtp(phoneNumber, otp)
        }
    }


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

    override fun onOtpReceived(otp: String) {
        binding.otp.setOTP(otp)
        Handler().postDelayed({
            binding.btnVerifyOtp.performClick()
        }, 500)
    }

    override fun onTimeout() {}

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.btnVerifyOtp.setOnClickListener(this)
        binding.messageText.setOnClickListener(this)

        phoneNumber = arguments?.get("phoneNumber") as String
        screenType = arguments?.get("screen_type") as String

        if (screenType == "register") {
            binding.btnVerifyOtp.text = "SIGN UP"
        } else {
            binding.btnVerifyOtp.text = "LOGIN"
        }

        val txt = requireView().findViewById<TextView>(R.id.tv_number)
        txt.text = phoneNumber
        binding.otp.setListener(object : OTPView.a_2 {
            override fun a(complete: Boolean) {
                binding.tvInvalidOtp.visibility = View.INVISIBLE
                binding.btnVerifyOtp.isEnabled = complete
            }
        })

        presenter = ViewModelProviders.of(this).get(LoginPresenter::class.java)

        presenter.getOtpResponse().observe(this, Observer<OTPResponse> { t ->
            if (t != null) {
                SharedPrefs.editor().putString("apiToken", t.apiToken)
                SharedPrefs.editor().putString("phoneNumber", t.userId)
                SharedPrefs.editor().putString("email", t.emailAddress)
                SharedPrefs.editor().putString("name", t.username)
                SharedPrefs.editor().putString("profile_image",  t.profileImage)
                SharedPrefs.editor().putBoolean("business_user",  t.businessUser)
                postDeviceInfo(t.apiToken!!,t.userId!!)
            } else{
                requireView().findViewById<ProgressBar>(R.id.progressbar).visibility = View.GONE
                binding.btnVerifyOtp.isEnabled = true
                showMessage(getString(R.string.server_error))
            }
        })

        presenter.getStatus().observe(this, Observer<String> { status ->
            if (status != null) {
                binding.btnVerifyOtp.isEnabled = true
                setVerifyButtonEnabled(false)
                requireView().findViewById<ProgressBar>(R.id.progressbar).visibility = View.GONE
                when (status) {
                    "wrong_otp" -> {
                        showMessage(getString(R.string.incorrect_otp))
                    }
                    "registered" -> {
                        setVerifyButtonEnabled(false)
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

        presenter.getSaveStatus().observe(this, Observer<String> { status ->
            if (status != null) {
                binding.btnVerifyOtp.isEnabled = true
                if (status == "success") {
                    val intent = Intent()
                    activity?.setResult(1001, intent)
                    activity?.finish()
                }
            }
        })
    }


    override fun onClick(view: View?) {
        if (view != null && view.id == R.id.btn_verify_otp) {
            verifyOtp()
        }
        if (view != null && view.id == R.id.message_text) {
            binding.progressbar.visibility = View.VISIBLE
            setVerifyButtonEnabled(true)
            presenter.checkMobile(phoneNumber)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding=DataBindingUtil.inflate(inflater,R.layout.activity_otp,container,false)
        CardViewStyler.style(binding.container)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        startSmsRetriever()
        mSmsBroadcastReceiver = MySMSBroadcastReceiver()
        mSmsBroadcastReceiver.setSmsListener(this)

        val smsFilter = IntentFilter()
        smsFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        activity?.registerReceiver(mSmsBroadcastReceiver, smsFilter, SmsRetriever.SEND_PERMISSION, null)
    }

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
