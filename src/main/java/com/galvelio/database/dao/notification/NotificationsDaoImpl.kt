/*
 * Implements NotificationsDao on an ORMLite Dao. Each suspend method wraps a private task in
 * catching, and the tasks call blocking ORMLite methods directly. Updates use an update builder
 * filtered on the id column, or on product and type, so only the listed columns change. Reading
 * methods fill or assign a local value inside the block and return it once catching returns.
 */
package com.galvelio.database.dao.notification

import com.j256.ormlite.dao.Dao
import com.galvelio.database.utils.catching

class NotificationsDaoImpl(
    private val ormDao: Dao<NotificationDBO, Int>
) : NotificationsDao {

    override suspend fun create(notificationDBO: NotificationDBO) {
        catching({
            createTask(dbo = notificationDBO)
        })
    }

    override suspend fun delete(notificationId: Int) {
        catching({
            deleteTask(notificationId)
        })
    }

    override suspend fun deleteAllByProductId(productId: Int) {
        catching({
            deleteAllByProductIdTask(productId)
        })
    }

    override suspend fun getAll(): List<NotificationDBO> {
        // getAllTask adds the rows into this list. toList hands back a separate read-only copy,
        // which stays empty when nothing was added.
        val list: ArrayList<NotificationDBO> = ArrayList()
        catching({
            getAllTask(list)
        })
        return list.toList()
    }

    override suspend fun updateAsNotActive(notificationId: Int) {
        catching({
            updateAsNotActiveTask(notificationId)
        })
    }

    override suspend fun updateAsNotActiveByProductAndType(productId: Int, type: NotificationTypeDBO) {
        catching({
            updateAsNotActiveByProductAndTypeTask(productId, type)
        })
    }

    override suspend fun updateById(notificationId: Int, notificationDBO: NotificationDBO) {
        catching({
            updateByIdTask(notificationId, notificationDBO)
        })
    }

    override suspend fun updateProductNameAndReturn(notificationId: Int, updatedProductName: String): NotificationDBO? {
        // Stays null unless the task assigns the re-read row.
        var result: NotificationDBO? = null
        catching({
            result = updateProductNameAndReturnTask(notificationId, updatedProductName)
        })
        return result
    }

    override suspend fun updateType(notificationId: Int, notificationType: NotificationTypeDBO) {
        catching({
            updateTypeTask(notificationId, notificationType)
        })
    }

    private fun createTask(dbo: NotificationDBO) {
        ormDao.create(dbo)
    }

    private fun deleteTask(notificationId: Int) {
        ormDao.deleteById(notificationId)
    }

    /**
     * Deletes every notification linked to productId, whatever its type or active state.
     */
    private fun deleteAllByProductIdTask(productId: Int) {
        val deleteBuilder = ormDao.deleteBuilder()
        deleteBuilder.where().eq(NotificationDBO.FIELD_RELATED_PRODUCT_ID, productId)
        deleteBuilder.delete()
    }

    private fun getAllTask(list: ArrayList<NotificationDBO>) {
        list.addAll(ormDao.queryForAll())
    }

    private fun updateAsNotActiveTask(notificationId: Int) {
        val builder = ormDao.updateBuilder()
        // The literal "id" must match the table's id column name, because no constant from
        // NotificationDBO is used here.
        builder.where().eq("id", notificationId)
        builder.updateColumnValue(NotificationDBO.FIELD_IS_ACTIVE, false)
        builder.update()
    }

    private fun updateAsNotActiveByProductAndTypeTask(productId: Int, type: NotificationTypeDBO) {
        val builder = ormDao.updateBuilder()
        // Deactivates all notifications of one product that have the given type, for example every
        // UPDATE notification of product 7. The type is compared by enum name, matching the text
        // updateTypeTask writes.
        builder.where()
            .eq(NotificationDBO.FIELD_RELATED_PRODUCT_ID, productId)
            .and()
            .eq(NotificationDBO.FIELD_TYPE, type.name)
        builder.updateColumnValue(NotificationDBO.FIELD_IS_ACTIVE, false)
        builder.update()
    }

    private fun updateByIdTask(notificationId: Int, dbo: NotificationDBO) {
        val builder = ormDao.updateBuilder()
        builder.where().eq("id", notificationId)
        // Overwrites product name, version, active flag, creation time and type from dbo.
        // relatedProductId and dbo's own id are not written, so the row keeps its product link.
        builder.updateColumnValue(NotificationDBO.FIELD_PRODUCT_NAME, dbo.productName)
        builder.updateColumnValue(NotificationDBO.FIELD_RELATED_PRODUCT_VERSION, dbo.relatedProductVersion)
        builder.updateColumnValue(NotificationDBO.FIELD_IS_ACTIVE, dbo.isActive)
        builder.updateColumnValue(NotificationDBO.FIELD_CREATED_AT, dbo.createdAt)
        // dbo.type is written as given, whereas updateTypeTask writes an enum name. A differently
        // formatted value would not match the type filter in
        // updateAsNotActiveByProductAndTypeTask.
        builder.updateColumnValue(NotificationDBO.FIELD_TYPE, dbo.type)
        builder.update()
    }

    private fun updateProductNameAndReturnTask(
        notificationId: Int,
        updatedProductName: String
    ): NotificationDBO? {
        val builder = ormDao.updateBuilder()
        builder.where().eq("id", notificationId)
        builder.updateColumnValue(NotificationDBO.FIELD_PRODUCT_NAME, updatedProductName)
        // The update runs before queryForId so the returned object carries the new name. If no row
        // has this id, nothing is updated and queryForId yields null.
        builder.update()
        return ormDao.queryForId(notificationId)
    }

    private fun updateTypeTask(notificationId: Int, notificationType: NotificationTypeDBO) {
        val builder = ormDao.updateBuilder()
        builder.where().eq("id", notificationId)
        builder.updateColumnValue(NotificationDBO.FIELD_TYPE, notificationType.name)
        builder.update()
    }
}
