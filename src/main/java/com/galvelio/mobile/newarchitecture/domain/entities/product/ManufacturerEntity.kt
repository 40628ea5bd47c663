/*
 * Carries contact details, website links and logo URLs for a manufacturer as one immutable value.
 */
package com.galvelio.mobile.newarchitecture.domain.entities.product

/**
 * Only manufacturerId is non-null, so every other field needs a null check.
 */
data class ManufacturerEntity(
    val email: String?,
    val note: String?,
    val phone: String?,
    val manufacturerId: Int,
    val integrationId: String?,
    val manufacturerName: String?,
    val webSiteUrl: String?,
    val dataPrivacyUrl: String?,
    val productViewLogoUrl: String?,
    val brandsViewLogoUrl: String?,
    val customerServiceWebsite: String?,
    val customerServiceEmail: String?
)
