package com.galvelio.mobile.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import app.widget.ExpandableIndicatorHelper;

/**
 * Expandable item indicator widget delegating to {@link ExpandableIndicatorHelper}.
 */
public class ExpandableItemIndicator extends FrameLayout {
    public ExpandableIndicatorHelper indicator;

    public ExpandableItemIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        onInit(context, attrs, 0);
    }

    /** Restores only this view's own state, not that of its children. */
    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> states) {
        // Children's state is neither restored nor saved, so several instances with the same child
        // ids don't overwrite each other's state.
        super.dispatchThawSelfOnly(states);
    }

    /** Saves only this view's own state, not that of its children. */
    @Override
    public void dispatchSaveInstanceState(SparseArray<Parcelable> states) {
        super.dispatchFreezeSelfOnly(states);
    }

    public void onInit(Context context, AttributeSet attrs, int defStyleAttr) {
        // A new helper per instance. It must exist before setExpandedState, which has no null
        // check.
        indicator = new ExpandableIndicatorHelper();
        indicator.onInit(context, attrs, defStyleAttr, this);
    }

    public void setExpandedState(boolean isExpanded, boolean animate) {
        indicator.setExpandedState(isExpanded, animate);
    }
}
