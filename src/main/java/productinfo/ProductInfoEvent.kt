package productinfo

/**
 * What the documents tab sends its view model: screen tracking, a PDF tap, or one of the load
 * steps of ProductDetailsOption.
 */
interface ProductInfoEvent

typealias ScreenEvent = ProductInfoEvent
