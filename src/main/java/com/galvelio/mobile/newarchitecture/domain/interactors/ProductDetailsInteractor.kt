package com.galvelio.mobile.newarchitecture.domain.interactors

import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl

import h00.b_2

interface ProductDetailsInteractor {
    /**
     * Called before opening product details; the product is identified by its integration id.
     */
    fun updateProductBeforeOpenProductDetails(
        source: FirebaseAnalyticsTrackerImpl.Source,
        productIntegrationId: String,
        isLoggedIn: Boolean
    ): b_2
}
