package ixveno

/**
 * Content type selector that puts every grid item into the same (null) content type.
 */
object NullKeyProvider : (Any?) -> Nothing? {
    /**
     * Returning null for every item gives all accessory rows one content type, so any row's
     * composition can be reused for another.
     */
    override fun invoke(accessory: Any?): Nothing? = null
}
