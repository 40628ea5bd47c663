package com.galvelio.mobile.newarchitecture.domain.usecases

import h00.b_2

interface UpdateProductModelUseCase {

    /**
     * A null modelNumber is accepted here, unlike in UpdateSelectedProductModelUseCase.
     */
    operator fun invoke(
        productId: Int,
        modelNumber: String?
    ): b_2

}
