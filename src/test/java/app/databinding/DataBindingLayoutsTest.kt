/*
 * Inflates the app's data binding layouts under Robolectric and checks that each one yields the
 * expected generated binding class, with every public view and included binding filled in. A
 * second test sets binding variables on two row layouts and reads back the texts and states that
 * the bound expressions produce. Both tests go through the same inflate helper, which runs pending
 * bindings before any assertion.
 */
package app.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.booking.VehicleType
import app.ids.BindingIds
import app.ids.LayoutIds as L
import com.pelmerex.consumer.R
import com.pelmerex.consumer.bookingpresenter.model.Breakup
import java.lang.reflect.Modifier
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric

@RunWith(RobolectricTestRunner::class)
class DataBindingLayoutsTest {
    // an activity's inflater: activity_trip_schedule_booking holds the map <fragment>
    private val inflater = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().layoutInflater

    /**
     * Inflates with no parent and without attaching, then runs the pending bindings at once so
     * views already hold their bound values; the !! fails the test on the spot if no binding comes
     * back.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate<T>(inflater, layout, null, false)!!.also { it.executePendingBindings() }

    @Test fun eachMappedLayoutInflatesIntoItsBindingWithItsViews() {
        // Each layout id is paired with the binding class its inflation must produce, so checking
        // a further layout means adding one pair here.
        mapOf(L.activity_about to ActivityAboutBinding::class, L.activity_contact to LoginFormBinding::class, L.activity_edit_profile to SignInFormBinding::class,
            L.activity_events_receipt to ScrollDetailBinding::class, L.activity_login to PaymentFormBinding::class, L.activity_maps to SearchBinding::class,
            L.activity_notification_list to FrameListBinding::class, L.activity_notification_list2 to ListBinding::class, L.activity_otp to OtpFormBinding::class,
            L.activity_profile to ComplexBinding::class, L.activity_rental_screen to EditFormBinding::class, L.activity_signup to ScrollFormBinding::class,
            L.activity_track_vehicle to RelativeBinding::class, L.activity_trip_schedule_booking to ActivityTripScheduleBookingBinding::class,
            L.activity_vehicle_photos to ConstraintRecyclerBinding::class, L.activity_vehicle_types to LoadingListBinding::class,
            L.car_category_layout_expandable to ProfileHeaderBinding::class, L.customize_layout_activity to ActionCardBinding::class,
            L.customize_layout_confirm to FareSummaryBinding::class, L.dialog_layout_fare_2 to ActionsBinding::class, L.breakupItem to BreakupItemBinding::class,
            L.singleText to SingleTextBinding::class, L.dialog_simple to LinearContainerBinding::class, L.fragment_booking_details to ButtonListBinding::class,
            L.fragment_traveller to InputFormBinding::class, L.item_facility_data to CardImageBinding::class, L.item_list_booking_customize to ItemListBookingCustomizeBinding::class,
            L.item_list_service_city to CardTextBinding::class, L.layoutCarCategoryCommon to BookDetailBinding::class, L.left_navigation_menu to NavDrawerBinding::class,
            L.list_item_booking to TripSummaryBinding::class, L.list_item_event_reciept to TitleBinding::class, L.list_item_my_booking_event to CardBinding::class,
            L.list_item_notification2 to HeaderBinding::class, L.list_item_profile_item to CardDetailBinding::class, L.imageText to ImageTextBinding::class,
            L.checkCard to CheckCardBinding::class, L.local_confirm_booking to CategoryCardBinding::class, L.nav_header_temp_main to ConstraintTextBinding::class,
            L.traveller_booking_activity to TravellerBookingActivityBinding::class
        ).forEach { (layout, type) ->
            val binding = inflate<ViewDataBinding>(layout)
            // Compares exact classes, so a layout that inflates into any other binding class fails
            // here, before its fields are looked at.
            assertEquals(type.java, binding.javaClass)
            // Walks from the concrete binding class up to ViewDataBinding, so fields declared in
            // each generated superclass are checked too; ViewDataBinding's own fields are left
            // out.
            var c: Class<*> = binding.javaClass
            while (c != ViewDataBinding::class.java) {
                // Only public fields typed as a View or as another binding (an included layout)
                // are checked. A null one means that id or include is missing from the inflated
                // layout, and the message names the binding and the field.
                c.declaredFields.filter { Modifier.isPublic(it.modifiers) && (View::class.java.isAssignableFrom(it.type) || ViewDataBinding::class.java.isAssignableFrom(it.type)) }
                    .forEach { assertNotNull("${type.simpleName}.${it.name}", it.get(binding)) }
                c = c.superclass
            }
        }
    }

    /**
     * The vehicle-type card binds the second VehicleType value to its title and the first to its
     * subtitle, so "4 seats" is the title and "Sedan" the subtitle; with checked set to true the
     * checkbox ends up disabled. The breakup row shows the four Breakup values in order as title,
     * subtitle, value and value description.
     */
    @Test fun variablesShowTheirValues() {
        val card = inflate<CheckCardBinding>(L.list_item_vehicle_type)
        card.setVariable(BindingIds.viewModel, VehicleType("Sedan", "4 seats", 0, "SEDAN"))
        card.setVariable(BindingIds.checked, true)
        card.executePendingBindings()
        assertEquals("4 seats", card.titleText.text.toString())
        assertEquals("Sedan", card.subtitleText.text.toString())
        assertFalse(card.checkBox.isEnabled)

        val row = inflate<BreakupItemBinding>(L.dialog_layout_fare_2_breakup_item)
        row.setBreakup(Breakup("Base fare", "first 10 km", "₹ 250", "incl. tax"))
        row.executePendingBindings()
        assertEquals(listOf("Base fare", "first 10 km", "₹ 250", "incl. tax"), listOf(row.titleView, row.subtitleView, row.valueView, row.valueDescriptionView).map { it.text.toString() })
    }
}
