/*
 * Robolectric tests of the app's first screens. The first builds the splash screen and checks that
 * it starts nothing at once. It then advances the main looper by two seconds, builds the home
 * screen from the intent the splash started, and reads each serviceLayout row's label through its
 * data binding. The second collects EventBus subscriber exceptions while a LanguageChangeEvent is
 * posted to a started splash screen, and expects none.
 */
package com.pelmerex.consumerapp

import android.os.Looper
import android.widget.LinearLayout
import app.databinding.ImageTextBindingBase
import androidx.databinding.DataBindingUtil
import com.pelmerex.consumer.R
import com.pelmerex.consumer.home.HomeActivity
import events.LanguageChangeEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.SubscriberExceptionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test fun splashOpensHomeWithItsSixServicesAfterTwoSeconds() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Nothing may be started before the clock moves, so the start is tied to the delay and not
        // to setup.
        assertEquals(null, shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val next = shadowOf(splash).nextStartedActivity
        assertTrue(splash.isFinishing)
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = home.findViewById<LinearLayout>(R.id.serviceLayout)
        // Each row must carry an ImageTextBindingBase binding; a row without one fails the test
        // with a NullPointerException from the !! operator.
        val names = (0 until rows.childCount).map { DataBindingUtil.getBinding<ImageTextBindingBase>(rows.getChildAt(it))!!.textView.text.toString() }
        // The list is compared in order, so reordering the services also fails this check.
        assertEquals(listOf("City Ride", "Rentals", "Outstation", "Event", "Long Term", "Customize"), names)
    }

    /**
     * EventBus posts a SubscriberExceptionEvent when a subscriber throws, and otherwise only logs
     * the throwable, so this collector is how a handler failure reaches the assertion.
     */
    class Failures { val seen = mutableListOf<Throwable>(); @Subscribe fun on(e: SubscriberExceptionEvent) { seen += e.throwable } }

    @Test fun languageChangeReachesAStartedScreenWithoutError() {
        val failures = Failures().also { EventBus.getDefault().register(it) }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        EventBus.getDefault().post(LanguageChangeEvent())
        splash.pause().stop()
        // The default bus is one per process, so the collector is removed before asserting to keep
        // it out of later tests.
        EventBus.getDefault().unregister(failures)
        assertEquals(listOf<Throwable>(), failures.seen)
    }
}
