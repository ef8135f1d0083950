/*
 * Shows a RecyclerView list of car choices in which category heading rows and car package rows
 * come from one list. getItemViewType reads isheading to choose type 1 or 0, onCreateViewHolder
 * inflates the matching layout and holder, and onBindViewHolder casts the item to CarCategoryModel
 * or PackageDetailsResponseModel to fill its views. Taps on either kind of row, and on the rate
 * info icon, go to the OnCarClickListener, which has to be set with setOnCarClickListener before
 * the first tap. The companion object maps a car model name to its selected or unselected icon
 * drawable.
 */
package app.booking.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.ids.ColorRes
import app.ids.DrawableIds
import app.ids.LayoutIds
import app.ids.ViewIdTable

import com.pelmerex.consumer.bookingpresenter.model.CarCategoryModel
import com.pelmerex.consumer.bookingpresenter.model.CarListType
import com.pelmerex.consumer.bookingpresenter.model.PackageDetailsResponseModel
import com.pelmerex.consumer.bookingpresenter.model.Rate

import java.util.Locale

import ui.CardViewStyler

/**
 * The adapter keeps the list it is given and indexes into it directly, so positions here are
 * positions in that list.
 */
class CarListAdapter(
    private val dataSet: ArrayList<CarListType>,
    private var mContext: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Being lateinit, reading this before setOnCarClickListener has run throws
     * UninitializedPropertyAccessException, and every click handler below reads it.
     */
    lateinit var listener: OnCarClickListener

    /**
     * Splits on single spaces, lowercases each word, then title-cases its first character, so
     * "EXECUTIVE  suv" becomes "Executive  Suv" and empty pieces from doubled spaces keep the
     * spacing.
     */
    fun String.capitalizeWords(): String {
        return split(" ")
            .map { word ->
                word.lowercase(Locale.getDefault())
                    .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
            }
            .joinToString(" ")
    }

    fun setOnCarClickListener(onclickListener: OnCarClickListener) {
        listener = onclickListener
    }

    override fun getItemCount(): Int {
        return dataSet.size
    }

    // 1 for a category heading, 0 for a car row
    override fun getItemViewType(position: Int): Int {
        // The 1 or 0 returned here is what onCreateViewHolder switches on, and onBindViewHolder
        // casts the holder on the same isheading test, so both must agree.
        if (dataSet[position].isheading()) {
            return 1
        } else {
            return 0
        }
    }


    override fun onBindViewHolder(holder_parent: RecyclerView.ViewHolder, listPosition: Int) {
        val details = dataSet[listPosition]
        var category = ""
        if (details.isheading()) {
            val details = details as CarCategoryModel
            val myviewholder = (holder_parent as HeadingViewHolder)
            val root = myviewholder.itemView
            val divider = root.findViewById<View>(ViewIdTable.divider)
            // The first row has no divider above it, and every later heading shows one.
            if (listPosition == 0) {
                divider.visibility = View.GONE
            } else {
                divider.visibility = View.VISIBLE
            }
            // A null parent category leaves the label empty, because none of the seat-count checks
            // below match an empty string.
            details.carParentCategory?.let {
                category = it.uppercase(Locale.getDefault())
            }
            val cat = root.findViewById<TextView>(ViewIdTable.tvCategoryName)
            // Append the seat count for the common categories
            if (category.startsWith("Sedan", true)) {
                category += " (3+1)"
            } else if (category.startsWith("Hatchback", true)) {
                category += " (3+1)"
            } else if (category.startsWith("SUV", true)) {
                category += " (6+1)"
            }
            cat.text = category

            // The arrow on the right of the label points down while the category is collapsed and
            // up while it is expanded.
            if (!details.isExpanded) {
                root.findViewById<TextView>(ViewIdTable.tvCategoryName)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.arrowDown, 0)
            } else {
                root.findViewById<TextView>(ViewIdTable.tvCategoryName)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, DrawableIds.arrowUp, 0)
            }
        } else {
            val details = details as PackageDetailsResponseModel
            val myviewholder = (holder_parent as CarViewHolder)
            val root = myviewholder.itemView
            // Shows the model name title-cased, so "premium SEDAN" is shown as "Premium Sedan"; a
            // null model gives null text.
            root.findViewById<TextView>(ViewIdTable.tvModelType).text =
                details.carModel?.capitalizeWords()
            root.findViewById<TextView>(ViewIdTable.tvModelType).text =
                details.carModel?.capitalizeWords()

            val cost = root.findViewById<TextView>(ViewIdTable.tvCost)
            // The fare total is appended after the rupee sign by string concatenation.
            cost.text = "₹" + details.fareBreakup?.total

            // Lists the car models as "A, B, C", or shows an empty string when there are none.
            val carTypesString = details.carModels?.joinToString(", ") ?: ""

            val carTypes = root.findViewById<TextView>(ViewIdTable.tvCarType)
            carTypes.text = carTypesString
            // Tapping the info icon passes the package converted by toRate to the listener, not
            // the package itself.
            root.findViewById<ImageView>(ViewIdTable.ivRateInfo).setOnClickListener {
                listener.onRateClick(details.toRate())
            }

            // This item click is bound each time the row is bound and uses the package captured
            // here.
            root.rootView.setOnClickListener {
                listener.onItemClick(details)
            }

            // The selected state swaps both the icon set and the background colour, so a rebound
            // row always gets one of the two pairs.
            if (details.isChildSelected) {
                root.findViewById<ImageView>(ViewIdTable.ivCarIcon)
                    .setImageDrawable(
                        mContext.resources.getDrawable(
                            CarIconMapper.getCarIconSelected(
                                details.carModel
                            )
                        )
                    )
                root.rootView.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        ColorRes.rowSelected
                    )
                )
            } else {
                root.findViewById<ImageView>(ViewIdTable.ivCarIcon)
                    .setImageDrawable(
                        mContext.resources.getDrawable(
                            CarIconMapper.getCarIconUnselected(
                                details.carModel
                            )
                        )
                    )
                root.rootView.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        ColorRes.rowUnselected
                    )
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val root: View
        val holder: RecyclerView.ViewHolder
        // Type 0 is a car row and anything else is a heading, which matches the 0 and 1 returned
        // by getItemViewType.
        if (viewType == 0) {
            root = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.carCategoryItem, parent, false)
            holder = CarViewHolder(root)
        } else {
            root = LayoutInflater.from(parent.context).inflate(LayoutIds.headingItem, parent, false)
            holder = HeadingViewHolder(root)
        }
        return holder
    }

    /**
     * Runs once for each created view, so the card styling and the click listener are set once and
     * then survive rebinding.
     */
    inner class HeadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            val carItemCard = itemView.findViewById<RelativeLayout>(ViewIdTable.headingCard)
            CardViewStyler.style(carItemCard)

            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION while the row is being removed or not yet laid
                // out, so such taps are dropped; otherwise the item at the current position is
                // sent, not the one first bound.
                if (adapterPosition != RecyclerView.NO_POSITION) listener.onItemClick(dataSet[adapterPosition])
            }
        }
    }

    /**
     * Mirrors HeadingViewHolder for car rows, using the car item card layout.
     */
    inner class CarViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            val carItemCard = itemView.findViewById<LinearLayout>(ViewIdTable.carItemCard)
            CardViewStyler.style(carItemCard)

            itemView.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) listener.onItemClick(dataSet[adapterPosition])
            }
        }
    }


    /**
     * onRateClick is fired by the info icon on a car row, and onItemClick is fired by taps on
     * heading rows and car rows alike.
     */
    interface OnCarClickListener {
        fun onRateClick(data: Rate)
        fun onItemClick(data: CarListType)
    }


    companion object CarIconMapper {
        /**
         * Both sides of each comparison are lowercased, so matching ignores case but otherwise
         * needs the whole name, for example "premium suv" gives premiumSuv; a null or unknown name
         * falls to the SUV icon.
         */
        fun getCarIconUnselected(carName: String?): Int {
            val lowercaseCarName = carName?.lowercase(Locale.getDefault())

            return when (lowercaseCarName) {
                "SUV".lowercase(Locale.getDefault()) -> DrawableIds.suv
                "Executive SUV".lowercase(Locale.getDefault()) -> DrawableIds.executiveSuv
                "Premium SUV".lowercase(Locale.getDefault()) -> DrawableIds.premiumSuv
                "Sedan".lowercase(Locale.getDefault()) -> DrawableIds.sedan
                "Executive Sedan".lowercase(Locale.getDefault()) -> DrawableIds.executiveSedan
                "Premium Sedan".lowercase(Locale.getDefault()) -> DrawableIds.premiumSedan
                "Luxury Sedan".lowercase(Locale.getDefault()) -> DrawableIds.luxurySedan
                "Tempo Traveller - (12+1 Seater)".lowercase(Locale.getDefault()) -> DrawableIds.tempo12
                "Tempo Traveller - (16+1 Seater)".lowercase(Locale.getDefault()) -> DrawableIds.tempo16
                "Auto Rikshaw".lowercase(Locale.getDefault()) -> DrawableIds.autoRickshaw
                "Bike".lowercase(Locale.getDefault()) -> DrawableIds.bike
                "Hatchback".lowercase(Locale.getDefault()) -> DrawableIds.hatchback
                else -> DrawableIds.suv
            }
        }

        /**
         * Uses the same names as getCarIconUnselected but returns the selected drawables, and also
         * falls back to the selected SUV icon.
         */
        fun getCarIconSelected(carName: String?): Int {
            val lowercaseCarName = carName?.lowercase(Locale.getDefault())

            return when (lowercaseCarName) {
                "SUV".lowercase(Locale.getDefault()) -> DrawableIds.suvSelected
                "Executive SUV".lowercase(Locale.getDefault()) -> DrawableIds.executiveSuvSelected
                "Premium SUV".lowercase(Locale.getDefault()) -> DrawableIds.premiumSuvSelected
                "Sedan".lowercase(Locale.getDefault()) -> DrawableIds.sedanSelected
                "Executive Sedan".lowercase(Locale.getDefault()) -> DrawableIds.executiveSedanSelected
                "Premium Sedan".lowercase(Locale.getDefault()) -> DrawableIds.premiumSedanSelected
                "Luxury Sedan".lowercase(Locale.getDefault()) -> DrawableIds.luxurySedanSelected
                "Tempo Traveller - (12+1 Seater)".lowercase(Locale.getDefault()) -> DrawableIds.tempo12Selected
                "Tempo Traveller - (16+1 Seater)".lowercase(Locale.getDefault()) -> DrawableIds.tempo16Selected
                "Auto Rikshaw".lowercase(Locale.getDefault()) -> DrawableIds.autoRickshawSelected
                "Bike".lowercase(Locale.getDefault()) -> DrawableIds.bikeSelected
                "Hatchback".lowercase(Locale.getDefault()) -> DrawableIds.ic_hatchback_selected
                else -> DrawableIds.suvSelected
            }
        }
    }
}
