/*
 * Persists GroupProductModel rows via ORMLite behind a lazily created shared instance reached
 * through Companion. Lookups match group name and manufacture name together, and delete also
 * requires the recent-selected flag to match. No method throws: every failure, not just SQL
 * errors, becomes an empty list or a false result.
 */
package com.galvelio.mobile.persistance.dao;

import com.galvelio.mobile.persistance.dao.base.GenericDao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;

import app.data.local.database.model.groupproduct.GroupProductModel;

import java.util.Collections;
import java.util.List;

public final class GroupProductModelDaoImpl extends GenericDao<GroupProductModel, Integer> implements GroupProductModelDao {
    private static GroupProductModelDaoImpl instance;
    public static final Companion Companion = new Companion();

    private GroupProductModelDaoImpl() {}

    @Override
    public List<GroupProductModel> getGroupedProductModelBy(String productName, String manufactureName) {
        // Collections.emptyList() is immutable, so callers must not add to the list returned on
        // failure.
        List<GroupProductModel> groupProductModels = Collections.emptyList();
        try {
            // SelectArg binds both names as query parameters, so quotes or wildcards in them are
            // matched literally.
            groupProductModels = getGroupProductModelDao()
                    .queryBuilder()
                    .where()
                    .eq("group_name", new SelectArg(productName))
                    .and()
                    .eq("manufacture_name", new SelectArg(manufactureName))
                    .query();
        } catch (Throwable ignore) {
            // Any failure falls back to an empty list
        }
        return groupProductModels;
    }

    /**
     * Implements simple create operation from interface.
     */
    @Override
    public boolean create(GroupProductModel groupedProductModel) {
        try {
            // createOrUpdate inserts when no row has this id and otherwise updates the existing
            // row.
            getGroupProductModelDao().createOrUpdate(groupedProductModel);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public boolean delete(GroupProductModel groupedProductModel) {
        try {
            DeleteBuilder<GroupProductModel, Integer> deleteBuilder = getGroupProductModelDao().deleteBuilder();
            deleteBuilder.where()
                    .eq("group_name", groupedProductModel.getGroupName())
                    .and()
                    .eq("manufacture_name", groupedProductModel.getManufactureName())
                    .and()
                    .eq("recent_selected", groupedProductModel.getRecentProduct());

            // Returns true even when no row matched, because the deleted row count is not checked.
            deleteBuilder.delete();
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static final class Companion {
        private Companion() {}

        public final GroupProductModelDaoImpl getInstance() {
            if (instance == null) {
                instance = new GroupProductModelDaoImpl();
            }
            return instance;
        }

        /**
         * Replaces the shared instance; passing null makes the next getInstance call build a new
         * one.
         */
        public final void setInstance(GroupProductModelDaoImpl instance) {
            GroupProductModelDaoImpl.instance = instance;
        }
    }
}
