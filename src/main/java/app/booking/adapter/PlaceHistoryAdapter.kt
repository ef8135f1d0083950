/*
 * Shows a place-search history in a RecyclerView with two row kinds, headings and places.
 * getItemViewType turns isheading() into a view type, onCreateViewHolder inflates the matching
 * layout and holder, and onBindViewHolder casts the entry to HeadingItem or ApiCompatibleAddress
 * to fill in the row. Clicks on place rows pass the entry to onclickListener. The items list is
 * shared by all of these and is read again at bind and click time.
 */
package app.booking.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import history.HeadingItem
import app.ids.DrawableIds
import app.ids.ViewIdTable
import com.pelmerex.consumer.bookingpresenter.model.PlaceSearchHistoryDataBlueprint
import com.pelmerex.consumer.data.ApiCompatibleAddress
import ui.CardViewStyler
import java.util.Locale

class PlaceHistoryAdapter(
    private val items: ArrayList<PlaceSearchHistoryDataBlueprint>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Must be assigned before any place row is clicked, since ItemHolder's click handler reads it
     * at that moment.
     */
    lateinit var onclickListener: PlaceClickListener

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            CardViewStyler.style(itemView.findViewById<RelativeLayout>(ViewIdTable.itemLayout))
            itemView.setOnClickListener {
                // adapterPosition is read when the click happens, so the entry matches the row's
                // current position rather than the one it had when the holder was created.
                onclickListener.onPlaceClick(items[adapterPosition])
            }
        }
    }

    inner class HeadingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {

            CardViewStyler.style(itemView.findViewById<LinearLayout>(ViewIdTable.headingLayout))

        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Gives 1 for headings and 0 for places. onCreateViewHolder treats anything other than 0
        // as a heading.
        return if (items[position].isheading()) 1 else 0
    }

    override fun onBindViewHolder(holder:RecyclerView.ViewHolder, position: Int) {

        val item = items[position]

        if (item.isheading()) {
            // The holder cast relies on getItemViewType having returned 1 for this same position,
            // which makes onCreateViewHolder build a HeadingHolder.
            item as HeadingItem
            val ty = holder as HeadingHolder
            ty.itemView.findViewById<TextView>(ViewIdTable.recentBan).text = item.title

        } else {
            item as ApiCompatibleAddress
            val placeHolder = holder as ItemHolder
            // For "recent" entries the name is the place name, or the city when the place name is
            // null or empty. Other entries show the address name itself, so "home" is shown as
            // "HOME".
            if (item.getAddressName().equals("recent")) {

                if (item.getPlaceName() != null && item.getPlaceName()!!.isNotEmpty()) {
                    placeHolder.itemView.findViewById<TextView>(ViewIdTable.tvName).text =
                        item.getPlaceName()!!.uppercase(Locale.getDefault())
                } else {


                    placeHolder.itemView.findViewById<TextView>(ViewIdTable.tvName).text =
                        item.getCity()!!.uppercase(Locale.getDefault())
                }

            } else {
                placeHolder.itemView.findViewById<TextView>(ViewIdTable.tvName).text =
                    item.getAddressName().uppercase(Locale.getDefault())

            }

            placeHolder.itemView.findViewById<TextView>(ViewIdTable.tvAddress).text = item.getAddressLine1()

            // The icon is chosen by address name. A name other than these four leaves the icon as
            // the layout set it, or as an earlier binding of a recycled view left it.
            when (item.getAddressName()) {
                "office" -> placeHolder.itemView.findViewById<ImageView>(ViewIdTable.addressIcon)
                    .setImageResource(
                        DrawableIds.drawableOffice
                    )

                "others" -> placeHolder.itemView.findViewById<ImageView>(ViewIdTable.addressIcon)
                    .setImageResource(
                        DrawableIds.drawableOthers
                    )

                "recent" -> placeHolder.itemView.findViewById<ImageView>(ViewIdTable.addressIcon)
                    .setImageResource(
                        DrawableIds.drawableRecent
                    )

                "home" -> placeHolder.itemView.findViewById<ImageView>(ViewIdTable.addressIcon)
                    .setImageResource(
                        DrawableIds.drawableHome
                    )

            }




        }


    }

    /**
     * Passing false for attachToRoot leaves attaching the inflated row to RecyclerView.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder =

        if (viewType == 0) {

            ItemHolder(
                LayoutInflater.from(parent.context).inflate(
                    app.ids.LayoutIds.layoutPlaceItem,
                    parent,
                    false
                )
            )

        } else {
            HeadingHolder(
                LayoutInflater.from(parent.context).inflate(
                    app.ids.LayoutIds.layoutHeading,
                    parent,
                    false
                )
            )
        }


    /**
     * Implemented by the adapter's user and called with the history entry of the clicked place
     * row.
     */
    interface PlaceClickListener {
        fun onPlaceClick(placeSearchHistoryDataBlueprint: PlaceSearchHistoryDataBlueprint)
    }
}
