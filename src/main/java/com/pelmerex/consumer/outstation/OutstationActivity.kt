/*
 * Shows one-way and round-trip booking tabs in a pager, both given the pick and drop addresses
 * from the launching intent. onCreate builds the tabs only when both addresses are present.
 * onActivityResult passes results on only while the round-trip page is showing.
 */
package com.pelmerex.consumer.outstation

import app.vehicle.ui.TabPagerAdapter
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import booking.outstation.OutstationBookingFragment
import booking.outstation.RoundTripBookingFragment
import com.google.android.material.tabs.TabLayout
import com.pelmerex.consumer.data.ApiCompatibleAddress
import com.pelmerex.consumer.utils.BaseActivity
import app.ids.LayoutIds
import app.ids.ViewIdTable

class OutstationActivity : BaseActivity() {
    /**
     * Set only when both extras exist, so reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pickUpModel: ApiCompatibleAddress
    lateinit var dropModel: ApiCompatibleAddress
    lateinit var adapter: TabPagerAdapter
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val viewPager = findViewById<ViewPager>(ViewIdTable.viewpager)
        // the pager adapter tags its fragments as "android:switcher:<pager id>:<position>"
        val currentFragment=supportFragmentManager.findFragmentByTag("android:switcher:${ViewIdTable.viewpager}:${viewPager.currentItem}")
        // Results are forwarded only when the round-trip page is showing; on the one-way page they
        // are dropped.
        if(currentFragment is RoundTripBookingFragment){
            currentFragment.onActivityResult(requestCode, resultCode, data)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_outstation)
        // If either extra is missing, the pager gets no adapter and no tabs appear.
        if ((intent.getSerializableExtra("pick") != null) && (intent.getSerializableExtra("drop") != null)) {
            pickUpModel = intent.getSerializableExtra("pick") as ApiCompatibleAddress
            dropModel = intent.getSerializableExtra("drop") as ApiCompatibleAddress
            // One bundle serves as the arguments of both fragments.
            val bundle = Bundle().apply {
                putSerializable("pick", pickUpModel)
                putSerializable("drop", dropModel)
            }
            adapter= TabPagerAdapter(supportFragmentManager)
            val oneWayTripFragment= OutstationBookingFragment().apply { arguments=bundle }
            // Adding order fixes positions, with one way at 0 and round trip at 1, which the tag
            // lookup in onActivityResult uses.
            adapter.addFragment(oneWayTripFragment,"ONE WAY")
            val twoWayTripFragment= RoundTripBookingFragment().apply { arguments=bundle }
            adapter.addFragment(twoWayTripFragment,"ROUND TRIP")
            val viewPager = findViewById<ViewPager>(ViewIdTable.viewpager)
            viewPager.adapter=adapter
            findViewById<TabLayout>(ViewIdTable.tab_layout).setupWithViewPager(viewPager)
        }
    }
}
