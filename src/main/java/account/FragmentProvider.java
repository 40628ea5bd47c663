/*
 * Function0 that returns the fragment it was built with on every invoke.
 */
package account;

import androidx.fragment.app.Fragment;

public final class FragmentProvider implements kotlin.jvm.functions.Function0<Fragment> {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
