/*
 * Fetches a vehicle by its number on the network executor and returns LiveData that carries a
 * loading state first, then the task's handled result through a forwarding mediator.
 */
package com.pelmerex.consumer.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.pelmerex.consumer.model.Resource
import app.core.AppExecutors
import prefs.SharedPrefs

class VehicleRepo(executor: AppExecutors, prefs : SharedPrefs) : BaseRepo(executor, prefs) {

    companion object {
        val TAG = "VehicleRepo"
        /**
         * Each access builds a new VehicleRepo instance.
         */
        val repo get() = VehicleRepo(AppExecutors.getInstance(), SharedPrefs.getPrefs())
    }

    fun fetch(vehicleNumber : String): LiveData<Resource<Vehicle>> {
        val result = MediatorLiveData<Resource<Vehicle>>()
        val data = MutableLiveData<Resource<Vehicle>>()
        data.postValue(Resource.loading(null))
        executor.networkIO().execute(VehicleFetchTask(data, vehicleNumber))
        // The mediator observes data only while it has active observers.
        result.addSource(data, VehicleForwarder(result))
        return result
    }
}
