/*
 * Packs a target and up to four arguments into a no-argument function that runs one of three
 * calls, chosen by kind. It can run an attribute DAO update, a product update by model, or a
 * coroutine that hides a sheet and then runs a completion callback. Each argument slot is cast to
 * the type its branch expects, so a slot that does not match its kind throws ClassCastException
 * when invoked.
 */
package attributedao

import androidx.compose.runtime.o2_2

import callbacks.CompletionCallback

import com.galvelio.database.dao.attribute.AttributeDBO
import com.galvelio.database.dao.attribute.AttributeDaoImpl
import com.galvelio.database.dao.product.ProductDAOImpl

import kotlin.jvm.internal.o0_2
import kotlin.jvm.internal.q0_2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import modal.ModalSheetState

import feedback2.HideSheetCoroutine
import sheet.SheetHost

// Runs one of several deferred calls, selected by kind.
class DeferredDaoCall(
        private val target: Any?,
        private val arg1: Any?,
        private val arg2: Any?,
        private val arg3: Any?,
        private val arg4: Any?,
        private val kind: Int,
) : () -> Any? {

    /**
     * Stores value in arg1 and modelNumber in arg2. The else branch reads them back as arg2 then
     * arg1, so updateByModelIntegrationId still receives modelNumber before value.
     */
    constructor(
            target: ProductDAOImpl,
            modelNumber: String,
            value: String,
            result: Any?,
            ref: o0_2,
    ) : this(target, value, modelNumber, result, ref, DAO_UPDATE_BY_MODEL)

    /**
     * Kind 0 and kind 1 match their constants. Every other kind, including DAO_UPDATE_BY_MODEL,
     * falls through to the product update.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? = when (kind) {
        DAO_UPDATE ->
            AttributeDaoImpl.invokeUpdate(target as AttributeDaoImpl, arg1 as AttributeDBO, arg2 as String, arg3, arg4 as q0_2)
        // Returns the DisposableHandle from invokeOnCompletion. The callback runs only after the
        // launched hide-sheet coroutine ends, whether it completes or is cancelled.
        DAO_LAUNCH -> {
            // The same sheet state is passed to both the hide coroutine and the completion
            // callback.
            val sheetState = arg1 as ModalSheetState
            (target as CoroutineScope)
                .launch(block = HideSheetCoroutine(sheetState, null))
                .invokeOnCompletion(CompletionCallback(sheetState, arg2 as () -> Any?, arg3 as SheetHost, arg4 as o2_2, 11))
        }
        else ->
            ProductDAOImpl.updateByModelIntegrationId(target as ProductDAOImpl, arg2 as String, arg1 as String, arg3, arg4 as o0_2)
    }
}

private const val DAO_LAUNCH = 1
private const val DAO_UPDATE_BY_MODEL = 2
private const val DAO_UPDATE = 0
