package feedback2

import androidx.annotation.StringRes
import com.galvelio.mobile.R

/**
 * What the feedback is about: the option label, the screen title and the send button text.
 * DEFAULT (none chosen) stays last: the choices offered are all entries but the last.
 */
enum class FeedbackTheme(
    @StringRes val feedbackOptionText: Int,
    @StringRes val titleText: Int,
    @StringRes val buttonText: Int,
) {
    REPORT_TECHNICAL_ISSUE(R.string.landing_bilt_support_feedback_reasons_technical_issue, R.string.sub_header_screen_report_difficulties, R.string.report_button_text),
    REQUEST_PRODUCT_ADDITION(R.string.landing_bilt_support_feedback_reasons_to_request_product, R.string.sub_header_screen_request_product, R.string.request_button_text),
    SUGGEST_FEATURE_IDEA(R.string.landing_bilt_support_feedback_reasons_suggest_feature, R.string.sub_header_screen_suggest_feature, R.string.suggest_button_text),
    OTHER(R.string.landing_bilt_support_feedback_reasons_something_else, R.string.sub_header_screen_other, R.string.send_button_text),
    DEFAULT(R.string.feedback_default_option, R.string.feedback_default_title, R.string.feedback_default_button),
}
