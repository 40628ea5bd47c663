/*
 * Maps lists of RelatedProduct through ProductMapper.INSTANCE and checks the display items it
 * returns. The products are built by a helper that derives every field from one id and a
 * downloaded flag.
 */
package product.mapping

import app.downloads.Downloaded
import app.downloads.NotDownloaded
import app.product4.RelatedProduct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** Related products (the guides' related-projects card) as the app maps them for display. */
class ProductMapperTest {
    /**
     * For id 2 this gives integration id int-2, parent model id parent-2 and name Desk 2. The
     * nulls and the empty list fill fields the tests do not check.
     */
    private fun related(id: Int, downloaded: Boolean) =
        RelatedProduct(id, "int-$id", "parent-$id", null, "Desk $id", null, downloaded, emptyList(), "p-$id", null)

    @Test
    fun downloadedProductsShowAsDownloadedInTheirOrder() {
        val items = ProductMapper.INSTANCE.map(listOf(related(2, true), related(1, false))).products

        // Items keep the input order, ids 2 then 1, not sorted by id.
        assertEquals(listOf(2, 1), items.map { it.productId })
        assertEquals(listOf(Downloaded, NotDownloaded), items.map { it.status })
        assertEquals("parent-2", items[0].parentModelIntegrationId)
        assertFalse(items[0].isInOpeningProcess)
    }

    @Test
    fun noRelatedProductsGiveAnEmptyCard() {
        assertEquals(emptyList<Any>(), ProductMapper.INSTANCE.map(emptyList()).products)
    }
}
