// Stand-in for the Kotlin Android Extensions view accessors of layout user_profile_screen (kotlinx.android.synthetic, gone from current Kotlin).
package kotlinx.android.synthetic.main.user_profile_screen

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.pelmerex.consumer.R

val Activity.name_et: EditText get() = findViewById(R.id.name_et)
val Activity.phoneInput: EditText get() = findViewById(R.id.phoneInput)
val Activity.toggle_img: ImageView get() = findViewById(R.id.toggle_img)
val Activity.submit: Button get() = findViewById(R.id.submit)
val Activity.use_phone_btn: View get() = findViewById(R.id.use_phone_btn)
