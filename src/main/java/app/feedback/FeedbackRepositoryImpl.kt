/*
 * Maps the feedback to its DTO, sends it with the country code through the feedback API inside
 * safeApiCall, and turns the outcome into a RequestResult carrying Unit.
 */
package app.feedback

import app.result2.RequestResult
import app.result2.safeApiCall
import app.result2.toRequestResult
import com.galvelio.selteza.api.rating.FeedbackApi
import feedback.Feedback

class FeedbackRepositoryImpl(private val api: FeedbackApi) : FeedbackRepository {

    override suspend fun sendFeedback(countryCode: String, feedback: Feedback): RequestResult<Unit> {
        return safeApiCall {
            api.sendAppReviewSuspend(countryCode = countryCode, appReview = FeedbackMapper.toFeedbackDTO(feedback))
        }.toRequestResult<Unit, Unit> { Unit }
    }

}
