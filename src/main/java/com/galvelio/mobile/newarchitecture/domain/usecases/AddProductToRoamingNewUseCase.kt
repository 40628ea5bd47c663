/*
 * Declares a suspend invoke taking a nullable product integration id and returning nothing.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases

interface AddProductToRoamingNewUseCase {

    suspend operator fun invoke(productIntegrationId: String?)

}
