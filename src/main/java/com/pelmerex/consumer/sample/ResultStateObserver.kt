package com.pelmerex.consumer.sample

import androidx.lifecycle.Observer
import resource.Resource
import resource.Status

internal object ResultStateObserver : Observer<Resource<Boolean>> {
    override fun onChanged(it: Resource<Boolean>?) {
        when(it?.status){
            Status.LOADING->{

            }
            Status.SUCCESS->{

            }
            Status.ERROR->{

            }
        }
    }
}
