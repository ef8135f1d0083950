package com.pelmerex.consumer.api

import api.ApiClient
import api.ApiService

// The RetrofitManager name of the one API client (api.ApiClient).
object RetrofitManager {
    @JvmStatic
    fun getInstance(): ApiService = ApiClient.getApi()

    @JvmStatic
    fun getService(): ApiService = ApiClient.getApi()
}
