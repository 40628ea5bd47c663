package com.galvelio.mobile.newarchitecture.domain.usecases

import io.reactivex.rxjava3.core.Single
import model.accesskey.AccessKeyEntity

interface UpdateAccessKeysUseCase {

    /**
     * Takes no input, so the resulting AccessKeyEntity list arrives only through the returned
     * Single.
     */
    operator fun invoke(): Single<List<AccessKeyEntity>>

}
