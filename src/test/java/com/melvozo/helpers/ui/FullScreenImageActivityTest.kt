/*
 * Checks that the full-screen image screen loads the URL from its intent into its PhotoView, and
 * that it finishes at once when no URL is given.
 */
package com.melvozo.helpers.ui

import android.app.Application
import android.content.Intent
import com.github.chrisbanes.photoview.PhotoView
import com.melvozo.helpers.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FullScreenImageActivityTest {
    @Test fun imageUrlOpensInPhotoView() {
        val intent = Intent().putExtra(Constants.IMAGE_URL, "http://localhost/car.png")
        val screen = Robolectric.buildActivity(FullScreenImageActivity::class.java, intent).setup().get()
        val photo = screen.findViewById<PhotoView>(R.id.photo_view)
        assertFalse(screen.isFinishing)
        assertTrue(photo.isShown)
        // Glide tags a view it has started a request into, so a non-null tag shows the load began.
        assertNotNull(photo.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
    }

    @Test fun finishesWithoutImageUrl() {
        assertTrue(Robolectric.buildActivity(FullScreenImageActivity::class.java).setup().get().isFinishing)
    }
}
