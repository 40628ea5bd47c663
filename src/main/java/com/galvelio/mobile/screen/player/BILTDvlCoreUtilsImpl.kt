/*
 * Adapts the player's DVL operations to DVLCoreUtils and to the scene's parts-list builder, as a
 * singleton that gets its product DAO and file source from Koin. A thumbnail request looks up the
 * product's snap file path, resolves it to an absolute VDS path for the language, decodes it, and
 * wraps the bitmap in a Result inside a Single. The selection and step-thumbnail calls pass
 * straight through.
 */
package com.galvelio.mobile.screen.player

import android.graphics.Bitmap
import com.galvelio.database.dao.product.ProductDAO
import com.sap.ve.DVLCore
import com.sap.ve.DVLCoreUtils
import com.sap.ve.DVLScene
import com.sap.ve.DVLTypes
import com.sap.ve.SDVLPartsListInfo
import com.sap.ve.SDVLStep
import app.download3.DisclaimerFileSource
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Implementation of [BILTDvlCoreUtils] backed by [DVLCoreUtils].
 */
object BILTDvlCoreUtilsImpl : BILTDvlCoreUtils, KoinComponent {

    /**
     * Koin's inject() resolves these lazily on first use, so Koin must be started before the first
     * thumbnail request.
     */
    private val fileManager: DisclaimerFileSource by inject()
    private val productDAO: ProductDAO by inject()

    /**
     * Emits the decoded thumbnail of the product, or a failure if no bitmap could be decoded.
     */
    private fun deliverThumbnailResult(
        productId: Int,
        language: String,
        dvlCore: DVLCore,
        singleEmitter: SingleEmitter<Result<Bitmap>>
    ) {
        val product = productDAO.queryProductById(productId)
        // An unknown product or one without a snap path falls back to an empty name, and path
        // resolution still runs with it.
        val vdsThumbnailName = product?.snapFilePath ?: ""
        val filePath =
            fileManager.findAbsoluteVDSPath(productId, language, vdsThumbnailName)

        // A null bitmap takes the elvis branch, so a missing thumbnail reaches subscribers as a
        // failed Result through onSuccess, not as an error signal.
        DVLCoreUtils.decodeThumbnailImageFromVDS(dvlCore, filePath)?.let {
            singleEmitter.onSuccess(Result.success(it))
        } ?: singleEmitter.onSuccess(
            Result.failure(
                IllegalArgumentException("thumbnail bitmap is null, productId: $productId, language: $language")
            )
        )
    }

    override fun decodeThumbnailImageFromVDS(
        dvlCore: DVLCore,
        productId: Int,
        language: String
    ): Single<Result<Bitmap>> {
        // Nothing runs until subscription, and each subscription repeats the query and decode.
        // Exceptions thrown inside reach subscribers through onError.
        return Single.create { emitter ->
            deliverThumbnailResult(productId, language, dvlCore, emitter)
        }
    }

    override fun selectAllPartsPart(
        maxParts: Int,
        maxNodesInSinglePart: Int,
        maxPartNameLength: Int,
        type: DVLTypes.DVLPARTSLISTTYPE,
        sort: DVLTypes.DVLPARTSLISTSORT,
        idConsumedStep: Long,
        substring: String,
        scene: DVLScene
    ): SDVLPartsListInfo? {
        // BuildPartsList fills this object in place; it is returned only when the call reports
        // success.
        val sClAllPartsPart = SDVLPartsListInfo()
        return if (scene.BuildPartsList(
                maxParts,
                maxNodesInSinglePart,
                maxPartNameLength,
                type,
                sort,
                idConsumedStep,
                substring,
                sClAllPartsPart
            ).Succeeded()
        ) {
            sClAllPartsPart
        } else {
            null
        }
    }

    override fun clearSelection(dvlCore: DVLCore) {
        DVLCoreUtils.clearSelection(dvlCore)
    }

    override fun setSelection(dvlCore: DVLCore, selectedNode: Long, select: Boolean) {
        DVLCoreUtils.selectSingleNode(dvlCore, selectedNode, select)
    }

    override fun decodeStepsThumbnailFromVDS(
        dvlCore: DVLCore,
        steps: List<SDVLStep>
    ): List<ByteArray> {
        return DVLCoreUtils.decodeStepsThumbnailFromVDS(dvlCore, steps)
    }
}
