/*
 * Tests PdfWebViewPresenter.downloadFile against a StubServer, with Rx's io and main-thread
 * schedulers replaced by trampoline. Each download therefore finishes before the call returns, and
 * the view's callbacks can be asserted right after it. Only the ConnectorService answers anything;
 * the other three collaborators come from unused.
 */
package com.galvelio.mobile.screen.docs

import testsupport.unused
import analytics5.AnalyticTracker
import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.accesskey.AccessKeyRepository
import app.download4.ConnectorService
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByProductIntegrationIdUseCase
import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.StubServer
import java.io.File

/** A manual link opened in the PDF view is downloaded from the server into the cache, then rendered. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PdfWebViewPresenterTest {
    private val server = StubServer.start()
    /**
     * Records the last path given to renderPdf and counts the calls to pdfError.
     */
    private val view = object : PdfWebView {
        var rendered: String? = null
        var errors = 0
        override fun renderPdf(filePath: String?) { rendered = filePath }
        override fun pdfError() { errors++ }
    }

    /**
     * The view is attached at construction, so it receives the callbacks from the very first
     * downloadFile call.
     */
    private val presenter = PdfWebViewPresenter(
        "oak-shelf",
        unused<AnalyticTracker>(),
        unused<GetProductByProductIntegrationIdUseCase>(),
        object : ConnectorService {
            override fun getUrlHost() = server.url()
            override fun isConnected() = true
            override fun clearInstance() {}
        },
        unused<AccessKeyRepository>()
    ).also { it.attachView(view) }

    private val cacheDir: File = ApplicationProvider.getApplicationContext<Application>().cacheDir

    @Before
    fun setUp() {
        // Trampoline runs scheduled work on the calling thread. Both handlers are reset in
        // tearDown, so other tests get the real schedulers back.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
        server.close()
    }

    @Test
    fun manualIsDownloadedToCacheAndRendered() {
        presenter.downloadFile(server.url() + "/api/file_management/mobile/files/doc-oak-shelf-manual", cacheDir)

        val path = view.rendered!!
        // The manual is written into cacheDir as temp.pdf, not under the document's name.
        assertEquals(File(cacheDir, "temp.pdf").path, path)
        assertTrue(File(path).readText().startsWith("%PDF-1.4 Bookshelf 5-Tier owner's manual"))
        assertEquals(0, view.errors)
    }

    @Test
    fun missingFileEndsInPdfError() {
        // A relative path with no host: the download fails, pdfError runs exactly once and nothing
        // is rendered.
        presenter.downloadFile("/api/file_management/mobile/files/no-such-doc", cacheDir)

        assertNull(view.rendered)
        assertEquals(1, view.errors)
    }
}
