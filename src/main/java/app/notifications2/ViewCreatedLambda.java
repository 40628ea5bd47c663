/*
 * Builds the Compose content of the notifications list fragment and handles opening a
 * notification's details. The variant is chosen at construction. Variant 0 wraps the content in
 * the app theme and supplies variant 1 as that content. Variant 1 reads the fragment's view model
 * and remembers six callbacks in the composer, then hands them to the notifications screen. Any
 * other variant is the details callback: it receives two Integers and adds a details fragment on
 * the parent fragment manager.
 */
package app.notifications2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.fragment.app.FragmentTransaction;

import app.theme.BILTThemeKt;
import com.galvelio.mobile.R;
import com.galvelio.mobile.features.notifications.details.NotificationDetailsFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ViewCreatedLambda implements Function2 {
    /**
     * 0 is the themed wrapper, 1 is the screen body, and any other value is the details callback
     * taking a notification id and a product id.
     */
    public final int variant;
    public final NotificationsListFragment fragment;

    public ViewCreatedLambda(NotificationsListFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object, Object bool) {
        Unit unit = Unit.INSTANCE;
        NotificationsListFragment fragment = this.fragment;
        switch (variant) {
            case 0:
                Composer composer = (Composer) object;
                int i = (Integer) bool;
                int i2 = NotificationsListFragment.DEFAULT_INDEX;
                // With i = 2 the low bits equal 2, so false is passed as the changed hint; with i
                // = 0 it is true. When shouldExecute returns false, the group is skipped through
                // skipToGroupEnd.
                boolean shouldExecute = composer.shouldExecute((i & 3) != 2, i & 1);
                ComposerImpl composerImpl = (ComposerImpl) composer;
                if (shouldExecute) {
                    // Trace start and end are each guarded by the same isTraceInProgress check, so
                    // they pair up only while tracing runs.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                -1974377825, i, -1,
                                "com.galvelio.mobile.features.notifications.list.NotificationsFragment.onViewCreated" +
                                        ".<anonymous>.<anonymous> (NotificationsFragment.kt:116)"
                        );
                    }
                    // The theme's content is a new variant 1 of this class, remembered under key
                    // 1244739821, the same key that case 1 traces with.
                    BILTThemeKt.BILTTheme(
                            false,
                            ComposableLambdaKt.rememberComposableLambda(
                                    1244739821, true,
                                    new ViewCreatedLambda(fragment, 1), composerImpl, 54
                            ),
                            composerImpl, 48, 1
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer2 = (Composer) object;
                int i4 = (Integer) bool;
                int i5 = NotificationsListFragment.DEFAULT_INDEX;
                boolean shouldExecute2 = composer2.shouldExecute((i4 & 3) != 2, i4 & 1);
                ComposerImpl composerImpl2 = (ComposerImpl) composer2;
                if (shouldExecute2) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(
                                1244739821, i4, -1,
                                "com.galvelio.mobile.features.notifications.list.NotificationsFragment.onViewCreated" +
                                        ".<anonymous>.<anonymous>.<anonymous> (NotificationsFragment.kt:117)"
                        );
                    }
                    NotificationViewModel viewModel = (NotificationViewModel) fragment.viewModel.getValue();
                    // Each of the six blocks below reuses the composer's next remembered slot,
                    // unless the fragment instance changed or the slot is still empty. In that
                    // case it builds a new lambda and stores it there. Slots are read by position,
                    // so the blocks must keep this order and all run each time.
                    boolean changedInstance = composerImpl2.changedInstance(fragment);
                    Object rememberedValue = composerImpl2.rememberedValue();



                    Object obj;
                    Composer.Companion companion = Composer.Companion;
                    if (changedInstance || rememberedValue == companion.getEmpty()) {
                        // NavigationLambda variant 0 opens search.
                        rememberedValue = new NavigationLambda(fragment, 0);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    Function0 factory =
                            (Function0) rememberedValue;
                    boolean changedInstance2 = composerImpl2.changedInstance(fragment);
                    Object rememberedValue2 = composerImpl2.rememberedValue();
                    if (changedInstance2 || rememberedValue2 == companion.getEmpty()) {
                        // NavigationLambda variant 1 opens my stuff.
                        rememberedValue2 = new NavigationLambda(fragment, 1);
                        composerImpl2.updateRememberedValue(rememberedValue2);
                    }
                    Function0 factory2 =
                            (Function0) rememberedValue2;
                    boolean changedInstance3 = composerImpl2.changedInstance(fragment);
                    Object rememberedValue3 = composerImpl2.rememberedValue();
                    if (changedInstance3 || rememberedValue3 == companion.getEmpty()) {
                        // Variant 2 of this class opens the details fragment for a notification id
                        // and product id.
                        rememberedValue3 = new ViewCreatedLambda(fragment, 2);
                        composerImpl2.updateRememberedValue(rememberedValue3);
                    }
                    Function2 binaryFunction =
                            (Function2) rememberedValue3;
                    boolean changedInstance4 = composerImpl2.changedInstance(fragment);
                    Object rememberedValue4 = composerImpl2.rememberedValue();
                    if (changedInstance4 || rememberedValue4 == companion.getEmpty()) {
                        // ToggleLambda variant 0 calls openProductById with false; the sixth
                        // block's variant 1 passes true.
                        rememberedValue4 = new ToggleLambda(fragment, 0);
                        composerImpl2.updateRememberedValue(rememberedValue4);
                    }
                    Function1 toggleCallback = (Function1) rememberedValue4;
                    boolean changedInstance5 = composerImpl2.changedInstance(fragment);
                    Object rememberedValue5 = composerImpl2.rememberedValue();
                    if (changedInstance5 || rememberedValue5 == companion.getEmpty()) {
                        // NavigationLambda variant 2 stops a running download service.
                        rememberedValue5 = new NavigationLambda(fragment, 2);
                        composerImpl2.updateRememberedValue(rememberedValue5);
                    }
                    Function0 factory3 = (Function0) rememberedValue5;
                    boolean changedInstance6 = composerImpl2.changedInstance(fragment);
                    Object rememberedValue6 = composerImpl2.rememberedValue();
                    if (changedInstance6 || rememberedValue6 == companion.getEmpty()) {
                        // This block assigns through obj in both branches, which yields the same
                        // value as the other blocks' pattern.
                        obj = new ToggleLambda(fragment, 1);
                        composerImpl2.updateRememberedValue(obj);
                    } else {
                        obj = rememberedValue6;
                    }
                    // The screen takes these callbacks by position: search, my stuff, details,
                    // open product with false, stop downloads, and open product with true.
                    NotificationsScreenKt.NotificationsScreen(
                            null, viewModel, factory, factory2, binaryFunction, toggleCallback, factory3,
                            (Function1) obj, composerImpl2, 0, 1
                    );
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            default:
                // Here both arguments must be Integers; passing a composer, as in the other cases,
                // throws ClassCastException.
                final int notificationId = (Integer) object;
                int productId = (Integer) bool;
                int i7 = NotificationsListFragment.DEFAULT_INDEX;
                // The transaction adds the details fragment on top instead of replacing the list,
                // so the list stays beneath it.
                FragmentTransaction customAnimations = fragment.getParentFragmentManager().beginTransaction();
                customAnimations.setTransition(4097);
                // The back stack entry is unnamed, and pressing back reverses this transaction,
                // which removes the details fragment.
                customAnimations.addToBackStack(null);
                NotificationDetailsFragment.Companion companion2 = NotificationDetailsFragment.Companion;
                customAnimations.add(
                        R.id.fragmentContainer, companion2.newInstance(notificationId,
                                productId), NotificationDetailsFragment.class.getCanonicalName());
                // commit only schedules the transaction; it runs later on the main thread, not
                // before this method returns.
                customAnimations.commit();
                return unit;
        }
    }
}
