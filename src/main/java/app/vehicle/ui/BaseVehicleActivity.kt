/*
 * Fetches a vehicle from VehicleRepo for the number given in the intent's "id" extra.
 */
package app.vehicle.ui

import com.pelmerex.consumer.data.repository.Vehicle
import com.pelmerex.consumer.data.repository.VehicleRepo

abstract class BaseVehicleActivity : BaseBindingActivity<Vehicle>() {
    lateinit var vehicleNumber: String
    override fun getResultLiveData() = VehicleRepo.repo.fetch(vehicleNumber)
    override fun readArguments() {

        val bundle = intent.extras
        if (bundle != null) {
            bundle.getString("id")?.also { id ->
                vehicleNumber = id;
                return
            }
        }

        // Reached only when the extras or the "id" string are missing; the activity then finishes.
        finish()

    }
}
