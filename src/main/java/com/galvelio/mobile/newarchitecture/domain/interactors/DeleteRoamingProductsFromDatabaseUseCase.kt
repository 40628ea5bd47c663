/*
 * Declares a use case called as a function, returning a Completable for its deletion work.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors

import io.reactivex.rxjava3.core.Completable

interface DeleteRoamingProductsFromDatabaseUseCase {
    operator fun invoke(): Completable
}
