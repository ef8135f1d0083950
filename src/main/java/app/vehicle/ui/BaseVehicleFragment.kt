/*
 * Fetches a vehicle from VehicleRepo for the number passed in the fragment's "vehicleNumber"
 * argument.
 */
package app.vehicle.ui

import android.os.Bundle
import androidx.lifecycle.LiveData
import com.pelmerex.consumer.model.Resource
import com.pelmerex.consumer.data.repository.Vehicle
import com.pelmerex.consumer.data.repository.VehicleRepo

abstract class BaseVehicleFragment : BaseLoaderFragment<Vehicle>() {
    lateinit var vehicleNumber: String

    override fun getResultLiveData(): LiveData<Resource<Vehicle>> {
        return VehicleRepo.repo.fetch(this.vehicleNumber)
    }

    override fun readArguments() {
        val arguments: Bundle? = getArguments()
        if (arguments != null) {
            // With no bundle or no such key, vehicleNumber stays unassigned and no other action is
            // taken.
            arguments.getString("vehicleNumber")?.let {
                this.vehicleNumber = it
            }
        }
    }
}
