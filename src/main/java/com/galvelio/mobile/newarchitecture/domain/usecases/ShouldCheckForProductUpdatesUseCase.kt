/*
 * Contract deciding, for one model integration id, whether to check it for updates.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases

import io.reactivex.rxjava3.core.Single

interface ShouldCheckForProductUpdatesUseCase {
    operator fun invoke(modelIntegrationId: String): Single<Boolean>
}
