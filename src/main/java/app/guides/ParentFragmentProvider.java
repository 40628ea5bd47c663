/*
 * Supplies a fixed fragment as a zero-argument function; each invoke returns the fragment given to
 * the constructor.
 */
package app.guides;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ParentFragmentProvider implements Function0 {
    public final Fragment fragment;

    public ParentFragmentProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return fragment;
    }
}
