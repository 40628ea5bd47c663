/*
 * Routes an integer branch code to one of many unrelated callbacks behind a single (Any?) -> Any?
 * function type, so one class can serve as a logger, a character predicate, a registration mapper,
 * a Koin module setup or a serializer lookup. Every call first casts its argument to the type the
 * chosen branch expects, then returns either a computed value or Unit. A null or wrongly typed
 * argument fails with a cast exception. The branch is fixed at construction, so an instance always
 * runs the same code. The file-level suppression covers the unchecked casts to generic and
 * function types, and the opt-in covers the internal serializerOrNull call.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package app.download3

import analytics3.AnalyticsSender
import analytics3.BiltService as AnalyticsService
import analytics3.ReportingAnalyticsSender
import analytics.store.AnalyticsEventStore
import analytics.store.GeoStore
import analytics.store.PlayStepLifecycleStore
import analytics4.AnalyticsManager
import analytics.dispatch.EventQueue
import app.analytics.events.EndSessionEvent
import analytics.store.AssemblySessionDao
import analytics.store.DownloadTimeStore
import analytics.store.EventQueryScope
import analytics.store.GeoQueryScope
import analytics.store.PlayStepQueryScope
import analytics4.AnalyticsEventListener
import app.analytics7.AnalyticsEventManager
import app.analytics7.AnalyticsProcessor
import app.analytics7.AssemblySessionRepository
import app.analytics7.PlayStepAnalytics
import app.crashreport.Loggers
import app.geo.GeoRepository
import app.geo.GeoSource
import app.geodata.GeoDataService
import app.mapper.toRequestResult
import app.registration2.RegistrationForm
import app.registration3.toRegistration
import app.registration3.toRegistrationForm
import com.galvelio.database.dao.registration.RegistrationDBO
import com.galvelio.database.utils.DBOResult
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/** Groups several small callbacks; [branch] selects which one runs. */
class StartupActions(val branch: Int) : (Any?) -> Any? {

    /**
     * The caller must pass the type the current branch casts to; nothing checks this beforehand,
     * so a mismatch throws here rather than being ignored.
     */
    override fun invoke(value: Any?): Any? {
        // Branch codes outside 0..28, such as 29 or -1, take the else arm at the end.
        return when (branch) {
            // Branches 0 and 2 are identical: each logs the throwable at error level and returns
            // Unit.
            0 -> {
                val error = value as Throwable
                Loggers.getBiltLogger().e(error)
                Unit
                }
            // Logs the readiness flag at debug level, so both true and false produce a message.
            1 -> {
                val ready = value as Boolean
                Loggers.getBiltLogger().d("Thumbnail image is ready: $ready")
                Unit
                }
            2 -> {
                val error = value as Throwable
                Loggers.getBiltLogger().e(error)
                Unit
                }
            3 -> {
                // Branches 3, 5 and 7 only perform the cast and return Unit, so their sole
                // observable effect is throwing when given null or another type.
                value as GeoDataService
                Unit
                }
            4 -> {
                // Returns the text of the first capture group. A regex with no groups makes index
                // 1 out of range and throws, while a group that did not take part in the match
                // yields an empty string.
                val match = value as MatchResult
                (match.groupValues[1])
                }
            5 -> {
                value as Throwable
                Unit
                }
            6 -> {
                // Returns the same string it received, unchanged.
                val text = value as String
                (text)
                }
            7 -> {
                value as EndSessionEvent
                Unit
                }
            8 -> {
                // Branches 8 and 9 register the same thirteen types as singletons, differing only
                // in the sender they build (ReportingAnalyticsSender here, AnalyticsSender in 9).
                // A type added to one branch likely belongs in the other too.
                val module = value as Module

                // Each run block only scopes one registration. Koin singles are built lazily on
                // first resolution, so their order here does not decide which is created first.
                run {
                    module.single<GeoDataService>(
                        definition = { GeoDataService() },
                    )
                }

                run {
                    // The store is bound only under the EventQueryScope type. Resolving it means
                    // asking for EventQueryScope, and asking for AnalyticsEventStore directly
                    // finds no definition here. The same holds for each interface-typed binding
                    // below.
                    module.single<EventQueryScope>(
                        definition = { AnalyticsEventStore() },
                    )
                }

                run {
                    module.single<AnalyticsEventManager>(
                        definition = { AnalyticsEventManager() },
                    )
                }

                run {
                    module.single<AnalyticsService>(
                        definition = { ReportingAnalyticsSender() },
                    )
                }

                run {
                    module.single<GeoSource>(
                        definition = { GeoRepository() },
                    )
                }

                run {
                    module.single<GeoQueryScope>(
                        definition = { GeoStore() },
                    )
                }

                run {
                    module.single<DownloadTimeStore>(
                        definition = { DownloadTimeStore() },
                    )
                }

                run {
                    module.single<PlayStepQueryScope>(
                        definition = { PlayStepLifecycleStore() },
                    )
                }

                run {
                    module.single<AnalyticsProcessor>(
                        definition = { AnalyticsProcessor() },
                    )
                }

                run {
                    module.single<PlayStepAnalytics>(
                        definition = { PlayStepAnalytics() },
                    )
                }

                run {
                    module.single<AssemblySessionRepository>(
                        definition = { AssemblySessionRepository() },
                    )
                }

                run {
                    module.single<EventQueue>(
                        definition = { EventQueue() },
                    )
                }

                run {
                    module.single<AssemblySessionDao>(
                        definition = { AssemblySessionDao() },
                    )
                }
                Unit
                }
            9 -> {
                // Same types as branch 8.
                val module = value as Module

                run {
                    module.single<GeoDataService>(
                        definition = { GeoDataService() },
                    )
                }

                run {
                    module.single<EventQueryScope>(
                        definition = { AnalyticsEventStore() },
                    )
                }

                run {
                    module.single<AnalyticsEventManager>(
                        definition = { AnalyticsEventManager() },
                    )
                }

                run {
                    module.single<AnalyticsService>(
                        definition = { AnalyticsSender() },
                    )
                }

                run {
                    module.single<GeoSource>(
                        definition = { GeoRepository() },
                    )
                }

                run {
                    module.single<GeoQueryScope>(
                        definition = { GeoStore() },
                    )
                }

                run {
                    module.single<DownloadTimeStore>(
                        definition = { DownloadTimeStore() },
                    )
                }

                run {
                    module.single<PlayStepQueryScope>(
                        definition = { PlayStepLifecycleStore() },
                    )
                }

                run {
                    module.single<AnalyticsProcessor>(
                        definition = { AnalyticsProcessor() },
                    )
                }

                run {
                    module.single<PlayStepAnalytics>(
                        definition = { PlayStepAnalytics() },
                    )
                }

                run {
                    module.single<AssemblySessionRepository>(
                        definition = { AssemblySessionRepository() },
                    )
                }

                run {
                    module.single<EventQueue>(
                        definition = { EventQueue() },
                    )
                }

                run {
                    module.single<AssemblySessionDao>(
                        definition = { AssemblySessionDao() },
                    )
                }
                Unit
                }
            // Branches 10, 12 and 14 all pass "AccessoryEntity", and branches 11 and 13 both pass
            // "AccessoryOnStep". The given function is called exactly once with that fixed name.
            10 -> {
                (value as (String) -> Unit).invoke("AccessoryEntity")
                Unit
                }
            11 -> {
                (value as (String) -> Unit).invoke("AccessoryOnStep")
                Unit
                }
            12 -> {
                (value as (String) -> Unit).invoke("AccessoryEntity")
                Unit
                }
            13 -> {
                (value as (String) -> Unit).invoke("AccessoryOnStep")
                Unit
                }
            14 -> {
                (value as (String) -> Unit).invoke("AccessoryEntity")
                Unit
                }
            15 -> {
                // The conversion is handed to toRequestResult as a lambda, so each element is
                // mapped with toRegistration in list order.
                val result = value as DBOResult<List<RegistrationDBO>>
                result.toRequestResult { iterable: List<RegistrationDBO> ->
                    iterable.map { toRegistration(it) }
                }
                }
            16 -> {
                val form = value as RegistrationForm
                toRegistrationForm(form)
                }
            17 -> {
                // Applies the same per-element conversion as branch 15, but to a plain list. An
                // empty list yields an empty list.
                val dbos = value as List<RegistrationDBO>
                dbos.map { toRegistration(it) }
                }
            18 -> {
                // Branches 18 and 19 are identical and match only the hyphen-minus character.
                val char = value as Char
                (char == '-')
                }
            19 -> {
                val char = value as Char
                (char == '-')
                }
            20 -> {
                // Accepts both letter cases, so 'T' and 't' return true, while any other
                // character, including a space, returns false.
                val char = value as Char
                (char == 'T' || char == 't')
                }
            21 -> {
                // Branches 21 and 22 are identical colon checks.
                val char = value as Char
                (char == ':')
                }
            22 -> {
                val char = value as Char
                (char == ':')
                }
            23 -> {
                // The range covers only ASCII digits. '5' returns true, but a digit from another
                // script, such as an Arabic-Indic five, returns false.
                val char = value as Char
                (char in '0'..'9')
                }
            // Serializer lookup; interfaces fall back to polymorphic serialization.
            24 -> {
                val kClass = value as KClass<*>
                // For an interface with no generated serializer, the fallback yields a
                // PolymorphicSerializer. For a concrete class without one, the result is null.
                kClass.serializerOrNull()
                    ?: if (kClass.java.isInterface) PolymorphicSerializer(kClass) else null
                }
            // Same lookup, wrapped in a nullable serializer.
            25 -> {
                // When a serializer is found, nullable wraps it so null values are accepted, and
                // the let returns it directly from invoke. Otherwise the branch yields null.
                val kClass = value as KClass<*>
                (kClass.serializerOrNull()
                    ?: if (kClass.java.isInterface) PolymorphicSerializer(kClass) else null)
                    ?.nullable
                    ?.let { return@invoke(it) }
                    ?: null
                }
            26 -> {
                val module = value as Module

                run {
                    // AnalyticsManager is built lazily on first request. androidContext() needs
                    // Koin to have been started with an Android context, and each get() resolves
                    // its dependency from the container at that moment, so all those types must be
                    // registered by then.
                    module.single<AnalyticsEventListener>(
                        definition = { AnalyticsManager(
                            context = androidContext(), preferences = get(), appUtils = get(),
                            selectedProductSource = get(), productCache = get(), accessKeyRepository = get(),
                            accountProvider = get(), productDao = get(), accessKeyStore = get(), geolocationProvider = get(),
                        ) },
                    )
                }
                Unit
                }
            // Branch 27 and the else arm both pass "Geo", so an unknown code behaves exactly like
            // 27.
            27 -> {
                (value as (String) -> Unit).invoke("Geo")
                Unit
                }
            // Passes the single fixed name "PlayStepLifecycleEvent" to the given function.
            28 -> {
                (value as (String) -> Unit).invoke("PlayStepLifecycleEvent")
                Unit
                }
            else -> {
                (value as (String) -> Unit).invoke("Geo")
                Unit
                }
        }
    }
}
