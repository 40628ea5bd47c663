/*
 * Declares a suspend yes-or-no check keyed by model integration id.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases

interface ShouldSyncProductUpdatesUseCase {
    suspend operator fun invoke(modelIntegrationId: String)  : Boolean
}
