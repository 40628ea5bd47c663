/*
 * Returns the host activity of the stored fragment on each invoke; requireActivity throws
 * IllegalStateException while there is none.
 */
package app.product3;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public final class FragmentActivityProvider implements z10.a_2 {
    public final Fragment fragment;

    public FragmentActivityProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final FragmentActivity invoke() {
        return this.fragment.requireActivity();
    }
}
