/*
 * Declares storage of product registrations: creation, a create-if-absent form, lookup by product
 * integration id or of all rows, and deletion by product or for the account.
 */
package com.galvelio.database.registration;

import com.galvelio.database.product.ProductDBO;

import java.util.List;

public interface RegistrationDao {
    void deleteAccountRegistration();

    void deleteByProduct(ProductDBO productDBO);

    List<RegistrationDBO> getAllByProduct(String productIntegrationId);

    List<RegistrationDBO> queryAll();

    RegistrationDBO create(RegistrationDBO registration);

    void createIfNotExist(RegistrationDBO registration);
}
