/*
 * Declares the repository contract for guide cards, procedures and purchase lists. Two methods
 * return RxJava Single streams, one is a suspend lookup, and two run synchronously.
 */
package com.galvelio.mobile.persistance

import com.galvelio.database.dao.procedure.ProcedureDBO
import com.galvelio.database.dao.purchase_list.PurchaseListDBO
import com.galvelio.mobile.screen.guides.Card
import com.galvelio.mobile.screen.guides.CardProcedure

import io.reactivex.rxjava3.core.Single
interface ProcedureRepository {
    fun initCardList(productId: Int, countryCode: String): Single<List<Card>>
    /**
     * The result is nullable, so callers must handle the case where no card is returned.
     */
    fun getCardProcedureByPosition(position: Int): CardProcedure?
    suspend fun getByProductIntegrationIdProcedureId(productIntegrationId: String, procedureId: Int): ProcedureDBO?

    fun removeEmptyCard(): Boolean

    fun initPurchaseListByProcedureIdRx(
        productId: Int,
        procedureId: Int
    ): Single<List<PurchaseListDBO>>
}
