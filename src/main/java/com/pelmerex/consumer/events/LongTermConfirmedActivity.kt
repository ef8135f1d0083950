/*
 * Presents confirmed long-term requests from the intent's "event" extra as pager pages, with the
 * long-term confirmation layout and a dot row tracking the visible page. The list is filled first,
 * dots are built from it, and the same list backs the adapter, so the page-change listener can
 * index both by position. The back button and back icon both restart the home screen and close
 * this task's stack; the "hide" extra removes only the button.
 */
package com.pelmerex.consumer.events

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import app.booking.LongTermPagerAdapter
import app.ids.DrawableIds
import app.ids.LayoutIds
import app.ids.ViewIdTable
import ui.CardViewStyler
import com.pelmerex.consumer.home.HomeActivity
import com.pelmerex.consumer.utils.BaseActivity

class LongTermConfirmedActivity : BaseActivity(), View.OnClickListener {
    val requests = arrayListOf<LongTermRequest>()
    private val indicators = arrayListOf<ImageView>()

    /**
     * Builds dots in request order; only the first starts selected because the counter moves past
     * zero after one iteration, so two requests give selected then unselected.
     */
    private fun createIndicators() {
        var i = 0
        for (request in requests) {
            val indicator = ImageView(applicationContext)
            val layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
            // Pixel margins: left 5, top 10, right 5, bottom 5.
            layoutParams.setMargins(5, 10, 5, 5)
            indicator.layoutParams = layoutParams
            if (i == 0) {
                indicator.setImageResource(DrawableIds.indicatorSelected)
                i++
            } else {
                indicator.setImageResource(DrawableIds.indicatorUnselected)
            }
            indicators.add(indicator)
            findViewById<LinearLayout>(ViewIdTable.indicatorLayout).addView(indicator)
        }
    }
    lateinit var pagerAdapter : LongTermPagerAdapter
    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIdTable.idBack, ViewIdTable.idBackIcon -> {
                startActivity(Intent(this, HomeActivity::class.java))
                // Closing every activity in this affinity prevents navigating back into the
                // confirmation.
                finishAffinity()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.longTermConfirmed)
        CardViewStyler.style(findViewById<LinearLayout>(ViewIdTable.idContainer))

        findViewById<Button>(ViewIdTable.idBack).setOnClickListener(this)
        findViewById<ImageView>(ViewIdTable.idBackIcon).setOnClickListener(this)

        requests.clear()
        // Without the extra, the list stays empty and no dots are added.
        intent.getSerializableExtra("event")?.let { requests.addAll(it as ArrayList<LongTermRequest>) }
        createIndicators()
        // The adapter gets the same list instance the dots were built from, keeping page and dot
        // positions aligned.
        pagerAdapter = LongTermPagerAdapter(requests, this)
        findViewById<ViewPager>(ViewIdTable.idItems).adapter = pagerAdapter
        findViewById<ViewPager>(ViewIdTable.idItems).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                val count = requests.size
                // Clearing all dots first leaves exactly one selected after each page change.
                for (i in 0 until count) {
                    indicators[i].setImageResource(DrawableIds.indicatorUnselected)
                }
                indicators[position].setImageResource(DrawableIds.indicatorSelected)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        if (intent.getBooleanExtra("hide", false)) {
            findViewById<Button>(ViewIdTable.idBack).visibility = View.GONE
        }
    }
}
