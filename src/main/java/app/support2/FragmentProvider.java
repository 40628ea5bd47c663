/*
 * Wraps a fragment reference as a no-argument function that returns that same fragment on every
 * call.
 */
package app.support2;

import androidx.fragment.app.q0_2;

import kotlin.jvm.functions.Function0;

public final class FragmentProvider implements Function0 {
    public final q0_2 fragment;

    public FragmentProvider(q0_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final q0_2 invoke() {
        return this.fragment;
    }
}
