package app.download5

/** The download manager's name for a [DownloadDescription]. */
typealias DownloadDescriptor = DownloadDescription
