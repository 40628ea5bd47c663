/*
 * Supplies a LinearLayoutManager whose smoothScrollToPosition runs the app's own SmoothScroller
 * instead of the default one. The four-argument constructor matches the signature RecyclerView
 * uses when a layout manager is named in XML.
 */
package com.galvelio.mobile.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.SmoothScroller;

public class SmoothScrollLayoutManager extends LinearLayoutManager {

    public final float millisecondsPerInch = 150f;
    /**
     * Kept so that each smooth scroll can build its scroller with a Context.
     */
    public final Context context;

    public SmoothScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        // A new scroller is built on every call, because a RecyclerView.SmoothScroller cannot be
        // started again once it has run.
        RecyclerView.SmoothScroller smoothScroller = new SmoothScroller(this, context);
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
