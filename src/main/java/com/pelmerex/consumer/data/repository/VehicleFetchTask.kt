/*
 * Runnable that looks up one vehicle by its number and posts the Resource that NetworkHandler
 * builds into the LiveData VehicleRepo supplies.
 */
package com.pelmerex.consumer.data.repository

import androidx.lifecycle.MutableLiveData
import com.pelmerex.consumer.api.RetrofitManager
import com.pelmerex.consumer.model.Resource
import com.pelmerex.consumer.network.NetworkHandler

class VehicleFetchTask(
    private val data : MutableLiveData<Resource<Vehicle>>,
    private val vehicleNumber: String)
    : Runnable {

    override fun run() {
        val response = RetrofitManager.getInstance().getVehicle(vehicleNumber)
        data.postValue(NetworkHandler(response).handle())
    }
}
