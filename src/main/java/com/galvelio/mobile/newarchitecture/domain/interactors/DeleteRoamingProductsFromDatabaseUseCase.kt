package com.galvelio.mobile.newarchitecture.domain.interactors

import h00.b_2

/**
 * Removes local products whose receipts and registrations are all in roaming.
 */
interface DeleteRoamingProductsFromDatabaseUseCase {
    operator fun invoke(): b_2
}
