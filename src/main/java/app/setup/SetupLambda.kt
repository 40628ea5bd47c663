/*
 * Packs many small single-argument callbacks into one class. Each instance stores an integer
 * opcode, and invoke casts the untyped argument to the type that opcode expects, runs one action,
 * and returns either a value or Unit. Some branches draw layout content, set semantics or JSON
 * options, build offset state, or log throwables. Two branches register singleton definitions in a
 * DefinitionModule, each with a ProviderLambda carrying its own index. The rest forward straight
 * to helpers.
 */
package app.setup

import accessories.events.AccessoryEventBus
import accessories2.ChunkedQueryExecutor
import accessories3.IxveNoApi
import androidx.compose.runtime.m0_2
import api.dto.ProductRootDTO
import app.accessories3.AccessoriesRepository
import app.crashreport.AppLoggers
import app.crashreport.DefaultAppLogger
import app.database.DriverFactory
import app.geolocation2.Geo
import app.mystuff.MyStuffAllModelsDTO
import app.product.Product
import app.result2.RequestResult
import com.galvelio.mobile.newarchitecture.data.repository.MyStuffRoamingRepositoryImpl
import com.galvelio.mobile.newarchitecture.domain.interactors.impl.DeleteRoamingProductsFromDatabaseUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.interactors.impl.ProductDetailsInteractorImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.UpdateAccessKeysUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.UpdateCurrentGeolocationUseCaseImpl
import com.galvelio.mobile.newarchitecture.domain.usecases.impl.UpdateIntegrationIdsForMyStuffProductsUseCaseImpl
import com.galvelio.mobile.screen.base.InstructionPresenter
import com.galvelio.mobile.screen.brand.BrandsPresenter
import com.galvelio.mobile.screen.brand.SPBrandsActivity
import com.galvelio.mobile.screen.docs.PdfWebViewPresenter
import com.galvelio.mobile.screen.guides.rerouting.models.RerouteProductInfo
import com.galvelio.mobile.screen.guides.rerouting.rerouteProductContent
import com.galvelio.mobile.screen.guides.rerouting.rerouteProductKey
import com.galvelio.mobile.screen.mystuff.SPMyStuffFragment
import com.galvelio.mobile.screen.mystuff.SPMyStuffPresenter
import components.Component
import definitions.DefinitionHandle
import definitions.DefinitionKind
import definitions.InstanceDefinition
import drawing.ContentDrawer
import errors.WrapperException
import factories.SingletonFactories
import modules.DefinitionModule
import nodes.LayoutDrawScope
import placement.PlacementScope
import providers.ProviderLambda
import registry.ScopeRegistry
import scrolling.OffsetState
import scrolling.OverscrollDefaults
import semantics.ProgressRangeInfo
import semantics.ScrollChange
import semantics.SemanticsSetters
import serialization.JsonConfigBuilder
import textevents.EditorActionEvent

/**
 * Single-argument callback whose behaviour is selected by [opcode].
 */
class SetupLambda(val opcode: Int) : (Any?) -> Any? {
    /**
     * The argument is cast, not checked, so an argument of the wrong type for the opcode throws
     * ClassCastException. Any opcode not matched below, including negatives and values from 29
     * upward, reaches the final else branch.
     */
    override fun invoke(argument: Any?): Any? {
        return when (opcode) {
            0 -> {
                (argument as ConverterEntry).converter.toString()
            }
            // The argument must be both a ContentDrawer and a LayoutDrawScope for the double cast
            // to pass. Only drawContent runs, so the wrapped content is drawn with nothing added,
            // and Unit is returned.
            1 -> {
                (argument as ContentDrawer as LayoutDrawScope).drawContent()
                Unit
            }
            // Opcodes 2 and 3 do nothing but cast their argument and return Unit. They still throw
            // if the argument has the wrong type.
            2 -> {
                argument as PlacementScope
                Unit
            }
            3 -> {
                argument as Long
                Unit
            }
            4 -> OverscrollDefaults.defaultOverscrollFactory(argument as m0_2)
            // The given receiver gets its progress bar range info set to the indeterminate value.
            5 -> {
                SemanticsSetters.setProgressBarRangeInfo(argument as ScrollChange, ProgressRangeInfo.indeterminate)
                Unit
            }
            // A new OffsetState is created on every call. For example, an argument of 12 yields
            // OffsetState(12).
            6 -> {
                val it = argument as Int
                OffsetState(it)
            }
            7 -> {
                // Registers five singleton definitions in the root scope of the module.
                val module = argument as DefinitionModule
                // Each definition in this branch gets its own ProviderLambda index, 9 through 13
                // in order, so every registered type is paired with a distinct provider.
                val driverFactoryProvider = ProviderLambda(9)
                val registry = ScopeRegistry
                val driverFactory = SingletonFactories.createIndexed(
                    InstanceDefinition(registry.rootScopeQualifier, DriverFactory::class, null, driverFactoryProvider, DefinitionKind.Singleton, emptyList()),
                    module
                )
                // When the module has _createdAtStart set, each new factory is also handed to
                // prepareForCreationAtStart. The same check repeats after every one of the five
                // registrations.
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(driverFactory)
                }
                DefinitionHandle(module, driverFactory)
                val accessoriesApiProvider = ProviderLambda(10)
                val accessoriesApiFactory = SingletonFactories.createIndexed(
                    InstanceDefinition(registry.rootScopeQualifier, IxveNoApi::class, null, accessoriesApiProvider, DefinitionKind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(accessoriesApiFactory)
                }
                DefinitionHandle(module, accessoriesApiFactory)
                val queryExecutorProvider = ProviderLambda(11)
                val queryExecutorFactory = SingletonFactories.createIndexed(
                    InstanceDefinition(registry.rootScopeQualifier, ChunkedQueryExecutor::class, null, queryExecutorProvider, DefinitionKind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(queryExecutorFactory)
                }
                DefinitionHandle(module, queryExecutorFactory)
                val eventBusProvider = ProviderLambda(12)
                val eventBusFactory = SingletonFactories.createIndexed(
                    InstanceDefinition(registry.rootScopeQualifier, AccessoryEventBus::class, null, eventBusProvider, DefinitionKind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(eventBusFactory)
                }
                DefinitionHandle(module, eventBusFactory)
                val repositoryProvider = ProviderLambda(13)
                val repositoryFactory = SingletonFactories.createIndexed(
                    InstanceDefinition(registry.rootScopeQualifier, AccessoriesRepository::class, null, repositoryProvider, DefinitionKind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(repositoryFactory)
                }
                DefinitionHandle(module, repositoryFactory)
                // By this point the registrations are done in the order DriverFactory, IxveNoApi,
                // ChunkedQueryExecutor, AccessoryEventBus, AccessoriesRepository, all in the root
                // scope.
                Unit
            }
            8 -> {
                (argument as JsonConfigBuilder).ignoreUnknownKeys = true
                Unit
            }
            9 -> {
                val throwable = argument as Throwable
                val logger = AppLoggers.getBiltLogger()
                // A WrapperException is unwrapped to its cause so the log shows the underlying
                // error. Any other throwable is logged unchanged.
                val error = if (throwable is WrapperException) throwable.cause else throwable
                (logger as DefaultAppLogger).e(error)
                Unit
            }
            10 -> {
                // Opcode 10 registers a single Component singleton in the root scope with provider
                // index 14. It follows the same createIndexed, start-time check and
                // DefinitionHandle steps as opcode 7.
                val module = argument as DefinitionModule
                val componentProvider = ProviderLambda(14)
                val componentFactory = SingletonFactories.createIndexed(
                    InstanceDefinition(ScopeRegistry.rootScopeQualifier, Component::class, null, componentProvider, DefinitionKind.Singleton, emptyList()),
                    module
                )
                if (module._createdAtStart) {
                    module.prepareForCreationAtStart(componentFactory)
                }
                DefinitionHandle(module, componentFactory)
                Unit
            }
            // From opcode 11 through the else branch there is no logic here. Each branch casts the
            // argument and returns whatever the named helper returns.
            11 -> MyStuffRoamingRepositoryImpl.remoteModelsOf(argument as MyStuffAllModelsDTO)
            12 -> MyStuffRoamingRepositoryImpl.productDtoOf(argument as ProductRootDTO)
            13 -> DeleteRoamingProductsFromDatabaseUseCaseImpl.extractLocalProducts(argument as RequestResult)
            14 -> ProductDetailsInteractorImpl.mapEntityToProductRoot(argument as Product)
            15 -> ProductDetailsInteractorImpl.toProductRootDto(argument as Product)
            // Only the List type is checked at runtime by this cast. A list holding non-String
            // elements passes here and fails later, where an element is used as a String.
            16 -> UpdateAccessKeysUseCaseImpl.mapAccessKeys(argument as List<String>)
            17 -> UpdateCurrentGeolocationUseCaseImpl.completeSignal(argument as Geo)
            18 -> UpdateIntegrationIdsForMyStuffProductsUseCaseImpl.identityArray(argument as Array<out Pair<String, String>>)
            19 -> InstructionPresenter.ignoreTrackScreenError(argument as Throwable)
            20 -> BrandsPresenter.ignoreFeedbackError(argument as Throwable)
            21 -> SPBrandsActivity.isMinimumLengthReached(argument as String)
            22 -> SPBrandsActivity.trimSearchText(argument as CharSequence)
            23 -> SPBrandsActivity.isSearchActionDone(argument as EditorActionEvent)
            24 -> PdfWebViewPresenter.ignoreTrackScreenError(argument as Throwable)
            25 -> rerouteProductKey(argument as RerouteProductInfo)
            26 -> rerouteProductContent(argument as RerouteProductInfo)
            27 -> SPMyStuffFragment.trimToString(argument as CharSequence)
            28 -> SPMyStuffFragment.isEditorActionDone(argument as EditorActionEvent)
            else -> {
                // The else branch treats its argument as a Throwable for the filter error log, so
                // a non-throwable sent with an unmatched opcode throws ClassCastException.
                SPMyStuffPresenter.logFilterError(argument as Throwable)
            }
        }
    }
}
