/*
 * Unknown variant of StatusFlavorType; the private constructor passes null and INSTANCE is its one
 * object.
 */
package com.galvelio.mobile.newarchitecture.domain.entities.product;

public final class Unknown extends StatusFlavorType {
    public static final Unknown INSTANCE = new Unknown();

    private Unknown() {
        super(null);
    }
}
