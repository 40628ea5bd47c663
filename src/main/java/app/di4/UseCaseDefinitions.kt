/*
 * Builds objects for a dependency container from one Function2 whose arity, fixed when the
 * instance is made, picks a branch on every call; no other state is kept between calls. In the
 * construction branches the container scope arrives as p1 and the parameters holder as p2. Each
 * dependency is fetched by class with no qualifier and no parameters, and some results are cast to
 * a narrower type before the finished object is returned as Any. Several branches request types
 * that other branches construct, such as ReceiptCacher, RoamingReceiptUploader and
 * ProductModelUpdater, so serving one request can run further definitions first. The index
 * branches and the DAO getter branches take the same two arguments but make no lookups of their
 * own here.
 */
package app.di4

import app.accesskey.AccessKeyRepository
import app.accessories4.AppPreferences
import app.coroutine.ProductDocumentsSource
import app.coroutine.ProductModelUpdater
import app.coroutine.ReceiptCacher
import app.coroutine.ReceiptImageFetcher
import app.coroutine.ProductReceiptApi
import app.coroutine.ReceiptSaver
import app.session.SessionRepository
import app.coroutine.RoamingReceiptUploader
import org.koin.core.scope.Scope
import app.download3.DisclaimerFileSource
import app.download4.ConnectorService
import app.geolocation.GeoRepository
import app.mapper.ProductCacheApi
import app.notifications.NotificationsManager
import org.koin.core.parameter.ParametersHolder
import app.product.status.ProductBuildPhaseResolver
import app.project.sync.ProductCache
import app.receipt.ManualsRepository
import app.receipt3.DeleteReceiptUseCase
import app.receipt3.RenameReceiptUseCase
import app.receipts.GuideDownloader
import app.receipts.RoamingReceiptRepository
import app.registration3.RegistrationRepository
import app.registration5.ProductRegistrar
import app.session.AccountManager
import app.accessories4.AccessoriesPreferences
import app.receipt.ReceiptRepository
import app.receipts.ReceiptFileFetcher
import app.mapper.ProductCacheRepository
import analytics2.AccessKeyStore
import analytics4.AnalyticsEventListener
import app.sharing.AnalyticsConsent
import sharing.SocialSharing
import com.galvelio.database.dao.attribute.AttributeDao
import com.galvelio.database.dao.inner_step_parts.InnerStepPartsDao
import com.galvelio.database.dao.manufacturer.ManufactureDao
import com.galvelio.database.dao.mark.MarkDao
import com.galvelio.database.dao.parts_list.PartsListDao
import com.galvelio.database.dao.pdf.PdfDao
import com.galvelio.database.dao.procedure.ProcedureDao
import com.galvelio.database.dao.product.ProductDAO
import com.galvelio.database.dao.product_model.ProductModelDAO
import com.galvelio.database.dao.purchase_list.PurchaseListDao
import com.galvelio.database.dao.step.StepDao
import com.galvelio.database.dao.tool.ToolDao
import com.galvelio.database.dao.video.VideoDao
import com.galvelio.database.di.getAccessKeyDao
import com.galvelio.database.di.getProductModelDao
import com.galvelio.database.di.getPurchaseListDao
import com.galvelio.mobile.model.entities.ServiceProduct
import com.galvelio.mobile.newarchitecture.domain.interactors.DeleteRoamingProductsFromDatabaseUseCase
import com.galvelio.mobile.newarchitecture.domain.interactors.impl.DeleteRoamingProductsFromDatabaseUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.repository.MyStuffRoamingRepository
import com.galvelio.mobile.newarchitecture.domain.repository.StepRepository
import com.galvelio.mobile.newarchitecture.domain.usecases.AddProductToRoamingNewUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetCountryCodeUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.GetProductFromApiByProductIntegrationIdUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.RemoveLocalProductUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateIntegrationIdsForMyStuffProductsUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateLocalMyStuffProductNewUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateLocalMyStuffProductUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductModelUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateProductUpdatedDateUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.UpdateSelectedProductModelUseCase
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.AddProductToRoamingNewUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.AddProductToRoamingUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.ClearDataAfterStopDownloadUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.GetProductByModelIntegrationIdSuspendUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.GetProductFromApiByModelIntegrationIdUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.GetProductFromApiByProductIntegrationIdUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.GetRegistrationsUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.RemoveLocalProductUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.ShouldSyncProductUpdatesUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.UpdateDataAfterLogoutUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.UpdateIntegrationIdsForMyStuffProductsUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.UpdateLocalMyStuffProductUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.UpdateProductAfterDownloadUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.UpdateProductUpdatedDateUseCaseImpl
import com.galvelio.mobile.persistance.ProcedureRepositoryImpl
import com.galvelio.mobile.utils.ModelConverter
import com.galvelio.mobile.utils.ServiceUtils

// One class backs several definitions; arity selects which one this instance builds.
class UseCaseDefinitions(@JvmField val arity: Int) : Function2<Any, Any, Any> {

    /**
     * Arity 0 to 24 each build one object from container lookups, 25 and 26 index into a sequence,
     * and the rest delegate to DAO getters. Casting p1 or p2 to the wrong type throws
     * ClassCastException before any lookup runs. The result is typed Any, so the caller must cast
     * it back.
     */
    override fun invoke(p1: Any, p2: Any): Any = when (arity) {
        // Each get(X::class, null, null) returns whatever type the constructor parameter it fills
        // expects. Even where no cast is written, the object bound to that class must already have
        // that parameter's type, or the call fails at run time when the argument is passed.
        0 -> {
            // Inside the with block an unqualified get binds to Scope; the parameters are only
            // cast (Koin's DSL marker keeps Scope.get out of reach inside with(ParametersHolder)).
            val single = with(p1 as Scope) {
                (p2 as ParametersHolder).let {
                    // Named arguments are evaluated in the order written. If a lookup fails, the
                    // lookups after it never run and the constructor is never called. Binding goes
                    // by the class passed to get, not by the parameter name: receiptRemoteApi is
                    // filled from ProductCacheApi.
                    ReceiptCacher(
                        productSource = get(ProductCacheApi::class, null, null),
                        receiptCache = get(ManualsRepository::class, null, null) as ReceiptRepository
                    )
                }
            }
            // Each call builds a new instance, whatever the val is named. Any reuse is decided by
            // whoever calls invoke.
            single
        }

        // Three of the four lookups are followed by an explicit cast. The objects bound to
        // ManualsRepository, ProductCacheApi and GuideDownloader must therefore also be a
        // ReceiptRepository, a ProductCacheRepository and a ReceiptFileFetcher. If one is not,
        // ClassCastException is thrown at that argument and the lookups after it are skipped.
        1 -> {
            // with returns the value of its block, and that value is the value of let, which is
            // the constructor call. So single holds the newly built RoamingReceiptUploader.
            val single = with(p1 as Scope) {
                (p2 as ParametersHolder).let {
                    // receiptsRepository comes from ManualsRepository and receiptSyncer from
                    // ProductCacheApi. Changing either class token changes what is injected, even
                    // if the names stay the same.
                    RoamingReceiptUploader(
                        roamingApi = get(ManualsRepository::class, null, null) as ReceiptRepository,
                        cachedProductDao = get(ProductCacheApi::class, null, null) as ProductCacheRepository,
                        receiptFileStore = get(GuideDownloader::class, null, null) as ReceiptFileFetcher,
                        geolocationProvider = get(GeoRepository::class, null, null)
                    )
                }
            }
            single
        }

        // ReceiptSaver combines types other branches construct. It takes ReceiptCacher, which
        // branch 0 builds, and ProductModelUpdater, which branch 3 builds. It also takes the
        // ProductDocumentsSource binding cast to RoamingReceiptUploader, the type branch 1 builds.
        2 -> {
            val single = with(p1 as Scope) {
                (p2 as ParametersHolder).let {
                    // session is the AccountManager binding cast to SessionRepository. If that
                    // binding is not a SessionRepository, this fails only after the four earlier
                    // lookups, and any definitions they ran, have already completed.
                    ReceiptSaver(
                        imageFetcher = get(ReceiptImageFetcher::class, null, null),
                        receiptCacher = get(ReceiptCacher::class, null, null),
                        receiptUploader = get(ProductDocumentsSource::class, null, null) as RoamingReceiptUploader,
                        productModelUpdater = get(ProductModelUpdater::class, null, null),
                        session = get(AccountManager::class, null, null) as SessionRepository
                    )
                }
            }
            // The object exists only after all five lookups return. If ReceiptCacher is registered
            // through branch 0, asking for it runs that branch's ProductCacheApi and
            // ManualsRepository lookups before this branch moves on to ProductDocumentsSource.
            single
        }

        // ProductModelUpdater is also requested by branches 2 and 7. Where their
        // ProductModelUpdater comes from this branch, a failure in any of these five lookups stops
        // ReceiptSaver and RoamingReceiptRepository as well.
        3 -> {
            val single = with(p1 as Scope) {
                (p2 as ParametersHolder).let {
                    // Three of these lookups are use-case types resolved from the same container
                    // while this runs. They only need to be resolvable by the time this definition
                    // is first requested, not when it is registered.
                    ProductModelUpdater(
                        productSource = get(ProductCacheApi::class, null, null),
                        productModelDao = get(ProductModelDAO::class, null, null),
                        updateSelectedProductModel = get(UpdateSelectedProductModelUseCase::class, null, null),
                        updateProductUpdatedDate = get(UpdateProductUpdatedDateUseCase::class, null, null),
                        addProductToRoamingNew = get(AddProductToRoamingNewUseCase::class, null, null)
                    )
                }
            }
            single
        }

        // Rename needs only three bindings and none of them is cast. The objects bound to
        // ManualsRepository, AccountManager and GeoRepository must therefore match
        // RenameReceiptUseCase's parameter types directly.
        4 -> {
            val single = with(p1 as Scope) {
                (p2 as ParametersHolder).let {
                    RenameReceiptUseCase(
                        receiptRepository = get(ManualsRepository::class, null, null),
                        userSession = get(AccountManager::class, null, null),
                        geolocationProvider = get(GeoRepository::class, null, null)
                    )
                }
            }
            single
        }

        // The order of the twenty named arguments is the order of the lookups. ServiceUtils is
        // asked for first and AnalyticsEventListener last, so with several bindings missing, the
        // error comes from the first one in this list.
        5 -> {
            val single = with(p1 as Scope) {
                (p2 as ParametersHolder).let {
                    // This case makes twenty lookups, all finished before construction starts. A
                    // single missing binding anywhere in the list stops the whole object from
                    // being built.
                    RemoveLocalProductUseCaseImpl(
                        serviceUtils = get(ServiceUtils::class, null, null),
                        productService = get(ServiceProduct::class, null, null),
                        stepRepositoryV2 = get(StepRepository::class, null, null),
                        manufactureDao = get(ManufactureDao::class, null, null),
                        videoDao = get(VideoDao::class, null, null),
                        pdfDao = get(PdfDao::class, null, null),
                        attributeDao = get(AttributeDao::class, null, null),
                        toolDao = get(ToolDao::class, null, null),
                        registrationRepository = get(RegistrationRepository::class, null, null),
                        partsListDao = get(PartsListDao::class, null, null),
                        purchaseListDao = get(PurchaseListDao::class, null, null),
                        productModelDAO = get(ProductModelDAO::class, null, null),
                        procedureDao = get(ProcedureDao::class, null, null),
                        analyticsConsent = get(AnalyticsConsent::class, null, null),
                        disclaimerFileSource = get(DisclaimerFileSource::class, null, null),
                        manualsRepository = get(ManualsRepository::class, null, null),
                        cache = get(ProductCacheApi::class, null, null),
                        accessKeyStore = get(AccessKeyStore::class, null, null),
                        notificationsManager = get(NotificationsManager::class, null, null),
                        analytics = get(AnalyticsEventListener::class, null, null)
                    )
                }
            }
            single
        }

        6 -> {
            // Delete and rename start with the same three lookups in the same order. A missing
            // ManualsRepository, AccountManager or GeoRepository binding therefore fails both at
            // the same argument.
            val single = with(p1 as Scope) {
                (p2 as ParametersHolder).let {
                    // Unlike case 4, this also needs GuideDownloader and ProductCacheApi, so it
                    // can fail where the rename case succeeds.
                    DeleteReceiptUseCase(
                        receiptRepository = get(ManualsRepository::class, null, null),
                        userSession = get(AccountManager::class, null, null),
                        geolocationProvider = get(GeoRepository::class, null, null),
                        imageFileProvider = get(GuideDownloader::class, null, null),
                        productUpdater = get(ProductCacheApi::class, null, null)
                    )
                }
            }
            single
        }

        // Here ProductDocumentsSource is passed without an explicit cast, so the type it must have
        // is whatever remoteApi declares. Branch 2 instead requires the same binding to be a
        // RoamingReceiptUploader.
        7 -> {
            val single = with(p1 as Scope) {
                (p2 as ParametersHolder).let {
                    RoamingReceiptRepository(
                        roamingRepository = get(MyStuffRoamingRepository::class, null, null),
                        localStore = get(ManualsRepository::class, null, null),
                        auth = get(AccountManager::class, null, null),
                        remoteApi = get(ProductDocumentsSource::class, null, null),
                        productReceiptApi = get(ProductModelUpdater::class, null, null)
                    )
                }
            }
            single
        }

        8 -> {
            val single = with(p1 as Scope) {
                (p2 as ParametersHolder).let {
                    // roamingNetworkSource is filled from RegistrationRepository here and in case
                    // 19.
                    ProductRegistrar(
                        roamingNetworkSource = get(RegistrationRepository::class, null, null),
                        cache = get(ProductCacheApi::class, null, null),
                        accountManager = get(AccountManager::class, null, null)
                    )
                }
            }
            single
        }

        9 -> {
            val single = with(p1 as Scope) {
                (p2 as ParametersHolder).let {
                    // Resolving RemoveLocalProductUseCase runs that type's own definition first,
                    // so the cost and the failure points of its lookups become part of building
                    // this one.
                    DeleteRoamingProductsFromDatabaseUseCaseImpl(
                        productRepository = get(ProductCacheApi::class, null, null),
                        receiptsRepository = get(ManualsRepository::class, null, null),
                        registrationRepository = get(RegistrationRepository::class, null, null),
                        removeLocalProductUseCase = get(RemoveLocalProductUseCase::class, null, null)
                    )
                }
            }
            single
        }

        // This builds the implementation named after UpdateProductUpdatedDateUseCase, which
        // branches 3 and 13 request. It needs only the ProductCacheApi binding.
        10 -> {
            val single = with(p1 as Scope) {
                (p2 as ParametersHolder).let {
                    UpdateProductUpdatedDateUseCaseImpl(
                        productApiCache = get(ProductCacheApi::class, null, null)
                    )
                }
            }
            single
        }

        // Branches 11 and 16 have the same shape: one ProductCacheApi lookup followed by
        // GetCountryCodeUseCase. They differ only in the class constructed and the name of the
        // first parameter. Branch 19 is the other branch that asks for GetCountryCodeUseCase.
        11 -> {
            val single = with(p1 as Scope) {
                (p2 as ParametersHolder).let {
                    GetProductFromApiByProductIntegrationIdUseCaseImpl(
                        cache = get(ProductCacheApi::class, null, null),
                        getCountryCodeUseCase = get(GetCountryCodeUseCase::class, null, null)
                    )
                }
            }
            single
        }

        12 -> {
            // The ProductCacheApi binding is cast to ProductCacheRepository here, as in branch 1.
            // Both branches therefore need that binding to also be a ProductCacheRepository.
            val single = with(p1 as Scope) {
                (p2 as ParametersHolder).let {
                    // This depends on GetProductFromApiByProductIntegrationIdUseCase, which is
                    // itself resolved from the container at call time. A chain of nested lookups
                    // is built every time this runs.
                    UpdateIntegrationIdsForMyStuffProductsUseCaseImpl(
                        getProductFromApiByProductIntegrationIdUseCase = get(GetProductFromApiByProductIntegrationIdUseCase::class, null, null),
                        accessKeyRepository = get(AccessKeyRepository::class, null, null),
                        geoRepository = get(GeoRepository::class, null, null),
                        productRepository = get(ProductCacheApi::class, null, null) as ProductCacheRepository
                    )
                }
            }
            single
        }

        // Product data reaches this object through two separate bindings, ProductDAO and
        // ProductCacheApi. Its UpdateProductUpdatedDateUseCase is the same request branch 3 makes.
        13 -> {
            val single = with(p1 as Scope) {
                (p2 as ParametersHolder).let {
                    UpdateLocalMyStuffProductUseCaseImpl(
                        productDAO = get(ProductDAO::class, null, null),
                        updateProductModelUseCase = get(UpdateProductModelUseCase::class, null, null),
                        productRepository = get(ProductCacheApi::class, null, null),
                        updateProductUpdatedDateUseCase = get(UpdateProductUpdatedDateUseCase::class, null, null)
                    )
                }
            }
            single
        }

        14 -> {
            val single = with(p1 as Scope) {
                (p2 as ParametersHolder).let {
                    // This differs from case 15 in two places. It takes
                    // UpdateLocalMyStuffProductNewUseCase for updateLocalMyStuffProductUseCase,
                    // and it takes GeoRepository instead of GetCountryCodeUseCase. Merging the two
                    // cases would change what each object receives.
                    AddProductToRoamingNewUseCaseImpl(
                        updateIntegrationIdsForMyStuffProductsUseCase = get(UpdateIntegrationIdsForMyStuffProductsUseCase::class, null, null),
                        roamingRepository = get(MyStuffRoamingRepository::class, null, null),
                        productModelDAO = get(ProductModelDAO::class, null, null),
                        updateLocalMyStuffProductUseCase = get(UpdateLocalMyStuffProductNewUseCase::class, null, null),
                        accessKeyRepository = get(AccessKeyRepository::class, null, null),
                        getProductByProductIntegrationIdUseCase = get(GetProductByProductIntegrationIdUseCase::class, null, null),
                        accountManager = get(AccountManager::class, null, null),
                        geoRepository = get(GeoRepository::class, null, null)
                    )
                }
            }
            // Building this object or branch 15's first resolves
            // UpdateIntegrationIdsForMyStuffProductsUseCase, whose implementation branch 12
            // constructs. The nested lookups of that chain therefore run before any of the seven
            // later lookups here.
            single
        }

        15 -> {
            val single = with(p1 as Scope) {
                (p2 as ParametersHolder).let {
                    // This is the counterpart of case 14. It uses UpdateLocalMyStuffProductUseCase
                    // and GetCountryCodeUseCase instead.
                    AddProductToRoamingUseCaseImpl(
                        updateIntegrationIdsForMyStuffProductsUseCase = get(UpdateIntegrationIdsForMyStuffProductsUseCase::class, null, null),
                        roamingRepository = get(MyStuffRoamingRepository::class, null, null),
                        productModelDAO = get(ProductModelDAO::class, null, null),
                        updateLocalMyStuffProductUseCase = get(UpdateLocalMyStuffProductUseCase::class, null, null),
                        accessKeyRepository = get(AccessKeyRepository::class, null, null),
                        getProductByProductIntegrationIdUseCase = get(GetProductByProductIntegrationIdUseCase::class, null, null),
                        getCountryCodeUseCase = get(GetCountryCodeUseCase::class, null, null),
                        accountManager = get(AccountManager::class, null, null)
                    )
                }
            }
            single
        }

        16 -> {
            val single = with(p1 as Scope) {
                (p2 as ParametersHolder).let {
                    GetProductFromApiByModelIntegrationIdUseCaseImpl(
                        productApiCache = get(ProductCacheApi::class, null, null),
                        getCountryCodeUseCase = get(GetCountryCodeUseCase::class, null, null)
                    )
                }
            }
            single
        }

        // Arguments here are positional, not named. The first parameter gets the ProductCacheApi
        // binding and the second gets the AppPreferences binding cast to AccessoriesPreferences,
        // so swapping the two lines swaps what each parameter receives and makes that cast apply
        // to the other binding.
        17 -> {
            val single = with(p1 as Scope) {
                (p2 as ParametersHolder).let {
                    ProductBuildPhaseResolver(
                        get(ProductCacheApi::class, null, null),
                        get(AppPreferences::class, null, null) as AccessoriesPreferences
                    )
                }
            }
            single
        }

        // ProductCacheApi is requested directly by nineteen of the twenty-five construction
        // branches, 0, 1, 3, 5, 6, 8 to 13 and 16 to 23. A missing ProductCacheApi binding
        // therefore stops all of them. DisclaimerFileSource is shared with branches 5 and 20.
        18 -> {
            val single = with(p1 as Scope) {
                (p2 as ParametersHolder).let {
                    ClearDataAfterStopDownloadUseCaseImpl(
                        disclaimerFileSource = get(DisclaimerFileSource::class, null, null),
                        productApiCache = get(ProductCacheApi::class, null, null)
                    )
                }
            }
            single
        }

        // This is the only branch that asks for ConnectorService. It shares RegistrationRepository
        // with branches 5, 8, 9 and 21.
        19 -> {
            val single = with(p1 as Scope) {
                (p2 as ParametersHolder).let {
                    GetRegistrationsUseCaseImpl(
                        registrationRepository = get(RegistrationRepository::class, null, null),
                        productRepository = get(ProductCacheApi::class, null, null),
                        accountManager = get(AccountManager::class, null, null),
                        connectorService = get(ConnectorService::class, null, null),
                        getCountryCodeUseCase = get(GetCountryCodeUseCase::class, null, null)
                    )
                }
            }
            single
        }

        20 -> {
            val single = with(p1 as Scope) {
                (p2 as ParametersHolder).let {
                    // Nine of the eleven lookups are DAOs and sources. All of them must resolve
                    // before the object exists.
                    UpdateProductAfterDownloadUseCaseImpl(
                        cache = get(ProductCacheApi::class, null, null),
                        stepDao = get(StepDao::class, null, null),
                        partsListDao = get(PartsListDao::class, null, null),
                        purchaseListDao = get(PurchaseListDao::class, null, null),
                        procedureDao = get(ProcedureDao::class, null, null),
                        toolDao = get(ToolDao::class, null, null),
                        innerStepPartsDao = get(InnerStepPartsDao::class, null, null),
                        markDao = get(MarkDao::class, null, null),
                        accessKeyRepository = get(AccessKeyRepository::class, null, null),
                        disclaimerFileSource = get(DisclaimerFileSource::class, null, null),
                        notificationsManager = get(NotificationsManager::class, null, null)
                    )
                }
            }
            single
        }

        21 -> {
            val single = with(p1 as Scope) {
                (p2 as ParametersHolder).let {
                    // Resolving DeleteRoamingProductsFromDatabaseUseCase runs its own definition,
                    // which in turn asks for RemoveLocalProductUseCase. Building this therefore
                    // walks a nested chain of lookups.
                    UpdateDataAfterLogoutUseCaseImpl(
                        deleteRoamingProductsFromDatabaseUseCase = get(DeleteRoamingProductsFromDatabaseUseCase::class, null, null),
                        manualsRepository = get(ManualsRepository::class, null, null),
                        accessKeyRepository = get(AccessKeyRepository::class, null, null),
                        registrationRepository = get(RegistrationRepository::class, null, null),
                        productCacheApi = get(ProductCacheApi::class, null, null)
                    )
                }
            }
            single
        }

        // Branches 10 and 22 each build from the single ProductCacheApi binding through a
        // parameter named productApiCache. Both resolve as long as that one binding does.
        22 -> {
            val single = with(p1 as Scope) {
                (p2 as ParametersHolder).let {
                    ShouldSyncProductUpdatesUseCaseImpl(
                        productApiCache = get(ProductCacheApi::class, null, null)
                    )
                }
            }
            single
        }

        // This uses GeoRepository and AccessKeyRepository where branches 11 and 16 use
        // GetCountryCodeUseCase, so building it does not run that use case's definition.
        23 -> {
            val single = with(p1 as Scope) {
                (p2 as ParametersHolder).let {
                    GetProductByModelIntegrationIdSuspendUseCaseImpl(
                        cache = get(ProductCacheApi::class, null, null),
                        geoRepository = get(GeoRepository::class, null, null),
                        accessKeyRepository = get(AccessKeyRepository::class, null, null)
                    )
                }
            }
            single
        }

        24 -> {
            // No other branch requests ModelConverter, so that binding is needed only once this
            // definition runs.
            val single = with(p1 as Scope) {
                (p2 as ParametersHolder).let {
                    // This is the only case that asks for ProductCache rather than
                    // ProductCacheApi. The two are separate bindings and cannot be swapped for
                    // each other.
                    ProcedureRepositoryImpl(
                        modelConverter = get(ModelConverter::class, null, null),
                        purchaseListDao = get(PurchaseListDao::class, null, null),
                        productDAO = get(ProductDAO::class, null, null),
                        procedureDao = get(ProcedureDao::class, null, null),
                        relatedProjectsRepository = get(ProductCache::class, null, null)
                    )
                }
            }
            single
        }

        // This is an index read, not a definition. p1 must be a CharSequence and p2 an Int in 0
        // until length. For example, "abc" with index 3 throws IndexOutOfBoundsException. The Char
        // comes back boxed as Any.
        25 -> (p1 as CharSequence)[p2 as Int]
        // This indexes into SocialSharing.value with p2, so p2 must be an Int within that value's
        // bounds.
        26 -> (p1 as SocialSharing).value[p2 as Int]
        // Cases 27, 28 and else pass p1 and p2 through unchanged to the database module's getters,
        // so the same Scope and ParametersHolder casts apply.
        27 -> getProductModelDao(p1 as Scope, p2 as ParametersHolder)
        // Arity 28 returns the purchase list DAO. Every arity outside 0 to 28, negative values
        // included, reaches else and returns the access key DAO, so an unexpected arity produces
        // an object of a different type instead of an error.
        28 -> getPurchaseListDao(p1 as Scope, p2 as ParametersHolder)
        else -> getAccessKeyDao(p1 as Scope, p2 as ParametersHolder)
    }
}
