/*
 * Holds one feedback submission. The product info is null when the report concerns no product.
 */
package feedback

data class Feedback(
        val fullName: String,
        val email: String,
        val feedbackText: String,
        val source: String,
        val deviceInfo: DeviceInfo,
        val feedbackProductInfo: FeedbackProductInfo?,
)
