/*
 * Dagger module for the saved-places storage. The database, its DAO and the repository are marked
 * singletons, while each view model request builds a new one over the repository.
 */
package database

import android.app.Application
import androidx.room.Room
import com.melvozo.githubbrowser.repo.SavedPlacesDatabase
import com.pelmerex.consumer.data.LocalAddressViewModel
import com.pelmerex.consumer.data.PlaceDAO
import com.pelmerex.consumer.data.PlaceDataSource
import com.pelmerex.consumer.data.PlaceItemRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RoomModule {
    @Provides
    @Singleton
    fun provideDatabase(application: Application): SavedPlacesDatabase =
        Room.databaseBuilder(application, SavedPlacesDatabase::class.java, "saved_places.db").build()

    @Provides
    @Singleton
    fun providePlaceDao(database: SavedPlacesDatabase): PlaceDAO = database.placeDao()

    @Provides
    @Singleton
    fun providePlaceItemRepository(dataSource: PlaceDataSource): PlaceItemRepository = dataSource

    @Provides
    fun provideLocalAddressViewModel(repository: PlaceItemRepository): LocalAddressViewModel =
        LocalAddressViewModel(repository)
}
