package booking.viewmodel

import android.content.Context
import android.util.Log
import android.widget.Toast
import com.pelmerex.consumer.R

import retrofit2.Call as b_2
import retrofit2.Callback as d_2
import retrofit2.Response as t_2

class EnquiryCallback internal constructor(private val context: Context) : d_2<Any?> {
    override fun onResponse(call: b_2<Any?>, response: t_2<Any?>) {
        if (!response.isSuccessful) Toast.makeText(context, R.string.server_error, Toast.LENGTH_LONG).show()

    }

    override fun onFailure(call: b_2<Any?>, t: Throwable) {
        Log.e("EnquiryCallback", "Enquiry not sent", t)
        Toast.makeText(context, R.string.server_error, Toast.LENGTH_LONG).show()
    }
}
