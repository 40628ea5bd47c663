/*
 * One-argument callback that captures a fragment, a position and a flag, passes them with its
 * String input to GuidesFragment.modelSelectOpenAction, and returns that method's result.
 */
package com.galvelio.mobile.screen.guides;

public final class FragmentStringFunction implements functions.BundleCallback {
    public final GuidesFragment fragment;
    public final int position;
    public final boolean flag;
    public FragmentStringFunction(GuidesFragment arg, boolean flag, int position) {
        this.fragment = arg; this.position = position; this.flag = flag;
    }
    @Override
    public Object invoke(Object input) {
        boolean flag = this.flag;
        int n = this.position;
        GuidesFragment f = this.fragment;
        // The input must be a String or null; any other type throws ClassCastException.
        String s = (String)input;
        return GuidesFragment.modelSelectOpenAction(f, n, flag, s);
    }
}
