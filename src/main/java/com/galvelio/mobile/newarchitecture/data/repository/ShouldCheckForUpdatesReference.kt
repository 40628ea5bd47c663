/*
 * Wraps the repository's update check as a predicate that can be passed around as a function
 * value.
 */
package com.galvelio.mobile.newarchitecture.data.repository

import com.galvelio.database.product.ProductDBO

class ShouldCheckForUpdatesReference(
    private val repository: ProductRepositoryImpl
) : (ProductDBO) -> Boolean {

    override fun invoke(productDBObject: ProductDBO): Boolean {
        // The result comes from the repository each time this is called.
        return repository.shouldCheckForUpdates(productDBObject)
    }
}
