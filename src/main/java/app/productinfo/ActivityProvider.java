/*
 * Supplies a fragment's host activity on demand, so callers holding this function get the activity
 * only when they invoke it.
 */
package app.productinfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityProvider implements Function0 {

    public final Fragment fragment;

    public ActivityProvider(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final FragmentActivity invoke() {
        // Throws IllegalStateException if the fragment is not attached to an activity at call
        // time.
        return this.fragment.requireActivity();
    }
}
