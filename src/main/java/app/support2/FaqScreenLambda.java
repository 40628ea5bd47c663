/*
 * Serves as both the FAQ fragment's Compose content and its screen tracking through one function
 * type. Kind 0 wraps the content in the app theme and passes it a remembered kind-1 instance. Kind
 * 1 fetches the fragment's view model and a remembered click dispatcher, then renders the FAQ list
 * pane. Any other kind reports the FAQ screen to the analytics tracker. All kinds read the same
 * fragment field.
 */
package app.support2;

import android.os.Bundle;

import analytics5.AnalyticTracker;
import analytics5.BehaviorAnalyticsTracker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import app.callbacks2.LambdaDispatcher;

import kotlin.Unit;

import theme.AppThemeKt;

// Kind 0 and 1 are the composable content lambdas, any other kind is the screen tracking callback
public final class FaqScreenLambda implements Function2 {
    public final int kind;
    public final FaqFragment fragment;

    public FaqScreenLambda(FaqFragment faqFragment, int i) {
        this.kind = i;
        this.fragment = faqFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        FaqFragment faqFragment = this.fragment;
        switch (this.kind) {
            case 0:
                Composer composerValue = (Composer) obj;
                int intValue = (Integer) obj2;
                FaqFragmentCompanion faqFragmentCompanion = FaqFragment.Companion;
                ComposerImpl composerImpl = (ComposerImpl) composerValue;
                // When the low two bits are exactly 2, the composer may skip this body and keep
                // its previous output; any other value runs it.
                if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(396458028, intValue, -1, "com.galvelio.mobile.features.bilt_support.faq_list.FaqFragment.onCreateView.<anonymous>.<anonymous> (FaqFragment.kt:48)");
                    }
                    // The lambda is remembered under key 1592062714, the same key kind 1 traces
                    // with, so recomposition reuses one kind-1 instance instead of building a new
                    // one on each pass.
                    AppThemeKt.BILTTheme(false, ComposableLambdaKt.rememberComposableLambda(1592062714, true, new FaqScreenLambda(faqFragment, 1), composerImpl, 54), composerImpl, 48, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composerValue2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                FaqFragmentCompanion faqFragmentCompanion2 = FaqFragment.Companion;
                ComposerImpl composerImpl2 = (ComposerImpl) composerValue2;
                if (composerImpl2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1592062714, intValue2, -1, "com.galvelio.mobile.features.bilt_support.faq_list.FaqFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (FaqFragment.kt:49)");
                    }
                    FaqViewModel viewModel = (FaqViewModel) faqFragment.viewModel.getValue();
                    boolean changedInstance = composerImpl2.changedInstance(faqFragment);
                    Object rememberedValue = composerImpl2.rememberedValue();
                    // The dispatcher is rebuilt only when the fragment instance differs or nothing
                    // is remembered yet. This keeps the callback's identity, so FaqListPane's
                    // callback check sees it as unchanged.
                    if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new LambdaDispatcher(faqFragment, 29);
                        composerImpl2.updateRememberedValue(rememberedValue);
                    }
                    // Passing null with default mask 1 makes FaqListPane use Modifier.Companion,
                    // and flag 0 leaves it to compute every change bit itself.
                    FaqListKt.FaqListPane(null, viewModel, (Function1) rememberedValue, composerImpl2, 0, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composerImpl2.skipToGroupEnd();
                }
                return unit;
            default:
                String str = (String) obj;
                Bundle bundle = (Bundle) obj2;
                FaqFragmentCompanion faqFragmentCompanion3 = FaqFragment.Companion;
                // Both arguments are only null-checked, and the tracked screen name stays fixed
                // regardless of them.
                str.getClass();
                bundle.getClass();
                ((BehaviorAnalyticsTracker) (AnalyticTracker) faqFragment.tracker.getValue()).trackScreen("Acme Support : FAQ");
                return unit;
        }
    }
}
