package main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelmerex.consumer.model.Resource

// State of the sample screen, loading until a result is posted.
class MainViewModel : ViewModel() {
    private val state = MutableLiveData<Resource<Boolean>>(Resource.loading(null))

    fun stateLiveData(): LiveData<Resource<Boolean>> = state
}
