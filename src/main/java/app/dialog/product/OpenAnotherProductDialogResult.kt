/*
 * Serializable result carrying player settings, disclaimer acceptance and file path, and procedure
 * name for opening another product.
 */
package app.dialog.product

import com.galvelio.mobile.screen.player.ModelPlayerInfo
import java.io.Serializable

data class OpenAnotherProductDialogResult constructor(
    val playerInfo: ModelPlayerInfo,
    val isDisclaimerAccepted: Boolean,
    val disclaimerPath: String?,
    val procedureName: String
) : Serializable
