/*
 * Builds ProductInfoViewModel for product 42. The docs fetcher, product cache and sharing source
 * are small objects. The other collaborators are reflection proxies that throw on any call except
 * getString, the VDS file check and the tracker, which records its calls. Tests send screen
 * events, idle the main looper, then read the state flows. These cover the documents list with its
 * camera row, PDFs and receipts, the unlisted banners, the sharing flag, and the analytics calls
 * in tracked. product() varies only the pro flag and the presence of an unlisted status flavor.
 */
package productinfo

import analytics5.AnalyticTracker
import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import app.download3.DisclaimerFileSource
import app.mapper.ProductCacheApi
import app.product.Attribute
import app.product.Pdf
import app.product.Product
import app.product.StatusFlavorEntity
import app.product.UnlistedStatusFlavor
import app.productdetails.DocsFetcher
import app.receipt.Receipt
import app.result2.SuccessRequestResult
import app.sharing.AnalyticsConsent
import app.sharing2.SocialSharing
import brands.AppSession
import docs.CameraState
import docs.PdfDocument
import docs.Receipt as DocsReceipt
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Documents tab: the rows the tab lists for a product, its status banners and its sharing button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductInfoViewModelTest {

    /**
     * Returned by the docs fetcher for product 42; its id, title and timestamp are expected
     * unchanged in the documents list.
     */
    private val receipt = Receipt(7, "Receipt 01-02-2026", 1_700_000_000_000L, null, "/receipts/7.jpg", false, 42)
    /**
     * Each analytics call, stored as the method name, a colon and the first argument.
     */
    private val tracked = mutableListOf<String>()

    /**
     * Builds a proxy of interface T whose methods are answered by name and argument array. Java
     * passes a null array for methods without parameters, hence the a!! in callers.
     */
    private inline fun <reified T> proxy(noinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    /**
     * Attribute holds one manual plus warranty and disclaimer URLs; the list is expected to show
     * them as disclaimer, warranty, then manual.
     */
    private fun product(isPro: Boolean = false, unlisted: Boolean = false) = Product(
        null, "published",
        Attribute(listOf(Pdf("1", "Manual", "Assembly manual", "https://files/manual.pdf")), null, null, null, false, null, 0, null,
            "https://files/warranty.pdf", "https://files/disclaimer.pdf"),
        emptyList(), null, null, false, null, "m-1", listOf("OAK-1"), isPro, 42, "p-42", "Oak shelf", null, null, null,
        if (unlisted) listOf(StatusFlavorEntity(null, UnlistedStatusFlavor)) else emptyList(),
        1, 1, null, null, 1, 1, false, null, null, "", null, null
    )

    /**
     * The saved state gives id 42 and integration id p-42, matching what the fetcher and the cache
     * answer. Any other id yields no receipts or a failed lookup.
     */
    private fun viewModel(product: Product) = ProductInfoViewModel(
        SavedStateHandle(mapOf("productId" to 42, "productIntegrationId" to "p-42")), Dispatchers.Unconfined,
        object : DocsFetcher { override suspend fun invoke(productId: Int) = if (productId == 42) listOf(receipt) else emptyList() },
        proxy<AppSession> { name, a -> if (name == "getString") "text-${a!![0]}" else error(name) },
        object : ProductCacheApi by proxy<ProductCacheApi>({ name, _ -> if (name == "isVDSFileDownloadedByProductIntegrationId") true else error(name) }) {
            override suspend fun getLocalProductByProductIntegrationIdSuspend(productIntegrationId: String) =
                if (productIntegrationId == "p-42") Result.success(product) else Result.failure(NoSuchElementException())
        },
        proxy<DisclaimerFileSource> { name, _ -> error(name) },
        proxy<AnalyticTracker> { name, a -> tracked.add("$name:${a!![0]}") },
        object : AnalyticsConsent by proxy<AnalyticsConsent>({ name, _ -> error(name) }) {
            override suspend fun getByProductIntegrationIdNew(purchaseOrderId: String) = SuccessRequestResult(SocialSharing(link = "https://share/p-42"))
        }
    )

    @Test
    fun listsCameraRowManualsAndReceiptsInOrder() {
        val vm = viewModel(product())
        // First starts the load, and idling the main looper lets anything posted there finish
        // before the state is read.
        vm.onScreenEvent(ProductDetailsOption.First)
        shadowOf(Looper.getMainLooper()).idle()

        val docs = vm.state.value.docs
        // Five rows: one camera row, three PDFs and one receipt.
        assertEquals(5, docs.size)
        // Disclaimer not accepted: the camera row is there but unmarked, and locked for a non-pro product.
        assertEquals(CameraState(false, false), docs[0])
        assertEquals(listOf("https://files/disclaimer.pdf", "https://files/warranty.pdf", "https://files/manual.pdf"),
            docs.subList(1, 4).map { (it as PdfDocument).pdfUrl })
        // The subtitle is the getString answer for the saved-on resource id; the other fields come
        // straight from the receipt.
        assertEquals(DocsReceipt(7, "Receipt 01-02-2026", "text-${com.galvelio.mobile.R.string.screen_product_info_other_saved_on_subtitle}", 1_700_000_000_000L), docs[4])
        assertFalse(vm.state.value.loading)
        // A sharing link on a product that is neither pro nor deactivated shows the share button.
        assertTrue(vm.socialSharingState.value)
        // A product with no status flavors gives the default banner state.
        assertEquals(StatusFlavorsState(), vm.statusFlavorsState.value)
    }

    @Test
    fun unlistedProductShowsTheUnlistedBannerAndProHidesSharing() {
        val vm = viewModel(product(isPro = true, unlisted = true))
        vm.onScreenEvent(ProductDetailsOption.First)
        shadowOf(Looper.getMainLooper()).idle()

        // The unlisted flavor turns on both the banner image and its text.
        assertEquals(StatusFlavorsState(showUnlistedImage = true, showUnlistedText = true), vm.statusFlavorsState.value)
        // Being pro hides the share button even though a sharing link exists.
        assertFalse(vm.socialSharingState.value)
        // Compared with the non-pro case, only the second CameraState value changes, from false to
        // true.
        assertEquals(CameraState(false, true), vm.state.value.docs[0])
    }

    @Test
    fun tappingTheWarrantyTracksItsScreen() {
        val vm = viewModel(product())
        // The PDF event is sent without First, so no load has run. The title is the getString
        // answer for the warranty resource id.
        vm.onScreenEvent(PdfClickEvent(PdfDocument("text-${com.galvelio.mobile.R.string.screen_product_info_other_warranty_title}", "", "https://files/warranty.pdf")))
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails unless exactly one analytics call was recorded; the screen name joins its
        // sections with " : ".
        assertEquals("trackScreen:P : Receipts and More : Warranty", tracked.single())
    }
}
