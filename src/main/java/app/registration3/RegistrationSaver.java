/*
 * Writes registrations through the repository's DAO in one of two modes, and the constructor used
 * decides which. In the mode set by the constructor that takes ProductDBO first, invoke maps one
 * RegistrationDTO to a RegistrationDBO using the product and flag and returns the result of the
 * DAO's createIfNotExist. In the other mode it takes a MyRegistration and streams its data list,
 * and for each item it uses a saver of the first mode wrapped in a MappingFunction. Both modes
 * carry the same product, flag and repository.
 */
package app.registration3;

import com.galvelio.database.dao.product.models.ProductDBO;
import com.galvelio.database.dao.registration.RegistrationDBO;

import app.geolocation.MappingFunction;
import app.registration2.MyRegistration;
import app.registration2.RegistrationDTO;

import h00.p_2;

import z10.l_2;

public final class RegistrationSaver implements l_2 {

    public final boolean flag;
    public final RegistrationRepositoryImpl repository;
    public final ProductDBO product;
    public final int index;

    @Override
    public final Object invoke(Object details) {
        // index is only ever 1 or 0, set by the constructors, so 0 always reaches the list path.
        switch (index) {
            case 1:
                RegistrationDBO dbo = RegistrationMapperKt.toRegistrationDBO((RegistrationDTO) details, product, flag);
                return repository.getDao().createIfNotExist(dbo);
            // The nested saver is built with ProductDBO first, which sets index to 1, so each item
            // takes the single-registration branch and never recurses into this one.
            default:
                // Stores each registration of the response, one Completable per item
                return p_2
                        .fromIterable(
                                ((MyRegistration) details).getData()
                        )
                        .flatMapCompletable(
                                new MappingFunction(
                                        new RegistrationSaver(product, flag, repository),
                                        14
                                )
                        );
        }
    }

    // Saves a single registration
    public RegistrationSaver(ProductDBO product, boolean isFirstTimeUser, RegistrationRepositoryImpl repository) {
        // The two constructors differ only in parameter order and the index they set, so swapping
        // the arguments at a call site switches the mode.
        this.index = 1;
        this.product = product;
        this.flag = isFirstTimeUser;
        this.repository = repository;
    }

    // Saves every registration of a response
    public RegistrationSaver(RegistrationRepositoryImpl repository, ProductDBO product, boolean isFirstTimeUser) {
        this.index = 0;
        this.repository = repository;
        this.product = product;
        this.flag = isFirstTimeUser;
    }
}
