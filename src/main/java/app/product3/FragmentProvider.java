/*
 * Returns the fragment it was built with on every invoke, without checking whether it is attached.
 */
package app.product3;

import androidx.fragment.app.Fragment;

public final class FragmentProvider implements z10.a_2 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
