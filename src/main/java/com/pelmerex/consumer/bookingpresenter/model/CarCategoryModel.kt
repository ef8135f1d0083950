/*
 * Heading row for car lists, holding parent category and expanded state.
 */
package com.pelmerex.consumer.bookingpresenter.model

class CarCategoryModel: CarListType {
    var carParentCategory: String? = null
    var isExpanded = false
    override fun isheading(): Boolean {
        return true
    }

}
