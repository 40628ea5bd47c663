/*
 * Checks that FullPartPresenter turns a part id into the path of that part's picture file. It uses
 * a real ProductFileStore, a product lookup that always answers with one fixed product, and an
 * access-key proxy. Field initializers run again for each test, so before every test the presenter
 * is attached to a view that records every path into shown, and two picture files are written into
 * the product's parts directory. Each test calls loadImage and then polls the main looper until a
 * path arrives or the polling runs out.
 */
package com.galvelio.mobile.screen.player

import android.app.Application
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.accesskey.AccessKeyRepository
import app.download2.Downloader
import app.download3.ProductFileStore
import app.product.Product
import app.storage.ImageCategory
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByProductIntegrationIdUseCase
import io.reactivex.rxjava3.core.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.lang.reflect.Proxy

/** The full part: its picture comes from the product's unpacked parts archive. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FullPartPresenterTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val store = ProductFileStore(context, Downloader())
    /**
     * Product id 7 and integration id pid match the arguments later passed to loadImage; the
     * archive URL ending in manual.zip names the unpacked folder, as the folder-name assertion
     * shows.
     */
    private val product = Product(null, "", null, emptyList(), null, null, false, null, "", emptyList(), false, 7, "pid", "", null,
        null, null, emptyList(), 0, 0, null, null, 0, 0, false, "https://files.example/manual.zip", null, "", null, null)
    private val products = object : GetProductByProductIntegrationIdUseCase {
        override fun invoke(productIntegrationId: String, accessKey: String?) = Single.just(product)
        override suspend fun invokeSuspend(productIntegrationId: String, accessKey: String?) = product
    }
    /**
     * Every AccessKeyRepository call returns the empty string.
     */
    private val keys = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccessKeyRepository::class.java)) { _, _, _ -> "" } as AccessKeyRepository
    private val shown = mutableListOf<String>()
    private val presenter = FullPartPresenter(store, products, keys).apply {
        attachView(object : FullPartView { override fun showImage(urlImage: String) { shown += urlImage } })
    }
    /**
     * The parts directory for product 7 and this archive; each picture file is named after its
     * part id plus .png.
     */
    private val parts = store.getFileDir(7, product.zipFilePath, ImageCategory.ZIP_PARTS).apply {
        mkdirs()
        File(this, "A10.png").writeText("a")
        File(this, "B2.png").writeText("b")
    }

    /**
     * Up to 40 rounds: idle the main looper, and sleep 20 ms while nothing has been shown, which
     * is roughly 800 ms at most; when nothing is ever shown, all 40 rounds run.
     */
    private fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idle(); if (shown.isEmpty()) Thread.sleep(20) }

    @Test
    fun thePartsPictureIsShownFromTheUnpackedArchive() {
        presenter.loadImage(7, "B2", "pid")
        settle()
        // Only B2.png is shown, not A10.png, so the file is chosen by the exact part id.
        assertEquals(listOf(File(parts, "B2.png").absolutePath), shown)
        // The directory's parent is named manual, the archive name from the URL without its .zip
        // ending.
        assertEquals("manual", parts.parentFile!!.name)
    }

    @Test
    fun aPartWithoutAPictureShowsNothing() {
        // No C9.png exists, and showImage is never called.
        presenter.loadImage(7, "C9", "pid")
        settle()
        assertEquals(emptyList<String>(), shown)
    }
}
