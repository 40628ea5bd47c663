/*
 * Tracks pinch zoom on a shared gesture handler by scaling its current scale with each detector
 * step. It records the scale at the start of each pinch.
 */
package gesture;

import com.sap.ve.opengl.GestureHandler;
import android.view.ScaleGestureDetector;

public final class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final GestureHandler host;

    public ScaleGestureListener(GestureHandler gestureHandler) {
        this.host = gestureHandler;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        // The factors compound across steps: starting from 1.0, factors 1.2 and then 0.5 give 0.6.
        this.host.currentScale *= scaleGestureDetector.getScaleFactor();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        this.host.notifyMovingEvent();
        // The starting scale is saved after the moving notice, so previousScale holds the value
        // from before this pinch.
        this.host.previousScale = this.host.currentScale;
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        if (this.host.currentScale > this.host.previousScale) {
            GestureExtendedListener extendedListener = this.host.mExtendedGestureListener;
        } else {
            GestureExtendedListener extendedListener2 = this.host.mExtendedGestureListener;
        }
    }
}
