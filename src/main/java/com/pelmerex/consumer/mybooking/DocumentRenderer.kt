/*
 * Fills a document row by writing the document's type display text into text1 and one "label -
 * formatted date" line per datesMap entry into text2. Both views are looked up from view.rootView
 * rather than from view itself.
 */
package com.pelmerex.consumer.mybooking

import android.view.View
import android.widget.TextView
import com.pelmerex.consumer.data.documents.Document
import util.DateFormatter

object DocumentRenderer : (View, Document, Int)->Unit {
    override fun invoke(view: View, document: Document, position: Int) {
        bindDocument(view, document, position)
    }
    private fun bindDocument(view: View, document: Document, position: Int) {
        (view.rootView.findViewById<TextView>(android.R.id.text1)
            .apply {
                text = document.getDocumentTypeDisplay()
            })
        view.rootView.findViewById<TextView>(android.R.id.text2)
            .apply {
                val list= ArrayList<String>(document.datesMap.size)
                document.datesMap.forEach {
                    // A null date value is formatted as 0.
                    list.add("${it.value.label} - ${DateFormatter.format(it.value.value ?:0, it.value.dateFormat)}")
                }
                // An empty datesMap leaves text2 with empty text.
                text =list.joinToString("\n")
            }
    }
}
