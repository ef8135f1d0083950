package booking.viewmodel

import android.util.Log

import retrofit2.Call as b_2
import retrofit2.Callback as d_2
import retrofit2.Response as t_2

class ArrayEnquiryCallback internal constructor() : d_2<Any?> {
    override fun onResponse(call: b_2<Any?>, response: t_2<Any?>) {
        if (!response.isSuccessful) Log.e("ArrayEnquiryCallback", "Enquiry rejected: " + response.code())

    }

    override fun onFailure(call: b_2<Any?>, t: Throwable) {
        Log.e("ArrayEnquiryCallback", "Enquiry not sent", t)
    }
}
