package com.galvelio.mobile.newarchitecture.domain.usecases

import h00.b0_2

interface ValidateTokenUseCase {

    /**
     * It is not declared operator, so it must be called as invoke(tokenId) rather than
     * obj(tokenId).
     */
    fun invoke(tokenId: String): b0_2<Boolean>

}
