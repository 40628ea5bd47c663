@file:Suppress("UNCHECKED_CAST")
@file:OptIn(InternalSerializationApi::class)

package app.download3

import analytics3.AnalyticsService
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
import app.config.ConfigService
import app.crashreport.Loggers
import app.definitions.BrandsViewModel2
import app.di8.DependencyFactory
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
import kotlinx.serialization.internal.isInterface
import kotlinx.serialization.serializerOrNull
import org.koin.core.definition.Definition
import org.koin.core.module.Module
import productinfo.DocsFragment

/** Groups several small callbacks; [branch] selects which one runs. */
class StartupActions(val branch: Int) : (Any?) -> Any? {

    /**
     * The caller must pass a value of the type each branch expects. Every branch casts without
     * checking, so a wrong type throws ClassCastException instead of returning null.
     */
    override fun invoke(value: Any?): Any? {
        // Any branch number above 28 falls to else, which behaves exactly like 27.
        return when (branch) {
            0 -> {
                val error = value as Throwable
                Loggers.getBiltLogger().e(error)
                Unit
                }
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
                // Branches 3, 5 and 7 only check the argument's type and return Unit; a mismatched
                // argument still throws.
                value as GeoDataService
                Unit
                }
            4 -> {
                // This needs a regex with at least one capture group; without one, groupValues[1]
                // throws IndexOutOfBoundsException. An optional group that did not match yields an
                // empty string, not null.
                val match = value as MatchResult
                (match.groupValues[1])
                }
            5 -> {
                value as Throwable
                DocsFragment.Companion
                Unit
                }
            6 -> {
                val text = value as String
                (text)
                }
            7 -> {
                value as EndSessionEvent
                Unit
                }
            8 -> {
                // Branches 8 and 9 register the same thirteen types as singletons, differing only
                // in the factory arguments. Here AnalyticsService and GeoSource come from
                // DependencyFactory, while branch 9 uses BrandsViewModel2 for them. A type added
                // to one branch likely belongs in the other too.
                val module = value as Module

                run {
                    module.single<ConfigService>(
                        definition = BrandsViewModel2(24) as Definition<ConfigService>,
                    )
                }

                run {
                    module.single<EventQueryScope>(
                        definition = BrandsViewModel2(28) as Definition<EventQueryScope>,
                    )
                }

                run {
                    module.single<AnalyticsEventManager>(
                        definition = BrandsViewModel2(29) as Definition<AnalyticsEventManager>,
                    )
                }

                run {
                    module.single<AnalyticsService>(
                        definition = DependencyFactory(0) as Definition<AnalyticsService>,
                    )
                }

                run {
                    module.single<GeoSource>(
                        definition = DependencyFactory(1) as Definition<GeoSource>,
                    )
                }

                run {
                    module.single<GeoQueryScope>(
                        definition = BrandsViewModel2(6) as Definition<GeoQueryScope>,
                    )
                }

                run {
                    module.single<DownloadTimeStore>(
                        definition = BrandsViewModel2(7) as Definition<DownloadTimeStore>,
                    )
                }

                run {
                    module.single<PlayStepQueryScope>(
                        definition = BrandsViewModel2(8) as Definition<PlayStepQueryScope>,
                    )
                }

                run {
                    module.single<AnalyticsProcessor>(
                        definition = BrandsViewModel2(9) as Definition<AnalyticsProcessor>,
                    )
                }

                run {
                    module.single<PlayStepAnalytics>(
                        definition = BrandsViewModel2(10) as Definition<PlayStepAnalytics>,
                    )
                }

                run {
                    module.single<AssemblySessionRepository>(
                        definition = BrandsViewModel2(25) as Definition<AssemblySessionRepository>,
                    )
                }

                run {
                    module.single<EventQueue>(
                        definition = BrandsViewModel2(26) as Definition<EventQueue>,
                    )
                }

                run {
                    module.single<AssemblySessionDao>(
                        definition = BrandsViewModel2(27) as Definition<AssemblySessionDao>,
                    )
                }
                Unit
                }
            9 -> {
                // Same types as branch 8, with BrandsViewModel2 indices 11 to 23 throughout.
                val module = value as Module

                run {
                    module.single<ConfigService>(
                        definition = BrandsViewModel2(11) as Definition<ConfigService>,
                    )
                }

                run {
                    module.single<EventQueryScope>(
                        definition = BrandsViewModel2(15) as Definition<EventQueryScope>,
                    )
                }

                run {
                    module.single<AnalyticsEventManager>(
                        definition = BrandsViewModel2(16) as Definition<AnalyticsEventManager>,
                    )
                }

                run {
                    module.single<AnalyticsService>(
                        definition = BrandsViewModel2(17) as Definition<AnalyticsService>,
                    )
                }

                run {
                    module.single<GeoSource>(
                        definition = BrandsViewModel2(18) as Definition<GeoSource>,
                    )
                }

                run {
                    module.single<GeoQueryScope>(
                        definition = BrandsViewModel2(19) as Definition<GeoQueryScope>,
                    )
                }

                run {
                    module.single<DownloadTimeStore>(
                        definition = BrandsViewModel2(20) as Definition<DownloadTimeStore>,
                    )
                }

                run {
                    module.single<PlayStepQueryScope>(
                        definition = BrandsViewModel2(21) as Definition<PlayStepQueryScope>,
                    )
                }

                run {
                    module.single<AnalyticsProcessor>(
                        definition = BrandsViewModel2(22) as Definition<AnalyticsProcessor>,
                    )
                }

                run {
                    module.single<PlayStepAnalytics>(
                        definition = BrandsViewModel2(23) as Definition<PlayStepAnalytics>,
                    )
                }

                run {
                    module.single<AssemblySessionRepository>(
                        definition = BrandsViewModel2(12) as Definition<AssemblySessionRepository>,
                    )
                }

                run {
                    module.single<EventQueue>(
                        definition = BrandsViewModel2(13) as Definition<EventQueue>,
                    )
                }

                run {
                    module.single<AssemblySessionDao>(
                        definition = BrandsViewModel2(14) as Definition<AssemblySessionDao>,
                    )
                }
                Unit
                }
            // Branches 10 to 14 hand a fixed name to the callback. 10, 12 and 14 pass the same
            // name, and 11 and 13 pass the same name.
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
                // The mapping only converts a list of RegistrationDBO, so the result must carry
                // that payload type.
                val result = value as DBOResult
                result.toRequestResult { iterable: List<RegistrationDBO> ->
                    iterable.map { it.toRegistration() }
                }
                }
            16 -> {
                val form = value as RegistrationForm
                form.toRegistrationForm()
                }
            17 -> {
                val dbos = value as List<RegistrationDBO>
                dbos.map { it.toRegistration() }
                }
            18 -> {
                val char = value as Char
                (char == '-')
                }
            19 -> {
                val char = value as Char
                (char == '-')
                }
            20 -> {
                // Both cases of the letter are accepted, so lowercase input passes.
                val char = value as Char
                (char == 'T' || char == 't')
                }
            21 -> {
                val char = value as Char
                (char == ':')
                }
            22 -> {
                val char = value as Char
                (char == ':')
                }
            23 -> {
                // Only the ASCII digits 0 to 9 pass. Other Unicode digits are rejected even though
                // Char.isDigit would accept them.
                val char = value as Char
                (char in '0'..'9')
                }
            // Serializer lookup; interfaces fall back to polymorphic serialization.
            24 -> {
                // The result is null when the class has no serializer and is not an interface.
                // Callers must handle that null.
                val kClass = value as KClass<*>
                kClass.serializerOrNull()
                    ?: if (kClass.isInterface()) PolymorphicSerializer(kClass) else null
                }
            // Same lookup, wrapped in a nullable serializer.
            25 -> {
                // The early return yields the nullable-wrapped serializer. When no serializer is
                // found, the chain ends in null rather than throwing.
                val kClass = value as KClass<*>
                (kClass.serializerOrNull()
                    ?: if (kClass.isInterface()) PolymorphicSerializer(kClass) else null)
                    ?.nullable
                    ?.let { return@invoke(it) }
                    ?: null
                }
            26 -> {
                // Registers only AnalyticsEventListener; it is separate from the larger sets in
                // branches 8 and 9.
                val module = value as Module

                run {
                    module.single<AnalyticsEventListener>(
                        definition = DependencyFactory(4) as Definition<AnalyticsEventListener>,
                    )
                }
                Unit
                }
            // The else branch passes the same name, so unknown branch numbers act as 27.
            27 -> {
                (value as (String) -> Unit).invoke("Geo")
                Unit
                }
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
