package com.galvelio.mobile.newarchitecture.domain.usecases

import h00.b_2

interface UpdateCurrentGeolocationUseCase {

    /**
     * Takes no input and returns no data, so callers observe only the returned b_2.
     */
    operator fun invoke(): b_2

}
