/*
 * Zooms the view itself by feeding every touch to a ScaleGestureDetector and applying the running
 * scale to scaleX and scaleY.
 */
package br.com.norrorex.makaduevento.sbacvsp.ui.CustomControls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that a pinch zooms, from its own size up to four times it.
 */
public class TouchImageView extends ImageView {

    private static final float MAX_SCALE = 4f;

    private float scale = 1f;
    private ScaleGestureDetector scaleDetector;

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Scales multiply and are clamped to 1..4: at 3, a factor of 2 gives 6, which is
                // kept at 4; at 1, a factor of 0.5 stays 1.
                scale = Math.max(1f, Math.min(scale * detector.getScaleFactor(), MAX_SCALE));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Returning true claims the whole gesture, so the detector sees every pointer event;
        // ImageView's own touch handling never runs.
        return true;
    }
}
