/*
 * Defers a call to one of ten composable functions until Compose supplies the composer, keeping
 * that call's arguments in seven generic fields. The constructors for kinds 8, 7 and 2 fix the
 * kind and map their parameters to fields in the order invoke reads them back. The two general
 * constructors take the kind directly and differ only in whether extra must be an o_2. invoke
 * casts each field back to the type its target needs, so the kind and the stored types must agree.
 */
package com.galvelio.mobile.screen.guides;

import app.norrovik.h3_2;

import app.accessories.ui.IxveNoTabKt;
import app.accessories.ui.IxveNoTabListViewKt;
import accessories.dialog.AccessoriesDialogKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import docs.DocsItemViewKt;

import g1.de_2;

import i10.v0_2;

import java.util.List;

import app.notification.NotificationProgressButtonKt;
import app.notification.NotificationProgressButtonState;
import app.notifications.details.NotificationDetailsScreenKt;
import app.notifications.details.NotificationDetailsViewModel;
import app.notifications2.NotificationItemState;
import app.notifications2.NotificationItemViewKt;

import registration.form.RegistrationFieldKt;
import registration.form.RegistrationFieldState;

import app.ralrabex.RalraBexDialogKt;

import v1.y_2;

import z10.a_2;
import z10.l_2;
import z10.o_2;
import z10.p_2;

public final class ComposeContentFunction implements o_2 {

    /**
     * Values 0 to 8 select a named case, and 9 or any other value reaches NotificationItemView.
     */
    public final int kind;

    /**
     * The main object for the target, such as a view model, a state object, a String or a List,
     * depending on kind.
     */
    public final Object value;

    public final Object extra;

    /**
     * Declared as i10.g_2, yet constructors store a_2 and l_2 values here, so those types must be
     * assignable to it. invoke casts the value back per kind.
     */
    public final i10.g_2 callback;

    public final i10.g_2 callback2;

    public final y_2 modifier;

    /**
     * The caller's changed bitmask captured at creation. Every kind except 0 re-flags it before
     * passing it on.
     */
    public final int changedFlags;

    /**
     * Passed to every target unchanged.
     */
    public final int defaultFlags;

    /**
     * Kind 8: the view model goes to value, the first l_2 to extra, the second to callback2 and
     * the a_2 to callback. Case 8 reads them in exactly those roles.
     */
    public ComposeContentFunction(y_2 modifier, NotificationDetailsViewModel viewModel, l_2 extra, l_2 callback2, a_2 callback, int changedFlags, int defaultFlags) {
        this.kind = 8;
        this.modifier = modifier;
        this.value = viewModel;
        this.extra = extra;
        this.callback2 = callback2;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 7: the text is stored in extra, and case 7 casts it back to String as the second
     * argument.
     */
    public ComposeContentFunction(NotificationProgressButtonState state, String text, y_2 modifier, a_2 callback, a_2 callback2, int changedFlags, int defaultFlags) {
        this.kind = 7;
        this.value = state;
        this.extra = text;
        this.modifier = modifier;
        this.callback = callback;
        this.callback2 = callback2;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 2: the middle a_2 goes to extra, so ViewAccessoriesDialog receives callback, extra and
     * callback2 in parameter order, with modifier last.
     */
    public ComposeContentFunction(h3_2 state, a_2 callback, a_2 extra, a_2 callback2, y_2 modifier, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.value = state;
        this.callback = callback;
        this.extra = extra;
        this.callback2 = callback2;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Requires an o_2 for extra, which fits the kinds that cast extra to o_2: 0, 3, 5, 6 and 9.
     */
    public ComposeContentFunction(y_2 modifier, Object value, i10.g_2 callback, o_2 extra, i10.g_2 callback2, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.value = value;
        this.callback = callback;
        this.extra = extra;
        this.callback2 = callback2;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Takes extra as a plain Object, which fits kinds 1 and 4, where extra is cast to String.
     */
    public ComposeContentFunction(y_2 modifier, Object value, Object extra, i10.g_2 callback, i10.g_2 callback2, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.value = value;
        this.extra = extra;
        this.callback = callback;
        this.callback2 = callback2;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // arg1 is the composer, changedFlags are marked as forced before recomposition
        switch (kind) {
            case 0:
                // Kind 0 passes changedFlags and the Integer arg2 as they are, without recomputing
                // flags, and returns the callee's own result instead of v0_2.a.
                return BiltTooltipBoxKt.invokeBiltTooltipBox(modifier, (de_2) value, (a_2) callback, (o_2) extra, (o_2) callback2, changedFlags, defaultFlags, (Composer) arg1, (Integer) arg2);
            case 1:
                // From here on arg2 is not read. The flags come from changedFlags captured at
                // construction, and v0_2.a is returned whatever the callee does.
                DocsItemViewKt.DocsItemView(modifier, (String) value, (String) extra, (a_2) callback, (p_2) callback2, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return v0_2.a;
            case 2:
                AccessoriesDialogKt.ViewAccessoriesDialog((h3_2) value, (a_2) callback, (a_2) extra, (a_2) callback2, modifier, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return v0_2.a;
            case 3:
                RegistrationFieldKt.RegistrationField(modifier, (RegistrationFieldState) value, (o_2) extra, (l_2) callback, (l_2) callback2, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return v0_2.a;
            case 4:
                RalraBexDialogKt.RalraBexContent(modifier, (String) value, (String) extra, (a_2) callback, (a_2) callback2, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return v0_2.a;
            case 5:
                IxveNoTabKt.IxveNoTab(modifier, (String) value, (l_2) callback, (o_2) extra, (l_2) callback2, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return v0_2.a;
            case 6:
                IxveNoTabListViewKt.IxveNoTabListView(modifier, (List) value, (l_2) callback, (o_2) extra, (l_2) callback2, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return v0_2.a;
            case 7:
                NotificationProgressButtonKt.NotificationProgressButton((NotificationProgressButtonState) value, (String) extra, modifier, (a_2) callback, (a_2) callback2, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return v0_2.a;
            case 8:
                // Reads extra and callback2 as l_2 and callback as a_2, matching how the kind 8
                // constructor filled them.
                NotificationDetailsScreenKt.NotificationDetailsScreen(modifier, (NotificationDetailsViewModel) value, (l_2) extra, (l_2) callback2, (a_2) callback, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return v0_2.a;
            default:
                NotificationItemViewKt.NotificationItemView(modifier, (NotificationItemState) value, (o_2) extra, (l_2) callback, (o_2) callback2, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
                return v0_2.a;
        }
    }

}
