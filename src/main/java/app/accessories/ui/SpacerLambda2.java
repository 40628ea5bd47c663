/*
 * Lazy-list item content that also draws one Spacer with the theme's small height. It differs from
 * SpacerLambda1 only in its trace key and trace label. The untyped invoke unboxes the flags and
 * forwards them to the typed invoke, which draws the spacer or lets the composer skip the group.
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

public final class SpacerLambda2 implements Function3 {
   public static final SpacerLambda2 INSTANCE = new SpacerLambda2();

   public final void invoke(@NotNull LazyItemScope $this$item, @Nullable Composer $composer, int it) {
      // The receiver scope is checked for null but not used, since the spacer needs nothing from
      // it.
      $this$item.getClass();
      // The masked value 16 means this item is unchanged, so with skipping on the group is
      // skipped. Any other value, such as 0 or 17, draws the spacer again.
      if ((it & 17) != 16 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-20536834, it, -1, "com.galvelio.app.client_api.mobile.component.accessories.presentation.managed.product_accessories.accessories_tab.ComposableSingletons$IxveNoTabListViewKt.lambda-2.<anonymous> (IxveNoTabListView.kt:46)");
         }

         SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dimens.INSTANCE.getSmall_D9Ej5fM()), $composer, 0);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // The skip branch leaves the spacer that was drawn last time in place.
         $composer.skipToGroupEnd();
      }

   }

   @Override
   public Object invoke(Object p1, Object p2, Object p3) {
      // The boxed Integer flags are unwrapped with intValue before the typed call, and a
      // non-Number third argument throws ClassCastException.
      this.invoke((LazyItemScope)p1, (Composer)p2, ((Number)p3).intValue());
      return Unit.INSTANCE;
   }
}
