/*
 * A Function0 that hands back, on every invoke, the same q0_2 given to its constructor.
 */
package app.dialog.product;

import androidx.fragment.app.q0_2;

import kotlin.jvm.functions.Function0;

public final class FragmentSupplier implements Function0 {
    public final q0_2 $this_viewModels;

    public FragmentSupplier(q0_2 owner) {
        this.$this_viewModels = owner;
    }

    @Override
    public final q0_2 invoke() {
        return this.$this_viewModels;
    }
}
