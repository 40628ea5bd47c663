/*
 * Declares an Rx call keyed by model integration id, yielding a star-projected RequestResult that
 * callers must inspect.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases

import app.result2.RequestResult
import io.reactivex.rxjava3.core.Single

interface GetRegistrationsUseCase {

    operator fun invoke(
        modelIntegrationId: String
    ): Single<RequestResult<*>>

}
