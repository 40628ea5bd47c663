/*
 * Draws the shared no-image picture from the common UI resources, as the body of a four-argument
 * composable lambda. Its generic invoke casts and unboxes the arguments, passes them to the typed
 * invoke and returns Unit.
 */
package app.di3;

import app.ui.composables.f_2;
import app.ui.composables.j0_2;

import androidx.compose.foundation.ImageKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.ComposerKt;

import app.resources.strings.CommonUiResources;
import app.resources.strings.ResourceScope;

import kotlin.Unit;

import kotlin.jvm.functions.Function4;

import org.jetbrains.compose.resources.ImageResourcesKt;

public final class NoImageLambda implements Function4 {
    public static final NoImageLambda INSTANCE = new NoImageLambda();

    public final void invoke(j0_2 itemScope, f_2 itemImage, Composer composer, int i) {
        itemScope.getClass();
        itemImage.getClass();
        // The skip rule matches the loading lambda: bit 128 must be set, force bit 0 clear, and
        // the composer must be skipping.
        if ((i & 129) == 128 && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2113096013, i, -1, "com.example.app.client_api.mobile.component.accessories.presentation.tile.ComposableSingletons$AccessoryItemViewKt.lambda-2.<anonymous> (AccessoryItemView.kt:100)");
        }
        // No content description is given. Flags of 48 (6 in bits 4-6) mark that null second
        // argument as static, and default mask 124 (bits 2-6) leaves the five arguments after it
        // at Image's defaults.
        ImageKt.Image(ImageResourcesKt.painterResource(CommonUiResources.getImg_no_image(ResourceScope.INSTANCE), composer, 0), null, null, null, null, 0.0F, null, composer, 48, 124);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        invoke((j0_2) obj, (f_2) obj2, (Composer) obj3, ((Number) obj4).intValue());
        return Unit.INSTANCE;
    }
}
