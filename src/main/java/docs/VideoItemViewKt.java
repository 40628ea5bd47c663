/*
 * Composes one video entry by handing its title, description, a click handler and a preview lambda
 * to DocsItemView. It reads the Android Context from the composition, remembers the click handler
 * across recompositions and registers a restart block so the same call can be replayed. The dirty
 * bits computed up front decide both whether the whole body is skipped and whether the click
 * handler is rebuilt.
 */
package docs;

import android.content.Context;

import androidx.compose.foundation.lazy.layout.z0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class VideoItemViewKt {
  public static final void VideoItemView(Modifier modifier, VideoItem video, Function1 onClick, Composer composer, int changed, int defaults) {
    Composer startRestartGroup = ((ComposerImpl) composer).startRestartGroup(1393889511);
    int modifierDefault = defaults & 1;
    // Bits recording which parameters changed since the last composition.
    int dirty;
    // Each parameter owns a bit slot: modifier uses 2 for unchanged and 4 for changed, video uses
    // 16 and 32, and onClick uses 128 and 256. A defaulted parameter gets its whole slot set
    // instead of being compared.
    if (modifierDefault != 0) {
      dirty = changed | 6;
    } else if ((changed & 6) == 0) {
      dirty = (((ComposerImpl) startRestartGroup).changed(modifier) ? 4 : 2) | changed;
    } else {
      dirty = changed;
    }
    if ((defaults & 2) != 0) {
      dirty |= 0x30;
    } else if ((changed & 0x30) == 0) {
      dirty |= ((ComposerImpl) startRestartGroup).changed(video) ? 32 : 16;
    }
    if ((defaults & 4) != 0) {
      dirty |= 0x180;
    } else if ((changed & 0x180) == 0) {
      dirty |= ((ComposerImpl) startRestartGroup).changedInstance(onClick) ? 256 : 128;
    }
    // 0x93 picks bit 0 plus the low bit of each slot. The value 146 = 2|16|128 means all three
    // parameters are unchanged and no run is forced, so the body can be skipped.
    if ((dirty & 0x93) == 146 && ((ComposerImpl) startRestartGroup).getSkipping()) {
      ((ComposerImpl) startRestartGroup).skipToGroupEnd();
    } else {
      // The default is applied only after the skip test, so a skipped call never replaces
      // modifier.
      if (modifierDefault != 0) {
        modifier = Modifier.Companion;
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(1393889511, dirty, -1, "com.galvelio.app.client_api.mobile.mobile_ui.product.docs.VideoItemView (VideoItemView.kt:30)");
      }
      ProvidableCompositionLocal localContext = AndroidCompositionLocals_androidKt.getLocalContext();
      ComposerImpl composerImpl = (ComposerImpl) startRestartGroup;
      Context context = (Context) composerImpl.consume(localContext);
      String title = video.getTitle();
      String description = video.getDescription();
      composerImpl.startReplaceGroup(-77621995);
      // The click handler is rebuilt only when the video or the callback changed.
      boolean invalid = (dirty & 0x380) == 256 | (dirty & 0x70) == 32;
      Object remembered = composerImpl.rememberedValue();
      // An Empty value means nothing was remembered yet, as on the first composition, so the
      // handler is built then as well.
      if (invalid || remembered == Composer.Companion.getEmpty()) {
        remembered = new a0.g_2(14, onClick, video);
        composerImpl.updateRememberedValue(remembered);
      }
      Function0 onItemClick = (Function0) remembered;
      composerImpl.endReplaceGroup();
      // dirty & 14 forwards only the modifier's slot, since modifier is DocsItemView's first
      // argument; 0x6000 fills the slot of the remembered preview lambda, which is built from
      // video and context.
      DocsItemViewKt.DocsItemView(modifier, title, description, onItemClick, ComposableLambdaKt.rememberComposableLambda(-195224894, true, new VideoPreviewLambda(video, context), composerImpl, 54), composerImpl, dirty & 14 | 0x6000, 0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    }

    ScopeUpdateScope endRestartGroup = ((ComposerImpl) startRestartGroup).endRestartGroup();
    if (endRestartGroup != null) {
      // Built from the caller's original changed and defaults, not dirty, so a restarted call
      // recomputes its own bits.
      z0_2 block = new z0_2(changed, modifier, defaults, video, 12, onClick);
      ((RecomposeScopeImpl) endRestartGroup).updateScope(block);
    }
  }
}
