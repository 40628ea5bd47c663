package app.notifications.details

/** An event of the notification details screen (UpdateDownloadProgress, UpdateProductClick, StatelessAction). */
interface ProductDTOCompanion
