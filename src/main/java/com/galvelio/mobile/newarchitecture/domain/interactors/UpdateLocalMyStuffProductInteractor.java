/*
 * Two overloads take either a model description or a product description; the compile-time
 * argument type picks one, and each yields only completion.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors;

import app.mystuff.MyStuffModelDescriptionDTO;
import app.mystuff.MyStuffProductDescriptionDTO;

import io.reactivex.rxjava3.core.Completable;

public interface UpdateLocalMyStuffProductInteractor {

    Completable invoke(MyStuffModelDescriptionDTO product);
    Completable invoke(MyStuffProductDescriptionDTO request);

}
