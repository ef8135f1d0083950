/*
 * Sets up the whole app in onCreate, before any activity runs. It sets the shared constants and
 * gives the static helpers the app context. It then builds the Dagger component, which it exposes
 * through InjectorProvider. Last, it registers the splash activity and starts the Places SDK.
 */
package com.pelmerex.consumerapp.di

import android.app.Application
import registry.ActivityRegistry
import com.google.android.libraries.places.api.Places
import com.pelmerex.consumerapp.SplashActivity
import com.melvozo.helpers.ui.Constants
import com.reliabletoursandtravels.aniket.consumerapp.R
import component.AppComponent
import component.DaggerAppComponent
import database.RoomModule
import core.Injector
import core.AppModule
import helpers.InjectorProvider
import prefs.SharedPrefs
import ui.CardViewStyler
import util.DateFormatter

class MyApp : Application(), InjectorProvider {
    /**
     * Set only in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var injector: AppComponent

    override fun appComponent(): Injector {
        return injector
    }

    override fun onCreate() {
        super.onCreate()
        Constants.setUrl("https://api.consumer.example")
        Constants.setImageHost("https://consumer.example/uploads/")
        Constants.chuck = false
        Constants.applicationId = "com.example.consumerapp"
        Constants.versionName = "3.0.1"

        DateFormatter.init(this)
        CardViewStyler.init(this)
        SharedPrefs.init(this)

        // Built after the constants and helpers are set up; AppModule receives this application
        // instance.
        injector = DaggerAppComponent.builder()
                .appModule(AppModule(this))
                .roomModule(RoomModule())
                .build()
        ActivityRegistry.instance.register(SplashActivity::class.java)

        // Initialize the SDK
        Places.initialize(applicationContext, getString(R.string.google_maps_key));
    }
}
