package com.pelmerex.consumer.profile

import android.view.View
import android.widget.LinearLayout

class SystemUiVisibilityListener(
    private val layout: LinearLayout, // Reference to the layout
    private val systemUiVisibility: Int // Store the passed param
) : View.OnSystemUiVisibilityChangeListener {
    override fun onSystemUiVisibilityChange(visibility: Int) {
        // Set the layout's system UI visibility back to the passed param
        layout.setSystemUiVisibility(systemUiVisibility)
    }
}
