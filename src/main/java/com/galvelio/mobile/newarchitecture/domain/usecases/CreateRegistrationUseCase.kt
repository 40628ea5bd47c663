/*
 * Creates a registration for a product and signals when the work is finished.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases

import io.reactivex.Completable
import app.registration4.Registration

interface CreateRegistrationUseCase {
    operator fun invoke(
        productIntegrationId: String,
        registration: Registration
    ): Completable
}
