package recycler

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// setUpAdapter: RecyclerBinder's one-layout adapter, each row bound by a lambda run with the row as receiver.
class Row(val rootView: View)

class RowsAdapter(private val recyclerView: RecyclerView) {
    fun withLayoutManager(manager: RecyclerView.LayoutManager) = apply { recyclerView.layoutManager = manager }
}

fun <T> RecyclerView.setUpAdapter(items: List<T>, layout: Int, bind: Row.(T, Int) -> Unit): RowsAdapter {
    RecyclerBinder.bind(this, items, layout) { view, item, position -> Row(view).bind(item, position) }
    return RowsAdapter(this)
}
