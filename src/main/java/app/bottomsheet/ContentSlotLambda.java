/*
 * Column content for the bottom sheet. When composed, it draws BottomSheetKt.bottomSheetHeader
 * with the captured drag-handle flag, skip flag, title, subtitle and a dismiss action, then runs
 * the caller's content slot in the same ColumnScope. The dismiss action is a kind 1 ActionLambda
 * kept in the composition, so on recompositions with the same onDismiss the header keeps receiving
 * one instance.
 */
package app.bottomsheet;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ContentSlotLambda implements Function3 {

    public final boolean showDragHandle;
    public final boolean skipPartiallyExpanded;
    public final String title;
    public final String subtitle;
    public final Function3 content;
    public final Function0 onDismiss;

    public ContentSlotLambda(boolean showDragHandle, boolean skipPartiallyExpanded, String title, String subtitle, Function3 content, Function0 onDismiss) {
        this.showDragHandle = showDragHandle;
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        this.title = title;
        this.subtitle = subtitle;
        this.content = content;
        this.onDismiss = onDismiss;
    }

    public void invoke(ColumnScope p0, Composer p1, int p2) {
        int i;
        p0.getClass();
        // When the caller's flags say nothing about the scope, the composer is asked: 4 marks it
        // changed, 2 unchanged. With p2 = 0 and an unchanged scope, i becomes 2, and 2 & 19 = 2 is
        // not 18, so the body below still runs.
        if ((p2 & 6) == 0) {
            int i2 = (((ComposerImpl) p1).changed(p0) ? 4 : 2) | p2;
            i = i2;
        } else {
            i = p2;
        }
        // Skip the group when nothing changed and the composer allows skipping.
        if ((i & 19) != 18 || !((ComposerImpl) p1).getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1312005213, i, -1, "com.galvelio.app.client_api.mobile.mobile_ui.bottom_sheet.BILTBottomSheet.<anonymous> (BILTBottomSheet.kt:165)");
            }
            ((ComposerImpl) p1).startReplaceGroup(1273233326);
            // The dismiss lambda is created while the slot is empty or onDismiss has changed, so
            // later passes reuse the instance only while onDismiss stays the same.
            boolean dismissChanged = ((ComposerImpl) p1).changed(this.onDismiss);
            Object rem = ((ComposerImpl) p1).rememberedValue();
            Composer.Companion comp = Composer.Companion;
            if (dismissChanged || rem == comp.getEmpty()) {
                rem = new ActionLambda(1, this.onDismiss);
                ((ComposerImpl) p1).updateRememberedValue(rem);
            }
            Function0 lambdaNew = (Function0) rem;
            ((ComposerImpl) p1).endReplaceGroup();
            // The header gets no modifier and constant flags; the remembered dismiss action is its
            // callback.
            BottomSheetKt.bottomSheetHeader(null, this.showDragHandle, this.skipPartiallyExpanded,
                    this.title, this.subtitle, lambdaNew, (ComposerImpl) p1, 196608, 1);
            // Masking with 14 keeps only the scope's change bits, so the content slot learns
            // whether the ColumnScope changed but never receives the forced bit.
            this.content.invoke(p0, (ComposerImpl) p1, Integer.valueOf(i & 14));
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            ((ComposerImpl) p1).skipToGroupEnd();
        }
    }

    @Override
    public Object invoke(Object p0, Object p1, Object p2) {
        invoke((ColumnScope) p0, (Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
