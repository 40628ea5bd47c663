/*
 * Holds the four groups built by MyStuffRoamingComparator.compare: remote-only models, local-only
 * products, matched remote models and local products to delete.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors.impl

import app.mystuff.MyStuffModelDescriptionDTO

import app.product.Product

internal data class ComparingResult(
    val presentOnBackendAbsentOnLocal: List<MyStuffModelDescriptionDTO>,
    val presentOnLocalAbsentOnBackend: List<Product>,
    val presentOnBoth: Set<MyStuffModelDescriptionDTO>,
    val shouldBeDeleted: Set<Product>,
)
