/*
 * Lets a car list mix heading rows and other entries through isheading.
 */
package com.pelmerex.consumer.bookingpresenter.model

interface CarListType {


    fun isheading(): Boolean
}
