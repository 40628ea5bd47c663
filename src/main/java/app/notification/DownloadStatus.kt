package app.notification

/** Where a product download stands: a phase (ProgressPhaseKind) or a failure (DownloadFailure). */
interface DownloadStatus
