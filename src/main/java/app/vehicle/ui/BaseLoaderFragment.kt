/*
 * Fragment counterpart of the activity base: it owns a ProgressDialog loader and maps each
 * Resource state emitted by getResultLiveData to showing the loader, rendering the result or
 * opening an error dialog. onCreate builds the loader first, then reads arguments, then observes,
 * because the observer's callbacks use the loader and the query depends on the arguments.
 */
package app.vehicle.ui

import android.app.ProgressDialog
import android.os.Bundle
import androidx.lifecycle.LiveData
import app.base.BaseFragment
import app.databinding.RecyclerContentBaseBinding
import ui.ErrorDialogFragment as ErrorDialog
import app.ids.LayoutIds
import com.pelmerex.consumer.model.Resource
import state.ResourceStatus
import util.DateFormatter

abstract class BaseLoaderFragment<T>() : BaseFragment<RecyclerContentBaseBinding>() {
    /**
     * Created in onCreate; calling hideLoader or showLoader before then throws, because the
     * lateinit is still unset.
     */
    private lateinit var loader: ProgressDialog
    abstract fun getResultLiveData(): LiveData<Resource<T>>
    abstract fun readArguments()
    abstract fun showResult(result: T?)

    override fun getLayoutId(): Int = LayoutIds.activityVehiclePhotos

    fun hideLoader() {
        if (loader.isShowing) {
            loader.dismiss()
        }
    }

    /**
     * The title argument is not passed to the dialog, and the dialog appears only when
     * DateFormatter.isNotEmpty(message) returns true.
     */
    protected fun showError(title: String, message: String) {
        if (DateFormatter.isNotEmpty(message)) {
            ErrorDialog.newInstance(message).show(childFragmentManager, "Error")
        }
    }

    fun showLoader(message: String = "Loading please wait...") {
        // A loader already on screen keeps its current message, so a second LOADING emission does
        // not restart or relabel it.
        if (loader.isShowing) {
            return
        }
        loader.setMessage(message)
        loader.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loader = ProgressDialog(context)
        this.readArguments()
        setupViews()
        getResultLiveData()
            .observe(this) { resource ->
                when (resource.status) {
                    ResourceStatus.SUCCESS -> {
                        this@BaseLoaderFragment.hideLoader()
                        this@BaseLoaderFragment.showResult(resource.data)
                    }
                    ResourceStatus.ERROR -> {
                        this@BaseLoaderFragment.hideLoader()
                        val message = resource.message
                        if (message != null) {
                            this@BaseLoaderFragment.showError("", message)
                        }
                    }
                    ResourceStatus.LOADING -> {
                        this@BaseLoaderFragment.showLoader()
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
