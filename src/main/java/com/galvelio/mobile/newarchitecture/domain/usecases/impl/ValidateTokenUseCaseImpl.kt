/*
 * Checks an access token for the current country. The country code is fetched first, and the token
 * is validated with it only once that Single emits. An error from either Single becomes the
 * result.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import app.accesskey.AccessKeyRepository
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.ValidateTokenUseCase
import io.reactivex.rxjava3.core.Single

class ValidateTokenUseCaseImpl(
    private val accessKeyRepository: AccessKeyRepository,
    private val getCountryCodeUseCase: GetCountryCodeUseCase
) : ValidateTokenUseCase {
    override fun invoke(tokenId: String): Single<Boolean> =
        getCountryCodeUseCase().flatMap { countryCode ->
            accessKeyRepository.validateToken(tokenId, countryCode)
        }
}
