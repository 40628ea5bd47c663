/*
 * Adapts the fragment's product-opening call to a one-argument function taking the product id. The
 * variant fixes the boolean flag.
 */
package app.notifications.details;

import com.galvelio.mobile.features.notifications.details.NotificationDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleItemLambda implements Function1 {
    public final int variant;
    public final NotificationDetailsFragment fragment;

    public ToggleItemLambda(NotificationDetailsFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    // Variant 0 opens the product with the flag set; any other variant opens it with the flag cleared.
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a non-null Integer; anything else throws on the cast or unboxing
        // before openProduct runs.
        int productId = (Integer) obj;
        switch (variant) {
            case 0:
                this.fragment.openProduct(productId, true);
                return Unit.INSTANCE;
            default:
                this.fragment.openProduct(productId, false);
                return Unit.INSTANCE;
        }
    }
}
