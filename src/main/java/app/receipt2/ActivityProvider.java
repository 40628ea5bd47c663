/*
 * Supplies a fragment's host activity on demand as a Kotlin Function0. Because it uses
 * requireActivity, it throws if the fragment is detached when invoked.
 */
package app.receipt2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityProvider implements Function0<FragmentActivity> {
    public final Fragment fragment;
    public ActivityProvider(Fragment _f) {
        fragment = _f;
    }

    @Override
    public FragmentActivity invoke() {
        return fragment.requireActivity();
    }
}
