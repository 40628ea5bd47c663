/*
 * Implements StepDao as a singleton over the ORM Step DAO, building filters with ORMLite query and
 * delete builders. Lookups that take an int productId match it against the product_actual_id
 * column by joining a Product query builder, while lookups that take a Product filter steps by the
 * product_id foreign column directly. Each SQLException goes to showException, and the method then
 * returns an empty list, null, or the input step.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.Product;
import com.galvelio.mobile.model.entities.Step;
import com.galvelio.mobile.persistance.dao.base.GenericDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class StepDaoImpl extends GenericDao<Step, Integer> implements StepDao {

    public static final StepDaoImpl INSTANCE = new StepDaoImpl();

    private StepDaoImpl() {

    }

    @Override
    public Step create(Step step) {
        try {
            getStepDao().create(step);
        } catch (SQLException e) {
            showException(e);
        }
        return step;
    }

    @Override
    public void deleteByProduct(Product product) {
        try {
            DeleteBuilder<Step, Integer> builder = getStepDao().deleteBuilder();
            // Passing the Product entity makes ORMLite compare product_id with that product's id;
            // all matching steps go in one delete statement.
            builder.where().eq("product_id", product);
            builder.delete();
        } catch (SQLException e) {
            showException(e);
        }
    }

    @Override
    public List<Step> queryByProductIdProcedureId(int productId, int procedureId) {
        List<Step> steps = new ArrayList<>();
        try {
            QueryBuilder<Product, Integer> productQb = getProductDao().queryBuilder();
            productQb.where().eq("product_actual_id", productId);

            QueryBuilder<Step, Integer> stepQb = getStepDao().queryBuilder();
            stepQb.where().eq("procedure_id", procedureId);
            // The join adds the product condition, so only steps of procedureId whose product has
            // product_actual_id equal to productId are returned.
            stepQb.join(productQb);
            steps = stepQb.query();
        } catch (SQLException e) {
            showException(e);
        }
        return steps;
    }

    @Override
    public Step queryByIndexAndProduct(int index, Product product) {
        Step step = null;
        try {
            QueryBuilder<Step, Integer> stepQb = getStepDao().queryBuilder();
            stepQb.where().eq("index", index).and().eq("product_id", product);
            // queryForFirst yields null when no step has that index for the product.
            step = stepQb.queryForFirst();
        } catch (SQLException e) {
            showException(e);
        }
        return step;
    }

    @Override
    public Step queryByIndexAndProduct(int index, int productId, int procedureId) {
        Step step = null;
        try {
            QueryBuilder<Product, Integer> productQb = getProductDao().queryBuilder();
            productQb.where().eq("product_actual_id", productId);

            QueryBuilder<Step, Integer> stepQb = getStepDao().queryBuilder();
            // As in the Product overload, but the product is found through the join on
            // product_actual_id and the step must also belong to procedureId.
            stepQb.where().eq("index", index).and().eq("procedure_id", procedureId);
            stepQb.join(productQb);
            step = stepQb.queryForFirst();
        } catch (SQLException e) {
            showException(e);
        }
        return step;
    }

    /**
     * Gets all steps of a product
     *
     * @param productId product actual id
     * @return steps
     */
    @Override
    public List<Step> queryAll(int productId) {
        List<Step> steps = new ArrayList<>();
        try {
            QueryBuilder<Product, Integer> productQb = getProductDao().queryBuilder();
            productQb.where().eq("product_actual_id", productId);

            QueryBuilder<Step, Integer> stepQb = getStepDao().queryBuilder();
            // The matching product is fetched first and used as the product_id value; the join
            // then repeats the product_actual_id filter.
            stepQb.where().eq("product_id", productQb.queryForFirst());
            stepQb.join(productQb);
            steps = stepQb.query();
        } catch (SQLException e) {
            showException(e);
        }
        return steps;
    }

}
