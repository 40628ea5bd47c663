package com.galvelio.mobile.newarchitecture.domain.usecases

import app.product.Product
import app.result2.RequestResult
import h00.b0_2
import java.io.File

interface UpdateProductAfterDownloadUseCase {

    /**
     * downloadDate is a String, so its format is set by the caller, not by the type.
     */
    operator fun invoke(
        product: Product,
        unzippedDir: File,
        tempDirPath: String,
        downloadDate: String
    ): b0_2<RequestResult>

}
