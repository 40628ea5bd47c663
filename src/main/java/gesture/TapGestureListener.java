/*
 * Keeps the host's tapEvent flag current and forwards confirmed single taps to the host's tap
 * listener. Every new touch or scroll clears the flag, while a single tap lift or the lift of a
 * double tap sets it. A scroll also tells the host that movement is happening.
 */
package gesture;

import com.sap.ve.opengl.GestureHandler;
import android.view.GestureDetector;
import android.view.MotionEvent;

public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final GestureHandler host;

    public TapGestureListener(GestureHandler gestureHandler) {
        this.host = gestureHandler;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent motionEvent) {
        // Only the lift of the second tap marks a tap; other
        // double-tap events go to the default handling.
        if (motionEvent.getAction() != MotionEvent.ACTION_UP) {
            return super.onDoubleTapEvent(motionEvent);
        }
        this.host.tapEvent = true;
        return true;
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        // Each touch sequence starts with the flag cleared, so a flag set by an earlier tap does
        // not carry over.
        this.host.tapEvent = false;
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float distanceX, float distanceY) {
        // A drag is not a tap, so the flag is cleared here even after a down.
        this.host.tapEvent = false;
        this.host.notifyMovingEvent();
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // This runs only once the detector rules out a double tap, and tapListener must be
        // non-null here.
        this.host.tapListener.onTap();
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        this.host.tapEvent = true;
        return true;
    }
}
