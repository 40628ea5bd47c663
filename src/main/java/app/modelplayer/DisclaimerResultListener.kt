/*
 * Handles fragment results in a two-step flow for opening another product. With state 0 it reads
 * the dialog result from the bundle. If the disclaimer is unaccepted and a path exists, it shows
 * the PDF screen; otherwise it opens the model player at once. Either way it then registers a
 * state-1 copy of itself for the PDF result key. That copy opens the player only when the bundle
 * lacks the not-accepted key. Along that path it fills openAs and isServer into the product's
 * player info, then calls onComplete and then openModelPlayer.
 */
package app.modelplayer

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import app.dialog.product.OpenAnotherProductDialogResult
import app.util4.DeviceHelper
import com.galvelio.mobile.R
import com.galvelio.mobile.screen.docs.PdfWebViewFragment
import com.galvelio.mobile.screen.player.ModelPlayerInfo

class DisclaimerResultListener(
    private val source: Any,
    private val state: Int,
    private val host: ModelPlayerJumpPresenter,
    private val callback: (Int?) -> Unit,
    private val playerInfo: ModelPlayerInfo,
    private val openAs: String,
    private val isServer: Boolean,
    private val onComplete: () -> Unit,
) : Function2<String, Bundle, Unit> {

    /**
     * requestKey is ignored; the behaviour depends only on state and the bundle.
     */
    override fun invoke(requestKey: String, bundle: Bundle) {
        when(state) {
            0 -> {
                // The cast happens before the bundle is read, so a wrong source type fails even
                // when no result is present.
                val listenerFragment = source as Fragment
                (bundle.getSerializable("DIALOG_ANOTHER_PRODUCT_LISTENER_DATA_KEY") as OpenAnotherProductDialogResult?)?.let { openAnotherProductDialogResult ->
                    if (!openAnotherProductDialogResult.isDisclaimerAccepted && openAnotherProductDialogResult.disclaimerPath != null) {
                        val path = openAnotherProductDialogResult.disclaimerPath
                        val procedureName = openAnotherProductDialogResult.procedureName
                        val productIntegrationId = openAnotherProductDialogResult.playerInfo.productIntegrationId
                        // If the host fragment is missing or not resumed, no PDF is shown, but the
                        // state-1 listener below is still registered.
                        host.fragment?.takeIf { it.isResumed }?.let { fragment ->
                            DeviceHelper.addFragmentTransitionTopBottomSlide(
                                fragment.parentFragmentManager,
                                PdfWebViewFragment.newInstance(path, procedureName, false, productIntegrationId),
                                R.id.containerModelPlayerActivity,
                                true,
                                fragment.context,
                                fragment
                            )
                        }
                    } else {
                        openAnotherProductDialogResult.playerInfo.let { productPlayerInfo ->
                            productPlayerInfo.updateOpenAs(openAs)
                            productPlayerInfo.updateSever(isServer)
                            onComplete()
                            // The third argument is true unless the session is a server one with a
                            // mode other than "overlay"; for example, isServer=true with
                            // openAs="overlay" gives true, and isServer=true with openAs="full"
                            // gives false.
                            if (!isServer || openAs == "overlay") {
                                host.openModelPlayer(playerInfo, productPlayerInfo, true)
                            } else {
                                host.openModelPlayer(playerInfo, productPlayerInfo, false)
                            }
                        }
                    }
                    // This is registered on both branches and carries the dialog result as source,
                    // so the PDF screen's answer can complete the open.
                    listenerFragment.setFragmentResultListener(
                        "PDF_DISCLAIMER_ANOTHER_PRODUCT_LISTENER_KEY",
                        DisclaimerResultListener(
                            source = openAnotherProductDialogResult, state = 1, host = host,
                            callback = callback, playerInfo = playerInfo, openAs = openAs,
                            isServer = isServer, onComplete = onComplete
                        )
                    )
                }
            }
            else -> {
                (source as OpenAnotherProductDialogResult).let { openAnotherProductDialogResult ->
                    if (!bundle.containsKey("not_accepted_and_closed_disclaimer_key")) {
                        openAnotherProductDialogResult.playerInfo.let { productPlayerInfo ->
                            productPlayerInfo.updateOpenAs(openAs)
                            productPlayerInfo.updateSever(isServer)
                            // The callback receives the product id only on this post-disclaimer
                            // path, before onComplete and the open.
                            callback(productPlayerInfo.productId)
                            onComplete()
                            if (!isServer || openAs == "overlay") {
                                host.openModelPlayer(playerInfo, productPlayerInfo, true)
                            } else {
                                host.openModelPlayer(playerInfo, productPlayerInfo, false)
                            }
                        }
                    }
                }
            }
        }
    }
}
