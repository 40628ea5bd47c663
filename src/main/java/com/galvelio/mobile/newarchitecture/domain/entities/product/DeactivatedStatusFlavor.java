/*
 * Deactivated variant of StatusFlavorType whose private constructor passes null to the parent and
 * leaves INSTANCE as the one object.
 */
package com.galvelio.mobile.newarchitecture.domain.entities.product;

public final class DeactivatedStatusFlavor extends StatusFlavorType {
    public static final DeactivatedStatusFlavor INSTANCE = new DeactivatedStatusFlavor();

    private DeactivatedStatusFlavor() {
        super(null);
    }
}
