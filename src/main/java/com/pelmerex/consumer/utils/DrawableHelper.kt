package com.pelmerex.consumer.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * Fetch a [Drawable] from a [resource id][id] and returns it.
 */
fun Context.drawable(@DrawableRes id: Int): Drawable {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        resources.getDrawable(id, null)
    } else {
        @Suppress("DEPRECATION")
        resources.getDrawable(id)
    }
}

/**
 * Returns the Drawable that is to be drawn below your view. We just take the bottom element of the [getCompoundDrawablesCompat] array.
 */
val TextView.drawableBottom
    get() = getCompoundDrawablesCompat()[3]

/** Returns the Drawable that is to be drawn to the left of your view. We just take the left element of the [compoundDrawables] array. */
val TextView.drawableLeft
    get() = compoundDrawables[0]

/**
 * Returns the Drawable that is to be drawn to the top of your view. We just take the top element of the [getCompoundDrawablesCompat] array.
 */
val TextView.drawableTop
    get() = getCompoundDrawablesCompat()[1]

/**
 * Returns a Drawable array. If the api is 17 or newer, the [getCompoundDrawablesRelative] is used and otherwise [getCompoundDrawables].
 */
private fun TextView.getCompoundDrawablesCompat(): Array<Drawable?> {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
        compoundDrawablesRelative
    } else {
        compoundDrawables
    }
}

/** Returns the Drawable that is to be drawn to the right of your view. We just take the right element of the [getCompoundDrawables] array.*/
var TextView.drawableRight: Drawable?
    get() = compoundDrawables[2]
    set(drawable: Drawable?) {
        setCompoundDrawablesWithIntrinsicBounds(drawableLeft, drawableTop, drawable, drawableBottom)
    }
