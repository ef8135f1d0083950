/*
 * Subscribes an activity to a LiveData of Resource states and turns each state into loader, result
 * or error-dialog calls. onCreate inflates the shared binding, has the subclass read its
 * arguments, then observes getResultLiveData with the activity as lifecycle owner.
 */
package app.vehicle.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import app.databinding.RecyclerContentBaseBinding
import app.ids.LayoutIds
import com.pelmerex.consumer.model.Resource
import state.ResourceStatus
import com.pelmerex.consumer.utils.BaseActivity

abstract class BaseBindingActivity<T> : BaseActivity() {
    lateinit var binding: RecyclerContentBaseBinding

    abstract fun getResultLiveData(): LiveData<Resource<T>>
    abstract fun readArguments()
    abstract fun showResult(result: T?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activityVehiclePhotos)
        // Runs before getResultLiveData so that the fields the subclass uses to build its query
        // are already set.
        this.readArguments()
        setupViews()
        getResultLiveData()
            .observe(this) { resource ->
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        this@BaseBindingActivity.hideLoader()
                        // The data is passed through unchecked, so showResult must handle null.
                        this@BaseBindingActivity.showResult(resource.data)
                    }
                    ResourceStatus.ERROR -> {
                        this@BaseBindingActivity.hideLoader()
                        val message = resource.message
                        // An ERROR with a null message only hides the loader; when a message is
                        // present, the dialog gets an empty title.
                        if (message != null) {
                            this@BaseBindingActivity.showErrorDialog("", message)
                        }
                    }
                    ResourceStatus.LOADING -> {
                        this@BaseBindingActivity.showLoader()
                    }
                    else -> {
                    }
                }
            }
    }

    private fun setupViews() {
        return
    }
}
