package com.galvelio.mobile.newarchitecture.domain.entities.product

/**
 * Open to the Java singletons of this package (DeactivatedStatusFlavor, UnlistedStatusFlavor, ...),
 * whose constructors pass null for the marker.
 */
abstract class StatusFlavorType(@Suppress("UNUSED_PARAMETER") marker: Any?) {
}
