package app.theme;

import androidx.compose.runtime.a4_2;
import androidx.compose.runtime.b4_2;
import androidx.compose.runtime.c0_2;
import androidx.compose.runtime.e0_2;
import androidx.compose.runtime.n0_2;
import androidx.compose.runtime.v_2;
import androidx.compose.runtime.y4_2;

import colors.AppColorPalette;
import colors.AppColorSchemeLocal;

import composition.ComposeLambdaUtils;

import ui.interaction.DarkThemeDetector;

import functions.BinaryFunction;

import lang.Unit;

import material.ColorScheme;
import material.MaterialThemeHost;
import material.Typography;

import typography.AppTypography;

public abstract class AppThemeKt {
   /**
    * Wraps content in the app color scheme, the light Material colors and the app typography. Bit
    * 1 of defaults means darkTheme was not given; bit 2 is the content slot.
    */
   public static final void BILTTheme(boolean darkTheme, final BinaryFunction content, v_2 composer, final int changed, final int defaults) {
      v_2 restartComposer = ((c0_2) composer).startRestartGroup(-98186741);
      int dirty = changed;
      // When content is flagged as defaulted, its slot bits are set to 48 and the instance check
      // below is skipped.
      if ((defaults & 2) != 0) {
         dirty = changed | 48;
      } else {
         dirty = changed;
         if ((changed & 48) == 0) {
            if (((c0_2) restartComposer).changedInstance(content)) {
               // 32 marks content as changed since the last composition, and 16 marks it
               // unchanged. The caller's flags are then merged in.
               dirty = 32;
            } else {
               dirty = 16;
            }

            dirty |= changed;
         }
      }

      // The body is skipped only when content is unchanged, bit 0 is clear and the composer allows
      // skipping.
      if ((dirty & 17) == 16 && ((c0_2) restartComposer).getSkipping()) {
         ((c0_2) restartComposer).skipToGroupEnd();
      } else {
         c0_2 composerImpl = (c0_2) restartComposer;
         composerImpl.startDefaults();
         // While defaults are still valid, the earlier darkTheme is kept instead of asking the
         // system again.
         if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
            composerImpl.skipToGroupEnd();
            if ((defaults & 1) != 0) {
               dirty &= -15;
            }
         } else {
            if ((defaults & 1) != 0) {
               darkTheme = DarkThemeDetector.isSystemInDarkTheme(composerImpl, 0);
               // -15 clears bits 1 to 3, the darkTheme slot, because its value is now resolved
               // here rather than passed in.
               dirty &= -15;
            }
         }

         composerImpl.endDefaults();
         if (e0_2.isTraceInProgress()) {
            e0_2.traceEventStart(-98186741, dirty, -1, "com.example.app.client_api.common_ui.theme.BrandTheme (BrandTheme.kt:14)");
         }

         AppColorPalette palette = AppColorPalette.INSTANCE;
         final ColorScheme lightColors = palette.getLightColors();
         // The app palette is provided as a composition local before MaterialTheme runs, so
         // content can read both.
         n0_2.CompositionLocalProvider(AppColorSchemeLocal.getLocalBILTColorScheme().provides(palette), ComposeLambdaUtils.rememberComposableLambda(12983627, true, new BinaryFunction() {
            public final void invoke(v_2 innerComposer, int innerChanged) {
               // The inner body runs unless its flags equal 2 and the composer can skip.
               if ((innerChanged & 3) != 2 || !((c0_2) innerComposer).getSkipping()) {
                  if (e0_2.isTraceInProgress()) {
                     e0_2.traceEventStart(12983627, innerChanged, -1, "com.example.app.client_api.common_ui.theme.BrandTheme.<anonymous> (BrandTheme.kt:18)");
                  }

                  Typography typography = AppTypography.BILTTypography(innerComposer, 0);
                  MaterialThemeHost.MaterialTheme(lightColors, null, typography, content, innerComposer, 6, 2);
                  if (e0_2.isTraceInProgress()) {
                     e0_2.traceEventEnd();
                  }

               } else {
                  ((c0_2) innerComposer).skipToGroupEnd();
               }
            }

            @Override
            public Object invoke(Object composerArg, Object changedArg) {
               this.invoke((v_2) composerArg, ((Number) changedArg).intValue());
               return Unit.INSTANCE;
            }
         }, composerImpl, 54), composerImpl, 56);
         if (e0_2.isTraceInProgress()) {
            e0_2.traceEventEnd();
         }
      }

      y4_2 scope = ((c0_2) restartComposer).endRestartGroup();
      if (scope != null) {
         // The resolved darkTheme is captured so a restart reuses it instead of re-detecting.
         final boolean restartDarkTheme = darkTheme;
         ((a4_2) scope).updateScope(new BinaryFunction() {
            @Override
            public final Object invoke(Object composerArg, Object changedArg) {
               v_2 nextComposer = (v_2) composerArg;
               ((Integer) changedArg).intValue();
               // Bit 0 is set so the restarted call does not skip as if nothing changed.
               int updatedFlags = b4_2.updateChangedFlags(changed | 1);
               AppThemeKt.BILTTheme(restartDarkTheme, content, nextComposer, updatedFlags, defaults);
               return Unit.INSTANCE;
            }
         });
      }

   }
}
