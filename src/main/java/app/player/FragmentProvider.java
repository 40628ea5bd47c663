/*
 * Adapts a fixed Fragment into a Kotlin Function0, so each invoke returns that same fragment
 * instance.
 */
package app.player;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentProvider implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override 
    public final Fragment invoke() {
        return fragment;
    }
}
