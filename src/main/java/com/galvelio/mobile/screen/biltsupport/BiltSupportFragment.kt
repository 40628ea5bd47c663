/*
 * Runs the support menu screen. A RecyclerView of Faq rows sends taps to BiltSupportPresenter,
 * which calls back into this view to open FAQ, description or feedback screens, added with a slide
 * transition into R.id.flFragment through parentFragmentManager. The presenter is created and
 * attached in onCreate, attached again on each resume and detached in onDestroy. Each child screen
 * is paired with a fragment-result listener that re-sends screen tracking when the child reports
 * back. The FAQ result can also open the contact screen. On tablets the list is narrowed and a
 * home button pops the back stack.
 */
package com.galvelio.mobile.screen.biltsupport

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton

import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.galvelio.mobile.R
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.screen.base.MenuFragment
import com.galvelio.mobile.screen.home.HomeState
import com.galvelio.mobile.screen.home.SPHomeListener
import com.galvelio.mobile.utils.AppUtils
import com.galvelio.mobile.utils.AppUtilsImpl
import com.galvelio.mobile.utils.performClickWithoutSound
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import com.galvelio.mobile.utils.Utils

import java.util.ArrayList

class BiltSupportFragment : MenuFragment(), BiltSupportView,
    DescriptionFaqFragment.OnContactBiltSupportLinkClickListener {

    private var homeButton: ImageButton? = null
    private var root: View? = null
    private var rvBiltSupport: RecyclerView? = null
    private var spHomeListener: SPHomeListener? = null

    /**
     * Set in onCreate, so it is ready before any view callback uses it.
     */
    private lateinit var presenter: BiltSupportPresenter
    /**
     * Set in initRecycler during onViewCreated; setAdapter and showContactBiltScreen throw
     * UninitializedPropertyAccessException if called earlier.
     */
    private lateinit var biltSupportAdapter: BiltSupportAdapter
    private val appUtils: AppUtils = Services.appUtils
    private val resourceInteractor = Services.resourceInteractor

    override fun getStatusBarColor() = R.color.white

    override fun isLightStatusBar(): Boolean = true

    /**
     * The menu count is shown on phones only.
     */
    override fun isShowMenuCount(): Boolean = !resourceInteractor.isTablet()

    companion object {

        const val RESULT_KEY = "BiltSupportFragment"

        fun newInstance(): BiltSupportFragment {
            val args = Bundle()
            val fragment = BiltSupportFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Kept only when the host activity implements SPHomeListener; otherwise the marker update
        // in onResume is skipped.
        if (context is SPHomeListener) {
            spHomeListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = BiltSupportPresenter(resourceInteractor, Services.analyticTracker)
        presenter.attachView(view = this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        root = inflater.inflate(R.layout.fragment_menu, container, false)
        prepare()
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTitle(view, resId = R.string.menu_title_bilt_support)
        // The recycler must exist before the list is requested, because the presenter delivers the
        // rows through setAdapter, which uses biltSupportAdapter.
        initRecycler()
        presenter.initBiltSupportList()
    }

    override fun onResume() {
        super.onResume()
        // Attaches again on every resume as well as in onCreate; the only detach is in onDestroy.
        presenter.attachView(view = this)
        presenter.trackScreen()
        spHomeListener?.updateMarkers(HomeState.BILT_SUPPORT)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onDetach() {
        // Posts an empty result under RESULT_KEY on every detach, so any listener for that key
        // hears that this screen has left.
        parentFragmentManager.setFragmentResult(RESULT_KEY, Bundle())
        super.onDetach()
    }

    override fun onContactBiltSupportLinkClick() {
        showContactBiltScreen()
    }

    override fun updateConnectionStateView(isConnected: Boolean) {
        //implement if need
    }

    override fun initView() {
        // root is assigned in onCreateView, so these lookups find nothing if they run before it.
        root?.apply {
            rvBiltSupport = findViewById(R.id.rvMenuItems)
            homeButton = findViewById(R.id.ibHomeButton)
        }
    }

    override fun initData() {
        root?.let { initMenuButton(it) }
        if (resourceInteractor.isTablet()) {
            configureWidth()
            initHomeButton()
        }
    }

    override fun initListener() {
        if (resourceInteractor.isTablet()) {
            homeButton?.setOnClickListener {
                Utils.isAddedToActivity(this) {
                    parentFragmentManager.popBackStack()
                }
            }
        }
    }

    private fun configureWidth() {
        activity?.let {
            val layoutParams = rvBiltSupport?.layoutParams
            // Multiplies before dividing in integer math: a 1200 px window gives 800, and a 1000
            // px window gives 2000 / 3 = 666.
            val with = appUtils.getWindowWidth(it) * 2 / 3
            layoutParams?.width = with
            // Assigning the params back makes the view lay out again with the new width.
            rvBiltSupport?.layoutParams = layoutParams
        }
    }

    private fun initRecycler() {
        // The row position is ignored; the presenter receives only the Faq.
        biltSupportAdapter = BiltSupportAdapter { item, _ ->
            presenter.onItemClicked(item)
        }

        rvBiltSupport?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = biltSupportAdapter
            addItemDecoration(itemView = this)
        }
    }

    private fun addItemDecoration(itemView: RecyclerView) {
        val context = itemView.context ?: return
        val items = ContextCompat.getDrawable(context, R.drawable.recycler_view_divider)
        // The divider is added only if the drawable resolves; otherwise rows have no separators.
        if (items != null) {
            itemView.addItemDecoration(BiltSupportItemDecoration(items))
        }
    }

    private fun initHomeButton() {
        // On tablets the home button takes the place of the menu button.
        getMenuButton()?.makeGone()
        homeButton?.makeVisible()
    }

    override fun openFaqScreen() {
        val faqFragment = FaqFragment.newInstance()
        // Registering again on each open replaces any earlier listener for the "FaqFragment" key.
        setFragmentResultListener(
            requestKey = "FaqFragment"
        ) { _, bundle ->
            val isOpenFeedback = bundle.getBoolean("OPEN_FEED_BACK_SUPPORT_KEY", false)
            // A true OPEN_FEED_BACK_SUPPORT_KEY in the FAQ result opens the contact screen from
            // this list.
            if (isOpenFeedback) {
                showContactBiltScreen()
            }
            // Runs on every FAQ result, so this screen is tracked again when the user comes back
            // to it.
            presenter.trackScreen()
        }
        Utils.isAddedToActivity(this) {
            AppUtilsImpl.addFragmentTransitionLeftRightSlide(
                fragmentManager = parentFragmentManager, newFragment = faqFragment, container = R.id.flFragment,
                isLeftFocusFragmentInLandscape = true, context = context, currentFragment = this
            )
        }
    }

    override fun openDescriptionFaq(descriptionRes: Int, titleRes: Int, iconRes: Int, screenName: String) {
        val descriptionFaqFragment = DescriptionFaqFragment.newInstance(
            descriptionRes = descriptionRes,
            titleRes = titleRes,
            iconRes = iconRes,
            googleEventName = screenName
        )

        setFragmentResultListener(
            requestKey = "DescriptionFaqFragment"
        ) { _, _ ->
            presenter.trackScreen()
        }

        Utils.isAddedToActivity(this) {
            AppUtilsImpl.addFragmentTransitionLeftRightSlide(
                fragmentManager = parentFragmentManager, newFragment = descriptionFaqFragment,
                container = R.id.flFragment, isLeftFocusFragmentInLandscape = true, context = context,
                currentFragment = this
            )
        }
    }

    /**
     * The adapter appends these items, so calling this twice shows each row twice.
     */
    override fun setAdapter(biltSupportItems: ArrayList<Faq>) {
        biltSupportAdapter.setData(biltSupportItems)
    }

    override fun openFeedbackScreen(titleHeader: String, description: String, nameButton: String) {
        val feedbackBiltSupportFragment = FeedbackBiltSupportFragment.newInstance(
            titleHeader = titleHeader,
            description = description,
            nameButton = nameButton
        )

        setFragmentResultListener(
            requestKey = "FeedbackBiltSupportFragment"
        ) { _, _ ->
            presenter.trackScreen()
        }

        Utils.isAddedToActivity(this) {
            AppUtilsImpl.addFragmentTransitionLeftRightSlide(
                fragmentManager = parentFragmentManager,
                newFragment = feedbackBiltSupportFragment,
                container = R.id.flFragment,
                isLeftFocusFragmentInLandscape = true,
                context = context,
                currentFragment = this
            )
        }
    }

    /**
     * Reaches the contact screen through the CONTACT row's own view instead of calling the
     * presenter. If the list has no CONTACT entry, nothing happens.
     */
    override fun showContactBiltScreen() {
        val position = biltSupportAdapter.getContactBiltItemPosition()
        if (position != -1) {
            rvBiltSupport?.let { rvBiltSupport ->
                rvBiltSupport.post {
                    rvBiltSupport.findViewHolderForAdapterPosition(position)?.itemView?.let { view ->
                        performClickWithoutSound(view)
                    }
                }
            }
        }
    }
}
