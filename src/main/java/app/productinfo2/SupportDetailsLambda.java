/*
 * Provides Compose content lambdas and a fragment-result listener for the support details screen,
 * chosen by variant. Variant 0 wraps the content in the app theme and nests a variant-1 instance
 * as its body. Variant 1 looks up the selected item and renders the details pane with a back
 * callback that is remembered across recompositions. Any other variant handles the feedback result
 * by tracking the current screen again. Both composable branches follow one pattern: skip the
 * group when the composer allows it, otherwise run the content with optional tracing.
 */
package app.productinfo2;

import android.os.Bundle;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.u_2;
import androidx.compose.runtime.v_2;

import app.support3.ProductRepository;
import app.theme.BILTThemeKt;
import kotlin.Unit;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SupportDetailsLambda implements Function2 {
        // 0: themed content, 1: details pane, otherwise: feedback result listener
        public final int variant;
        public final BiltSupportFragment fragment;

        public SupportDetailsLambda( BiltSupportFragment fragment, int i) {
            this.variant = i;
            this.fragment = fragment;
        }

        @Override // z10.Function2
        public final Object invoke(Object p0, Object p1) {
            int i = this.variant;
            BiltSupportFragment fragment = this.fragment;
            Unit unit = Unit.INSTANCE;
            switch (i) {
                case 0:
                    v_2 scope = (v_2) p0;
                    // p1 is the composer's changed-flags bitmask for this call.
                    int intValue = (Integer) p1;
                    SupportFragmentFactory supportDetailsFactory = BiltSupportFragment.Companion;
                    ComposerImpl composer = (ComposerImpl) scope;
                    // When flags & 3 equals 2 (for example 2 or 6), the first argument is false
                    // and the composer may skip this group. The low bit is passed along unchanged.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Trace start and end are each guarded by the same check, so they stay
                        // paired.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1032132423, intValue, -1, "com.galvelio.mobile.features.bilt_support.details.BiltSupportDetailsFragment.onCreateView.<anonymous>.<anonymous> (BiltSupportDetailsFragment.kt:78)");
                        }
                        // The nested variant-1 body is remembered under key 366868281, the same
                        // key variant 1 traces with, so recompositions reuse that lambda instead
                        // of allocating a new one.
                        BILTThemeKt.BILTTheme(false, ComposableLambdaKt.rememberComposableLambda(366868281, true, new SupportDetailsLambda(fragment, 1), composer, 54), composer, 48, 1);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // Skipping keeps the previously emitted content in place.
                        composer.skipToGroupEnd();
                    }
                    return unit;
                case 1:
                    v_2 scope2 = (v_2) p0;
                    int intValue2 = (Integer) p1;
                    SupportFragmentFactory supportDetailsFactory2 = BiltSupportFragment.Companion;
                    ComposerImpl composer2 = (ComposerImpl) scope2;
                    if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(366868281, intValue2, -1, "com.galvelio.mobile.features.bilt_support.details.BiltSupportDetailsFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (BiltSupportDetailsFragment.kt:79)");
                        }
                        // The selected item is looked up on every execution rather than
                        // remembered, so it follows the fragment's current selection.
                        ProductRepository itemData = fragment.findSelectedItemType();
                        // The callback is rebuilt only when the fragment instance changed or
                        // nothing is stored yet (the empty sentinel). Otherwise the stored
                        // callback is reused, which keeps its identity stable between
                        // recompositions.
                        boolean z = composer2.changedInstance(fragment);
                        Object next = composer2.rememberedValue();
                        if (z || next == u_2.a.getEmpty()) {
                            next = new SupportDetailsCallback(fragment, 1);
                            composer2.updateRememberedValue(next);
                        }
                        // The callback passed here is a variant-1 SupportDetailsCallback, which
                        // waits until the fragment is attached before opening feedback.
                        BiltSupportScreenKt.BiltSupportDetailsPane(null, itemData, null, (Function0) next, composer2, 0, 5);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return unit;
                default:
                    // In this branch the key and bundle are only null-checked with getClass(),
                    // which throws NullPointerException for either; their contents are never read.
                    String bundle = (String) p0;
                    Bundle bundle2 = (Bundle) p1;
                    SupportFragmentFactory supportDetailsFactory3 = BiltSupportFragment.Companion;
                    bundle.getClass();
                    bundle2.getClass();
                    // Reports the current screen again once feedback has returned its result.
                    fragment.trackCurrentScreen();
                    return unit;
            }
        }
    }
