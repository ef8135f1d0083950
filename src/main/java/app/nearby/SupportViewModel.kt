package app.nearby

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.network.Resource

class SupportViewModel : ViewModel() {

    private val liveData = MutableLiveData<Resource<SupportData>>()



}
