/*
 * Unlisted variant of StatusFlavorType whose private constructor passes null, leaving INSTANCE as
 * its one object.
 */
package com.galvelio.mobile.newarchitecture.domain.entities.product;

public final class UnlistedStatusFlavor extends StatusFlavorType {
    public static final UnlistedStatusFlavor INSTANCE = new UnlistedStatusFlavor();

    private UnlistedStatusFlavor() {
        super(null);
    }
}
