/*
 * Composable content lambda that Compose calls with a Composer and a boxed Integer. It forwards
 * both, with the fragment, to composeContent for id 0 or composeSecondaryContent for any other id.
 */
package com.galvelio.mobile.screen.home;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SPHomeFragmentComposable implements Function2 {
    public final SPHomeFragment fragment;
    public final int id;

    public SPHomeFragmentComposable(SPHomeFragment sPHomeFragment, int i) {
        this.id = i;
        this.fragment = sPHomeFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Object content;
        Object secondaryContent;
        int i = this.id;
        Composer composer = (Composer) p1;
        // Unboxed before the switch, so a null p2 throws NullPointerException whatever the id.
        int intValue = ((Integer) p2).intValue();
        switch (i) {
            case 0:
                content = SPHomeFragment.composeContent(this.fragment, composer, intValue);
                return content;
            default:
                secondaryContent = SPHomeFragment.composeSecondaryContent(this.fragment, composer, intValue);
                return secondaryContent;
        }
    }
}
