/*
 * Stores and reads Tool rows through ORMLite from one shared instance, fetching the tool DAO from
 * GenericDao on each call. Every method catches SQLException, hands it to showException and
 * returns a fallback instead of throwing: the argument itself for create, an empty list for
 * queries, -1 for updates and nothing for deletes. Callers therefore can't tell an empty result
 * from a failed read. queryAll may also rebuild the database schema when its read fails because
 * the tool table is absent.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.model.entities.Procedure;
import com.galvelio.mobile.model.entities.Product;
import com.galvelio.mobile.model.entities.Tool;
import com.galvelio.mobile.persistance.DatabaseHelper;
import com.galvelio.mobile.persistance.dao.base.GenericDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * DAO for Tool.
 */
public final class ToolDaoImpl extends GenericDao<Tool, Integer> implements ToolDao {

    /**
     * The only instance, since the constructor is private; callers reach this DAO through this
     * field.
     */
    public static final ToolDaoImpl INSTANCE = new ToolDaoImpl();

    private ToolDaoImpl() {
    }

    @Override
    public Tool create(Tool tool) {
        try {
            // The passed object is returned below whether or not this insert succeeds, so the
            // return value can't signal failure.
            getToolDao().create(tool);
        } catch (SQLException exception) {
            showException(exception);
        }
        return tool;
    }

    @Override
    public void deleteByProduct(Product product) {
        try {
            DeleteBuilder<Tool, Integer> deleteBuilder = getToolDao().deleteBuilder();
            // Matches the product_id column against the Product object itself; a failed delete is
            // only shown, so the caller gets neither a count nor an error.
            deleteBuilder.where().eq("product_id", product);
            deleteBuilder.delete();
        } catch (SQLException exception) {
            showException(exception);
        }
    }

    @Override
    public void deleteByProductId(int id) {
        try {
            DeleteBuilder<Tool, Integer> deleteBuilder = getToolDao().deleteBuilder();
            deleteBuilder.where().eq("FIELD_PRODUCT_ID", id);
            deleteBuilder.delete();
        } catch (SQLException exception) {
            showException(exception);
        }
    }

    /**
     * A read failure rebuilds the schema only when the tool table is missing. The caller gets an
     * empty list for that call either way.
     */
    @Override
    public List<Tool> queryAll() {
        try {
            return getToolDao().queryForAll();
        } catch (SQLException exception) {
            showException(exception);
            // Rebuild the schema when the tool table is missing
            try {
                // If the table exists, the failure had another cause and the schema is left alone;
                // if the existence check itself fails, nothing is rebuilt either.
                if (getToolDao().isTableExists()) return new ArrayList<>();
            } catch (SQLException e) {
                showException(e);
                return new ArrayList<>();
            }
            // Tables are dropped first and onCreate then builds them again on a writable database;
            // an IllegalStateException from that step is shown and swallowed, so the empty list
            // below is still returned.
            DatabaseHelper.getInstance().dropTables(DatabaseHelper.getInstance().getConnectionSource());
            try {
                DatabaseHelper.getInstance().onCreate(DatabaseHelper.getInstance().getWritableDatabase());
            } catch (IllegalStateException e) {
                showException(e);
            }
            return new ArrayList<>();
        }
    }

    @Override
    public List<Tool> queryByProcedure(int procedureId, int productId) {
        try {
            final QueryBuilder<Product, Integer> productQueryBuilder = getProductDao().queryBuilder();
            // The tool query joins both filtered builders, so a tool comes back only when its
            // product has product_actual_id equal to productId and its procedure has procedure_id
            // equal to procedureId, e.g. productId 3 and procedureId 7 return just tools linked to
            // both.
            productQueryBuilder.where().eq("product_actual_id", productId);
            final QueryBuilder<Procedure, Integer> procedureQueryBuilder = getProcedureDao().queryBuilder();
            procedureQueryBuilder.where().eq("procedure_id", procedureId);
            final QueryBuilder<Tool, Integer> toolQueryBuilder = getToolDao().queryBuilder();
            toolQueryBuilder.join(productQueryBuilder);
            toolQueryBuilder.join(procedureQueryBuilder);
            return toolQueryBuilder.query();
        } catch (SQLException exception) {
            showException(exception);
            return new ArrayList<>();
        }
    }

    @Override
    public List<Tool> queryByProduct(Product product) {
        try {
            return getToolDao().queryForEq("product_id", product);
        } catch (SQLException exception) {
            showException(exception);
            return new ArrayList<>();
        }
    }

    @Override
    public List<Tool> queryByProductIdProcedureId(int id, int stepId) {
        try {
            List<Tool> list = getToolDao().queryBuilder().where()
                .eq("FIELD_PRODUCT_ID", id).and()
                .eq("FIELD_PROCEDURE_ID", stepId).query();
            // A null or empty result becomes Collections.emptyList(), which is immutable, unlike
            // the ArrayList fallbacks in the other queries, so callers must not add to it.
            return list != null && !list.isEmpty() ? list : Collections.emptyList();
        } catch (SQLException exception) {
            showException(exception);
        }
        return Collections.emptyList();
    }

    @Override
    public int update(Product product, String column, Object value) {
        try {
            UpdateBuilder<Tool, Integer> updateBuilder = getToolDao().updateBuilder();
            // Sets the caller-given column to value on every tool of this product and returns the
            // count of changed rows; a null product throws NullPointerException, which the
            // SQLException catch does not take.
            updateBuilder.where().eq("product_id", product.getId());
            updateBuilder.updateColumnValue(column, value);
            return updateBuilder.update();
        } catch (SQLException exception) {
            showException(exception);
        }
        return -1;
    }

    @Override
    public int updateImageUrlByToolId(int id, String imageUrl) {
        try {
            final UpdateBuilder<Tool, Integer> builder = getToolDao().updateBuilder();
            builder.where().eq("tool_id", id);
            builder.updateColumnValue("image_url", imageUrl);
            // The count of updated rows, so 0 means no tool had this id, while -1 below means the
            // statement failed.
            return builder.update();
        } catch (SQLException exception) {
            showException(exception);
        }
        return -1;
    }
}
