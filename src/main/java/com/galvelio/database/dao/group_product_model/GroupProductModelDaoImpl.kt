/*
 * Implements the grouped product model store over an ORMLite Dao, running each database call
 * inside DatabaseUtils.catching. Saving goes through createOrUpdate, while deletion and lookup
 * build WHERE clauses from the model's columns, binding the string values as SelectArg parameters.
 */
package com.galvelio.database.dao.group_product_model

import com.j256.ormlite.dao.Dao
import com.j256.ormlite.stmt.SelectArg
import com.j256.ormlite.stmt.Where
import com.galvelio.database.utils.DatabaseUtils

class GroupProductModelDaoImpl constructor(private val ormDao: Dao<GroupProductModelDBO, Int>): GroupProductModelDao {

    /**
     * ORMLite's createOrUpdate inserts when the object's id is not yet in the table and updates
     * that row otherwise.
     */
    override fun create(groupedProductModel: GroupProductModelDBO) : Boolean {
        return DatabaseUtils.catching {
            ormDao.createOrUpdate(groupedProductModel)
        }
    }

    /**
     * Deletes every row whose group name, manufacturer name and recent-selected value all equal
     * the argument's, whatever its id; two stored rows ("G1", "M1", 1) would both be removed by
     * one call with those values.
     */
    override fun delete(groupedProductModel: GroupProductModelDBO): Boolean {
        return DatabaseUtils.catching {
            val builder = ormDao.deleteBuilder()
            builder.where()
                .eq(GroupProductModelDBO.FIELD_GROUP_NAME, SelectArg(groupedProductModel.groupName))
                .and()
                .eq(GroupProductModelDBO.FIELD_MANUFACTURE_NAME, SelectArg(groupedProductModel.manufactureName))
                .and()
                .eq(GroupProductModelDBO.FIELD_RECENT_SELECTED, groupedProductModel.recentProduct)
            builder.delete()
        }
    }

    override fun getGroupedProductModelBy(productName: String, manufactureName: String): List<GroupProductModelDBO> {
        // Starts empty and is replaced only when the query runs, so a block that stops before the
        // assignment yields an empty list.
        var models: List<GroupProductModelDBO> = emptyList()
        DatabaseUtils.catching {
            // The chain ends on and(), so the manufacturer condition added next is joined to the
            // group-name condition.
            val where: Where<GroupProductModelDBO, Int> = ormDao
                    .queryBuilder()
                    .where()
                    .eq(GroupProductModelDBO.FIELD_GROUP_NAME, SelectArg(productName))
                    .and()
            // The manufacturer name is bound as an argument, so "O'Neil" is compared as stored.
            where.eq(GroupProductModelDBO.FIELD_MANUFACTURE_NAME, SelectArg(manufactureName))
            models = where.query()
        }
        return models
    }
}
