package com.pelmerex.consumer.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

object LiveDataHelper {
    fun <T> observeNonNull(data: LiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) {
        data.observe(owner, Observer { if (it != null) observer(it) })
    }

    fun <T> toNonNullLiveData(data: LiveData<out T?>): LiveData<T> {
        val result = MediatorLiveData<T>()
        result.addSource(data) { if (it != null) result.value = it }
        return result
    }
}
