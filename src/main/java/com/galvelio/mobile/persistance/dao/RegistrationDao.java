/*
 * Declares the registration persistence operations: inserting a registration, removing
 * account-based registrations, and removing registrations by product.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.Product;
import com.galvelio.mobile.model.entities.Registration;

public interface RegistrationDao {

    Registration create(Registration registration);

    void deleteAccountRegistration();

    void deleteByProduct(Product product);

}
