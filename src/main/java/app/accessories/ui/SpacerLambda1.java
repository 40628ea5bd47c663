/*
 * Lazy-list item content that draws a single Spacer whose height is the theme's small dimension.
 * The untyped invoke unboxes the changed flags and forwards them to the typed invoke. The typed
 * invoke either draws the spacer inside optional tracing or tells the composer to skip the group.
 */
package app.accessories.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;

import app.theme.Dimens;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SpacerLambda1 implements Function3 {
   public static final SpacerLambda1 INSTANCE = new SpacerLambda1();

   public final void invoke(@NotNull LazyItemScope $this$item, @Nullable Composer $composer, int it) {
      // The LazyItemScope receiver is only null-checked, because the spacer does not use it.
      $this$item.getClass();
      // Drawing is skipped only when the masked flags equal 16 and the composer is skipping. For
      // example, it = 16 with skipping on takes the skip branch, while it = 0 or it = 17 draws the
      // spacer.
      if ((it & 17) != 16 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2130061611, it, -1, "com.galvelio.app.client_api.mobile.component.accessories.presentation.managed.product_accessories.accessories_tab.ComposableSingletons$IxveNoTabListViewKt.lambda-1.<anonymous> (IxveNoTabListView.kt:26)");
         }

         SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dimens.INSTANCE.getSmall_D9Ej5fM()), $composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

   }

   @Override
   public Object invoke(Object p1, Object p2, Object p3) {
      // The third argument arrives boxed and must be a Number, otherwise the cast throws.
      this.invoke((LazyItemScope)p1, (Composer)p2, ((Number)p3).intValue());
      return Unit.INSTANCE;
   }
}
