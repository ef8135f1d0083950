/*
 * Singleton Dagger component built from AppModule and RoomModule, implementing each injection
 * method ConsumerComponent declares.
 */
package component

import com.pelmerex.consumer.di.ConsumerComponent
import core.AppModule
import core.Injector
import dagger.Component
import database.RoomModule
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, RoomModule::class])
interface AppComponent : Injector, ConsumerComponent
