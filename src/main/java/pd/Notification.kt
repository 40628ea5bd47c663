/*
 * Notification record. The id defaults to 0 and isActive to true when they are not given.
 */
package pd

data class Notification(
    val id: Int = 0,
    val productName: String,
    val createdAt: Long,
    val notificationType: NotificationType,
    val relatedProductId: Int,
    val relatedProductVersion: Int,
    val isActive: Boolean = true
)
