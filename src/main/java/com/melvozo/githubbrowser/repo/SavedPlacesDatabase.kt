/*
 * Abstract Room database whose generated implementation supplies a PlaceDAO through placeDao.
 */
package com.melvozo.githubbrowser.repo

import androidx.room.RoomDatabase
import com.pelmerex.consumer.data.PlaceDAO

abstract class SavedPlacesDatabase : RoomDatabase() {
    abstract fun placeDao(): PlaceDAO
}
