/*
 * Shows a five-star picker that the user cannot dismiss by tapping outside, preset to a proposed
 * rating for a product after an NPS score. newInstance stores the arguments in a bundle, and they
 * are read lazily from it. Confirming, or pressing back, passes the product id, score, proposed
 * rating and chosen stars to the view model. The dialog then returns the rating as a fragment
 * result when the view model's event arrives, and closes.
 */
package pritaza

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import account.CommonDialogFragment
import com.galvelio.mobile.R
import com.galvelio.mobile.modern.customview.ratingBar.PresetStarRatingBar
import com.galvelio.mobile.utils.StringUtil
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class StarRatingDialog : CommonDialogFragment() {

    private val stringUtil: StringUtil by inject()
    private lateinit var tvTitle: TextView
    private lateinit var btnConfirm: Button
    private lateinit var ratingBar: PresetStarRatingBar

    private val viewModel: PritaZaViewModel by viewModel()
    /**
     * requireArguments throws if the dialog has no arguments bundle; a key that is missing from
     * the bundle reads as 0.
     */
    private val productId by lazy { requireArguments().getInt(ARG_PRODUCT_ID) }
    private val npsScore by lazy { requireArguments().getInt(ARG_NPS_SCORE) }
    private val proposedRating by lazy { requireArguments().getInt(ARG_PROPOSED_RATING) }

    companion object {
        const val ARG_PRODUCT_ID = "ARG_PRODUCT_ID"
        const val ARG_NPS_SCORE = "ARG_NPS_SCORE"
        const val ARG_PROPOSED_RATING = "ARG_PROPOSED_RATING"

        // the proposed rating is stored as an Int
        fun newInstance(productId: Int, npsScore: Int, proposedRating: Long): StarRatingDialog =
                StarRatingDialog().apply {
                    arguments = Bundle().apply {
                        putInt(ARG_PRODUCT_ID, productId)
                        putInt(ARG_NPS_SCORE, npsScore)
                        // toInt keeps only the low 32 bits, so a Long outside Int range arrives
                        // changed; values 1 to 5 pass through as they are.
                        putInt(ARG_PROPOSED_RATING, proposedRating.toInt())
                    }
                }
    }

    override fun getLayoutId(): Int = R.layout.dialog_stars_control


    override fun initViews(view: View) {
        tvTitle = view.findViewById(R.id.tvStarsTitle)
        btnConfirm = view.findViewById(R.id.btConfirmStars)
        ratingBar = view.findViewById(R.id.rateBar)

        // StringUtil puts the NPS score in place of the "count" key in this title string.
        val starRateText = getString(R.string.screen_nps_star_popup_adjustment_title)
        val starRateTextFormatted = stringUtil.strSubstituteBold(
                starRateText,
                "count",
                npsScore
        )

        tvTitle.text = starRateTextFormatted
        btnConfirm.setOnClickListener { viewModel.onConfirm(productId, npsScore, proposedRating, ratingBar.rating) }

        ratingBar.apply {
            numStars = 5
            stepSize = 1f
            setPresetDrawable(R.drawable.ic_preselected_star)
            setPresetRating(proposedRating)
            // With a one-star minimum and clearing turned off, the picker is set up to hold one to
            // five whole stars, starting at the proposed value.
            minimumStars = 1f
            setClearRatingEnabled(false)
            rating = proposedRating.toFloat()
        }
    }

    override val isOutsideCancelable: Boolean = false

    /**
     * Back confirms the shown rating just as the button does; the dialog closes only when the view
     * model's event comes back.
     */
    override fun onBackPressed() {
        viewModel.onConfirm(productId, npsScore, proposedRating, ratingBar.rating)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The confirmed rating goes back to the NPS screen as a fragment result, once per event,
        // and the dialog closes.
        viewModel.eventsLiveData.observe(this) { event ->
            ((event as StarRatingEvent).getContentIfNotHandledOrReturnNull() as Float?)?.let { lastStarRate ->
                setFragmentResult(
                    "DIALOG_STARS_LISTENER_KEY", bundleOf("DIALOG_STARS_RATING_RESULT_KEY" to lastStarRate)
                )
                dismiss()
            }
        }

    }


}
