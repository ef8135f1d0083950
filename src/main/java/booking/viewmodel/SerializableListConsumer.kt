/*
 * Defines a one-method callback that takes a list of Serializable items.
 */
package booking.viewmodel

import java.io.Serializable

interface SerializableListConsumer {
    /**
     * Needs a concrete ArrayList, so a plain List won't compile here.
     */
    fun consume(list: ArrayList<Serializable>)
}
