/*
 * Groups photo and video entries as string lists, where either list may be null rather than empty.
 */
package com.pelmerex.consumer.data

data class Gallery(
    val photos: List<String>?,
    val videos: List<String>?
)
