/*
 * Status for errored, queued or unknown events; counted as downloadable elsewhere.
 */
package app.downloads

data object NotDownloaded : DownloadStatus()
