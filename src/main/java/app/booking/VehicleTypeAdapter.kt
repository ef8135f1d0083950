/*
 * Shows a fixed list of VehicleType items in a RecyclerView, one check-card binding per row. Each
 * row binds its item as the view model and takes its checked state from the adapter-wide
 * selectionEnabled flag; tapping a row forwards the click to its checkbox only while that flag is
 * false.
 */
package app.booking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckCardBindingBase as ListItemVehicleTypeBinding

class VehicleTypeAdapter(private val items: List<VehicleType>) :
    RecyclerView.Adapter<VehicleTypeAdapter.VehicleTypeViewHolder>() {

    /**
     * Read on every bind and click; nothing here rebinds visible rows when it changes.
     */
    var selectionEnabled = false

    override fun onBindViewHolder(holder: VehicleTypeViewHolder, position: Int) {
        holder.bind(vehicleType = items[position])
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VehicleTypeViewHolder {
        // attachToParent is false because RecyclerView adds the row itself.
        val binding = ListItemVehicleTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return VehicleTypeViewHolder(binding)
    }

    override fun getItemCount(): Int = items.size

    inner class VehicleTypeViewHolder(private val view: ListItemVehicleTypeBinding) :
        RecyclerView.ViewHolder(view.root), View.OnClickListener {

        init {
            view.root.setOnClickListener(this)
        }

        fun bind(vehicleType: VehicleType) {
            view.setViewModel(vehicleType)
            // Checked state comes from the adapter flag, so every row shows the same state.
            view.setChecked(selectionEnabled)
        }

        override fun onClick(v: View?) {
            if(!selectionEnabled) {
                // performClick runs the checkbox's own click handling as if it were tapped
                // directly.
                view.checkBox.performClick()
            }
        }

    }
}
