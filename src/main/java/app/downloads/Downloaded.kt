/*
 * Status produced by fromDownloadState when the event is DownloadDone.
 */
package app.downloads

data object Downloaded : DownloadStatus()
