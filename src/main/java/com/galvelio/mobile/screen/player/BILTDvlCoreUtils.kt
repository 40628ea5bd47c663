package com.galvelio.mobile.screen.player

import android.graphics.Bitmap
import com.sap.ve.DVLCore
import com.sap.ve.DVLScene
import com.sap.ve.DVLTypes
import com.sap.ve.SDVLPartsListInfo
import com.sap.ve.SDVLStep
import io.reactivex.rxjava3.core.Single

/**
 * Operations on the DVL core and scene used by the player.
 */
interface BILTDvlCoreUtils {

    /**
     * Gets the thumbnail for the current product
     * @param productId product id
     * @param language target language
     * @param dvlCore the DVLCore object
     * @return a single that emits the decoded bitmap, or a failure result if no bitmap could be decoded
     */
    fun decodeThumbnailImageFromVDS(dvlCore: DVLCore, productId: Int, language: String): Single<Result<Bitmap>>

    /**
     * Build part list information for all parts in the scene
     * @param maxParts the max number of parts
     * @param maxNodesInSinglePart the max number of nodes in a single part
     * @param maxPartNameLength the max number of characters in the part name
     * @param type what type of nodes to select
     * @param sort sort the part by
     * @param idConsumedStep id of the step to consider
     * @param substring this string will be searched in the part names
     * @param scene the scene to build the parts list from
     * @return the parts list information, or null if building it failed
     */
    fun selectAllPartsPart(
        maxParts: Int,
        maxNodesInSinglePart: Int,
        maxPartNameLength: Int,
        type: DVLTypes.DVLPARTSLISTTYPE,
        sort: DVLTypes.DVLPARTSLISTSORT,
        idConsumedStep: Long,
        substring: String,
        scene: DVLScene
    ): SDVLPartsListInfo?

    /**
     * unselects all currently selected parts
     * @param dvlCore the DVLCore object
     */
    fun clearSelection(dvlCore: DVLCore)

    /**
     * Changes the selection
     * @param dvlCore the DVLCore object
     * @param selectedNode node id
     * @param select select or deselect the node
     */
    fun setSelection(dvlCore: DVLCore, selectedNode: Long, select: Boolean)

    /**
     * returns the thumbnail for the given steps
     * @param dvlCore the DVLCore object
     * @param steps the steps to decode thumbnails for
     * @return list of encoded thumbnails
     */
    fun decodeStepsThumbnailFromVDS(dvlCore: DVLCore, steps: List<SDVLStep>): List<ByteArray>
}
