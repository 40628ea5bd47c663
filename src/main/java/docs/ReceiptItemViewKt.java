/*
 * Composes one list row for a receipt. Its title and description, a remembered click callback
 * built from onClick and the receipt, and a fixed lambda from ComposableSingletons all go to
 * DocsItemView. When modifier, receipt and onClick are all reported unchanged and the composer
 * permits, the body is skipped. Either way, a restart block is registered whenever the group
 * returns a scope.
 */
package docs;

import androidx.compose.foundation.lazy.layout.z0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import anim.core.TaskWrapper;

import androidx.compose.ui.Modifier;
import v1.ComposeModifierCompanion;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ReceiptItemViewKt {
    public static final void ReceiptItemView(Modifier modifier, Receipt receipt, Function1 onClick, Composer composer, int changed, int defaults) {
        Composer composer2 = ((ComposerImpl) composer).startRestartGroup(-1044841814);
        int modifierDefaulted = defaults & 1;
        // Bits of "dirty" record which parameters changed since the last composition
        int dirty;
        Modifier itemModifier;
        if (modifierDefaulted != 0) {
            // Modifier bits are 2 (same) or 4 (changed) within mask 6; a defaulted modifier sets
            // both.
            dirty = changed | 6;
            itemModifier = modifier;
        } else if ((changed & 6) == 0) {
            ComposerImpl composerImpl = (ComposerImpl) composer2;
            itemModifier = modifier;
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            itemModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            // Receipt bits are 32 when the composer reports a new value, otherwise 16.
            dirty |= ((ComposerImpl) composer2).changed(receipt) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            // changedInstance compares the callback by identity: 256 marks a new lambda and 128
            // the same one.
            dirty |= ((ComposerImpl) composer2).changedInstance(onClick) ? 256 : 128;
        }
        ComposerImpl skippingComposer;
        // Worked case: dirty = 2 | 16 | 128 = 146, and 146 & 147 = 146, so nothing changed and the
        // body is skipped. Any changed bit, or bit 0, breaks the match.
        if ((dirty & 147) == 146 && (skippingComposer = (ComposerImpl) composer2).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            if (modifierDefaulted != 0) {
                itemModifier = ComposeModifierCompanion.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1044841814, dirty, -1, "com.galvelio.app.client_api.mobile.mobile_ui.product.docs.ReceiptItemView (ReceiptItemView.kt:21)");
            }
            String title = receipt.getTitle();
            String description = receipt.getDescription();
            ComposerImpl composerImpl = (ComposerImpl) composer2;
            composerImpl.startReplaceGroup(920082036);
            // Rebuild the click callback only when onClick or the receipt changed
            int invalid = ((dirty & 896) == 256 ? 1 : 0) | ((dirty & 112) == 32 ? 1 : 0);
            Object object = composerImpl.rememberedValue();
            // A new callback is created on first composition, when the slot holds Empty, or when
            // the receipt (dirty & 112 == 32) or onClick (dirty & 896 == 256) changed.
            if (invalid != 0 || object == Composer.Companion.getEmpty()) {
                object = new TaskWrapper(13, onClick, receipt);
                composerImpl.updateRememberedValue(object);
            }
            Function0 onItemClick = (Function0) object;
            composerImpl.endReplaceGroup();
            DocsItemViewKt.DocsItemView(itemModifier, title, description, onItemClick, ComposableSingletons$ReceiptItemViewKt.INSTANCE.getLambda_1$mobile_ui_release(), composerImpl, dirty & 14 | 24576, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = ((ComposerImpl) composer2).endRestartGroup();
        if (endRestartGroup != null) {
            // Captures the caller's original changed and defaults rather than dirty, so the
            // restart re-derives them.
            z0_2 restartBlock = new z0_2(changed, itemModifier, defaults, receipt, 11, onClick);
            ((RecomposeScopeImpl) endRestartGroup).updateScope(restartBlock);
        }
    }
}
