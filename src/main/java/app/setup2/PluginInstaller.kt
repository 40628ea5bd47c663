/*
 * Installs HTTP client plugin handlers or registers dependency-injection singletons, choosing the
 * job by the integer fixed at construction. Kinds 0 to 5 cast the argument to a PipelineContext,
 * read that plugin's config and attach handlers to pipeline events or phases. Kind 6 and every
 * other value cast it to a ModuleScope and register singleton definitions in the root scope.
 * Nothing is shared between calls except the constructor's kind, so one instance always repeats
 * the same setup. A kind paired with the wrong argument type fails with a ClassCastException
 * before any handler or definition is added.
 */
package app.setup2

import analytics2.AccessKeyStore
import app.accesskey.AccessKeyRepository
import app.account.AccountProvider
import app.client.config.CharsetConfig
import app.client.config.DisableConfig
import app.client.config.TimeoutConfig
import app.client.charset.CharsetDefaults
import app.client.charset.CharsetNames
import app.client.charset.CharsetQualityComparator
import app.client.events.ExceptionTransformEvent
import app.client.events.ExpectSuccessEvent
import app.client.events.PipelineEvent
import app.client.events.RequestEvent
import app.client.events.ResponseExceptionEvent
import app.client.events.SendCharsetEvent
import app.client.handlers.DisabledInterceptor
import app.client.handlers.ExpectSuccessHandler
import app.client.handlers.HttpsDowngradeGuard
import app.client.handlers.ResponseBodyTransform
import app.client.handlers.SendCharsetHandler
import app.client.handlers.SendRequestHandler
import app.client.handlers.TimeoutHandler
import app.client.pipeline.PipelineContext
import app.client.pipeline.PipelinePhases
import app.deeplink2.DeepLinkMappingRepository
import app.deeplink3.DubDeepLinksRepository
import app.di.core.Definition
import app.di.core.Kind
import app.di.core.KoinRegistry
import app.di.core.ModuleScope
import app.di.core.RegisterDefinition
import app.di8.DependencyFactory
import app.dynamiclinks2.DynamicLinksResolverRepository
import app.feedback.FeedbackRepository
import app.geolocation.GeoRepository
import app.mapper.ProductCacheApi
import app.mapper2.PlayerUiConfigProvider
import app.productmodel.ModelFileStore
import app.project.sync.ProductCache
import app.receipt.ManualsRepository
import app.registration3.RegistrationRepository
import app.routing.ProcedureFileStore
import app.sharing.AnalyticsConsent
import app.util.ValueUtils
import app.callback.BundleCallback
import kotlin.math.roundToInt
import model.targets.LocaleFormatter
import model.targets.TargetModelsBiltNpsRepository
import org.koin.dsl.bind
import notification.NotificationDatabase

/**
 * Setup blocks for client plugins and dependency modules; [kind] selects the block to run.
 */
class PluginInstaller(val kind : Int) : BundleCallback {
    /**
     * The argument must be a PipelineContext for kinds 0 to 5 and a ModuleScope for any other
     * kind, and a null argument fails the cast. The result is Unit whatever branch runs, so
     * callers get nothing back.
     */
    override fun invoke(arg: Any?): Any? {
        // Kind 0 to 5 each install one plugin. The else branch catches every other value,
        // including negatives, not only 7.
        when (kind) {
            0 -> {
                (arg as PipelineContext).let { pluginContext ->
                    val disabled = (pluginContext.pluginConfig as DisableConfig).disabled
                    // The disabled value is read from DisableConfig once, at install time, and
                    // handed to the interceptor, which sits before the Receive phase of the
                    // client's receive pipeline.
                    pluginContext.client.receivePipeline.intercept(PipelinePhases.Receive.before, DisabledInterceptor(disabled))
                }
            }
            1 -> {
                (arg as PipelineContext).let { pluginContext ->
                    val validators = (pluginContext.pluginConfig as SocialSharing).responseValidators.reversed()
                    // One reversed list of exception handlers is built here and shared by the two
                    // handlers registered below, so both see the same order.
                    val exceptionHandlers = (pluginContext.pluginConfig as SocialSharing).responseExceptionHandlers.reversed()

                    (pluginContext.pluginConfig as SocialSharing).let { responseCallback ->
                        pluginContext.on(ExpectSuccessEvent, ExpectSuccessHandler(responseCallback.expectSuccess))
                    }
                    // The validators go to StatusFlavor2 on PipelineEvent. ExpectSuccessHandler
                    // above only receives the expectSuccess value.
                    pluginContext.on(PipelineEvent, StatusFlavor2(validators))
                    // ToolAttributes and HeaderBinding get the same handler list but are bound to
                    // different events, ResponseExceptionEvent and ExceptionTransformEvent.
                    pluginContext.on(ResponseExceptionEvent, ToolAttributes(exceptionHandlers))
                    pluginContext.on(ExceptionTransformEvent, HeaderBinding(exceptionHandlers))
                }
            }
            // Kind 2 builds a comma-separated charset header and picks a charset for sending, from
            // the config's charsets and charsetQuality map.
            2 -> {
                (arg as PipelineContext).let { pluginContext ->
                    val listWithHighestFirst = (pluginContext.pluginConfig as CharsetConfig).charsetQuality.toList().sortedWith(CharsetQualityComparator())
                    // This fallback charset is used twice: as the whole header value when no
                    // charsets are listed, and for the response body transform below.
                    val respondingCharset = (pluginContext.pluginConfig as CharsetConfig).responseCharsetFallback
                    // takeUnless inside mapNotNull keeps only charsets that have no entry in
                    // charsetQuality. For example, charsets {A, B} with quality {B: 0.456} gives
                    // list [A], sorted by ContactInfoFragment.
                    val list = (pluginContext.pluginConfig as CharsetConfig).charsets.mapNotNull { charset ->
                        charset.takeUnless { (pluginContext.pluginConfig as CharsetConfig).charsetQuality.containsKey(charset) }
                    }.sortedWith(ContactInfoFragment())

                    // Built from an empty string. With list [A] and qualities [(B, 0.456)], the
                    // value is "A,B;q=0.46", if getName yields A and B. With no charsets and no
                    // qualities at all, both loops add nothing and the header is just the
                    // fallback's name.
                    val headerValue = buildString {
                        // Charsets without an explicit quality come first
                        list.forEach {
                            // The comma goes in only when the builder already has text, so the
                            // first entry has no leading comma, whichever loop it comes from.
                            if (isNotEmpty()) append(",")
                            // Charsets without a quality are written bare, with no ;q= part.
                            append(CharsetNames.getName(it))
                        }

                        // Charsets with an explicit quality follow
                        listWithHighestFirst.forEach { (charset, quality) ->
                            if (isNotEmpty()) append(",")
                            // The quality value must be rounded to 2 decimal places
                            check(quality in 0.0..1.0)
                            // check throws IllegalStateException for a quality below 0, above 1 or
                            // NaN, so one bad map entry stops the whole install. Rounding goes
                            // through roundToInt: 0.456 becomes 45.6, then 46, then 0.46. A
                            // quality of 1.0 is written as "1.0".
                            append("${CharsetNames.getName(charset)};q=${(quality * 100).roundToInt() / 100.0}")
                        }
                        // Fall back to the response charset when nothing else was listed
                        if (isEmpty()) append(CharsetNames.getName(respondingCharset))
                    }
                    // choose the explicitly specified SendCharset, or the first charset without a quality,
                    // or the one having the highest quality, or just UTF-8
                    val sendCharset = (pluginContext.pluginConfig as CharsetConfig).sendCharset ?: list.firstOrNull() ?: listWithHighestFirst.firstOrNull()?.first ?: CharsetDefaults.UTF_8
                    // Fallback order with numbers: with sendCharset null, list empty and qualities
                    // [(B, 0.9), (C, 0.5)] after sorting, B is sent. If both lists are empty too,
                    // UTF_8 is used. The header and the chosen charset go to the handler together
                    // on SendCharsetEvent.
                    pluginContext.on(SendCharsetEvent, SendCharsetHandler(headerValue, sendCharset))
                    // The response body transform gets only the fallback charset, not the header
                    // or the sorted lists.
                    pluginContext.transformResponseBody(ResponseBodyTransform(respondingCharset))
                }
            }
            // The guard gets both ContentBinding flags plus the context itself, so it can act on
            // the client beyond the single event it is bound to.
            3 -> {
                (arg as PipelineContext).let { pluginContext ->
                    pluginContext.on(PipelineEvent, HttpsDowngradeGuard((pluginContext.pluginConfig as ContentBinding).checkHttpMethod, (pluginContext.pluginConfig as ContentBinding).allowHttpsDowngrade, pluginContext))
                }
            }
            // This install reads no plugin config. The handler gets only the context, on
            // RequestEvent.
            4 -> {
                (arg as PipelineContext).let { pluginContext ->
                    pluginContext.on(RequestEvent, SendRequestHandler(pluginContext))
                }
            }
            // The three timeouts are passed by position: request, connect, socket. Reordering them
            // here would swap their meaning in TimeoutHandler without any compile error if the
            // types match.
            5 -> {
                (arg as PipelineContext).let { pluginContext ->
                    pluginContext.on(PipelineEvent, TimeoutHandler((pluginContext.pluginConfig as TimeoutConfig).requestTimeoutMillis, (pluginContext.pluginConfig as TimeoutConfig).connectTimeoutMillis, (pluginContext.pluginConfig as TimeoutConfig).socketTimeoutMillis))
                }
            }
            // Every block below follows one pattern. It builds a root-scope Singleton definition
            // with a null qualifier, no secondary types and its own DependencyFactory index, then
            // creates the factory. It marks the factory for eager creation when the module's
            // _createdAtStart is set, then registers it. No two entries in this file share a
            // factory index.
            6 -> {
                // Registers each singleton definition of the module in the root scope
                (arg as ModuleScope).let { moduleDefinition ->
                    ValueUtils.createPrimaryType<AccessKeyRepository>(Definition(KoinRegistry.instance.rootScopeQualifier, AccessKeyRepository::class, null, DependencyFactory(18), Kind.Singleton, emptyList()), moduleDefinition).let { instanceFactory ->
                        if (moduleDefinition._createdAtStart) moduleDefinition.prepareForCreationAtStart(instanceFactory)
                        // The eager-creation mark is applied before registration, and it is
                        // applied per definition.
                        RegisterDefinition(moduleDefinition, instanceFactory)
                    }
                    ValueUtils.createPrimaryType<AccountProvider>(Definition(KoinRegistry.instance.rootScopeQualifier, AccountProvider::class, null, DependencyFactory(9), Kind.Singleton, emptyList()), moduleDefinition).let { instanceFactory ->
                        if (moduleDefinition._createdAtStart) moduleDefinition.prepareForCreationAtStart(instanceFactory)
                        RegisterDefinition(moduleDefinition, instanceFactory)
                    }
                    ValueUtils.createPrimaryType<DeepLinkMappingRepository>(Definition(KoinRegistry.instance.rootScopeQualifier, DeepLinkMappingRepository::class, null, DependencyFactory(10), Kind.Singleton, emptyList()), moduleDefinition).let { instanceFactory ->
                        if (moduleDefinition._createdAtStart) moduleDefinition.prepareForCreationAtStart(instanceFactory)
                        RegisterDefinition(moduleDefinition, instanceFactory)
                    }
                    ValueUtils.createPrimaryType<GeoRepository>(Definition(KoinRegistry.instance.rootScopeQualifier, GeoRepository::class, null, DependencyFactory(11), Kind.Singleton, emptyList()), moduleDefinition).let { instanceFactory ->
                        if (moduleDefinition._createdAtStart) moduleDefinition.prepareForCreationAtStart(instanceFactory)
                        RegisterDefinition(moduleDefinition, instanceFactory)
                    }
                    // This AccessKeyStore is the imported analytics2 one. The other type with the
                    // same simple name, further down, is written with its full package.
                    ValueUtils.createPrimaryType<AccessKeyStore>(Definition(KoinRegistry.instance.rootScopeQualifier, AccessKeyStore::class, null, DependencyFactory(12), Kind.Singleton, emptyList()), moduleDefinition).let { instanceFactory ->
                        if (moduleDefinition._createdAtStart) moduleDefinition.prepareForCreationAtStart(instanceFactory)
                        RegisterDefinition(moduleDefinition, instanceFactory)
                    }
                    ValueUtils.createPrimaryType<ModelFileStore>(Definition(KoinRegistry.instance.rootScopeQualifier, ModelFileStore::class, null, DependencyFactory(13), Kind.Singleton, emptyList()), moduleDefinition).let { instanceFactory ->
                        if (moduleDefinition._createdAtStart) moduleDefinition.prepareForCreationAtStart(instanceFactory)
                        RegisterDefinition(moduleDefinition, instanceFactory)
                    }
                    ValueUtils.createPrimaryType<ManualsRepository>(Definition(KoinRegistry.instance.rootScopeQualifier, ManualsRepository::class, null, DependencyFactory(14), Kind.Singleton, emptyList()), moduleDefinition).let { instanceFactory ->
                        if (moduleDefinition._createdAtStart) moduleDefinition.prepareForCreationAtStart(instanceFactory)
                        RegisterDefinition(moduleDefinition, instanceFactory)
                    }
                    ValueUtils.createPrimaryType<RegistrationRepository>(Definition(KoinRegistry.instance.rootScopeQualifier, RegistrationRepository::class, null, DependencyFactory(15), Kind.Singleton, emptyList()), moduleDefinition).let { instanceFactory ->
                        if (moduleDefinition._createdAtStart) moduleDefinition.prepareForCreationAtStart(instanceFactory)
                        RegisterDefinition(moduleDefinition, instanceFactory)
                    }
                    ValueUtils.createPrimaryType<ProductCache>(Definition(KoinRegistry.instance.rootScopeQualifier, ProductCache::class, null, DependencyFactory(16), Kind.Singleton, emptyList()), moduleDefinition).let { instanceFactory ->
                        if (moduleDefinition._createdAtStart) moduleDefinition.prepareForCreationAtStart(instanceFactory)
                        RegisterDefinition(moduleDefinition, instanceFactory)
                    }
                    ValueUtils.createPrimaryType<DynamicLinksResolverRepository>(Definition(KoinRegistry.instance.rootScopeQualifier, DynamicLinksResolverRepository::class, null, DependencyFactory(17), Kind.Singleton, emptyList()), moduleDefinition).let { instanceFactory ->
                        if (moduleDefinition._createdAtStart) moduleDefinition.prepareForCreationAtStart(instanceFactory)
                        RegisterDefinition(moduleDefinition, instanceFactory)
                    }
                    ValueUtils.createPrimaryType<PlayerUiConfigProvider>(Definition(KoinRegistry.instance.rootScopeQualifier, PlayerUiConfigProvider::class, null, DependencyFactory(19), Kind.Singleton, emptyList()), moduleDefinition).let { instanceFactory ->
                        if (moduleDefinition._createdAtStart) moduleDefinition.prepareForCreationAtStart(instanceFactory)
                        RegisterDefinition(moduleDefinition, instanceFactory)
                    }
                    ValueUtils.createPrimaryType<ProcedureFileStore>(Definition(KoinRegistry.instance.rootScopeQualifier, ProcedureFileStore::class, null, DependencyFactory(20), Kind.Singleton, emptyList()), moduleDefinition).let { instanceFactory ->
                        if (moduleDefinition._createdAtStart) moduleDefinition.prepareForCreationAtStart(instanceFactory)
                        RegisterDefinition(moduleDefinition, instanceFactory)
                    }
                    ValueUtils.createPrimaryType<AnalyticsConsent>(Definition(KoinRegistry.instance.rootScopeQualifier, AnalyticsConsent::class, null, DependencyFactory(21), Kind.Singleton, emptyList()), moduleDefinition).let { instanceFactory ->
                        if (moduleDefinition._createdAtStart) moduleDefinition.prepareForCreationAtStart(instanceFactory)
                        RegisterDefinition(moduleDefinition, instanceFactory)
                    }
                    // The full package name is needed because the import already binds the simple
                    // name AccessKeyStore to the analytics2 class. Without it, this line would
                    // register that class a second time.
                    ValueUtils.createPrimaryType<app.support.AccessKeyStore>(Definition(KoinRegistry.instance.rootScopeQualifier, app.support.AccessKeyStore::class, null, DependencyFactory(22), Kind.Singleton, emptyList()), moduleDefinition).let { instanceFactory ->
                        if (moduleDefinition._createdAtStart) moduleDefinition.prepareForCreationAtStart(instanceFactory)
                        RegisterDefinition(moduleDefinition, instanceFactory)
                    }
                    ValueUtils.createPrimaryType<NotificationDatabase>(Definition(KoinRegistry.instance.rootScopeQualifier, NotificationDatabase::class, null, DependencyFactory(23), Kind.Singleton, emptyList()), moduleDefinition).let { instanceFactory ->
                        if (moduleDefinition._createdAtStart) moduleDefinition.prepareForCreationAtStart(instanceFactory)
                        RegisterDefinition(moduleDefinition, instanceFactory)
                    }
                    ValueUtils.createPrimaryType<FeedbackRepository>(Definition(KoinRegistry.instance.rootScopeQualifier, FeedbackRepository::class, null, DependencyFactory(24), Kind.Singleton, emptyList()), moduleDefinition).let { instanceFactory ->
                        if (moduleDefinition._createdAtStart) moduleDefinition.prepareForCreationAtStart(instanceFactory)
                        RegisterDefinition(moduleDefinition, instanceFactory)
                    }
                    ValueUtils.createPrimaryType<DubDeepLinksRepository>(Definition(KoinRegistry.instance.rootScopeQualifier, DubDeepLinksRepository::class, null, DependencyFactory(25), Kind.Singleton, emptyList()), moduleDefinition).let { instanceFactory ->
                        if (moduleDefinition._createdAtStart) moduleDefinition.prepareForCreationAtStart(instanceFactory)
                        RegisterDefinition(moduleDefinition, instanceFactory)
                    }
                    // Koin's bind adds a second lookup type to this one singleton definition.
                    // Requests for either LocaleFormatter or TargetModelsBiltNpsRepository
                    // therefore resolve to the same instance, not two instances.
                    ValueUtils.createPrimaryType<LocaleFormatter>(Definition(KoinRegistry.instance.rootScopeQualifier, LocaleFormatter::class, null, DependencyFactory(26), Kind.Singleton, emptyList()), moduleDefinition).let { instanceFactory ->
                        if (moduleDefinition._createdAtStart) moduleDefinition.prepareForCreationAtStart(instanceFactory)
                        // Also under its class: the player's presenter asks Koin for TargetModelsBiltNpsRepository.
                        RegisterDefinition(moduleDefinition, instanceFactory) bind TargetModelsBiltNpsRepository::class
                    }
                }
            }
            else -> {
                (arg as ModuleScope).let { moduleDefinition ->
                    ValueUtils.createPrimaryType<ProductCacheApi>(Definition(KoinRegistry.instance.rootScopeQualifier, ProductCacheApi::class, null, DependencyFactory(27), Kind.Singleton, emptyList()), moduleDefinition).let { instanceFactory ->
                        if (moduleDefinition._createdAtStart) moduleDefinition.prepareForCreationAtStart(instanceFactory)
                        // Any kind outside 0 to 6 lands in this branch and registers only
                        // ProductCacheApi, with factory index 27, following the same
                        // eager-then-register pattern as above.
                        RegisterDefinition(moduleDefinition, instanceFactory)
                    }
                }
            }
        }
        // Unit is returned even for pipeline kinds, so the caller cannot tell which branch ran.
        return Unit
    }
}
