/*
 * Status produced by fromDownloadState when the event is an ExtractionState.
 */
package app.downloads

data object Extracting : DownloadStatus()
