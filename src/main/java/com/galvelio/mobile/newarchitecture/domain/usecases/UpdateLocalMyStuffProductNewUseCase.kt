/*
 * Declares a suspend invoke taking one remote MyStuffProductDescriptionDTO and returning nothing.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases

import app.mystuff.MyStuffProductDescriptionDTO

interface UpdateLocalMyStuffProductNewUseCase {
    suspend operator fun invoke(remoteProduct: MyStuffProductDescriptionDTO)
}
