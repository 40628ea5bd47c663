/*
 * Two-argument function bound to a GuidesFragment that dispatches by kind to one of eight static
 * fragment methods. What the arguments mean depends on the kind. Most kinds take a Composer and an
 * Integer for composable content or theming, while kinds 1, 2 and 5 take plain values for
 * click-style actions. Every branch casts, so the caller must pass argument types that match the
 * kind.
 */
package com.galvelio.mobile.screen.guides;

import androidx.compose.runtime.Composer;

public final class FragmentComposeFunction implements functions.BinaryFunction {
    public final int kind;
    public final com.galvelio.mobile.screen.guides.GuidesFragment fragment;
    public FragmentComposeFunction(com.galvelio.mobile.screen.guides.GuidesFragment fragment, int kind) {
        this.kind = kind; this.fragment = fragment;
    }
    @Override
    public Object invoke(Object a, Object b) {
        switch (kind) {
            case 6: { Composer c = (Composer) a; int r = ((Integer) b).intValue(); return GuidesFragment.accessoriesDialogContent(fragment, c, r); }
            case 5: { int i = ((Integer) a).intValue(); String s = (String) b; return GuidesFragment.itemTitleClickAction(fragment, i, s); }
            case 4: { Composer c = (Composer) a; int r = ((Integer) b).intValue(); return GuidesFragment.rerouteDialogTheme(fragment, c, r); }
            case 3: { Composer c = (Composer) a; int r = ((Integer) b).intValue(); return GuidesFragment.feedbackBottomSheetTheme(fragment, c, r); }
            // Kind 2 receives the String first and the Integer second, then swaps them so the
            // fragment method gets the int before the String. Kind 5 already receives the Integer
            // first.
            case 2: { String v = (String) a; int r = ((Integer) b).intValue(); return GuidesFragment.overviewPageFromCardTitleAction(fragment, r, v); }
            case 1: { boolean f = ((Boolean) a).booleanValue(); String v = (String) b; return GuidesFragment.manufacturerLogoAction(fragment, f, v); }
            case 0: { Composer c = (Composer) a; int r = ((Integer) b).intValue(); return GuidesFragment.feedbackBottomSheetContent(fragment, c, r); }
            // Default covers kind 7 and any unlisted value.
            default: { Composer c = (Composer) a; int r = ((Integer) b).intValue(); return GuidesFragment.accessoriesDialogTheme(fragment, c, r); }
        }
    }
}
