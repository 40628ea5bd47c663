/*
 * Refreshes access keys for the current country and, when any key allows geo tracing, records
 * terms of use and updates the geolocation. The country code from getCountryCodeUseCase feeds both
 * the key refresh and the terms update. doCompletableIf gets a predicate over the refreshed list
 * and a block that builds the follow-up Completable chain.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases.impl

import app.accesskey.AccessKeyRepository
import app.support.AccessKeyStore
import app.util4.doCompletableIf
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateAccessKeysUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateCurrentGeolocationUseCase
import io.reactivex.rxjava3.core.Single
import model.accesskey.AccessKeyEntity

class UpdateAccessKeysUseCaseImpl(
    private val accessKeyRepository: AccessKeyRepository,
    private val termsOfUseRepository: AccessKeyStore,
    private val updateCurrentGeolocationUseCase: UpdateCurrentGeolocationUseCase,
    private val getCountryCodeUseCase: GetCountryCodeUseCase,
) : UpdateAccessKeysUseCase {

    override operator fun invoke(): Single<List<AccessKeyEntity>> =
        getCountryCodeUseCase.invoke()
            .flatMap { countryCode ->

                accessKeyRepository.updateAccessKeys(countryCode)
                    .doCompletableIf(
                        // if don't have access key with traceabilty enabled
                        // then don't track user's geo location.
                        {
                            // True if at least one refreshed key has traceableGeo set; an empty
                            // list gives false.
                            it.any { accessKeyEntity -> accessKeyEntity.traceableGeo }
                        },{
                        // andThen runs the steps strictly in order: terms for the traceable key
                        // ids, then terms updated from those same entities, then the geolocation
                        // update. An error stops the later steps.
                        termsOfUseRepository.createOrUpdateAllTermsOfUse(
                            it.filter { accessKeyEntity -> accessKeyEntity.traceableGeo }
                                .map { accessKeyEntity -> accessKeyEntity.accessKeyId },
                            countryCode
                        ).andThen(
                            termsOfUseRepository.updateAllTermsOfUseByAccessKeys(
                                it.filter { accessKeyEntity -> accessKeyEntity.traceableGeo }
                            )
                        )
                            .andThen(updateCurrentGeolocationUseCase())
                    }
                    )
            }

}
