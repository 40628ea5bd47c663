package app.dialog.product

import com.galvelio.mobile.R

/**
 * Whether the dialog's download is a first download or an update of a stored product; [messageId]
 * is the label the download button shows for it.
 */
enum class DownloadingType(val messageId: Int) {
    DOWNLOADING(R.string.downloading_type_downloading),
    UPDATING(R.string.downloading_type_updating),
}
