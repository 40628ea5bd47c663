/*
 * Contract for turning database entities into API and app DTOs, either singly or as lists, plus
 * one reverse mapping from a procedure-purchase DTO into purchase-list rows. The procedure
 * conversion also needs the product id as a separate argument.
 */
package com.galvelio.mobile.utils

import com.galvelio.selteza.api.brands.BrandDTO
import com.galvelio.selteza.api.product.models.ProcedureDTO
import com.galvelio.database.dao.manufacturer.ManufacturerDBO
import com.galvelio.database.dao.procedure.ProcedureDBO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.purchase_list.PurchaseListDBO
import api.dto.PurchaseDto
import api.dto.ProcedurePurchaseDTO
import app.product2.ProductShortInfoDto

interface ModelConverter {
    fun transformToSearchItemList(productDBOS: List<ProductDBO>): List<ProductShortInfoDto>
    fun convertPurchaseList(purchaseList: List<PurchaseListDBO>): List<PurchaseDto>
    fun convertProcedureDtoList(procedureDBOS: List<ProcedureDBO>, productId: Int): List<ProcedureDTO>
    fun convertManufactureToBrandItem(manufacturerDBO: ManufacturerDBO): BrandDTO
    fun convertProductToSearchItem(productDBO: ProductDBO): ProductShortInfoDto
    fun convertPurchaseListByProcedurePurchaseDto(
        procedurePurchaseDTO: ProcedurePurchaseDTO
    ): List<PurchaseListDBO>
}
