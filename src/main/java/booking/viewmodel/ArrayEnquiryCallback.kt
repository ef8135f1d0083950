package booking.viewmodel

import android.util.Log

import db.b_2
import db.d_2
import db.t_2

class ArrayEnquiryCallback internal constructor() : d_2<Any?> {
    override fun onResponse(call: b_2<Any?>, response: t_2<Any?>) {
        response.a()

    }

    override fun onFailure(call: b_2<Any?>, t: Throwable) {
        Log.e("casey","casey")
    }
}
