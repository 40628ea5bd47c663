/*
 * Its star-projected Result forces callers to cast any success value.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases

interface GetProductByModelIntegrationIdSuspendUseCase {

    suspend operator fun invoke(modelIntegrationId: String): Result<*>

}
