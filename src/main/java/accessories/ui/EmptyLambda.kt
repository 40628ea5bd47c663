package accessories.ui

// Always yields null, whatever item it is given.
object EmptyLambda : (Any?) -> Nothing? {
    /**
     * It fits wherever (Any?) -> Any? is expected.
     */
    override fun invoke(it: Any?): Nothing? = null
}
