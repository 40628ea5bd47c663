/*
 * Wraps composable content in the app theme. BILTTheme provides AppColorPalette through a
 * composition local, then renders the content inside MaterialTheme with the palette's light colors
 * and BILTTypography. The method follows Compose's restart-group protocol. Bits in changed and
 * defaults decide whether content is compared and whether darkTheme falls back to the system
 * setting. endRestartGroup can return a scope, which is then given a lambda that calls BILTTheme
 * again with the same arguments.
 */
package app.theme;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;




import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.foundation.DarkThemeKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.Typography;



public abstract class AppThemeKt {
   public static final void BILTTheme(boolean darkTheme, final Function2 content, Composer composer, final int changed, final int defaults) {
      Composer restartComposer = composer.startRestartGroup(-98186741);
      int dirty = changed;
      // A set defaults bit 2 fills content's slot with 48, so the instance comparison below is
      // skipped.
      if ((defaults & 2) != 0) {
         dirty = changed | 48;
      } else {
         dirty = changed;
         // Only when the caller left content's slot empty is content compared: 32 marks it changed
         // and 16 unchanged, and then the caller's bits are OR-ed back in.
         if ((changed & 48) == 0) {
            if (restartComposer.changedInstance(content)) {
               dirty = 32;
            } else {
               dirty = 16;
            }

            dirty |= changed;
         }
      }

      // A result of 16 from dirty & 17 means the force bit 0 is clear and content is marked
      // unchanged, so the body is skipped if the composer allows it.
      if ((dirty & 17) == 16 && restartComposer.getSkipping()) {
         restartComposer.skipToGroupEnd();
      } else {
         restartComposer.startDefaults();
         // Bit 0 of changed together with valid defaults means the defaults were settled earlier,
         // so they are not recomputed.
         if ((changed & 1) != 0 && !restartComposer.getDefaultsInvalid()) {
            restartComposer.skipToGroupEnd();
            if ((defaults & 1) != 0) {
               dirty &= -15;
            }
         } else {
            if ((defaults & 1) != 0) {
               // Defaults bit 1 means darkTheme was omitted, so it takes the system dark-mode
               // setting; the AND with -15 (~14) clears darkTheme's bits 1 to 3.
               darkTheme = DarkThemeKt.isSystemInDarkTheme(restartComposer, 0);
               dirty &= -15;
            }
         }

         restartComposer.endDefaults();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-98186741, dirty, -1, "com.example.app.client_api.common_ui.theme.BrandTheme (BrandTheme.kt:14)");
         }

         AppColorPalette palette = AppColorPalette.INSTANCE;
         final ColorScheme lightColors = palette.getLightColors();
         // Makes the palette the value of the local color scheme and remembers the content lambda,
         // so recomposition reuses it.
         CompositionLocalKt.CompositionLocalProvider(AppColorPaletteKt.getLocalBILTColorScheme().provides(palette), (Function2) ComposableLambdaKt.rememberComposableLambda(12983627, true, new Function2() {
            public final void invoke(Composer innerComposer, int innerChanged) {
               // When innerChanged & 3 equals 2 and skipping is allowed, the lambda body is
               // skipped; otherwise typography is built and MaterialTheme renders the content.
               if ((innerChanged & 3) != 2 || !innerComposer.getSkipping()) {
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventStart(12983627, innerChanged, -1, "com.example.app.client_api.common_ui.theme.BrandTheme.<anonymous> (BrandTheme.kt:18)");
                  }

                  Typography typography = BILTTypographyKt.BILTTypography(innerComposer, 0);
                  MaterialThemeKt.MaterialTheme(lightColors, null, typography, content, innerComposer, 6, 2);
                  if (ComposerKt.isTraceInProgress()) {
                     ComposerKt.traceEventEnd();
                  }

               } else {
                  innerComposer.skipToGroupEnd();
               }
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               // Turns the generic two-argument call into the typed invoke and returns Unit.
               this.invoke((Composer) composerArg, ((Number) changedArg).intValue());
               return Unit.INSTANCE;
            }
         }, restartComposer, 54), restartComposer, 56);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }

      ScopeUpdateScope scope = restartComposer.endRestartGroup();
      // A null scope means no restart lambda gets registered.
      if (scope != null) {
         // The final copy lets the restart lambda see darkTheme as resolved in this pass,
         // including the system default.
         final boolean restartDarkTheme = darkTheme;
         scope.updateScope(new Function2() {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
               Composer nextComposer = (Composer) composerArg;
               ((Integer) changedArg).intValue();
               // changed | 1 sets the force bit, so the restarted call does not skip, and
               // updateChangedFlags adjusts the remaining bits for the new call.
               int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
               AppThemeKt.BILTTheme(restartDarkTheme, content, nextComposer, updatedFlags, defaults);
               return Unit.INSTANCE;
            }
         });
      }

   }
}
