/*
 * Loader for tablets whose frame animation comes from the tablet drawable resource.
 */
package com.galvelio.mobile.components;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.galvelio.mobile.R;

public class BILTLoaderTablet extends BILTLoader{
    public BILTLoaderTablet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected AnimationDrawable loadDrawable() {
        // The cast throws ClassCastException if this resource is not an AnimationDrawable.
        return (AnimationDrawable) ContextCompat.getDrawable(getContext(), R.drawable.bilt_loader_tablet);
    }
}
