/*
 * Declares the requests a login screen can start (OTP check, mobile check, profile save,
 * registration) and the LiveData streams through which their outcomes come back.
 */
package app.login.contract

import androidx.lifecycle.LiveData
import com.pelmerex.consumer.login.Model.OTPResponse
import java.util.HashMap

interface LoginPresenter {
    fun verifyOtp(mobile: String, otp: String)
    fun checkMobile(mobile: String)
    fun saveProfile(profile: HashMap<String, String>)
    fun register(profile: HashMap<String, String>)
    fun getOtpResponse(): LiveData<OTPResponse>
    fun getStatus(): LiveData<String>
    fun getSaveStatus(): LiveData<String>
}
