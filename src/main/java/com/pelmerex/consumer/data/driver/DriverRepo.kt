/*
 * Loads one driver by id and exposes it as LiveData of Resource wrapping Driver. The request runs
 * inside the inherited network block, and a DriverResultObserver registered on that source feeds
 * the MediatorLiveData handed back to callers.
 */
package com.pelmerex.consumer.data.driver

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.pelmerex.consumer.data.repository.BaseRepo
import com.pelmerex.consumer.api.RetrofitManager
import com.pelmerex.consumer.model.Resource
import app.core.AppExecutors
import prefs.SharedPrefs
import com.pelmerex.consumer.network.NetworkHandler

class DriverRepo(
    executor: AppExecutors,
    prefs: SharedPrefs,
) : BaseRepo(executor, prefs) {

    fun fetch(id: String): LiveData<Resource<Driver>> {
        val result = MediatorLiveData<Resource<Driver>>()
        val source = network {
            NetworkHandler(
                RetrofitManager.getInstance().fetchDriver(id)
            ).handle()
        }
        // The source is watched only while the returned LiveData has an active observer, so
        // callers must observe it to get the driver.
        result.addSource(source, DriverResultObserver(result))
        return result
    }

    companion object {

        val TAG: String = "DriverRepo"

        /**
         * Each call constructs a fresh repo instead of reusing one.
         */
        fun getRepo(): DriverRepo {
            return DriverRepo(
                AppExecutors.getInstance(),
                SharedPrefs.getPrefs()
            )
        }
    }

}
