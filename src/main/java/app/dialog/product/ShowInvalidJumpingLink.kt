package app.dialog.product

import app.event.OneShotHandler

/**
 * The link names a procedure the product does not have (outside labs mode: no details shown).
 */
class ShowInvalidJumpingLink : OneShotHandler()
