/*
 * Declares an Rx call taking a Product, an unzipped directory File, a temp directory path string
 * and a download date string, yielding a star-projected RequestResult.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases

import app.product.Product
import app.result2.RequestResult
import io.reactivex.rxjava3.core.Single
import java.io.File

interface UpdateProductAfterDownloadUseCase {

    operator fun invoke(
        product: Product,
        unzippedDir: File,
        tempDirPath: String,
        downloadDate: String
    ): Single<RequestResult<*>>

}
