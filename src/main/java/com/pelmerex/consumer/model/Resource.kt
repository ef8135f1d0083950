/*
 * Wraps a result with its status; through the factories only error sets a message, while every
 * status may carry data.
 */
package com.pelmerex.consumer.model

import state.ResourceStatus

data class Resource<out T>(val status: ResourceStatus, val data: T?, val message: String?) {
    companion object {
        fun <T> success(data: T?): Resource<T> = Resource(ResourceStatus.SUCCESS, data, null)

        fun <T> error(message: String, data: T?): Resource<T> = Resource(ResourceStatus.ERROR, data, message)

        fun <T> loading(data: T?): Resource<T> = Resource(ResourceStatus.LOADING, data, null)
    }
}
