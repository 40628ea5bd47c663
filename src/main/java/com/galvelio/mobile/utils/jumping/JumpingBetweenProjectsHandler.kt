/*
 * Keeps navigation state for jumping from one product player to another. That state is a back
 * stack of ModelPlayerInfo entries, the root and current entries, a root product id, and a set of
 * product ids collected for a later search update. addPlayerInfo pushes the product being left,
 * unless the product being opened is already on the stack, in which case the stack is cut back
 * instead. jumpBack pops the previous entry. All state lives in one singleton object, so it is
 * shared by every caller until cleared.
 */
package com.galvelio.mobile.utils.jumping

import com.galvelio.mobile.screen.player.ModelPlayerInfo
import app.crashreport.biltLogger
import extensions.containsByPredicate

object JumpingBetweenProjectsHandler {
    private const val TAG = "JUMPING"

    // Stack of previously opened products. When product X is opened, then product Y, and then product X
    // again, the stack would contain a loop:
    //
    //                  X
    //                  |
    //                  v
    //                  Y
    //                  |   ^
    //                  v   |
    //                  X
    //
    // In that case the stack is cropped back to before the last earlier copy of the item instead of growing.
    private val playerInfoStack = ArrayDeque<ModelPlayerInfo>()
    /**
     * Starts at 0, and getRootProductId turns a stored null back into 0, so callers always get an
     * Int.
     */
    private var rootProductIdValue: Int? = 0

    var rootModelPlayerInfo: ModelPlayerInfo? = null; private set

    var currentModelPlayerInfo: ModelPlayerInfo? = null; private set

    private val productIds = hashSetOf<Int>()

    /**
     * Exposes the same set read-only, so ids added later show through.
     */
    val productIdsSavedForSearchUpdate: Set<Int>
        get() = productIds

    /**
     * Matches by productId, while the public overload below matches by productIntegrationId.
     */
    private fun isLooped(modelPlayerInfo: ModelPlayerInfo) =
        playerInfoStack.containsByPredicate { shareItem -> shareItem.productId == modelPlayerInfo.productId }

    fun isLooped(integrationId: String) =
        playerInfoStack.containsByPredicate {
            it.productIntegrationId == integrationId
        }

    // Crops the stack back to the last entry with the given integrationId and returns that entry
    fun eliminateLoopAndProvideRoot(integrationId: String): ModelPlayerInfo {
        // Scans from the top for the most recent entry with this integrationId and keeps
        // everything up to and including it, e.g. [A, B, C, B, D] with B gives [A, B, C, B].
        val elementsToCrop =
            if (playerInfoStack.isNotEmpty()) {
                var shareItemsToAdd = listOf<ModelPlayerInfo>()
                for (idx in playerInfoStack.lastIndex downTo 0) {
                    if (playerInfoStack[idx].productIntegrationId == integrationId) {
                        shareItemsToAdd = playerInfoStack.take(idx + 1)
                        break
                    }
                }
                shareItemsToAdd
            } else listOf()


        // A matching entry must exist, otherwise the list is empty and last() throws
        // NoSuchElementException, so callers can check isLooped(integrationId) first.
        val restoredModelPlayerInfo = elementsToCrop.last()
        playerInfoStack.clear()
        // The matched entry is returned, not kept, so [A, B, C, B] leaves [A, B, C].
        playerInfoStack.addAll(elementsToCrop.dropLast(1))

        return restoredModelPlayerInfo
    }

    /**
     * Performs the same cut as above but matches on productId and discards the matched entry, e.g.
     * [X, Y] on reopening X leaves an empty stack.
     */
    private fun eliminateLoop(modelPlayerInfo: ModelPlayerInfo) {
        val elementsToCrop =
            if (playerInfoStack.isNotEmpty()) {
                var shareItemsToAdd = listOf<ModelPlayerInfo>()
                for (idx in playerInfoStack.lastIndex downTo 0) {
                    if (playerInfoStack[idx].productId == modelPlayerInfo.productId) {
                        shareItemsToAdd = playerInfoStack.take(idx + 1)
                        break
                    }
                }
                shareItemsToAdd
            } else listOf()

        playerInfoStack.clear()
        playerInfoStack.addAll(elementsToCrop.dropLast(1))
    }

    fun addPlayerInfo(currentProductInfo: ModelPlayerInfo, nextProductInfo: ModelPlayerInfo) {
        // On a loop the current product is not pushed: with stack [X], on Y, opening X empties the
        // stack, so jumpBack from X returns null rather than Y.
        if (isLooped(nextProductInfo)) eliminateLoop(nextProductInfo)
        else {
            playerInfoStack.addLast(currentProductInfo)
        }
        biltLogger.d(TAG, "addPlayerInfo, stack: ${playerInfoStack.toList()}")
    }

    fun isPlayerInfoStackEmpty(): Boolean = playerInfoStack.isEmpty()

    fun updateRootModelPlayerInfo(rootModelPlayerInfo: ModelPlayerInfo?) {
        this.rootModelPlayerInfo = rootModelPlayerInfo
    }

    fun updateRootProductId(rootProductId: Int?) {
        rootProductIdValue = rootProductId
    }

    fun updateCurrentModelPlayerInfo(currentModelPlayerInfo: ModelPlayerInfo?) {
        this.currentModelPlayerInfo = currentModelPlayerInfo
    }

    /**
     * Returns null on an empty stack instead of throwing.
     */
    fun jumpBack(): ModelPlayerInfo? = playerInfoStack.removeLastOrNull()

    fun addProductIdToSaveForSearchUpdate(productId: Int) {
        productIds.add(productId)
    }

    fun getRootProductId(): Int {
        return rootProductIdValue ?: 0
    }

    fun clearPlayerInfoStack() {
        playerInfoStack.clear()
    }

    fun getPreviousPlayerInfo(): ModelPlayerInfo? {
        return playerInfoStack.lastOrNull()
    }

    fun getStack(): List<ModelPlayerInfo> {
        return playerInfoStack
    }
}
