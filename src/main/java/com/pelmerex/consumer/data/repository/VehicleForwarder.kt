/*
 * Observer that reposts every vehicle Resource from the task's LiveData into VehicleRepo's
 * mediator, queueing delivery for the main thread.
 */
package com.pelmerex.consumer.data.repository

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.pelmerex.consumer.model.Resource

internal class VehicleForwarder(private val result: MediatorLiveData<Resource<Vehicle>>) : Observer<Resource<Vehicle>> {
    override fun onChanged(resource: Resource<Vehicle>) {
        result.postValue(resource)
    }
}
