/*
 * Ignores any broadcast other than the SMS Retriever action, then reads its status. On success,
 * the first six consecutive digits in the message go to the listener; on timeout, onTimeout is
 * called. With no listener set or no six-digit run, nothing happens, and other status codes are
 * ignored.
 */
package com.pelmerex.consumer.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

// Takes the OTP out of the SMS the SMS Retriever hands over.
class MySMSBroadcastReceiver : BroadcastReceiver() {

    interface SmsListener {
        fun onOtpReceived(otp: String)
        fun onTimeout()
    }

    private var listener: SmsListener? = null

    fun setSmsListener(listener: SmsListener) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        when (extras.getParcelable<Status>(SmsRetriever.EXTRA_STATUS)?.statusCode) {
            CommonStatusCodes.SUCCESS ->
                Regex("\\d{6}").find(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty())
                    ?.let { listener?.onOtpReceived(it.value) }
            CommonStatusCodes.TIMEOUT -> listener?.onTimeout()
        }
    }
}
