/*
 * Runs a Retrofit call on the network executor and reports on it through LiveData. The caller gets
 * the LiveData back at once with a loading resource, and the result resource is posted later from
 * the background thread.
 */
package app.nearby

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.core.AppExecutors
import com.pelmerex.consumer.network.NetworkHandler
import com.pelmerex.consumer.model.Resource
import retrofit2.Call

open class NetworkRepository(private val executor: AppExecutors) {

    fun <T> load(apiCall: Call<T>): LiveData<Resource<T>> {
        val liveData = MediatorLiveData<Resource<T>>()
        liveData.postValue(Resource.loading(null))

        getExecutor().networkIO().execute(FetchTask(liveData, apiCall))
        return liveData
    }

    fun getExecutor() = executor

    class FetchTask<T>(private val liveData: MediatorLiveData<Resource<T>>,
                    private val apiCall: Call<T>) : Runnable {
        override fun run() {
            // NetworkHandler runs on the IO thread, and postValue delivers its result to observers
            // on the main thread.
            val resource: Resource<T> = NetworkHandler(apiCall).handle()
            liveData.postValue(resource)
        }
    }

}
