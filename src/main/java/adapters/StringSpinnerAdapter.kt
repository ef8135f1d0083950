/*
 * ArrayAdapter of plain strings whose rows inflate the given layout resource.
 */
package adapters

import android.content.Context
import android.widget.ArrayAdapter

class StringSpinnerAdapter(context: Context, layout: Int, items: ArrayList<String>) :
    ArrayAdapter<String>(context, layout, items)
