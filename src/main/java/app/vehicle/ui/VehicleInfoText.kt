package app.vehicle.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

// Names the vehicle a tab shows under the screen's title.
fun Fragment.showVehicleInfo(info: String) {
    (activity as? AppCompatActivity)?.supportActionBar?.subtitle = info
}
