/*
 * Holds the string ids of the two tab titles, checklist before vehicle info.
 */
package app.pager

import app.ids.StringIds

object TabTitles {

    // tab titles
    private val titleIds = arrayOf(
        StringIds.tab_checklist,
        StringIds.tab_vehicle_info
    )

    val titles: Array<Int>
        get() = titleIds
}
