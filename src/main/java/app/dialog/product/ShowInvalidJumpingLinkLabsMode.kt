package app.dialog.product

import app.event.OneShotHandler

/**
 * Labs-mode-only event describing why a jumping link is invalid.
 */
data class ShowInvalidJumpingLinkLabsMode constructor(val message: String): OneShotHandler()
