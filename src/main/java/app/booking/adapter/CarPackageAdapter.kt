/*
 * Shows a map of package models to selection flags as a RecyclerView list. initLists copies the
 * map's keys and values into two parallel lists, which onBindViewHolder reads by position to pick
 * one of two text layouts and to color the row as selected or not. Tapping a row passes its model
 * to listener, and tapping the details view opens a dialog with that package's detail text.
 * initLists must run and listener must be assigned before rows are bound or tapped, since both
 * lists' contents and listener come only from those steps.
 */
package app.booking.adapter

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ids.LayoutIds
import app.ids.ViewIdTable
import com.pelmerex.consumer.bookingpresenter.model.PackageModel
import ui.CardViewStyler

/**
 * dataSet's iteration order sets the row order, and each Boolean value decides whether its model's
 * row is drawn as selected.
 */
class CarPackageAdapter(
    private val dataSet: HashMap<PackageModel, Boolean>,
    private var context: Context
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index i here and in packageListSelected describe the same dataSet entry.
     */
    var packageList = ArrayList<PackageModel>()
    lateinit var packageListSelected: ArrayList<Boolean>
    lateinit var listener: PackageClickListener

    /**
     * Replaces both lists instead of clearing them, so calling it again after dataSet changes
     * rebuilds them from the current entries. Keys and values of one HashMap iterate in the same
     * order, which keeps each model paired with its own flag.
     */
    fun initLists() {
        packageList = ArrayList()
        packageListSelected = ArrayList()
        packageList.addAll(dataSet.keys)
        packageListSelected.addAll(dataSet.values)
    }

    /**
     * The count comes from dataSet, not from packageList.
     */
    override fun getItemCount() = dataSet.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // While packageList is still empty, for example before initLists, rows are left unbound.
        if (packageList.size > 0) {
            holder as PackageHolder
            val item = packageList[position]
            // Packages show packages inside pickUpLayout via tvPackage, while other items hide
            // that layout and show the same text in tvPackageText instead.
            if (item.isPackage) {
                holder.itemView.findViewById<LinearLayout>(
                    ViewIdTable.pickUpLayout
                ).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(
                    ViewIdTable.tvPackageText
                ).visibility = View.GONE
                holder.itemView.findViewById<TextView>(
                    ViewIdTable.tvPackage
                ).text = ""+(packageList[position].packages)

            } else {
                holder.itemView.findViewById<LinearLayout>(
                    ViewIdTable.pickUpLayout
                ).visibility = View.GONE
                holder.itemView.findViewById<TextView>(
                    ViewIdTable.tvPackageText
                ).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(
                    ViewIdTable.tvPackageText
                ).text = packageList[position].packages
            }
            // The lambda reads packageList when tapped, using the position captured at bind time.
            holder.itemView.findViewById<TextView>(
                ViewIdTable.tvDetails
            ).setOnClickListener {
                showDialog(packageList[position].packagesDetail)
            }
            // Recycled holders keep the colors of their last bind, so each branch sets its
            // backgrounds explicitly, with the unselected branch also recoloring packageLayout.
            if (packageListSelected[position]) {
                holder.itemView.findViewById<TextView>(
                    ViewIdTable.tvPackageText
                )
                    .setBackgroundColor(
                        ContextCompat.getColor(
                            context,
                            app.ids.ColorRes.colorSelected
                        )
                    )
                holder.itemView.findViewById<LinearLayout>(
                    ViewIdTable.pickUpLayout
                )
                    .setBackgroundColor(Color.parseColor("#20ffdd00"))
                holder.itemView.findViewById<TextView>(
                    ViewIdTable.tvDetails
                ).setBackgroundColor(Color.parseColor("#ffdd00"))
            } else {
                holder.itemView.findViewById<LinearLayout>(
                    ViewIdTable.pickUpLayout
                ).setBackgroundColor(Color.parseColor("#ffffff"))
                holder.itemView.findViewById<TextView>(
                    ViewIdTable.tvDetails
                ).setBackgroundColor(Color.parseColor("#f1f1f1"))
                holder.itemView.findViewById<TextView>(
                    ViewIdTable.tvPackageText
                ).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        app.ids.ColorRes.colorUnselected
                    )
                )

                holder.itemView.findViewById<LinearLayout>(
                    ViewIdTable.packageLayout
                ).setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        app.ids.ColorRes.colorUnselected
                    )
                )
            }
        }
    }


    /**
     * A viewType of 0 inflates the category layout and any other value inflates the package
     * layout. Since getItemViewType returns 1 for every position, each row gets a PackageHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 0)
            CategoryHolder(
                LayoutInflater.from(parent.context).inflate(
                    app.ids.LayoutIds.layoutCategory,
                    parent,
                    false
                )
            )
        else
            PackageHolder(
                LayoutInflater.from(parent.context).inflate(
                    app.ids.LayoutIds.layoutPackage,
                    parent,
                    false
                )
            )


    override fun getItemViewType(position: Int): Int {


        return 1

    }

    /**
     * Applies the card style to categoryLayout once per holder and reports taps through the shared
     * listener.
     */
    inner class CategoryHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            CardViewStyler.style(itemView.findViewById<LinearLayout>(ViewIdTable.categoryLayout))
            itemView.setOnClickListener {
                // NO_POSITION means the holder is not bound to a row, for example while it is
                // being removed, so such taps are ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) listener.onPackageClick(packageList[adapterPosition])
            }
        }
    }

    /**
     * Same click handling as CategoryHolder, but styles packageLayout.
     */
    inner class PackageHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            CardViewStyler.style(itemView.findViewById<LinearLayout>(ViewIdTable.packageLayout))
            itemView.setOnClickListener {
                if (adapterPosition != RecyclerView.NO_POSITION) listener.onPackageClick(packageList[adapterPosition])
            }
        }
    }

    /**
     * Receives the model of the tapped row.
     */
    interface PackageClickListener {
        fun onPackageClick(packageModel: PackageModel)
    }

    /**
     * Holds the dialog so the button can dismiss it.
     */
    private class DismissClickListener(private val dialog: Dialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    /**
     * Builds a new dialog on each call. The transparent window background leaves only the dialog
     * layout's own drawing visible, with message in tvMessage and the button closing it.
     */
    private fun showDialog(message: String) {
        val dialog = Dialog(context).apply {
            setContentView(LayoutIds.layoutMessageDialog)
            this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val text = findViewById<TextView>(ViewIdTable.tvMessage)
            val button = findViewById<Button>(ViewIdTable.dismissButton)
            text.text = message
            button.setOnClickListener(DismissClickListener(this))
        }
        dialog.show()
    }
}
