/*
 * Builds one swipeable page per LongTermRequest for a ViewPager. instantiateItem inflates a fresh
 * card, fills its text fields through valueOrDash, then switches the layout by booking type. It
 * adds the card to the container and returns that same view as the page key. isViewFromObject and
 * destroyItem rely on that key being the root view.
 */
package app.booking

import android.content.Context
import android.content.Context.LAYOUT_INFLATER_SERVICE
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import app.ids.LayoutIds
import app.ids.ViewIdTable
import ui.CardViewStyler
import util.DateFormatter
import com.pelmerex.consumer.events.LongTermRequest

class LongTermPagerAdapter(private val list: List<LongTermRequest>, private val context: Context) : PagerAdapter() {
    private var inflater = context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
    override fun getCount() = list.size



    /**
     * Null and empty strings both become "- -", so a missing field shows a placeholder instead of
     * a blank.
     */
    private fun valueOrDash(value: String?): String {
        return if (value.isNullOrEmpty()) "- -" else value
    }


    override fun instantiateItem(container: ViewGroup, pos: Int): Any {
        // Every page is inflated fresh, so visibility changes made for one booking never carry
        // over to another page.
        val root = inflater.inflate(LayoutIds.long_term_request_item, container, false)

        val topRelative = root.findViewById<LinearLayout>(ViewIdTable.top_layout)
        CardViewStyler.style(topRelative)

        val vehicleCategory = root.findViewById<TextView>(ViewIdTable.category_tv)
        vehicleCategory.text = valueOrDash(list[pos].vehicleCategoryDisplay)

        val noOfCars = root.findViewById<TextView>(ViewIdTable.no_of_cars_tv)
        noOfCars.text = valueOrDash(list[pos].noOfCars)

        val noOfDays = root.findViewById<TextView>(ViewIdTable.no_of_days_tv)
        noOfDays.text = valueOrDash(list[pos].noOfDays)

        val usage = root.findViewById<TextView>(ViewIdTable.usage_tv)
        usage.text = valueOrDash(list[pos].usage)

        val kmPerMonth = root.findViewById<TextView>(ViewIdTable.tv_kmpm)
        kmPerMonth.text = valueOrDash(list[pos].kmPerMonth)

        val hoursPerDay = root.findViewById<TextView>(ViewIdTable.tv_hours)
        hoursPerDay.text = valueOrDash(list[pos].hoursPerDay)


        val startDate = root.findViewById<TextView>(ViewIdTable.date_time_tv)
        // The pickup time goes straight through the date pattern, with no dash fallback.
        startDate.text = DateFormatter.format(list.get(pos).pickupTime, "dd MMM, hh:mm aa")

        val remark = root.findViewById<TextView>(ViewIdTable.remarks_tv)
        remark.text= valueOrDash(list[pos].remark)


        // to check booking type is Event or LongTerm
        if (list[pos].bookingType.equals("Event", false)) {
            // Only an exact, case-sensitive "Event" reaches this branch; any other value takes the
            // long-term path.
            val eventTimeLayout = root.findViewById<RelativeLayout>(ViewIdTable.layout_longterm)
            eventTimeLayout.visibility = GONE
        } else {
            val noOfDaysLabel = root.findViewById<TextView>(ViewIdTable.no_days_label)
            noOfDaysLabel.text = "NO. OF MONTHS"

            // add number of months in noOfDays
            val noOfMonths = root.findViewById<TextView>(ViewIdTable.no_of_days_tv)
            noOfMonths.text = valueOrDash(list[pos].noOfMonths)

            val daysPerWeekLayout = root.findViewById<RelativeLayout>(ViewIdTable.layout_longterm)
            daysPerWeekLayout.visibility = VISIBLE

            //LongTerm
            val hoursPerDay = root.findViewById<TextView>(ViewIdTable.tv_hours)
            hoursPerDay.visibility = VISIBLE
            val daysPerWeek = root.findViewById<TextView>(ViewIdTable.tv_dayes_per_week)
            // Each day name is cut to three letters and capitalized, then joined with ", ":
            // ["monday","friday"] gives "Mon, Fri". A null list yields null, and an empty list
            // yields "", and both become "- -".
            daysPerWeek.text =
                valueOrDash(list[pos].daysPerWeek?.joinToString {it.substring(startIndex =  0, endIndex = 3).capitalize()}
                )
        }

        // The page has to be added to the container here, since the pager does not attach the
        // returned view itself.
        container.addView(root)
        return root
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Returning root from instantiateItem makes the key the view itself, so equality matches
        // the page.
        return view == `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The key is the root view from instantiateItem, cast to LinearLayout before removal.
        container.removeView(`object` as LinearLayout)
    }

}
