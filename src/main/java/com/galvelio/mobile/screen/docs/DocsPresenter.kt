/*
 * Builds and shows a product's documents screen. It also shows warnings for the product's status
 * and decides whether the social sharing button appears. updateDocsList reads the stored product.
 * If one exists, it loads synchronized receipts on processScheduler and builds the camera, PDF,
 * video and receipt entries, then delivers them on androidScheduler. If none exists, it builds the
 * list at once from the network product's attributes. Subscriptions are collected in bag and
 * dropped in detachView. All view calls go through the nullable view, so they do nothing while no
 * view is attached.
 */
package com.galvelio.mobile.screen.docs

import analytics.AnalyticTracker
import com.galvelio.selteza.api.product.AttributeDto
import com.galvelio.database.attribute.AttributeDBO
import com.galvelio.database.pdf.PdfDBO
import com.galvelio.database.product.ProductDAO
import com.galvelio.database.product.ProductDBO
import com.galvelio.database.productmodel.ProductModelDAO
import com.galvelio.database.receipt.ReceiptDBO
import com.galvelio.database.utils.Empty
import com.galvelio.database.utils.Success
import com.galvelio.mobile.model.BILTRuntimeModel
import com.galvelio.mobile.model.entities.CameraDocs
import com.galvelio.mobile.model.entities.Docs
import com.galvelio.mobile.model.entities.Docs.DocsType
import com.galvelio.mobile.model.entities.PdfDocs
import com.galvelio.mobile.model.entities.VideoDocs
import com.galvelio.mobile.newarchitecture.domain.interactors.AddProductToRoamingInteractor
import com.galvelio.mobile.newarchitecture.domain.interactors.ReceiptsRoamingInteractor
import com.galvelio.mobile.newarchitecture.domain.interactors.UpdateProductModelInteractor
import com.galvelio.mobile.newarchitecture.domain.interactors.UpdateProductUpdatedDateInteractor
import com.galvelio.mobile.newarchitecture.domain.repository.ProductRepository
import com.galvelio.mobile.newarchitecture.domain.repository.SocialSharingRepository
import com.galvelio.mobile.persistance.NetworkRepository
import com.galvelio.mobile.screen.base.InstructionPresenter
import com.galvelio.mobile.screen.guides.GuidesPresenter
import com.galvelio.mobile.screen.productinfo.ProductInfoRepository
import com.galvelio.mobile.utils.AppUtilsImpl
import com.galvelio.mobile.utils.FileManager
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.utils.ProductUtils
import connectivity.ConnectorService
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger
import app.util4.disposedBy
import app.util4.subscribeByDefault

/**
 * Constructor parameters without val are only handed to the InstructionPresenter superclass; this
 * class keeps its own references just to the private val ones.
 */
class DocsPresenter(
    private val model: BILTRuntimeModel,
    private val productDAO: ProductDAO,
    private val productUtils: ProductUtils,
    private val fileManager: FileManager,
    private val connectorService: ConnectorService,
    labsModeModule: LabsModeModule,
    private val firebaseAnalyticsTracker: FirebaseAnalyticsTracker,
    productModelDAO: ProductModelDAO,
    private val processScheduler: Scheduler,
    private val androidScheduler: Scheduler,
    networkRepository: NetworkRepository,
    private val productInfoRepository: ProductInfoRepository,
    analyticTracker: AnalyticTracker,
    private val receiptsRoamingInteractor: ReceiptsRoamingInteractor,
    private val socialSharingRepository: SocialSharingRepository,
    productRepository: ProductRepository,
    updateProductModelInteractor: UpdateProductModelInteractor,
    addProductToRoamingInteractor: AddProductToRoamingInteractor,
    updateProductUpdatedDateInteractor: UpdateProductUpdatedDateInteractor,
    private val logger: Logger
) : InstructionPresenter<DocsView>(model,
    productModelDAO,
    processScheduler,
    androidScheduler,
    labsModeModule,
    fileManager,
    networkRepository,
    productInfoRepository,
    analyticTracker,
    productRepository,
    updateProductModelInteractor,
    addProductToRoamingInteractor,
    updateProductUpdatedDateInteractor,
    logger) {

    /**
     * Holds the subscriptions from checkSocialSharing, checkStatusFlavors and
     * updateDocsWithRoaming. Because an RxJava CompositeDisposable stays disposed after dispose(),
     * anything added after detachView is disposed immediately.
     */
    private val bag = CompositeDisposable()

    fun openCameraReceiptScreen() {
        view?.openCameraReceiptScreen(model.productId)
    }

    fun openReceiptInfoScreen(receiptId: Long, position: Int) {
        view?.openReceiptInfoFragment(receiptId, position)
    }

    /**
     * fileManager turns the product id and the model's stored marketing image URL into the URL
     * that the view loads.
     */
    fun loadMarketingImage() {
        val productId = model.productId
        val marketingImageUrl = model.marketingImageUrl
        val url = fileManager.getMarketingImageUrl(productId, marketingImageUrl)
        view?.loadMarketingImage(url)
    }

    /**
     * Entry order is fixed: one camera entry first, then the attribute PDFs and videos, then
     * receipts. The camera entry is enabled only when the product has no receipt, its VDS file is
     * downloaded and its disclaimer is accepted. For example, a product that already has a receipt
     * still gets a camera entry, but a disabled one.
     */
    private fun createDocList(titleSubtitleList: List<String>, dbo: ProductDBO, receipts: List<ReceiptDBO>): List<Docs<*>> {
        val docs = ArrayList<Docs<*>>()
        val productId = model.productId
        if (!dbo.isHasReceipt && productUtils.isVDSFileDownloaded(productId) && dbo.isDisclaimerAccepted) {
            docs.add(Docs(CameraDocs(true), DocsType.CAMERA.viewType()))
        } else {
            docs.add(Docs(CameraDocs(false), DocsType.CAMERA.viewType()))
        }

        val productDTO = model.productDto
        val attributeDTO = productDTO?.attribute
        // docs.addAll returns a non-null Boolean, so the network attribute branch runs only when
        // the stored product has no attribute. If both attributes are null, no PDF or video
        // entries are added.
        dbo.attribute?.let { attributeDBO ->
            docs.addAll(getDocsPdfVideoDB(attributeDBO, titleSubtitleList))
        } ?: attributeDTO?.let { attributeDTO ->
            docs.addAll(getDocsPdfVideoNetwork(attributeDTO, titleSubtitleList))
        }
        docs.addAll(getDocsReceiptList(receipts))
        return docs
    }

    /**
     * Produces one RECEIPT entry per receipt in input order; an empty list adds nothing.
     */
    private fun getDocsReceiptList(list: List<ReceiptDBO>): List<Docs<*>> {
        val docs = ArrayList<Docs<*>>()
        for (item in list) {
            docs.add(Docs(item, DocsType.RECEIPT.viewType()))
        }
        return docs
    }

    /**
     * Asks the repository for sharing data keyed by the product integration id and updates the
     * button for each emitted result.
     */
    fun checkSocialSharing() {
        val productId = productUtils.getProductIntegrationId()
        val observable = socialSharingRepository.getByProductIntegrationId(productId)
        val disposable = observable.subscribeByDefault()
            .subscribe({
                if (it is Success) {
                    // The stored product takes precedence for the pro flag; the network DTO is
                    // used only when there is no stored product, and the default is false.
                    val isProProduct = model.productDBO?.let { productDBO ->
                        productDBO.isPro
                    } ?: model.productDto?.isPro ?: false
                    val isDeactivated = model.productDBO?.let { productDBO ->
                        productDBO.isDeactivated
                    } ?: model.productDto?.isDeactivated ?: false
                    // The button is shown only for a non-empty link on a product that is neither
                    // pro nor deactivated. For example, a Success carrying an empty link hides it.
                    if (it.value.link.isNotEmpty() && !isProProduct && !isDeactivated) {
                        view?.showSocialSharingButton()
                    } else {
                        view?.hideSocialSharingButton()
                    }
                } else if (it is com.galvelio.database.utils.Error) {
                    view?.hideSocialSharingButton()
                    logger.e(it.exception)
                } else if (it is Empty) {
                    view?.hideSocialSharingButton()
                }
            }, {
                // Stream errors are only logged and do not change the button.
                logger.e(it)
            })
        disposable.disposedBy(bag)
    }

    /**
     * Checks run in priority order: deactivated before unsupported, and each
     * combined-with-unlisted case before the plain one. So a product that is both deactivated and
     * unsupported shows only the deactivated warning.
     */
    fun checkStatusFlavors() {
        val disposable =
            productInfoRepository.getProductFromLocal(model.productId, true)
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
                .subscribe({
                    if (it.isDeactivated && it.isUnlisted) {
                        handleUnlistedAndDeactivatedStatus(it)
                    } else if (it.isDeactivated) {
                        handleDeactivatedStatus(it)
                    } else if (it.isUnsupported && it.isUnlisted) {
                        handleUnlistedAndUnsupportedStatus(it)
                    } else if (it.isUnsupported) {
                        handleUnsupportedStatus(it)
                    } else if (it.isUnlisted) {
                        handleUnlistedStatus()
                    } else {
                        // With no flag set, the warning and both unlisted indicators are cleared.
                        view?.hideWarning()
                        view?.hideUnlistedImage()
                        view?.hideUnlistedText()
                    }
                }, {
                    logger.e(it)
                })

        disposable.disposedBy(bag)
    }

    /**
     * The warning is updated and shown only when a deactivated flavor exists; a missing date is
     * passed as an empty string. Without a flavor, nothing is shown or hidden.
     */
    private fun handleDeactivatedStatus(productDBO: ProductDBO) {
        productDBO.deactivatedStatusFlavor?.let { statusFlavor ->
            view?.updateWarning(GuidesPresenter.getWarningText(statusFlavor.date ?: ""))
            view?.showWarning()
        }
    }

    /**
     * Unlike the plain unlisted case, this shows the unlisted image but not the unlisted text.
     */
    private fun handleUnlistedAndDeactivatedStatus(productDBO: ProductDBO) {
        view?.showUnlistedImage()
        handleDeactivatedStatus(productDBO)
    }

    /**
     * Works like handleDeactivatedStatus but reads the unsupported flavor.
     */
    private fun handleUnsupportedStatus(productDBO: ProductDBO) {
        productDBO.unsupportedStatusFlavor?.let { statusFlavor ->
            view?.updateWarning(GuidesPresenter.getWarningText(statusFlavor.date ?: ""))
            view?.showWarning()
        }
    }

    private fun handleUnlistedAndUnsupportedStatus(productDBO: ProductDBO) {
        view?.showUnlistedImage()
        handleUnsupportedStatus(productDBO)
    }

    /**
     * Leaves the warning as it is, showing only the unlisted image and text.
     */
    private fun handleUnlistedStatus() {
        view?.showUnlistedImage()
        view?.showUnlistedText()
    }

    /**
     * Subscriptions are disposed before the superclass detaches, so pending results stop before
     * the view goes away.
     */
    override fun detachView() {
        bag.dispose()
        super.detachView()
    }

    /**
     * Connectivity is checked at the moment of the call; without a connection, only the dialog is
     * shown.
     */
    fun openPdfDocsScreen(url: String) {
        if (!connectorService.isConnected()) {
            view?.showNoConnectionDialog()
        } else {
            view?.openPdfWebViewScreen(url)
        }
    }

    /**
     * The screen is tracked only when connected, and videos open in the same web view screen as
     * PDFs.
     */
    fun openVideoDocsScreen(url: String) {
        if (!connectorService.isConnected()) {
            view?.showNoConnectionDialog()
        } else {
            trackScreen("P : Receipts and More : Video")
            view?.openPdfWebViewScreen(url)
        }
    }

    /**
     * Adds entries in this order: disclaimer, warranty, the attribute's PDFs, then videos.
     * Disclaimer uses titles 0 and 1 and warranty uses 2 and 3, so a present URL with a shorter
     * list throws IndexOutOfBoundsException.
     */
    private fun getDocsPdfVideoDB(it: AttributeDBO, docsTitleSubTitle: List<String>): List<Docs<*>> {
        val docs = ArrayList<Docs<*>>()
        it.let { attributeDBO ->
            val disclaimerUrl = attributeDBO.disclaimer
            if (!disclaimerUrl.isNullOrEmpty()) {
                docs.add(Docs(
                    PdfDocs(
                        docsTitleSubTitle[0],
                        docsTitleSubTitle[1],
                        attributeDBO.disclaimer ?: ""
                    ), DocsType.PDF.viewType()))
            }
            val warrantyUrl = attributeDBO.warrantyUrl
            if (!warrantyUrl.isNullOrEmpty()) {
                docs.add(Docs(
                    PdfDocs(
                        docsTitleSubTitle[2],
                        docsTitleSubTitle[3],
                        attributeDBO.warrantyUrl ?: ""
                    ), DocsType.PDF.viewType()))
            }
            attributeDBO.pdfList()
            val listOfPdfs: MutableList<PdfDBO> = ArrayList()
            listOfPdfs.addAll(attributeDBO.pdfList())
            for (pdf in listOfPdfs) {
                docs.add(Docs(
                    PdfDocs(pdf.title, pdf.description, pdf.url), DocsType.PDF.viewType()))
            }
            // fileManager derives each video's fourth VideoDocs value from the video and the
            // product id. Null title, description or URL become empty strings.
            for (video in attributeDBO.videos()) {
                val videoUrl = fileManager.getVideoUrl(video, model.productId)
                docs.add(Docs(VideoDocs(
                    video.videoTitle ?: "",
                    video.videoDescription ?: "",
                    video.videoUrl ?: "",
                    videoUrl), DocsType.VIDEO.viewType()))
            }
        }
        return docs
    }

    /**
     * Mirrors getDocsPdfVideoDB for network data. A null pdfList or videoList adds nothing, while
     * PDFs with null fields are still added with empty strings.
     */
    fun getDocsPdfVideoNetwork(attributeDTO: AttributeDto, docsTitleSubTitle: List<String>): List<Docs<*>> {
        val docs = ArrayList<Docs<*>>()
        attributeDTO.let { attributeDTO ->
            val disclaimerUrl = attributeDTO.disclaimerUrl
            if (!disclaimerUrl.isNullOrEmpty()) {
                docs.add(Docs(
                    PdfDocs(docsTitleSubTitle[0], docsTitleSubTitle[1], disclaimerUrl), DocsType.PDF.viewType()))
            }
            val warrantyUrl = attributeDTO.warrantyUrl
            if (!warrantyUrl.isNullOrEmpty()) {
                docs.add(Docs(
                    PdfDocs(docsTitleSubTitle[2], docsTitleSubTitle[3], warrantyUrl), DocsType.PDF.viewType()))
            }
            attributeDTO.pdfList?.forEach { pdfDTO ->
                docs.add(Docs(
                    PdfDocs(pdfDTO.pdfTitle ?: "", pdfDTO.pdfDescription ?: "", pdfDTO.pdfUrl ?: ""), DocsType.PDF.viewType()))
            }
            // The fourth VideoDocs value comes from AppUtilsImpl.getVideoImageURL applied to the
            // video URL, with empty strings used for nulls.
            attributeDTO.videoList?.forEach { videoDTO ->
                docs.add(Docs(VideoDocs(
                    videoDTO.videoTitle ?: "",
                    videoDTO.videoDescription ?: "",
                    videoDTO.videoUrl ?: "",
                    AppUtilsImpl.getVideoImageURL(videoDTO.videoUrl ?: "") ?: ""), DocsType.VIDEO.viewType()))
            }
        }
        return docs
    }

    /**
     * The view receives a mutable copy, and the progress indicator is hidden only here, after data
     * arrives.
     */
    private fun handleSuccessfulDocs(list: List<Docs<*>>) {
        view?.setData(list.toMutableList())
        view?.hideProgress()
    }

    /**
     * createDocList runs inside map on processScheduler together with the receipt load, so the
     * list is built off the main thread. Errors are only logged.
     */
    private fun updateDocsWithRoaming(titleSubtitleList: List<String>, productDBO: ProductDBO) {
        val disposable = receiptsRoamingInteractor.getSynchronizedLocalReceipts(productDBO)
            .map { createDocList(titleSubtitleList, productDBO, it) }
            .subscribeOn(processScheduler)
            .observeOn(androidScheduler)
            .subscribe({ handleSuccessfulDocs(it) }, { logger.e(it) })

        bag.add(disposable)
    }

    /**
     * Runs synchronously on the calling thread. It always adds a disabled camera entry and then
     * only network attributes, with no receipts.
     */
    private fun updateDocsWithoutProduct(titleSubtitleList: List<String>) {
        val docs = ArrayList<Docs<*>>()
        docs.add(Docs(CameraDocs(false), DocsType.CAMERA.viewType()))
        val productDTO = model.productDto
        val attributeDTO = productDTO?.attribute
        attributeDTO?.let {
            docs.addAll(getDocsPdfVideoNetwork(it, titleSubtitleList))
        }
        handleSuccessfulDocs(docs)
    }

    /**
     * Progress is shown first, then the stored product is queried on the calling thread. The query
     * result selects the roaming path or the no-product path.
     */
    fun updateDocsList(docsTitleSubTitle: List<String>, orientationChanged: Boolean) {
        view?.showProgress()

        val productDBO = productDAO.queryProductById(model.productId)

        // updateDocsWithRoaming returns Unit, so the elvis branch runs only when no stored product
        // was found.
        productDBO?.let {
            updateDocsWithRoaming(docsTitleSubTitle, it)
        } ?: updateDocsWithoutProduct(docsTitleSubTitle)
    }

    /**
     * Forwards the action unchanged to the Firebase tracker.
     */
    fun trackUIAction(action: FirebaseAnalyticsTrackerImpl.UIAction) {
        firebaseAnalyticsTracker.trackUIAction(action)
    }
}
