/*
 * Contract for a product update check that completes without emitting a value.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases

import io.reactivex.rxjava3.core.Completable

interface CheckForProductUpdatesUseCase {
    operator fun invoke(): Completable
}
