/*
 * Supplies the fragment's host activity on demand. requireActivity throws IllegalStateException if
 * the fragment is not attached when invoked.
 */
package productinfo;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityProvider implements Function0 {
        public final Fragment fragment;

        public ActivityProvider(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override // z10.Function0
        public final FragmentActivity invoke() {
            return this.fragment.requireActivity();
        }
    }
