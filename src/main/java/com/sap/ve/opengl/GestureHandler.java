/*
 * Collects touch input on the UI thread and turns it into renderer calls. onTouch feeds the scale
 * and gesture detectors and adds finger movement to the pending deltas. update runs before each
 * frame: it zooms, rotates or pans the renderer, reports each move to the listener, and then
 * clears the deltas. Both methods lock the handler, so touch writes and frame reads of the pending
 * state do not interleave.
 */
package com.sap.ve.opengl;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.sap.ve.DVLCoreListener;
import com.sap.ve.DVLCoreUtils;
import com.sap.ve.DVLRenderer;
import com.sap.ve.DVLScene;

import gesture.GestureExtendedListener;
import gesture.ScaleGestureListener;
import gesture.TapGestureListener;
import gesture.TapListener;

/**
 * Turns touches on the model surface into renderer moves. Touches arrive on the UI thread and are
 * kept as pending moves; {@link #update} applies them on the GL thread before each frame and
 * reports them to the listener (tap on a part, rotate, pan, zoom).
 */
public class GestureHandler implements View.OnTouchListener {
    /**
     * Public and not assigned in this class; update zooms by its ratio to appliedScale.
     */
    public float currentScale = 1f;
    public float previousScale = 1f;
    public boolean tapEvent;
    public GestureExtendedListener mExtendedGestureListener;
    public TapListener tapListener;

    private final DVLCoreListener listener;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final float panFactor;
    private float lastX;
    private float lastY;
    private float pendingDx;
    private float pendingDy;
    private boolean pendingPan;
    private float appliedScale = 1f;
    private boolean moving;

    public GestureHandler(Context context, boolean isTablet, DVLCoreListener listener) {
        this.listener = listener;
        // Tablets pan at half speed: 40 px of finger movement pans the renderer by 20, while the
        // listener still gets 40.
        this.panFactor = isTablet ? 0.5f : 1f;
        this.tapListener = listener::onScreenTap;
        this.gestureDetector = new GestureDetector(context, new TapGestureListener(this));
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureListener(this));
    }

    public void notifyMovingEvent() {
        moving = true;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                synchronized (this) {
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                synchronized (this) {
                    pendingDx += event.getX() - lastX;
                    pendingDy += event.getY() - lastY;
                    // Two or more fingers make the move a pan and one finger makes it a rotation;
                    // the latest move event decides this for the whole pending sum.
                    pendingPan = event.getPointerCount() > 1;
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** Applies the pending moves to the renderer; called before each frame. */
    public synchronized void update(DVLRenderer renderer) {
        if (renderer == null) return;
        if (currentScale != appliedScale) {
            // Zoom takes the ratio since the last frame: a scale going from 1.2 to 1.5 zooms by
            // 1.25.
            renderer.Zoom(currentScale / appliedScale);
            appliedScale = currentScale;
            listener.onZoomInAndOut();
        }
        // Deltas move the model only when notifyMovingEvent was called since the last frame;
        // otherwise they are dropped by the reset below.
        if (moving && (pendingDx != 0f || pendingDy != 0f)) {
            if (pendingPan) {
                renderer.Pan(pendingDx * panFactor, pendingDy * panFactor);
                listener.onPan(pendingDx, pendingDy, true);
            } else {
                renderer.Rotate(pendingDx, pendingDy);
                listener.onRotate(pendingDx, pendingDy);
            }
        }
        pendingDx = 0f;
        pendingDy = 0f;
        moving = false;
        // The tap is handled at lastX and lastY, the last down or move position, and is reported
        // only if it left a part selected.
        if (tapEvent) {
            tapEvent = false;
            renderer.Tap(lastX, lastY, false, true);
            String nodeName = DVLCoreUtils.isPartSelected(renderer);
            if (nodeName != null) {
                DVLScene scene = renderer.GetAttachedScene();
                listener.onPartTap(nodeName, (int) lastX, (int) lastY, DVLCoreUtils.getSingleSelectedNode(scene));
            }
        }
    }
}
