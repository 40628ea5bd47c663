/*
 * Drives the registered-product screen. It reads the product through DAOs, the product cache and
 * use cases, decides which registration, warning, unlisted, marketing-image and social-sharing
 * elements to show, and pushes those decisions to the attached view. Every reactive load goes into
 * one CompositeDisposable, so results that arrive after onDestroy clears it are not delivered. The
 * registration button is requested once at construction. The other loads run only when the screen
 * calls loadMarketingImage, checkStatusFlavors, checkSocialSharing or initRegistrations. View
 * calls go through the nullable view, so results that arrive while no view is attached are
 * dropped.
 */
package com.galvelio.mobile.screen.registration

import app.accesskey.AccessKeyRepository
import app.crashreport.BiltLoggers
import app.download3.DisclaimerFileSource
import app.storage.ImageCategory
import app.mapper.ProductCacheApi
import app.product.Product
import app.result2.EmptyRequestResult
import app.result2.FailureRequestResult
import app.result2.RequestResult
import app.result2.SuccessRequestResult
import app.sharing.AnalyticsConsent
import app.sharing2.SocialSharing
import app.util4.disposedBy
import app.util4.subscribeByDefault
import analytics5.AnalyticTracker
import io.reactivex.rxjava3.disposables.CompositeDisposable
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.database.dao.registration.RegistrationDBO
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductFromApiByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductModelUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductUpdatedDateUseCase
import com.galvelio.mobile.screen.base.InstructionPresenter
import com.galvelio.mobile.screen.guides.GuidesTextUtil
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.utils.connectivity_observer.ConnectivityObserver

class RegisteredPresenter(
    private val productId: Int,
    private val productIntegrationId: String,
    private val connectivityObserver: ConnectivityObserver,
    private val fileManager: DisclaimerFileSource,
    private val productDAO: ProductDAO,
    labsModeModule: LabsModeModule,
    analyticsTracker: AnalyticTracker,
    productModelDAO: ProductModelDAO,
    private val socialSharingRepository: AnalyticsConsent,
    productRepository: ProductCacheApi,
    updateProductModelUseCase: UpdateProductModelUseCase,
    addProductToRoamingUseCase: AddProductToRoamingUseCase,
    updateProductUpdatedDateUseCase: UpdateProductUpdatedDateUseCase,
    getProductFromApiByProductIntegrationIdUseCase: GetProductFromApiByProductIntegrationIdUseCase,
    getProductByProductIntegrationIdUseCase: GetProductByProductIntegrationIdUseCase,

    accessKeyRepository: AccessKeyRepository
) : InstructionPresenter<RegisteredView>(
    productId = productId,
    productIntegrationId = productIntegrationId,
    productModelDAO = productModelDAO,
    labsModeModule = labsModeModule,
    fileManager = fileManager,
    analyticsTracker = analyticsTracker,
    productRepository = productRepository,
    updateProductModelUseCase,
    addProductToRoamingUseCase,
    updateProductUpdatedDateUseCase = updateProductUpdatedDateUseCase,
    getProductFromApiByProductIntegrationIdUseCase = getProductFromApiByProductIntegrationIdUseCase,
    getProductByProductIntegrationIdUseCase = getProductByProductIntegrationIdUseCase,

) {
    // Holds every subscription made here. clear in onDestroy disposes them but leaves the bag able
    // to accept new ones.
    private val bag = CompositeDisposable()

    init {
        // Runs on construction, so the button follows registrationFormEnabled as soon as the query
        // emits. Errors are only logged, which leaves the button in whatever state the view starts
        // in.
        getProductByProductIntegrationIdUseCase(productIntegrationId,accessKeyRepository.allTokenSHA)
            .subscribeByDefault()
            .subscribe(
                { product ->
                    updateRegistrationButton(product)
                },
                { BiltLoggers.biltLogger.e(it) }
            )
            .disposedBy(bag)
    }

    fun loadMarketingImage() {
        // Reads the cached product by productId and hands every emitted result to
        // handleMarketingImageResult. Stream errors are only logged.
        productRepository.getLocalProductByProductId(productId)
            .subscribeByDefault()
            .subscribe(
                { handleMarketingImageResult(it) },
                BiltLoggers.biltLogger::e
            )
            .disposedBy(bag)
    }

    private fun handleMarketingImageResult(result: RequestResult<Product>) {
        when (result) {
            is SuccessRequestResult -> {
                val product = result.value
                // Only the first marketing URL is used. A null attribute, a null list or an empty
                // list all give an empty string.
                val marketingImageUrl =
                    product.attribute?.marketImageUrlList?.firstOrNull().orEmpty()
                val productPath =
                    fileManager.getFileDir(product.productId, null, ImageCategory.MARKETING)
                // Prefer the remote image when online, otherwise fall back to the first cached file
                val imageToLoad = when {
                    // Needs both connectivity and a non-blank URL. If either is missing, the code
                    // falls through to the cached files.
                    connectivityObserver.isConnectionAvailable() && marketingImageUrl.isNotBlank() -> marketingImageUrl
                    // listFiles returns null when the path is not a readable directory. An
                    // existing but empty directory also ends as an empty string. For example,
                    // online with a blank URL and no cached files gives an empty string.
                    productPath.listFiles() != null -> productPath.listFiles()?.toList()
                        ?.takeIf { it.isNotEmpty() }?.get(0)?.absolutePath.orEmpty()

                    else -> ""
                }
                // The view receives a remote URL, a local absolute path, or an empty string when
                // neither source is available.
                view?.loadMarketingImage(imageToLoad)
            }

            is EmptyRequestResult -> Unit
            is FailureRequestResult -> BiltLoggers.biltLogger.e(result.exception)
        }
    }

    // Puts the product's own registrations first, then appends those the DAO returns for productId
    // that are not already present. Presence is judged by RegistrationDBO equality, so duplicates
    // are skipped. If no product matches productIntegrationId, the view gets an empty list, even
    // when productId has registrations.
    fun initRegistrations() {
        val suitableRegistration: ArrayList<RegistrationDBO> = arrayListOf<RegistrationDBO>()
        productDAO.queryProductByProductIntegrationId(productIntegrationId)?.let {
            suitableRegistration.addAll(it.registrationDBOS())
            ArrayList(productDAO.queryForProductRegistration(productId)).forEach {
                if (!suitableRegistration.contains(it)) {
                    suitableRegistration.add(it)
                }
            }
        }
        view?.setRegistrations(suitableRegistration)
    }

    // Maps the flag to a show or hide call. Nothing happens when no view is attached.
    private fun performRegistrationButtonUpdating(enabled: Boolean) {
        view?.run {
            when (enabled) {
                true -> showRegistrationButton()
                else -> hideRegistrationButton()
            }
        }
    }

    private fun updateRegistrationButton(product: Product) {
        performRegistrationButtonUpdating(product.registrationFormEnabled)
    }

    fun checkStatusFlavors() {
        // Reads the product row by productId. A success goes to handleStatusFlavors; an empty or
        // failed result resets the warning and unlisted elements.
        productRepository.getLocalProductDBOByProductId(productId)
            .subscribeByDefault()
            .subscribe(
                { handleStatusFlavorsResult(it) },
                { BiltLoggers.biltLogger.e(it) }
            )
            .disposedBy(bag)
    }

    private fun handleStatusFlavorsResult(result: RequestResult<ProductDBO>) {
        when (result) {
            is SuccessRequestResult -> handleStatusFlavors(result.value)
            else -> view?.run {
                hideWarning()
                hideUnlistedImage()
                hideUnlistedText()
            }
        }
    }

    private fun handleStatusFlavors(product: ProductDBO) {
        // Checks the flags in priority order, and deactivated wins over unsupported. For example,
        // a product that is deactivated, unsupported and unlisted goes to
        // handleUnlistedAndDeactivatedStatus, and its unsupported flavor is ignored. Only the
        // pure-unlisted branch shows the unlisted text.
        if (product.isDeactivated && product.isUnlisted) {
            handleUnlistedAndDeactivatedStatus(product)
        } else if (product.isDeactivated) {
            handleDeactivatedStatus(product)
        } else if (product.isUnsupported && product.isUnlisted) {
            handleUnlistedAndUnsupportedStatus(product)
        } else if (product.isUnsupported) {
            handleUnsupportedStatus(product)
        } else if (product.isUnlisted) {
            handleUnlistedStatus()
        } else {
            view?.run {
                hideWarning()
                hideUnlistedImage()
                hideUnlistedText()
            }
        }
    }

    private fun handleUnlistedAndDeactivatedStatus(product: ProductDBO) {
        // Shows the unlisted image but not the unlisted text, then reuses the deactivated warning.
        view?.showUnlistedImage()
        handleDeactivatedStatus(product)
    }

    private fun handleDeactivatedStatus(product: ProductDBO) {
        // When deactivatedStatusFlavor is null, no warning is set or shown and nothing is hidden.
        product.deactivatedStatusFlavor?.let { statusFlavor ->
            view?.run {
                // A missing date becomes an empty string before GuidesTextUtil builds the warning
                // text.
                updateWarning(GuidesTextUtil.getWarningText(statusFlavor.date.orEmpty()))
                showWarning()
            }
        }
    }

    private fun handleUnlistedAndUnsupportedStatus(product: ProductDBO) {
        // Mirrors the deactivated variant, but takes the warning date from
        // unsupportedStatusFlavor.
        view?.showUnlistedImage()
        product.unsupportedStatusFlavor?.let { statusFlavor ->
            view?.run {
                updateWarning(GuidesTextUtil.getWarningText(statusFlavor.date.orEmpty()))
                showWarning()
            }
        }
    }

    private fun handleUnsupportedStatus(product: ProductDBO) {
        // A null unsupportedStatusFlavor leaves the view unchanged.
        product.unsupportedStatusFlavor?.let { statusFlavor ->
            view?.run {
                updateWarning(GuidesTextUtil.getWarningText(statusFlavor.date.orEmpty()))
                showWarning()
            }
        }
    }

    private fun handleUnlistedStatus() {
        // Shows both the unlisted image and the text, and leaves the warning as it is.
        view?.run {
            showUnlistedImage()
            showUnlistedText()
        }
    }

    fun checkSocialSharing() {
        // Fetches the sharing entry for productIntegrationId. The show-or-hide decision also reads
        // the product row inside handleSocialSharingResult.
        socialSharingRepository.getByProductIntegrationId(productIntegrationId)
            .subscribeByDefault()
            .subscribe(
                { handleSocialSharingResult(it) },
                { BiltLoggers.biltLogger.e(it) }
            )
            .disposedBy(bag)
    }

    private fun handleSocialSharingResult(result: RequestResult<SocialSharing>) {
        when (result) {
            is SuccessRequestResult -> {
                val product: ProductDBO? =
                    productDAO.queryProductByProductIntegrationId(productIntegrationId)
                val isPro = product?.isPro ?: false
                val isDeactivated = product?.isDeactivated ?: false
                // The button is shown only for a non-empty link on a product that is neither pro
                // nor deactivated. For example, a link with isPro true leaves the button hidden.
                if (result.value.link.isNotEmpty() && !isPro && !isDeactivated) {
                    view?.showSocialSharingButton()
                } else {
                    view?.hideSocialSharingButton()
                }
            }
            is EmptyRequestResult -> view?.hideSocialSharingButton()
            is FailureRequestResult -> {
                view?.hideSocialSharingButton()
                BiltLoggers.biltLogger.e(result.exception)
            }
        }
    }

    fun onDestroy() {
        // Cancels pending loads so none of them reach the view after the screen is gone.
        bag.clear()
    }

    fun openRegistrationFragment() {
        // Checks connectivity first. Tracking and navigation happen only when online; offline, the
        // no-connection dialog is shown instead.
        if (connectivityObserver.isConnectionAvailable().not()) {
            view?.showNoConnectionDialog()
        } else {
            trackScreen("P : Registration")
            view?.openRegistrationFragment()
        }
    }
}
