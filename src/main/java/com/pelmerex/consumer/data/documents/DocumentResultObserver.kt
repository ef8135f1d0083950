package com.pelmerex.consumer.data.documents

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.pelmerex.consumer.model.Resource

// Forwards every result of the source to the mediator.
internal class DocumentResultObserver internal constructor(private val mediator: MediatorLiveData<Resource<DocumentsHolder>>) :
    Observer<Resource<DocumentsHolder>> {

    override fun onChanged(t: Resource<DocumentsHolder>) {
        mediator.value = t
    }

}
