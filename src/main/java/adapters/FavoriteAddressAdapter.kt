/*
 * Each row shows an address's addressName and addressLine1 and forwards taps on its edit and
 * delete icons, with that address, to the AddressActionListener. The list is read in place, so
 * callers change it and then call a notify method.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelmerex.consumer.R
import com.pelmerex.consumer.data.ApiCompatibleAddress

// Rows of saved favourite places, each with edit and delete actions.
class FavoriteAddressAdapter(
    private val addresses: ArrayList<ApiCompatibleAddress>,
    private val listener: AddressActionListener
) : RecyclerView.Adapter<FavoriteAddressAdapter.ViewHolder>() {

    /**
     * The owner implements this; the adapter only reports taps and changes neither the list nor
     * any stored data.
     */
    interface AddressActionListener {
        fun onEditClick(model: ApiCompatibleAddress)
        fun onDeleteClick(model: ApiCompatibleAddress)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_favorite_address, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val address = addresses[position]
        holder.itemView.findViewById<TextView>(R.id.tv_address_name).text = address.addressName
        holder.itemView.findViewById<TextView>(R.id.tv_address).text = address.addressLine1
        /**
         * Listeners are reset on every bind and capture this address, so a recycled row reports
         * the address it now shows.
         */
        holder.itemView.findViewById<View>(R.id.iv_edit).setOnClickListener { listener.onEditClick(address) }
        holder.itemView.findViewById<View>(R.id.iv_delete).setOnClickListener { listener.onDeleteClick(address) }
    }

    override fun getItemCount() = addresses.size
}
