package app.screen;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ScreenSizeKt {
   /**
    * Values are dp from the current Configuration; reading it through the composition local makes
    * callers recompose when it changes.
    */
   public static final ScreenSize screenSize(Composer composer, int changed) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      // This replace group is closed just before return; the start and end must stay balanced.
      composerImpl.startReplaceGroup(-1673020276);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(-1673020276, changed, -1, "com.sampleco.app.client_api.common_ui.utils.screenSize (ScreenSize.android.kt:6)");
      }

      Configuration configuration = (Configuration)composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
      ScreenSize size = new ScreenSize(configuration.screenWidthDp, configuration.screenHeightDp);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      composerImpl.endReplaceGroup();
      return size;
   }
}
