/*
 * Status produced by fromDownloadState for awaiting or downloading product states.
 */
package app.downloads

data object AwaitingForDownloadStart : DownloadStatus()
