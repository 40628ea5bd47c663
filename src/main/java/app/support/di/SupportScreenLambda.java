/*
 * Packs several support fragment callbacks into one Function2 class, with the version chosen at
 * construction selecting the behaviour. Version 0 is the outer composable content: it applies the
 * app theme and passes a remembered version 1 instance as the themed content. Version 1 renders
 * the main support pane from the fragment's view model, with a remembered click callback. Every
 * other version treats its second argument as a Bundle and records the support screen view.
 */
package app.support.di;

import android.os.Bundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

import app.theme.BILTThemeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import dispatch.SwitchedCallback;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class SupportScreenLambda implements Function2 {
  public final int $version;

  public final SupportFragment this$0;

  public SupportScreenLambda(SupportFragment supportFragment, int version) {
    this.$version = version;
    this.this$0 = supportFragment;
  }

  @Override // Function2
  public final Object invoke(Object obj, Object obj2) {
    int version = this.$version;
    Unit unit = Unit.INSTANCE;
    SupportFragment supportFragment = this.this$0;
    switch (version) {
      case 0:
        Composer composableLambda = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        SupportFragmentCompanion companion = SupportFragment.Companion;
        // The low two bits of the change flags equal 2 when nothing changed, which lets the body
        // be skipped; bit 0 forces execution.
        boolean shouldRun = (intValue & 3) != 2;
        int force = intValue & 1;
        ComposerImpl composerImpl = (ComposerImpl) composableLambda;
        if (composerImpl.shouldExecute(shouldRun, force)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-672494870, intValue, -1, "com.galvelio.mobile.features.bilt_support.main.BiltSupportFragment.onCreateView.<anonymous>.<anonymous> (BiltSupportFragment.kt:64)");
          }
          // Version 1 is wrapped in a remembered composable lambda so that the same instance is
          // reused across recompositions of this group.
          BILTThemeKt.BILTTheme(false, ComposableLambdaKt.rememberComposableLambda(-1321844552, true, new SupportScreenLambda(supportFragment, 1), composerImpl, 54), composerImpl, 48, 1);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          // When the body is skipped, the composer jumps past the group and keeps its previous
          // output.
          composerImpl.skipToGroupEnd();
        }
        return unit;
      case 1:
        Composer composableLambda2 = (Composer) obj;
        int intValue2 = ((Number) obj2).intValue();
        SupportFragmentCompanion companion2 = SupportFragment.Companion;
        boolean shouldRun2 = (intValue2 & 3) != 2;
        int force2 = intValue2 & 1;
        ComposerImpl composerImpl2 = (ComposerImpl) composableLambda2;
        if (composerImpl2.shouldExecute(shouldRun2, force2)) {
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1321844552, intValue2, -1, "com.galvelio.mobile.features.bilt_support.main.BiltSupportFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (BiltSupportFragment.kt:65)");
          }
          SupportViewModel supportViewModel = (SupportViewModel) supportFragment.supportViewModel$delegate.getValue();
          // The callback is rebuilt only when the fragment instance changed or nothing has been
          // remembered yet, so recompositions reuse one SwitchedCallback.
          boolean changedInstance = composerImpl2.changedInstance(supportFragment);
          Object rememberedValue = composerImpl2.rememberedValue();
          if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new SwitchedCallback(supportFragment, 18);
            composerImpl2.updateRememberedValue(rememberedValue);
          }
          // A null modifier with a defaults mask of 1 makes the pane use its default modifier.
          SupportScreensKt.BiltSupportMainPane(null, supportViewModel, (Function1) rememberedValue, composerImpl2, 0, 1);
          if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
          }
        } else {
          composerImpl2.skipToGroupEnd();
        }
        return unit;
      case 2:
        Bundle bundle = (Bundle) obj2;
        SupportFragmentCompanion companion3 = SupportFragment.Companion;
        // Versions 2 and above all do the same thing: they record the support screen view.
        supportFragment.trackBiltSupportScreen();
        return unit;
      case 3:
        Bundle bundle2 = (Bundle) obj2;
        SupportFragmentCompanion companion4 = SupportFragment.Companion;
        supportFragment.trackBiltSupportScreen();
        return unit;
      default:
        Bundle bundle3 = (Bundle) obj2;
        SupportFragmentCompanion companion5 = SupportFragment.Companion;
        supportFragment.trackBiltSupportScreen();
        return unit;
    }
  }
}
