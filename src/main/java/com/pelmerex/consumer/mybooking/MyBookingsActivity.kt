/*
 * Shows the user's bookings in three swipeable tabs (personal, enquiry and business), each a
 * BookingListFragment. onCreate builds the tabs and subscribes to the view model's booking and
 * loading LiveData. Each onStart empties the personal and business lists and asks the presenter
 * for bookings by the stored phone number. When data arrives, the enquiries are replaced and the
 * bookings are split by personalUse into the shared lists. Only the visible tab's fragment is fed
 * right away; the page listener feeds the others when their tab is selected.
 */
package com.pelmerex.consumer.mybooking

import android.os.Bundle
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.ids.LayoutIds
import app.ids.ViewIdTable
import app.vehicle.ui.BookingListFragment
import app.vehicle.ui.TabPagerAdapter
import booking.viewmodel.BookingContract
import booking.viewmodel.BookingViewModel
import com.google.android.material.tabs.TabLayout
import com.pelmerex.consumer.mybooking.model.AllBooking
import com.pelmerex.consumer.utils.BaseActivity
import com.pelmerex.consumer.utils.observe as observeNonNull
import com.pelmerex.consumer.utils.nonNull as toNonNullLiveData
import prefs.SharedPrefs
import java.io.Serializable

class MyBookingsActivity : BaseActivity() {

    companion object {
        private const val TYPE_PERSONAL = 1
        private const val TYPE_BUSINESS = 2
        const val TYPE_ENQUIRY = 3

        fun getBusinessType(): Int {
            return TYPE_BUSINESS
        }
    }

    lateinit var presenter: BookingContract
    lateinit var adapter: TabPagerAdapter
    lateinit var phoneNumber:String
    val personalFragment: BookingListFragment = BookingListFragment()
    val businessFragment: BookingListFragment = BookingListFragment()
    val enquiryFragment: BookingListFragment = BookingListFragment()

    /**
     * These lists are filled by the booking observer and read by distributeBookings and the page
     * listener. refreshBookings empties only the business and personal lists; enquiries are
     * emptied when new data arrives.
     */
    val businessBookings: ArrayList<Serializable> = arrayListOf()
    val personalBookings: ArrayList<Serializable> = arrayListOf()
    val enquiries: ArrayList<Serializable> = arrayListOf()

    /**
     * Bookings are appended, so a second delivery without a refreshBookings call first would list
     * the same bookings twice.
     */
    fun distributeBookings(allBookings: List<AllBooking>) {
        for (booking in allBookings) {
            if (booking.personalUse) {
                personalBookings.add(booking)
            } else {
                businessBookings.add(booking)
            }
        }
        
        val viewPager = findViewById<ViewPager>(ViewIdTable.viewpager)
        // Indices follow the addFragment order in onCreate: 0 is personal, 1 is enquiry and 2 is
        // business.
        when (viewPager.currentItem) {
            0 -> personalFragment.consume(personalBookings)
            1 -> enquiryFragment.consume(enquiries)
            2 -> businessFragment.consume(businessBookings)
        }
    }

    override fun onStart() {
        super.onStart()
        // Refetching on every start reloads the lists each time the screen becomes visible again.
        refreshBookings()
    }

    fun refreshBookings() {
        personalBookings.clear()
        businessBookings.clear()
        // The result does not come back from this call; it arrives through the
        // getMyBookingLiveData observer registered in onCreate.
        presenter.fetchMyBooking(phoneNumber)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activityMyBookings)

        // Scoped to this activity, so the same view model and its LiveData survive configuration
        // changes.
        presenter = ViewModelProviders.of(this).get<BookingViewModel>(BookingViewModel::class.java)
        val personalBundle = Bundle()
        val businessBundle = Bundle()
        val enquiryBundle = Bundle()

        // The order of the addFragment calls below sets the tab positions that distributeBookings
        // and onPageSelected rely on. Reordering the tabs means changing both.
        adapter = TabPagerAdapter(supportFragmentManager)
        
        // Add Personal tab first
        personalBundle.putInt("type", TYPE_PERSONAL)
        personalFragment.arguments = personalBundle
        adapter.addFragment(personalFragment, "PERSONAL")
        
        // Add Enquiry tab second
        enquiryBundle.putInt("type", TYPE_ENQUIRY)
        enquiryFragment.arguments = enquiryBundle
        adapter.addFragment(enquiryFragment, "ENQUIRY")
        
        // Add Business tab last
        businessBundle.putInt("type", TYPE_BUSINESS)
        businessFragment.arguments = businessBundle
        adapter.addFragment(businessFragment, "BUSINESS")
        
        val viewPager = findViewById<ViewPager>(ViewIdTable.viewpager)
        viewPager.adapter = adapter
        val tabs = findViewById<TabLayout>(ViewIdTable.tabs)
        tabs.setupWithViewPager(viewPager)

        // This must be assigned before onStart calls refreshBookings, which reads this lateinit
        // field.
        phoneNumber = SharedPrefs.getPrefs().getString("phoneNumber")

        // A null model is ignored. If enquiries is null, the enquiry list stays empty after the
        // clear.
        presenter.getMyBookingLiveData().observe(this, { myBookingModel ->
            if (myBookingModel != null) {
                enquiries.clear()
                if (myBookingModel.enquiries != null) {
                    enquiries.addAll(myBookingModel.enquiries!!)
                }
                distributeBookings(myBookingModel.allBookings)
            }
        })
        
        // The loading flag toggles the shared loader while a fetch runs.
        presenter.getLoadingLiveData().toNonNullLiveData().observeNonNull(this, {
            if (it) {
                showLoader()
            } else {
                hideLoader()
            }
        })

        viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // Selecting a tab hands its fragment the current list, because distributeBookings fed
            // only the tab that was visible when the data arrived.
            override fun onPageSelected(position: Int) {
                if (position == 0) {
                    // Personal
                    personalFragment.consume(personalBookings)
                } else if (position == 1) {
                    // Enquiry
                    enquiryFragment.consume(enquiries)
                } else if (position == 2) {
                    // Business
                    businessFragment.consume(businessBookings)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

}
