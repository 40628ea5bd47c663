package app.notifications2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Opens a product from its id; the constructor note covers which flag each variant passes.
 */
public final class ToggleLambda implements Function1 {

    public final int variant;
    public final NotificationsListFragment fragment;

    /**
     * Constructs a ToggleLambda instance with a specified fragment and variant.
     *
     * The variant parameter determines the flag passed along with the product ID:
     * - If variant is 0, {@code false} is passed.
     * - If variant is any other value, {@code true} is passed.
     *
     * @param fragment The associated NotificationsListFragment instance.
     * @param variant The variant determining the behavior of the resulting lambda.
     */
    public ToggleLambda(NotificationsListFragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        NotificationsListFragment notificationsListFragment = this.fragment;
        // The argument must be an Integer. Null throws on unboxing and any other type throws
        // ClassCastException, both before openProductById runs.
        int intValue = (Integer) obj;
        switch (variant) {
            case 0:
                int i = NotificationsListFragment.DEFAULT_INDEX;
                notificationsListFragment.openProductById(intValue, false);
                return unit;
            default:
                int i2 = NotificationsListFragment.DEFAULT_INDEX;
                notificationsListFragment.openProductById(intValue, true);
                return unit;
        }
    }
}
