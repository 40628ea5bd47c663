/*
 * Serves as a static service locator: every property on the companion object works out its value
 * in its getter on each read, and the only stored state is the application context. Values come
 * from three sources: DAOs taken from the BiltDatabase instance, objects resolved from Koin's
 * global container, and getInstance calls or Kotlin objects. Those getInstance calls receive other
 * properties of this same object as arguments, so reading one property can cascade through many
 * others. init must run before any getter that reaches context, which includes every DAO. Koin
 * must be started before any Koin-backed property is read. clearAllInstance asks a fixed set of
 * collaborators to drop their state, and because each step re-reads its getter, the order of those
 * steps matters.
 */
package com.galvelio.mobile.model

import connector.ConnectorService

import downloaderror.DownloadErrorHandler
import downloaderror.DownloadErrorHandlerProvider

import analytics5.AnalyticTracker
import downloadnotification.DownloadServiceNotificationHelper
import logging.LogWriter
import logging.Logger
import logging.getBiltLogger
import app.product.navigation.ProductDetailsNavigator as ProductDetailsMediator
import androidx.work.WorkManager

import brands.AppSession as ResourceInteractor

import android.content.Context

import com.galvelio.database.BiltDatabase
import com.galvelio.database.accesskey.AccessKeyDao
import com.galvelio.database.account.AccountDao
import com.galvelio.database.attribute.AttributeDao
import com.galvelio.database.geolocation.GeolocationDao
import com.galvelio.database.groupproductmodel.GroupProductModelDao
import com.galvelio.database.manufacturer.ManufactureDao
import com.galvelio.database.mark.MarkDao
import com.galvelio.database.notification.NotificationsDao
import com.galvelio.database.npsreviewstatus.NpsReviewStatusDao
import com.galvelio.database.partslist.PartsListDao
import com.galvelio.database.playerexit.PlayerExitDao
import com.galvelio.database.playeruiconfig.PlayerUiConfigDao
import com.galvelio.database.procedure.ProcedureDao
import com.galvelio.database.product.ProductDAO
import com.galvelio.database.productmodel.ProductModelDAO
import com.galvelio.database.purchaselist.PurchaseListDao
import com.galvelio.database.receipt.ReceiptDao
import com.galvelio.database.registration.RegistrationDao
import com.galvelio.database.relatedproduct.RelatedProductDao
import com.galvelio.database.screenoff.ScreenOffDao
import com.galvelio.database.socialsharing.SocialSharingDao
import com.galvelio.database.statisticsmessage.StatisticsMessageDao
import com.galvelio.database.step.StepDao
import com.galvelio.database.stepduration.StepDurationDao
import com.galvelio.database.termsofuse.TermsOfUseDao
import com.galvelio.database.tool.ToolDao
import com.galvelio.mobile.model.entities.ServiceProduct
import com.galvelio.mobile.model.entities.ServiceProductImpl
import com.galvelio.mobile.newarchitecture.data.repository.AccessKeyRepositoryImpl
import com.galvelio.mobile.newarchitecture.data.repository.GeoRepositoryImpl
import com.galvelio.mobile.newarchitecture.data.repository.PlayerUiConfigRepositoryImpl
import com.galvelio.mobile.newarchitecture.data.repository.ProductRepositoryImpl
import com.galvelio.mobile.newarchitecture.data.repository.ReceiptsRepositoryImpl
import com.galvelio.mobile.newarchitecture.data.repository.RelatedProjectsRepositoryImpl
import com.galvelio.mobile.newarchitecture.data.repository.RerouteConfigRepositoryImpl
import com.galvelio.mobile.newarchitecture.data.repository.SocialSharingRepositoryImpl
import com.galvelio.mobile.newarchitecture.data.repository.TermsOfUseRepositoryImpl
import com.galvelio.mobile.newarchitecture.domain.interactors.AddProductToRoamingInteractor
import com.galvelio.mobile.newarchitecture.domain.interactors.MyStuffRoamingInteractor
import com.galvelio.mobile.newarchitecture.domain.interactors.ProductDetailsInteractor
import com.galvelio.mobile.newarchitecture.domain.interactors.ReceiptsRoamingInteractor
import com.galvelio.mobile.newarchitecture.domain.interactors.SynchronizeMyStuffProductsInteractor
import com.galvelio.mobile.newarchitecture.domain.interactors.UpdateIntegrationIdsForMyStuffProductsInteractor
import com.galvelio.mobile.newarchitecture.domain.interactors.UpdateLocalMyStuffProductInteractor
import com.galvelio.mobile.newarchitecture.domain.interactors.UpdateProductModelInteractor
import com.galvelio.mobile.newarchitecture.domain.interactors.UpdateProductUpdatedDateInteractor
import com.galvelio.mobile.newarchitecture.domain.interactors.impl.AddProductToRoamingInteractorImpl
import com.galvelio.mobile.newarchitecture.domain.interactors.impl.ReceiptsRoamingInteractorImpl
import com.galvelio.mobile.newarchitecture.domain.interactors.impl.SynchronizeMyStuffProductsInteractorImpl
import com.galvelio.mobile.newarchitecture.domain.interactors.impl.UpdateIntegrationIdsForMyStuffProductsInteractorImpl
import com.galvelio.mobile.newarchitecture.domain.interactors.impl.UpdateLocalMyStuffProductInteractorImpl
import com.galvelio.mobile.newarchitecture.domain.interactors.impl.UpdateProductModelInteractorImpl
import com.galvelio.mobile.newarchitecture.domain.interactors.impl.UpdateProductUpdatedDateInteractorImpl
import com.galvelio.mobile.newarchitecture.domain.repository.AccessKeyRepository
import com.galvelio.mobile.newarchitecture.domain.repository.GeoRepository
import com.galvelio.mobile.newarchitecture.domain.repository.MyStuffRoamingRepository
import com.galvelio.mobile.newarchitecture.domain.repository.PlayerUiConfigRepository
import com.galvelio.mobile.newarchitecture.domain.repository.ProductRepository
import com.galvelio.mobile.newarchitecture.domain.repository.ReceiptsRepository
import com.galvelio.mobile.newarchitecture.domain.repository.RelatedProjectsRepository
import com.galvelio.mobile.newarchitecture.domain.repository.RerouteConfigRepository
import com.galvelio.mobile.newarchitecture.domain.repository.SocialSharingRepository
import com.galvelio.mobile.newarchitecture.domain.repository.TermsOfUseRepository
import com.galvelio.mobile.persistance.NetworkRepository
import com.galvelio.mobile.persistance.NetworkRepositoryImpl
import com.galvelio.mobile.persistance.OldProductRepository
import com.galvelio.mobile.persistance.OldProductRepositoryImpl
import com.galvelio.mobile.persistance.ProcedureRepository
import com.galvelio.mobile.screen.biltsupport.BiltSupportUtils
import com.galvelio.mobile.screen.biltsupport.BiltSupportUtilsImpl
import com.galvelio.mobile.screen.mystuff.MyStuffRepository
import com.galvelio.mobile.screen.notification.NotificationRepository
import com.galvelio.mobile.screen.notification.NotificationRepositoryImpl
import com.galvelio.mobile.screen.player.BILTDvlCoreUtils
import com.galvelio.mobile.screen.player.BILTDvlCoreUtilsImpl
import com.galvelio.mobile.screen.player.DeviceRenderDelay
import com.galvelio.mobile.screen.player.DeviceRenderDelayImpl
import com.galvelio.mobile.screen.productinfo.ProductInfoRepository
import com.galvelio.mobile.screen.productinfo.ProductInfoRepositoryImpl
import com.galvelio.mobile.utils.AppUtils
import com.galvelio.mobile.utils.AppUtilsImpl
import com.galvelio.mobile.utils.BehaviorTracker
import com.galvelio.mobile.utils.BiltPreferences
import com.galvelio.mobile.utils.BiltPreferencesImpl
import com.galvelio.mobile.utils.FileManager
import com.galvelio.mobile.utils.FileManagerImpl
import com.galvelio.mobile.utils.FirebaseAnalyticsTracker
import com.galvelio.mobile.utils.FirebaseAnalyticsTrackerImpl
import com.galvelio.mobile.utils.FirebaseFeatureToggle
import com.galvelio.mobile.utils.FirebaseFeatureToggleImpl
import com.galvelio.mobile.utils.LabsModeModule
import com.galvelio.mobile.utils.LabsModeModuleImpl
import com.galvelio.mobile.utils.ModelConverter
import com.galvelio.mobile.utils.ProductUtils
import com.galvelio.mobile.utils.ProductUtilsImpl
import com.galvelio.mobile.utils.ServiceUtils
import com.galvelio.mobile.utils.StringUtil
import com.galvelio.mobile.utils.StringUtilImpl
import com.galvelio.mobile.utils.analytics.adjustanalytics.AdjustAnalytics
import com.galvelio.mobile.utils.analytics.adjustanalytics.AdjustAnalyticsImpl
import com.galvelio.mobile.utils.analytics.adjustanalytics.AdjustLifecycleCallbacks
import com.galvelio.mobile.utils.analytics.datadog.DatadogAnalytics
import com.galvelio.mobile.utils.timer.TimerProvider

import java.util.Timer
import org.koin.core.context.GlobalContext

class Services {
    companion object {
        /**
         * The only field here; it stays null until init runs, and a later call to init overwrites
         * it.
         */
        private var appContext: Context? = null

        /** The services the app's Koin modules bind are resolved there, on each read. */
        private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

        /**
         * Like every DAO getter below, this reads biltDatabase on each access rather than caching
         * the DAO. It therefore throws IllegalStateException through the context getter if init
         * has not run yet.
         */
        val attributeDao: AttributeDao
            get() {
                return biltDatabase.attributeDao
            }

        val markDao: MarkDao
            get() {
                return biltDatabase.markDao
            }

        @JvmStatic
        val toolDao: ToolDao
            get() {
                return biltDatabase.toolDao
            }

        @JvmStatic
        val purchaseListDao: PurchaseListDao
            get() {
                return biltDatabase.purchaseListDao
            }

        @JvmStatic
        val partslistDao: PartsListDao
            get() {
                return biltDatabase.partsListDao
            }

        val relatedProjectDao: RelatedProductDao
            get() {
                return biltDatabase.relatedProductDao
            }

        @JvmStatic
        val stepDao: StepDao
            get() {
                return biltDatabase.stepDao
            }

        @JvmStatic
        val procedureDao: ProcedureDao
            get() {
                return biltDatabase.procedureDao
            }

        val manufactureDao: ManufactureDao
            get() {
                return biltDatabase.manufacturerDao
            }

        val registrationDao: RegistrationDao
            get() {
                return biltDatabase.registrationDao
            }

        @JvmStatic
        val notificationsDao: NotificationsDao
            get() {
                return biltDatabase.notificationsDao
            }

        @JvmStatic
        val productDao: ProductDAO
            get() {
                return biltDatabase.productDao
            }

        @JvmStatic
        val productModelDao: ProductModelDAO
            get() {
                return biltDatabase.productModelDAO
            }

        val groupProductModelDao: GroupProductModelDao
            get() {
                return biltDatabase.groupProductModelDao
            }

        val tokensDao: AccessKeyDao
            get() {
                return biltDatabase.accessKeyDao
            }

        val accountDao: AccountDao
            get() {
                return biltDatabase.accountDao
            }

        val geolocationDao: GeolocationDao
            get() {
                return biltDatabase.geolocationDao
            }

        @JvmStatic
        val screenOffDao: ScreenOffDao
            get() {
                return biltDatabase.screenOffDao
            }

        val playerUiConfigDao: PlayerUiConfigDao
            get() {
                return biltDatabase.playerUiConfigDao
            }

        val npsReviewStatusDao: NpsReviewStatusDao
            get() {
                return biltDatabase.npsReviewStatusDao
            }

        @JvmStatic
        val statisticsMessageDao: StatisticsMessageDao
            get() {
                return biltDatabase.statisticsMessageDao
            }

        @JvmStatic
        val playerExitDao: PlayerExitDao
            get() {
                return biltDatabase.playerExitDao
            }

        val socialSharingDao: SocialSharingDao
            get() {
                return biltDatabase.socialSharingDao
            }

        @JvmStatic
        val stepDurationDao: StepDurationDao
            get() {
                return biltDatabase.stepDurationDao
            }

        /**
         * Private, and used only as an argument to termsOfUseRepository below.
         */
        private val termsOfUseDao: TermsOfUseDao
            get() {
                return biltDatabase.termsOfUseDao
            }

        val receiptDao: ReceiptDao
            get() {
                return biltDatabase.receiptDao
            }

        /**
         * Keeps context.applicationContext rather than the argument itself, so the static field
         * never holds an Activity or other short-lived context that would otherwise stay reachable
         * for the life of the process.
         */
        fun init(context: Context) {
            this.appContext = context.applicationContext
        }

        @JvmStatic
        val context: Context
            get() {
                // checkNotNull throws IllegalStateException while appContext is still null, so any
                // getter that reads context fails fast before init.
                return checkNotNull(appContext)
            }

        val timer: Timer
            get() {
                // Read from TimerProvider on each access; nothing is kept here.
                return TimerProvider.timer
            }

        @JvmStatic
        val connectorService: ConnectorService
            get() {
                // The type argument of koin() is inferred from the getter's declared return type.
                // Changing that return type therefore changes what is looked up in Koin, and a
                // type with no binding fails at the read.
                return koin()
            }

        @JvmStatic
        val logger: Logger
            get() {
                // getBiltLogger() is called afresh on every read, and that includes the reads made
                // indirectly by biltDatabase and adjustAnalytics.
                return getBiltLogger()
            }

        val logWriter: LogWriter
            get() {
                // Each read calls LogWriter(context, logger) anew, so it needs init to have run,
                // and nothing built here is reused between reads.
                return LogWriter(context, logger)
            }

        @JvmStatic
        val model: BILTRuntimeModel
            get() {
                return koin()
            }

        val modelConverter: ModelConverter
            get() {
                return koin()
            }

        @JvmStatic
        val productUtils: ProductUtils
            get() {
                // Arguments are evaluated left to right on every read, so one read of productUtils
                // triggers Koin lookups for model, modelConverter, connectorService and
                // serviceUtils. It also makes several biltDatabase accesses, and the
                // accessKeyRepository getter in turn reads connectorService, tokensDao,
                // geoRepository and termsOfUseRepository. Both init and a started Koin are needed
                // here.
                return ProductUtilsImpl.getInstance(
                    model,
                    productDao,
                    fileManager,
                    stepDao,
                    purchaseListDao,
                    partslistDao,
                    toolDao,
                    modelConverter,
                    markDao,
                    procedureDao,
                    connectorService,
                    notificationsDao,
                    manufactureDao,
                    attributeDao,
                    serviceUtils,
                    accessKeyRepository,
                    biltDatabase.videoDao
                )
            }

        /**
         * context is evaluated as the first argument, so without init this throws before
         * BiltDatabase.getInstance is reached. Every DAO getter funnels through this line, along
         * with its fresh logger.
         */
        @JvmStatic
        val biltDatabase: BiltDatabase
            get() = BiltDatabase.getInstance(context, logger)

        // Receives the stored context as is, even before init has run
        @JvmStatic
        val appUtils: AppUtils
            get() {
                return AppUtilsImpl.getInstance(appContext)
            }

        val downloadErrorHandler: DownloadErrorHandler
            get() {
                return DownloadErrorHandlerProvider.getInstance()
            }

        val downloadServiceNotificationHelper: DownloadServiceNotificationHelper
            get() {
                return DownloadServiceNotificationHelper.getInstance()
            }

        val networkRepository: NetworkRepository
            get() {
                // Obtained from NetworkRepositoryImpl on each read; this class keeps no reference
                // to the result.
                return NetworkRepositoryImpl.getInstance()
            }

        val productRepository: OldProductRepository
            get() {
                return OldProductRepositoryImpl.getInstance()
            }

        val procedureRepository: ProcedureRepository
            get() {
                return koin()
            }

        val productInfoRepository: ProductInfoRepository
            get() {
                return ProductInfoRepositoryImpl.getInstance()
            }

        val productDetailsMediator: ProductDetailsMediator
            get() {
                return koin()
            }

        val myStuffRepository: MyStuffRepository
            get() {
                return koin()
            }

        @JvmStatic
        val socialSharingRepository: SocialSharingRepository
            get() {
                return SocialSharingRepositoryImpl.getInstance()
            }

        val relatedProjectsRepository: RelatedProjectsRepository
            get() {
                return RelatedProjectsRepositoryImpl.getInstance()
            }

        @JvmStatic
        val fileManager: FileManager
            get() {
                // Returns the Kotlin object FileManagerImpl itself, so every read yields the same
                // instance with no factory call. The same holds for stringUtil, bILTDvlCoreUtils,
                // deviceRenderDelay, serviceProduct, firebaseFeatureToggle,
                // firebaseAnalyticsTracker and labsModeModule.
                return FileManagerImpl
            }

        @JvmStatic
        val stringUtil: StringUtil
            get() {
                return StringUtilImpl
            }

        @JvmStatic
        val biltPreferences: BiltPreferences
            get() {
                return BiltPreferencesImpl.getInstance()
            }

        @JvmStatic
        val serviceUtils: ServiceUtils
            get() {
                return koin()
            }

        val bILTDvlCoreUtils: BILTDvlCoreUtils
            get() {
                return BILTDvlCoreUtilsImpl
            }

        val deviceRenderDelay: DeviceRenderDelay
            get() {
                return DeviceRenderDelayImpl
            }

        val biltSupportUtils: BiltSupportUtils
            get() {
                return BiltSupportUtilsImpl.getInstance()
            }

        val termsOfUseRepository: TermsOfUseRepository
            get() {
                // Passes the private termsOfUseDao, so each read also touches biltDatabase and
                // needs init, besides a Koin lookup for connectorService.
                return TermsOfUseRepositoryImpl.getInstance(connectorService, termsOfUseDao)
            }

        @JvmStatic
        val accessKeyRepository: AccessKeyRepository
            get() {
                // Reads connectorService, tokensDao, geoRepository and termsOfUseRepository in
                // that order on every access. As a result, one read of accessKeyRepository also
                // calls TermsOfUseRepositoryImpl.getInstance and GeoRepositoryImpl.getInstance.
                return AccessKeyRepositoryImpl.getInstance(connectorService,
                    tokensDao, geoRepository, termsOfUseRepository)
            }
        @JvmStatic
        val geoRepository: GeoRepository
            get() {
                return GeoRepositoryImpl.getInstance()
            }
        val behaviorTracker: BehaviorTracker
            get() {
                return koin()
            }

        val notificationRepository: NotificationRepository
            get() {
                return NotificationRepositoryImpl.getInstance()
            }

        @JvmStatic
        val analyticTracker: AnalyticTracker
            get() {
                return koin()
            }

        internal val adjustAnalyticsCallbacks: AdjustLifecycleCallbacks
            get() {
                // Builds adjustAnalytics on each read, which pulls in context,
                // firebaseFeatureToggle, labsModeModule and logger, so init must have run first.
                return AdjustLifecycleCallbacks.getInstance(adjustAnalytics);
            }

        val workerManager: WorkManager
            get() {
                // Passes the stored application context to WorkManager.getInstance, so this getter
                // throws IllegalStateException before init just like the DAOs.
                return WorkManager.getInstance(context)
            }

        @JvmStatic
        val newProductRepository: ProductRepository
            get() {
                return ProductRepositoryImpl.getInstance()
            }

        val myStuffRoamingRepository: MyStuffRoamingRepository
            get() {
                return koin()
            }

        val synchronizeMyStuffProductsInteractor: SynchronizeMyStuffProductsInteractor
            get() {
                // The getters of these interactors call each other but never form a loop. Reading
                // this one reads addProductToRoamingInteractor, whose getter itself reads
                // updateLocalProductInteractor, and then reads updateLocalProductInteractor again
                // directly, so that getter runs twice per read. A getter that ended up reading
                // itself through this chain would recurse without end and overflow the stack.
                return SynchronizeMyStuffProductsInteractorImpl.getInstance(
                    addProductToRoamingInteractor,
                    updateLocalProductInteractor,
                    productModelDao
                )
            }

        @JvmStatic
        val addProductToRoamingInteractor: AddProductToRoamingInteractor
            get() {
                // Mixes Koin-resolved values (model, myStuffRoamingRepository) with factory-built
                // ones. Reading it therefore needs both a started Koin and init, the latter for
                // productModelDao and for productDao inside updateLocalProductInteractor.
                return AddProductToRoamingInteractorImpl.getInstance(
                    model,
                    updateIntegrationIdsForMyStuffProductsInteractor,
                    myStuffRoamingRepository,
                    productModelDao,
                    updateLocalProductInteractor,
                    newProductRepository
                )
            }

        val updateIntegrationIdsForMyStuffProductsInteractor: UpdateIntegrationIdsForMyStuffProductsInteractor
            get() {
                return UpdateIntegrationIdsForMyStuffProductsInteractorImpl.getInstance(
                    newProductRepository
                )
            }

        val updateLocalProductInteractor: UpdateLocalMyStuffProductInteractor
            get() {
                // Reads productDao, then updateProductModelInteractor (which reads
                // productModelDao), then newProductRepository, then
                // updateProductUpdatedDateInteractor (which reads newProductRepository again).
                // That makes two ProductRepositoryImpl.getInstance calls per read.
                return UpdateLocalMyStuffProductInteractorImpl.getInstance(
                    productDao,
                    updateProductModelInteractor,
                    newProductRepository,
                    updateProductUpdatedDateInteractor
                )
            }

        val updateProductModelInteractor: UpdateProductModelInteractor
            get() {
                // The leaf of the product-model chain: it depends only on a DAO, so it needs init
                // but no Koin.
                return UpdateProductModelInteractorImpl.getInstance(productModelDao)
            }

        val updateProductUpdatedDateInteractor: UpdateProductUpdatedDateInteractor
            get() {
                // Depends only on newProductRepository, so it is the one interactor in this chain
                // that needs neither init nor Koin to be read.
                return UpdateProductUpdatedDateInteractorImpl.getInstance(newProductRepository)
            }

        @JvmStatic
        val serviceProduct: ServiceProduct
            get() {
                return ServiceProductImpl
            }

        val playerUiConfigRepository: PlayerUiConfigRepository
            get() {
                return PlayerUiConfigRepositoryImpl.getInstance()
            }

        val rerouteConfigRepository: RerouteConfigRepository
            get() {
                return RerouteConfigRepositoryImpl.getInstance()
            }

        val firebaseFeatureToggle: FirebaseFeatureToggle
            get() = FirebaseFeatureToggleImpl

        val datadogAnalytics: DatadogAnalytics
            get() = koin()

        /**
         * Each read makes a new AdjustAnalyticsImpl.getInstance call with the current context,
         * feature toggle object, labs-mode object and a freshly fetched logger.
         */
        val adjustAnalytics: AdjustAnalytics
            get() = AdjustAnalyticsImpl.getInstance(context, firebaseFeatureToggle, labsModeModule, logger)

        val receiptsRoamingInteractor: ReceiptsRoamingInteractor
            get() {
                return ReceiptsRoamingInteractorImpl.getInstance()
            }

        val receiptsRepository: ReceiptsRepository
            get() {
                return ReceiptsRepositoryImpl.getInstance()
            }

        /**
         * Resolved from Koin on each read, like productDetailsInteractor and resourceInteractor
         * below; the getter keeps nothing.
         */
        val myStuffRoamingInteractor: MyStuffRoamingInteractor
            get() = koin()

        val productDetailsInteractor: ProductDetailsInteractor
            get() = koin()

        @JvmStatic
        val firebaseAnalyticsTracker: FirebaseAnalyticsTracker
            get() = FirebaseAnalyticsTrackerImpl


        val resourceInteractor: ResourceInteractor
            get() = koin()

        @JvmStatic
        val labsModeModule: LabsModeModule
            get() = LabsModeModuleImpl

        /**
         * Asks a fixed set of collaborators to drop their state. Every line re-reads its getter,
         * so each step runs whatever lookups that getter makes at the moment it is reached.
         * Because the DAO-backed steps go through biltDatabase, calling this before init throws at
         * the first of them.
         */
        fun clearAllInstance() {
            // Looked up from Koin here, so this step needs Koin started, and it is the same
            // binding that productUtils receives a few lines below.
            connectorService.clearInstance()
            // Clears product data on the Koin-resolved model before productUtils is read, so
            // productUtils is handed the model in its cleared state.
            model.clearProductData()
            // modelConverter and procedureRepository are Koin singles (no clearInstance): nothing is cached here for them
            // This getter is read after the three lines above, so productUtils is resolved against
            // connectorService, model and modelConverter as they stand after those calls. It also
            // reads accessKeyRepository, geoRepository and termsOfUseRepository before they are
            // cleared below.
            productUtils.clearInstance()

            // From here on, each DAO call first re-reads biltDatabase and then calls clearInstance
            // on the DAO it returns.
            productModelDao.clearInstance()
            appUtils.clearInstance()
            productDao.clearInstance()
            networkRepository.clearInstance()
            biltSupportUtils.clearInstance()
            productInfoRepository.clearInstance()
            npsReviewStatusDao.clearInstance()
            socialSharingRepository.clearInstance()
            relatedProjectsRepository.clearInstance()
            // Re-reads connectorService and termsOfUseDao to obtain the repository before clearing
            // it.
            termsOfUseRepository.clearInstance()
            // The getter reads termsOfUseRepository again, so that repository is obtained afresh
            // after its clearInstance call on the previous line. It also reads geoRepository here,
            // one line before geoRepository itself is cleared.
            accessKeyRepository.clearInstance()
            geoRepository.clearInstance()
            // Runs last, after accessKeyRepository and the other repositories above have already
            // been cleared.
            newProductRepository.clearInstance()
        }
    }
}
