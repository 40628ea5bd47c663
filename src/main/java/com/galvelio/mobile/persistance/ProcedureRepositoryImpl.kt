/*
 * Builds and holds the ordered list of cards for a product's guide screen. It draws procedures,
 * purchase lists and product data from local DAOs, and related products from the related-products
 * repository. initCardList resolves the product's model integration id, fetches related products,
 * then assembles the cards in getCardList; on any failure it assembles them without related
 * products. The result is kept in cardList, which getCardProcedureByPosition reads and
 * removeEmptyCard edits, so positions always refer to the latest build. The one-time EMPTY card is
 * governed by isNeedAddEmptyCard, which the first build clears.
 */
package com.galvelio.mobile.persistance

import com.galvelio.selteza.api.product.models.ProcedureDTO
import com.galvelio.database.dao.procedure.ProcedureDBO
import com.galvelio.database.dao.procedure.ProcedureDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.purchase_list.PurchaseListDBO
import com.galvelio.database.dao.purchase_list.PurchaseListDao
import com.galvelio.mobile.screen.guides.Card
import com.galvelio.mobile.screen.guides.CardProcedure
import com.galvelio.mobile.screen.guides.CardViewType.EMPTY
import com.galvelio.mobile.screen.guides.CardViewType.NPS_REVIEW
import com.galvelio.mobile.screen.guides.CardViewType.PROCEDURE
import com.galvelio.mobile.screen.guides.CardViewType.RECEIPT
import com.galvelio.mobile.screen.guides.CardViewType.RELATED_PROJECTS
import com.galvelio.mobile.screen.guides.DownloadAllButtonState
import com.galvelio.mobile.screen.guides.DownloadAllCompleteState
import com.galvelio.mobile.screen.guides.ProgressAllButtonState
import com.galvelio.mobile.utils.ModelConverter
import io.reactivex.rxjava3.core.Single
import product.mapping.ProductMapper
import json.config.NpsDisableManager
import app.downloads.RelatedProductsInfoItem
import app.project.sync.ProductCache
import app.project.sync.RelatedProductsRepository

class ProcedureRepositoryImpl(
    private val modelConverter: ModelConverter,
    private val purchaseListDao: PurchaseListDao,
    private val productDAO: ProductDAO,
    private val procedureDao: ProcedureDao,
    private val relatedProjectsRepository: ProductCache,
) : ProcedureRepository {

    /**
     * True until the first card build; that build appends the EMPTY card and clears the flag, so
     * later builds never add another and removeEmptyCard only acts after a build.
     */
    private var isNeedAddEmptyCard = true

    /**
     * This is the same object that getCardList returns, so removeEmptyCard also changes a list
     * already handed to subscribers.
     */
    private var cardList: MutableList<Card> = mutableListOf()

    override suspend fun getByProductIntegrationIdProcedureId(
        productIntegrationId: String,
        procedureId: Int
    ) = procedureDao.getByProductIntegrationIdProcedureId(productIntegrationId, procedureId)

    /**
     * Returns null for -1, an empty list, a position past the end, or a non-procedure card, whose
     * cardProcedure is null; getOrNull also absorbs other negative positions.
     */
    override fun getCardProcedureByPosition(position: Int): CardProcedure? =
        if (position != -1 && cardList.isNotEmpty() && cardList.size > position) {
            cardList.getOrNull(position)?.cardProcedure
        } else {
            null
        }

    /**
     * The product lookup runs as soon as this is called, while the card build runs on
     * subscription. A product that is missing or has no model integration id is built without
     * related products.
     */
    override fun initCardList(productId: Int, countryCode: String): Single<List<Card>> {
        // if related products fetch error -> display section with procedures
        val modelIntegrationId = productDAO.queryProductById(productId)?.modelIntegrationId
        if (modelIntegrationId != null) {
            // An error from the fetch, or one thrown while building inside Single.create, is
            // replaced by a build with no related products.
            return fetchForeRelatedProducts(modelIntegrationId, countryCode).flatMap { related ->
                Single.create<List<Card>> { emitter -> emitter.onSuccess(getCardList(related, productId)) }
            }.onErrorReturn { getCardList(null, productId) }
        } else {
            return Single.create { emitter -> emitter.onSuccess(getCardList(null, productId)) }
        }
    }

    override fun initPurchaseListByProcedureIdRx(
        productId: Int,
        procedureId: Int
    ): Single<List<PurchaseListDBO>> {
        // The query runs eagerly here; the Single only wraps its finished result.
        val purchaseList = initPurchaseListByProcedureId(productId, procedureId)
        return Single.just(purchaseList)
    }

    /**
     * Before any build this returns false and removes nothing. Afterwards it returns true whether
     * or not an EMPTY card was found, and removes only the first one.
     */
    override fun removeEmptyCard(): Boolean {
        if (!isNeedAddEmptyCard) {
            val index: Int = cardList.indexOfFirst { it.viewType == EMPTY }
            if (index != -1) {
                cardList.removeAt(index)
            }
            return true
        }
        return false
    }

    private fun getCardList(
        relatedProjects: RelatedProductsInfoItem?,
        productId: Int
    ): List<Card> {
        // Each build replaces the shared list that positions index.
        cardList = mutableListOf()

        // A procedure without an id gets an empty purchase list instead of a query.
        getProcedureList(productId).forEach {
            val purchaseList =
                it.procedureId?.let { procedureId ->
                    initPurchaseListByProcedureId(
                        productId,
                        procedureId
                    )
                } ?: emptyList()
            cardList.add(
                Card(
                    productId,
                    CardProcedure(it, purchaseList),
                    PROCEDURE
                )
            )
        }

        // The review card appears only when neither the whole-feature check nor the per-product
        // suppression applies.
        if (!checkIfShouldRemoveReviewCard(productId) && !shouldSuppressNps(productId)) {
            cardList.add(
                Card(
                    productId,
                    null,
                    NPS_REVIEW
                )
            )
        }

        cardList.add(
            Card(
                productId,
                null,
                RECEIPT
            )
        )

        if (relatedProjects != null && relatedProjects.products.isNotEmpty()) {
            // Download-all state is created only when at least one product is downloadable;
            // otherwise it stays null, while the progress and completion states are always fresh.
            val downloadableProductsCount = relatedProjects.getDownloadableProductsCount()
            cardList.add(
                Card(
                    productId,
                    null,
                    RELATED_PROJECTS,
                    RelatedProductsInfoItem(
                        relatedProjects.products
                    ),
                    downloadAllButtonState = if(downloadableProductsCount > 0) DownloadAllButtonState(true, downloadableProductsCount) else null,
                    progressAllButtonState = ProgressAllButtonState(),
                    downloadAllCompleteState = DownloadAllCompleteState()
                )
            )
        }

        if (isNeedAddEmptyCard) {
            cardList.add(
                Card(
                    productId,
                    null,
                    EMPTY
                )
            )
            isNeedAddEmptyCard = false
        }

        // Reversal puts later cards first. Example: procedures A and B, no review card, no related
        // products, first build: [A, B, RECEIPT, EMPTY] becomes [EMPTY, RECEIPT, B, A], so
        // position 3 yields A's CardProcedure.
        cardList.reverse()

        return cardList
    }

    private fun getProcedureList(productId: Int): List<ProcedureDTO> {
        val procedures = mutableListOf<ProcedureDTO>()
        // A missing product yields an empty list. Stored procedures, when the product has any, are
        // converted together. Otherwise a single synthetic Assembly procedure is built from the
        // product's attribute, and none is built when the attribute is null.
        productDAO.queryProductById(productId)?.let { productDBO->
            if (productDBO.procedureDBOS().isNotEmpty()) {
                val procedureDBOS =
                    procedureDao.queryByProductId(productId)

                if (procedureDBOS.isNotEmpty()) {
                    procedures.addAll(
                        modelConverter.convertProcedureDtoList(
                            procedureDBOS,
                            productId
                        )
                    )
                }
            } else {
                val procedureDto = ProcedureDTO()
                procedureDto.setProcedureName("Assembly")

                val productBOList: List<ProcedureDBO> = productDBO.procedureDBOS()
                val attribute = productDBO.attribute
                val selectedStepIndex = productDBO.selectedStepIndex
                if (productBOList.isNotEmpty()) {
                    procedures.add(productBOList.first().toProcedureDTO())
                } else if (attribute != null) {
                    // When isBuild() holds, the selected step index is set to the step count.
                    // Otherwise it copies the product's selectedStepIndex unless that is -1, which
                    // leaves the DTO's default.
                    if (procedureDto.isBuild()) {
                        procedureDto.setStepsCount(getProductAssemblyStepsCount(productDBO))
                        procedureDto.selectedStepIndex = getProductAssemblyStepsCount(productDBO)
                    } else {
                        if (productDBO.selectedStepIndex == -1) {
                            procedureDto.setStepsCount(getProductAssemblyStepsCount(productDBO))
                        } else {
                            procedureDto.setStepsCount(getProductAssemblyStepsCount(productDBO))
                            procedureDto.selectedStepIndex = selectedStepIndex
                        }
                    }

                    // A missing average time falls back to an empty string, and a missing people
                    // count falls back to 0.
                    procedureDto.setAvgTime(productDBO.attribute?.assembleAvgTime ?: "")
                    procedureDto.setPeopleRequired(productDBO.attribute?.assemblePeopleRequired ?: 0)
                    procedures.add(procedureDto)
                }
            }
        }
        return procedures
    }
    // The step list size wins over the attribute's step count when steps are present
    private fun getProductAssemblyStepsCount(productDBO: ProductDBO): Int {
        // Example: the attribute says 12 steps and the step list holds 8, so the result is 8; an
        // empty step list gives 12; no attribute and no steps gives 0.
        val stepsCountFromAttribute =
            if (productDBO.attribute != null)  productDBO.attribute?.assembleStepsNumber ?: 0 else {
                0
            }
        val stepsCountFromStepList = if (productDBO.stepDBOS().isNotEmpty()) productDBO.stepDBOS().size else 0

        return if (stepsCountFromStepList == 0) stepsCountFromAttribute else stepsCountFromStepList
    }

    /**
     * Purchase list entries for one procedure of one product, read straight from the DAO.
     */
    private fun initPurchaseListByProcedureId(productId: Int, procedureId: Int) =
        purchaseListDao.queryByProcedure(
            productId,
            procedureId
        )

    /**
     * The product is looked up again on each call; a missing product means no suppression.
     */
    private fun shouldSuppressNps(productId: Int) : Boolean {
        val productDBO = productDAO.queryProductById(productId)
        return productDBO?.let { NpsDisableManager.checkIfShouldSuppressNps(it) } == true
    }

    /**
     * The cache is cast to RelatedProductsRepository for the fetch, with heavy operations and the
     * network call enabled. The result is mapped through ProductMapper into the item that
     * getCardList receives.
     */
    private fun fetchForeRelatedProducts(
        integrationId: String,
        countryCode: String
    ) = (relatedProjectsRepository as RelatedProductsRepository).getRelatedProjects(
        /* modelIntegrationId = */ integrationId,
        /* enableHeavyOperation = */ true,
        /* enableNetworkCall = */ true, countryCode
    ).map(ProductMapper.INSTANCE::map)

    private fun checkIfShouldRemoveReviewCard(productId: Int): Boolean {
        // A missing product keeps the review card, and a missing manufacturer id is passed on as
        // an empty string.
        val productDbo = productDAO.queryProductById(productId) ?: return false
        val manufacturerId = productDbo.manufacturer?.integrationId

        return NpsDisableManager.checkIfShouldDisableNpsWholeFeature(
            manufacturerId.orEmpty(),
            productDbo.modelIntegrationId
        )
    }

}

/**
 * Field-for-field copy of a stored procedure into its DTO form, mapping the procedure-prefixed
 * columns to the plain DTO names.
 */
fun ProcedureDBO.toProcedureDTO(): ProcedureDTO {
    return ProcedureDTO(
        procedureId = procedureId,
        stepsCount = procedureStepsCount,
        peopleRequired = procedurePeopleRequired,
        procedureName = procedureName,
        avgTime = procedureAvgTime,
        selectedStepIndex = procedureSelectedStepIndex
    )
}
