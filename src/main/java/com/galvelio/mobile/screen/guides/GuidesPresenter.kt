/*
 * Drives a product's guides screen: it loads the product, decides which status warnings to show
 * (deactivated, unsupported, unlisted), builds the card list, starts downloads, opens assemblies
 * and picks between rating and NPS popups. Most work runs as RxJava chains over the repositories,
 * DAOs and use cases, and their results are pushed into the nullable `view`. Every subscription is
 * added to the shared `bag`, which is cleared once the model-number cleanup started by
 * `detachView` finishes. Start, download and assembly actions all follow one path: the
 * terms-of-use check, then the model-number check, then the optional overview page, then the
 * download or the assembly. Shared state across calls is `downloadingPosition`, which callbacks
 * write and later steps read, plus two one-shot flags.
 */
package com.galvelio.mobile.screen.guides

import app.accesskey.AccessKeyRepository
import analytics5.AnalyticTracker
import analytics.p3dInstructions
import android.text.SpannableStringBuilder
import app.util4.AppUtils
import app.util4.disposedBy
import app.util4.subscribeByDefault
import analytics4.AnalyticsEventListener
import com.galvelio.selteza.api.product.models.ProcedureDTO
import com.galvelio.database.dao.attribute.AttributeDao
import com.galvelio.database.dao.group_product_model.GroupProductModelDBO
import com.galvelio.database.dao.group_product_model.GroupProductModelDao
import com.galvelio.database.dao.procedure.ProcedureDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product.models.ProductDBO
import com.galvelio.database.dao.product.models.getModelNumbers
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.database.dao.purchase_list.PurchaseListDBO
import com.galvelio.database.utils.Success
import com.galvelio.mobile.R
import com.galvelio.mobile.model.PreservedProductInfo
import com.galvelio.mobile.model.RelatedProductsResolver
import com.galvelio.mobile.model.dto.net.npsexperimentthd.NpsExperimentDTO
import com.galvelio.mobile.model.entities.NpsExperimentConfig
import com.galvelio.mobile.model.entities.ServiceProduct
import com.galvelio.mobile.model.entities.TemporaryPopupController
import com.galvelio.mobile.model.vo.ToolVO
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductFromApiByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductModelUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductUpdatedDateUseCase
import com.galvelio.mobile.persistance.ProcedureRepository
import com.galvelio.mobile.screen.base.InstructionPresenter
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl.UIAction
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.utils.StringUtil
import com.galvelio.mobile.utils.textUtilsJoin
import com.bumptech.glide.request.RequestOptions
import app.download4.ConnectorService
import app.download5.DownloadDescription
import app.di2.ButtonAction
import app.download3.ProductFileStore
import app.storage.ImageCategory
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import java.net.UnknownHostException
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import app.crashreport.biltLogger
import json.config.NpsDisableManager
import model.targets.TargetModelsBiltNpsRepository
import app.accessories4.BiltPreferences
import api.dto.ProductDTO
import app.product.Product
import app.product.StatusFlavorEntity
import app.mapper.ProductCacheApi
import app.mapper.toProductDTO
import app.config.FirebaseRemoteConfigProvider
import app.result2.EmptyRequestResult
import app.result2.FailureRequestResult
import app.result2.SuccessRequestResult
import brands.AppSession
import app.sharing.AnalyticsConsent
import app.support.TermsOfUseRepository
import downloadstate.DownloadService

/**
 * `productId` and `productIntegrationId` identify the same product through two keys. The
 * parameters without `val` are only passed to `InstructionPresenter`, so the members used below,
 * such as `productRepository` and `getProductByProductIntegrationIdUseCase`, come from that base
 * class.
 */
class GuidesPresenter constructor(
    private val productId: Int,
    private val productIntegrationId: String,
    private val relatedProductsResolver: RelatedProductsResolver,
    private val resourceInteractor: AppSession,
    private val procedureRepository: ProcedureRepository,
    private val productModelDAO: ProductModelDAO,
    private val productDAO: ProductDAO,
    private val procedureDao: ProcedureDao,
    private val fileManager: ProductFileStore,
    private val connectorService: ConnectorService,
    private val temporaryPopupController: TemporaryPopupController,
    private val appUtils: AppUtils,
    private val serviceProduct: ServiceProduct,
    private val labsModeModule: LabsModeModule,
    private val attributeDao: AttributeDao,
    private val biltPreferences: BiltPreferences,
    private val remoteConfig: FirebaseRemoteConfigProvider,
    private val firebaseAnalyticsTracker: FirebaseAnalyticsTracker,
    private val groupProductModelDao: GroupProductModelDao,
    private val source: String,
    private val workerManagerHelper: DownloadService,
    productRepository: ProductCacheApi,
    private val termsOfUseRepository: TermsOfUseRepository,
    analyticTracker: AnalyticTracker,
    private val socialSharingRepository: AnalyticsConsent,
    private val accessKeyRepository: AccessKeyRepository,
    updateProductModelUseCase: UpdateProductModelUseCase,
    addProductToRoamingUseCase: AddProductToRoamingUseCase,
    updateProductUpdatedDateUseCase: UpdateProductUpdatedDateUseCase,
    getProductFromApiByProductIntegrationIdUseCase: GetProductFromApiByProductIntegrationIdUseCase,
    getProductByProductIntegrationIdUseCase: GetProductByProductIntegrationIdUseCase,
    private val biltAnalytics: AnalyticsEventListener,
    private val getCountryCodeUseCase: GetCountryCodeUseCase,
    private val stringUtil: StringUtil,
    private val targetModelsBiltNpsRepository: TargetModelsBiltNpsRepository,
) : InstructionPresenter<GuidesView>(
    productId,
    productIntegrationId,
    productModelDAO,
    labsModeModule,
    fileManager,
    analyticTracker,
    productRepository,
    updateProductModelUseCase,
    addProductToRoamingUseCase,
    updateProductUpdatedDateUseCase,
    getProductFromApiByProductIntegrationIdUseCase,
    getProductByProductIntegrationIdUseCase,
) {
    // One sample of the card shown in the pager, given by name and ordinal; swipe tracking
    // compares two such samples.
    data class AnalyticCardSwipeData(val cardName: String, val cardOrdinal: Int)

    // Card position kept between calls: `onDownloadDone`, `startDownloadAction` and
    // `openAssembly(Int, Boolean)` write it, and `handleSuccessUpdatedCards` and `openAssembly()`
    // read it. It starts at 0 until one of them sets it.
    private var downloadingPosition: Int = 0
    // Guards `prepareAndOpenRelatedProject` against starting a second lookup while one is running.
    // It is set before the lookup and flipped back only in the error branch.
    private var isOpeningInProgress = false
    // Owns every subscription the presenter makes, so a single `clear()` disposes all of them.
    private val bag = CompositeDisposable()
    // `ignoreUnknownKeys` lets the NPS experiment JSON from remote config carry fields that
    // `NpsExperimentDTO` does not declare without the decode failing.
    private val json = Json { ignoreUnknownKeys = true }
    // Makes `trackProductReopeningIfNeeded` run its check at most once for each presenter
    // instance.
    private var isFirstClickOnStartButton = true
    // The two subjects are zipped in `init`, so the nth "before" sample is always paired with the
    // nth "after" sample.
    private val cardNameBeforeSwipeSubject = PublishSubject.create<AnalyticCardSwipeData>()
    private val cardNameAfterSwipeSubject = PublishSubject.create<AnalyticCardSwipeData>()

    // Placeholder keys that `downloadInstruction` replaces inside the download-in-progress
    // message.
    companion object {
        private const val MANUFACTURER = "manufacturer"
        private const val MODEL = "model"
    }

    // Runs once when the presenter is built: it starts the swipe-pairing subscription and
    // refreshes the recently used group record for this product.
    init {
        // Pairs the card shown before a swipe with the card shown after it
        Observable.zip(cardNameBeforeSwipeSubject, cardNameAfterSwipeSubject,
            { cardNamePair1, cardNamePair2 -> cardNamePair1 to cardNamePair2 }).subscribe({
            val cardNamePair1 = it.first
            val cardNamePair2 = it.second
            // When both ordinals are equal the swipe did not change the card, so nothing is
            // tracked. Example: before (2, "a") and after (3, "b") gives trackCard(3, "b"), which
            // tracks p3dInstructions(2) and marks the overview page as viewed.
            if (cardNamePair1.cardOrdinal != cardNamePair2.cardOrdinal) {
                trackCard(cardNamePair2.cardOrdinal, cardNamePair2.cardName)
                markOverviewPageAsViewed()
            }
        }, { }).disposedBy(bag)
        // Keeps the group-model record in step with the product's download state each time the
        // screen is created.
        updateGroupModel()
    }

    // The cleanup is started before the base class detaches; the Rx chain keeps running after the
    // view is gone.
    override fun detachView() {
        clearCurrentModelNumber()
        super.detachView()
    }

    private fun clearCurrentModelNumber() {
        // Deletes the stored product model only when the product has no registration, no receipt
        // and no downloaded file, and `isAlreadyOnBackend` is exactly false. A null there keeps
        // the model.
        getProductByProductIntegrationIdUseCase(
            productIntegrationId,
            accessKeyRepository.getAllTokenSHA()
        )
            .flatMapCompletable { product ->
                if (!product.isHasRegisteredProduct && !product.isHasReceipt
                    && !productRepository.isVDSFileDownloaded(product.productId)
                    && product.isAlreadyOnBackend == false
                ) {
                    // With the model row gone, the next start of this product asks again for a
                    // model number in `checkModelsBeforeDownloading` and
                    // `checkModelsBeforeAssembling`.
                    productModelDAO.deleteByProductId(product.productId)
                }
                // The conditional delete is a side effect, so the stream completes the same way
                // whether or not a row was removed.
                return@flatMapCompletable Completable.complete()
            }.subscribeByDefault().subscribe(
                { bag.clear() },
                { bag.clear() })
            .disposedBy(bag)
    }

    fun checkSocialSharing() {
        // Both lookups must succeed. If either errors, the zip only logs and the sharing button
        // stays as it was.
        Single.zip(getProductByProductIntegrationIdUseCase(
            productIntegrationId,
            accessKeyRepository.getAllTokenSHA()
        ),
            socialSharingRepository.getByProductIntegrationId(productIntegrationId),
            { l, r -> l to r })
            .subscribeByDefault()
            .subscribe({
                val product = it.first
                when (val result = it.second) {
                    is SuccessRequestResult -> {
                        // The button needs a non-empty share link, and the product must be neither
                        // pro nor deactivated. Every other case, including a failed or empty
                        // sharing lookup, hides it.
                        if (result.value.link.isNotEmpty() && !product.isPro && !product.isDeactivated) {
                            view?.showSocialSharingButton()
                        } else {
                            view?.hideSocialSharingButton()
                        }
                    }
                    is FailureRequestResult -> {
                        view?.hideSocialSharingButton()
                        biltLogger.e(result.exception)
                    }
                    is EmptyRequestResult -> view?.hideSocialSharingButton()
                }
            }, { biltLogger.e(it) })
            .disposedBy(bag)
    }

    private fun checkStatusFlavorsAction(isLoggedIn: Boolean, product: Product) {
        // The file check is synchronous and runs on whatever thread delivers the product.
        val isDownloaded = productRepository.isVDSFileDownloadedByProductIntegrationId(
            productIntegrationId
        )
        // When there is no local row, the product counts as not in My Stuff.
        val isInMyStuff = getProductDBO()?.isInMyStuff(isDownloaded) ?: false

        // Branches are tried from top to bottom and only the first match runs, so the order
        // matters. In the first branch the left clause is covered by the right one, so deactivated
        // plus unlisted always goes there, with or without a download. A deactivated product that
        // is downloaded, or that is in My Stuff for a logged-in user, gets only the warning strip.
        when {
            (product.isDeactivated && isDownloaded && product.isUnlisted) || (product.isDeactivated && product.isUnlisted) -> handleUnlistedAndDeactivatedStatusAndDownloaded(
                product
            )
            (product.isDeactivated && isDownloaded) ||
                    (product.isDeactivated && isLoggedIn && isInMyStuff) -> handleDeactivatedStatusAndDownloaded(
                product
            )
            // Deactivated with no local copy and not in My Stuff: the whole deactivated screen
            // replaces the normal content.
            product.isDeactivated -> handleDeactivatedStatus(product)
            // Unsupported products stay usable, so they only get warning UI and never the
            // deactivated screen.
            product.isUnsupported && product.isUnlisted -> handleUnlistedAndUnsupportedStatus(
                product
            )
            product.isUnsupported -> handleUnsupportedStatus(product)
            // Unlisted alone shows both the image and the text; the combined cases above show only
            // the image.
            product.isUnlisted -> handleUnlistedStatus()
            else -> {
                // No status flag is set, so everything that an earlier status may have shown is
                // hidden again.
                view?.run {
                    hidePhoneWarning()
                    hideTabletWarning()
                    hideDeactivatedFragment()
                    hidePhoneUnlistedImage()
                    hidePhoneUnlistedText()
                    hideTabletUnlistedImage()
                    hideTabletUnlistedText()
                }
            }
        }
    }

    // `isLoggedIn` comes from the caller and counts only for deactivated products that are in My
    // Stuff. Lookup errors are logged and the UI stays unchanged.
    fun checkStatusFlavors(isLoggedIn: Boolean) {
        getProductByProductIntegrationIdUseCase(
            productIntegrationId,
            accessKeyRepository.getAllTokenSHA()
        )
            .subscribeByDefault()
            .subscribe(
                { product -> checkStatusFlavorsAction(isLoggedIn, product) },
                { biltLogger.e(it) },
            )
            .disposedBy(bag)
    }

    private fun handleDeactivatedStatusAndDownloaded(product: Product) {
        // Nothing is shown when the product has no deactivated status entry.
        product.deactivatedStatus?.let { updateWarningGroup(product, it) }
    }

    private fun handleUnlistedAndDeactivatedStatusAndDownloaded(product: Product) {
        // Shows the unlisted image without the unlisted text, then adds the same warning strip and
        // dialog as a downloaded deactivated product.
        if (resourceInteractor.isTablet) {
            view?.showTabletUnlistedImage()
        } else {
            view?.showPhoneUnlistedImage()
        }
        handleDeactivatedStatusAndDownloaded(product)
    }

    private fun handleDeactivatedStatus(product: Product) {
        // Returns early when no view is attached, so neither the base-class updaters nor the image
        // lookup below are started.
        view ?: return
        // A missing manufacturer or missing contact field becomes an empty string, so the view
        // always gets a non-null value.
        view?.updateDeactivatedWarning(GuidesTextUtil.getDeactivatedMessage(product.manufacturer?.manufacturerName
            ?: ""))
        view?.updateDeactivatedPhone(product.manufacturer?.phone
            ?: "")
        view?.updateDeactivatedEmail(product.manufacturer?.customerServiceEmail
            ?: "")
        view?.updateDeactivatedWebsite(product.manufacturer?.customerServiceWebsite
            ?: "")
        updateProductName {
            view?.updateDeactivatedProductName(it)
        }
        // Only the success callback is used; the other two callbacks of `updateModelNumber` are
        // no-ops here.
        updateModelNumber({
            view?.updateDeactivatedModelNumber(it)
        }, {}, {})
        // Uses default `RequestOptions` and the marketing image path as given, without the ".tmp"
        // fallback that `loadMarketImage` applies.
        loadDeactivatedMarketingImage()
        // The normal product information is hidden before the deactivated fragment is shown, so
        // the two never appear together.
        if (resourceInteractor.isTablet) {
            view?.hideTabletWholeInformation()
        } else {
            view?.hidePhoneWholeInformation()
        }
        view?.showDeactivatedFragment()
    }

    private fun handleUnlistedStatus() {
        // Returns early when no view is attached; the unlisted image and text exist in separate
        // phone and tablet versions.
        view ?: return
        if (resourceInteractor.isTablet) {
            view?.showTabletUnlistedImage()
            view?.showTabletUnlistedText()
        } else {
            view?.showPhoneUnlistedImage()
            view?.showPhoneUnlistedText()
        }
    }

    private fun handleUnsupportedStatus(product: Product) {
        // Nothing is shown when the product has no unsupported status entry.
        product.unsupportedStatus?.let { updateWarningGroup(product, it) }
    }

    private fun handleUnlistedAndUnsupportedStatus(product: Product) {
        if (resourceInteractor.isTablet) {
            view?.showTabletUnlistedImage()
        } else {
            view?.showPhoneUnlistedImage()
        }
        // The same as the plain unsupported case, plus the unlisted image.
        product.unsupportedStatus?.let { updateWarningGroup(product, it) }
    }

    // Fills the warning strip for phone or tablet and then opens the unsupported dialog with the
    // manufacturer's contacts. A missing status date is passed on as "".
    private fun updateWarningGroup(product: Product, status: StatusFlavorEntity) {
        val description = GuidesTextUtil.getWarningText(status.date ?: "")
        if (resourceInteractor.isTablet) {
            view?.updateTabletWarning(description)
            view?.showTabletWarning()
        } else {
            view?.updatePhoneWarning(description)
            view?.showPhoneWarning()
        }
        // Returns early when no view is attached, so the dialog message is not built.
        view ?: return
        val unsupportedMessage = getUnsupportedMessage(
            status.date ?: "",
            product.manufacturer?.manufacturerName ?: "",
        )
        val phone = product.manufacturer?.phone ?: ""
        val email = product.manufacturer?.customerServiceEmail ?: ""
        val website = product.manufacturer?.customerServiceWebsite ?: ""
        view?.showUnsupportedDialog(unsupportedMessage, phone, email, website)
    }

    fun sendProductRequestIfNeeded() {
        // When a guides product is saved, the product is fetched again from the API with the
        // stored access tokens; otherwise the cached local product is used. Each path ends in
        // `handleSuccessProduct`.
        if (relatedProductsResolver.isThereGuidesProductSaved()) {
            getProductFromApiByProductIntegrationIdUseCase(
                productIntegrationId,
                accessKeyRepository.getAllTokenSHA(),
            ).subscribeByDefault().subscribe({
                handleSuccessProduct(it.toProductDTO())
            }) { biltLogger.e(it) }
                .disposedBy(bag)
        } else {
            // In the local branch only a success result is handled; failure and empty results are
            // dropped without logging.
            productRepository.getLocalProductByProductId(productId).subscribeByDefault()
                .subscribe({ product ->
                    if (product is SuccessRequestResult) {
                        handleSuccessProduct(product.value.toProductDTO())
                    }
                }, { biltLogger.e(it) })
                .disposedBy(bag)
        }
    }

    private fun handleSuccessProduct(productDTO: ProductDTO) {
        // Returns early when no view is attached; none of the database writes or downloads below
        // happen then.
        if (view == null) return
        // The data update, image downloads and field writes need both a DTO id and a local row.
        // The background image update and logo preloads need only the DTO id.
        productDTO.productId?.let { pId ->
            productDAO.queryProductById(pId)?.let { product ->
                view?.updateProductData(product, productDTO)
                // This local value hides the `productId` field inside this block, and it is null
                // when the DTO id is not a `Number`.
                val productId = productDTO.productId as? Number
                // True only when the id converts and its file is already on disk. It is false in
                // every other case, which makes the steps below treat the product as new.
                val isProductExist = productId?.toInt()?.let {
                    productRepository.isVDSFileDownloaded(
                        it
                    )
                } ?: false
                // One entry for each tool image URL, across every procedure in the DTO.
                val toolsImages = ArrayList<String>()
                productDTO.procedures?.forEach { procedure ->
                    procedure.getTools().forEach { tool -> toolsImages.add(tool.imageUrl) }
                }
                // A missing step image file name is added as "", so list positions still line up
                // with the purchase entries.
                val stepImages = ArrayList<String>()
                productDTO.attribute?.purchaseList?.forEach { purchase ->
                    purchase.purchases?.forEach { step ->
                        stepImages.add(step.imageFileName
                            ?: "")
                    }
                }
                val videoList = ArrayList<String>()
                // A missing video URL is kept as "" in the same way.
                productDTO.attribute?.videoList?.forEach { video ->
                    videoList.add(video.videoUrl
                        ?: "")
                }
                val marketImages = productDTO.attribute?.marketImageUrlList ?: emptyList()
                // Both trailing flags are `!isProductExist`, so a product that is not yet
                // downloaded gets both extra behaviours and a downloaded one gets neither.
                fileManager.downloadImagesIfNeeded(
                    productDTO.productId,
                    toolsImages,
                    stepImages,
                    productDTO.attribute?.zipFileUrl,
                    videoList,
                    marketImages,
                    productDTO.attribute?.thumbnailImageUrl ?: "",
                    !isProductExist,
                    !isProductExist,
                )

                val snapFilePath = productDTO.attribute?.zipFileUrl
                // The snap file path is written only while the product is not downloaded, so a
                // downloaded product keeps its stored path.
                if (!isProductExist && snapFilePath != null && snapFilePath.isNotEmpty()) {
                    productDTO.productId?.let {
                        productDAO.update(
                            it,
                            "snap_file_path",
                            snapFilePath,
                        )
                    }
                }

                // The model integration id is filled in only when the local row has none, so an
                // existing value is never overwritten.
                if (product.modelIntegrationId.isNullOrEmpty()) {
                    productDAO.update(
                        product.productId,
                        "FIELD_INTEGRATION_ID",
                        productDTO.modelIntegrationId,
                    )
                }

                // The expected zip size is refreshed only before the file is downloaded.
                // `updateStartButton` reads it to decide whether start is possible, and a missing
                // length is stored as 0.
                product.attribute?.let {
                    if (!productRepository.isVDSFileDownloaded(product.productId))
                        attributeDao.update(
                            it,
                            "snap_file_length",
                            productDTO.attribute?.zipFileLength ?: 0
                        )
                }
            }
            // The blocking image checks run on a fresh thread so they do not hold up this
            // callback. The Boolean result is ignored.
            Completable.create {
                updateImagesIfNeeds(productDTO)
                it.onComplete()
            }.subscribeOn(Schedulers.newThread())
                .subscribe()
                .disposedBy(bag)

            // Logo preloads go through the view, separate from the file-store downloads above.
            downloadManufacturerLogos(productDTO)
            // Refreshes the floating start button after the product data may have changed.
            view?.updateStateFloatingStartButton()
        }
    }

    fun updateImagesIfNeeds(productDTO: ProductDTO): Boolean {
        // Each download is skipped by the file store when the image already exists. The attribute
        // images need both `attribute` and `productId` to be present.
        productDTO.attribute?.let { attribute ->
            productDTO.productId?.let { pId ->
                fileManager.downloadImageIfNotExist(
                    attribute.thumbnailImageUrl, ImageCategory.IMAGE,
                    pId
                )
                // Only the first marketing image is stored locally; an empty list downloads
                // nothing.
                attribute.marketImageUrlList?.let {
                    if (it.isNotEmpty()) {
                        fileManager.downloadImageIfNotExist(
                            it[0],
                            ImageCategory.MARKETING,
                            pId
                        )
                    }
                }
            }
        }
        // Downloads the manufacturer's brand-list logo, plus its product-details logo when one is
        // given.
        productDTO.manufacturer?.let { manufacturer ->
            productDTO.productId?.let { pId ->
                fileManager.downloadImageIfNotExist(
                    manufacturer.brandsViewLogoUrl,
                    ImageCategory.MANUFACTURER,
                    pId
                )
                manufacturer.productViewLogoUrl?.let { downloadProductDetailsLogo(it, pId) }
            }
        }
        // The parent manufacturer contributes only its product-view logo, stored under its own
        // category.
        productDTO.parentManufacturer?.let { manufacturer ->
            productDTO.productId?.let { productId ->
                fileManager.downloadImageIfNotExist(
                    manufacturer.productViewLogoUrl,
                    ImageCategory.PARENT_MANUFACTURER,
                    productId
                )
            }
        }
        // Always true, whichever downloads were attempted.
        return true
    }

    private fun downloadManufacturerLogos(dto: ProductDTO) {
        // Each logo is preloaded only when its URL is present.
        dto.manufacturer?.brandsViewLogoUrl?.let { view?.preloadImage(it) }
        dto.parentManufacturer?.brandsViewLogoUrl?.let { view?.preloadImage(it) }
    }

    fun loadMarketImage(requestOptions: RequestOptions) {
        getMarketingImageUrlAndDoAction { productId: Int, url: String ->
            // Images that are still being written (".tmp") fall back to the remote url
            val marketingImageUrl = fileManager.getMarketingImageUrl(productId, url)
                .takeUnless { it.contains(".tmp") }
            // When no local file exists, or the file is still ".tmp", the remote URL is used
            // instead.
            view?.updateMarketingImage(marketingImageUrl ?: url, requestOptions)
        }
    }

    private fun loadDeactivatedMarketingImage(
        requestOptions: RequestOptions = RequestOptions(),
    ) {
        getMarketingImageUrlAndDoAction { productId: Int, url: String ->
            view?.updateDeactivatedMarketingImage(fileManager.getMarketingImageUrl(productId, url),
                requestOptions)
        }
    }

    // Product-details logos are stored under their own category, next to the other manufacturer
    // images.
    private fun downloadProductDetailsLogo(
        productViewLogoUrl: String,
        productId: Int,
    ) {
        fileManager.downloadImageIfNotExist(
            productViewLogoUrl,
            ImageCategory.PRODUCT_DETAILS_LOGO,
            productId
        )
    }

    private fun getMarketingImageUrlAndDoAction(action: (productId: Int, url: String) -> Unit) {
        // Reads the cached local product. A missing marketing image list gives "" as the URL, a
        // failure is logged, and an empty result does nothing.
        productRepository.getLocalProductByProductId(productId).subscribeByDefault()
            .subscribe({
                when (it) {
                    is SuccessRequestResult -> {
                        val product = it.value
                        val marketImageUrl =
                            product.attribute?.marketImageUrlList?.firstOrNull() ?: ""
                        action.invoke(product.productId, marketImageUrl)
                    }
                    is FailureRequestResult -> {
                        biltLogger.e(it.exception)
                    }
                    is EmptyRequestResult -> {
                    }
                }
            }, { biltLogger.e(it) }).disposedBy(bag)
    }

    private fun getUnsupportedMessage(date: String, company: String): SpannableStringBuilder {
        // Turns the raw status date into the text shown in the message.
        val dateWarning: String = GuidesTextUtil.formatWarningDate(date)
        // The resource text is split on commas and accepted only when it has exactly two parts.
        // Any other count leaves `textList` null, and the method returns an empty builder.
        val textList =
            resourceInteractor.getString(R.string.screen_product_info_no_longer_supported_description_label)
                .split(",").takeIf { it.isNotEmpty() && it.size == 2 }
        val spannableStringBuilder = SpannableStringBuilder()
        // The first part has its "formattedDate" placeholder replaced by the date in bold, and the
        // comma removed by the split is added back.
        textList?.firstOrNull()?.let { firstText ->
            spannableStringBuilder.append(
                stringUtil.strSubstituteBold(firstText,
                    "formattedDate",
                    dateWarning),
            )
            spannableStringBuilder.append(",")
        }
        // The second part gets the company name in place of "{manufacture}". Example: "A
        // formattedDate, B {manufacture}" with company "X" gives "A " + bold date + "," + " B X".
        textList?.get(1)?.replace("{manufacture}", company)?.let {
            spannableStringBuilder.append(it)
        }

        return spannableStringBuilder
    }

    fun checkStartButtonForCoachMarkVisibility() {
        // The download state is read once, before the product lookup starts.
        val isDownloaded = productRepository.isVDSFileDownloaded(productId)

        getProductByProductIntegrationIdUseCase(
            productIntegrationId,
            accessKeyRepository.getAllTokenSHA()
        )
            .subscribeByDefault()
            .subscribe({
                // The coach-mark start button is hidden only for a deactivated product with no
                // local copy; every other case shows it.
                if (it.isDeactivated && !isDownloaded) {
                    view?.hideStartButtonForCoachMark()
                } else {
                    view?.showStartButtonForCoachMark()
                }
            }, { biltLogger.e(it) })
            .disposedBy(bag)
    }

    fun hideStartButtonIfNeed() {
        // Only phones hide it here; on tablets the call does nothing.
        if (!resourceInteractor.isTablet) {
            view?.hideStartButtonForCoachMark()
        }
    }

    fun initGuidesCoordinator(deactivated: Boolean) {
        val isDownloaded = productRepository.isVDSFileDownloaded(productId)
        // Content is hidden only when the product is deactivated, not downloaded, and not in My
        // Stuff (a missing row counts as not in My Stuff). My Stuff is checked with `false` passed
        // as the download state.
        if (deactivated && !isDownloaded && (getProductDBO()?.isInMyStuff(false) == false || getProductDBO()?.isInMyStuff(
                false) == null)
        ) {
            if (resourceInteractor.isTablet) {
                view?.hideTabletWholeInformation()
            } else {
                view?.hideGuidesCoordinator()
            }
        } else {
            if (resourceInteractor.isTablet) {
                view?.showTabletWholeInformation()
            } else {
                view?.showPhoneWholeInformation()
            }
        }
    }

    // Only passes the label through to the view.
    fun updateTextStateFloatingStartButton(textStartButton: String) {
        view?.updateTextFloatingStartButton(textStartButton)
    }

    fun updateStartButton() {
        // Emits 1 for a downloaded product, otherwise the stored zip length, or 0 when there is
        // none. When there is no local row the Single never emits, so the button is left
        // unchanged.
        Single.create<Int> {
            getProductDBO()?.let { productDBO ->
                val productId = productDBO.productId
                val isFileDownloaded = productRepository.isVDSFileDownloaded(productId)
                if (isFileDownloaded) {
                    it.onSuccess(1)
                } else {
                    it.onSuccess(productDBO.attribute?.snapFileLength ?: 0)
                }
            }
        }
            .subscribeByDefault()
            .subscribe({
                // Example: not downloaded with a length of 0 disables start; a downloaded product
                // emits 1 and enables it.
                if (it <= 0) {
                    view?.disableFloatingStartButton()
                } else {
                    view?.enableFloatingStartButton()
                }
            }, { biltLogger.e(it) })
            .disposedBy(bag)
    }

    private fun handleSuccessUpdatedCards(
        cardList: List<Card>,
        openAssembly: Boolean,
        isUpdate: Boolean,
        status: ButtonAction?,
    ) {
        view?.apply {
            // Receipt and review flags are read again from the database; a missing row counts as
            // false.
            updateOverviewItemList(cardList,
                getProductDBO()?.isHasReceipt ?: false,
                getProductDBO()?.hasReviewed ?: false)
            // The cards are given the current download state, so download-dependent cards render
            // correctly.
            onUpdateCards(cardList, productRepository.isVDSFileDownloaded(productId))
            startObservingRelatedProductsDownload(cardList)
        }
        // A null status keeps the button state the view already has.
        if (status != null) {
            view?.setDownloadStatus(status)
        }
        // Opens the assembly only after a first-time download finished (`openAssembly` true).
        // After an update the user stays on the cards.
        if (openAssembly && !isUpdate) {
            startAssembly(downloadingPosition, false)
        }
    }

    private fun startObservingRelatedProductsDownload(cardList: List<Card>) {
        // Only the first related-projects card is used, and only its product ids are watched for
        // download state.
        val productIds =
            cardList.find { it.viewType == CardViewType.RELATED_PROJECTS }?.relatedProductInfo?.products?.map { it.productId }
        productIds?.let {
            view?.observeRelatedProjectCardDownloadStates(it)
        }
    }

    fun updateCards(
        openAssembly: Boolean,
        isUpdate: Boolean,
        status: ButtonAction?,
    ) {
        // The card list is built for the user's country code. The work runs on the single-thread
        // scheduler, and the results come back on the main thread.
        getCountryCodeUseCase().flatMap {
            procedureRepository.initCardList(productId, it)
        }.subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                handleSuccessUpdatedCards(it,
                    openAssembly,
                    isUpdate,
                    status)
            }, { biltLogger.e(it) })
            .disposedBy(bag)
    }

    // A tap on an overview item is tracked just like a swipe onto that card.
    fun onOverviewItemClicked(cardOrdinal: Int, fbaCardName: String) {
        trackCard(cardOrdinal, fbaCardName)
    }

    private fun trackCard(cardOrdinal: Int, fbaCardName: String) {
        // Named cards have fixed screen names; every other card is tracked by position. Example:
        // ordinal 1 tracks p3dInstructions(0).
        when (fbaCardName) {
            FirebaseAnalyticsTrackerImpl.CardName.REVIEW.cardName -> trackScreen("P : 3D Instructions : Review")
            FirebaseAnalyticsTrackerImpl.CardName.SAVE_RECEIPT.cardName -> trackScreen("P : 3D Instructions : Save Receipt")
            FirebaseAnalyticsTrackerImpl.CardName.RELATED_PROJECTS.cardName -> trackScreen("P : 3D Instructions : Related Projects Card")
            else -> trackScreen(p3dInstructions((cardOrdinal - 1)))
        }
    }

    // The procedure/receipt/review screen opens only after every terms of use is accepted.
    fun onStartFloatingButtonClicked() {
        showTermsOfUseIfNeeded {
            openProcedureReceiptReviewAction()
        }
    }

    private fun openProcedureReceiptReviewAction() {
        view?.openProcedureReceiptReviewScreen()
    }

    fun onDownloadDone(
        productId: Int,
        isUpdate: Boolean,
        status: ButtonAction,
        cardDownloadingPosition: Int,
        label: String?,
    ) {
        // The download is tracked only when a label is given.
        if (label != null) {
            trackUIActionWithLabel(UIAction.MODEL_DOWNLOADED, label)
        }
        // The position is stored even when the event belongs to another product, so a later
        // `openAssembly()` uses it.
        downloadingPosition = cardDownloadingPosition
        // Cards are refreshed, and the assembly possibly opened, only for this screen's product
        // while a view is attached.
        if (productId == this.productId && view != null) {
            updateGroupModel()
            updateCards(true, isUpdate, status)
        }
    }

    // `@JvmOverloads` gives Java callers a version that uses the default error title.
    @JvmOverloads
    fun onDownloadError(message: String, titleRes: Int = R.string.common_error_title) {
        if (view != null) {
            if (view != null) {
                view?.updateDownloadStatus(productRepository.isVDSFileDownloaded(productId))
            }
            // A no-connection error is suppressed while the device reports a connection; any other
            // title always shows the dialog.
            val canShowErrorDialog =
                resourceInteractor.getString(R.string.common_no_connection_error_title) !=
                        resourceInteractor.getString(titleRes)
                        || !connectorService.isConnected
            if (canShowErrorDialog) {
                view?.showOkDialog(titleRes, message)
            }
        }
    }

    fun onCancelDownload() {
        if (view == null) return
        // After a cancel, the button shows the download state on disk again.
        view?.updateDownloadStatus(productRepository.isVDSFileDownloaded(productId))
    }

    fun onProgress(productId: Int, value: Long, total: Long) {
        // Progress for other products, or progress that arrives with no view attached, is ignored.
        if (productId == this.productId && view != null) {
            // Partial progress moves the bar. A completed value changes the status only when it is
            // 123; any other completed value does nothing here.
            if (value != total) {
                view?.updateDownloadProgress(value, total)
            } else if (value == 123L) {
                // A completed progress of 123 marks the extraction phase
                view?.setDownloadStatus(ButtonAction.EXTRACTING)
            }
        }
    }

    fun downloadInstruction() {
        // The no-connection dialog is shown and nothing is started.
        if (!connectorService.isConnected) {
            view?.showNoConnectionDialog()
            return
        }
        // `serviceProduct` holds the product currently downloading. A new download may start only
        // when there is none, or when it is this same product.
        val product = serviceProduct.serviceProduct
        if (product == null || product.productId == productId) {
            biltAnalytics.startDownloadProduct(productId)
            view?.onStartDownloading(productId, 0, 0, downloadingPosition, productIntegrationId)
        } else {
            // The message text gets the busy product's name in place of the model placeholder and
            // its manufacturer (or "") in place of the manufacturer placeholder.
            val message = stringUtil.strSubstitute(
                stringUtil.strSubstitute(
                    resourceInteractor.getString(R.string.screen_product_info_download_in_progress_error_format),
                    MODEL,
                    product.productName
                ),
                MANUFACTURER,
                product.manufacturer?.manufactureName ?: ""
            )
            view?.showOkDialog(R.string.common_download_in_progress_error_message, message)
        }
    }

    fun openAssembly(downloadingPosition: Int, checkUpdate: Boolean) {
        // The position is stored first, so the update dialog and a later `openAssembly()` refer to
        // the same card.
        this.downloadingPosition = downloadingPosition
        // Without a local product row nothing happens.
        val productDbo = productDAO.queryProductById(productId)
        productDbo?.run {
            // Only when `checkUpdate` is true and a newer assembly version exists does the user
            // get the update prompt; otherwise the card's procedure is opened.
            if (checkUpdate && currentAssemblyVersion < latestAssemblyVersion) {
                view?.showUpdateDialog(downloadingPosition)
            } else {
                // A position with no card procedure does nothing.
                procedureRepository.getCardProcedureByPosition(downloadingPosition)?.let {
                    showDisclaimerOrOpenAssembly(productDbo, it.procedureDTO)
                }
            }
        }
    }

    fun openAssembly() {
        // Persists acceptance before restarting the flow: the flow ends in `openAssembly(Int,
        // Boolean)`, which reads the row again and now finds the disclaimer accepted.
        productDAO.update(productId, "is_disclaimer_accepted", true)
        // `false` skips the update check on this second pass.
        startAssembly(downloadingPosition, false)
    }

    fun openCameraReceiptScreen() {
        view?.openCameraReceiptScreen(productId)
    }

    fun showRatingPopupIfNeeded(productId: Int, procedureId: Int, productIntegrationId: String) {
        // In labs mode with the NPS popup turned off, only the accessories check runs.
        if (labsModeModule.isLabsModeEnabled && !labsModeModule.isDisplayNpsPopup) {
            view?.checkShouldOpenAccessoriesDialog()
            return
        }
        // Only a successful procedure lookup does anything; other results are ignored.
        procedureDao.getSingleProcedureByProductIdProcedureId(
            productId,
            procedureId
        )
            .subscribeByDefault()
            .subscribe({ dboResult ->
                if (dboResult is Success) {
                    val procedure = dboResult.value
                    val procedureStepsCount = procedure.procedureStepsCount

                    // The rating path is taken when the last step is selected (for example index 9
                    // of 10 steps), or when the product is pro. A missing product row also takes
                    // it, because `isPro != false` is true for null. Otherwise the NPS chooser
                    // opens.
                    if (procedure.procedureSelectedStepIndex + 1 == procedureStepsCount || procedure.productDBO?.isPro != false) {
                        view?.checkShouldOpenAccessoriesDialog()
                        // In labs mode with the rating popup turned off, only the accessories
                        // check runs.
                        if (labsModeModule.isLabsModeEnabled && !labsModeModule.isDisplayRatingPopup) {
                            return@subscribe
                        }
                        // A stored value of 0 means the rating was never postponed.
                        val postponedRateDate = biltPreferences.getLong(
                            "app_rater_postponed_date"
                        )
                        val calendarInstance = Calendar.getInstance()
                        val currentDate = calendarInstance.timeInMillis

                        // The rating popup needs no postponement, or a postponement that has
                        // already passed.
                        if (postponedRateDate == 0L || currentDate > postponedRateDate) {
                            val urlHost = connectorService.getUrlHost().trim()
                            // Remote config for the current host decides whether the rating popup
                            // is enabled and which of its two flows is used.
                            if (remoteConfig.isEnabledBiltRatingPopup(urlHost)) {
                                if (remoteConfig.isFirstRatingPopupFlow(urlHost)) {
                                    view?.showFirstFlowRatingPopup()
                                } else {
                                    view?.showSecondFlowRatingPopup(productId)
                                }
                            }
                        }
                    } else {
                        // The chooser receives the ids so that `openNpsFromChooser` can be called
                        // back with them.
                        view?.showNpsChooser(productId, procedureId, productIntegrationId)
                    }
                }
            }) {
                biltLogger.e(it)
            }.disposedBy(bag)
    }

    fun startDownload(position: Int) {
        // Starting a download also waits for the terms-of-use check.
        showTermsOfUseIfNeeded {
            startDownloadAction(position)
        }
    }

    private fun startDownloadAction(position: Int) {
        // Without a connection only the dialog is shown, and the stored position stays unchanged.
        if (!connectorService.isConnected) {
            view?.showNoConnectionDialog()
            return
        }
        trackProductReopeningIfNeeded()
        downloadingPosition = position
        // The model number must be settled before the download starts.
        checkModelsBeforeDownloading(position)
    }

    fun startAssembly(downloadingPosition: Int, checkUpdate: Boolean) {
        // The assembly opens only after the terms-of-use check passes.
        showTermsOfUseIfNeeded {
            trackAndCheckAssembly(downloadingPosition, checkUpdate)
        }
    }

    private fun trackAndCheckAssembly(position: Int, afterUpdate: Boolean) {
        // Tracks a reopening on the first start, then settles the model number before opening.
        trackProductReopeningIfNeeded()
        checkModelsBeforeAssembling(position, afterUpdate)
    }

    private fun showTermsOfUseIfNeeded(action: () -> Unit) {
        // Tokens for this product are kept only when they are traceable-geo, active and secure.
        // Their terms are fetched one after another, and the unaccepted ones are collected into a
        // list.
        accessKeyRepository.getAllSecuredTokensByProductIdRx(productId)
            .toObservable()
            .concatMapIterable { it }
            .filter { it.isTraceableGeo && it.active && it.secure }
            .concatMapSingle { termsOfUseRepository.getTermsOfUseByTokenIdRx(it.tokenId) }.filter {
                !it.isAccepted
            }.toList().subscribeByDefault().subscribe({
                // The first unaccepted terms screen is shown and `action` is not run. It runs only
                // when every terms entry is accepted, or when there is none; an error only logs,
                // so `action` does not run.
                if (it.isNotEmpty()) {
                    view?.showTermsOfUseScreen(it.first().tokenId)
                } else {
                    action.invoke()
                }
            }, { biltLogger.e(it) })
            .disposedBy(bag)
    }

    fun markOverviewPageAsViewed() {
        // Stores false as the overview page state. It is called after a swipe that changed the
        // card.
        appUtils.setOverviewPageState(false)
    }

    private fun trackShowingOverviewPageFromStartButton() {
        firebaseAnalyticsTracker.trackOpenOverviewPage(FirebaseAnalyticsTrackerImpl.Label.START_BUTTON.string)
    }

    fun tryShowOverviewPage(position: Int) {
        // The overview page takes over the download; otherwise the download starts at once.
        if (appUtils.isShowOverviewPage()) {
            trackShowingOverviewPageFromStartButton()
            view?.showOverviewPageAndPerformDownloading(position)
        } else {
            downloadInstruction()
        }
    }

    fun tryShowOverviewPage(downloadingPosition: Int, checkUpdate: Boolean) {
        // The overview page takes over opening the assembly; otherwise it opens at once.
        if (appUtils.isShowOverviewPage()) {
            trackShowingOverviewPageFromStartButton()
            view?.showOverviewPageAndOpenAssembly(downloadingPosition, checkUpdate)
        } else {
            openAssembly(downloadingPosition, checkUpdate)
        }
    }

    fun onCardItemTitleClick(cardTitle: String) {
        // The card title goes into the analytics label as "card_name : <title>".
        firebaseAnalyticsTracker.trackOpenOverviewPage("card_name : $cardTitle")
        view?.showOverviewPageFromCardTitle()
    }

    fun showNPSScreen() {
        val productModelDBO = productModelDAO.getModelNumberByProductId(productId)
        // A blank model number becomes null here and reaches the view as "" through `showNps`.
        val modelNumber = if (productModelDBO.isBlank()) {
            null
        } else productModelDBO
        // Remote config is keyed by the trimmed URL host.
        val trimUrlHost = connectorService.getUrlHost().trim()
        val npsExperimentThdJsonString = remoteConfig.getNpsExperimentThdJson(trimUrlHost)
        val defaultValue = NpsExperimentConfig(false, null)
        productRepository
            .getLocalProductDBOByProductIntegrationId(productIntegrationId)
            .subscribeByDefault()
            .subscribe({ productResult ->
                when (productResult) {
                    is SuccessRequestResult -> {
                        val product = productResult.value

                        // When the JSON does not parse, NPS is shown right away with the default
                        // config, and the null result below skips the second call.
                        val experimentNpsThdDto = try {
                            json.decodeFromString<NpsExperimentDTO>(npsExperimentThdJsonString)
                        } catch (th: Throwable) {
                            biltLogger.e(th)
                            showNps(modelNumber, productId, defaultValue)
                            null
                        }

                        // With parsed JSON, the product's model id picks the experiment config.
                        if (experimentNpsThdDto != null) {
                            val experimentNpsThd =
                                getExperimentNpsThd(
                                    product.modelIntegrationId,
                                    experimentNpsThdDto
                                )
                            showNps(modelNumber, productId, experimentNpsThd)
                        }
                    }
                    is FailureRequestResult -> {
                        // When the local product cannot be loaded, NPS still opens with the
                        // default config. An empty result shows nothing.
                        showNps(modelNumber, productId, defaultValue)
                        biltLogger.e(productResult.exception)
                    }
                    is EmptyRequestResult -> {
                    }
                }
            }, {
                showNps(modelNumber, productId, defaultValue)
                biltLogger.e(it)
            })
            .disposedBy(bag)
    }

    private fun getExperimentNpsThd(
        modelIntegrationId: String?,
        experimentNpsThdDto: NpsExperimentDTO,
    ): NpsExperimentConfig {
        // Only a model listed in the group named "Group 1" turns the experiment on, and the first
        // match returns that experiment's id.
        experimentNpsThdDto.groups.forEach { npsGroup ->
            npsGroup.models.forEach { model ->
                if (model == modelIntegrationId && npsGroup.name == "Group 1") {
                    return NpsExperimentConfig(true, experimentNpsThdDto.experimentId)
                }
            }
        }
        // No match gives the disabled config with no experiment id.
        return NpsExperimentConfig(false, null)
    }

    // Screen-level NPS has no procedure, so it passes -1, an empty procedure name and false for
    // the target-model flag.
    private fun showNps(
        modelNumber: String?,
        productId: Int,
        it: NpsExperimentConfig,
    ) {
        view?.showNPSScreen(modelNumber.orEmpty(), productId, it, -1, "", false)
    }

    // The procedure id comes from the first purchase list entry, or 0 when the list is empty.
    fun openPartsScreen(purchaseList: List<PurchaseListDBO>) {
        view?.openPartsScreen(productId, purchaseList.firstOrNull()?.procedureId ?: 0)
    }

    fun openNpsFromChooser(productId: Int, procedureId: Int, productIntegrationId: String) {
        // A suppressed or disabled NPS falls back to the accessories check.
        if (shouldSuppressNps(productId) || checkIfShouldDisableNpsWholeFeature()) {
            view?.checkShouldOpenAccessoriesDialog()
            return
        }
        // These are filled inside the chain before the product lookup runs, so the success
        // callback sees both values.
        var procedureName = ""
        var modelNumber = ""
        procedureDao.getSingleProcedureByProductIdProcedureId(
            productId,
            procedureId
        ).flatMap { result ->
            procedureName = if (result is Success) result.value.procedureName ?: "" else ""
            modelNumber = productModelDAO.getModelNumberByProductId(productId)
            getProductByProductIntegrationIdUseCase(
                productIntegrationId,
                accessKeyRepository.getAllTokenSHA()
            )
        }.subscribeByDefault()
            .subscribe({
                openNpsFromChooserAction(it,
                    productId,
                    procedureId,
                    procedureName,
                    modelNumber)
            }, {
                biltLogger.e(it)
            }).disposedBy(bag)
    }

    private fun openNpsFromChooserAction(
        product: Product,
        productId: Int,
        procedureId: Int,
        procedureName: String,
        modelNumber: String
    ) {
        // The host is used here without `trim()`, unlike in `showNPSScreen`.
        val urlHost = connectorService.getUrlHost()
        val npsExperimentThdJsonString = remoteConfig.getNpsExperimentThdJson(urlHost)
        // When the JSON does not parse, nothing is shown at all; there is no default-config
        // fallback on this path.
        val experimentNpsThdDto = try {
            json.decodeFromString<NpsExperimentDTO>(npsExperimentThdJsonString)
        } catch (th: Throwable) {
            biltLogger.e(th)
            null
        }
        if (experimentNpsThdDto != null) {
            val experimentNpsThd =
                getExperimentNpsThd(
                    product.modelIntegrationId,
                    experimentNpsThdDto
                )
            // True when the product's manufacturer id is in the target brands, or its model id is
            // in the target models, for this host.
            val isTabMobile =
                targetModelsBiltNpsRepository.getTargetModelsBiltNps(connectorService.getUrlHost()).run {
                    brands.contains(
                        product.manufacturer?.integrationId ?: ""
                    ) || models.contains(
                        product.modelIntegrationId
                    )
                }
            // The final `true` marks NPS opened from the chooser, unlike the call in `showNps`.
            view?.showNPSScreen(
                modelNumber,
                productId,
                experimentNpsThd,
                procedureId,
                procedureName,
                isTabMobile,
                true,
            )
        }
    }

    private fun shouldSuppressNps(productId: Int): Boolean {
        // Without a product row, NPS is never suppressed.
        productDAO.queryProductById(productId)?.let {
            return NpsDisableManager.checkIfShouldSuppressNps(it)
        }

        return false
    }

    private fun checkIfShouldDisableNpsWholeFeature(): Boolean {
        // Decides from the manufacturer id ("" when missing) and the model id; with no row the
        // feature stays on.
        productDAO.queryProductById(productId)?.let {
            return NpsDisableManager.checkIfShouldDisableNpsOnLastStep(
                it.manufacturer?.integrationId ?: "",
                it.modelIntegrationId,
            )
        }
        return false
    }

    private fun checkModelsBeforeDownloading(position: Int) {
        // A stored model with at most one model number needs no choice, so the flow goes straight
        // on.
        val modelNumberListSize = productModelDAO.getProductModelByProductId(
            productId)
            ?.getModelNumberList()?.size
        if (modelNumberListSize != null && modelNumberListSize <= 1) {
            tryShowOverviewPage(position)
            return
        }
        // Otherwise the product's own list decides. Example: zero numbers saves "", one number
        // saves it, and two or more open the selection dialog, which takes over the flow.
        val modelNumbers = getProductDBO()?.getModelNumbers() ?: emptyList()
        if (modelNumbers.isEmpty()) {
            saveModelNumber("")
            tryShowOverviewPage(position)
        } else if (modelNumbers.size == 1) {
            saveModelNumber(modelNumbers[0])
            tryShowOverviewPage(position)
        } else {
            view?.showSelectModelDialogDownloadInstruction()
        }
    }

    private fun checkModelsBeforeAssembling(position: Int, afterUpdate: Boolean) {
        // Unlike the download path, any stored model skips the selection, whatever its count.
        val modelNumbers = getProductDBO()?.getModelNumbers() ?: emptyList()
        if (productModelDAO.getProductModelByProductId(productId) != null) {
            tryShowOverviewPage(position, afterUpdate)
        } else if (modelNumbers.isEmpty()) {
            saveModelNumber("")
            tryShowOverviewPage(position, afterUpdate)
        } else if (modelNumbers.size == 1) {
            saveModelNumber(modelNumbers[0])
            tryShowOverviewPage(position, afterUpdate)
        } else {
            view?.showSelectModelDialogOpenInstruction(position, afterUpdate)
        }
    }

    // Queries the database on every call; nothing is cached, so callers always see the latest row.
    private fun getProductDBO(): ProductDBO? = productDAO.queryProductById(productId)

    private fun showDisclaimerOrOpenAssembly(
        product: ProductDBO,
        procedureDTO: ProcedureDTO,
    ) {
        // A disclaimer that is not yet accepted is shown only when its file exists with a
        // non-empty path; otherwise nothing happens.
        if (!product.isDisclaimerAccepted) {
            // The disclaimer file is looked up from the product's attribute; it is null when the
            // product has no attribute.
            fileManager.getDisclaimerFile(product.productId, product.attribute?.disclaimer)
                ?.takeIf {
                    !it.path.isNullOrEmpty()
                }
                ?.let {
                    view?.showDisclaimerScreen(it.path, procedureDTO.getProcedureName(),
                        product.productIntegrationId)
                }
        } else {
            // After acceptance, the 3D viewer is tracked and opened. A procedure without an id
            // opens nothing.
            trackScreen("P : 3D Viewer")
            procedureDTO.procedureId?.let {
                view?.openAssembly(
                    product.languageCode,
                    product.productId,
                    it,
                    product.snapFilePath.orEmpty(),
                    product.productIntegrationId
                )
            }
        }
    }

    fun sendStartButtonGAUiAction() {
        // Phone only. The label is the product name, a space, and the model numbers joined with ",
        // ".
        if (!resourceInteractor.isTablet) {
            productRepository.getLocalProductByProductId(productId).subscribeByDefault()
                .subscribe({ product ->
                    when (product) {
                        is SuccessRequestResult -> {
                            val label = product.value.productName + " " + textUtilsJoin(", ",
                                product.value.modelNumberList)
                            firebaseAnalyticsTracker.trackUIActionWithLabel(UIAction.START_BUTTON_CLICKED,
                                label)
                        }
                        is FailureRequestResult -> {
                            biltLogger.e(product.exception)
                        }
                        is EmptyRequestResult -> {
                        }
                    }
                }, { biltLogger.e(it) })
                .disposedBy(bag)
        }
    }

    fun sendStartFloatingButtonGAUiAction() {
        // The same label as the start button, sent under the floating-button action.
        if (!resourceInteractor.isTablet) {
            productRepository.getLocalProductByProductId(productId).subscribeByDefault()
                .subscribe({ product ->
                    when (product) {
                        is SuccessRequestResult -> {
                            val label = product.value.productName + " " + textUtilsJoin(", ",
                                product.value.modelNumberList)
                            firebaseAnalyticsTracker.trackUIActionWithLabel(UIAction.START_FLOATING_BUTTON_CLICKED,
                                label)
                        }
                        is FailureRequestResult -> {
                            biltLogger.e(product.exception)
                        }
                        is EmptyRequestResult -> {
                        }
                    }
                }, { biltLogger.e(it) })
                .disposedBy(bag)
        }
    }

    private fun trackProductReopeningIfNeeded() {
        if (isFirstClickOnStartButton) {
            // The flag is cleared before the async check, so repeat taps never track twice, even
            // when the check fails.
            isFirstClickOnStartButton = false
            Single.create<Boolean> {
                val isFileDownloaded = productRepository.isVDSFileDownloaded(productId)
                // Only a product that is already in My Stuff counts as reopened, with `source` as
                // the analytics source.
                val isProductInMyStuff =
                    productDAO.queryProductById(productId)?.isInMyStuff(isFileDownloaded) ?: false
                it.onSuccess(isProductInMyStuff)
            }.subscribeByDefault().subscribe({
                if (it) {
                    firebaseAnalyticsTracker.trackProductReopening(source)
                }
            }, {
                // Errors are ignored
            }).disposedBy(bag)
        }
    }

    fun trackUIAction(action: UIAction) {
        firebaseAnalyticsTracker.trackUIAction(action)
    }

    fun trackUIActionWithLabel(action: UIAction, label: String) {
        firebaseAnalyticsTracker.trackUIActionWithLabel(action, label)
    }

    fun performAssemblingGACardSwipedActionBeforeSwipe() {
        // Records the card visible before the swipe; it is paired with the next "after" sample.
        view?.performGettingCardName { cardOrdinal, cardName ->
            cardNameBeforeSwipeSubject.onNext(AnalyticCardSwipeData(cardName, cardOrdinal))
        }
    }

    fun performAssemblingGACardSwipedActionAfterSwipe() {
        // Waits 200 ms before reading the card, so the pager has time to settle after the swipe;
        // the read happens on the main thread.
        Single.just("")
            .delay(200, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view?.performGettingCardName { cardOrdinal, cardName ->
                    cardNameAfterSwipeSubject.onNext(AnalyticCardSwipeData(cardName, cardOrdinal))
                }
            }, {
            })
            .disposedBy(bag)
    }

    private fun updateGroupModel() {
        // The database work runs inside `map`, on the thread that delivers the product.
        productRepository.getLocalProductByProductId(productId)
            .map { product ->
                when (product) {
                    is SuccessRequestResult -> {
                        // A product counts as downloaded when its local row has a non-blank
                        // download date; a missing row counts as not downloaded.
                        val isProductDownloaded = !getProductDBO()?.downloadDate.isNullOrBlank()
                        groupProductModelDao.apply {
                            // Within the group for this name and manufacturer, only the entry
                            // whose recent product is this product is removed.
                            getGroupedProductModelBy(product.value.productName,
                                product.value.manufacturer?.manufacturerName ?: "")
                                .find { it.recentProduct == product.value.productId }?.let {
                                    delete(it)
                                }
                        }
                        // The entry is recreated only for a downloaded product, so the group lists
                        // it only while a download exists.
                        if (isProductDownloaded) {
                            val groupProductModelDBO = GroupProductModelDBO().apply {
                                groupName = product.value.productName
                                recentProduct = product.value.productId
                                manufactureName = product.value.manufacturer?.manufacturerName ?: ""
                            }
                            groupProductModelDao.create(groupProductModelDBO)
                        }
                    }
                    is FailureRequestResult -> biltLogger.e(product.exception)
                    is EmptyRequestResult -> {}
                }
            }
            .subscribeByDefault()
            .subscribe({ }, { biltLogger.e(it) })
            .disposedBy(bag)
    }

    fun openTemporaryScreenIfNeeded(npsScore: Int) {
        // The NPS score decides whether the holiday popup is due.
        val isShowTemporaryScreen =
            temporaryPopupController.isNeedShowHolidayPopup(npsScore)

        if (isShowTemporaryScreen) {
            view?.showTemporaryActionScreen()
        }
    }

    fun openToolsScreen(toolVOList: List<ToolVO>) {
        view?.openToolsScreen(toolVOList)
    }

    fun openRelatedProducts(parentModelIntegrationId: String) {
        view?.openRelatedProducts(parentModelIntegrationId)
    }

    fun prepareAndOpenRelatedProject(productIntegrationId: String) {
        // Further calls are ignored while a lookup is running.
        if (!isOpeningInProgress) {
            isOpeningInProgress = true
            // The parameter hides the field: the lookup is for the related product, while
            // `this.productIntegrationId` is the current one.
            getProductByProductIntegrationIdUseCase(
                productIntegrationId,
                accessKeyRepository.getAllTokenSHA()
            )
                .subscribeByDefault()
                .subscribe({
                    val product = it
                    // The current product is remembered before the related project opens.
                    relatedProductsResolver.rememberPreviousProduct(PreservedProductInfo(
                        productId,
                        this.productIntegrationId
                    ))
                    view?.openRelatedProject(
                        product.productId,
                        productIntegrationId
                    )
                }, {
                    // Turns the guard off again so the user can retry.
                    isOpeningInProgress = !isOpeningInProgress
                    biltLogger.e(it)
                    // Only an unknown-host error shows the no-connection dialog and hides the
                    // card's progress; other errors are only logged.
                    if (it is UnknownHostException) {
                        view?.run {
                            showNoConnectionDialog()
                            hideRelatedProductProgress(productIntegrationId)
                        }
                    }
                }).disposedBy(bag)
        }
    }

    fun startDownloadingRelatedProduct(productId: Int, productIntegrationId: String) {
        biltAnalytics.startDownloadProduct(productId)
        // The related product is queued with the download service directly, without going through
        // the view's download start.
        val downloadDescription =
            DownloadDescription(productId = productId, productIntegrationId = productIntegrationId)
        workerManagerHelper.startSingleProductDownload(downloadDescription)
    }

    fun removeEmptyCard() {
        // The card is removed from the adapter first, then from the repository's card list.
        view?.removeEmptyCardInAdapter()
        procedureRepository.removeEmptyCard()
    }

    fun stopDownloadingRelatedProduct(productId: Int) {
        // Stops the download of the given related product.
        workerManagerHelper.stopDownload(productId)
    }
}
