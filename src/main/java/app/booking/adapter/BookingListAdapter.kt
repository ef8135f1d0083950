/*
 * Turns a mixed list of booking records into RecyclerView rows, choosing one of three row layouts
 * for each item. getItemViewType checks each item's runtime type and, for LongTermRequest, its
 * bookingType; onCreateViewHolder maps that code to a layout; onBindViewHolder fills the views by
 * casting the item to AllBooking or LongTermRequest. Every holder sends row taps to the listener
 * property, which must be assigned before the first tap. After either branch binds, underscores in
 * the booking-id text become spaces.
 */
package app.booking.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ids.LayoutIds
import app.ids.ViewIdTable
import com.bumptech.glide.Glide
import com.pelmerex.consumer.events.LongTermRequest
import com.pelmerex.consumer.mybooking.model.AllBooking
import com.pelmerex.consumer.utils.ImageUrlHelper
import ui.CardViewStyler
import util.DateFormatter
import java.io.Serializable
import java.util.Locale

class BookingListAdapter(private val dataSet: ArrayList<Serializable>) : RecyclerView.Adapter<BookingListAdapter.BookingViewHolder>() {

    /**
     * Must be set before any row is tapped, since reading an unset lateinit property throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: OnItemClickListener

    /**
     * View-type codes returned by getItemViewType and read by onCreateViewHolder; the values only
     * need to be distinct.
     */
    private val typeCustomize = 1
    private val typeLongTerm = 2
    private val typeDefault = 3

    inner class BookingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            // Runs once per holder when it is created, not on each bind, so the styling stays on
            // the view as it is recycled.
            CardViewStyler.style(itemView.findViewById<CardView>(ViewIdTable.cardView))

            itemView.setOnClickListener {
                // The position is read at tap time, so the listener gets the item bound to this
                // row right now rather than the one it was created for.
                listener.onItemClick(dataSet[adapterPosition])
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = dataSet[position]
        return if (item is LongTermRequest) {
            // Needs a non-null bookingType for every LongTermRequest, or the !! throws; the
            // comparison ignores case, so "Customize" and "CUSTOMIZE" both select typeCustomize.
            if (item.bookingType!!.lowercase(Locale.getDefault()) == "customize") {
                typeCustomize
            } else {
                typeLongTerm
            }
        } else {
            // AllBooking items and any other Serializable fall here.
            typeDefault
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingViewHolder {
        val layout = when (viewType) {
            typeCustomize -> LayoutIds.itemCustomize
            typeDefault -> LayoutIds.itemDefault
            // getItemViewType returns only the three codes above; any other value still gets the
            // default layout.
            typeLongTerm -> LayoutIds.itemLongTerm
            else -> LayoutIds.itemDefault
        }
        // attachToRoot is false because RecyclerView attaches the row itself; parent only supplies
        // the layout params.
        val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return BookingViewHolder(view)
    }

    override fun onBindViewHolder(holder: BookingViewHolder, position: Int) {
        val bookingDetail = dataSet[position]

        if (bookingDetail is AllBooking) {
            val carImageView = holder.itemView.findViewById<ImageView>(ViewIdTable.driverImage)
            carImageView.visibility = View.GONE
            // Hides the driver photo and cancels any pending Glide load first, so a recycled row
            // cannot show the photo of the booking it held before.
            Glide.with(holder.itemView.findViewById<ImageView>(ViewIdTable.driverImage).context).clear(holder.itemView.findViewById<ImageView>(ViewIdTable.driverImage))
            // Shows the pickup city and time, for example "Pune | Mon, Jan 05, 09:30 AM".
            holder.itemView.findViewById<TextView>(ViewIdTable.tvDateTime).text = bookingDetail.pickupAddress.city + " | " + DateFormatter.format(bookingDetail.pickupTime, "EEE, MMM dd, hh:mm aa")
            val bookingType = bookingDetail.bookingType.toString().lowercase(Locale.getDefault())
            if (bookingType == "outstation") {
                // Example: bookingType "Outstation", package "8 hr 80 km", id 123 gives
                // "Outstation : 8HR80KM | 123"; a null package leaves "Outstation :  | 123".
                val fullText = bookingDetail.bookingType.toString() +
                        " : " +
                        (bookingDetail.rate.bookingPackageDisplay?.let { removeWhitespace(it) }?.uppercase(
                            Locale.getDefault()
                        )
                            ?: "") +
                        " | " +
                        bookingDetail.id
                holder.itemView.findViewById<TextView>(ViewIdTable.tvBookingId).text = fullText

            } else {
                holder.itemView.findViewById<TextView>(ViewIdTable.tvBookingId).text = "${bookingDetail.bookingType} | ${bookingDetail.id}"
            }

            // A null pickupLocation shows the "-  -" placeholder; otherwise the literal "null"
            // text is removed first.
            bookingDetail.pickupLocation?.let { _ ->
                val pickupLocation = bookingDetail.pickupLocation.stripNullText()
                holder.itemView.findViewById<TextView>(ViewIdTable.tvPickup).text = pickupLocation
            } ?: run {
                holder.itemView.findViewById<TextView>(ViewIdTable.tvPickup).text = "-  -"
            }

            val dropLocation = bookingDetail.dropLocation?.stripNullText()
            // The drop row and its icon appear only if text remains after removing "null" and
            // trimming; a drop location of "null" or "  " hides both.
            if (dropLocation?.trim().isNullOrEmpty().not()) {
                holder.itemView.findViewById<TextView>(ViewIdTable.tvDrop).text = bookingDetail.dropLocation.stripNullText()
                holder.itemView.findViewById<TextView>(ViewIdTable.tvDrop).visibility = View.VISIBLE
                holder.itemView.findViewById<ImageView>(ViewIdTable.imDrop).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<TextView>(ViewIdTable.tvDrop).visibility = View.GONE
                holder.itemView.findViewById<ImageView>(ViewIdTable.imDrop).visibility = View.GONE
            }
            val carCategory = bookingDetail.rate?.carParentCategory
            // The icon is set even when rate is null, in which case null is passed as the
            // category.
            holder.itemView.findViewById<ImageView>(ViewIdTable.carIcon).setImageResource(CarListAdapter.getCarIconSelected(carCategory))
            // The car block and driver photo appear only when both rate and carModel exist;
            // otherwise the block is hidden and the category shows "- -".
            if (bookingDetail.rate != null && bookingDetail.rate.carModel != null) {
                holder.itemView.findViewById<RelativeLayout>(ViewIdTable.carContainer).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(ViewIdTable.tvCarCategory).text = bookingDetail.rate.carParentCategory

                //===========================================================
                //   show driver photo when one is available
                //===========================================================

                bookingDetail.driver?.let {
                    // A blank or missing photo path leaves the image hidden, as set above.
                    val imageUrl = it.photoFilePath?.takeIf { path -> path.isNotBlank() }
                    if (imageUrl != null) {
                        holder.itemView.findViewById<ImageView>(ViewIdTable.driverImage).visibility = View.VISIBLE
                        Glide.with(holder.itemView.findViewById<ImageView>(ViewIdTable.driverImage).context).load(ImageUrlHelper.toFullImageUrl(imageUrl)).into(holder.itemView.findViewById<ImageView>(ViewIdTable.driverImage))
                    }
                }


            } else {
                holder.itemView.findViewById<RelativeLayout>(ViewIdTable.carContainer).visibility = View.GONE
                holder.itemView.findViewById<TextView>(ViewIdTable.tvCarCategory).text = "- -"
            }

            // A null driver or name leaves the TextView empty.
            holder.itemView.findViewById<TextView>(ViewIdTable.tvDriverName).text = bookingDetail.driver?.name
            holder.itemView.findViewById<TextView>(ViewIdTable.tvStatus).text = bookingDetail.displayStatus

            // Status is compared ignoring case: scheduled or created rows show the cancel views.
            // Other rows show bottomLayout and make the cancel views INVISIBLE, so they still take
            // their space.
            if (bookingDetail.status.equals("scheduled", true) || bookingDetail.status.equals("created", true)) {
                holder.itemView.findViewById<LinearLayout>(ViewIdTable.linearCancel).visibility = View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(ViewIdTable.linearPaidCancelView).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<LinearLayout>(ViewIdTable.bottomLayout).visibility = View.VISIBLE
                holder.itemView.findViewById<LinearLayout>(ViewIdTable.linearCancel).visibility = View.INVISIBLE
                holder.itemView.findViewById<LinearLayout>(ViewIdTable.linearPaidCancelView).visibility = View.INVISIBLE
            }
        } else if (bookingDetail is LongTermRequest) {
            if (bookingDetail.bookingType != null) {
                if (bookingDetail.bookingType.lowercase(Locale.getDefault()) == "customize") {

                    // ===========================================================
                    // HANDLING DATE TIME
                    // ===========================================================
                    if (bookingDetail.pickupTime != 0L) {
                        // A pickupTime of 0 counts as unset, so the creation date is shown
                        // instead.
                        holder.itemView.findViewById<TextView>(ViewIdTable.tvDateTime).text = DateFormatter.format(bookingDetail.pickupTime, "EEE, MMM dd, hh:mm aa")

                    } else {
                        holder.itemView.findViewById<TextView>(ViewIdTable.tvDateTime).text = DateFormatter.format(bookingDetail.createDate, "EEE, MMM dd, hh:mm aa")
                    }

                    // Customize rows use a fixed "Customise" label in place of the raw
                    // bookingType.
                    holder.itemView.findViewById<TextView>(ViewIdTable.tvBookingId).text = "Customise | " + bookingDetail.id
                    holder.itemView.findViewById<TextView>(ViewIdTable.tvStatus).text = bookingDetail.status
                    holder.itemView.findViewById<TextView>(ViewIdTable.remarks).text = bookingDetail.remark

                } else {

                    // Any LongTermRequest type other than customize is bound here.
                    holder.itemView.findViewById<TextView>(ViewIdTable.tvBookingId).text = bookingDetail.bookingType + " | " + bookingDetail.id
                    holder.itemView.findViewById<TextView>(ViewIdTable.tvStatus).text = bookingDetail.status
                    // Without a pickupAddress, the city comes from the request itself and the
                    // pickup shows the "-  -" placeholder.
                    bookingDetail.pickupAddress?.let {
                        holder.itemView.findViewById<TextView>(ViewIdTable.tvDateTime).text = bookingDetail.pickupAddress.city + " | " + DateFormatter.format(bookingDetail.pickupTime, "dd MMM, hh:mm aa")
                        holder.itemView.findViewById<TextView>(ViewIdTable.tvPickup).text = bookingDetail.pickupAddress.fullTextAddress.stripNullText()
                    } ?: run {
                        holder.itemView.findViewById<TextView>(ViewIdTable.tvPickup).text = "-  -"

                        holder.itemView.findViewById<TextView>(ViewIdTable.tvDateTime).text = bookingDetail.city + " | " + DateFormatter.format(bookingDetail.pickupTime, "dd MMM, hh:mm aa")
                    }


                    // Only "event" bookings, in any case, show a day count; every other type shows
                    // months.
                    if (bookingDetail.bookingType.lowercase(Locale.getDefault()) == "event") {
                        holder.itemView.findViewById<TextView>(ViewIdTable.durationTypeLabel).text = "NO. OF DAYS"
                        holder.itemView.findViewById<TextView>(ViewIdTable.noMonths).text = bookingDetail.noOfDays
                    } else {
                        holder.itemView.findViewById<TextView>(ViewIdTable.durationTypeLabel).text = "NO. OF MONTHS"
                        holder.itemView.findViewById<TextView>(ViewIdTable.noMonths).text = bookingDetail.noOfMonths
                    }

                    holder.itemView.findViewById<TextView>(ViewIdTable.carCategory).text = bookingDetail.vehicleCategoryDisplay
                    holder.itemView.findViewById<TextView>(ViewIdTable.noCars).text = bookingDetail.noOfCars
                }
            }
        }

        // Runs for every item after its branch, for example turning "LONG_TERM | 42" into "LONG
        // TERM | 42"; an item matching neither type keeps whatever id text the recycled view
        // already had.
        holder.itemView.findViewById<TextView>(ViewIdTable.tvBookingId).text = holder.itemView.findViewById<TextView>(ViewIdTable.tvBookingId).text.toString().replace("_", " ")
    }

    // Drops every "null" text, ignoring case
    private fun String.stripNullText(): String {
        // Removes every match anywhere in the text, ignoring case, so "Nullah Road, null" becomes
        // "ah Road, ".
        return replace("null", "", true)
    }

    fun removeWhitespace(input: String): String {
        // Removes spaces, tabs and line breaks, so "8 hr\t80 km" becomes "8hr80km".
        val regex = "\\s".toRegex() // \s matches all whitespace characters
        return regex.replace(input, "")
    }

    override fun getItemCount(): Int {
        // The row count is read straight from dataSet, so positions passed to the methods above
        // index it directly.
        return dataSet.size
    }

    /**
     * Interface definition for a callback to be invoked when a item is clicked.
     */
    interface OnItemClickListener {
        /**
         * Called when a booking item is clicked.
         *
         * @param item the clicked booking item
         */
        fun onItemClick(item: Serializable)
    }
}
