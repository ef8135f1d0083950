/*
 * Observer that forwards every boundary Resource from the task's LiveData to DutyRepo's mediator,
 * reposting it so that observers get it on the main thread.
 */
package com.pelmerex.consumer.data.repository

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.pelmerex.consumer.model.Resource

internal class BoundaryForwarder(private val result : MediatorLiveData<Resource<DutyRepo.BoundyResponse>>) : Observer<Resource<DutyRepo.BoundyResponse>>{
    override fun onChanged(resource: Resource<DutyRepo.BoundyResponse>) {
        result.postValue(resource)
    }
}
