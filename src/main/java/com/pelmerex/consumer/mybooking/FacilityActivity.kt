/*
 * Shows a tabbed facilities screen. It sets up a toolbar with an up button, fills a ViewPager from
 * TabPagerAdapter using the launching intent's extras (an empty Bundle if there are none), and
 * binds the tabs to that pager.
 */
package com.pelmerex.consumer.mybooking

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.ids.LayoutIds
import app.ids.ViewIdTable
import app.pager.TabPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.pelmerex.consumer.utils.BaseActivity

class FacilityActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityFacility)

        setSupportActionBar(findViewById(ViewIdTable.toolbar))
        enableHomeUpButton()
        title = "Facilities"
        val adapter = TabPagerAdapter(
            this,
            supportFragmentManager,
            intent.extras ?: Bundle()
        )
        val viewPager: ViewPager = findViewById(ViewIdTable.view_pager)
        viewPager.adapter = adapter
        val tabs: TabLayout = findViewById(ViewIdTable.tabs)
        // Tab titles and selection come from the adapter and follow page swipes.
        tabs.setupWithViewPager(viewPager)
    }
}
