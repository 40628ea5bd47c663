/*
 * Composes one list row for a PDF document by passing its title and description, a remembered
 * click callback and a fixed lambda from ComposableSingletons to DocsItemView. It folds the
 * changed and defaults flags into a dirty mask. It skips the body when every argument is unchanged
 * and the composer allows skipping. Otherwise it composes the row and registers a restart block
 * that re-invokes the function with the same arguments.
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

public abstract class PdfItemViewKt {
    public static final void PdfItemView(Modifier modifier, PdfDocument pdfDocument, Function1 onClick, Composer composer, int changed, int defaults) {
        Composer restartComposer = ((ComposerImpl) composer).startRestartGroup(-694016656);
        int modifierDefaulted = defaults & 1;
        // Bits of "dirty" record which parameters changed since the last composition
        int dirty;
        Modifier itemModifier;
        if (modifierDefaulted != 0) {
            // Each parameter owns a bit pair: modifier 6, document 48, onClick 384. The higher bit
            // (4, 32, 256) means changed and the lower bit (2, 16, 128) means same, and a
            // defaulted parameter sets both bits.
            dirty = changed | 6;
            itemModifier = modifier;
        } else if ((changed & 6) == 0) {
            ComposerImpl composerImpl = (ComposerImpl) restartComposer;
            itemModifier = modifier;
            dirty = (composerImpl.changed(modifier) ? 4 : 2) | changed;
        } else {
            itemModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= ((ComposerImpl) restartComposer).changed(pdfDocument) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 384) == 0) {
            dirty |= ((ComposerImpl) restartComposer).changedInstance(onClick) ? 256 : 128;
        }
        ComposerImpl skippingComposer;
        // 147 masks the three "same" bits plus bit 0, so a result of 146 means all three
        // parameters are unchanged. For example, dirty = 2 | 16 | 128 skips the body.
        if ((dirty & 147) == 146 && (skippingComposer = (ComposerImpl) restartComposer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            if (modifierDefaulted != 0) {
                // The default modifier is substituted only here, so a skipped pass never needs it.
                itemModifier = ComposeModifierCompanion.INSTANCE;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-694016656, dirty, -1, "com.galvelio.app.client_api.mobile.mobile_ui.product.docs.PdfItemView (PdfItemView.kt:21)");
            }
            String title = pdfDocument.getTitle();
            String description = pdfDocument.getDescription();
            ComposerImpl composerImpl = (ComposerImpl) restartComposer;
            composerImpl.startReplaceGroup(1887173258);
            // Rebuild the click callback only when onClick or the document changed
            int invalid = ((dirty & 896) == 256 ? 1 : 0) | ((dirty & 112) == 32 ? 1 : 0);
            Object object = composerImpl.rememberedValue();
            // rememberedValue yields Empty on first composition, so a callback is always built
            // then. After that, dirty & 896 == 256 (new onClick) or dirty & 112 == 32 (new
            // document) rebuilds it.
            if (invalid != 0 || object == Composer.Companion.getEmpty()) {
                object = new TaskWrapper(12, onClick, pdfDocument);
                composerImpl.updateRememberedValue(object);
            }
            Function0 onItemClick = (Function0) object;
            composerImpl.endReplaceGroup();
            // dirty & 14 forwards just the modifier's change bits, which sit in the same position
            // for DocsItemView's first parameter.
            DocsItemViewKt.DocsItemView(itemModifier, title, description, onItemClick, ComposableSingletons$PdfItemViewKt.INSTANCE.getLambda_1$mobile_ui_release(), composerImpl, dirty & 14 | 24576, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope endRestartGroup = ((ComposerImpl) restartComposer).endRestartGroup();
        if (endRestartGroup != null) {
            // Keeps the original changed and defaults values, so a later recomposition recomputes
            // dirty and the defaults itself.
            z0_2 restartBlock = new z0_2(changed, itemModifier, defaults, pdfDocument, 10, onClick);
            ((RecomposeScopeImpl) endRestartGroup).updateScope(restartBlock);
        }
    }
}
