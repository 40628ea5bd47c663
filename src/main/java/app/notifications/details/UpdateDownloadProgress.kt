/*
 * Wraps a single UpdatingProductProgress value as a ProductDTOCompanion.
 */
package app.notifications.details

import app.notification.UpdatingProductProgress

data class UpdateDownloadProgress(val progress: UpdatingProductProgress) : ProductDTOCompanion
