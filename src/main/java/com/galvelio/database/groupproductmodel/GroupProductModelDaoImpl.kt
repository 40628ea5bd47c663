/*
 * Adds, deletes and looks up GroupProductModelDBO rows through one shared ORMLite Dao. Each
 * operation runs inside runCatching, and lookups key on the group name and manufacture name
 * columns.
 */
package com.galvelio.database.groupproductmodel

import com.galvelio.database.utils.runCatching
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.stmt.SelectArg

class GroupProductModelDaoImpl private constructor(private val ormDao: Dao<GroupProductModelDBO, Int>) : GroupProductModelDao {
    override fun create(groupedProductModel: GroupProductModelDBO): Boolean =
        runCatching({
            ormDao.createOrUpdate(groupedProductModel)
        }, {
        })

    override fun delete(groupedProductModel: GroupProductModelDBO): Boolean {
        return runCatching({
            val deleteBuilder = ormDao.deleteBuilder()
            // All three columns must match, so a row whose recentProduct differs from the argument
            // is left in place.
            deleteBuilder.where()
                .eq(GroupProductModelDBO.FIELD_GROUP_NAME, groupedProductModel.groupName).and()
                .eq(GroupProductModelDBO.FIELD_MANUFACTURE_NAME, groupedProductModel.manufactureName).and()
                .eq(GroupProductModelDBO.FIELD_RECENT_SELECTED, groupedProductModel.recentProduct)
            deleteBuilder.delete()
        }, {
        })
    }

    override fun getGroupedProductModelBy(productName: String, manufactureName: String): List<GroupProductModelDBO> {
        var modelsResult: List<GroupProductModelDBO> = emptyList()

        runCatching({
            modelsResult = ormDao.queryBuilder()
                .where()
                .eq(GroupProductModelDBO.FIELD_GROUP_NAME, SelectArg(productName)).and()
                .eq(GroupProductModelDBO.FIELD_MANUFACTURE_NAME, SelectArg(manufactureName))
                .query()
        }, {
        })


        // This stays the empty list when no row matches or when the block stops before assigning.
        return modelsResult
    }

    companion object {
        private var instance: GroupProductModelDao? = null
        internal fun getInstance(ormDao: Dao<GroupProductModelDBO, Int>): GroupProductModelDao {
            // Only the first call builds the instance, and later calls return it and ignore their
            // ormDao argument.
            instance ?: also {
                instance = GroupProductModelDaoImpl(ormDao)
            }
            return instance!!
        }
    }


}
