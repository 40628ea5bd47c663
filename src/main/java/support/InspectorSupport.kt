package support

/**
 * What the shrunk inspector lambdas call in place of their property list: the inspector
 * (only with debug inspector info on) gets no properties.
 */
object InspectorSupport {
    fun rejectArgument() {}
}
