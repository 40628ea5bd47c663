/*
 * Declares a parameterless suspend invoke, so any inputs come from the implementation's own
 * dependencies.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases

interface SyncProductUpdatesUseCase {

    suspend operator fun invoke()

}
