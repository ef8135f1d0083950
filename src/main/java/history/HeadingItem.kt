/*
 * History list row flagged as a heading, carrying only a title.
 */
package history

import com.pelmerex.consumer.bookingpresenter.model.PlaceSearchHistoryDataBlueprint

class HeadingItem(val title: String) : PlaceSearchHistoryDataBlueprint {
    override fun isheading(): Boolean = true
}
