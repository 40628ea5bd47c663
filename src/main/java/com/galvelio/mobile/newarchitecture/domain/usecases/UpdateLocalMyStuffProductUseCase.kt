package com.galvelio.mobile.newarchitecture.domain.usecases

import app.mystuff.MyStuffModelDescriptionDTO
import app.mystuff.MyStuffProductDescriptionDTO
import h00.b_2

interface UpdateLocalMyStuffProductUseCase {

    /**
     * Overloaded on the model or product description DTO, and the static argument type picks the
     * overload.
     */
    operator fun invoke(remoteModel: MyStuffModelDescriptionDTO): b_2

    operator fun invoke(remoteProduct: MyStuffProductDescriptionDTO): b_2

}
