package com.pelmerex.consumer.data.driver

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.pelmerex.consumer.model.Resource

// Forwards every result of the source to the mediator.
internal class DriverResultObserver internal constructor(private val mediator: MediatorLiveData<Resource<Driver>>) :
    Observer<Resource<Driver>> {

    override fun onChanged(t: Resource<Driver>) {
        mediator.value = t
    }

}
