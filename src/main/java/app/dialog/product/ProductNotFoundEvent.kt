package app.dialog.product

import app.event.OneShotHandler

/**
 * The linked product does not exist (the server answered 404).
 */
class ProductNotFoundEvent : OneShotHandler()
