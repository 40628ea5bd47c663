package com.galvelio.mobile.newarchitecture.domain.entities.product

/**
 * Being sealed, subclasses must sit in this package and module, enabling exhaustive when.
 */
sealed class StatusFlavorType {
}
