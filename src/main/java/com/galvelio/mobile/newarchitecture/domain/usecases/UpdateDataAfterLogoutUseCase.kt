/*
 * Declares a parameterless invoke whose only outcome is completion or error of a Completable.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases

import io.reactivex.rxjava3.core.Completable

interface UpdateDataAfterLogoutUseCase {

    operator fun invoke(): Completable

}
