/*
 * Declares a suspend invoke taking an Int product id and a non-null model number.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases

interface UpdateSelectedProductModelUseCase {

    suspend operator fun invoke(productId: Int, modelNumber: String)

}
