// Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served): an ImageView that reports taps outside the photo.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * No zoom or pan here, unlike PhotoView, which scales and moves the photo; only taps outside the
 * photo are reported.
 */
public class PhotoView extends AppCompatImageView {
    private OnOutsidePhotoTapListener outsideListener;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        outsideListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && outsideListener != null && getDrawable() != null) {
            RectF photo = new RectF(getDrawable().getBounds());
            getImageMatrix().mapRect(photo);
            photo.offset(getPaddingLeft(), getPaddingTop());
            if (!photo.contains(event.getX(), event.getY())) outsideListener.onOutsidePhotoTap(this);
        }
        return true;
    }
}
