package app.pager

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.vehicle.ui.VehicleChecklistFragment
import vehicle.VehicleInfoFragment

/**
 * A pager adapter that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class TabPagerAdapter(private val context: Context, fm: FragmentManager, private val args: Bundle) : FragmentPagerAdapter(fm) {

    /**
     * Position runs from 0 to getCount() minus 1, so TabTitles.titles needs at least two entries
     * or this lookup throws.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return context.resources.getString(TabTitles.titles[position])
    }

    /**
     * Only position 1 yields the info page; position 0, and any other value, yields the checklist
     * page.
     */
    override fun getItem(position: Int): Fragment {
        // every tab gets the same arguments bundle
        return if (position == 1) {
            val fragment = VehicleInfoFragment()
            fragment.arguments = args
            fragment
        } else {
            val fragment = VehicleChecklistFragment()
            fragment.arguments = args
            fragment
        }

    }

    override fun getCount(): Int {
        // Show 2 total pages.
        return 2
    }
}
