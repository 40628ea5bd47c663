/*
 * Selector 0 returns an Integer and any other selector a String, so callers must cast according to
 * the selector they chose. Missing arguments give 0 or an empty string and never throw.
 */
package app.product3;

import android.os.BaseBundle;

// Reads the product id (selector 0) or the integration id (otherwise) from the fragment arguments.
public final class ProductArgumentReader implements z10.a_2 {
    public final int selector;
    public final AccessoriesFragment fragment;

    public ProductArgumentReader(AccessoriesFragment accessoriesFragment, int i) {
        this.selector = i;
        this.fragment = accessoriesFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        AccessoriesFragment accessoriesFragment = this.fragment;
        switch (i) {
            case 0:
                AccessoriesFragment.Companion companion = AccessoriesFragment.Companion;
                BaseBundle arguments = accessoriesFragment.getArguments();
                // A missing bundle and a missing key both give 0.
                return arguments != null ? arguments.getInt("PRODUCT_ID", 0) : 0;
            default:
                AccessoriesFragment.Companion companion2 = AccessoriesFragment.Companion;
                BaseBundle arguments2 = accessoriesFragment.getArguments();
                // getString with a default covers an absent key; a missing bundle leaves null, and
                // the check below turns that into an empty string.
                String string = arguments2 != null ? arguments2.getString("PRODUCT_INTEGRATION_ID", "") : null;
                if (string == null) {
                    return "";
                }
                return string;
        }
    }
}
