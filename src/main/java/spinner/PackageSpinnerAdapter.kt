/*
 * Shows rental packages in a spinner, both closed and in the drop-down list, by each model's
 * package text. ArrayAdapter builds both views and label then overwrites their text, so the
 * resource must be a layout whose root is a TextView. A null package text leaves the row blank.
 */
package spinner

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.pelmerex.consumer.bookingpresenter.model.PackageModel

// Rental packages in a spinner, each shown by its package text.
class PackageSpinnerAdapter(context: Context, resource: Int, packages: ArrayList<PackageModel>) :
    ArrayAdapter<PackageModel>(context, resource, packages) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        label(super.getView(position, convertView, parent), position)

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        label(super.getDropDownView(position, convertView, parent), position)

    private fun label(view: View, position: Int): View {
        (view as TextView).text = getItem(position)?.packages
        return view
    }
}
