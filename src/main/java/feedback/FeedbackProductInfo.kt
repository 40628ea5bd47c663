/*
 * Identifies the product that feedback refers to. The model number may be absent.
 */
package feedback

data class FeedbackProductInfo(
        val manufacturerName: String,
        val productName: String,
        val modelNumber: String?,
)
