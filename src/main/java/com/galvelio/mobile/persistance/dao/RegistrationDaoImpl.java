/*
 * Implements RegistrationDao on the ORMLite Dao from getRegistrationDao(), reached through a
 * lazily created shared instance. Each operation runs synchronously and hands any SQLException to
 * showException instead of throwing it. As a result, callers cannot tell a failed write from a
 * successful one.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.Product;
import com.galvelio.mobile.model.entities.Registration;
import com.galvelio.mobile.persistance.dao.base.GenericDao;
import com.galvelio.mobile.utils.ErrorLogger;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;

public class RegistrationDaoImpl extends GenericDao<Registration, Integer> implements RegistrationDao {
    private static RegistrationDaoImpl instance;

    private RegistrationDaoImpl() {
    }

    /**
     * Creates the instance on the first call and logs that through ErrorLogger; later calls return
     * the same object.
     */
    public static RegistrationDaoImpl getInstance() {
        if (instance == null) {
            ErrorLogger.d(" Created " + RegistrationDaoImpl.class.getSimpleName() + " instance");
            instance = new RegistrationDaoImpl();
        }
        return instance;
    }

    /**
     * Returns the argument itself, whether or not the insert succeeded.
     */
    @Override
    public Registration create(final Registration registration) {
        try {
            getRegistrationDao().create(registration);
        } catch (SQLException e) {
            showException(e);
        }
        return registration;
    }

    /**
     * Deletes only the registrations whose account flag column is true.
     */
    @Override
    public void deleteAccountRegistration() {
        try {
            final DeleteBuilder<Registration, Integer> deleteBuilder = getRegistrationDao().deleteBuilder();
            deleteBuilder.where().eq("FIELD_REGISTRATION_WITH_ACCOUNT", true);
            deleteBuilder.delete();
        } catch (SQLException e) {
            showException(e);
        }
    }

    /**
     * Deletes the registrations whose product_id column matches the given product, which is passed
     * as the match value.
     */
    @Override
    public void deleteByProduct(final Product product) {
        try {
            final DeleteBuilder<Registration, Integer> deleteBuilder = getRegistrationDao().deleteBuilder();
            deleteBuilder.where().eq("product_id", product);
            deleteBuilder.delete();
        } catch (SQLException e) {
            showException(e);
        }
    }
}
