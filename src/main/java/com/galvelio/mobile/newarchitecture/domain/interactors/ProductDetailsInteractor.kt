/*
 * Declares one Completable operation taking an analytics source, a product integration id and the
 * login state.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors

import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl

import io.reactivex.rxjava3.core.Completable

interface ProductDetailsInteractor {
    fun updateProductBeforeOpenProductDetails(
        source: FirebaseAnalyticsTrackerImpl.Source,
        productIntegrationId: String,
        isLoggedIn: Boolean
    ): Completable
}
