/*
 * Dark loader for tablets that differs from BILTLoaderDark only in the background drawable that
 * initBackground sets.
 */
package com.galvelio.mobile.components;

import android.content.Context;
import android.util.AttributeSet;

import com.galvelio.mobile.R;

public class BILTLoaderDarkTablet extends BILTLoaderDark {
    public BILTLoaderDarkTablet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initBackground() {
        setBackgroundResource(R.drawable.bilt_loader_dark_tablet);
    }
}
