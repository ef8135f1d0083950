/*
 * Gives repositories helpers that return a LiveData starting at loading with no data: apiCall runs
 * a Retrofit call through NetworkHandler on the network executor and posts its result, network
 * does the same for any block, mediator hands the caller the LiveData to wire, and disk runs work
 * on the disk executor.
 */
package com.pelmerex.consumer.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import retrofit2.Call
import com.pelmerex.consumer.model.Resource
import app.core.AppExecutors
import prefs.SharedPrefs
import com.pelmerex.consumer.network.NetworkHandler

open class BaseRepo(
    val executor: AppExecutors,
    protected val prefs: SharedPrefs
) {

    fun <X> apiCall(apiCall: Call<X>): LiveData<Resource<X>> {
        val data: MediatorLiveData<Resource<X>> =
            MediatorLiveData()

        // setValue runs on the caller's thread and must be the main thread, so observers see
        // loading before the worker's postValue result arrives.
        data.value = Resource.loading(null)

        executor.networkIO().execute {
            val resource = NetworkHandler(
                apiCall
            ).handle()
            data.postValue(resource)
        }
        return data
    }


    fun disk(block: () -> Unit) {
        executor.diskIO().execute {
            block()
        }
    }


    fun <X> mediator(block: (data: MediatorLiveData<Resource<X>>) -> Unit): LiveData<Resource<X>> {
        val x = MediatorLiveData<Resource<X>>()
        x.value = Resource.loading(null)
        // The block runs synchronously on the caller's thread, so it can add sources before the
        // LiveData is returned.
        block(x)
        return x
    }

    fun <X> network(block: () -> Resource<X>): LiveData<Resource<X>> {
        val x = MediatorLiveData<Resource<X>>()
        x.value = Resource.loading(null)
        executor.networkIO().execute {
            val result = block()
            x.postValue(result)
        }
        return x
    }

}
