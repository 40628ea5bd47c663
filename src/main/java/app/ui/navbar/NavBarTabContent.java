/*
 * Acts as a two-argument Compose callback that redraws one navigation tab. It takes the Composer
 * and an Integer, then calls NavBarTabPortrait when mode is 0 or NavBarTabLandscape for any other
 * mode. Both receive the stored modifier, tab, content and flag values.
 */
package app.ui.navbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import functions.BinaryFunction;
import functions.BundleCallback;

import lang.Unit;

import v1.ComposeModifier;

import ui.tabs.TabState;

public final class NavBarTabContent implements BinaryFunction {
    public final int mode;
    public final ComposeModifier $modifier;
    public final TabState $tab;
    public final BundleCallback $content;
    public final int $i;
    public final int $i1;

    public NavBarTabContent(ComposeModifier composeModifier, TabState tabState, BundleCallback bundleCallback, int i, int i2, int i3) {
        this.mode = i3;
        this.$modifier = composeModifier;
        this.$tab = tabState;
        this.$content = bundleCallback;
        this.$i = i;
        this.$i1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The lowest bit is OR-ed into the stored flags before updateChangedFlags, so 4
                // becomes 5; $i1 is passed on unchanged.
                NavigationBarTab.NavBarTabPortrait(this.$modifier, this.$tab, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$i | 1), this.$i1);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                NavigationBarTab.NavBarTabLandscape(this.$modifier, this.$tab, this.$content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$i | 1), this.$i1);
                break;
        }
        return Unit.INSTANCE;
    }
}
