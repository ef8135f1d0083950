/*
 * Keeps one shared set of activity classes in first-registration order; registering a class again
 * adds nothing.
 */
package registry

import android.app.Activity

class ActivityRegistry private constructor() {
    private val activities = LinkedHashSet<Class<out Activity>>()

    fun register(activity: Class<out Activity>) {
        activities.add(activity)
    }

    companion object {
        val instance = ActivityRegistry()
    }
}
