/*
 * An activity whose only work is to show the activity_test layout as its content once created.
 */
package com.pelmerex.consumer

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ids.LayoutIds

class TestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_test)
    }
}
