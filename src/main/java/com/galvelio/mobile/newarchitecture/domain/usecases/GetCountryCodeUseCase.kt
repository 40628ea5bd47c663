package com.galvelio.mobile.newarchitecture.domain.usecases

import io.reactivex.rxjava3.core.Single

interface GetCountryCodeUseCase {

    /**
     * Takes no input, so the code string arrives only through the returned Single.
     */
    operator fun invoke(): Single<String>

}
