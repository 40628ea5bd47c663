/*
 * Hosts the FAQ list. The presenter is built in onCreate, views and the list are bound in
 * onViewCreated, and the presenter pushes items and navigation back through the FaqView methods.
 * Tapping an item slides in a description fragment, and any result that fragment posts re-sends
 * the screen-tracking event. A contact-link tap stores a flag in bundleForResult and pops this
 * screen; onDetach then posts that bundle under RESULT_KEY.
 */
package com.galvelio.mobile.screen.biltsupport

import interactors.ResourceInteractor
import x8.clicks
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galvelio.mobile.R
import com.galvelio.mobile.model.Services
import com.galvelio.mobile.utils.AppUtilsImpl
import com.galvelio.mobile.utils.Utils
import com.galvelio.mobile.utils.disposedBy
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import java.util.concurrent.TimeUnit

class FaqFragment : Fragment(), FaqView, DescriptionFaqFragment.OnContactBiltSupportLinkClickListener {
	private lateinit var presenter: FaqPresenter
	private var root: View? = null
	private var rvFaq: RecyclerView? = null
	private var title: TextView? = null
	private var ivBackHeader: AppCompatImageView? = null
	private lateinit var faqAdapter: BiltSupportAdapter
	/**
	 * Holds the back-button click subscription; it is cleared in onDestroyView so a recreated view
	 * does not keep the old one.
	 */
	private val bag = Y8.a_2()
	/**
	 * Lives as long as the fragment and is only published in onDetach, so flags set earlier
	 * survive until the screen leaves.
	 */
	private val bundleForResult = Bundle()
	private val resourceInteractor: ResourceInteractor = Services.resourceInteractor
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		presenter = FaqPresenter(resourceInteractor, Services.analyticTracker)
		presenter.attachView(this)
	}
	
	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		root = inflater.inflate(R.layout.fragment_faq, container, false)
		return root
	}
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// initView must run first, because initData reads title, ivBackHeader and rvFaq, which
		// stay null until initView looks them up.
		initView()
		initData()
	}
	
	private fun initData() {
		root?.let {
			title?.text = it.context?.getString(R.string.faq)
			it.findViewById<ImageButton>(R.id.ivSettingsHeader)?.makeGone()
			ivBackHeader?.makeVisible()
			initRxViews()
			initRecycler()
			if (resourceInteractor.isTablet()) {
				configureWidth()
			}
		}
		// Called after initRecycler so the presenter's setAdapter call finds faqAdapter assigned.
		presenter.initFaqItems()
	}
	
	private fun configureWidth() {
		activity?.let {
			val layoutParams = rvFaq?.layoutParams
			// On tablets the list takes two thirds of the window, e.g. a 1200 px window gives an
			// 800 px list; integer division drops any remainder.
			layoutParams?.width = Services.appUtils.getWindowWidth(it) * 2 / 3
			rvFaq?.layoutParams = layoutParams
		}
	}
	
	private fun initView() {
		root?.let {
			rvFaq = it.findViewById(R.id.rvFaq)
			title = it.findViewById(R.id.titleText)
			ivBackHeader = it.findViewById(R.id.ivBackHeader)
		}
	}
	
	private fun initRecycler() {
		faqAdapter = BiltSupportAdapter { item, pos -> presenter.onItemClicked(item, pos) }
		rvFaq?.let { rv ->
			rv.run {
				adapter = faqAdapter
				layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
				// RecyclerView has its own addItemDecoration, so the label selects the fragment's
				// helper, which adds the line divider to this list.
				this@FaqFragment.addItemDecoration(this)
			}
		}
	}
	
	private fun addItemDecoration(view: RecyclerView) {
		view.context?.let { ContextCompat.getDrawable(it, R.drawable.ic_line_small) }?.let {
			view.addItemDecoration(BiltSupportItemDecoration(it))
		}
	}
	
	private fun initRxViews() {
		// throttleFirst passes the first tap and drops further taps for 2 seconds, so a double tap
		// closes the screen once.
		ivBackHeader?.clicks()?.throttleFirst(2, TimeUnit.SECONDS)
			?.observeOn(X8.a_2.mainThread())?.subscribe {
				presenter.onBackClicked()
			}?.disposedBy(bag)
	}
	
	override fun setAdapter(faqItems: ArrayList<Faq>) {
		faqAdapter.setData(faqItems)
	}
	
	override fun onDestroyView() {
		bag.clear()
		super.onDestroyView()
	}
	
	override fun onDestroy() {
		super.onDestroy()
		presenter.cleanBag()
		presenter.detachView()
	}
	
	companion object {
		const val RESULT_KEY = "FaqFragment"
		const val OPEN_FEED_BACK_SUPPORT_KEY = "OPEN_FEED_BACK_SUPPORT_KEY"
		
		fun newInstance(): FaqFragment {
			return FaqFragment()
		}
	}
	
	override fun openDescriptionFaq(
		toolbarTitleRes: Int,
		descriptionTitleRes: Int,
		descriptionRes: Int,
		tracker: String
	) {
		val fragment = DescriptionFaqFragment.newInstance(
			toolbarTitleRes, descriptionTitleRes, descriptionRes, tracker
		)
		// Registered before the description fragment is added; a result under this key only
		// triggers presenter.trackScreen, and its bundle is ignored.
		setFragmentResultListener("DescriptionFaqFragment") { _, _ -> presenter.trackScreen() }
		Utils.isAddedToActivity(this) {
			AppUtilsImpl.addFragmentTransitionLeftRightSlide(
				parentFragmentManager, fragment, R.id.flContainer, true, context, this
			)
		}
	}
	
	override fun onResume() {
		super.onResume()
		presenter.attachView(this)
		presenter.trackScreen()
	}
	
	override fun clearSelected(pos: Int) {
		faqAdapter.notifyItemChanged(pos)
	}
	
	override fun closeScreen() {
		Utils.isAddedToActivity(this) {
			parentFragmentManager.popBackStack()
		}
	}
	
	override fun onContactBiltSupportLinkClick() {
		// The flag is written before popping, so it is already in bundleForResult when onDetach
		// publishes it.
		bundleForResult.putBoolean(OPEN_FEED_BACK_SUPPORT_KEY, true)
		closeScreen()
	}
	
	override fun onDetach() {
		// Posted on every detach, with an empty bundle unless the contact link was tapped.
		setFragmentResult(RESULT_KEY, bundleForResult)
		super.onDetach()
	}
}
