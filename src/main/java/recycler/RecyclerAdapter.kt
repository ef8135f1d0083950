package recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

// A RecyclerView adapter of one row layout, each row bound by a lambda run on the row.
class RecyclerAdapter<T>(
    private val recyclerView: RecyclerView,
    private val items: List<T>,
    private val layout: Int,
    private val bind: Row.(T, Int) -> Unit
) : RecyclerView.Adapter<RecyclerAdapter.Row>() {

    class Row(val rootView: View) : RecyclerView.ViewHolder(rootView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(layout, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) = holder.bind(items[position], position)

    override fun getItemCount() = items.size

    fun withLayoutManager(manager: RecyclerView.LayoutManager) = apply { recyclerView.layoutManager = manager }
}

fun <T> RecyclerView.setUpAdapter(items: List<T>, layout: Int, bind: RecyclerAdapter.Row.(T, Int) -> Unit) =
    RecyclerAdapter(this, items, layout, bind).also { adapter = it }
