/*
 * Turns a tab click into a no-argument Factory: invoke hands the stored tab to the stored callback
 * and returns Unit.INSTANCE.
 */
package app.ui.navbar;

import functions.BundleCallback;
import functions.Factory;

import lang.Unit;

import ui.tabs.TabState;

public final class NavBarTabAction implements Factory {
    public final int mode;
    public final BundleCallback $onClick;
    public final TabState $tab;

    public NavBarTabAction(BundleCallback onClick, TabState tab, int i) {
        this.mode = i;
        this.$onClick = onClick;
        this.$tab = tab;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so the mode value has no effect on the result.
        switch (this.mode) {
            case 0:
                this.$onClick.invoke(this.$tab);
                break;
            default:
                this.$onClick.invoke(this.$tab);
                break;
        }
        return Unit.INSTANCE;
    }
}
