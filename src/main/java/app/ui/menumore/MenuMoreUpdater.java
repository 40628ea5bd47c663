/*
 * Restart callback handed to a Compose recompose scope. When invoked with a Composer, it calls the
 * target again with the captured modifier, items, content and flags. kind 0 calls MenuMoreList, 1
 * calls MenuMoreView, and any other value calls BiltSupportListPane. The three branches differ
 * only in the function they call.
 */
package app.ui.menumore;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import i10.Unit;

import java.util.List;

import v1.Modifier;

import support.SupportListPaneKt;

import z10.Function1;
import z10.Function2;

import player.menu.MenuMoreKt;

// Recomposes one of three list composables; kind selects which one.
public final class MenuMoreUpdater implements Function2 {
    public final Function1 content;
    public final int changed;
    public final int flags;
    public final int kind;
    public final Modifier modifier;
    public final List items;

    /**
     * All fields are final and set once, so each rerun sees the arguments of the original call;
     * MenuMoreList builds this with kind 0.
     */
    public MenuMoreUpdater(final Modifier modifier, final List items, final Function1 content, final int changed, final int flags, final int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.items = items;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                final Composer composer = (Composer)o;
                ((Integer)o2).intValue();
                final Modifier modifier = this.modifier;
                final List items = this.items;
                final Function1 content = this.content;
                // Bit 0x1 is ORed into the stored changed bits before
                // RecomposeScopeImplKt.updateChangedFlags. MenuMoreList's skip test needs that bit
                // clear, so a rerun from here is not skipped while the bit survives.
                final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                final int flags = this.flags;
                MenuMoreComposables.MenuMoreList(modifier, items, content, composer, updateChangedFlags, flags);
                break;
            }
            case 1: {
                final Composer composer2 = (Composer)o;
                ((Integer)o2).intValue();
                final Modifier modifier2 = this.modifier;
                final List items2 = this.items;
                final Function1 content2 = this.content;
                final int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                final int flags2 = this.flags;
                MenuMoreKt.MenuMoreView(modifier2, items2, content2, composer2, updateChangedFlags2, flags2);
                break;
            }
            default: {
                final Composer composer3 = (Composer)o;
                ((Integer)o2).intValue();
                final Modifier modifier3 = this.modifier;
                final List items3 = this.items;
                final Function1 content3 = this.content;
                final int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
                final int flags3 = this.flags;
                SupportListPaneKt.BiltSupportListPane(modifier3, items3, content3, composer3, updateChangedFlags3, flags3);
                break;
            }
        }
        // Returns Unit.INSTANCE whichever branch ran.
        return i10.Unit.INSTANCE;
    }
}
