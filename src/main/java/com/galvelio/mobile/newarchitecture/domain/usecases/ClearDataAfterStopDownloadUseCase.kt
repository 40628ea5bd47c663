/*
 * Declares a suspend invoke keyed by an Int product id, returning no value.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases

interface ClearDataAfterStopDownloadUseCase {

    suspend operator fun invoke(productId: Int)

}
