/*
 * Supplies the Application as a singleton and a plain NewInstanceFactory, which builds view models
 * through their no-argument constructors.
 */
package core

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class AppModule(private val application: Application) {
    @Provides
    @Singleton
    fun provideApplication(): Application = application

    @Provides
    fun provideViewModelFactory(): ViewModelProvider.Factory = ViewModelProvider.NewInstanceFactory()
}
