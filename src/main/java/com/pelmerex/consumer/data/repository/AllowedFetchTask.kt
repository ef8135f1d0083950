/*
 * Runnable that fetches the allowed result for a source, destination and type, and posts it to the
 * LiveData the caller supplies.
 */
package com.pelmerex.consumer.data.repository

import androidx.lifecycle.MutableLiveData
import com.pelmerex.consumer.api.RetrofitManager
import com.pelmerex.consumer.model.Resource
import com.pelmerex.consumer.network.NetworkHandler

class AllowedFetchTask(
    private val data : MutableLiveData<Resource<DutyRepo.AllowedResponse>>,
    private val source : String,
    private val destination: String,
    private val type : String)
    : Runnable {

    override fun run() {
        val response = RetrofitManager.getInstance().allowed(source, destination, type)
        // postValue can be called from a worker thread and hands the value to the main thread;
        // this replaces the loading value DutyRepo posted.
        data.postValue(NetworkHandler(response).handle())
    }
}
