/*
 * Holds the plain, immutable data for one related product: its ids, name, optional image and model
 * number, and download state.
 */
package com.galvelio.mobile.newarchitecture.domain.entities.related

import com.galvelio.mobile.newarchitecture.domain.entities.product.StatusFlavorEntity

/**
 * As a data class, its equality, hashCode and copy() use all eight fields, including the
 * statusFlavors list.
 */
data class RelatedProjectEntity(
    val productId: Int,
    val integrationId: String,
    val parentIntegrationId: String,
    val image: String?,
    val name: String,
    val modelNumber: String?,
    val isDownloaded: Boolean,
    val statusFlavors: List<StatusFlavorEntity>
)
