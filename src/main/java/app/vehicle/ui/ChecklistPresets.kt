/*
 * Holds two fixed checklist presets and the grid binding that draws them. Each item carries a
 * title, an on and an off drawable, and a key. bindGrid passes a list to RecyclerBinder with
 * ChecklistItemBinder as the per-cell callback, then lays the cells out in a three-column grid.
 * Callers pass copies of the presets with selected set, so the shared lists stay unchanged.
 */
package app.vehicle.ui

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ids.DrawableIds
import app.ids.LayoutIds
import app.ids.ViewIdTable
import recycler.RecyclerBinder

object ChecklistPresets {

    /**
     * The fourth argument is the lookup key into a vehicle's checklist. It is used exactly as
     * written, so the mixed casing of "Newspaper" and "airBags" decides which stored entries
     * match.
     */
    val carFeatures: List<ChecklistItem> = listOf(
        ChecklistItem("Car Charger", DrawableIds.carChargerOn, DrawableIds.carChargerOff, "carCharger"),
        ChecklistItem("Car Freshner", DrawableIds.carFreshenerOn, DrawableIds.carFreshenerOff, "carFreshener"),
        ChecklistItem("Tissue Box", DrawableIds.tissueBoxOn, DrawableIds.tissueBoxOff, "tissueBox"),
        ChecklistItem("Car Matting", DrawableIds.carMattingOn, DrawableIds.carMattingOff, "carMatting"),
        ChecklistItem("Stereo", DrawableIds.stereoOn, DrawableIds.stereoOff, "stereo"),
        ChecklistItem("Seat Cover", DrawableIds.seatCoverOn, DrawableIds.seatCoverOff, "seatCover"),
        ChecklistItem("Wheel Caps", DrawableIds.wheelCapsOn, DrawableIds.wheelCapsOff, "wheelCaps"),
        ChecklistItem("Medical Kit", DrawableIds.medicalKitOn, DrawableIds.medicalKitOff, "medicalKit"),
        ChecklistItem("Fire Extinguisher", DrawableIds.fireExtinguisherOn, DrawableIds.fireExtinguisherOff, "fireExtinguisher"),
        ChecklistItem("Newspaper", DrawableIds.newspaperOn, DrawableIds.newspaperOff, "Newspaper"),
        ChecklistItem("Water Bottle", DrawableIds.waterBottleOn, DrawableIds.waterBottleOff, "waterBottle"),
        ChecklistItem("Sanitizer", DrawableIds.sanitizerOn, DrawableIds.sanitizerOff, "sanitizer"),
        ChecklistItem("Carrier Facility", DrawableIds.carrierFacilityOn, DrawableIds.carrierFacilityOff, "carrierFacility"),
        ChecklistItem("Gps", DrawableIds.gpsOn, DrawableIds.gpsOff, "gps"),
        ChecklistItem("Wifi", DrawableIds.wifiOn, DrawableIds.wifiOff, "wifi"),
        ChecklistItem("Airbags", DrawableIds.airbagsOn, DrawableIds.airbagsOff, "airBags")
    )
    /**
     * Same shape as carFeatures, but here every key is lowercase.
     */
    val clothingItems: List<ChecklistItem> = listOf(
        ChecklistItem("Belt", DrawableIds.beltOn, DrawableIds.beltOff, "belt"),
        ChecklistItem("Gloves", DrawableIds.glovesOn, DrawableIds.glovesOff, "gloves"),
        ChecklistItem("Mask", DrawableIds.maskOn, DrawableIds.maskOff, "mask"),
        ChecklistItem("Shirts", DrawableIds.shirtsOn, DrawableIds.shirtsOff, "shirts"),
        ChecklistItem("Shoes", DrawableIds.shoesOn, DrawableIds.shoesOff, "shoes"),
        ChecklistItem("Trouser", DrawableIds.trouserOn, DrawableIds.trouserOff, "trouser")
    )

    // Fills one grid cell: title plus the icon matching the item's selection state.
    object ChecklistItemBinder : (View, ChecklistItem, Int) -> Unit {
        override fun invoke(view: View, item: ChecklistItem, position: Int) {
            // Both ids must exist in LayoutIds.checklistItem; a missing view gives null, and
            // assigning that to these non-null types throws.
            val icon: android.widget.ImageView =
                view.findViewById(ViewIdTable.icon)
            val title: android.widget.TextView =
                view.findViewById(ViewIdTable.text)
            title.text = item.title
            if (item.selected) {
                icon.setImageResource(item.iconOn)
            } else {
                icon.setImageResource(item.iconOff)
            }

        }
    }

    /**
     * Sixteen car features over three columns give five full rows and one cell on a sixth.
     */
    fun bindGrid(context: android.content.Context, recyclerView: androidx.recyclerview.widget.RecyclerView, list: List<ChecklistItem>) = run {
        RecyclerBinder.bind(recyclerView, list, LayoutIds.checklistItem, ChecklistItemBinder)
        recyclerView.layoutManager = GridLayoutManager(context, 3)
        // The safe call skips the refresh when binding leaves no adapter; otherwise every cell is
        // rebound, so each icon reflects the new selections.
        recyclerView.adapter?.notifyDataSetChanged()
        Unit
    }
}
