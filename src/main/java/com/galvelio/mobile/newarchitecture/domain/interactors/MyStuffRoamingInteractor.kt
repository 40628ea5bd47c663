/*
 * Declares two Completable operations: one synchronizing by login state, one deleting by model
 * integration id.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors

import io.reactivex.rxjava3.core.Completable

interface MyStuffRoamingInteractor {
    fun synchronizeMyStuffRoaming(isLoggedIn: Boolean): Completable
    fun deleteModelFromRoaming(modelIntegrationId: String): Completable
}
