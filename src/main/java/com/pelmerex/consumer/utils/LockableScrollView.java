/*
 * A ScrollView whose scrolling is gated by mScrollable, which starts true. While it is false, the
 * view neither takes touches from its children nor accepts a gesture's initial down event.
 */
package com.pelmerex.consumer.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

class LockableScrollView extends ScrollView {

    // true if we can scroll (not locked)
    // false if we cannot scroll (locked)
    private boolean mScrollable = true;

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so the ScrollView's intercept logic is never run while locked.
        return mScrollable && super.onInterceptTouchEvent(ev);
    }


    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for ACTION_DOWN refuses the gesture, so the rest of its events
                // are not delivered to this view.
                return mScrollable && super.onTouchEvent(motionEvent);
            default:
                return super.onTouchEvent(motionEvent);
        }
    }
}
