/*
 * Takes local product entities and roaming model descriptions as two separate lists, and reports
 * only completion or error through RxJava 3.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors;

import app.mystuff.MyStuffModelDescriptionDTO;

import io.reactivex.rxjava3.core.Completable;

import com.galvelio.mobile.newarchitecture.domain.entities.product.ProductEntity;

import java.util.List;

public interface SynchronizeMyStuffProductsInteractor {
    Completable invoke(List<ProductEntity> myStuffProducts, List<MyStuffModelDescriptionDTO> roamingProducts);
}
