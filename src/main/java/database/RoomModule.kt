package database

import android.app.Application
import androidx.room.Room
import com.melvozo.githubbrowser.repo.DatabaseModule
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
    fun provideDatabase(application: Application): DatabaseModule =
        Room.databaseBuilder(application, DatabaseModule::class.java, "saved_places.db").build()

    @Provides
    @Singleton
    fun providePlaceDao(database: DatabaseModule): PlaceDAO = database.placeDao()

    @Provides
    @Singleton
    fun providePlaceItemRepository(dataSource: PlaceDataSource): PlaceItemRepository = dataSource

    @Provides
    fun provideLocalAddressViewModel(repository: PlaceItemRepository): LocalAddressViewModel =
        LocalAddressViewModel(repository)
}
