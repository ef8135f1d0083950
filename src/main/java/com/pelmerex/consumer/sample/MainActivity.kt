/*
 * Shows the main screen, gets its view model factory injected from the application's component,
 * and sends the view model's state updates to a shared observer for as long as this activity
 * lives.
 */
package com.pelmerex.consumer.sample

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.pelmerex.consumer.di.ConsumerComponent
import app.ids.LayoutIds
import helpers.InjectorProvider
import javax.inject.Inject
import main.MainViewModel

class MainActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy, so the view model is built only after inject sets the factory; reading it earlier
     * fails on the unset lateinit field.
     */
    private val viewModelLazy = lazy { ViewModelProviders.of(this, viewModelFactory).get(MainViewModel::class.java)  }
    val viewModel: MainViewModel by viewModelLazy

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityMain)
        val applicationProvider = application as InjectorProvider
        val component = applicationProvider.appComponent() as ConsumerComponent
        component.inject(this)
        viewModel.stateLiveData().observe(this, ResultStateObserver)
    }


}
