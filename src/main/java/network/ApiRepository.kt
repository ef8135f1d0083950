/*
 * Wraps Retrofit calls in LiveData: load first publishes a loading Resource, then ApiCallTask runs
 * the call through NetworkHandler on the network executor and posts the result.
 */
package network

import androidx.lifecycle.LiveData
import app.core.AppExecutors
import prefs.SharedPrefs
import retrofit2.Call
import com.pelmerex.consumer.model.Resource
import androidx.lifecycle.MutableLiveData
import com.pelmerex.consumer.network.NetworkHandler

open class ApiRepository(val executor: AppExecutors, prefs: SharedPrefs) {

    // Publishes a loading state, then runs the call on the background executor
    fun <T> load(apiCall: Call<T>):
            LiveData<Resource<T>> {
        val liveData = MutableLiveData<Resource<T>>()
        // setValue requires the main thread, so load must be called there; the task uses postValue
        // because it runs on the background executor.
        liveData.setValue(Resource.loading(null))
        executor.networkIO().execute(ApiCallTask(liveData, apiCall))
        return liveData
    }

    class ApiCallTask<T>(
        private val liveData: MutableLiveData<Resource<T>>,
        private val apiCall: Call<T>
    ) :
        Runnable {

        override fun run() {
            val resource = NetworkHandler(apiCall).handle()
            liveData.postValue(resource)
        }
    }
}
