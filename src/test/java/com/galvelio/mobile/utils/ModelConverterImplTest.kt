/*
 * Turns one ProductDTO into the stored product row and, when an account is passed, into the flat
 * row. It also turns a procedure's purchases into purchase rows. The asserts show how lists
 * collapse: model numbers are joined with ", ", only the first marketing image is kept, and the
 * search keywords are the name followed by the model numbers.
 */
package com.galvelio.mobile.utils

import android.app.Application
import api.dto.AttributeDTO
import api.dto.LanguageDTO
import api.dto.ProcedurePurchaseDTO
import api.dto.ProductDTO
import api.dto.PurchaseDTO
import com.galvelio.database.dao.account.AccountDBO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A product from the server as it is stored: the current row and the flat row the product utilities keep. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModelConverterImplTest {
    /**
     * An empty language code and a null assembly version and keywords let the tests see what the
     * converter fills in: "EN_US", version 1, and keywords built from the name and models.
     */
    private val dto = ProductDTO(
        language = LanguageDTO(""), productId = 7, productName = "Desk", modelNumberList = listOf("A1", "B2"),
        attribute = AttributeDTO(marketImageUrlList = listOf("first.png", "second.png"), zipFileUrl = "vds.zip", isShowMfrLogo = true),
        assemblyVersion = null, searchKeywords = null
    )

    @Test fun aServerProductBecomesTheStoredRow() {
        val row = ModelConverterImpl.convertProduct(dto)
        assertEquals("A1, B2", row.modelNumber)
        assertEquals("first.png", row.marketingImageUrl)
        assertEquals("EN_US", row.language)
        assertEquals(1, row.latestAssemblyVersion)
        assertEquals("Desk, A1, B2", row.searchKeywords)
        assertEquals("vds.zip", row.attribute?.snapFileUrl)
    }

    @Test fun theFlatRowKeepsTheSameValuesAndTheAccount() {
        val account = AccountDBO(userId = 3)
        val flat = ModelConverterImpl.convertProduct(dto, account)
        assertSame(account, flat.accountDBO)
        assertEquals(7, flat.productId)
        assertEquals("A1, B2", flat.modelNumber)
        // The Boolean isShowMfrLogo = true comes out as the Int 1 in the flat row.
        assertEquals(1, flat.attribute?.isShowMrfLogo)
    }

    @Test fun aPurchaseWithoutQuantityIsStoredAsNone() {
        val rows = ModelConverterImpl().convertPurchaseListByProcedurePurchaseDto(
            ProcedurePurchaseDTO(procedureId = 4, purchases = listOf(PurchaseDTO(purchaseNum = "P-1", quantity = null)))
        )
        assertEquals(1, rows.size)
        // A null quantity is stored as 0, not left null.
        assertEquals(0, rows[0].quantity)
        assertEquals(4, rows[0].procedureId)
    }
}
