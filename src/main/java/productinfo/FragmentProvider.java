/*
 * Returns the fragment captured at construction on each call, so code that expects a Function0 can
 * obtain it later.
 */
package productinfo;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentProvider implements Function0 {
        public final Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            this.fragment = fragment;
        }

        @Override // z10.Function0
        public final Fragment invoke() {
            return this.fragment;
        }
    }
