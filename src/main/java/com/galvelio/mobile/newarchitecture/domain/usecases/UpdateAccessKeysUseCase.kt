package com.galvelio.mobile.newarchitecture.domain.usecases

import h00.b0_2
import model.accesskey.AccessKeyEntity

interface UpdateAccessKeysUseCase {

    /**
     * Takes no input, so the resulting AccessKeyEntity list arrives only through the returned
     * b0_2.
     */
    operator fun invoke(): b0_2<List<AccessKeyEntity>>

}
