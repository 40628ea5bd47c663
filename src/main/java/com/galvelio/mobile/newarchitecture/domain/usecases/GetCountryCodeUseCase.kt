package com.galvelio.mobile.newarchitecture.domain.usecases

import h00.b0_2

interface GetCountryCodeUseCase {

    /**
     * Takes no input, so the code string arrives only through the returned b0_2.
     */
    operator fun invoke(): b0_2<String>

}
