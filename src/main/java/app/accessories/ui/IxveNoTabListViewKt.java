/*
 * Draws a list of accessories as a LazyColumn whose items are spaced by the theme's medium
 * dimension. First, for each parameter, it records whether the value is defaulted, reported by the
 * caller, or the same or changed as judged by the composer. It skips the body when nothing changed
 * and the composer is skipping. Otherwise it reuses or rebuilds a remembered
 * AccessoriesLazyListBuilder that holds the list and the three callbacks, and passes it to
 * LazyColumn as content. Last, it registers an object with the restart scope that holds the same
 * arguments for recomposition.
 */
package app.accessories.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;

import app.accessory.Accessory;

import app.theme.Dimens;

import com.galvelio.mobile.screen.guides.ComposeContentFunction;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ixveno.AccessoriesLazyListBuilder;

public abstract class IxveNoTabListViewKt {
   public static final void IxveNoTabListView(@Nullable Modifier modifier, @NotNull final List<Accessory> accessories, @NotNull final Function1 onAccessoryClick, @NotNull final Function2 onLink, @NotNull final Function1 onAccessoryAction, @Nullable Composer $composer, final int $changed, final int $default) {
      // Calling getClass on a null argument throws NullPointerException here, before any group is
      // opened.
      accessories.getClass();
      onAccessoryClick.getClass();
      onLink.getClass();
      onAccessoryAction.getClass();
      // This restart group is closed by endRestartGroup further down on both the skip path and the
      // run path, so neither branch may return early.
      Composer composer = $composer.startRestartGroup(-59113078);
      // Collect which parameters are defaulted or changed since the last composition
      int modifierDefault = $default & 1;
      int $dirty;
      if (modifierDefault != 0) {
         // A defaulted modifier gets 6, both bits of its slot, so the composer is never asked
         // about it.
         $dirty = $changed | 6;
      } else if (($changed & 6) == 0) {
         // When the caller reported nothing for the modifier, the composer compares it with the
         // last value: 4 means changed and 2 means the same.
         $dirty = (composer.changed(modifier) ? 4 : 2) | $changed;
      } else {
         $dirty = $changed;
      }

      // The other four parameters follow the same pattern, each in its own slot of three bits (48,
      // 384, 3072, 24576), and each has its own changed and same values.
      if (($default & 2) != 0) {
         $dirty |= 48;
      } else if (($changed & 48) == 0) {
         $dirty |= composer.changedInstance(accessories) ? 32 : 16;
      }

      if (($default & 4) != 0) {
         $dirty |= 384;
      } else if (($changed & 384) == 0) {
         $dirty |= composer.changedInstance(onAccessoryClick) ? 256 : 128;
      }

      if (($default & 8) != 0) {
         $dirty |= 3072;
      } else if (($changed & 3072) == 0) {
         $dirty |= composer.changedInstance(onLink) ? 2048 : 1024;
      }

      if (($default & 16) != 0) {
         $dirty |= 24576;
      } else if (($changed & 24576) == 0) {
         $dirty |= composer.changedInstance(onAccessoryAction) ? 16384 : 8192;
      }

      // The body runs unless every slot reports unchanged and the composer allows skipping. For
      // example, with $changed and $default both 0 and all arguments unchanged, $dirty is
      // 2+16+128+1024+8192 = 9362 and the call can skip. If only accessories changed, its slot
      // holds 32 instead of 16, so the masked value is 9346 and the body runs.
      if (($dirty & 9363) != 9362 || !composer.getSkipping()) {
         if (modifierDefault != 0) {
            // The Modifier.Companion default is applied only on the run path. On the skip path the
            // modifier stays as it was passed, and that is what goes to the restart object.
            modifier = Modifier.Companion;
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-59113078, $dirty, -1, "com.galvelio.app.client_api.mobile.component.accessories.presentation.managed.product_accessories.accessories_tab.IxveNoTabListView (IxveNoTabListView.kt:20)");
         }

         // Items are spaced apart by the theme's medium dimension.
         Arrangement.HorizontalOrVertical verticalArrangement = Arrangement.INSTANCE.spacedBy_0680j_4(Dimens.INSTANCE.getMedium_D9Ej5fM());
         composer.startReplaceGroup(-483545414);
         // Rebuild the list content only when the items or a callback changed
         boolean invalid = composer.changedInstance(accessories) | ($dirty & 896) == 256 | ($dirty & 7168) == 2048 | ($dirty & 57344) == 16384;
         // Returns what an earlier composition stored in this slot, or the Empty marker on the
         // first pass, which forces a build.
         Object content = composer.rememberedValue();
         // The check asks the composer again about accessories and tests whether each callback's
         // slot holds its changed value, for example 256 for onAccessoryClick. A changed modifier
         // alone does not rebuild the builder.
         if (invalid || content == Composer.Companion.getEmpty()) {
            // The new builder captures the current list and callbacks. Storing it lets later
            // compositions reuse it until one of these arguments changes.
            content = new AccessoriesLazyListBuilder(accessories, onAccessoryClick, onLink, onAccessoryAction);
            composer.updateRememberedValue(content);
         }

         Function1 lazyContent = (Function1)content;
         composer.endReplaceGroup();
         // Only the modifier's own bits, $dirty & 14, are passed on as LazyColumn's changed flags.
         LazyDslKt.LazyColumn(modifier, null, null, false, verticalArrangement, null, null, false, null, lazyContent, composer, $dirty & 14, 494);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Nothing changed and skipping is allowed, so the composer moves past the content this
         // group stored earlier.
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      // endRestartGroup may return null, and then no restart object is registered.
      if (scope != null) {
         // The restart object gets the caller's original $changed and $default rather than the
         // computed $dirty.
         scope.updateScope(new ComposeContentFunction(modifier, accessories, onAccessoryClick, onLink, onAccessoryAction, $changed, $default, 6));
      }

   }
}
