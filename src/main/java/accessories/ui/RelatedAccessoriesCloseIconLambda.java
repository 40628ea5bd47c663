/*
 * Draws the orange close icon as a composable block taking a composer and changed flags. The block
 * skips its work when the flags show nothing changed, and it brackets the drawing with trace
 * events while tracing is on.
 */
package accessories.ui;

import androidx.compose.foundation.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.resources.strings.CommonUiResources;
import app.resources.strings.ResourceScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.compose.resources.ImageResourcesKt;

public final class RelatedAccessoriesCloseIconLambda implements Function2 {
    public static final RelatedAccessoriesCloseIconLambda INSTANCE = new RelatedAccessoriesCloseIconLambda();

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer p1, int p2) {
        // Skips only when the flags masked with 3 equal 2 and the composer allows skipping. For
        // example, p2 = 2 can skip, while p2 = 3 or p2 = 0 always draws the icon.
        if ((p2 & 3) == 2 && p1.getSkipping()) {
            p1.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(646457721, p2, -1, "com.galvelio.app.client_api.mobile.component.accessories.presentation.managed.step_accessories.ComposableSingletons$RelatedAccessoriesViewKt.lambda-1.<anonymous> (RelatedAccessoriesView.kt:98)");
        }
        // The painter is resolved through painterResource from the shared resource scope on each
        // run, and "close" is set as the image's content description for accessibility.
        ImageKt.Image(ImageResourcesKt.painterResource(CommonUiResources.getIc_close_orange(ResourceScope.INSTANCE), p1, 0), "close", null, null, null, 0.0f, null, p1, 48, 124);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
