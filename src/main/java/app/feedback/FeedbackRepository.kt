package app.feedback

import app.result2.RequestResult
import feedback.Feedback

/** Sends the user's feedback to the server's support reporting, under the user's country code. */
interface FeedbackRepository {
    suspend fun sendFeedback(countryCode: String, feedback: Feedback): RequestResult<Unit>
}
