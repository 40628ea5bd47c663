/*
 * Extends NestedScrollView to route vertical flings to an AppBarController, which collapses or
 * expands the app bar instead of letting this view fling. It also keeps mostly horizontal drags
 * for its children. setVelocityListeners must be called before any fling arrives, because
 * appBarListener is used without a null check.
 */
package com.galvelio.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import app.widget.AppBarController;

public class SimpleNestedScrollView extends NestedScrollView {

    /**
     * Last touch position and the summed absolute movement on each axis since the most recent
     * ACTION_DOWN, used by onInterceptTouchEvent.
     */
    public float lastX;
    public float lastY;
    public float totalDx;
    public float totalDy;

    public AppBarController appBarListener;

    public SimpleNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Fast vertical flings collapse or expand the app bar instead of being passed on.
    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        // The threshold is in the fling's velocity units: 300 collapses, -300 expands, and
        // anything from -250 to 250 changes nothing.
        if (velocityY > 250) {
            appBarListener.collapseAppBar();

        } else if (velocityY < -250) {
            appBarListener.expandAppBar();
        }
        // Returning true on every path reports the fling as consumed, so this view never flings
        // its own content.
        return true;
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        // Tells the caller that no nested parent consumed the fling.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        float x, y;
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture resets the totals so an earlier drag cannot bias the direction
                // test.
                totalDx = totalDy = 0;
                lastX = e.getX();
                lastY = e.getY();
                computeScroll();
                break;
            case MotionEvent.ACTION_MOVE:
                x = e.getX();
                y = e.getY();
                // Totals add absolute steps, so back-and-forth motion still counts: moves of
                // (10,2) then (-5,4) give totalDx 15 and totalDy 6, and interception is refused.
                totalDx += Math.abs(x - lastX);
                totalDy += Math.abs(y - lastY);
                lastX = x;
                lastY = y;
                // Mostly horizontal drags are left to the children.
                if (totalDx > totalDy) {
                    return false;
                }
        }
        // The MOVE case falls through to here when the drag is not mostly horizontal; every other
        // action goes straight here.
        return super.onInterceptTouchEvent(e);
    }

    public void setVelocityListeners(AppBarController appBarController) {
        this.appBarListener = appBarController;
    }
}
