/*
 * Shows a vehicle's details and its car-feature grid, with each feature's selection read from the
 * vehicle's checklist.
 */
package app.vehicle.ui

import com.pelmerex.consumer.data.repository.Vehicle

class VehicleChecklistFragment : BaseVehicleFragment() {

    override fun showResult(result: Vehicle?) {

        if (result != null) {
            showVehicleInfo(result.toString())
        }
        val items = ChecklistPresets.carFeatures.map {
            // A missing vehicle, checklist or key gives null, and null.toBoolean() is false, so
            // the item shows unselected.
            it.copy(selected = result?.checkList?.get(it.key).toBoolean())
        }
        ChecklistPresets.bindGrid(requireContext(), binding.recyclerView, items)
    }
}
