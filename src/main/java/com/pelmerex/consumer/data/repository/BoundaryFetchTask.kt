/*
 * Runnable that fetches boundary data for one pincode and posts the Resource that NetworkHandler
 * builds into the LiveData that DutyRepo passes in.
 */
package com.pelmerex.consumer.data.repository

import androidx.lifecycle.MutableLiveData
import com.pelmerex.consumer.api.RetrofitManager
import com.pelmerex.consumer.model.Resource
import com.pelmerex.consumer.network.NetworkHandler

class BoundaryFetchTask(
    private val data : MutableLiveData<Resource<DutyRepo.BoundyResponse>>,
    private val pincode : String)
    : Runnable {

    override fun run() {
        val response = RetrofitManager.getInstance().boundary(pincode)
        data.postValue(NetworkHandler(response).handle())
    }
}
