/*
 * Renders one notification item for a Compose call site and reports whether it ran through the
 * composer's change flags. When the flags and the composer allow a skip, it only jumps to the
 * group end. Otherwise it remembers two wrapped callbacks in consecutive slots: one built from the
 * action lambda, the coroutine scope and the haptics helper, and one built from the swipe lambda,
 * the same scope and the helper. It then passes both callbacks, with the modifier, the item state
 * and the dismiss callback, to NotificationItemView.
 */
package app.notifications2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

import app.coroutines.HapticsHelper;
import app.dispatch.SwitchingLambda;
import com.galvelio.mobile.screen.guides.GuidesFunction2;

/* Content lambda of the draggable notification item; the first argument is the animated content scope. */
public final class DraggableNotificationItemContent implements z10.p_2 {
    public final z10.o_2 $onDismiss;
    public final z10.o_2 $onAction;
    public final x40.s0_2 $scope;
    public final z10.l_2 $onSwipe;
    public final NotificationItemState $notification;
    public final v1.y_2 $modifier;
    public final HapticsHelper $haptics;

    public DraggableNotificationItemContent(v1.y_2 composeModifier, NotificationItemState notificationItemState, z10.o_2 onAction, x40.s0_2 coroutineScope, z10.l_2 onSwipe, z10.o_2 onDismiss, HapticsHelper hapticsHelper) {
        this.$modifier = composeModifier;
        this.$notification = notificationItemState;
        this.$onAction = onAction;
        this.$scope = coroutineScope;
        this.$onSwipe = onSwipe;
        this.$onDismiss = onDismiss;
        this.$haptics = hapticsHelper;
    }

    @Override
    public final Object invoke(Object scopeObject, Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // The body runs unless bit 16 of changed is set while bit 1 is clear. For example, changed
        // = 16 lets the composer skip, while 17 or 0 makes it execute. The low bit is also handed
        // over as the force flag.
        if (composerImpl.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1951240908, changed, -1, "com.example.mobile.features.notifications.list.DraggableNotificationItemView.<anonymous> (DraggableNotificationItemView.kt:71)");
            }
            z10.o_2 onAction = this.$onAction;
            boolean actionChanged = composerImpl.changed(onAction);
            x40.s0_2 scope = this.$scope;
            boolean actionInputsChanged = actionChanged | composerImpl.changedInstance(scope);
            // Remembered values are read slot by slot in call order. This action slot must stay
            // ahead of the swipe slot on every pass, or each read would return the other callback.
            Object rememberedAction = composerImpl.rememberedValue();
            HapticsHelper haptics = this.$haptics;
            Composer.Companion companion = Composer.Companion;
            // A new wrapper is built on first composition, when the slot is empty, or when either
            // the action lambda or the scope differs from the last pass.
            if (actionInputsChanged || rememberedAction == companion.getEmpty()) {
                rememberedAction = new GuidesFunction2(onAction, scope, haptics, 4);
                composerImpl.updateRememberedValue(rememberedAction);
            }
            z10.o_2 actionCallback = (z10.o_2) rememberedAction;
            z10.l_2 onSwipe = this.$onSwipe;
            // Only the swipe lambda and the scope are keys here. A different haptics instance
            // alone reuses the previous wrapper.
            boolean swipeInputsChanged = composerImpl.changed(onSwipe) | composerImpl.changedInstance(scope);
            Object rememberedSwipe = composerImpl.rememberedValue();
            if (swipeInputsChanged || rememberedSwipe == companion.getEmpty()) {
                rememberedSwipe = new SwitchingLambda(onSwipe, scope, haptics, 16);
                composerImpl.updateRememberedValue(rememberedSwipe);
            }
            z10.l_2 swipeCallback = (z10.l_2) rememberedSwipe;
            // The trailing 0, 0 pass no change or default information, so NotificationItemView
            // compares its inputs itself.
            NotificationItemViewKt.NotificationItemView(
                    this.$modifier,
                    this.$notification,
                    actionCallback,
                    swipeCallback,
                    this.$onDismiss,
                    composerImpl, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing is recomposed, and the previously emitted item stays as it was.
            composerImpl.skipToGroupEnd();
        }
        return i10.v0_2.a;
    }
}
