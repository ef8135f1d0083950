/*
 * Gives a layout rounded corners and a raised shadow. init sizes both and must run first, or they
 * stay zero. A CardView takes them directly, and other layouts get a rounded background that keeps
 * their solid colour, or white if they have none.
 */
package ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.cardview.widget.CardView

// Gives a layout the app's card look: rounded corners and a raised shadow.
object CardViewStyler {
    private var radius = 0f
    private var elevation = 0f

    fun init(context: Context) {
        val density = context.resources.displayMetrics.density
        // Density 2.0 gives a 16 px radius and 8 px elevation.
        radius = 8 * density
        elevation = 4 * density
    }

    fun style(group: ViewGroup) {
        if (group is CardView) {
            group.radius = radius
            group.cardElevation = elevation
            return
        }
        group.background = GradientDrawable().also {
            it.setColor((group.background as? ColorDrawable)?.color ?: Color.WHITE)
            it.cornerRadius = radius
        }
        group.elevation = elevation
    }
}

fun ViewGroup.applyStyle() = CardViewStyler.style(this)
