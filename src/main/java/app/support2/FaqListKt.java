/*
 * Composable FAQ pane that reads the view model's state flow as Compose state and hands its item
 * list, the modifier and the click callback to the shared support list pane. Change bits decide
 * whether the body runs or is skipped, and the restart scope lets Compose rerun it with the same
 * arguments.
 */
package app.support2;

import androidx.compose.foundation.lazy.layout.z0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function1;

import supportlist.SupportListPaneKt;

import androidx.compose.ui.Modifier;

public abstract class FaqListKt {
    public static final void FaqListPane(Modifier composeModifier, FaqViewModel faqViewModel, Function1 bundleCallback, Composer composer, int i, int i2) {
        faqViewModel.getClass();
        bundleCallback.getClass();
        ComposerImpl restartGroup = (ComposerImpl) ((ComposerImpl) composer).startRestartGroup(212437271);
        // When bit 1 of i2 is set, the caller omitted the modifier, so it is marked unchanged (6)
        // and replaced by Modifier.Companion below.
        int i3 = i2 & 1;
        // Change flags for this call, derived from the caller's flags without altering them
        int dirty;
        if (i3 != 0) {
            dirty = i | 6;
        } else if ((i & 6) == 0) {
            dirty = (restartGroup.changed(composeModifier) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= restartGroup.changedInstance(faqViewModel) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= restartGroup.changedInstance(bundleCallback) ? 256 : 128;
        }
        Modifier modifier;
        // 147 masks the three unchanged bits 2, 16 and 128 plus bit 1. The body is skipped only
        // when all three parameters report unchanged, as with dirty 146, while any changed bit
        // such as 4 forces it to run.
        if (restartGroup.shouldExecute((dirty & 147) != 146, dirty & 1)) {
            if (i3 != 0) {
                modifier = Modifier.Companion;
            } else {
                modifier = composeModifier;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(212437271, dirty, -1, "com.galvelio.mobile.features.bilt_support.faq_list.FaqListPane (FaqListPane.kt:21)");
            }
            // 910 forwards the modifier bits (14) and the callback bits (896) to matching
            // parameter slots. The view model's bits (112) are dropped because that slot now holds
            // the item list.
            SupportListPaneKt.BiltSupportListPane(modifier, ((FaqListState) SnapshotStateKt.collectAsState(faqViewModel.getState(), null, restartGroup, 0, 1).getValue()).getItems(), bundleCallback, restartGroup, dirty & 910, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            restartGroup.skipToGroupEnd();
            modifier = composeModifier;
        }
        ScopeUpdateScope endRestartGroup = restartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            ((RecomposeScopeImpl) endRestartGroup).updateScope(new z0_2(i, modifier, i2, faqViewModel, 21, bundleCallback));
        }
    }
}
