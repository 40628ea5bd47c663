/*
 * Overloads invoke for a remote model description or a remote product description, each returning
 * a Completable; the argument's static type picks the overload at compile time.
 */
package com.galvelio.mobile.newarchitecture.domain.usecases

import app.mystuff.MyStuffModelDescriptionDTO
import app.mystuff.MyStuffProductDescriptionDTO
import io.reactivex.rxjava3.core.Completable

interface UpdateLocalMyStuffProductUseCase {

    operator fun invoke(remoteModel: MyStuffModelDescriptionDTO): Completable

    operator fun invoke(remoteProduct: MyStuffProductDescriptionDTO): Completable

}
