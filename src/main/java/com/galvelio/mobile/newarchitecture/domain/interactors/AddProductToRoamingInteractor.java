/*
 * Takes one integration id and signals only completion or error, through an RxJava 3 Completable.
 */
package com.galvelio.mobile.newarchitecture.domain.interactors;

import io.reactivex.rxjava3.core.Completable;

public interface AddProductToRoamingInteractor {

    Completable invoke(String integrationId);

}
