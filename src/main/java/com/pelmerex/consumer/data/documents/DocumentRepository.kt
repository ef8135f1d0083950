/*
 * Fetches document status for a type and id and returns it as LiveData of Resource wrapping
 * DocumentsHolder. The inherited network block supplies the source, and a DocumentResultObserver
 * attached through a MediatorLiveData turns its emissions into what callers see.
 */
package com.pelmerex.consumer.data.documents

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.pelmerex.consumer.data.repository.BaseRepo
import com.pelmerex.consumer.api.RetrofitManager
import com.pelmerex.consumer.model.Resource
import app.core.AppExecutors
import prefs.SharedPrefs
import com.pelmerex.consumer.network.NetworkHandler

class DocumentRepository(
    executor: AppExecutors,
    prefs: SharedPrefs,
) : BaseRepo(executor, prefs) {

    fun fetch(type: String, id: String): LiveData<Resource<DocumentsHolder>> {
        val result = MediatorLiveData<Resource<DocumentsHolder>>()
        val source = network {
            NetworkHandler(
                RetrofitManager.getInstance().fetchDocumentStatus(type, id)
            ).handle()
        }
        // MediatorLiveData observes its source only while it has active observers itself, so
        // results arrive once the caller observes the returned LiveData.
        result.addSource(source, DocumentResultObserver(result))
        return result
    }

    companion object {

        val TAG: String = "DocumentRepository"

        /**
         * Returns a new repository on every call; nothing is cached here.
         */
        fun getRepo(): DocumentRepository {
            return DocumentRepository(
                AppExecutors.getInstance(),
                SharedPrefs.getPrefs()
            )
        }
    }

}
