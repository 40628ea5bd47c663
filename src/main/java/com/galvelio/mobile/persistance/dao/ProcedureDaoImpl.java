/*
 * Reads and writes Procedure rows, most of them scoped to a product found through a join on the
 * Product table. Lookups by int product id match the product's product_actual_id column, while
 * queryByProduct matches the Product row id; update resolves the actual id to the row id first and
 * then filters procedures by that row id. Blocking methods catch SQLException, hand it to
 * showException and, where they return a value, return null, an empty list or -1. The two Single
 * methods run their query only when subscribed. One instance is created lazily in a static field.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.Procedure;
import com.galvelio.mobile.model.entities.Product;
import com.galvelio.mobile.persistance.dao.base.GenericDao;
import com.galvelio.mobile.utils.ErrorLogger;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Роль: Data Access Object for Procedure object.
 * Ответственность: хранит запросы к Procedure модели в базе данных.
 */
public class ProcedureDaoImpl extends GenericDao<Procedure, Integer> implements ProcedureDao {

    private static ProcedureDaoImpl instance;

    private ProcedureDaoImpl() {

    }

    public static ProcedureDaoImpl getInstance() {
        if (instance == null) {
            instance = new ProcedureDaoImpl();
        }
        return instance;
    }

    /**
     * Runs the blocking list query and emits its result; because queryByProductId swallows
     * SQLException, a failed query still emits success with an empty list.
     */
    private void emitProceduresByProductId(int productId, SingleEmitter emitter) throws Exception {
        List<Procedure> list = queryByProductId(productId);
        emitter.onSuccess(list);
    }

    @Override
    public Procedure create(Procedure procedure) {

        Procedure result = null;

        try {

            Dao procedureModelDAO = getProcedureDao();

            // createIfNotExists inserts only when no row has this entity's id; otherwise it
            // returns the stored row, so the result may differ from the argument. Returns null if
            // the call throws.
            result = (Procedure) procedureModelDAO.createIfNotExists(procedure);
        } catch (SQLException e) {
            showException(e);
        }

        return result;
    }

    @Override
    public void delete(Procedure procedure) {

        try {
            getProcedureDao().delete(procedure);
        } catch (SQLException e) {
            showException(e);
        }
    }

    /**
     * Удаление всех Procedure для продукта.
     */
    @Override
    public void deleteByProduct(Product product) {
        try {
            DeleteBuilder<Procedure, Integer> deleteBuilder =
                    getProcedureDao().deleteBuilder();

            // Compares product_id to the given Product's id and deletes every procedure of that
            // product.
            deleteBuilder.where().eq("product_id", product);
            deleteBuilder.delete();
        } catch (SQLException e) {
            showException(e);
        }
    }

    @Override
    public Single<Procedure> getSingleProcedureByProductIdProcedureId(int productSId, int procedureSid) {
        // Nothing runs until subscription; the query then executes on whatever thread the
        // subscription happens on.
        return Single.create(emitter -> {
            try {
                QueryBuilder<Product, Integer> productQueryBuilder = getProductDao().queryBuilder();
                productQueryBuilder.where().eq("product_actual_id", productSId);

                QueryBuilder<Procedure, Integer> procedureQueryBuilder = getProcedureDao().queryBuilder();
                procedureQueryBuilder.where().eq("procedure_id", procedureSid);
                // The join ANDs the product filter with the procedure_id filter, so only a
                // procedure with that id under that product matches; no match emits null as the
                // item.
                procedureQueryBuilder.join(productQueryBuilder);

                Procedure item = procedureQueryBuilder.queryForFirst();
                emitter.onSuccess(item);
            } catch (SQLException ex) {
                // The error reaches the subscriber before showException runs; other exceptions
                // thrown inside this lambda are routed to onError by Single.create.
                emitter.onError(ex);
                showException(ex);
            }
        });
    }

    @Override
    public Procedure queryByProduct(Product product) {

        Procedure result = null;

        try {
            QueryBuilder<Product, Integer> productQueryBuilder = getProductDao().queryBuilder();
            // Unlike the other lookups, this one matches the Product row id, not
            // product_actual_id; it returns the first joined procedure or null.
            productQueryBuilder.where().eq("id", product.getId());

            QueryBuilder<Procedure, Integer> procedureQueryBuilder = getProcedureDao().queryBuilder();
            procedureQueryBuilder.join(productQueryBuilder);

            result = procedureQueryBuilder.queryForFirst();
        } catch (SQLException e) {
            showException(e);
        }

        return result;
    }

    /*
        NOTE: returns procedure for product, specify actual_id parameter
     */
    @Override
    public List<Procedure> queryByProductId(int productId) {
        // Starts as an empty list so that a failed query returns empty rather than null.
        List<Procedure> procedures = new ArrayList<>();

        try {
            QueryBuilder<Product, Integer> productQueryBuilder = getProductDao().queryBuilder();
            // productId is compared with product_actual_id, not with the Product row id.
            productQueryBuilder.where().eq("product_actual_id", productId);

            QueryBuilder<Procedure, Integer> procedureQueryBuilder = getProcedureDao().queryBuilder();
            procedureQueryBuilder.join(productQueryBuilder);

            procedures = procedureQueryBuilder.query();
        } catch (SQLException e) {
            showException(e);
        }

        return procedures;
    }

    /*
        NOTE: returns procedure for product, please specify actual product_id parameter
     */
    @Override
    public Procedure queryByProductIdProcedureId(int productId, int procedureId) {

        Procedure result = null;

        try {
            QueryBuilder<Product, Integer> productQueryBuilder = getProductDao().queryBuilder();
            productQueryBuilder.where().eq("product_actual_id", productId);

            QueryBuilder<Procedure, Integer> procedureQueryBuilder = getProcedureDao().queryBuilder();
            procedureQueryBuilder.where().eq("procedure_id", procedureId);
            procedureQueryBuilder.join(productQueryBuilder);

            result = procedureQueryBuilder.queryForFirst();
        } catch (SQLException e) {
            showException(e);
        }

        return result;
    }

    @Override
    public Procedure queryByProductIdProcedureName(int productId, String procedureName) {

        Procedure result = null;

        try {

            QueryBuilder<Product, Integer> productQueryBuilder = getProductDao().queryBuilder();
            productQueryBuilder.where().eq("product_actual_id", productId);

            QueryBuilder<Procedure, Integer> procedureQueryBuilder = getProcedureDao().queryBuilder();
            // Exact match on procedure_name within the product; returns null when no procedure or
            // no product matches.
            procedureQueryBuilder.where().eq("procedure_name", procedureName);
            procedureQueryBuilder.join(productQueryBuilder);

            result = procedureQueryBuilder.queryForFirst();
        } catch (SQLException e) {
            showException(e);
        }

        return result;
    }

    @Override
    public Single<List<Procedure>> queryByProductIdRx(final int productId) {
        // Defers the query to subscription time through emitProceduresByProductId.
        return Single.create(emitter -> emitProceduresByProductId(productId, emitter));
    }


    /*
        NOTE: to update needed procedure, you need to pass the product's actual id value
     */
    @Override
    public int update(int productSId, int procedureSId, String name, Object value) {
        // -1 is returned when productSId is not positive or when an SQLException occurs; 0 is
        // returned when no product has that actual id.
        int updatedRows = -1;

        // Logs every call, including the ones later rejected by the productSId check.
        ErrorLogger.i("Update procedure: productId: " + productSId + " procedureId: " + procedureSId + " field: " + name + " value: " + value);

        if (productSId > 0) {
            try {
                QueryBuilder<Product, Integer> productQueryBuilder = getProductDao().queryBuilder();
                productQueryBuilder.where().eq("product_actual_id", productSId);
                PreparedQuery<Product> preparedQuery = productQueryBuilder.prepare();
                // Resolves the actual id to the Product row, because procedures store that row id
                // in product_id.
                Product result = getProductDao().queryForFirst(preparedQuery);
                if (result == null) {
                    return 0;
                }

                UpdateBuilder<Procedure, Integer> procedureUpdateBuilder =
                        getProcedureDao().updateBuilder();
                // Example: if productSId 42 maps to a product with row id 7, the rows with
                // procedure_id equal to procedureSId and product_id 7 are updated.
                procedureUpdateBuilder
                        .where()
                        .eq("procedure_id", procedureSId)
                        .and()
                        .eq("product_id", result.getId());
                // name is used directly as the column name, so it must name a column of the
                // Procedure table.
                procedureUpdateBuilder.updateColumnValue(name, value);

                updatedRows = procedureUpdateBuilder.update();
            } catch (SQLException e) {
                showException(e);
            }
        }

        return updatedRows;
    }

}
