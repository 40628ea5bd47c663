/*
 * Stores and reads notifications through the notifications DAO, converting between domain
 * Notification and NotificationDBO with NotificationMapper on the way in and out. getAll first
 * rewrites each stored notification's product name from the product and product-model tables and
 * saves it, then maps the rows and sorts them with NotificationCreatedAtComparator. Every other
 * operation passes straight to the DAO, mapping a NotificationType to its database form where one
 * is given.
 */
package notification

import pd.Notification
import pd.NotificationType
import app.result2.RequestResult
import app.result2.toRequestResult
import com.galvelio.database.dao.notification.NotificationDBO
import com.galvelio.database.dao.notification.NotificationsDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.product_model.ProductModelDAO

class NotificationRepositoryImpl(
  private val notificationsDao: NotificationsDao,
  private val productDao: ProductDAO,
  private val productModelDao: ProductModelDAO
) : NotificationDatabase {

  override suspend fun create(notification: Notification) {
    notificationsDao.create(NotificationMapper.toNotificationDBO(notification))
  }

  override suspend fun getAll(): RequestResult<List<Notification>> {
    val result = mutableListOf<Notification>()

    val notifications = updateProductNames()
    notifications.forEach { notification ->
      result.add(NotificationMapper.toNotification(notification))
    }

    // Sorting happens after every row has been mapped, so the comparator works on domain objects
    // rather than database rows.
    return result.sortedWith(NotificationCreatedAtComparator()).toRequestResult()
  }

  /**
   * Rows are handled one after another, and each costs a product lookup and possibly a model
   * lookup plus an update.
   */
  private suspend fun updateProductNames() = notificationsDao.getAll().map { updateProductName(it.relatedProductId, it) }

  private suspend fun updateProductName(productId: Int, notification: NotificationDBO): NotificationDBO {
    // A notification whose product is no longer stored is returned unchanged.
    val product: ProductDBO = productDao.queryProductById(productId) ?: return notification
    val productModelNumber = productModelDao.getModelNumberByProductId(product.productId)

    // The name is rebuilt only when a model number was found; for example, no manufacturer,
    // product "Drill" and model "D2" give " Drill D2", with a leading space.
    if (productModelNumber.isNotEmpty()) {
      val newName = "${product.manufacturer?.manufactureName ?: ""} ${product.productName} $productModelNumber"
      // If the update returns no row, the row read before the update is kept.
      return notificationsDao.updateProductNameAndReturn(notificationId = notification.id, newName) ?: notification
    }

    return notification
  }

  override suspend fun delete(id: Int) {
    notificationsDao.delete(id)
  }

  override suspend fun deleteAllByProductId(productId: Int) {
    notificationsDao.deleteAllByProductId(productId)
  }

  override suspend fun updateAsNotActiveByProductAndType(productId: Int, type: NotificationType) {
    notificationsDao.updateAsNotActiveByProductAndType(productId, NotificationMapper.toNotificationTypeDBO(type))
  }

  override suspend fun updateAsNotActive(id: Int) {
    notificationsDao.updateAsNotActive(id)
  }

  override suspend fun updateType(id: Int, type: NotificationType) {
    notificationsDao.updateType(id, NotificationMapper.toNotificationTypeDBO(type))
  }

  override suspend fun updateByNotificationId(id: Int, notification: Notification) {
    notificationsDao.updateById(id, NotificationMapper.toNotificationDBO(notification))
  }
}
