package app.feedback

import app.result2.RequestResult
import feedback.Feedback

/** Sends the user's feedback to the server's support reporting. */
interface FeedbackRepository {
    suspend fun sendFeedback(comment: String, feedback: Feedback): RequestResult<Unit>
}
