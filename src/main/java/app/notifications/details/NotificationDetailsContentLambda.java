/*
 * Supplies the composable content of the notification details fragment as a two-argument function
 * of a Composer and its changed mask. Variant 0 applies the app theme and hands it a remembered
 * lambda built from a second instance of this class with variant 1. Variant 1 reads the view model
 * from the fragment's lazy holder and renders the details screen with three remembered callbacks.
 * Both branches skip their body when the composer allows it, and emit trace events only while
 * tracing is on.
 */
package app.notifications.details;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.common.SharedLambda;
import app.theme.BILTThemeKt;

import com.galvelio.mobile.features.notifications.details.NotificationDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class NotificationDetailsContentLambda implements Function2 {
    public final int variant;
    public final NotificationDetailsFragment fragment;

    public NotificationDetailsContentLambda(NotificationDetailsFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    // Variant 0 wraps the content in the app theme; any other variant renders the details screen.
    @Override
    public final Object invoke(Object o, Object o1) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        NotificationDetailsFragment fragment = this.fragment;
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    // The low two bits equal 2 only when nothing changed, so changed=2 gives false
                    // and changed=3 gives true. shouldExecute combines this with the low bit to
                    // decide whether to run or skip.
                    boolean parametersChanged = (changed & 3) != 2;
                    int flags = changed & 1;
                    if (composer.shouldExecute(parametersChanged, flags)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(893641445, changed, -1, "com.galvelio.mobile.features.notifications.details.NotificationDetailsFragment.onViewCreated.<anonymous>.<anonymous> (NotificationDetailsFragment.kt:106)");
                        }
                        BILTThemeKt.BILTTheme(false,
                                ComposableLambdaKt.rememberComposableLambda(-2056329513, true, new NotificationDetailsContentLambda(fragment, 1), composer, 54), composer, 48, 1);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // The composer permits skipping, so the previously emitted content is kept
                        // as is.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    boolean parametersChanged = (changed & 3) != 2;
                    int flags = changed & 1;
                    if (composer.shouldExecute(parametersChanged, flags)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-2056329513, changed, -1, "com.galvelio.mobile.features.notifications.details.NotificationDetailsFragment.onViewCreated.<anonymous>.<anonymous>.<anonymous> (NotificationDetailsFragment.kt:107)");
                        }
                        // Lazy getValue creates the view model on the first read and returns the
                        // same one afterwards.
                        NotificationDetailsViewModel viewModel = (NotificationDetailsViewModel) fragment.viewModelLazy.getValue();
                        boolean changedInstance = composer.changedInstance(fragment);
                        Object rememberedValue = composer.rememberedValue();
                        Composer.Companion companion = Composer.Companion;
                        // Each callback is rebuilt only when the fragment instance changed or its
                        // slot is still empty; otherwise the stored one is reused, so the screen
                        // receives stable lambdas. Keep the three remember blocks in this order,
                        // because the composer matches stored values by position.
                        if (changedInstance || rememberedValue == companion.getEmpty()) {
                            rememberedValue = new ToggleItemLambda(fragment, 0);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        Function1 openProductWithFlag = (Function1) rememberedValue;
                        boolean changedInstance2 = composer.changedInstance(fragment);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changedInstance2 || rememberedValue2 == companion.getEmpty()) {
                            rememberedValue2 = new ToggleItemLambda(fragment, 1);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        Function1 openProductWithoutFlag = (Function1) rememberedValue2;
                        boolean changedInstance3 = composer.changedInstance(fragment);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (changedInstance3 || rememberedValue3 == companion.getEmpty()) {
                            rememberedValue3 = new SharedLambda(fragment, 22);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        // The first callback opens a product with the flag true and the second
                        // with false; the third is the shared no-argument action, cast to
                        // Function0 here.
                        NotificationDetailsScreenKt.NotificationDetailsScreen(null, viewModel, openProductWithFlag, openProductWithoutFlag, (Function0) rememberedValue3, composer, 0, 1);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return unit;
                }
        }
    }
}
