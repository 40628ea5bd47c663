/*
 * Shows one BILT Support answer screen. The caller packs title, body-title and description string
 * resources plus an analytics screen name into arguments via newInstance, onCreate restores them
 * and builds a DescriptionFaqPresenter, and onViewCreated fills the views and asks the presenter
 * for the answer. The presenter calls back through the DescriptionFaqView methods to set plain
 * text, text with a clickable phrase or text with inline icons, or to open the feedback screen or
 * close this one. Leaving the screen posts an empty result under RESULT_KEY.
 */
package com.galvelio.mobile.screen.biltsupport

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.galvelio.mobile.R
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.utils.AppUtilsImpl
import com.galvelio.mobile.utils.Utils
import com.galvelio.mobile.utils.disposedBy
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import spannable.SpannableUtils
import x8.clicks
import java.util.concurrent.TimeUnit

class DescriptionFaqFragment : Fragment(), DescriptionFaqView {

    interface OnContactBiltSupportLinkClickListener {
        fun onContactBiltSupportLinkClick()
    }

    /**
     * Inflated layout, kept so that initView and initBackButton can look up child views in it.
     */
    private var root: View? = null

    internal lateinit var presenter: DescriptionFaqPresenter
    /**
     * String resource ID of the answer text; it is zero when the argument was absent, since getInt
     * defaults to 0.
     */
    private var description = 0

    @StringRes
    private var bodyTitle = 0

    @StringRes
    private var toolbarTitle = 0

    /**
     * Analytics name, sent on every resume and again after the feedback screen reports back.
     */
    private var screenName: String = ""
    private var tvBodyTitle: TextView? = null
    private var tvDescription: TextView? = null
    private var ivBackHeader: AppCompatImageView? = null
    private var tvTitleHeader: TextView? = null
    private var scrollViewDescription: ScrollView? = null

    /**
     * Collects the back-button subscription through disposedBy; it is cleared in onDestroyView so
     * the subscription does not outlive the views.
     */
    private val bag = Y8.a_2()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the resource IDs and screenName before any view callback reads them.
        restoreArguments(arguments)
        presenter = DescriptionFaqPresenter(
            Services.getResourceInteractor(),
            Services.getStringUtil(),
            Services.getBiltSupportUtils(),
            Services.getAnalyticTracker()
        )
        presenter.attachView(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        return inflater.inflate(R.layout.fragment_description_faq, container, false)
            .apply {
                // root must be set before initView, which reads the child views from it.
                root = this
                initView()
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView, so the cached views already exist when initData fills them.
        initData()
    }

    override fun onDetach() {
        // Posted on every detach with an empty Bundle, so a listener registered for RESULT_KEY
        // learns that this screen has gone.
        setFragmentResult(RESULT_KEY, Bundle())
        super.onDetach()
    }

    override fun onDestroyView() {
        // Disposes the throttled click subscription together with the view it listens to.
        bag.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // The presenter is attached here on each resume as well as in onCreate, and the screen is
        // tracked on every return to it, including coming back from feedback.
        presenter.attachView(this)
        presenter.trackScreen(screenName)
    }

    private fun restoreArguments(bundle: Bundle?) {
        bundle?.run {
            description = getInt(ARG_DESCRIPTION_RES_DFF)
            bodyTitle = getInt(ARG_BODY_TITLE_RES_DFF)
            toolbarTitle = getInt(ARG_TOOLBAR_TITLE_RES_DFF)
            // Falls back to an empty name when the argument is missing.
            screenName = getString(ARG_SCREEN_NAME, "")
        }
    }

    private fun initView() {
        root?.run {
            tvBodyTitle = findViewById(R.id.tvTitleDescriptionFaqFragment)
            tvDescription = findViewById(R.id.tvDescriptionFaqFragment)
            ivBackHeader = findViewById(R.id.ivBack)
            tvTitleHeader = findViewById(R.id.tvTitleHeader)
            scrollViewDescription = findViewById(R.id.scrollViewDescription)
        }
    }

    private fun initRxViews() {
        // throttleFirst passes the first tap and drops any others for two seconds, so a double tap
        // pops the back stack only once.
        ivBackHeader?.clicks()
            ?.throttleFirst(2L, TimeUnit.SECONDS)
            ?.observeOn(X8.a_2.mainThread())
            ?.subscribe { closeScreen() }?.disposedBy(bag)
    }

    private fun initData() {
        // On tablets the text column is narrowed to two thirds of the window width; for example,
        // 1200 px gives 800 px.
        if (Services.getResourceInteractor().isTablet) {
            configureWidth()
        }
        tvBodyTitle?.text = getString(bodyTitle)
        // Zero means no toolbar title was passed, so the header keeps its layout text.
        if (toolbarTitle > 0) {
            tvTitleHeader?.text = getString(toolbarTitle)
        }
        initRxViews()
        // The presenter answers through one of the init callbacks below.
        presenter.initAnswer(description)
        initBackButton()
    }

    private fun configureWidth() {
        activity?.let {
            val layoutParams = scrollViewDescription?.layoutParams
            val maxWidth = Services.getAppUtils().getWindowWidth(it) * 2 / 3
            layoutParams?.width = maxWidth
            scrollViewDescription?.layoutParams = layoutParams
        }
    }

    private fun initBackButton() {
        root?.run {
            // Hides the left-menu back arrow and shows the header one, which initRxViews wires to
            // closeScreen.
            findViewById<AppCompatImageView>(R.id.ivBackLeftMenu).makeGone()
            ivBackHeader?.makeVisible()
        }
    }

    override fun initAnswerValue(answer: String) {
        tvDescription?.text = answer
    }

    override fun initAnswerWithLink(answer: String, clickingHereText: String) {
        // The answer is set first, so tvDescription already holds it when SpannableUtils marks
        // clickingHereText.
        initAnswerValue(answer)
        SpannableUtils.setClickableSpannableValue(
            clickingHereText,
            tvDescription,
            {
                // A non-null callback argument opens BILT Support through the presenter.
                if (it != null) {
                    presenter.openBiltSupport()
                }
            },
            R.color.console_black,
            R.color.console_popUp_text_grey,
            R.color.console_black,
            true
        )
    }

    override fun initDescriptionWithIcon(
        text: String,
        listOfDrawableResWithPosition: List<DescriptionFaqIconPosition>,
        scaleFactor: Int
    ) {
        val spannableString = SpannableString(text)
        listOfDrawableResWithPosition.forEach {
            context?.run {
                // An icon is skipped when the fragment has no context or the drawable cannot be
                // loaded.
                ContextCompat.getDrawable(this, it.drawableRes)?.apply {
                    // Each icon is shrunk by scaleFactor; for example, a 48 px drawable with
                    // factor 2 gets 24 px bounds.
                    setBounds(
                        0,
                        0,
                        intrinsicWidth / scaleFactor,
                        intrinsicHeight / scaleFactor
                    )
                    val startIndex = it.startPosition
                    // endPosition is inclusive, so one is added: a placeholder at 4..9 gets span 4
                    // to 10, and its characters are drawn as the icon.
                    val endIndex = it.endPosition + 1
                    val verticalAlignment = ImageSpan.ALIGN_BASELINE
                    spannableString.setSpan(
                        ImageSpan(this, verticalAlignment),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        tvDescription?.text = spannableString
    }

    override fun openFeedbackScreen(titleHeader: String, description: String, nameButton: String) {
        Utils.isAddedToActivity(this) {
            // When the feedback screen posts its result, this screen is tracked again under its
            // own name.
            setFragmentResultListener("FeedbackBiltSupportFragment") { _, _ ->
                presenter.trackScreen(screenName)
            }
            AppUtilsImpl.addFragmentTransitionLeftRightSlide(
                parentFragmentManager,
                FeedbackBiltSupportFragment.newInstance(titleHeader, description, nameButton),
                R.id.fl_container_right_slide_menu,
                true,
                context,
                this
            )
        }
    }

    override fun closeScreen() {
        Utils.isAddedToActivity(this) {
            parentFragmentManager.popBackStack()
        }
    }

    companion object {
        const val ARG_TOOLBAR_TITLE_RES_DFF: String = "ARG_TOOLBAR_TITLE_RES_DFF"
        const val ARG_BODY_TITLE_RES_DFF: String = "ARG_BODY_TITLE_RES_DFF"
        const val ARG_DESCRIPTION_RES_DFF: String = "ARG_DESCRIPTION_RES_DFF"
        const val ARG_SCREEN_NAME: String = "ARG_SCREEN_NAME"

        fun newInstance(
            @StringRes toolbarTitle: Int,
            @StringRes bodyTitle: Int,
            @StringRes description: Int,
            screenName: String
        ): DescriptionFaqFragment {
            // These keys match the ones that restoreArguments reads back.
            val arguments = Bundle().apply {
                putInt(ARG_TOOLBAR_TITLE_RES_DFF, toolbarTitle)
                putInt(ARG_BODY_TITLE_RES_DFF, bodyTitle)
                putInt(ARG_DESCRIPTION_RES_DFF, description)
                putString(ARG_SCREEN_NAME, screenName)
            }
            return DescriptionFaqFragment().apply {
                setArguments(arguments)
            }
        }

        /**
         * Key of the empty result posted from onDetach.
         */
        const val RESULT_KEY = "DescriptionFaqFragment"
    }
}
