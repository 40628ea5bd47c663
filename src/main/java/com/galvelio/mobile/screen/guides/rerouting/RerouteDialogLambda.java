/*
 * Bundles four captured values and a flags int into one Function2 that Compose calls with a
 * Composer and a boxed Integer, and classId decides which composable receives them. Case 0
 * rebuilds the restart reroute dialog from three strings and a dismiss callback. Case 1 shows the
 * registration bottom sheet. Case 2 forwards to a stored f_2 lambda. Any other id provides the
 * basic text context menu. The four slots are untyped, so whoever constructs an instance must put
 * objects of the types that branch casts to in the same order, or invoke throws
 * ClassCastException.
 */
package com.galvelio.mobile.screen.guides.rerouting;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b4_2;
import androidx.compose.runtime.v3_2;

import registration.form.RegistrationBottomSheetState;
import registration.form.RegistrationFormKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import q1.f_2;

import v1.y_2;

import w0.g_2;

public final class RerouteDialogLambda implements Function2 {
    /**
     * Fixed at construction; 0, 1 and 2 have their own branches and every other value, negatives
     * included, takes the context-menu branch.
     */
    public final int classId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    /**
     * Raw flags captured with the arguments; each branch passes them on, but they are combined
     * differently per branch (see below).
     */
    public final int changed;

    public RerouteDialogLambda(Object first, Object second, Object third, Object fourth, int changed, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Object result;
        switch (this.classId) {
            case 0:
                String title = (String) this.first;
                String message = (String) this.second;
                String actionText = (String) this.third;
                Function0 onDismiss = (Function0) this.fourth;
                int flags = this.changed;
                Composer composer = (Composer) p1;
                int intValue = ((Integer) p2).intValue();
                // Only this branch passes the incoming Integer through and returns the callee's
                // own result; the other branches ignore that Integer and return Unit.INSTANCE.
                result = RerouteDialogKt.restartRerouteDialog(title, message, actionText, onDismiss, flags, composer, intValue);
                return result;
            case 1:
                y_2 sheetModifier = (y_2) this.first;
                RegistrationBottomSheetState sheetState = (RegistrationBottomSheetState) this.second;
                Function2<? super Composer, ? super Integer, Unit> sheetContent = (Function2) this.third;
                Function0 onSheetDismiss = (Function0) this.fourth;
                int sheetFlags = this.changed;
                Composer sheetComposer = (Composer) p1;
                ((Integer) p2).intValue();
                // Bit 1 is set before b4_2.updateChangedFlags sees the value, e.g. changed 6 goes
                // in as 7.
                RegistrationFormKt.RegistrationBottomSheet(sheetModifier, sheetState, sheetContent, onSheetDismiss, sheetComposer, b4_2.updateChangedFlags(sheetFlags | 1));
                return Unit.INSTANCE;
            case 2:
                f_2 lambda = (f_2) this.first;
                Composer lambdaComposer = (Composer) p1;
                ((Integer) p2).intValue();
                // Here the raw flags go through updateChangedFlags first and 1 is ORed onto the
                // result, the opposite order to cases 1 and default; second, third and fourth are
                // passed through without casts.
                lambda.invoke(this.second, this.third, this.fourth, lambdaComposer, b4_2.updateChangedFlags(this.changed) | 1);
                return Unit.INSTANCE;
            default:
                y_2 menuModifier = (y_2) this.first;
                v3_2 menuState = (v3_2) this.second;
                Function3 menuContent = (Function3) this.third;
                Function2<? super Composer, ? super Integer, Unit> content = (Function2) this.fourth;
                int menuFlags = this.changed;
                Composer menuComposer = (Composer) p1;
                ((Integer) p2).intValue();
                g_2.ProvideBasicTextContextMenu(menuModifier, menuState, menuContent, content, menuComposer, b4_2.updateChangedFlags(menuFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
