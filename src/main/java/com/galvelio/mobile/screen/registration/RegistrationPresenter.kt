/*
 * Runs a product-registration screen. It loads the registration form for the user's country and
 * submits the user's answers. On success it marks the product registered locally, adds it to
 * roaming, stores a RegistrationInfo record and starts asset downloads. It also sets the screen's
 * look from product data: the social-sharing button, status warnings and unlisted badges, the
 * marketing image and whether the register button is enabled. Every Rx subscription goes into one
 * CompositeDisposable that onDestroy clears, and the registration flow runs sendRegisterRequest,
 * then handleSuccessRegistrationDTO, then finalizeRegistration, with handleError as the shared
 * failure exit.
 */
package com.galvelio.mobile.screen.registration

import analytics5.AnalyticTracker
import app.download3.DisclaimerFileSource
import registration.RegistrationInfo
import registration.RegistrationRequest
import socialsharing.SocialSharingRepository
import com.galvelio.mobile.utils.FileManager
import android.text.TextUtils
import directories.FileDirectory
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.mobile.model.BILTRuntimeModel
import com.galvelio.mobile.newarchitecture.data.mapper.product.ProductDBObjectToEntityMapper
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.CreateRegistrationUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductFromApiByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductModelUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductUpdatedDateUseCase
import com.galvelio.mobile.screen.base.InstructionPresenter
import com.galvelio.mobile.screen.guides.GuidesTextUtil
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.LabsModeModule
import logging.biltLogger
import app.util4.disposedBy
import app.util4.subscribeByDefault
import resources.ResourceInteractor
import response.Resource
import app.mapper.ProductCacheApi as ProductRepository
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import retrofit2.HttpException
import connectivity.ConnectorService
import registrationdata.RegistrationRepository

/**
 * productRepository is a plain constructor parameter and not a val, so the productRepository used
 * inside the methods below resolves to a member inherited from InstructionPresenter. Every view
 * call goes through a nullable view, so results that arrive while no view is attached are dropped.
 */
class RegistrationPresenter(
    private val model: BILTRuntimeModel,
    private val fileManager: FileManager,
    disclaimerFileSource: DisclaimerFileSource,
    private val connectorService: ConnectorService,
    private val productDAO: ProductDAO,
    private val resourceInteractor: ResourceInteractor,
    private val labsModeModule: LabsModeModule,
    private val firebaseAnalyticsTracker: FirebaseAnalyticsTracker,
    private val productModelDAO: ProductModelDAO,
    analyticTracker: AnalyticTracker,
    private val addProductToRoamingUseCase: AddProductToRoamingUseCase,
    private val socialSharingRepository: SocialSharingRepository,
    productRepository: ProductRepository,
    updateProductModelUseCase: UpdateProductModelUseCase,
    private val updateProductUpdatedDateUseCase: UpdateProductUpdatedDateUseCase,
    private val registrationRepository: RegistrationRepository,
    private val createRegistrationUseCase: CreateRegistrationUseCase,
    getProductFromApiByProductIntegrationIdUseCase: GetProductFromApiByProductIntegrationIdUseCase,
    getProductByProductIntegrationIdUseCase: GetProductByProductIntegrationIdUseCase,
    private val getCountryCodeUseCase: GetCountryCodeUseCase
) :
    InstructionPresenter<RegistrationView>(
        model,
        productModelDAO,
        labsModeModule,
        disclaimerFileSource,
        analyticTracker,
        productRepository,
        updateProductModelUseCase,
        addProductToRoamingUseCase,
        updateProductUpdatedDateUseCase,
        getProductFromApiByProductIntegrationIdUseCase,
        getProductByProductIntegrationIdUseCase
    ) {

    // Holds every subscription started by this presenter. clear() in onDestroy disposes them but
    // leaves the container usable for later subscriptions.
    private val bag = CompositeDisposable()

    // A missing productIntegrationId is queried as an empty string. The button appears only when
    // the lookup succeeds with a non-empty link and the product is neither pro nor deactivated.
    fun checkSocialSharing() {
        val productIntegrationId = model.productIntegrationId
        val y = socialSharingRepository
            .getByProductIntegrationId(productIntegrationId ?: "")
            .subscribeByDefault()
        val b = y.subscribe(
            { result ->
                when (result) {
                    is Resource.Success -> {
                        // Each flag is taken from productDBO when it exists, then from productDto,
                        // then false. For example, a null productDBO with productDto.isPro true
                        // gives isPro true.
                        val isPro = model.productDBO?.isPro ?: (model.productDto?.isPro ?: false)
                        val isDeactivated = model.productDBO?.isDeactivated ?: (model.productDto?.isDeactivated ?: false)
                        if (result.value.link.isNotEmpty() && !isPro && !isDeactivated) {
                            view?.showSocialSharingButton()
                        } else {
                            view?.hideSocialSharingButton()
                        }
                    }
                    is Resource.Error -> {
                        // A Resource.Error hides the button. A failure of the stream itself only
                        // logs, so the button keeps whatever state it had.
                        view?.hideSocialSharingButton()
                        biltLogger.e(result.exception)
                    }
                    is Resource.NotFound -> {
                        view?.hideSocialSharingButton()
                    }
                }
            },
            { throwable ->
                biltLogger.e(throwable)
            }
        )
        b.disposedBy(bag)
    }

    // Reads the locally stored product. Any result other than Success clears the warning and both
    // unlisted indicators, while a stream failure is only logged.
    fun checkStatusFlavors() {
        val y = productRepository
            .getLocalProductDBOByProductId(model.productId)
            .subscribeByDefault()
        val b = y.subscribe(
            { result ->
                when (result) {
                    is Resource.Success -> handleStatusFlavors(result.value)
                    else -> {
                        view?.let {
                            it.hideWarning()
                            it.hideUnlistedImage()
                            it.hideUnlistedText()
                        }
                    }
                }
            },
            { throwable ->
                biltLogger.e(throwable)
            }
        )
        b.disposedBy(bag)
    }

    // The model number is trimmed before it reaches the callback. On error the callback is never
    // invoked.
    fun getSelectedModelNumber(modelNumberCallback: (String) -> Unit) {
        val y = productModelDAO.findModelNumberByProductId(model.productId)
            .subscribeByDefault()
        val b = y.subscribe(
            { modelNumber -> modelNumberCallback.invoke(modelNumber.trim()) },
            { throwable -> biltLogger.e(throwable) }
        )
        b.disposedBy(bag)
    }

    // Accepts null, which handleSuccessRegistrationDTO passes for unexpected results, and that
    // shows the generic dialog. Only an HTTP 403 closes the screen. With no view attached, only
    // logging happens.
    fun handleError(throwable: Throwable?) {
        throwable?.let {
            biltLogger.e(it)
        }

        if (view != null) {
            val exception = throwable as? HttpException
            if (exception != null && exception.code() == 403) {
                view?.showErrorDialogAndCloseScreen()
            } else {
                view?.showErrorDialog()
            }
            // Both progress indicators are hidden on every error path, because callers may have
            // shown either the loader or the lock-screen progress.
            view?.hideLoader()
            view?.hideLockScreenProgress()
        }
    }

    // Reflects the labs-mode switch: when isDontPreFillUserInfo is set, pre-filling of user info
    // is turned off.
    fun initPreFillOption() {
        view?.let {
            if (labsModeModule.isDontPreFillUserInfo) {
                it.disablePreFillUserInfo()
            } else {
                it.enablePreFillUserInfo()
            }
        }
    }

    // Picks the image by priority: the remote URL when online and the URL is non-empty, otherwise
    // the first file in the product's marketing directory, otherwise an empty string.
    fun loadMarketingImage() {
        val dir = fileManager.getFileDir(model.productId, FileDirectory.MARKETING)
        val files = dir.listFiles()

        val imageUrl =
            when {
                connectorService.isConnected && !TextUtils.isEmpty(model.marketingImageUrl) ->
                    model.marketingImageUrl
                // The null check covers a directory listing that returns null, for example when
                // the directory does not exist.
                files != null && files.isNotEmpty() -> files[0].absolutePath
                else -> ""
            }

        view?.loadMarketingImage(imageUrl)
    }

    // Drops the view's focus listener and cancels all pending work, including a delayed close from
    // onDismissDefaultError.
    fun onDestroy() {
        view?.clearFocusChangeListener()
        bag.clear()
    }

    // Closes the screen 300 ms after the default error is dismissed, on the main thread. Errors
    // are ignored, and because the subscription sits in bag, onDestroy within those 300 ms cancels
    // the close.
    fun onDismissDefaultError() {
        Single.create<String> {
                it.onSuccess("")
            }
            .delay(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    view?.hideRegistrationButtonOnRegistration()
                    view?.closeRegistrationScreen()
                },
                {}
            )
            .disposedBy(bag)
    }

    // When offline, only the no-connection dialog is shown and nothing is sent. Otherwise the
    // country code is fetched first and passed into the registration call. The lock-screen
    // progress shown here is hidden later by handleError or by the success path.
    fun sendRegisterRequest(registerProduct: RegistrationRequest) {
        if (!connectorService.isConnected) {
            view?.showNoConnectionDialog()
            return
        }

        view?.showLockScreenProgress()
        val y =
            getCountryCodeUseCase.invoke()
                .flatMap { countryCode ->
                    registrationRepository.registerProduct(
                        registerProduct,
                        model.productIntegrationId ?: "",
                        countryCode
                    )
                }
                .subscribeByDefault()
        val b = y.subscribe(
                        { result -> handleSuccessRegistrationDTO(result, registerProduct) },
                        { throwable -> handleError(throwable) }
                )
        b.disposedBy(bag)
    }

    // When offline, the loader is hidden and the reload container plus dialog are shown so the
    // user can retry. The form is requested by modelIntegrationId, using an empty string when it
    // is null, together with the fetched country code.
    fun sendRegistrationForm() {
        if (!connectorService.isConnected) {
            view?.hideLoader()
            view?.showReloadContainer()
            view?.showNoConnectionDialog()
            return
        }

        view?.hideReloadContainer()
        val y = getCountryCodeUseCase.invoke()
            .flatMap { countryCode ->
                registrationRepository.getRegistrationForm(model.modelIntegrationId ?: "", countryCode)
            }.subscribeByDefault()
        // The loader appears when the subscription starts, and a stream error reveals the reload
        // container before handleError runs.
        val y3 = y.doOnSubscribe { view?.showLoader() }
        val y4 = y3.doOnError { view?.showReloadContainer() }
        val b = y4.subscribe(
                        { result ->
                            if (result is Resource.Success) {
                                view?.setRegistrationForm(result.value)
                            } else {
                                view?.showReloadContainer()
                                // A NotFound result has no exception, so handleError receives null
                                // and shows the generic dialog.
                                handleError((result as? Resource.Error)?.exception)
                            }
                        },
                        { throwable -> handleError(throwable) }
                )
        b.disposedBy(bag)
    }

    fun trackScreen(screen: FirebaseAnalyticsTrackerImpl.Screen) {
        firebaseAnalyticsTracker.trackScreen(screen)
    }

    // The button is enabled only when the fields are valid, the terms are accepted and the product
    // status is exactly "PUBLISHED". A null or differently cased status keeps it disabled.
    fun updateConfirmButtonState(isFieldsCorrect: Boolean, isAgreeWithTerms: Boolean) {
        view?.setEnabledRegisterButton(
            isFieldsCorrect && isAgreeWithTerms && "PUBLISHED" == model.productStatus
        )
    }

    // On tablets this does nothing, so none of the callbacks fire. On other devices it defers
    // fully to the base class.
    override fun updateModelNumber(
        modelNumberCallback: (String) -> Unit,
        triangleVisibilityCallback: (Boolean) -> Unit,
        errorCallback: ((Throwable) -> Unit)?,
        needRefreshFromNetwork: Boolean
    ) {
        if (!resourceInteractor.isTablet) {
            super.updateModelNumber(
                modelNumberCallback,
                triangleVisibilityCallback,
                errorCallback,
                needRefreshFromNetwork
            )
        }
    }

    // Builds and stores the local registration record, then starts asset downloads. If no usable
    // date field parses, or productIntegrationId is null, nothing further happens.
    private fun finalizeRegistration(registerProduct: RegistrationRequest) {
        // Uses the first field named purchaseDate or typed DATE, and an empty string when there is
        // none.
        val birthDateStr = registerProduct.fields.firstOrNull { it.name == "purchaseDate" || it.type == "DATE" }?.value ?: ""
        var birthDate: Date? = null
        try {
            // An empty or malformed string throws ParseException, which is caught here and leaves
            // birthDate null.
            birthDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(birthDateStr)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        if (birthDate != null) {
            // The same parsed date fills both date slots, and the serial number comes from the
            // serialNum field or defaults to an empty string. The current time is passed last.
            val registered =
                RegistrationInfo(
                    "",
                    "",
                    registerProduct.fields.firstOrNull { it.name == "serialNum" }?.value ?: "",
                    birthDate,
                    registerProduct.fields,
                    birthDate,
                    Calendar.getInstance().time
                )
            val productIntegrationId = model.productIntegrationId
            productIntegrationId?.let {
                val b = createRegistrationUseCase.invoke(it, registered).subscribeByDefault()
                val b1 =
                    b.subscribe(
                        {
                            // Asset downloads run only when the model still holds a productDBO.
                            // Its productId tells whether the VDS file is already downloaded.
                            model.productDBO?.let { product ->
                                val downloadTask = productRepository.isVDSFileDownloaded(product.productId)
                                val productDto = model.productDto

                                // Gathers every tool image URL across all procedures. A null
                                // productDto or null procedure list contributes nothing.
                                val toolsUrlList = mutableListOf<String>()
                                productDto?.procedures.orEmpty().forEach { procedureDTO ->
                                    val urls =
                                        procedureDTO.tools.map { toolsDTO ->
                                            toolsDTO.imageUrl
                                        }
                                    toolsUrlList.addAll(urls)
                                }

                                val purchasesUrlList = mutableListOf<String>()
                                model.productDto?.attribute?.purchaseList.orEmpty().forEach { purchaseGroupDTO ->
                                    val links = purchaseGroupDTO.purchases?.map { it.imageFileName.orEmpty() } ?: emptyList()
                                    purchasesUrlList.addAll(links)
                                }
                                val links = productDto?.attribute?.videoList?.map { it.videoUrl.orEmpty() } ?: emptyList()

                                val marketingUrlList: List<String> =
                                    productDto?.attribute?.marketImageUrlList.orEmpty()

                                // The negated download flag is passed twice, so an already
                                // downloaded VDS file suppresses both of those download options.
                                fileManager.downloadImagesIfNeeded(
                                    productDto?.productId,
                                    toolsUrlList,
                                    purchasesUrlList,
                                    productDto?.attribute?.zipFileUrl,
                                    links,
                                    marketingUrlList,
                                    productDto?.attribute?.thumbnailImageUrl ?: "",
                                    !downloadTask, !downloadTask
                                )

                                val zipFileUrl = productDto?.attribute?.zipFileUrl
                                // The snap_file_path column is updated only when the VDS file was
                                // not already downloaded and a zip URL exists. The productId
                                // string is converted to Int for the DAO.
                                if (!downloadTask && !zipFileUrl.isNullOrEmpty()) {
                                    productDto?.productId?.let { productDTO ->
                                        productDAO.update(
                                            productDTO.toInt(),
                                            "snap_file_path",
                                            zipFileUrl
                                        )
                                    }
                                }
                            }

                            // Success is reported, and the lock progress hidden, only after the
                            // registration record has been stored.
                            if (view != null) {
                                view?.successRegistered()
                                view?.hideLockScreenProgress()
                            }
                        },
                        { e -> handleError(e) }
                    )
                b1.disposedBy(bag)
            }
        }
    }

    // Does nothing when the product has no deactivated flavor. A missing date is passed to the
    // warning text as an empty string.
    private fun handleDeactivatedStatus(productDBO: ProductDBO) {
        productDBO.deactivatedStatusFlavor?.let { statusFlavor ->
            view?.updateWarning(GuidesTextUtil.getWarningText(statusFlavor.date.orEmpty()))
            view?.showWarning()
        }
    }

    // The first matching branch wins, so deactivated outranks unsupported. For example, a product
    // that is deactivated, unsupported and unlisted gets the unlisted image plus the deactivated
    // warning, and no unsupported warning. The combined cases show the unlisted image without the
    // unlisted text.
    private fun handleStatusFlavors(productDBO: ProductDBO) {
        when {
            productDBO.isDeactivated && productDBO.isUnlisted -> {
                handleUnlistedAndDeactivatedStatus(productDBO)
            }
            productDBO.isDeactivated -> handleDeactivatedStatus(productDBO)
            productDBO.isUnsupported && productDBO.isUnlisted -> {
                handleUnlistedAndUnsupportedStatus(productDBO)
            }
            productDBO.isUnsupported -> handleUnsupportedStatus(productDBO)
            productDBO.isUnlisted -> handleUnlistedStatus()
            else -> {
                view?.let {
                    it.hideWarning()
                    it.hideUnlistedImage()
                    it.hideUnlistedText()
                }
            }
        }
    }

    // On success, the analytic is sent and the product is flagged is_registered. model.productDBO
    // is replaced with the row the DAO returns, so later steps see the updated object.
    private fun handleSuccessRegistrationDTO(response: Resource<Unit>, registerProduct: RegistrationRequest) {
        when (response) {
            is Resource.Success -> {
                view?.sendProductRegisteredAnalytic()
                val productDBO = model.productDBO
                if (productDBO != null) {
                    model.productDBO =
                        productDAO.update(productDBO, "is_registered", true)
                }
                // The updated-date write finishes before the roaming addition starts, and
                // finalizeRegistration runs only after both succeed. With no productDBO,
                // finalization never runs.
                model.productDBO?.let { product ->
                    updateProductUpdatedDateUseCase.invoke(product.modelIntegrationId)
                        .andThen(
                            addProductToRoamingUseCase.invoke(
                                ProductDBObjectToEntityMapper.map(product).productIntegrationId
                            )
                        )
                        .subscribeByDefault()
                        .subscribe({ finalizeRegistration(registerProduct) }, { throwable -> handleError(throwable) })
                        .disposedBy(bag)
                }
            }
            is Resource.NotFound -> {
                // NotFound shows its own dialog and hides both progress indicators directly
                // instead of going through handleError.
                view?.showProductNotFoundDialog()
                view?.hideLoader()
                view?.hideLockScreenProgress()
            }

            else -> handleError(null)
        }
    }

    // Shows only the unlisted image, without its text, beside the deactivated warning.
    private fun handleUnlistedAndDeactivatedStatus(productDBO: ProductDBO) {
        view?.showUnlistedImage()
        handleDeactivatedStatus(productDBO)
    }

    // Same pattern as the deactivated case, but with the unsupported warning.
    private fun handleUnlistedAndUnsupportedStatus(productDBO: ProductDBO) {
        view?.showUnlistedImage()
        handleUnsupportedStatus(productDBO)
    }

    // Plain unlisted shows both the image and the text, since no warning takes their place.
    private fun handleUnlistedStatus() {
        view?.let {
            it.showUnlistedImage()
            it.showUnlistedText()
        }
    }

    // Mirrors handleDeactivatedStatus for the unsupported flavor. Nothing changes when that flavor
    // is absent.
    private fun handleUnsupportedStatus(productDBO: ProductDBO) {
        productDBO.unsupportedStatusFlavor?.let { statusFlavor ->
            view?.updateWarning(GuidesTextUtil.getWarningText(statusFlavor.date.orEmpty()))
            view?.showWarning()
        }
    }
}
