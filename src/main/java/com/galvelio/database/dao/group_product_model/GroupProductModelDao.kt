/*
 * Declares saving, content-matched deletion and lookup of grouped product models; lookup's
 * productName is matched against the group name.
 */
package com.galvelio.database.dao.group_product_model

interface GroupProductModelDao {
    fun create(groupedProductModel: GroupProductModelDBO): Boolean
    fun delete(groupedProductModel: GroupProductModelDBO) : Boolean
    fun getGroupedProductModelBy(productName: String, manufactureName: String): List<GroupProductModelDBO>
}
