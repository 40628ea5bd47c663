/*
 * Reads and writes ProductModel rows through the ORMLite DAO from GenericDao, using one lazily
 * created instance, and looks rows up by the product_id column. A SQL error is logged and replaced
 * with a fallback: an empty list, null, or an empty model number. findModelNumberByProductId wraps
 * the same lookup as getModelNumberByProductId in a Single that emits success even when no row
 * exists.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.ProductModel;
import com.galvelio.mobile.persistance.dao.base.GenericDao;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;

import io.reactivex.Single;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ProductModelDAOImpl extends GenericDao<ProductModel, Integer> implements ProductModelDAO {
    /**
     * Created by getInstance and reset by clearInstance, so the next getInstance builds a new
     * instance.
     */
    private static ProductModelDAOImpl instance;

    private ProductModelDAOImpl() {
    }

    public static ProductModelDAOImpl getInstance() {
        if (instance == null) {
            instance = new ProductModelDAOImpl();
        }
        return instance;
    }

    /**
     * Static, unlike the instance methods. An SQLException is logged and yields an empty list.
     */
    public static List<ProductModel> queryForAll() {
        try {
            return getProductModelDao().queryForAll();
        } catch (SQLException e) {
            GenericDao.showException(e);
        }
        return new ArrayList<>();
    }

    @Override
    public void clearInstance() {
        instance = null;
    }

    @Override
    public ProductModel create(ProductModel productModel) {
        ProductModel productModelLoc = null;
        try {
            // createIfNotExists returns the row already stored under the same id if there is one,
            // otherwise the newly inserted object. The result is null on SQLException.
            productModelLoc = getProductModelDao().createIfNotExists(productModel);
        } catch (SQLException e) {
            GenericDao.showException(e);
        }
        return productModelLoc;
    }

    @Override
    public void deleteByProductId(int productId) {
        try {
            Dao<ProductModel, Integer> dao = getProductModelDao();
            DeleteBuilder<ProductModel, Integer> deleteBuilder = dao.deleteBuilder();
            // Removes every model row for this product id; a failure is only printed, not reported
            // through showException.
            deleteBuilder.where().eq("product_id", productId);
            deleteBuilder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Single<String> findModelNumberByProductId(Integer productId) {
        // Runs the query when subscribed. A missing row and a logged SQLException both emit an
        // empty string, so subscribers never see onError from the lookup.
        return Single.create(emitter -> {
            ProductModel productModelLoc = null;
            try {
                productModelLoc = getProductModelDao().queryBuilder().where().eq("product_id", productId).queryForFirst();
            } catch (SQLException e) {
                GenericDao.showException(e);
            }
            emitter.onSuccess(productModelLoc != null ? productModelLoc.getModelNumber() : "");
        });
    }

    @Override
    public String getModelNumberByProductId(Integer productId) {
        ProductModel productModelLoc = null;
        try {
            productModelLoc = getProductModelDao().queryBuilder().where().eq("product_id", productId).queryForFirst();
        } catch (SQLException e) {
            GenericDao.showException(e);
        }
        // Returns the model number of the first row for this product, or an empty string when
        // there is none or on SQLException.
        return productModelLoc != null ? productModelLoc.getModelNumber() : "";
    }

    @Override
    public ProductModel queryProductById(Integer productId) {

        ProductModel productModel = null;

        try {
            // Returns the first row whose product_id matches, or null.
            productModel = getProductModelDao().queryBuilder()
                    .where()
                    .eq("product_id", productId)
                    .queryForFirst();
        } catch (SQLException e) {
            GenericDao.showException(e);
        }

        return productModel;
    }
}
