package network

import androidx.lifecycle.LiveData
import app.core.AppExecutors
import app.core.SharedPrefs
import db.ApiCall
import common.Resource
import androidx.lifecycle.v_2
import handler.NetworkHandler

open class ApiRepository(val executor: AppExecutors, prefs: SharedPrefs) {

    // Publishes a loading state, then runs the call on the background executor
    fun <T> load(apiCall: ApiCall<T>):
            LiveData<Resource<T>> {
        val liveData = v_2<Resource<T>>()
        liveData.m(Resource.loading(null))
        executor.backgroundExecutor().execute(ApiCallTask(liveData, apiCall))
        return liveData
    }

    class ApiCallTask<T>(
        private val liveData: v_2<Resource<T>>,
        private val apiCall: ApiCall<T>
    ) :
        Runnable {

        override fun run() {
            val resource = NetworkHandler(apiCall).handle()
            liveData.m(resource)
        }
    }
}
