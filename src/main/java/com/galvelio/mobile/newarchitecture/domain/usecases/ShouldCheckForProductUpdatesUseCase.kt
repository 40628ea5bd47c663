package com.galvelio.mobile.newarchitecture.domain.usecases

import h00.b0_2

interface ShouldCheckForProductUpdatesUseCase {
    /**
     * Emits false when no local product matches modelIntegrationId.
     */
    operator fun invoke(modelIntegrationId: String): b0_2<Boolean>
}
