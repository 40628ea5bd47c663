/*
 * Declares invoke without the operator modifier, so callers must write invoke(...) explicitly
 * rather than calling the instance directly.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases

import io.reactivex.rxjava3.core.Single

interface ValidateTokenUseCase {

    fun invoke(tokenId: String): Single<Boolean>

}
