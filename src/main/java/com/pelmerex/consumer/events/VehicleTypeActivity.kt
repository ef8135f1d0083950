/*
 * Shows a fixed catalogue of nine vehicle categories in a RecyclerView and pre-marks those whose
 * value keys arrive in the launching Intent's "KEY_LIST_VEHICLE_TYPES" string list. onCreate reads
 * the mode flag, marks the selected entries, inflates the layout, then attaches an adapter built
 * lazily over that same list. Selection is written straight into the shared VehicleType objects,
 * so marking must happen before the adapter binds rows. The load button only closes the screen.
 */
package com.pelmerex.consumer.events

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.pelmerex.consumer.utils.BaseActivity
import app.databinding.LoadingListBinding as ActivityVehicleTypesBinding
import app.ids.DrawableIds
import app.ids.LayoutIds
import app.booking.VehicleType
import app.booking.VehicleTypeAdapter

class VehicleTypeActivity: BaseActivity() {

    lateinit var binding: ActivityVehicleTypesBinding
    private var viewMode = false

    /**
     * The fourth argument is the key compared against incoming strings. The list is built once per
     * activity instance, so the selected flags last as long as the activity does.
     */
    val vehicleTypes: List<VehicleType> by lazy {
        listOf(
            VehicleType("Hatchback", "Indica, Swift etc.", DrawableIds.hatchback, "hatchback"),
            VehicleType("Sedan", "Dzire ,Xcent, Amaze, Etios etc.", DrawableIds.sedan, "sedan"),
            VehicleType("Executive Sedan", "Sunny, City, Scala etc", DrawableIds.executive_sedan, "executive_sedan"),
            VehicleType("Premium Sedan", "Camry, Altis etc.", DrawableIds.premium_sedan, "premium_sedan"),
            VehicleType("SUV", "Ertiga, Enjoy, TUV 300 etc.", DrawableIds.suv, "suv"),
            VehicleType("Executive SUV", "Innova", DrawableIds.executive_suv, "executive_suv"),
            VehicleType("Premium SUV", "XUV 500, Innova Crysta", DrawableIds.premium_suv, "premium_suv"),
            VehicleType("Luxury Sedan", "BMW, Mercedes, Audi", DrawableIds.luxury_sedan, "luxury_sedan"),
            VehicleType("Luxury SUV", "BMW, Mercedes, Audi, Fortuner", DrawableIds.luxury_suv, "luxury_suv")
        )
    }

    /**
     * Wraps the very list instance that loadSelectedVehicleTypes mutates, so its selected flags
     * appear in the rows.
     */
    val adapter: VehicleTypeAdapter by lazy {
        VehicleTypeAdapter(vehicleTypes)
    }

    /**
     * Matching uses the value key, and unknown keys are ignored. A missing extras bundle or list
     * leaves everything unselected. Flags are only ever set, never cleared. For example,
     * ["suv","sedan"] marks Sedan and SUV.
     */
    private fun loadSelectedVehicleTypes() {
        this.intent?.extras?.let {
            it.getStringArrayList("KEY_LIST_VEHICLE_TYPES")?.let {
                for (v in vehicleTypes) {
                    if (it.contains(v.value)) {
                        v.selected = true
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The elvis fallback covers a null intent or null extras.
        viewMode = this.intent?.extras?.getBoolean("KEY_MODE_VIEW", false) ?: false
        // The requested view mode is always overridden here.
        viewMode = false
        // Runs before the adapter is attached, so rows bind with their selections already set.
        loadSelectedVehicleTypes()
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_vehicle_types)
        // Since viewMode is false here, the adapter's selection is disabled and setVisible
        // receives false.
        adapter.selectionEnabled = viewMode
        binding.setVisible(viewMode)
        binding.recyclerView.adapter = adapter
        // Finishes without setting any result for the caller.
        binding.loadButton.setOnClickListener {
            finish()
        }
    }
}
