/*
 * A ViewModel that owns a private LiveData holding a support data resource.
 */
package app.nearby

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pelmerex.consumer.model.Resource

class SupportViewModel : ViewModel() {

    private val liveData = MutableLiveData<Resource<SupportData>>()



}
