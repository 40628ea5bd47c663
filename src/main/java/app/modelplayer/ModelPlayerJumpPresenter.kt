/*
 * Drives jumps between products in the model player. It holds an attached Fragment and, through
 * it, shows OpenOtherProductDialog or starts ModelPlayerActivity. JumpingBetweenProjectsHandler
 * keeps the shared jump stack, the current and root player infos and the root product id. attach
 * must come before any jump, because every fragment-bound step is skipped while no fragment is
 * attached. jumpToAnotherProject either runs the procedure check on an IO coroutine or shows a
 * confirmation dialog whose result arrives through DisclaimerResultListener. openModelPlayer then
 * updates the handler state and launches the activity.
 */
package app.modelplayer

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import app.dialog.product.OpenOtherProductDialog
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByModelIntegrationIdSuspendUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.ShouldSyncProductUpdatesUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.SyncProductUpdatesUseCase
import com.galvelio.mobile.screen.player.ModelPlayerActivity
import com.galvelio.mobile.screen.player.ModelPlayerInfo
import com.galvelio.mobile.utils.jumping.JumpingBetweenProjectsHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ModelPlayerJumpPresenter(private val navigationCallback: () -> Unit) : KoinComponent {

    /**
     * These are resolved lazily from Koin on first access. They are internal rather than private,
     * so code in the same module outside this class can reach them.
     */
    internal val shouldSyncProductUpdates: ShouldSyncProductUpdatesUseCase by inject()
    internal val syncProductUpdates: SyncProductUpdatesUseCase by inject()
    internal val getProductByModelIntegrationId: GetProductByModelIntegrationIdSuspendUseCase by inject()

    /**
     * Set only by attach and cleared by detach. While it is null, runWithFragment and
     * showErrorDialog do nothing.
     */
    var fragment: Fragment? = null
        private set

    /**
     * detach clears it rather than disposing it, so the same container can still accept
     * subscriptions after a later attach.
     */
    private val disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

    fun attach(fragment: Fragment) {
        this.fragment = fragment
    }

    fun detach() {
        disposables.clear()
        fragment = null
    }

    /**
     * Writes through to the handler, which is reached statically, so every presenter instance sees
     * the same current info.
     */
    fun updateCurrentModelPlayerInfo(info: ModelPlayerInfo) = with(JumpingBetweenProjectsHandler) {
        updateCurrentModelPlayerInfo(info)
    }

    fun getCurrentModelPlayerInfo(): ModelPlayerInfo? = JumpingBetweenProjectsHandler.currentModelPlayerInfo
    fun getRootModelPlayerInfo(): ModelPlayerInfo? = JumpingBetweenProjectsHandler.rootModelPlayerInfo
    fun getRootProductId(): Int = JumpingBetweenProjectsHandler.getRootProductId()

    fun jumpToAnotherProject(
        previousModelPlayerInfo: ModelPlayerInfo,
        productIntegrationId: String,
        stepNumber: Int,
        jumpTime: Int?,
        fromSearch: Boolean,
        openAs: String,
        webResponseHandling: Boolean,
        callback: (Int?) -> Unit,
        disclaimerShownCallback: () -> Unit
    ) {
        // A server-driven jump that asks to open as an overlay is refused at once with error code
        // 2, before any loop check or dialog.
        if (webResponseHandling && openAs == "overlay") {
            runWithFragment {
                val dialog = OpenOtherProductDialog.newErrorInstance(
                    currentProductIntegrationId = previousModelPlayerInfo.productIntegrationId,
                    error = 2,
                    procedureId = ""
                )
                dialog.show(parentFragmentManager, dialog::class.java.canonicalName)
            }
            return
        }

        runWithFragment {
            // A true result from isLooped skips the confirmation dialog and goes straight to the
            // procedure check.
            val isFromBrochure = JumpingBetweenProjectsHandler.isLooped(productIntegrationId)

            if (isFromBrochure) {
                // The work runs on Dispatchers.IO inside the fragment's lifecycleScope, so it is
                // cancelled when that fragment's lifecycle is destroyed.
                lifecycleScope.launch(Dispatchers.IO) {
                    // Sync when due, look the product up, check that it has the procedure, then
                    // jump (or show the error dialog): productProcedureCheck.
                    productProcedureCheck(this@ModelPlayerJumpPresenter, productIntegrationId, stepNumber, previousModelPlayerInfo, jumpTime)
                }
            } else {
                val dialog = OpenOtherProductDialog.newInstance(
                    previousModelPlayerInfo.productIntegrationId,
                    productIntegrationId,
                    stepNumber,
                    jumpTime,
                    fromSearch
                )
                // The extension registers on the parent fragment manager, the same one the dialog
                // is shown with. Results under this key therefore reach DisclaimerResultListener,
                // which carries the callbacks, the previous info and the open mode.
                setFragmentResultListener(
                    requestKey = "DIALOG_ANOTHER_PRODUCT_LISTENER_KEY",
                    listener = DisclaimerResultListener(
                        source = this,
                        state = 0,
                        host = this@ModelPlayerJumpPresenter,
                        callback = callback,
                        playerInfo = previousModelPlayerInfo,
                        openAs = openAs,
                        isServer = webResponseHandling,
                        onComplete = disclaimerShownCallback
                    )
                )
                dialog.show(parentFragmentManager, dialog::class.java.canonicalName)
            }
        }
    }

    /**
     * A null result from jumpBack means nothing opens. trackJump is false so that going back does
     * not add a new stack entry.
     */
    fun jumpBack(currentModelPlayerInfo: ModelPlayerInfo) {
        val modelPlayerInfo = JumpingBetweenProjectsHandler.jumpBack()
        modelPlayerInfo?.also {
            openModelPlayer(currentModelPlayerInfo, it, trackJump = false)
        }
    }

    /**
     * Returns the attached fragment it launched from, or null when none is attached; in that case
     * no handler state changes either, since all the work is inside runWithFragment.
     */
    fun openModelPlayer(activePlayerInfo: ModelPlayerInfo,
                        newModelPlayerInfo: ModelPlayerInfo,
                        trackJump: Boolean): Fragment? {
        var ft: Fragment? = null
        runWithFragment {
            updateCurrentModelPlayerInfo(newModelPlayerInfo)
            if (trackJump) {
                with(JumpingBetweenProjectsHandler) {
                    addPlayerInfo(activePlayerInfo, newModelPlayerInfo)
                    addProductIdToSaveForSearchUpdate(newModelPlayerInfo.productId)
                }
            }

            // When getSever() is true and the open mode is anything other than "overlay", the new
            // info becomes its own root. Otherwise the first stack entry is the root, or null when
            // the stack is empty.
            val newRootPlayerInfo = when {
                newModelPlayerInfo.getSever() && newModelPlayerInfo.getOpenAs() != "overlay" -> newModelPlayerInfo
                else -> JumpingBetweenProjectsHandler.getStack().firstOrNull()
            }

            JumpingBetweenProjectsHandler.updateRootModelPlayerInfo(newRootPlayerInfo)
            // The root product id follows the chosen root, so it is set to null when there is no
            // root.
            JumpingBetweenProjectsHandler.updateRootProductId(newRootPlayerInfo?.productId)

            // The host callback fires on every open, including jumpBack and loop elimination,
            // before the new activity starts.
            navigationCallback.invoke()

            // stepNumber is treated as 1-based and passed 0-based, so step 3 reaches the intent as
            // 2. Without a step, the intent carries none.
            val intent = if (newModelPlayerInfo.stepNumber != null) {
                ModelPlayerActivity.createIntent(
                    context = requireContext(),
                    language = newModelPlayerInfo.language,
                    productId = newModelPlayerInfo.productId,
                    procedureId = newModelPlayerInfo.procedureId,
                    snapFilePath = newModelPlayerInfo.snapFilePath,
                    stepNumber = newModelPlayerInfo.stepNumber!! - 1,
                    productIntegrationId = newModelPlayerInfo.productIntegrationId
                )
            } else {
                ModelPlayerActivity.createIntent(
                    context = requireContext(),
                    language = newModelPlayerInfo.language,
                    productId = newModelPlayerInfo.productId,
                    procedureId = newModelPlayerInfo.procedureId,
                    snapFilePath = newModelPlayerInfo.snapFilePath,
                    productIntegrationId = newModelPlayerInfo.productIntegrationId
                )
            }

            // Assigning rather than adding replaces any flags set so far. If a ModelPlayerActivity
            // is already in the task, the activities above it are cleared.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(intent)
            ft = this
        }
        return ft
    }

    // Opens the root of the loop formed by the target product, with the requested procedure and step.
    internal fun eliminateLoopAndJump(
        previousModelPlayerInfo: ModelPlayerInfo,
        productIntegrationId: String,
        procedureId: Int,
        stepNumber: Int?
    ) {
        // trackJump is false, so the only change to the history here is whatever
        // eliminateLoopAndProvideRoot does itself.
        openModelPlayer(
            previousModelPlayerInfo,
            JumpingBetweenProjectsHandler.eliminateLoopAndProvideRoot(productIntegrationId)
                .copy(procedureId = procedureId, stepNumber = stepNumber),
            trackJump = false
        )
    }

    /**
     * Shows the dialog only when a fragment is attached and returns that fragment, or null
     * otherwise.
     */
    internal fun showErrorDialog(productIntegrationId: String, error: Int): Fragment? =
        fragment?.apply {
            val dialog = OpenOtherProductDialog.newErrorInstance(
                currentProductIntegrationId = productIntegrationId,
                error = error,
                procedureId = ""
            )
            dialog.show(parentFragmentManager, dialog::class.java.canonicalName)
        }

    /**
     * The block runs with the fragment as receiver, so callers can use requireContext,
     * parentFragmentManager and lifecycleScope directly.
     */
    private fun runWithFragment(block: Fragment.() -> Unit) {
        fragment?.also(block)
    }

    fun clearStack() {
        JumpingBetweenProjectsHandler.clearPlayerInfoStack()
    }

    /**
     * True while the handler's stack still holds entries to jump back to.
     */
    fun shouldJumpBackToProjectFromStack(): Boolean {
        return !JumpingBetweenProjectsHandler.isPlayerInfoStackEmpty()
    }

    override fun getKoin(): Koin {
        return super.getKoin()
    }
}
