/*
 * Implements PartslistDao on the Partslist table, matching rows to a product through the
 * product_id foreign column. One instance is kept in a static field and built on the first
 * getInstance call, while create is static and needs none. Each SQLException is handed to
 * showException or logged, not rethrown.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.Partslist;
import com.galvelio.mobile.model.entities.Product;
import com.galvelio.mobile.persistance.dao.base.GenericDao;
import com.galvelio.mobile.utils.ErrorLogger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import java.sql.SQLException;

/**
 * Роль: Data Access Object for Partslist object.
 * Ответственность: хранит запросы к Partslist модели в базе данных.
 */
public class PartslistDaoImpl extends GenericDao<Partslist, Integer> implements PartslistDao {

    private static PartslistDaoImpl instance;

    private PartslistDaoImpl() {

    }

    public static PartslistDaoImpl getInstance() {
        if (instance == null) {
            instance = new PartslistDaoImpl();
        }
        return instance;
    }


    /**
     * Inserts the row and returns the same object it was given, whether or not the insert
     * succeeded.
     */
    public static Partslist create(Partslist partslist) {
        try {

            Dao partslistModelDAO = getPartslistDao();

            partslistModelDAO.create(partslist);
        } catch (SQLException e) {
            showException(e);
        }

        return partslist;
    }

    /**
     * Удаление всех Partslist для продукта.
     */
    @Override
    public void deleteByProduct(Product product) {
        try {
            DeleteBuilder<Partslist, Integer> deleteBuilder =
                    getPartslistDao().deleteBuilder();

            // Passing the Product object lets ORMLite compare product_id against that product's
            // id, so every parts list of the product is removed.
            deleteBuilder.where().eq("product_id", product);
            deleteBuilder.delete();
        } catch (SQLException e) {
            showException(e);
        }
    }

    @Override
    public Partslist queryByPartNum(String num, Product product) {

        Partslist partslist = null;

        try {
            // Both part number and product must match; returns null when nothing matches or the
            // query throws.
            partslist = getPartslistDao().queryBuilder()
                    .where()
                    .eq("part_num", num)
                    .and()
                    .eq("product_id", product)
                    .queryForFirst();
        } catch (SQLException e) {
            ErrorLogger.e(e, false);
        }

        return partslist;
    }

}
