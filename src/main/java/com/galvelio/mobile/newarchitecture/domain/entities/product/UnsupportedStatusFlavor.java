/*
 * Unsupported variant of StatusFlavorType whose private constructor passes null to the parent,
 * leaving INSTANCE as its one object.
 */
package com.galvelio.mobile.newarchitecture.domain.entities.product;

public final class UnsupportedStatusFlavor extends StatusFlavorType {
    public static final UnsupportedStatusFlavor INSTANCE = new UnsupportedStatusFlavor();

    private UnsupportedStatusFlavor() {
        super(null);
    }
}
