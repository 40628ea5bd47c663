/*
 * Composable entry for the more menu that forwards a modifier, an item list and a callback to the
 * shared menu list. It skips that call when Compose reports that none of them changed. After the
 * body it registers a restart lambda with the same arguments and flags, so the view can be
 * recomposed on its own.
 */
package player.menu;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.ui.menumore.MenuMoreComposables;
import app.ui.menumore.MenuMoreItem;
import app.ui.menumore.MenuMoreUpdater;

import java.util.List;

import kotlin.jvm.functions.Function1;

public abstract class MenuMoreKt {

    public static final void MenuMoreView(Modifier composeModifier, List<MenuMoreItem> list, Function1 bundleCallback, Composer composer, int i, int i2) {
        // Both calls throw NullPointerException if the list or the callback is null.
        list.getClass();
        bundleCallback.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        ComposerImpl composerImpl2 = (ComposerImpl) composerImpl.startRestartGroup(-1768996129);
        // Each parameter has two bits. The values 4 for the modifier, 32 for the list and 256 for
        // the callback mean changed; 2, 16 and 128 mean unchanged.
        int dirty = i;
        if ((i2 & 1) != 0) {
            // Bit 0 of i2 set means the caller left the modifier at its default, so it is marked
            // static with 6.
            dirty = i | 6;
        } else if ((i & 6) == 0) {
            dirty = (composerImpl2.changed(composeModifier) ? 4 : 2) | i;
        }
        if ((i & 48) == 0) {
            dirty |= composerImpl2.changedInstance(list) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composerImpl2.changedInstance(bundleCallback) ? 256 : 128;
        }
        // The mask 147 keeps bit 0 and the three unchanged bits, and a result of 146 means all
        // three are unchanged. For example, dirty 146 skips, while 148 (modifier changed) gives
        // 144 and runs.
        if (composerImpl2.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            Modifier modifier = (i2 & 1) != 0 ? Modifier.Companion : composeModifier;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1768996129, dirty, -1, "com.example.mobile.features.player.menu_more.MenuMoreView (MenuMoreView.kt:13)");
            }
            // dirty & 1022 passes bits 1 to 9, which hold the three parameters' flags, and drops
            // bit 0.
            MenuMoreComposables.MenuMoreList(modifier, list, bundleCallback, composerImpl2, dirty & 1022, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            // The resolved modifier is kept so that the restart lambda below receives the modifier
            // that was actually used.
            composeModifier = modifier;
        } else {
            composerImpl2.skipToGroupEnd();
        }
        // A null scope means nothing read here can trigger a recomposition, so no restart lambda
        // is registered.
        ScopeUpdateScope recomposeScopeEndRestartGroup = composerImpl2.endRestartGroup();
        if (recomposeScopeEndRestartGroup != null) {
            MenuMoreUpdater menuMoreUpdater = new MenuMoreUpdater(composeModifier, list, bundleCallback, i, i2, 1);
            ((RecomposeScopeImpl) recomposeScopeEndRestartGroup).updateScope(menuMoreUpdater);
        }
    }

}
