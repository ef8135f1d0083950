/*
 * Receives each Resource<Boolean> update from the view model's live data and branches on its
 * loading, success or error status.
 */
package com.pelmerex.consumer.sample

import androidx.lifecycle.Observer
import com.pelmerex.consumer.model.Resource
import state.ResourceStatus as Status

internal object ResultStateObserver : Observer<Resource<Boolean>> {
    override fun onChanged(it: Resource<Boolean>) {
        when(it.status){
            Status.LOADING->{

            }
            Status.SUCCESS->{

            }
            Status.ERROR->{

            }
        }
    }
}
