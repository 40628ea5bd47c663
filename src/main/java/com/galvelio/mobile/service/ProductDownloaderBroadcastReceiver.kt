/*
 * Turns download broadcasts into calls on the DownloadCallback given at construction by reading
 * boolean flags from the intent extras in a fixed order. A wrong-file flag wins over
 * not-available, and not-available wins over done. Each of these reports and returns, so at most
 * one callback fires per broadcast. If none of the three is set, the exception flag picks a
 * stopped report or a progress report. The lazily injected ProductDAO is only used to label a
 * finished download.
 */
package com.galvelio.mobile.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.mobile.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.download4.DownloadCallback

class ProductDownloaderBroadcastReceiver(
        private val downloadListener: DownloadCallback
) : BroadcastReceiver(), KoinComponent {
    private val productDao: ProductDAO by inject()

    override fun onReceive(context: Context?, intent: Intent?) {
        // A broadcast with a null context or intent is ignored and no callback fires.
        if (context != null && intent != null) {
            val incorrectZipFileError = intent.getBooleanExtra("EXTRA_KEY_INCORRECT_FILE", false)
            if (incorrectZipFileError) {
                downloadListener.onDownloadError(context.getString(R.string.common_wrong_file_error_message))
                return
            }
            val notAvailable = intent.getBooleanExtra("EXTRA_KEY_NO_AVAILABLE", false)
            if (notAvailable) {
                downloadListener.onDownloadError(context.getString(R.string.common_product_not_found_error_message))
                return
            }
            val downloadDone = intent.getBooleanExtra("EXTRA_KEY_DONE", false)
            if (downloadDone) {
                // A missing id or card position reads as 0, and a missing update flag reads as
                // false.
                val productId = intent.getIntExtra("EXTRA_PRODUCT_ID", 0)
                val updateMode = intent.getBooleanExtra("EXTRA_KEY_UPDATE", false)
                val cardPosition = intent.getIntExtra("EXTRA_KEY_CARD_DOWNLOADING_POSITION", 0)
                val product = productDao.queryProductById(productId)
                // A product missing from the database, or any missing field, gives empty strings,
                // so the label becomes " -  " instead of failing.
                val manufacturerName = product?.manufacturer?.manufactureName ?: ""
                val productName = product?.productName ?: ""
                val modelNumber = product?.modelNumber ?: ""
                // For example, manufacturer Maker, product Chair and model C2 give "Maker - Chair
                // C2".
                downloadListener.onDownloadDone(productId, updateMode, cardPosition, String.format("%s - %s", manufacturerName, "$productName $modelNumber"))
                return
            }
            val downloadExceptionHappened = intent.getBooleanExtra("EXTRA_KEY_EXCEPTION", false)
            // The service sets the exception flag when its download was stopped, so the listener
            // hears a stopped download.
            if (!downloadExceptionHappened) {
                // A broadcast with none of the flags set also ends up here, so a missing value or
                // total reads as 0.
                val productId = intent.getIntExtra("EXTRA_PRODUCT_ID", 0)
                val valueProgress = intent.getLongExtra("EXTRA_KEY_VALUE", 0L)
                val totalProgress = intent.getLongExtra("EXTRA_KEY_TOTAL", 0L)
                downloadListener.onProgress(productId, valueProgress, totalProgress)
            } else {
                downloadListener.onDownloadStopped()
            }
        }
    }
}
