/*
 * Reads notifications from the database into display items and records delete and read changes,
 * through a single shared instance built from the DAOs in Services. Every method wraps its DAO
 * work in an RxJava create block, so nothing runs until a subscriber subscribes. An exception
 * thrown in that block reaches the subscriber as an error.
 */
package com.galvelio.mobile.screen.notification

import com.galvelio.database.notification.NotificationDBO
import com.galvelio.database.notification.NotificationsDao
import com.galvelio.database.product.ProductDAO
import com.galvelio.database.productmodel.ProductModelDAO
import com.galvelio.mobile.model.Services
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class NotificationRepositoryImpl private constructor(
    private val notificationsDao: NotificationsDao,
    private val productDAO: ProductDAO,
    private val productModelDao: ProductModelDAO
) : NotificationRepository {

    companion object {

        private var instance: NotificationRepositoryImpl? = null

        /**
         * Builds the instance on first call and returns the same object on every later call.
         */
        fun getInstance(): NotificationRepositoryImpl {
            if (instance == null) {
                instance = NotificationRepositoryImpl(
                    Services.notificationsDao,
                    Services.productDao,
                    Services.productModelDao,
                )
            }

            return instance as NotificationRepositoryImpl
        }
    }

    /**
     * With no existing notifications, this emits an empty list.
     */
    override fun getAllExistsNotificationItems(): Single<List<ContentNotificationItem>> {
        return Single.create { emitter ->
            val resultList = arrayListOf<ContentNotificationItem>()

            val notificationList = notificationsDao.queryForExists()

            for (notificationDbo in notificationList) {
                val product = productDAO.queryProductById(notificationDbo.relatedProductId)
                // True only when a product exists and the notification's version is greater than
                // the product's current assembly version. For example, 5 against 4 gives true,
                // while 4 against 4, or a missing product, gives false.
                val hasNewerVersion = if (product == null) {
                    false
                } else if (notificationDbo.relatedProductVersion > product.currentAssemblyVersion) {
                    true
                } else {
                    false
                }

                if (product != null) {
                    val modelNumber = productModelDao.getModelNumberByProductId(product.productId)
                    // A null or blank model number leaves the stored description unchanged.
                    if (!modelNumber.isNullOrBlank()) {
                        // Overwrites the description on the DBO itself. A missing manufacturer
                        // leaves an empty first field, so the text starts with a space.
                        notificationDbo.description = String.format(
                            "%s %s %s",
                            product.manufacturer?.manufactureName ?: "", product.productName,
                            modelNumber
                        )
                    }
                }

                resultList.add(
                    ContentNotificationItem(
                        notificationDbo,
                        hasNewerVersion,
                        null,
                        0L,
                        0L
                    )
                )
            }

            emitter.onSuccess(resultList)
        }
    }

    override fun markAsDeleted(notificationDBO: NotificationDBO): Completable {
        return Completable.create { emitter ->
            notificationsDao.markAsDeleted(notificationDBO)
            emitter.onComplete()
        }
    }

    override fun markAsRead(notificationDBO: NotificationDBO): Completable {
        return Completable.create { emitter ->
            notificationsDao.markAsNotActive(notificationDBO.relatedProductId)
            emitter.onComplete()
        }
    }
}
