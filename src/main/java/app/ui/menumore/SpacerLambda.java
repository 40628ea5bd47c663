/*
 * Composable item body that emits a Spacer whose height is the mediumPlus dimension;
 * MenuMoreSingletons wraps it as a shared ComposableLambda.
 */
package app.ui.menumore;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ComposerImpl;

import app.theme.Dimens;

import i0.SpacerKt;

import i10.Unit;

import app.ui.lazy.LazyItemScope;

import v1.Modifier;

import z10.Function3;

// File Name: MenuMoreList.kt
// Declaring Class: ComposableSingletons$MenuMoreListKt
public final class SpacerLambda implements Function3 {
    public static final SpacerLambda instance = new SpacerLambda();

    public final void invoke(final LazyItemScope lazyItemScope, final Composer composer, final int n) {
        lazyItemScope.getClass();
        // Skips only when bit 16 is set, bit 1 is clear and the composer is skipping. For example,
        // n = 16 may skip, but n = 17 always draws.
        if ((n & 17) == 16 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-128196122, n, -1, "com.example.app.client_api.common_ui.player.menu_more.ComposableSingletons$MenuMoreListKt.lambda-1.<anonymous> (MenuMoreList.kt:28)");
        }
        SpacerKt.Spacer(SizeKt.height_3ABfNKs(Modifier.Companion, Dimens.instance.getMediumPlus_D9Ej5fM()), composer, 6);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(final Object o, final Object o1, final Object o2) {
        // Bridge for Function3: the third argument only needs to be a Number, and the result is
        // always Unit.INSTANCE.
        invoke((LazyItemScope) o, (Composer) o1, ((Number) o2).intValue());
        return Unit.INSTANCE;
    }
}
