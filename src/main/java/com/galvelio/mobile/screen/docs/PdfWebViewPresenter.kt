/*
 * Downloads a PDF from a URL into a cache file and hands its path to the view, and separately
 * sends a screen event for one product. downloadFile fetches the body on the io scheduler, and
 * writeToDisk copies it to disk on io again. The main thread then gets either renderPdf(path) or
 * pdfError(). Every subscription goes into one CompositeDisposable, which clearDisposable empties.
 * trackScreen looks the product up with the stored token hashes and sends its analytic params,
 * dropping any lookup failure.
 */
package com.galvelio.mobile.screen.docs

import app.accesskey.AccessKeyRepository
import analytics5.AnalyticTracker
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByProductIntegrationIdUseCase
import com.galvelio.mobile.screen.presenter.BasePresenter
import com.galvelio.mobile.utils.generateParamsForAnalytic
import app.crashreport.biltLogger
import app.download4.ConnectorService
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.ResponseBody
import app.util4.disposedBy
import app.util4.subscribeByDefault

class PdfWebViewPresenter(
    private val productIntegrationId: String,
    private val analyticTracker: AnalyticTracker,
    private val getProductByProductIntegrationIdUseCase: GetProductByProductIntegrationIdUseCase,
    private val connectorService: ConnectorService,
    private val accessKeyRepository: AccessKeyRepository
) : BasePresenter<PdfWebView>() {

    companion object {
        /**
         * Fixed name, so each download overwrites the file left by the previous one in the same
         * cache directory.
         */
        private const val PDF_TEMP_FILE = "temp.pdf"

        @JvmStatic
        fun ignoreTrackScreenError(t: Throwable) = Unit
    }

    /**
     * Clearing this cancels pending downloads, writes and lookups, so no view callback fires
     * afterwards.
     */
    private val bag = CompositeDisposable()

    fun clearDisposable() = bag.clear()

    /**
     * The body arrives on the main thread, and writeToDisk moves the blocking copy back to io.
     */
    fun downloadFile(url: String, cacheDir: File) {
        connectorService.downloadFileSingle(url)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { responseBody: ResponseBody -> writeToDisk(responseBody, cacheDir) },
                { t: Throwable ->
                    biltLogger.e(t)
                    // view is nullable, so with no attached view the failure is only logged.
                    view?.pdfError()
                }
            ).disposedBy(bag)
    }

    fun trackScreen() {
        getProductByProductIntegrationIdUseCase(
            productIntegrationId,
            accessKeyRepository.getAllTokenSHA()
        ).subscribeByDefault().subscribe(
            { product ->
                val params = product.generateParamsForAnalytic()
                analyticTracker.trackScreen(
                    "P : Receipts and More : Warnings",
                    params
                )
            },
            {
                // no need to track;
            }
        ).disposedBy(bag)
    }

    /**
     * Returns the file path, or null if opening, reading or writing throws an IOException; use
     * closes both streams even on failure.
     */
    private fun writeResponseBodyToDisk(body: ResponseBody, cacheDir: File): String? {
        return try {
            val file = File(cacheDir.toString() + File.separator + PDF_TEMP_FILE)
            val fileReader = ByteArray(4096)
            body.byteStream().use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    while (true) {
                        // read returns the count it filled, or -1 at end of stream. Only that
                        // count is written, so a 1000-byte last chunk writes no stale bytes from
                        // the previous 4096-byte read.
                        val read = inputStream.read(fileReader)
                        if (read == -1) break
                        outputStream.write(fileReader, 0, read)
                    }
                    outputStream.flush()
                    biltLogger.d("file path: ${file.path}")
                    // The value of both use blocks, and so of the try, is this path.
                    file.path
                }
            }
        } catch (e: IOException) {
            null
        }
    }

    private fun writeToDisk(body: ResponseBody, cacheDir: File) {
        Single.create { emitter: SingleEmitter<String> ->
            val path = writeResponseBodyToDisk(body, cacheDir)

            // A null path means the copy failed; raising an error sends it to the same pdfError
            // handler as a download failure.
            if (path == null) {
                emitter.onError(IllegalArgumentException("writeToDisk path is nul"))
            } else {
                emitter.onSuccess(path)
            }
        }.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { path ->
                    if (path != null) view?.renderPdf(path)
                },
                { t: Throwable ->
                    biltLogger.e(t)
                    view?.pdfError()
                }

            ).disposedBy(bag)
    }
}
