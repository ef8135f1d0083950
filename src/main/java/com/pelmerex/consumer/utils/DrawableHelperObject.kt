/*
 * Object holder for the drawable and drawableRight extensions; Kotlin callers need DrawableHelper
 * in scope to call setDrawableRight.
 */
package com.pelmerex.consumer.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.TextView

object DrawableHelper {
    fun getDrawable(context: Context, id: Int): Drawable? = context.drawable(id)

    fun TextView.setDrawableRight(drawable: Drawable?) {
        drawableRight = drawable
    }
}
