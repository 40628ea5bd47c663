/*
 * Runs the mapper objects as plain JUnit with no Android runtime. An AccessKeyDTO goes to an
 * entity and then to a storage row. A ProductDTO goes to an entity, then to a stored object and
 * back. The assertions pin which fields survive each step and how null or unrecognised server
 * values are normalised.
 */
package com.galvelio.mobile.newarchitecture.data.mapper

import api.dto.ProductDTO
import api.dto.StatusFlavorDTO
import api.dto2.AccessKeyDTO
import api.dto2.ModelDTO
import com.galvelio.mobile.newarchitecture.data.mapper.accesskey.AccessKeyDtoToEntityMapper
import com.galvelio.mobile.newarchitecture.data.mapper.accesskey.AccessKeyEntityToDBOMapper
import com.galvelio.mobile.newarchitecture.data.mapper.product.ProductDBObjectToEntityMapper
import com.galvelio.mobile.newarchitecture.data.mapper.product.ProductDtoToEntityMapper
import com.galvelio.mobile.newarchitecture.data.mapper.product.ProductEntityToDBObjectMapper
import com.galvelio.mobile.newarchitecture.domain.entities.product.Unknown
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The mapping rules the Services-era repositories rest on: what an access key and a product keep on their way to storage. */
class G2MappersTest {

    @Test
    fun accessKeyFromServerIsStoredWithItsIdGeoFlagAndProducts() {
        // secure and modelNumber are left null to exercise the null rule checked below.
        val dto = AccessKeyDTO(
            tokenId = "k1", description = "Shop key", traceableGeo = true, secure = null,
            products = listOf(ModelDTO(tokenId = "k1", productId = 7, productName = "Desk", modelNumber = null))
        )

        val entity = AccessKeyDtoToEntityMapper.map(dto)
        // A field the server left out (null) becomes "" or false, not an error.
        assertEquals("", entity.products.single().modelNumber)
        assertFalse(entity.secure)

        val row = AccessKeyEntityToDBOMapper.map(entity)
        assertEquals("k1", row.tokenId)
        assertEquals("Shop key", row.tokenName)
        assertTrue(row.isTraceableGeo)
        // The key's product reaches the row through products.securedProducts, with productId 7 as
        // its id.
        assertEquals(7, row.products!!.securedProducts.single().id)
    }

    @Test
    fun productFromServerKeepsVersionsAndStatusFlavorsThroughItsStoredRow() {
        // Two flavors: DEACTIVATED with a date, and a type name the client has no case for, with
        // no date.
        val dto = ProductDTO(
            productId = 42, productName = "Shelf", modelIntegrationId = "m42", version = 3, assemblyVersion = 5,
            statusFlavors = listOf(StatusFlavorDTO("2026-01-01", "DEACTIVATED"), StatusFlavorDTO(null, "SOMETHING_NEW"))
        )

        val entity = ProductDtoToEntityMapper.map(dto)
        // The DEACTIVATED flavor alone makes the entity deactivated. SOMETHING_NEW maps to
        // Unknown.INSTANCE instead of failing.
        assertTrue(entity.isDeactivated)
        assertEquals(Unknown.INSTANCE, entity.statusFlavors[1].type)
        // assemblyVersion 5 fills both the current and the latest assembly version of the new
        // entity.
        assertEquals(5, entity.currentAssemblyVersion)
        assertEquals(5, entity.latestAssemblyVersion)

        // Round trip through the stored object: the deactivated flag, model integration id m42,
        // version 3 and the name must come back unchanged.
        val back = ProductDBObjectToEntityMapper.map(ProductEntityToDBObjectMapper.map(entity))
        assertTrue(back.isDeactivated)
        assertEquals("m42", back.modelIntegrationId)
        assertEquals(3, back.currentVersion)
        assertEquals("Shelf", back.productName)
    }
}
