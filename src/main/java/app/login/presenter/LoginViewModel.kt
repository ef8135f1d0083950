/*
 * Runs the login and sign-up network calls through ApiClient with Retrofit's asynchronous enqueue
 * and turns each reply into a LiveData update. verifyOtp, checkMobile and register share the
 * status stream of string codes; a verified OTP body goes to otpResponse instead, and saveProfile
 * reports only on saveStatus. postValue is used because the callbacks may run off the main thread;
 * observers receive the value on the main thread, and quick successive posts can collapse into the
 * latest one.
 */
package app.login.presenter

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.ApiClient
import app.login.contract.LoginPresenter
import com.pelmerex.consumer.login.Model.OTPResponse
import base.BaseViewModel
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class LoginViewModel(application: Application) :
    BaseViewModel(application), LoginPresenter {
    /**
     * Returns the mutable type, so callers holding this class, not the interface, can also post
     * values.
     */
    override fun getSaveStatus(): MutableLiveData<String> {
        return saveStatus
    }

    /**
     * Carries codes such as "registered", "not_registered", "allready_registered", "wrong_otp" and
     * "non_defined", or a raw server message from verifyOtp.
     */
    private val status = MutableLiveData<String>()
     override fun verifyOtp(mobile: String, otp: String) {
        ApiClient.getInstance().verifyOtp(mobile, otp).enqueue(object : Callback<OTPResponse?> {
            // Any transport failure, such as no network, is reported as "non_defined".
            override fun onFailure(call: Call<OTPResponse?>, t: Throwable) { status.postValue("non_defined") }
            override fun onResponse(call: Call<OTPResponse?>, response: Response<OTPResponse?>) {
                val otpResponse = response.body()
                if (otpResponse != null) {
                    this@LoginViewModel.otpResponse.postValue(otpResponse)
                } else {
                    // With no body, 403 means the OTP was rejected; other codes read "message"
                    // from the JSON error body, so {"message":"Expired"} posts "Expired", and a
                    // missing or unparsable body posts "non_defined".
                    if (response.code() == 403) {
                        status.postValue("wrong_otp")
                    } else {
                        val message = try {
                            JSONObject(response.errorBody()?.string()).getString("message")
                        } catch (e: Exception) {
                            "non_defined"
                        }
                        status.postValue(message)
                    }
                }
            }
        })
    }

    override fun checkMobile(mobile: String) {
        ApiClient.getInstance().checkMobile(mobile).enqueue(object : Callback<OTPResponse?> {
            override fun onFailure(call: Call<OTPResponse?>, t: Throwable) {
                Log.e("sam : ", t.toString())
                status.postValue("non_defined")
            }

            override fun onResponse(call: Call<OTPResponse?>, response: Response<OTPResponse?>) {
                Log.e("sam : ", response.message())
                // 200 maps to "registered", 412 to "not_registered", and any other code to
                // "non_defined".
                if (response.code() == 200) {
                    status.postValue("registered")
                } else if (response.code() == 412) {
                    status.postValue("not_registered")
                } else {
                    status.postValue("non_defined")
                }
            }
        })
    }

    override fun saveProfile(profile: HashMap<String, String>) {
        ApiClient.getInstance().saveProfile(profile).enqueue(object : Callback<OTPResponse?> {
            override fun onFailure(call: Call<OTPResponse?>, t: Throwable) {
                Log.e("sam", "sam")
                saveStatus.postValue("non_defined")
            }

            override fun onResponse(call: Call<OTPResponse?>, response: Response<OTPResponse?>) {
                Log.e("sam", "sam")
                // Every server reply, including error codes, is reported as "success"; only a
                // failed call yields "non_defined".
                saveStatus.postValue("success")
            }
        })
    }

    override fun register(profile: HashMap<String, String>) {
        ApiClient.getInstance().register(profile).enqueue(object : Callback<OTPResponse?> {
            override fun onFailure(call: Call<OTPResponse?>, t: Throwable) {
                Log.e("sam", "sam")
                status.postValue("non_defined")
            }

            override fun onResponse(call: Call<OTPResponse?>, response: Response<OTPResponse?>) {
                Log.e("sam", "sam")
                // 409 becomes "allready_registered", the exact spelling SignupFragment matches to
                // show its dialog.
                if (response.code() == 200) {
                    status.postValue("registered")
                } else if (response.code() == 409) {
                    status.postValue("allready_registered")
                } else {
                    status.postValue("non_defined")
                }
            }
        })
    }

    /**
     * Receives only non-null bodies from verifyOtp; failures go to status instead.
     */
    private val otpResponse = MutableLiveData<OTPResponse>()

    override fun getOtpResponse(): LiveData<OTPResponse> {
        return otpResponse
    }

    override fun getStatus(): LiveData<String> {
        return status
    }

    /**
     * Written only by saveProfile's callbacks.
     */
    private val saveStatus = MutableLiveData<String>()
}
