package com.galvelio.mobile.newarchitecture.domain.usecases

import io.reactivex.rxjava3.core.Completable

interface AddProductToRoamingUseCase {

    /**
     * Non-suspend form, so the outcome reaches callers only through the returned Completable.
     */
    operator fun invoke(productIntegrationId: String?): Completable

}
