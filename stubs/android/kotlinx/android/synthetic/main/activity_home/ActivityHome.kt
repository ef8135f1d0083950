// Stand-in for the Kotlin Android Extensions view accessors of layout activity_home (kotlinx.android.synthetic, gone from current Kotlin).
package kotlinx.android.synthetic.main.activity_home

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.pelmerex.consumer.R

/**
 * Every access calls findViewById again, unlike Kotlin Android Extensions, which caches the views
 * it looks up for each activity.
 */
val Activity.drawer_layout: DrawerLayout get() = findViewById(R.id.drawer_layout)
val Activity.rootView: View get() = findViewById(R.id.rootView)
val Activity.drawer_button: LinearLayout get() = findViewById(R.id.drawer_button)
val Activity.info_personal: LinearLayout get() = findViewById(R.id.info_personal)
val Activity.info_business: LinearLayout get() = findViewById(R.id.info_business)
val Activity.t6: TextView get() = findViewById(R.id.t6)
val Activity.t7: TextView get() = findViewById(R.id.t7)
val Activity.sw_bookingtype: SwitchCompat get() = findViewById(R.id.sw_bookingtype)
val Activity.im_notification: LinearLayout get() = findViewById(R.id.im_notification)
val Activity.scheduleLayout: LinearLayout get() = findViewById(R.id.scheduleLayout)
val Activity.pickup_location_tv: TextView get() = findViewById(R.id.pickup_location_tv)
val Activity.imv_like_pick_icon: ImageView get() = findViewById(R.id.imv_like_pick_icon)
val Activity.drop_layout: CardView get() = findViewById(R.id.drop_layout)
val Activity.drop_banner: TextView get() = findViewById(R.id.drop_banner)
val Activity.drop_location_tv: TextView get() = findViewById(R.id.drop_location_tv)
val Activity.imv_drop_like_icon: ImageView get() = findViewById(R.id.imv_drop_like_icon)
val Activity.locationButton: LinearLayout get() = findViewById(R.id.locationButton)
val Activity.callDriver: LinearLayout get() = findViewById(R.id.callDriver)
val Activity.contactDriver: LinearLayout get() = findViewById(R.id.contactDriver)
val Activity.serviceLayout: LinearLayout get() = findViewById(R.id.serviceLayout)
val Activity.btnSubmit: Button get() = findViewById(R.id.btnSubmit)
val Activity.fab: FloatingActionButton get() = findViewById(R.id.fab)
val Activity.nav_view: NavigationView get() = findViewById(R.id.nav_view)
