/*
 * Wraps one fixed fragment as a Kotlin Function0 and returns that same fragment on every invoke.
 */
package app.receipt2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentProvider implements Function0<Fragment> {
    public final Fragment fragment;
    public FragmentProvider(Fragment _f) {
        fragment = _f;
    }

    @Override
    public Fragment invoke() {
        return this.fragment;
    }
}
