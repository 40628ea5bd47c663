package app.notifications2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import app.coroutines.SwitchLambda;
import app.dispatch.KindLambda;

import app.lambdas.ViewModelLambda;

import java.util.List;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class NotificationsScreenKt {

    /**
     * Shows the empty view when the collected state has no notifications. Otherwise it shows the
     * list, with callbacks routed to the view model. Bit 1 of $$default means no modifier was
     * supplied.
     */
    public static final void NotificationsScreen(
            Modifier composeModifier,
            NotificationViewModel notificationViewModel,
            Function0 factory,
            Function0 factory2,
            Function2 binaryFunction,
            Function1 bundleCallback,
            Function0 factory3,
            Function1 bundleCallback2,
            Composer composer,
            int $$changed,
            int $$default) {
        Composer startRestartGroup = ((ComposerImpl) composer).startRestartGroup(-470101406);
        int modifierDefaulted = $$default & 1;
        int $dirty;
        Modifier modifier;
        // Each parameter owns a group of change bits in $dirty
        if (modifierDefaulted != 0) {
            // A defaulted modifier gets the value 6 in its group, which counts as unchanged.
            $dirty = $$changed | 6;
            modifier = composeModifier;
        } else if (($$changed & 6) == 0) {
            modifier = composeModifier;
            // Within each group, 4 means changed and 2 means same. Later parameters repeat this 3
            // bits higher each: 32/16 for the view model, 8388608/4194304 for bundleCallback2.
            $dirty = (((ComposerImpl) startRestartGroup).changed(composeModifier) ? 4 : 2) | $$changed;
        } else {
            modifier = composeModifier;
            $dirty = $$changed;
        }
        if (($$changed & 48) == 0) {
            $dirty |= ((ComposerImpl) startRestartGroup).changedInstance(notificationViewModel) ? 32 : 16;
        }
        if (($$changed & 384) == 0) {
            $dirty |= ((ComposerImpl) startRestartGroup).changedInstance(factory) ? 256 : 128;
        }
        if (($$changed & 3072) == 0) {
            $dirty |= ((ComposerImpl) startRestartGroup).changedInstance(factory2) ? 2048 : 1024;
        }
        if (($$changed & 24576) == 0) {
            $dirty |= ((ComposerImpl) startRestartGroup).changedInstance(binaryFunction) ? 16384 : 8192;
        }
        if (($$changed & 196608) == 0) {
            $dirty |= ((ComposerImpl) startRestartGroup).changedInstance(bundleCallback) ? 131072 : 65536;
        }
        if (($$changed & 1572864) == 0) {
            $dirty |= ((ComposerImpl) startRestartGroup).changedInstance(factory3) ? 1048576 : 524288;
        }
        if (($$changed & 12582912) == 0) {
            $dirty |= ((ComposerImpl) startRestartGroup).changedInstance(bundleCallback2) ? 8388608 : 4194304;
        }
        ComposerImpl composerImpl = (ComposerImpl) startRestartGroup;
        // The body is skipped only when dirty & 4793491 equals 4793490. That needs bit 0 clear and
        // the 'same' bit of every group set: 2, 16, 128, 1024, 8192, 65536, 524288, 4194304.
        if (composerImpl.shouldExecute((4793491 & $dirty) != 4793490, $dirty & 1)) {
            if (modifierDefaulted != 0) {
                // The default modifier is substituted only after the skip check, when the body
                // actually runs.
                modifier = Modifier.Companion;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-470101406, $dirty, -1, "com.example.mobile.features.notifications.list.NotificationsScreen (NotificationsScreen.kt:17)");
            }
            State collectAsState = SnapshotStateKt.collectAsState(notificationViewModel.getState(), null, composerImpl, 0, 1);
            // Distinct replace-group keys keep the empty and list branches' remembered slots apart
            // when the list switches between empty and non-empty.
            if (((NotificationsScreenState) collectAsState.getValue()).getNotifications().isEmpty()) {
                composerImpl.startReplaceGroup(1097850456);
                NotificationsEmptyViewKt.NotificationsEmptyView(modifier, factory,
                        factory2,
                        composerImpl, ($dirty >> 3) & 112 | ($dirty & 14) | (($dirty >> 3) & 896), 0);
                composerImpl.endReplaceGroup();
            } else {
                composerImpl.startReplaceGroup(1098124310);
                List<NotificationItemState> notifications = ((NotificationsScreenState) collectAsState.getValue()).getNotifications();
                boolean changedInstance = composerImpl.changedInstance(notificationViewModel);
                // The seven remember blocks read consecutive slots in this order. Adding or moving
                // one shifts every later slot.
                Object rememberedValue = composerImpl.rememberedValue();
                Composer.Companion companion = Composer.Companion;
                if (changedInstance || rememberedValue == companion.getEmpty()) {
                    rememberedValue = new ScreenEventRouter(notificationViewModel, 0);
                    composerImpl.updateRememberedValue(rememberedValue);
                }
                Function2 binaryFunction2 = (Function2) rememberedValue;
                // Rebuilt when the view model instance changes or bundleCallback2's group (mask
                // 29360128) holds the changed value 8388608. The next three checks do the same for
                // bundleCallback, factory3 and binaryFunction.
                boolean changedInstance2 = composerImpl.changedInstance(notificationViewModel) | (($dirty & 29360128) == 8388608);
                Object rememberedValue2 = composerImpl.rememberedValue();
                if (changedInstance2 || rememberedValue2 == companion.getEmpty()) {
                    rememberedValue2 = new KindLambda(8, notificationViewModel, bundleCallback2);
                    composerImpl.updateRememberedValue(rememberedValue2);
                }
                Function2 binaryFunction3 = (Function2) rememberedValue2;
                boolean changedInstance3 = composerImpl.changedInstance(notificationViewModel) | (($dirty & 458752) == 131072);
                Object rememberedValue3 = composerImpl.rememberedValue();
                if (changedInstance3 || rememberedValue3 == companion.getEmpty()) {
                    rememberedValue3 = new SwitchLambda(19, notificationViewModel, bundleCallback);
                    composerImpl.updateRememberedValue(rememberedValue3);
                }
                Function1 bundleCallback3 = (Function1) rememberedValue3;
                boolean changedInstance4 = composerImpl.changedInstance(notificationViewModel) | (($dirty & 3670016) == 1048576);
                Object rememberedValue4 = composerImpl.rememberedValue();
                if (changedInstance4 || rememberedValue4 == companion.getEmpty()) {
                    rememberedValue4 = new SwitchLambda(20, notificationViewModel, factory3);
                    composerImpl.updateRememberedValue(rememberedValue4);
                }
                Function1 bundleCallback4 = (Function1) rememberedValue4;
                boolean changedInstance5 = composerImpl.changedInstance(notificationViewModel) | (($dirty & 57344) == 16384);
                Object rememberedValue5 = composerImpl.rememberedValue();
                if (changedInstance5 || rememberedValue5 == companion.getEmpty()) {
                    rememberedValue5 = new KindLambda(9, notificationViewModel, binaryFunction);
                    composerImpl.updateRememberedValue(rememberedValue5);
                }
                Function2 binaryFunction4 = (Function2) rememberedValue5;
                boolean changedInstance6 = composerImpl.changedInstance(notificationViewModel);
                Object rememberedValue6 = composerImpl.rememberedValue();
                if (changedInstance6 || rememberedValue6 == companion.getEmpty()) {
                    rememberedValue6 = new ViewModelLambda(notificationViewModel, 2);
                    composerImpl.updateRememberedValue(rememberedValue6);
                }
                Function3 threeArgFunction = (Function3) rememberedValue6;
                boolean changedInstance7 = composerImpl.changedInstance(notificationViewModel);
                Object rememberedValue7 = composerImpl.rememberedValue();
                if (changedInstance7 || rememberedValue7 == companion.getEmpty()) {
                    rememberedValue7 = new ScreenEventRouter(notificationViewModel, 1);
                    composerImpl.updateRememberedValue(rememberedValue7);
                }
                // Only the modifier's bits are forwarded. The remembered callbacks get no flags,
                // so the list view compares them itself.
                NotificationsListViewKt.NotificationsListView(modifier, notifications, binaryFunction2, binaryFunction3, bundleCallback3, bundleCallback4, binaryFunction4, threeArgFunction, (Function2) rememberedValue7, composerImpl, $dirty & 14, 0);
                composerImpl.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composerImpl.skipToGroupEnd();
        }
        // A non-null scope receives a lambda that reruns this call with the original arguments and
        // flags.
        ScopeUpdateScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            NotificationsScreenContent notificationsScreenContent = new NotificationsScreenContent(modifier, notificationViewModel, factory, factory2, binaryFunction, bundleCallback, factory3, bundleCallback2, $$changed, $$default);
            ((RecomposeScopeImpl) endRestartGroup).updateScope(notificationsScreenContent);
        }
    }
}
