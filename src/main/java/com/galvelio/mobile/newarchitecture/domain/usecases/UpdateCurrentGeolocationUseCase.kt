package com.galvelio.mobile.newarchitecture.domain.usecases

import io.reactivex.rxjava3.core.Completable

interface UpdateCurrentGeolocationUseCase {

    /**
     * Takes no input and returns no data, so callers observe only the returned Completable.
     */
    operator fun invoke(): Completable

}
