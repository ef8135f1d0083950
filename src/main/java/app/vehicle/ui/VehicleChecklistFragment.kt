package app.vehicle.ui

import com.pelmerex.consumer.data.repository.Vehicle

class VehicleChecklistFragment : BaseVehicleFragment() {

    override fun showResult(result: Vehicle?) {

        if (result != null) {
            val checkList = result.toString()

            showVehicleInfo(checkList)
        }
        val items = ChecklistPresets.carFeatures.map {
            it.copy(selected = result?.checkList?.get(it.key).toBoolean())
        }
        val context = requireContext()
        val recyclerView = binding.recyclerView
        val list = items
        ChecklistPresets.bindGrid(context, recyclerView, list)
    }
}
