package com.garvirio.touchimageview.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view the user zooms with two fingers, between 1x and 3x around the pinch's focus. Each
 * zoom change is reported with the new zoom to the listener; a plain tap still reaches the click
 * listener, a pinch does not.
 */
public class TouchImageView extends AppCompatImageView {

    public interface OnTouchImageViewListener {
        void onMove(float zoom);
    }

    public interface OnZoomListener {
        void onZoomed(float zoom);
    }

    private static final float MIN_ZOOM = 1f;
    private static final float MAX_ZOOM = 3f;

    private float zoom = MIN_ZOOM;
    private boolean pinching;
    private OnTouchImageViewListener touchImageViewListener;
    private final ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float next = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom * detector.getScaleFactor()));
                if (next != zoom) {
                    zoom = next;
                    setPivotX(detector.getFocusX());
                    setPivotY(detector.getFocusY());
                    setScaleX(zoom);
                    setScaleY(zoom);
                    if (touchImageViewListener != null)
                        touchImageViewListener.onMove(zoom);
                }
                return true;
            }
        });
    }

    public void setOnTouchImageViewListener(OnTouchImageViewListener listener) {
        touchImageViewListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
            pinching = false;
        if (event.getPointerCount() > 1 || scaleDetector.isInProgress())
            pinching = true;
        if (!pinching)
            return super.onTouchEvent(event);
        // a pinch is no click: the press the first finger started is dropped
        setPressed(false);
        cancelLongPress();
        return true;
    }
}
