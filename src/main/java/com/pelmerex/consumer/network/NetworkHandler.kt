package com.pelmerex.consumer.network

import com.pelmerex.consumer.model.Resource
import retrofit2.Call
import utils.Utils
import java.io.IOException

// Runs a call on the calling thread and turns its answer into a Resource.
class NetworkHandler<T>(private val call: Call<T>) {

    fun handle(): Resource<T> {
        return try {
            val response = call.execute()
            if (response.isSuccessful) {
                Resource.success(response.body())
            } else {
                Resource.error(Utils.parseError(response.errorBody()).getMessage(), null)
            }
        } catch (e: IOException) {
            Resource.error(e.message ?: e.toString(), null)
        }
    }
}
