/*
 * Drives a product registration screen whose input form is built at runtime from a
 * RegistrationForm and validated on the device before a RegistrationRequest goes to the presenter.
 * The fragment acts as the RegistrationView, so the presenter loads the header data and the form
 * and pushes results back through the overridden view methods. drawDynamicForm turns groups, lines
 * and fields into nested LinearLayouts and records each created view's id and field in viewIds,
 * and each visible field name in fieldNameList. Text watchers, checkbox listeners and pickers keep
 * the register button's enabled state in step. On submit the same map is read back, in on-screen
 * order, to build the request.
 */
package com.galvelio.mobile.screen.registration

import analytics.BiltAnalytics
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.galvelio.mobile.R
import com.galvelio.mobile.model.BILTRuntimeModel
import com.galvelio.mobile.modern.customview.BILTInputField
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCachedAccountDBOUseCase
import com.galvelio.mobile.screen.base.InstructionFragment
import com.galvelio.mobile.screen.docs.PdfWebViewFragment
import com.galvelio.mobile.screen.productinfo.ProductInfoFragment
import com.galvelio.mobile.utils.DateTimeUtils
import com.galvelio.mobile.utils.DialogUtils
import com.galvelio.mobile.utils.ExternalAppHelper
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.utils.StringUtil
import com.galvelio.mobile.utils.Utils
import com.galvelio.mobile.utils.makeGone
import com.galvelio.mobile.utils.makeVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import databinding.FragmentRegistrationBinding
import form.FormField
import form.FormFieldValue
import form.FormLine
import form.RegistrationForm
import form.RegistrationRequest
import helpers.AppUtils
import helpers.FragmentNavigator
import listeners.DebouncedClickListener
import listeners.SimpleTextWatcher
import logging.LoggerHolder
import spans.ClickableSpanHelper
import ui.RegistrationViewModel
import ui.UniversalDialog
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.regex.Pattern
import u8.z_2
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * Every view access goes through the nullable binding, so view updates that arrive after
 * onDestroyView are skipped rather than touching a released layout.
 */
class RegistrationFragment :
	InstructionFragment(),
	RegistrationView {
	private var binding: FragmentRegistrationBinding? = null
	private var registrationForm: RegistrationForm? = null
	/**
	 * Holds the date most recently chosen in the date picker; each pick replaces it with a new
	 * Calendar.
	 */
	private var purchaseDate: Calendar = Calendar.getInstance()
	/**
	 * Set only from the fragment arguments; it selects the back button or the header, the top
	 * padding, and what happens after registration succeeds or the screen closes.
	 */
	private var fromRegisteredScreen = false
	/**
	 * The most recently created EMAIL input; if a form had several EMAIL fields, only the last one
	 * drawn is kept here.
	 */
	private var email: BILTInputField? = null
	/**
	 * The most recently created MATCHING_EMAIL input. While it is null, isEmailMatch passes and
	 * the shared email watcher does nothing.
	 */
	private var matchingEmail: BILTInputField? = null
	/**
	 * Only built when the form has a MODEL_NUMBER list field and the runtime model has model
	 * numbers; model number updates are ignored until then.
	 */
	private var modelNumberView: BILTInputField? = null

	private val viewModel: RegistrationViewModel by activityViewModel()
	private val stringUtil: StringUtil by inject()
	private val biltRuntimeModel: BILTRuntimeModel by inject()
	private val appUtils: AppUtils by inject()
	private val biltAnalytics: BiltAnalytics by inject()
	private val presenter: RegistrationPresenter by inject()
	private val getCachedAccountDBOUseCase: GetCachedAccountDBOUseCase by inject()
	private val labsModeModule: LabsModeModule by inject()

	/**
	 * Locale-dependent pattern used both to show picked dates and to parse them back in
	 * convertDateInServerFormat, so both sides always agree on the format.
	 */
	private val dateFormat1 =
		SimpleDateFormat(
			DateTimeUtils.getDateFormatByLocale(Locale.getDefault()),
			Locale.getDefault(),
		)
	/**
	 * Maps each generated input view id to the field it was built from. Validation, submission and
	 * prefill all walk this map and look the views up again, skipping ids whose views are not
	 * currently found.
	 */
	private val viewIds = mutableMapOf<Int, FormField>() // keys are components Ids
	/**
	 * Filled in onCreate with the runtime model numbers, minus blank entries.
	 */
	private var modelNumbers: List<String> = emptyList()
	/**
	 * The single chosen model number; setModelNumberSelected never stores a comma-separated value
	 * here.
	 */
	private var modelNumberSelected: String = ""
	/**
	 * Toggled by the presenter through enablePreFillUserInfo and disablePreFillUserInfo; together
	 * with a cached account it controls prefill and whether a confirmation email line is injected.
	 */
	private var isNeedPreFillUserInfo = false

	/**
	 * Holds only TEXT inputs, so clearFocusChangeListener reaches no other field type.
	 */
	private val editTextList = mutableListOf<BILTInputField>()
	/**
	 * Names of the visible fields in drawing order, reset on each draw; prepareData uses it to
	 * order the request and drops any value whose name is not in it.
	 */
	private var fieldNameList = mutableListOf<String>()

	/**
	 * One watcher instance is attached to both the EMAIL and MATCHING_EMAIL inputs. It only ever
	 * clears errors; errors are raised by the focus listeners and by the submit checks.
	 */
	private val emailsTextWatchers: SimpleTextWatcher = object : SimpleTextWatcher() {
		override fun afterTextChanged(s: Editable) {
			// Until both email inputs exist, a change does nothing, not even a button state
			// refresh.
			if (email == null || matchingEmail == null) {
				return
			}
			presenter.updateConfirmButtonState(
				isFieldsCorrect(),
				isAgreeWithTerms(),
			)
			val emailField = email?.text?.trim()?.toString() ?: ""
			val matchingEmailField = matchingEmail?.text?.trim()?.toString() ?: ""

			// An empty email counts as correct here, so clearing the field also clears its error.
			val isEmailCorrect = emailField.isEmpty() || stringUtil?.isEmailValid(emailField) == true
			if (isEmailCorrect) {
				email?.setErrorEnabled(false)
			}
			if (matchingEmailField.isEmpty()) {
				matchingEmail?.setErrorEnabled(false)
			}
			// The remaining branches only clear the confirmation error, and only once the
			// confirmation text itself is a valid address.
			if (stringUtil?.isEmailValid(matchingEmailField) != true) {
				return
			}
			when {
				emailField.isEmpty() -> {
					matchingEmail?.setErrorEnabled(false)
				}

				stringUtil?.isEmailValid(emailField) == false -> {
					matchingEmail?.setErrorEnabled(false)
				}

				// With both valid, the mismatch error clears only when the two trimmed texts are
				// identical; a still-different pair keeps any error already shown.
				stringUtil?.isEmailValid(emailField) == true ->
					if (matchingEmailField == emailField) {
						matchingEmail?.setErrorEnabled(false)
					}
			}
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Runs first so the selected model number and the origin flag are known before the view is
		// built.
		restoreArguments()
		// The presenter is attached before initPreFillOption, so any view callback it makes during
		// that call reaches this fragment.
		presenter.attachView(this)
		presenter.initPreFillOption()
		// Blank model numbers are dropped so the model picker and the MODEL_NUMBER field never
		// offer an empty entry.
		modelNumbers = biltRuntimeModel.modelNumbers.filter { it.isNotBlank() }
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		binding = FragmentRegistrationBinding.inflate(inflater, container, false)
		initView()
		return binding?.root
	}

	override fun onDestroy() {
		super.onDestroy()
		// presenter.onDestroy runs while the view is still attached, and detachView follows it.
		presenter.onDestroy()
		presenter.detachView()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onHiddenChanged(hidden: Boolean) {
		super.onHiddenChanged(hidden)
		if (!hidden) {
			// When the fragment is shown again, the locally stored model number is reread; only a
			// value different from the current selection updates the selection, the header text
			// and the form field.
			presenter.updateModelNumberFromLocal(
				{ modelNumber: String ->
					if (modelNumberSelected != modelNumber) {
						setModelNumberSelected(modelNumberLocal = modelNumber)
						updateModelNumbers(modelNumber)
						updateModelNumberField(modelNumber)
					}
				},
				{ /* do nothing */ },
				{ /* do nothing */ },
			)
		}
	}

	override fun onResume() {
		super.onResume()
		presenter.attachView(this)
		// The cast only checks that a ProductInfoFragment is in the same manager; when one is, the
		// loader and the lock screen are taken down.
		if (isAdded &&
			(parentFragmentManager.findFragmentByTag(ProductInfoFragment::class.java.canonicalName) as ProductInfoFragment?) != null
		) {
			hideLoader()
			hideLockScreen(withCallback = true)
		}
		// Called on every resume, so prefilled account values are written again after the form was
		// redrawn or the account changed.
		fillAccountInfo()
	}

	override fun onViewCreated(
		view: View,
		savedInstanceState: Bundle?,
	) {
		super.onViewCreated(view, savedInstanceState)

		// Header content is requested first: marketing image, product name, manufacturer logo,
		// then the model number text and its picker icon.
		presenter.loadMarketingImage()
		presenter.updateProductName { name ->
			updateProductName(name)
		}
		presenter.loadManufacturerLogo { isShowMfrLogo, imagePath ->
			updateManufacturerLogo(isShowMfrLogo, imagePath)
		}
		// The second callback shows the drop-down triangle only when there are multiple model
		// numbers, matching the header tap that opens the model picker.
		presenter.updateModelNumber(
			{ models ->
				setModelNumberSelected(modelNumberLocal = models)
				updateModelNumbers(models)
			},
			{ isMultipleModelNumbers ->
				if (isMultipleModelNumbers) {
					showTriangleIcon()
				} else {
					hideTriangleIcon()
				}
			},
			{ /*do nothing */ },
			false,
		)
		// A known selection redraws the form so the model number field starts with it; without a
		// loaded form, updateDynamicForm only hides the form layout.
		presenter.getSelectedModelNumber {
			setModelNumberSelected(modelNumberLocal = it)
			updateDynamicForm()
		}
		// Also used by the reload button, so a failed form load can be retried from the same entry
		// point.
		presenter.sendRegistrationForm()
	}

	override fun sendProductRegisteredAnalytic() {
		biltAnalytics.productRegistered(productId = biltRuntimeModel.productId)
	}

	/**
	 * Stores the form for later redraws (for example when the selected model number arrives),
	 * hides the retry button and draws the fields.
	 */
	override fun setRegistrationForm(registrationForm: RegistrationForm) {
		this.registrationForm = registrationForm

		binding?.registrationReloadTryButton?.makeGone()

		updateDynamicForm()

		hideLoader()
	}

	override fun showReloadContainer() {
		binding?.registrationReloadTryButton?.makeVisible()
	}

	override fun hideReloadContainer() {
		binding?.registrationReloadTryButton?.makeGone()
	}

	/**
	 * The 2000 ms delay below equals the animation length: a 1000 ms fade in followed by a 1000 ms
	 * fade out.
	 */
	override fun successRegistered() {
		startSuccessfullyRegisteredAnimation()
		binding?.run {
			registrationEmptyViewSuccessfullyRegistered.postDelayed(
				{
					// The fragment may have been removed during the delay, so nothing runs once it
					// is no longer added.
					if (!isAdded) {
						return@postDelayed
					}
					// When opened from the registered list, this screen closes and that list
					// reloads its registrations instead of opening a new one.
					if (fromRegisteredScreen) {
						if (!parentFragmentManager.isStateSaved) {
							closeCurrentFragment()
						}
						(parentFragmentManager.findFragmentByTag(RegisteredFragment::class.java.canonicalName) as RegisteredFragment?)
							?.apply {
								initRegistrations()
							}
					} else {
						// Otherwise this screen is swapped for RegisteredFragment, but only while
						// it is visible and state is not yet saved.
						parentFragmentManager.findFragmentByTag(RegistrationFragment::class.java.canonicalName)?.let {
							if (it.isVisible && !parentFragmentManager.isStateSaved) {
								parentFragmentManager.beginTransaction().remove(it).commit()
								FragmentNavigator.addFragment(
									parentFragmentManager,
									RegisteredFragment.newInstance(),
									2131427770,
									true,
									context,
									this@RegistrationFragment,
									false,
								)
							}
						}
						// Runs whether or not the swap to RegisteredFragment happened.
						viewModel.updateMarks()
					}
				},
				2000,
			)
		}
	}

	private fun startSuccessfullyRegisteredAnimation() {
		val binding = binding ?: return
		// The fade in eases out, then the fade out eases in after it; AnimationSet(false) lets
		// each child keep its own interpolator.
		val fadeIn: Animation = AlphaAnimation(0.0f, 1.0f)
		fadeIn.interpolator = DecelerateInterpolator()
		fadeIn.duration = 1000L

		val fadeOut: Animation = AlphaAnimation(1.0f, 0.0f)
		fadeOut.interpolator = AccelerateInterpolator()
		// The 1000 ms start offset places the fade out right after the fade in, so the message is
		// fully visible only at the midpoint.
		fadeOut.startOffset = 1000L
		fadeOut.duration = 1000L

		val animation = AnimationSet(false)
		animation.addAnimation(fadeIn)
		animation.addAnimation(fadeOut)

		binding.registrationEmptyViewSuccessfullyRegistered.makeVisible()
		binding.registrationEmptyViewSuccessfullyRegistered.animation = animation
		// The whole form is hidden while the success message animates, so no further input can be
		// made.
		binding.registrationScrollView.makeGone()
	}

	override fun setEnabledRegisterButton(isEnabled: Boolean) {
		binding?.registrationButtonRegister?.isEnabled = isEnabled
	}

	override fun showLoader() {
		binding?.registrationProgressBar?.makeVisible()
	}

	override fun hideLoader() {
		binding?.registrationProgressBar?.makeGone()
	}

	override fun showLockScreenProgress() {
		showLockScreen(withProgressBar = true)
	}

	override fun hideLockScreenProgress() {
		hideLockScreen(withCallback = true)
	}

	override fun hideRegistrationButtonOnRegistration() {
		if (isAdded) {
			(parentFragmentManager.findFragmentByTag(RegisteredFragment::class.java.canonicalName) as RegisteredFragment?)
				?.apply {
					hideRegistrationButton()
				}
		}
	}

	override fun closeRegistrationScreen() {
		if (!isAdded) return
		if (fromRegisteredScreen) {
			parentFragmentManager.popBackStack()
		} else {
			// Outside the registered list flow, closing means switching to the instructions tab of
			// the product screen and hiding the registration tabs.
			viewModel.onInstructionsTabClick()
			((parentFragmentManager.findFragmentByTag(ProductInfoFragment::class.java.canonicalName))
				as? ProductInfoFragment)?.onInstructionsBarClick()
			viewModel.hideRegistrationsTabs()
		}
	}

	override fun showNoConnectionDialog() {
		if (isAdded) {
			DialogUtils.showNoInternetConnection(parentFragmentManager)
		}
	}

	override fun showErrorDialog() {
		DialogUtils.showDefaultError(activity)
	}

	override fun showErrorDialogAndCloseScreen() {
		// Dismissing the error dialog is reported back to the presenter.
		DialogUtils.showDefaultErrorAndCloseScreen(activity) {
			presenter.onDismissDefaultError()
		}
	}

	override fun showProductNotFoundDialog() {
		val context = context ?: return
		DialogUtils.createOKMessage(2131951715, context.getString(2131951727)).show(null, activity)
	}

	/**
	 * Only TEXT inputs are in editTextList, so other field types keep their focus listeners.
	 */
	override fun clearFocusChangeListener() {
		for (field in editTextList) {
			field.clearFocusChangeListeners()
		}
	}

	override fun enablePreFillUserInfo() {
		isNeedPreFillUserInfo = true
	}

	override fun disablePreFillUserInfo() {
		isNeedPreFillUserInfo = false
	}

	private fun restoreArguments() {
		val bundle = arguments
		if (bundle != null) {
			fromRegisteredScreen = bundle.getBoolean(ARGS_FROM_REGISTERED_SCREEN, false)
			// newInstance stores only the origin flag, so this read yields the empty default
			// unless the bundle also carries that key.
			setModelNumberSelected(modelNumberLocal = bundle.getString("ARGS_MODEL_NUMBER_SELECTED", ""))
		}
	}

	/**
	 * Click listeners are bound before the loader shows; the agreement texts are set up before the
	 * presenter's flavor and sharing checks run.
	 */
	private fun initView() {
		initClickListeners()
		showLoader()
		updateView()
		initBiltAgreement()
		initCustomerAgreement()
		presenter.checkStatusFlavors()
		presenter.checkSocialSharing()
	}

	private fun updateView() {
		val binding = binding ?: return
		binding.registrationButtonBack.isVisible = fromRegisteredScreen
		binding.registrationHeader.root.isVisible = !fromRegisteredScreen
		if (fromRegisteredScreen) {
			// The 100 pixel top padding applies only when the back button is shown in place of the
			// header.
			binding.registrationContentLayout.setPadding(0, 100, 0, 0)
		} else {
			binding.registrationContentLayout.setPadding(0, 0, 0, 0)
		}
	}

	override fun updateManufacturerLogo(
		isShowMfrLogo: Boolean,
		imageUrl: String,
	) {
		binding?.registrationHeader?.headerImageViewProductManufacture?.run {
			// INVISIBLE keeps the logo's space in the layout when it is hidden, so the header does
			// not shift.
			visibility = if (isShowMfrLogo) View.VISIBLE else View.INVISIBLE
			if (isShowMfrLogo) {
				// An empty imageUrl falls back to productLogoUrl.
				Glide
					.with(this@RegistrationFragment)
					.load(
						if (imageUrl.isEmpty()) {
							productLogoUrl
						} else {
							imageUrl
						},
					).into(this)
			}
		}
	}

	override fun showUnlistedText() {
		binding?.registrationHeader?.headerTextViewUnlistedModel?.makeVisible()
	}

	override fun showUnlistedImage() {
		binding?.registrationHeader?.headerImageViewInfo?.makeVisible()
	}

	override fun showWarning() {
		binding?.registrationHeader?.headerGroupInfo?.makeVisible()
	}

	override fun showSocialSharingButton() {
		binding?.registrationHeader?.headerButtonShare?.makeVisible()
	}

	override fun hideUnlistedText() {
		binding?.registrationHeader?.headerTextViewUnlistedModel?.makeGone()
	}

	override fun hideUnlistedImage() {
		binding?.registrationHeader?.headerImageViewInfo?.makeGone()
	}

	override fun hideWarning() {
		binding?.registrationHeader?.headerGroupInfo?.makeGone()
	}

	override fun hideSocialSharingButton() {
		binding?.registrationHeader?.headerButtonShare?.makeGone()
	}

	override fun updateWarning(message: String) {
		binding?.registrationHeader?.headerTextViewInfo?.text = message
	}

	/**
	 * The request is tied to the application context, so Glide does not cancel it with this
	 * fragment's lifecycle; both listener paths hide the header spinner.
	 */
	override fun loadMarketingImage(urlMarketingImage: String) {
		context?.let { ctx ->
			binding?.let { bind ->
				bind.registrationHeader.headerCpiProgressBar.makeVisible()
				val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.a).transforms(z_2(24))
				Glide
					.with(ctx.applicationContext)
					.asBitmap()
					.load(urlMarketingImage)
					.apply(options)
					.listener(
						object : RequestListener<Bitmap> {
							override fun onLoadFailed(
								e: GlideException?,
								model: Any?,
								target: Target<Bitmap>,
								isFirstResource: Boolean,
							): Boolean {
								bind.registrationHeader.headerCpiProgressBar.makeGone()
								// Returning false leaves Glide's normal handling in place, so the
								// target still receives the image or the error.
								return false
							}

							override fun onResourceReady(
								resource: Bitmap,
								model: Any,
								target: Target<Bitmap>?,
								dataSource: DataSource,
								isFirstResource: Boolean,
							): Boolean {
								bind.registrationHeader.headerCpiProgressBar.makeGone()
								return false
							}
						},
					).into(bind.registrationHeader.headerImageViewProductImage)
			}
		}
	}

	override fun updateProductName(productName: String) {
		binding?.registrationHeader?.headerHorizontalScrollTextViewProductName?.text = productName
	}

	/**
	 * An empty value leaves the model number field as it is.
	 */
	override fun updateModelNumberRegistrationForm(modelNumbers: String) {
		if (modelNumbers.isNotEmpty()) {
			updateModelNumberField(modelNumber = modelNumbers)
		}
	}

	override fun updateModelNumberListViaViewModel(modelNumberList: MutableList<String>) {
		viewModel.updateModelNumberList(modelNumberList = modelNumberList)
	}

	/**
	 * Shows the drop-down marker at the end of the model number text with 12 pixels of padding;
	 * hideTriangleIcon clears both.
	 */
	override fun showTriangleIcon() {
		binding?.registrationHeader?.headerTextViewModelNumber?.run {
			setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231086, 0)
			compoundDrawablePadding = 12
		}
	}

	override fun hideTriangleIcon() {
		binding?.registrationHeader?.headerTextViewModelNumber?.run {
			setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
			compoundDrawablePadding = 0
		}
	}

	/**
	 * Null or empty input leaves the header text unchanged.
	 */
	override fun updateModelNumbers(modelNumbers: String?) {
		modelNumbers.takeIf { !it.isNullOrEmpty() }?.let {
			binding
				?.registrationHeader
				?.headerTextViewModelNumber?.text = it
		}
	}

	/**
	 * Wires every static control on the screen; dynamic field listeners are added when
	 * drawDynamicForm builds the inputs.
	 */
	private fun initClickListeners() {
		binding?.run {
			registrationButtonBack.setOnClickListener { closeCurrentFragment() }
			registrationReloadTryButton.setOnClickListener { onReloadClick() }
			// Clearing focus first fires the email focus listeners, so their inline errors show
			// before the submit checks run.
			registrationButtonRegister.setOnClickListener {
				email?.editText?.clearFocus()
				matchingEmail?.editText?.clearFocus()
				// The checks short-circuit in this order, so only the first failing group shows
				// its error, and a request is built only when all three pass.
				if (isEmailCorrect() && isEmailMatch() && isRegexFieldsCorrect()) {
					val registrationRequest = prepareData()
					presenter.sendRegisterRequest(registrationRequest = registrationRequest)
				}
			}
			registrationHeader.headerButtonClose.setOnClickListener { closeProductDetails() }

			// Tapping a checkbox's label text flips the checkbox as if the box itself were tapped.
			registrationCheckboxTermsOfUse.textView.setOnClickListener {
				registrationCheckboxTermsOfUse.isChecked = !registrationCheckboxTermsOfUse.isChecked
			}
			registrationCheckboxPrivacy.textView.setOnClickListener {
				registrationCheckboxPrivacy.isChecked = !registrationCheckboxPrivacy.isChecked
			}
			registrationCheckboxManufactureTerms.textView.setOnClickListener {
				registrationCheckboxManufactureTerms.isChecked =
					!registrationCheckboxManufactureTerms.isChecked
			}

			// A model picked from the header is saved through the presenter, becomes the current
			// selection and is copied into the form's model number field.
			registrationHeader.headerTextViewModelNumber.setOnClickListener {
				presenter.onModelNumberClicked {
					showSelectModelDialog(
						models = it,
						showLogo = true,
					) { modelNumberLocal: String ->
						presenter.saveModelNumber(modelNumberLocal = modelNumberLocal)
						setModelNumberSelected(modelNumberLocal = modelNumberLocal)
						updateModelNumberField(modelNumber = modelNumberLocal)
					}
				}
			}

			// Repeated taps on share within 500 ms are treated as one.
			registrationHeader.headerButtonShare.setOnClickListener(
				DebouncedClickListener(
					{ showSharingDialog() },
					500,
				),
			)
		}
	}

	private fun onReloadClick() {
		presenter.sendRegistrationForm()
	}

	/**
	 * Returns false without a context. Only EMAIL type fields are checked; MATCHING_EMAIL values
	 * are handled by isEmailMatch.
	 */
	private fun isEmailCorrect(): Boolean {
		val context = context ?: return false
		for (viewId in viewIds.keys) {
			val component = view?.findViewById<View>(viewId) ?: continue
			val field = viewIds[viewId]
			if (field == null) {
				continue
			}

			// A required, editable email must be valid even when empty; the error is shown on the
			// email member, whichever EMAIL view failed.
			if (field.isRequired && field.isEditable) {
				if (field.type == "EMAIL") {
					val value = (component as BILTInputField).text
					if (stringUtil?.isEmailValid(value) == false) {
						scrollToAndShowEmailErrorMessage(
							inputField = email,
							errorMessage = context.getString(2131951735),
						)
						return false
					}
				}
				continue
			}

			// Any other EMAIL field is checked only when it holds text, so an empty optional
			// address passes.
			if (field.type == "EMAIL") {
				(component as BILTInputField).text.takeIf {
					it.isNotEmpty()
				}?.let {
					if (stringUtil?.isEmailValid(it) == false) {
						scrollToAndShowEmailErrorMessage(
							inputField = email,
							errorMessage = context.getString(2131951735),
						)
						return false
					}
				}
			}
		}
		return true
	}

	/**
	 * Returns true when no confirmation field exists. Otherwise it collects the first EMAIL and
	 * MATCHING_EMAIL texts and compares them exactly, without trimming.
	 */
	private fun isEmailMatch(): Boolean {
		var isEmailCorrect = true

		if (
			matchingEmail == null
		) {
			return true
		}

		var email = ""
		var emailMatch = ""

		for (viewId in viewIds.keys) {
			val component = view?.findViewById<View>(viewId) ?: continue

			viewIds[viewId]?.let { field ->
				if (field.type == "EMAIL") {
					email = (component as BILTInputField).text
				}
				if (field.type == "MATCHING_EMAIL") {
					emailMatch = (component as BILTInputField).text
				}
			}
			if (email.isNotEmpty() && emailMatch.isNotEmpty()) {
				break
			}
		}

		// Two empty values compare equal and so pass this check; emptiness of required fields is
		// enforced by isFieldsCorrect through the button state.
		isEmailCorrect = email == emailMatch

		context?.let { ctx ->
			if (!isEmailCorrect) {
				scrollToAndShowEmailErrorMessage(
					inputField = matchingEmail,
					errorMessage = ctx.getString(2131951710),
				)
			}
		}

		return isEmailCorrect
	}

	/**
	 * Scrolls the form, then focuses the field and shows the message 300 ms later.
	 */
	private fun scrollToAndShowEmailErrorMessage(
		inputField: BILTInputField?,
		errorMessage: String,
	) {
		inputField?.let { it ->
			binding?.let { binding ->
				val registrationEmailFieldY = it.bottom
				val yActually = binding.registrationScrollView.bottom
				// Scroll target is half the gap between the scroll view's bottom and the field's
				// bottom; with 1800 and 600 the view scrolls to y = 600.
				val newYToScroll = (yActually - registrationEmailFieldY) / 2
				binding.registrationScrollView.smoothScrollTo(0, newYToScroll)
				it.postDelayed(
					{
						it.editText.requestFocus()
						it.setErrorEnabled(true)
						it.setErrorText(errorMessage)
					},
					300,
				)
			}
		}
	}

	/**
	 * False while the view is gone. With a cached account, the app terms and privacy boxes count
	 * as accepted (they are hidden then), but the manufacturer box must always be checked.
	 */
	private fun isAgreeWithTerms(): Boolean {
		binding?.let { binding ->
			val isLogin = getCachedAccountDBOUseCase.invoke() != null
			// Example: logged out, terms and manufacturer checked, privacy unchecked gives false;
			// logged in, only manufacturer checked gives true.
			return (binding.registrationCheckboxTermsOfUse.isChecked || isLogin) &&
				(binding.registrationCheckboxPrivacy.isChecked || isLogin) &&
				binding.registrationCheckboxManufactureTerms.isChecked
		}
		return false
	}

	/**
	 * Feeds the register button's enabled state; it only checks that fields are filled, while
	 * format checks run at submit time.
	 */
	private fun isFieldsCorrect(): Boolean {
		for (viewId in viewIds.keys) {
			val component = view?.findViewById<View>(viewId) ?: continue

			val field = viewIds[viewId] ?: continue

			// Only editable fields that are required or of an email type are checked; an optional
			// EMAIL field still must be filled here.
			if (!field.isEditable || !(field.isRequired || isEmailField(field))) {
				continue
			}

			// PHONE and any other type fall to the empty branch and never block the button.
			when (field.type) {
				"MATCHING_EMAIL",
				"DATE",
				"LIST",
				"TEXT",
				"EMAIL",
				-> {
					if (TextUtils.isEmpty((component as BILTInputField).text)) {
						return false
					}
				}

				else -> {}
			}
		}
		return true
	}

	/**
	 * Builds the request from viewIds, skipping fields whose input is missing or empty, then
	 * orders the values by fieldNameList.
	 */
	private fun prepareData(): RegistrationRequest {
		val formFieldValueList = mutableListOf<FormFieldValue>()

		for (viewId in viewIds.keys) {
			val viewField = view?.findViewById<View>(viewId)

			val field = viewIds[viewId] ?: continue

			val label = field.label ?: ""
			val name = field.name
			val type = field.type

			val value = (viewField as BILTInputField?)?.text
			// Empty inputs are left out entirely rather than sent with an empty value.
			if (value.isNullOrEmpty()) {
				continue
			}

			formFieldValueList.add(
				FormFieldValue(
					name = name,
					value = if (name == "purchaseDate" || type == "DATE") convertDateInServerFormat(value) else value,
					type = "STRING",
					label = label,
				),
			)
		}

		// A MODEL_NUMBER entry with an empty value is added when none was collected, but it
		// survives the ordering below only if a visible field of that name was drawn, for example
		// a MODEL_NUMBER list with no choices.
		if (formFieldValueList.none { it.name == "MODEL_NUMBER" }) {
			formFieldValueList.add(
				FormFieldValue("MODEL_NUMBER", "", "STRING", ""),
			)
		}

		// Values follow on-screen order; one whose name is not in fieldNameList, such as a hidden
		// field's, is dropped.
		val orderedFormFields = mutableListOf<FormFieldValue>()
		for (fieldName in fieldNameList) {
			formFieldValueList.find { it.name == fieldName }?.let { orderedFormFields.add(it) }
		}

		// labStatus is 1 while labs mode is on and 0 otherwise.
		return RegistrationRequest(
			labStatus = if (labsModeModule.isLabsModeEnabled) 1 else 0,
			formFields = orderedFormFields,
		)
	}

	/**
	 * Reparses a displayed date with the locale pattern and rewrites it as year-month-day with
	 * hyphens in US locale, so the output does not depend on the device language.
	 */
	private fun convertDateInServerFormat(dateTime: String): String {
		try {
			val dateFormatService = SimpleDateFormat("yyyy-MM-dd", Locale.US)
			val date = dateFormat1.parse(dateTime)
			if (date != null) {
				return dateFormatService.format(date)
			}
		} catch (e: ParseException) {
			e.printStackTrace()
		}
		// Text that cannot be parsed is sent unchanged.
		return dateTime
	}

	/**
	 * Sets up the app terms and privacy checkboxes: their texts, the links inside them, and button
	 * state updates when they change.
	 */
	private fun initBiltAgreement() {
		val onCheckedChangeListener =
			CompoundButton.OnCheckedChangeListener { _, _ ->
				presenter.updateConfirmButtonState(
					isFieldsCorrect(),
					isAgreeWithTerms(),
				)
			}

		binding?.let {
			val context = context ?: return
			val stringUtil = stringUtil ?: return
			val isLogin = getCachedAccountDBOUseCase.invoke() != null
			// With a cached account both boxes are hidden and the method returns before their
			// listeners are attached; isAgreeWithTerms treats them as accepted.
			if (isLogin) {
				it.registrationCheckboxPrivacy.makeGone()
				it.registrationCheckboxTermsOfUse.makeGone()
				return
			}
			val privacy = context.getString(2131952348)
			val termsOfUse = context.getString(2131952353)

			val clauses = hashMapOf<String?, String?>()
			clauses[TERMS_KEY] = termsOfUse
			clauses[PRIVACY_KEY] = privacy
			it.registrationCheckboxPrivacy.text =
				stringUtil.strSubstitute(
					context.getString(2131952339),
					clauses,
				)
			it.registrationCheckboxTermsOfUse.text =
				stringUtil.strSubstitute(
					context.getString(2131952340),
					clauses,
				)

			// Tapping the linked phrase flips the checkbox, records the screen in analytics and
			// opens the localized document picked by termsOfUseFileUrl.
			ClickableSpanHelper.setClickableSpannableValue(
				termsOfUse,
				it.registrationCheckboxTermsOfUse.textView,
			) { text: String? ->
				if (text == termsOfUse && activity != null) {
					it.registrationCheckboxTermsOfUse.isChecked = !it.registrationCheckboxTermsOfUse.isChecked
					presenter.trackScreen(FirebaseAnalyticsTrackerImpl.Screen.TERMS_OF_USE)
					val fileUrl = activity?.let { activity -> termsOfUseFileUrl(activity) } ?: return@setClickableSpannableValue
					openPdfWebViewScreen(fileUrl)
				}
			}
			ClickableSpanHelper.setClickableSpannableValue(
				privacy,
				it.registrationCheckboxPrivacy.textView,
			) { text: String? ->
				if (text == privacy && activity != null) {
					it.registrationCheckboxPrivacy.isChecked = !it.registrationCheckboxPrivacy.isChecked
					presenter.trackScreen(FirebaseAnalyticsTrackerImpl.Screen.PRIVACY_STATEMENT)
					val fileUrl = activity?.let { activity -> privacyStatementFileUrl(activity) } ?: return@setClickableSpannableValue
					openPdfWebViewScreen(fileUrl)
				}
			}

			it.registrationCheckboxTermsOfUse.setOnCheckedChangeListener(onCheckedChangeListener)
			it.registrationCheckboxPrivacy.setOnCheckedChangeListener(onCheckedChangeListener)
		}
	}

	/**
	 * Both email types count as required in labels and in isFieldsCorrect, whatever their
	 * isRequired flag says.
	 */
	private fun isEmailField(field: FormField): Boolean = field.type == "EMAIL" || field.type == "MATCHING_EMAIL"

	/**
	 * Each call redraws every field from the stored form; without a form the form layout is just
	 * hidden.
	 */
	private fun updateDynamicForm() {
		binding?.let {
			it.registrationFormLayout.isVisible = registrationForm != null
			registrationForm?.let { registrationForm ->
				drawDynamicForm(registrationForm)
				hideLoader()
			}
		}
	}

	/**
	 * Returns early if context, binding or activity is missing. Field views are created in the
	 * order groups, lines, fields, which also defines fieldNameList.
	 */
	override fun drawDynamicForm(registrationForm: RegistrationForm) {
		val context = context ?: return
		val binding = binding ?: return
		val activity = activity ?: return
		// Reset for each draw so names from an earlier draw do not reach the next request.
		fieldNameList = mutableListOf()

		val groups = registrationForm.groups
		val isLogin = getCachedAccountDBOUseCase.invoke() != null
		// The confirmation email line is added unless a logged-in user's details are being
		// prefilled.
		if (!isLogin || !isNeedPreFillUserInfo) {
			var hasMatchingEmailField = false
			var indexEmailField = -1
			var indexGroupWithEmailField = -1
			var indexLineWithEmailField = -1
			var indexGroup = 0
			for (group in groups) {
				var indexLine = 0
				for (line in group.lines) {
					var indexField = 0
					for (field in line.fields) {
						// If there are several EMAIL fields, the last one found decides where the
						// confirmation line goes.
						if (field.type == "EMAIL") {
							indexEmailField = indexField
							indexGroupWithEmailField = indexGroup
							indexLineWithEmailField = indexLine
						}

						// The break only leaves the current line; the group and line loops keep
						// scanning.
						if (field.type == "MATCHING_EMAIL") {
							hasMatchingEmailField = true
							break
						}
						indexField++
					}
					indexLine++
				}
				indexGroup++
			}

			// The new MATCHING_EMAIL field copies visibility, required, editable and default value
			// from the email field. Because it is added to the form itself, later redraws find it
			// and do not add a second one.
			if (!hasMatchingEmailField && indexEmailField >= 0) {
				indexGroup = 0
				for (group in groups) {
					if (indexGroup == indexGroupWithEmailField) {
						val field = group.lines[indexLineWithEmailField].fields[indexEmailField]
						val fields =
							mutableListOf<FormField>().apply {
								add(
									FormField(
										"matchingEmail",
										context.getString(2131951704),
										"MATCHING_EMAIL",
										field.isVisible,
										field.isRequired,
										field.isEditable,
										defaultValue = field.defaultValue,
									),
								)
							}
						// Placed as its own line right after the email's line in the same group.
						group.lines.add(indexLineWithEmailField + 1, FormLine(fields))
					}
					indexGroup++
				}
			}
		}

		// New groups are appended after the old children, and the old ones, still at the front,
		// are removed once the new ones exist. With 3 old and 2 new groups, indices 0 to 2 are
		// removed and the 2 new ones remain.
		val oldGroupCount = binding.registrationInputFormContainer.childCount
		val density = resources.displayMetrics.density
		for (group in groups) {
			val groupLinearLayout = LinearLayout(activity)
			// Every group except the last gets a 40 dp bottom margin.
			if (groups.size != groups.indexOf(group) + 1) {
				val layoutParams =
					LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT,
					)
				layoutParams.setMargins(0, 0, 0, (40 * density).toInt())
				groupLinearLayout.layoutParams = layoutParams
			}
			groupLinearLayout.orientation = LinearLayout.VERTICAL

			for (line in group.lines) {
				val lineLinearLayout = LinearLayout(activity)
				val layoutParams =
					LinearLayout.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.WRAP_CONTENT,
						1.0f,
					)
				layoutParams.setMargins(0, 0, 0, (14 * density).toInt())
				lineLinearLayout.layoutParams = layoutParams
				lineLinearLayout.orientation = LinearLayout.HORIZONTAL

				val fields = line.fields
				// weightSum equals the visible field count and each field has weight 1 with zero
				// width, so visible fields share a line equally. For visible, hidden, visible:
				// count is 2, the first field gets the gap and the third does not.
				val visibleFieldCount = fields.count { it.isVisible }

				lineLinearLayout.weightSum = visibleFieldCount.toFloat()

				for (field in fields) {
					if (!field.isVisible) {
						continue
					}
					fieldNameList.add(field.name)
					// Decides the 16 dp gap after a field. The last visible field in the line
					// gets none.
					val shouldAddMargin = fields.filter { it.isVisible }.indexOf(field) + 1 != visibleFieldCount
					// A type not listed here creates no view, but its name is still added to
					// fieldNameList.
					when (field.type) {
						"MATCHING_EMAIL" -> createMatchingEmailField(
							field,
							shouldAddMargin,
							lineLinearLayout,
						)

						"DATE" -> createDateField(field, shouldAddMargin, lineLinearLayout)
						"LIST" -> createListField(field, shouldAddMargin, lineLinearLayout)
						"TEXT" -> createTextField(field, shouldAddMargin, lineLinearLayout)
						"EMAIL" -> createEmailField(field, shouldAddMargin, lineLinearLayout)
						"PHONE" -> createPhoneField(field, shouldAddMargin, lineLinearLayout)
					}
				}
				groupLinearLayout.addView(lineLinearLayout)
			}
			binding.registrationInputFormContainer.addView(groupLinearLayout)
		}
		// fillAccountInfo runs after the new inputs exist so prefill reaches them.
		binding.registrationInputFormContainer.removeViews(0, oldGroupCount)
		fillAccountInfo()
	}

	/**
	 * Runs only with a cached account and prefill on. Matching fields are picked by name and get
	 * the account value, then are disabled so it cannot be edited.
	 */
	private fun fillAccountInfo() {
		val account = getCachedAccountDBOUseCase.invoke() ?: return
		if (!isNeedPreFillUserInfo) {
			return
		}
		for (viewId in viewIds.keys) {
			val component = view?.findViewById<View>(viewId) ?: continue
			val field = viewIds[viewId] ?: continue
			val type = field.type
			val name = field.name
			if (
				!(
					type == "MATCHING_EMAIL" ||
						type == "TEXT" ||
						type == "EMAIL"
					)
			) {
				continue
			}
			val inputField = (component as BILTInputField)
			// Any other field name is left untouched, even if it is TEXT or EMAIL.
			when (name) {
				"matchingEmail" -> {
					inputField.text = account.email.orEmpty()
					inputField.isEnabled = false
				}

				"email" -> {
					inputField.text = account.email.orEmpty()
					inputField.isEnabled = false
				}

				"lastName" -> {
					inputField.text = account.lastName.orEmpty()
					inputField.isEnabled = false
				}

				"firstName" -> {
					inputField.text = account.firstName.orEmpty()
					inputField.isEnabled = false
				}
			}
		}
	}

	/**
	 * A field with a url also gets the action icon that opens that url.
	 */
	private fun createDateField(
		formField: FormField,
		shouldAddMargin: Boolean,
		lineLinearLayout: LinearLayout,
	) {
		val dataTextView = createDateTextView(formField, shouldAddMargin)
		if (formField.url.isNotEmpty()) {
			lineLinearLayout.addView(createViewWithAction(formField, dataTextView))
		} else {
			lineLinearLayout.addView(dataTextView)
		}
	}

	/**
	 * Adds a tappable end icon that opens the field's url in the in-app document viewer.
	 */
	private fun createViewWithAction(
		formField: FormField,
		fieldView: BILTInputField,
	): BILTInputField {
		fieldView.setEndIconCustom(
			true,
			2131231061,
		) {
			onFieldActionButtonClicked(
				url = formField.url,
			)
		}
		return fieldView
	}

	/**
	 * The text view is not focusable and not long-clickable, so no keyboard opens and text cannot
	 * be pasted; values come only from the picker.
	 */
	private fun createDateTextView(
		formField: FormField,
		shouldAddMargin: Boolean,
	): BILTInputField {
		val result = createField(formField, shouldAddMargin)
		val resultEditText = result.editText
		result.setEndIconCustom(
			true,
			2131230994,
		) {
			showDatePicker(inputField = result)
		}
		result.id = View.generateViewId()
		resultEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(128))
		resultEditText.setSingleLine()
		resultEditText.isLongClickable = false
		resultEditText.isFocusable = false

		// A new date view copies the text of any existing DATE view whose value is non-empty, so a
		// picked date survives a redraw; with several, the last one read wins.
		if (viewIds.isNotEmpty()) {
			for (viewId in viewIds.keys) {
				val component = view?.findViewById<View>(viewId) ?: continue
				viewIds[viewId]?.let {
					if (it.type == "DATE") {
						val value = (component as TextView).text.toString()
						if (value.isNotEmpty()) {
							result.text = value
						}
					}
				}
			}
		}
		// Only editable date fields go into viewIds, so a read-only date is neither validated nor
		// sent.
		if (formField.isEditable) {
			resultEditText.setOnClickListener {
				showDatePicker(inputField = result)
			}
			viewIds[result.id] = formField
		}
		return result
	}

	/**
	 * The picker always opens at today, not at the field's current value.
	 */
	private fun showDatePicker(inputField: BILTInputField) {
		val activity = activity ?: return

		val cal = Calendar.getInstance()
		val year = cal.get(Calendar.YEAR)
		val month = cal.get(Calendar.MONTH)
		val day = cal.get(Calendar.DAY_OF_MONTH)

		// The chosen date is written with dateFormat1, the same pattern convertDateInServerFormat
		// parses, and then the button state is refreshed.
		val listener =
			OnDateSetListener { _, year1, monthOfYear, dayOfMonth ->
				purchaseDate = Calendar.getInstance()
				purchaseDate.set(Calendar.YEAR, year1)
				purchaseDate.set(Calendar.MONTH, monthOfYear)
				purchaseDate.set(Calendar.DATE, dayOfMonth)
				inputField.text = dateFormat1.format(purchaseDate.time)
				presenter.updateConfirmButtonState(
					isFieldsCorrect(),
					isAgreeWithTerms(),
				)
			}
		val dpdDate =
			DatePickerDialog(
				activity,
				AlertDialog.THEME_HOLO_LIGHT,
				listener,
				year,
				month,
				day,
			)
		// Future dates cannot be chosen; the calendar view is hidden so only the spinner is shown.
		dpdDate.datePicker.maxDate = System.currentTimeMillis()
		dpdDate.datePicker.setCalendarViewShown(false)
		dpdDate.show()
	}

	/**
	 * For editable fields with choices, tapping opens a list dialog; the chosen option becomes the
	 * text and the button state is refreshed.
	 */
	private fun createDefaultMultiSelectView(
		formField: FormField,
		shouldAddMargin: Boolean,
	): BILTInputField {
		val multiselectView = createMultiselectView(formField, shouldAddMargin)
		val multiselectViewEditText = multiselectView.editText
		val items = formField.listValues
		if (items.isNotEmpty()) {
			if (formField.isEditable) {
				multiselectViewEditText.setOnClickListener {
					showOverviewPage(items, formField.label) { selectOption, _ ->
						multiselectView.text = selectOption
						presenter.updateConfirmButtonState(
							isFieldsCorrect(),
							isAgreeWithTerms(),
						)
					}
				}
			}
		}

		return multiselectView
	}

	/**
	 * The items are published through the activity-scoped view model before showing, while the
	 * dialog itself gets only its mode and title; nothing is shown once the fragment is detached.
	 */
	private fun showOverviewPage(
		items: List<String>,
		title: String?,
		onItemClick: (String, Int) -> Unit,
	) {
		val universalDialog =
			UniversalDialog.newInstance(
				UniversalDialog.UniversalMode.REGISTRATION_UNIVERSAL_MODE,
				title,
			)

		viewModel.updateRegistrationUniversalDataList(items.toMutableList())
		universalDialog.setOnRegistrationUniversalItemClickListener(onItemClick)

		if (isAdded) {
			universalDialog.show(
				parentFragmentManager,
				RegistrationFragment::class.java.canonicalName,
			)
		}
	}

	/**
	 * Builds a non-typing field for list choices and fills it with the field's default value, if
	 * any.
	 */
	private fun createMultiselectView(
		formField: FormField,
		shouldAddMargin: Boolean,
	): BILTInputField {
		val result = createField(formField, shouldAddMargin)
		val resultEditText = result.editText

		// MODEL_NUMBER, STATE and COUNTRY get fixed ids so they are the same on every draw; all
		// other fields get fresh ids.
		result.id =
			when (formField.name) {
				"MODEL_NUMBER" -> R.id.registration_input_form_model_number
				"STATE" -> R.id.registration_input_form_state_chooser
				"COUNTRY" -> R.id.registration_input_form_country_chooser
				else -> View.generateViewId()
			}
		resultEditText.isFocusable = false
		resultEditText.isLongClickable = false

		if (formField.defaultValue.isNotEmpty()) {
			result.text = formField.defaultValue
		}
		return result
	}

	/**
	 * Base builder for all inputs: inflates the shared input layout and sets width, weight, margin
	 * and hint.
	 */
	private fun createField(
		formField: FormField,
		shouldAddMargin: Boolean,
	): BILTInputField {
		// The container is passed only so the inflater can build layout params; attachToRoot is
		// false because drawDynamicForm adds the view to its line itself.
		val layoutInflater = LayoutInflater.from(activity)
		val result =
			layoutInflater
				.inflate(
					2131624237,
					binding?.registrationInputFormContainer,
					false,
				) as BILTInputField

		val params =
			LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)

		// A right margin of 16dp separates a field from the next one in the same line
		if (shouldAddMargin) {
			// Without a context the density falls back to 0, so the margin becomes 0.
			val margin = (16.0f * (context?.resources?.displayMetrics?.density ?: 0.0f)).toInt()
			params.setMargins(0, 0, margin, 0)
		}
		result.layoutParams = params

		result.setHintText(getFormattedFieldLabel(formField))
		return result
	}

	/**
	 * Builds a typed text input capped at 128 characters; every result goes into viewIds whether
	 * or not it is editable.
	 */
	private fun createEditTextField(
		formField: FormField,
		inputType: Int,
		shouldAddMargin: Boolean,
	): BILTInputField {
		val result = createField(formField, shouldAddMargin)
		val resultEditText = result.editText

		result.id = View.generateViewId()
		resultEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(128))
		// Email inputs use the input field's own email mode and the shared email watcher; other
		// inputs get the plain input type and the common watchers.
		if (inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
			result.setInputMode(BILTInputField.InputMode.EMAIL)
		} else {
			resultEditText.inputType = inputType
		}
		resultEditText.setSingleLine()
		// The keyboard shows a done action, the enter key is not sent, and landscape full-screen
		// editing is turned off.
		resultEditText.imeOptions = EditorInfo.IME_ACTION_DONE
		resultEditText.imeOptions = resultEditText.imeOptions or EditorInfo.IME_FLAG_NO_ENTER_ACTION
		resultEditText.imeOptions = resultEditText.imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN
		resultEditText.textAlignment = View.TEXT_ALIGNMENT_VIEW_START

		if (inputType == InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
			resultEditText.addTextChangedListener(emailsTextWatchers)
		} else {
			addCommonTextWatchers(result)
		}

		if (formField.defaultValue.isNotEmpty()) {
			result.text = formField.defaultValue
		}
		viewIds[result.id] = formField
		// Non-editable fields stay visible but disabled.
		result.isEnabled = formField.isEditable
		return result
	}

	/**
	 * Every text change refreshes the register button and toggles the placeholder.
	 */
	private fun addCommonTextWatchers(field: BILTInputField) {
		val editText = field.editText
		editText.addTextChangedListener(
			object : SimpleTextWatcher() {
				override fun onTextChanged(
					s: CharSequence,
					start: Int,
					before: Int,
					count: Int,
				) {
					presenter.updateConfirmButtonState(
						isFieldsCorrect(),
						isAgreeWithTerms(),
					)

					// The placeholder shows only for an empty field whose placeholder differs from
					// the hint, so the same text is never shown twice.
					if (field.editText.text.toString().isEmpty() && !field.areHintTextAndPlaceholderTextEqual()) {
						field.showPlaceHolder()
					} else {
						field.hidePlaceHolder()
					}
				}
			},
		)
	}

	private fun createEmailField(
		formField: FormField,
		shouldAddMargin: Boolean,
		lineLinearLayout: LinearLayout,
	) {
		val context = context ?: return
		email = createEditTextField(formField, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, shouldAddMargin)
		// Copy and paste are blocked on this input.
		email?.editText?.let { Utils.preventCopyPaste(it) }

		if (formField.url.isNotEmpty()) {
			val emailView = email ?: return
			lineLinearLayout.addView(createViewWithAction(formField, emailView))
		} else {
			lineLinearLayout.addView(email)
		}

		// On losing focus, a non-empty invalid address shows the format error; when both addresses
		// are valid but differ, the mismatch error goes on the confirmation field.
		email?.setOnFocusChangeListener { isFocused ->
			if (!isFocused) {
				val email = email?.text?.trim()?.toString() ?: ""
				val matchingEmail = matchingEmail?.text?.trim()?.toString() ?: ""

				if (email.isNotEmpty() &&
					stringUtil?.isEmailValid(email) == false
				) {
					this.email?.setErrorText(context.getString(2131951735))
					this.email?.setErrorEnabled(true)
				}
				if (email.isNotEmpty() &&
					matchingEmail.isNotEmpty() &&
					stringUtil?.isEmailValid(email) == true &&
					stringUtil?.isEmailValid(matchingEmail) == true &&
					email != matchingEmail
				) {
					this.matchingEmail?.setErrorText(
						context.getString(2131951710),
					)
					this.matchingEmail?.setErrorEnabled(true)
				}
			}
		}
	}

	private fun createMatchingEmailField(
		formField: FormField,
		shouldAddMargin: Boolean,
		lineLinearLayout: LinearLayout,
	) {
		val context = context ?: return
		// Reuses the same shared email watcher as the primary email input.
		matchingEmail = createEditTextField(formField, InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, shouldAddMargin)
		matchingEmail?.editText?.let { Utils.preventCopyPaste(it) }

		if (formField.url.isNotEmpty()) {
			val matchingEmailView = matchingEmail ?: return
			lineLinearLayout.addView(createViewWithAction(formField, matchingEmailView))
		} else {
			lineLinearLayout.addView(matchingEmail)
		}

		// On losing focus, its own format error takes precedence; only a valid confirmation can
		// show the mismatch error.
		matchingEmail?.setOnFocusChangeListener { isFocused ->
			if (!isFocused) {
				val email = email?.text?.trim()?.toString() ?: ""
				val matchingEmail = matchingEmail?.text?.trim()?.toString() ?: ""

				if (matchingEmail.isNotEmpty() &&
					stringUtil?.isEmailValid(matchingEmail) == false
				) {
					this.matchingEmail?.setErrorText(context.getString(2131951735))
					this.matchingEmail?.setErrorEnabled(true)
				} else if (email.isNotEmpty() &&
					matchingEmail.isNotEmpty() &&
					stringUtil?.isEmailValid(email) == true &&
					stringUtil?.isEmailValid(matchingEmail) == true &&
					email != matchingEmail
				) {
					this.matchingEmail?.setErrorText(
						context.getString(2131951710),
					)
					this.matchingEmail?.setErrorEnabled(true)
				}
			}
		}
	}

	/**
	 * MODEL_NUMBER uses the runtime model list; any other list needs its own values. A list field
	 * with neither gets no view at all.
	 */
	private fun createListField(
		formField: FormField,
		shouldAddMargin: Boolean,
		lineLinearLayout: LinearLayout,
	) {
		var result: BILTInputField? = null
		if (formField.name == "MODEL_NUMBER" && modelNumbers.isNotEmpty()) {
			result = createModelNumberView(formField, shouldAddMargin)
		} else if (formField.listValues.isNotEmpty()) {
			result = createDefaultMultiSelectView(formField, shouldAddMargin)
		}
		// Only editable list fields go into viewIds, so read-only choices are not validated or
		// submitted.
		result?.let { view ->
			if (formField.isEditable) {
				viewIds[view.id] = formField
			}
			view.isEnabled = formField.isEditable

			if (formField.url.isNotEmpty()) {
				lineLinearLayout.addView(createViewWithAction(formField, view))
			} else {
				lineLinearLayout.addView(view)
			}
		}
	}

	/**
	 * Uses the runtime model numbers rather than the form's own list values, and starts with the
	 * current selection if one is set.
	 */
	private fun createModelNumberView(
		formField: FormField,
		shouldAddMargin: Boolean,
	): BILTInputField? {
		modelNumberView = createMultiselectView(formField, shouldAddMargin)
		val modelNumberEditText = modelNumberView?.editText
		if (modelNumbers.isNotEmpty()) {
			val csModelNumberList = modelNumbers.toTypedArray<CharSequence?>()
			// Picking a blank entry leaves the text unchanged, but the button state is still
			// refreshed.
			if (formField.isEditable) {
				modelNumberEditText?.let {
					it.setOnClickListener {
						showSelectModelDialog(
							models = csModelNumberList,
							showLogo = false,
						) { modelNumber: String ->
							if (modelNumber.isNotEmpty() && modelNumber.isNotBlank()) {
								modelNumberView?.text = modelNumber
							}
							presenter.updateConfirmButtonState(
								isFieldsCorrect(),
								isAgreeWithTerms(),
							)
						}
					}
				}
			}

			if (modelNumberSelected.isNotEmpty() && modelNumberSelected.isNotBlank()) {
				modelNumberView?.text = modelNumberSelected
			}
		}
		return modelNumberView
	}

	/**
	 * A comma-separated value such as "A1,B2" is ignored, as are blank values; "A1" is written
	 * into the field.
	 */
	private fun updateModelNumberField(modelNumber: String) {
		if (modelNumber.isNotEmpty() &&
			modelNumber.isNotBlank() &&
			!modelNumber.contains(",")
		) {
			modelNumberView?.text = modelNumber
		}
	}

	/**
	 * Keeps a single model: "A1,B2" leaves the previous selection in place, while "A1" replaces
	 * it.
	 */
	private fun setModelNumberSelected(modelNumberLocal: String) {
		if (modelNumberLocal.contains(",")) {
			// do nothing
		} else {
			modelNumberSelected = modelNumberLocal
		}
	}

	private fun createTextField(
		formField: FormField,
		shouldAddMargin: Boolean,
		lineLinearLayout: LinearLayout,
	) {
		val result = createEditTextField(formField, InputType.TYPE_CLASS_TEXT, shouldAddMargin)
		// Collected so clearFocusChangeListener can remove these fields' focus listeners.
		editTextList.add(result)

		// With a regex, the value is checked when focus leaves a non-empty field; a match clears
		// the error.
		if (formField.validRegex.isNotEmpty()) {
			result.setOnFocusChangeListener { _, hasFocus ->
				val text = result.text

				if (hasFocus || text.isEmpty()) {
					return@setOnFocusChangeListener
				}

				if (isValidRegEx(formField, text)) {
					result.setErrorEnabled(false)
					return@setOnFocusChangeListener
				}

				// The error is not raised while the fragment is hidden.
				if (!isHidden) {
					result.setErrorText(formField.validErrorMessage)
					result.setErrorEnabled(true)
				}
			}
		}

		// Shows the hint as placeholder while the field is focused
		if (formField.hint.isNotEmpty()) {
			result.setOnFocusChangeListener { isFocused ->
				if (isFocused) {
					result.updatePlaceHolder(formField.hint)
					if (result.text.isEmpty()) {
						result.showPlaceHolder()
					}
				} else {
					result.updatePlaceHolder(getFormattedFieldLabel(formField))
				}
			}
		}

		if (formField.url.isNotEmpty()) {
			lineLinearLayout.addView(createViewWithAction(formField, result))
		} else {
			lineLinearLayout.addView(result)
		}
	}

	/**
	 * Checks non-empty, trimmed TEXT values against their regex. The first failing field gets
	 * focus, its error and the keyboard, and the check stops there.
	 */
	private fun isRegexFieldsCorrect(): Boolean {
		val context = context ?: return false
		for (viewId in viewIds.keys) {
			val component = view?.findViewById<View>(viewId) ?: continue
			val field = viewIds[viewId] ?: continue
			if (field.validRegex.isEmpty()) continue
			if ("TEXT" != field.type) continue

			val errorMessage = field.validErrorMessage
			val inputField = component as BILTInputField
			val text =
				inputField.text
					.trim()
					.toString()

			// Empty fields pass here; whether they are filled is left to isFieldsCorrect.
			if (text.isEmpty() || isValidRegEx(field, text)) continue

			val view = component
			view.requestFocus()
			inputField.setErrorText(errorMessage)
			inputField.setErrorEnabled(true)
			appUtils.showKeyboard(context, inputField.editText)
			return false
		}
		return true
	}

	/**
	 * PHONE fields are sent with the request but are not checked by isFieldsCorrect.
	 */
	private fun createPhoneField(
		formField: FormField,
		shouldAddMargin: Boolean,
		lineLinearLayout: LinearLayout,
	) {
		val result = createEditTextField(formField, InputType.TYPE_CLASS_PHONE, shouldAddMargin)
		if (formField.url.isNotEmpty()) {
			lineLinearLayout.addView(createViewWithAction(formField, result))
		} else {
			lineLinearLayout.addView(result)
		}
	}

	/**
	 * Appends the required marker to required and email-type labels and, in right-to-left layouts,
	 * prefixes the right-to-left override character. Label "Email" of type EMAIL becomes "Email*".
	 */
	private fun getFormattedFieldLabel(formField: FormField): String {
		val stringBuilder = java.lang.StringBuilder()
		var starCount = ""
		if (formField.isRequired || isEmailField(formField)) {
			starCount = REQUIRED_SYMBOL
		}
		starCount = formField.label + starCount
		if (FragmentNavigator.isRightToLeftDirection) {
			stringBuilder.append(RTL_OVERRIDE_CHARACTER)
		}
		stringBuilder.append(starCount)
		return stringBuilder.toString()
	}

	/**
	 * The pattern is compiled on each call, and a malformed pattern throws PatternSyntaxException.
	 */
	private fun isValidRegEx(
		formField: FormField,
		fieldValue: String,
	): Boolean {
		val regExPattern = Pattern.compile(formField.validRegex)
		val matcher = regExPattern.matcher(fieldValue)
		// find() accepts a match anywhere in the value, so "[0-9]{5}" passes "ab12345cd" unless
		// the pattern is anchored.
		return matcher.find()
	}

	private fun onFieldActionButtonClicked(url: String) {
		openPdfWebViewScreen(url)
	}

	/**
	 * Nothing opens once the fragment has been detached.
	 */
	private fun openPdfWebViewScreen(url: String) {
		if (isAdded) {
			FragmentNavigator.addFragmentTransitionTopBottomSlide(
				parentFragmentManager,
				PdfWebViewFragment.newInstance(url),
				2131427602,
				true,
				context,
				this,
			)
		}
	}

	/**
	 * Fills the manufacturer consent text with the manufacturer name and a policy phrase; the
	 * phrase becomes a link only when a manufacturer privacy url exists.
	 */
	private fun initCustomerAgreement() {
		val context = context ?: return

		val manufacturerName = biltRuntimeModel.manufacturerName
		val clauses = mutableMapOf<String?, String?>()
		clauses[MANUFACTURER_KEY] = manufacturerName
		clauses[PRIVACY_KEY] = context.getString(2131952344)

		val descriptionText = context.getString(2131952341)
		binding?.registrationCheckboxManufactureTerms?.text =
			stringUtil?.strSubstitute(descriptionText, clauses)

		val urlManufacturerStatement = biltRuntimeModel.manufacturerPrivacy
		if (urlManufacturerStatement.isNotEmpty()) {
			val manufacturerPolicy = context.getString(2131952344)
			ClickableSpanHelper.setClickableSpannableValue(
				manufacturerPolicy,
				binding?.registrationCheckboxManufactureTerms?.textView,
			) {
				// Urls ending in ".pdf" or ".PDF" open in the in-app viewer; any other ending,
				// including mixed case like ".Pdf", opens externally.
				if (urlManufacturerStatement.endsWith(".pdf") ||
					urlManufacturerStatement.endsWith(".pdf".uppercase(Locale.getDefault()))
				) {
					openPdfWebViewScreen(urlManufacturerStatement)
				} else {
					ExternalAppHelper.invokeChromeIntent(context, urlManufacturerStatement)
				}
			}
		}

		// Unlike the app agreement boxes, this listener is attached for logged-in users too,
		// because the manufacturer box is always required.
		binding?.registrationCheckboxManufactureTerms?.setOnCheckedChangeListener { _, _ ->
			presenter.updateConfirmButtonState(
				isFieldsCorrect(),
				isAgreeWithTerms(),
			)
		}
	}

	companion object {
		private const val TERMS_KEY = "terms"
		private const val PRIVACY_KEY = "privacy"
		private const val MANUFACTURER_KEY = "manufacturer"
		private const val REQUIRED_SYMBOL = "*"
		private const val RTL_OVERRIDE_CHARACTER = '\u202E'
		private const val ARGS_FROM_REGISTERED_SCREEN = "ARGS_FROM_REGISTERED_SCREEN"
		private const val DELAY_SUCCESSFULLY_VIEW = 1000 // 1000 ms

		/**
		 * Picks an asset from the asset root: with base name N and locale en_US, a file starting
		 * with N_en_US wins at once; failing that, the last one starting with N_en is used.
		 */
		fun termsOfUseFileUrl(context: Context): String {
			val filePrefix = context.getString(2131951647)
			val defaultUrl = context.getString(2131952542)
			val fileNameWithoutExt = context.getString(2131952541)

			try {
				var newUrl = ""
				var newUrlLang = ""
				// A null asset listing returns an empty string rather than the default url.
				val files: Array<String> = context.resources.assets.list("") ?: return ""

				for (fileName in files) {
					// The exact locale is tested first, since a name starting with N_en_US also
					// starts with N_en.
					if (fileName.startsWith(fileNameWithoutExt + "_" + Locale.getDefault())) {
						newUrl = fileName
						break
					} else if (fileName.startsWith(
							fileNameWithoutExt + "_" + Locale.getDefault().language,
						)
					) {
						newUrlLang = fileName
						continue
					}
				}

				if (newUrl.isNotEmpty()) {
					return filePrefix + newUrl
				} else if (newUrlLang.isNotEmpty()) {
					return filePrefix + newUrlLang
				}
			} catch (e: IOException) {
				LoggerHolder.getBiltLogger().e(e)
			}
			// Used when no asset matches or listing the assets throws.
			return defaultUrl
		}

		/**
		 * Same lookup as termsOfUseFileUrl, with the privacy statement's base name and default
		 * url.
		 */
		fun privacyStatementFileUrl(context: Context): String {
			val defaultUrl = context.getString(2131952072)
			val fileNameWithoutExt =
				context.getString(2131952071)
			val filePrefix = context.getString(2131951647)

			try {
				var newUrl = ""
				var newUrlLang = ""
				val filesToRead: Array<String> = context.resources.assets.list("") ?: return ""

				for (file in filesToRead) {
					if (file.startsWith(fileNameWithoutExt + "_" + Locale.getDefault())) {
						newUrl = file
						break
					} else if (file.startsWith(fileNameWithoutExt + "_" + Locale.getDefault().language)) {
						newUrlLang = file
						continue
					}
				}
				if (newUrl.isNotEmpty()) {
					return filePrefix + newUrl
				} else if (newUrlLang.isNotEmpty()) {
					return filePrefix + newUrlLang
				}
			} catch (e: IOException) {
				LoggerHolder.getBiltLogger().e(e)
			}
			return defaultUrl
		}

		/**
		 * Stores only the origin flag in the arguments, which restoreArguments reads in onCreate.
		 */
		fun newInstance(fromRegisteredScreen: Boolean): RegistrationFragment {
			val bundle = Bundle()
			bundle.putBoolean(ARGS_FROM_REGISTERED_SCREEN, fromRegisteredScreen)
			val fragment = RegistrationFragment()
			fragment.arguments = bundle
			return fragment
		}
	}
}
