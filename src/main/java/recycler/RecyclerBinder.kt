/*
 * Puts a RecyclerView adapter over one row layout and lets its list be swapped later. bind
 * installs a fresh Adapter whose holders each inflate that layout and whose binding hands the row
 * view, item and position to the renderer. updateItems needs an adapter set by bind first; it
 * replaces that adapter's list and redraws every row.
 */
package recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

// Sets a RecyclerView's adapter over one row layout, each row filled by a renderer.
object RecyclerBinder {

    class Adapter<T>(var items: List<T>, private val layout: Int, private val render: (View, T, Int) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
            render(holder.itemView, items[position], position)

        override fun getItemCount() = items.size
    }

    fun <T> bind(recyclerView: RecyclerView, items: List<T>, layout: Int, render: (View, T, Int) -> Unit) {
        recyclerView.adapter = Adapter(items, layout, render)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> updateItems(recyclerView: RecyclerView, items: List<T>) {
        (recyclerView.adapter as Adapter<T>).items = items
        recyclerView.adapter?.notifyDataSetChanged()
    }
}
