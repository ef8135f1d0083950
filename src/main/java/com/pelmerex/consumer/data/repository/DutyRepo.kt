/*
 * Starts duty lookups and exposes each one as LiveData. Every method seeds a private LiveData with
 * a loading state, hands it to a task on the network executor, and wraps it in a MediatorLiveData
 * whose forwarder copies each update across. Callers see only the mediator.
 */
package com.pelmerex.consumer.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.pelmerex.consumer.model.Resource
import app.core.AppExecutors
import prefs.SharedPrefs

class DutyRepo(executor : AppExecutors, prefs : SharedPrefs) : BaseRepo(executor, prefs) {

    companion object {
        val TAG = "DutyRepo"
        /**
         * This is a getter, so each access builds a new DutyRepo from the shared executors and
         * prefs.
         */
        val repo get() = DutyRepo(
            AppExecutors.getInstance(),
            SharedPrefs.getPrefs()
        )
    }

    fun allowed(source: String, destination : String, type : String): LiveData<Resource<AllowedResponse>> {
        val result = MediatorLiveData<Resource<AllowedResponse>>()
        val data = MutableLiveData<Resource<AllowedResponse>>()
        // If the task posts its result before this loading value is delivered, observers see only
        // the result.
        data.postValue(Resource.loading(null))
        executor.networkIO().execute(AllowedFetchTask(data, source, destination, type))
        // The mediator reads from data only while it has active observers; it then receives the
        // latest value data holds.
        result.addSource(data, AllowedForwarder(result))
        return result
    }

    fun boundary(pincode: String): LiveData<Resource<BoundyResponse>> {
        val result = MediatorLiveData<Resource<BoundyResponse>>()
        val data = MutableLiveData<Resource<BoundyResponse>>()
        data.postValue(Resource.loading(null))
        executor.networkIO().execute(BoundaryFetchTask(data, pincode))
        result.addSource(data, BoundaryForwarder(result))
        return result
    }

    /**
     * Overload without a destination; it uses the short allowed task and its forwarder.
     */
    fun allowed(source: String, type: String): LiveData<Resource<AllowedResponse>> {
        val result = MediatorLiveData<Resource<AllowedResponse>>()
        val data = MutableLiveData<Resource<AllowedResponse>>()
        data.postValue(Resource.loading(null))
        executor.networkIO().execute(AllowedShortFetchTask(data, source, type))
        result.addSource(data, AllowedShortForwarder(result))
        return result
    }

    data class BoundyResponse(val message: String)
    data class AllowedResponse(val data : Boolean, val message: String)
}
