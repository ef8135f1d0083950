// Stand-in for the Kotlin Android Extensions view accessors of layout activity_edit_profile (kotlinx.android.synthetic, gone from current Kotlin).
package kotlinx.android.synthetic.main.activity_edit_profile

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.pelmerex.consumer.R

/**
 * Each access calls findViewById again, unlike kotlinx.android.synthetic, which caches views per
 * activity.
 */
val Activity.name_et: EditText get() = findViewById(R.id.name_et)
val Activity.email_et: EditText get() = findViewById(R.id.email_et)
val Activity.mobile_tv: TextView get() = findViewById(R.id.mobile_tv)
val Activity.imgUpload: ImageView get() = findViewById(R.id.imgUpload)
val Activity.btn_continue: Button get() = findViewById(R.id.btn_continue)
val Activity.progressbar: ProgressBar get() = findViewById(R.id.progressbar)
val Activity.horizontalprogressbar: ProgressBar get() = findViewById(R.id.horizontalprogressbar)
val Activity.profile_iv: ImageView get() = findViewById(R.id.profile_iv)
