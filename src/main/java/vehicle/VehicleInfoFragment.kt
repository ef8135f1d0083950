/*
 * Lists a vehicle's details as title and value rows, then adds the driver's details once they
 * load. Each showResult call rebuilds the rows and binds a fresh adapter over them. When the
 * arguments carry KEY_DRIVER_ID, it also watches the driver fetch, and a successful load with data
 * appends three driver rows and redraws.
 */
package vehicle

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.vehicle.ui.BaseVehicleFragment
import com.pelmerex.consumer.data.driver.DriverRepo
import com.pelmerex.consumer.data.repository.Vehicle
import recycler.RecyclerBinder
import state.ResourceStatus

// Second Facilities tab: the vehicle ("vehicleNumber") and its driver ("KEY_DRIVER_ID") as label/value rows.
class VehicleInfoFragment : BaseVehicleFragment() {
    private val rows = ArrayList<Pair<String, String?>>()

    override fun showResult(result: Vehicle?) {
        rows.clear()
        // A null vehicle leaves no vehicle rows; the driver rows can still follow.
        result?.let {
            rows.add("Vehicle number" to it.registrationNumber)
            rows.add("Car" to it.carModel)
            rows.add("Model" to it.model)
            rows.add("Colour" to it.color)
            rows.add("Fuel" to it.fuelType)
            rows.add("Seats" to it.seatingCapacity?.toString())
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter keeps this same rows list, so rows appended below appear on
        // notifyDataSetChanged without a new adapter.
        RecyclerBinder.bind(binding.recyclerView, rows, android.R.layout.simple_list_item_2) { view: View, row: Pair<String, String?>, _: Int ->
            view.findViewById<TextView>(android.R.id.text1).text = row.first
            view.findViewById<TextView>(android.R.id.text2).text = row.second ?: "-"
        }
        val driverId = arguments?.getString("KEY_DRIVER_ID") ?: return
        DriverRepo.getRepo().fetch(driverId).observe(viewLifecycleOwner) { resource ->
            val driver = resource.data
            if (resource.status == ResourceStatus.SUCCESS && driver != null) {
                rows.add("Driver" to driver.name)
                rows.add("Driver phone" to driver.phoneNumber)
                rows.add("Languages" to driver.languagesKnown)
                binding.recyclerView.adapter?.notifyDataSetChanged()
            }
        }
    }
}
