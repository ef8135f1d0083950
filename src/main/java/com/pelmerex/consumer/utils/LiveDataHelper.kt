/*
 * Kotlin extensions that keep null values from reaching LiveData observers, either by filtering
 * them into a new mediator or by skipping them at observe time.
 */
package com.pelmerex.consumer.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun <T> LiveData<T>.nonNull(): MediatorLiveData<T> {
    val mediatorLiveData = MediatorLiveData<T>()

    // Nulls are dropped, so the mediator keeps its last non-null value.
    mediatorLiveData.addSource(this) { value ->
        if(value != null) {
            mediatorLiveData.value = value
        }
    }

    return mediatorLiveData
}

fun <T> MediatorLiveData<T>.observe(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, Observer<T> {value ->
        if(value != null) {
            observer(value)
        }
    })
}
