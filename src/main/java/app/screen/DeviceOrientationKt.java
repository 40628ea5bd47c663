package app.screen;

import android.content.res.Configuration;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class DeviceOrientationKt {
   /**
    * Reads the configuration through a composition local, so callers recompose when the
    * orientation changes.
    */
   public static final boolean isLandscape(Composer composer, int changed) {
      ComposerImpl composerImpl = (ComposerImpl)composer;
      composerImpl.startReplaceGroup(863352980);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(863352980, changed, -1, "com.sampleco.app.client_api.common_ui.utils.isLandscape (DeviceOrientation.android.kt:7)");
      }

      boolean landscape;
      // 2 is Configuration.ORIENTATION_LANDSCAPE
      if (((Configuration)composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).orientation == 2) {
         landscape = true;
      } else {
         landscape = false;
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      composerImpl.endReplaceGroup();
      return landscape;
   }
}
