package com.pelmerex.consumer.sample

import android.view.ViewGroup
import com.pelmerex.consumer.TestActivity
import com.pelmerex.consumer.pickuparriving.PickupArriving
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import state.ResourceStatus

@RunWith(RobolectricTestRunner::class)
class OtherScreensTest {
    @Test fun pickupArrivingTestAndSampleScreensOpenWithTheirLayouts() {
        for (screen in listOf(PickupArriving::class.java, TestActivity::class.java, MainActivity::class.java)) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            assertNotNull(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
            if (activity is MainActivity) assertEquals(ResourceStatus.LOADING, activity.viewModel.stateLiveData().value!!.status)
        }
    }
}
