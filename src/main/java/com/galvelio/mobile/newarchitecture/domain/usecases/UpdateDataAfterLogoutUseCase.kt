package com.galvelio.mobile.newarchitecture.domain.usecases

import h00.b_2

interface UpdateDataAfterLogoutUseCase {

    /**
     * Takes no arguments, so everything it changes must be reached through its own dependencies.
     */
    operator fun invoke(): b_2

}
