/*
 * Shows a long server_error toast when the enquiry-list call gets an HTTP status outside the
 * success range or fails outright, logs the failure with its throwable, and ignores successful
 * responses.
 */
package booking.viewmodel

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.pelmerex.consumer.R

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ArrayEnquiryCallback internal constructor(private val context: Context) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (!response.isSuccessful) Toast.makeText(context, R.string.server_error, Toast.LENGTH_LONG).show()

    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        Log.e("ArrayEnquiryCallback", "Enquiry not sent", t)
        Toast.makeText(context, R.string.server_error, Toast.LENGTH_LONG).show()
    }
}
