/*
 * Shows the documents of one vehicle: the "id" extra from the launching intent becomes
 * vehicleNumber, which getResultLiveData passes to the repository fetch with the "VEHICLE" type.
 * showResult then drops documents that have no set date and binds the rest into a two-line list.
 * Because the fetch reads vehicleNumber, readArguments has to assign it before getResultLiveData
 * runs.
 */
package com.pelmerex.consumer.mybooking

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.vehicle.ui.BaseBindingActivity
import com.pelmerex.consumer.data.documents.Document
import com.pelmerex.consumer.data.documents.DocumentRepository
import com.pelmerex.consumer.data.documents.DocumentsHolder
import com.pelmerex.consumer.model.Resource
import recycler.RecyclerBinder
import java.util.ArrayList

class VehicleDocumentsActivity : BaseBindingActivity<DocumentsHolder>(){
    override fun readArguments() {
        // If there are no extras or no "id", the activity finishes and the method returns without
        // assigning vehicleNumber, so the lateinit field stays unset.
        vehicleNumber = (intent.extras?.getString("id") ?: return finish())
    }

    override fun getResultLiveData(): LiveData<Resource<DocumentsHolder>> {
        return DocumentRepository.getRepo().fetch("VEHICLE", vehicleNumber)
    }

    override fun showResult(result: DocumentsHolder?) {
        result?.let { logDebug(it.toString()) }
        // A null result and a null document list both become an empty list, so the screen shows no
        // rows instead of throwing.
        val documents= (result?: DocumentsHolder()).documents ?: emptyList()
        val all= ArrayList<Document>()
        // keep only documents that have at least one set (non-zero) date
        documents.forEach { document ->
            document.datesMap.filter{(_,v)-> v.value!=null && v.value!=0L}
                .let {
                    // A document whose dates are all null or 0 is dropped. One with any non-zero
                    // date is added once, however many dates pass the filter.
                    if(it.isNotEmpty()) {
                        all.add(document)
                    }
                }
        }
        val recyclerView = binding.recyclerView
        RecyclerBinder.bind(recyclerView, all, android.R.layout.simple_list_item_2,DocumentRenderer)
        recyclerView.layoutManager= LinearLayoutManager(this)
        recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        recyclerView.adapter?.notifyDataSetChanged()
    }
    /**
     * Assigned only in readArguments and read when the document fetch is built.
     */
    lateinit  var vehicleNumber:String
}
