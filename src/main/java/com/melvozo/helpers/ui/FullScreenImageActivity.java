/*
 * Shows one image full screen in a zoomable PhotoView, taking its location as a string from the
 * "IMAGE" intent extra. onCreate loads it with Glide, or finishes the activity when
 * DateFormatter.isNotEmpty rejects the string. A tap outside the photo behaves like the back
 * button.
 */
package com.melvozo.helpers.ui;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.chrisbanes.photoview.OnOutsidePhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.melvozo.helpers.R;

import util.DateFormatter;

public class FullScreenImageActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_image);

        PhotoView photoView = findViewById(R.id.photo_view);

        // Starts as null so that a failing getStringExtra falls through to finish() below.
        String imageLink = null;
        try {
            imageLink = getIntent().getStringExtra("IMAGE");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (DateFormatter.isNotEmpty(imageLink))
            com.bumptech.glide.Glide.with(this).load(imageLink).into(photoView);
        else {
            // finish() does not return from onCreate, so the tap listener below is still attached.
            finish();
        }

        // Close the screen when tapping outside the photo
        photoView.setOnOutsidePhotoTapListener(new OnOutsidePhotoTapListener() {
            @Override
            public void onOutsidePhotoTap(ImageView imageView) {
                onBackPressed();
            }
        });
    }
}
