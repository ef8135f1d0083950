package booking.viewmodel

import android.util.Log

import retrofit2.Call as b_2
import retrofit2.Callback as d_2
import retrofit2.Response as t_2

class LongTermCallback internal constructor() : d_2<Any?> {
    override fun onResponse(call: b_2<Any?>, response: t_2<Any?>) {
        response.body()

    }

    override fun onFailure(call: b_2<Any?>, t: Throwable) {
        Log.e("LongTermCallback", "Long-term enquiry not sent", t)
    }
}
