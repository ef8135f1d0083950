/*
 * Observer that copies each allowed Resource into the mediator DutyRepo returns, using postValue
 * so that delivery is queued to the main thread.
 */
package com.pelmerex.consumer.data.repository

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.pelmerex.consumer.model.Resource

internal class AllowedShortForwarder(private val result : MediatorLiveData<Resource<DutyRepo.AllowedResponse>>) : Observer<Resource<DutyRepo.AllowedResponse>>{
    override fun onChanged(resource: Resource<DutyRepo.AllowedResponse>) {
        result.postValue(resource)
    }
}
