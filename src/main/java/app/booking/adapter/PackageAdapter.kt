/*
 * Shows a list of booking packages as cards in a RecyclerView and reports taps back through a
 * listener. Each bound row fills in the car model name, the full fare and, when a discount is set,
 * a discounted fare computed from the percentage. The row also shows a car icon and background
 * that depend on whether the package is marked selected. The listener must be set before any tap
 * is handled. A companion object maps category names to drawable ids for the icons.
 */
package app.booking.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ui.CardViewStyler
import com.pelmerex.consumer.bookingpresenter.model.PackageDetailsResponseModel
import com.pelmerex.consumer.bookingpresenter.model.Rate

class PackageAdapter(
    private val dataSet: ArrayList<PackageDetailsResponseModel>,
    private var mContext: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Treats discount as a whole percentage off total and truncates the result to an integer
     * string, so discount 10 and total 500.0 give 500 − 50 = 450.0, or "450", and 15 off 999.0
     * gives 849.15, or "849". Both arguments must be non-null, because the !! operators throw
     * otherwise.
     */
    private fun calculateDiscountedFare(discount: Int?, total: Double?): String {
        // Logs the amount taken off and the remaining fare, which is the same expression returned
        // on the next line.
        Log.d("tag","${((discount!!.toDouble()/100)*total!!)} -- ${(total-(discount.toDouble()/100)*total)}")
        return (total-(discount.toDouble()/100)*total).toInt().toString()

    }


    /**
     * Set through setOnClickListener. Each click handler reads it only when a tap happens, so it
     * must be assigned before the first tap or the lateinit access throws.
     */
    lateinit var listener: PackageClickListener

    fun setOnClickListener(onclickListener: PackageClickListener) {
        listener = onclickListener
    }

    /**
     * Implemented by the screen that owns the list. Tapping the info icon sends a Rate built from
     * the package, and tapping the card sends the package itself.
     */
    interface PackageClickListener {
        fun onRateClick(rate: Rate)
        fun onPackageClick(packageDetailsResponseModel: PackageDetailsResponseModel)
    }

    /**
     * Lowercases each space-separated word and then uppercases its first letter, so "PREMIUM
     * SEDAN" becomes "Premium Sedan". Runs of spaces produce empty words, which are kept, so the
     * spacing is preserved.
     */
    fun String.capitalizeWords(): String {
        return split(" ").map { it.toLowerCase().capitalize() }.joinToString(" ")
    }


    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Create a new view.
        return if (viewType==0){
            // The view is inflated with attachToRoot false because RecyclerView attaches the row
            // itself.
            val view1 = LayoutInflater.from(parent.context)
                .inflate(app.ids.LayoutIds.item_categories, parent, false)

            CategoryViewHolder(view1)
        }else{
            val view1 = LayoutInflater.from(parent.context)
                .inflate(app.ids.LayoutIds.item_heading, parent, false)

            HeadingViewHolder(view1)
        }

    }

    // Replace the contents of a view (invoked by the layout manager)
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder_parent: RecyclerView.ViewHolder, listPosition: Int) {

            val packageDetailsResponseModel = dataSet[listPosition]
            if (packageDetailsResponseModel != null) {
                (holder_parent as CategoryViewHolder).apply {
                    // Leaves the text null when carModel is null, since let runs only on a
                    // non-null value.
                    itemView.findViewById<TextView>(app.ids.ViewIdTable.tv_model_type).setText(packageDetailsResponseModel.carModel?.let {
                        it.capitalizeWords()
                    })
                    // toInt drops the fractional part of the fare, so 499.9 is shown as ₹499.
                    itemView.findViewById<TextView>(app.ids.ViewIdTable.tv_cost).setText("₹"+packageDetailsResponseModel.fareBreakup?.total?.toInt().toString())

                    // The discount must be non-null here, and it is checked against zero before
                    // calculateDiscountedFare runs.
                    if(packageDetailsResponseModel.discount!!>0){
                        itemView.findViewById<TextView>(app.ids.ViewIdTable.tv_cost).setTextColor(Color.RED)
                        itemView.findViewById<View>(app.ids.ViewIdTable.discount_line).visibility=View.VISIBLE
                        itemView.findViewById<TextView>(app.ids.ViewIdTable.tv_discount).visibility=View.VISIBLE
                        itemView.findViewById<TextView>(app.ids.ViewIdTable.tv_discount).setText("₹"+ this@PackageAdapter.calculateDiscountedFare(packageDetailsResponseModel.discount,packageDetailsResponseModel.fareBreakup?.total))
                    }else{
                        // Resets the color and hides the discount views. Row views are recycled,
                        // so a card previously bound to a discounted package would otherwise keep
                        // its red price and visible discount.
                        itemView.findViewById<TextView>(app.ids.ViewIdTable.tv_cost).setTextColor(Color.BLACK)
                        itemView.findViewById<View>(app.ids.ViewIdTable.discount_line).visibility=View.GONE
                        itemView.findViewById<TextView>(app.ids.ViewIdTable.tv_discount).visibility=View.GONE
                    }

                    // Defaults to an empty string so the car type text is cleared when the package
                    // has no carModels list.
                    var listCarModels=""
                    packageDetailsResponseModel.carModels?.let {
                        listCarModels= it.joinToString(", ")
                    }
                    itemView.findViewById<TextView>(app.ids.ViewIdTable.tv_car_type).setText(listCarModels)


                    // Attached on every bind, so the click closes over the package for the current
                    // position.
                    itemView.findViewById<ImageView>(app.ids.ViewIdTable.iv_rate_info).setOnClickListener {
                        listener.onRateClick(packageDetailsResponseModel.toRate())
                    }


                    itemView.rootView.setOnClickListener {
                        listener.onPackageClick(packageDetailsResponseModel)
                    }

                    // The selected state picks both the highlighted icon variant and the selected
                    // background color. The else branch restores the defaults, which matters for
                    // recycled views.
                    if(packageDetailsResponseModel.isChildSelected){
                        itemView.findViewById<ImageView>(app.ids.ViewIdTable.iv_car_icon).setImageDrawable(mContext.resources.getDrawable(getSelectedCarIconRes(packageDetailsResponseModel.carModel)))
                        itemView.rootView.setBackgroundColor(ContextCompat.getColor(mContext, app.ids.ColorRes.selected_background))
                    }else{
                        itemView.findViewById<ImageView>(app.ids.ViewIdTable.iv_car_icon).setImageDrawable(mContext.resources.getDrawable(getCarIconRes(packageDetailsResponseModel.carModel)))
                        itemView.rootView.setBackgroundColor(ContextCompat.getColor(mContext, app.ids.ColorRes.default_background))
                    }



                }
            }



    }



    /**
     * Every position reports type 0, so onCreateViewHolder always inflates the category layout,
     * and onBindViewHolder's cast to CategoryViewHolder matches.
     */
    override fun getItemViewType(position: Int): Int {
        return 0
    }

    override fun getItemCount() = dataSet.size

    /**
     * Inner so that its click handler can read the adapter's dataSet and listener. Card styling is
     * applied once, when the holder is created rather than on each bind.
     */
    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            CardViewStyler.style(itemView.findViewById<LinearLayout>(app.ids.ViewIdTable.ll_category))

            itemView.setOnClickListener {
                // adapterPosition is read at tap time, so the package sent matches the row's
                // current place in the data set.
                listener.onPackageClick(dataSet[adapterPosition])
            }
        }
    }

    inner class HeadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            CardViewStyler.style(itemView.findViewById<RelativeLayout>(app.ids.ViewIdTable.rl_heading))

            itemView.setOnClickListener {
                listener.onPackageClick(dataSet[adapterPosition])
            }
        }
    }

    /**
     * Both mappers compare the lowercased category against the same fixed list of names, so
     * matching ignores case. "sedan" and "SEDAN" both pick the sedan icon.
     */
    companion object VehicleIconMapper {
        /**
         * Returns the plain icon for a category. A null or unmatched category falls through every
         * branch to the SUV icon.
         */
        fun getCarIconRes(category: String?): Int {

            if (category?.toLowerCase()==("SUV").toLowerCase()) {
                return app.ids.DrawableIds.ic_suv
            }else if (category?.toLowerCase()==("Executive SUV").toLowerCase()) {
                return app.ids.DrawableIds.ic_executive_suv
            }else if (category?.toLowerCase()==("Premium SUV").toLowerCase()) {
                return app.ids.DrawableIds.ic_premium_suv
            }else if (category?.toLowerCase()==("Sedan").toLowerCase()) {
                return app.ids.DrawableIds.ic_sedan
            }else if (category?.toLowerCase()==("Executive Sedan").toLowerCase()) {
                return app.ids.DrawableIds.ic_executive_sedan
            }else if (category?.toLowerCase()==("Premium Sedan").toLowerCase()) {
                return app.ids.DrawableIds.ic_premium_sedan
            }else if (category?.toLowerCase()==("Luxury Sedan").toLowerCase()) {
                return app.ids.DrawableIds.ic_luxury_sedan
            }else if (category?.toLowerCase()==("Tempo Traveller - (12+1 Seater)").toLowerCase()) {
                return app.ids.DrawableIds.ic_tempo_traveller_12
            }else if (category?.toLowerCase()==("Tempo Traveller - (16+1 Seater)").toLowerCase()) {
                return app.ids.DrawableIds.ic_tempo_traveller_16
            }else if (category?.toLowerCase()==("HatchBack").toLowerCase()) {
                return app.ids.DrawableIds.ic_hatchback
            }else if (category?.toLowerCase()==("Auto Rikshaw").toLowerCase()) {
                return app.ids.DrawableIds.ic_auto_rikshaw
            }else if (category?.toLowerCase()==("Bike").toLowerCase()) {
                return app.ids.DrawableIds.ic_bike
            }

            return app.ids.DrawableIds.ic_suv


        }


        /**
         * Mirrors getCarIconRes branch for branch but returns the selected variants. It uses the
         * same SUV fallback for null or unmatched names, so any new category has to be added to
         * both functions.
         */
        fun getSelectedCarIconRes(category: String?): Int {

            if (category?.toLowerCase()==("SUV").toLowerCase()) {
                return app.ids.DrawableIds.ic_suv_selected
            }else if (category?.toLowerCase()==("Executive SUV").toLowerCase()) {
                return app.ids.DrawableIds.ic_executive_suv_selected
            }else if (category?.toLowerCase()==("Premium SUV").toLowerCase()) {
                return app.ids.DrawableIds.ic_premium_suv_selected
            }else if (category?.toLowerCase()==("Sedan").toLowerCase()) {
                return app.ids.DrawableIds.ic_sedan_selected
            }else if (category?.toLowerCase()==("Executive Sedan").toLowerCase()) {
                return app.ids.DrawableIds.ic_executive_sedan_selected
            }else if (category?.toLowerCase()==("Premium Sedan").toLowerCase()) {
                return app.ids.DrawableIds.ic_premium_sedan_selected
            }else if (category?.toLowerCase()==("Luxury Sedan").toLowerCase()) {
                return app.ids.DrawableIds.ic_luxury_sedan_selected
            }else if (category?.toLowerCase()==("Tempo Traveller - (12+1 Seater)").toLowerCase()) {
                return app.ids.DrawableIds.ic_tempo_traveller_12_selected
            }else if (category?.toLowerCase()==("Tempo Traveller - (16+1 Seater)").toLowerCase()) {
                return app.ids.DrawableIds.ic_tempo_traveller_16_selected
            }else if (category?.toLowerCase()==("HatchBack").toLowerCase()) {
                return app.ids.DrawableIds.ic_hatchback_selected
            }else if (category?.toLowerCase()==("Auto Rikshaw").toLowerCase()) {
                return app.ids.DrawableIds.ic_auto_rikshaw_selected
            }else if (category?.toLowerCase()==("Bike").toLowerCase()) {
                return app.ids.DrawableIds.ic_bike_selected
            }
            return app.ids.DrawableIds.ic_suv_selected

        }

    }


}
