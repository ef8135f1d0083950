/*
 * Runnable that runs the allowed lookup with no destination, querying by source and type only, and
 * posts the Resource that NetworkHandler builds into the caller's LiveData.
 */
package com.pelmerex.consumer.data.repository

import androidx.lifecycle.MutableLiveData
import com.pelmerex.consumer.api.RetrofitManager
import com.pelmerex.consumer.model.Resource
import com.pelmerex.consumer.network.NetworkHandler

class AllowedShortFetchTask(
    private val data : MutableLiveData<Resource<DutyRepo.AllowedResponse>>,
    private val source : String,
    private val type : String)
    : Runnable {

    override fun run() {
        val response = RetrofitManager.getInstance().allowedShort(source, type)
        data.postValue(NetworkHandler(response).handle())
    }
}
