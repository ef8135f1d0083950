package com.pelmerex.consumer.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

// The object form of LiveDataHelper.kt's nonNull() and observe(), as the screens call them.
object LiveDataHelper {
    fun <T> observeNonNull(data: MediatorLiveData<T>, owner: LifecycleOwner, observer: (T) -> Unit) = data.observe(owner, observer)

    fun <T> toNonNullLiveData(data: LiveData<T>): MediatorLiveData<T> = data.nonNull()
}
