/*
 * Contract whose implementers report through isheading whether they are a heading.
 */
package com.pelmerex.consumer.bookingpresenter.model

interface PlaceSearchHistoryDataBlueprint {
    fun isheading(): Boolean
}
