/*
 * Sends a screen-tracking name for an opened document by matching its title against the warnings
 * and warranty strings.
 */
package productinfo

import analytics5.DocsAnalyticsNames
import com.galvelio.mobile.R
import docs.PdfDocument

internal suspend fun ProductInfoViewModel.trackDocScreen(doc: PdfDocument) {
        val title = resourceProvider.getString(R.string.screen_product_info_other_warnings_title)
        when (doc.title) {
            title -> trackScreen("P : Receipts and More : Warnings")
            resourceProvider.getString(R.string.screen_product_info_other_warranty_title) -> trackScreen("P : Receipts and More : Warranty")
            else -> {
                // Other documents are tracked by their list position, so a document absent from
                // the state gives index -1.
                val index = state.value.docs.indexOf(doc)
                trackScreen(DocsAnalyticsNames.pReceiptsAndMoreWithId(index))
            }
        }
}
