// Stand-in for the Kotlin Android Extensions view accessors of layout save_fav_screen (kotlinx.android.synthetic, gone from current Kotlin).
package kotlinx.android.synthetic.main.save_fav_screen

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.pelmerex.consumer.R

/**
 * No view cache: every access runs findViewById, whereas kotlinx.android.synthetic caches each
 * found view.
 */
val Activity.rg_add_type: RadioGroup get() = findViewById(R.id.rg_add_type)
val Activity.home: RadioButton get() = findViewById(R.id.home)
val Activity.office: RadioButton get() = findViewById(R.id.office)
val Activity.others: RadioButton get() = findViewById(R.id.others)
val Activity.others_tv: EditText get() = findViewById(R.id.others_tv)
val Activity.ll_others: LinearLayout get() = findViewById(R.id.ll_others)
val Activity.address_tv: TextView get() = findViewById(R.id.address_tv)
val Activity.cancel: Button get() = findViewById(R.id.cancel)
val Activity.btn_add: Button get() = findViewById(R.id.btn_add)
val Activity.heading_tv: TextView get() = findViewById(R.id.heading_tv)
val Activity.alert_layout: LinearLayout get() = findViewById(R.id.alert_layout)
