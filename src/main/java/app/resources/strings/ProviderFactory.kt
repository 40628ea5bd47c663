/*
 * Maps a fixed integer index to one lazily produced value: each ProviderFactory is a zero-argument
 * function whose invoke switches on the index given at construction. Indices 0 to 4 build k60.u0_2
 * string entries, each pairing a "string:"-prefixed key and its bare name with a set of k60.j0_2
 * variants, one per locale qualifier set and .cvr file. The remaining indices build objects,
 * return fixed values, read fields only so their classes get initialised, or throw. Nothing is
 * cached here, so every invoke call runs its branch again.
 */
package app.resources.strings

import android.database.sqlite.SQLiteDatabase
import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.mutableStateOf

import java.util.Arrays
import java.util.ServiceConfigurationError

import app.analytics.AnalyticsColumnAdapters
import app.analytics.AnalyticsDatabaseFactory
import app.analytics.AnalyticsDatabaseHolder
import app.analytics6.AnalyticsDatabaseImpl
import api.dto2.AccessKeyDTOSerializer
import api.dto2.ModelDTOSerializer
import app.qualifiers.QualifierSets
import app.tables.AnalyticsEventAdapter
import app.tables.StepLifecycleEventAdapter

/**
 * The index is fixed for the object's lifetime; any value outside 0 to 28, negative ones included,
 * reaches the else branch.
 */
class ProviderFactory(val index: Int) : () -> Any? {
    /**
     * The result is typed Any?, so callers must cast it themselves; some branches yield null or
     * Unit and two never return.
     */
    override fun invoke(): Any? = when (index) {
        // Only three variants exist here: pl, uk and an entry with an empty qualifier set that
        // points at the unqualified values directory.
        0 -> k60.u0_2("string:screen_tokens_consent_date_terms_of_use", "screen_tokens_consent_date_terms_of_use", setOf(
                k60.j0_2(QualifierSets.ofLanguage("pl"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 43928L, 63L),
                k60.j0_2(QualifierSets.ofLanguage("uk"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 60864L, 75L),
                k60.j0_2(emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 44188L, 67L)
        ))
        // Has the same three-variant shape as index 0 but uses separate numbers within the same
        // pl, uk and default files.
        1 -> k60.u0_2("string:screen_tabs_guides_title_short", "screen_tabs_guides_title_short", setOf(
                k60.j0_2(QualifierSets.ofLanguage("pl"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 43522L, 54L),
                k60.j0_2(QualifierSets.ofLanguage("uk"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 60350L, 66L),
                k60.j0_2(emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 43806L, 54L)
        ))
        // Has fifteen variants. Region-specific entries such as es-rMX use an explicit set of a
        // k60.x_2 language and a k60.a0_2 region, while language-only entries use
        // QualifierSets.ofLanguage.
        2 -> k60.u0_2("string:screen_tokens_enter_token_placeholder", "screen_tokens_enter_token_placeholder", setOf(
                k60.j0_2(QualifierSets.ofLanguage("ar"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 47352L, 89L),
                k60.j0_2(QualifierSets.ofLanguage("de"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 40310L, 81L),
                k60.j0_2(setOf<k60.z_2>(k60.x_2("es"), k60.a0_2("MX")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 39434L, 77L),
                k60.j0_2(QualifierSets.ofLanguage("es"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 39198L, 77L),
                k60.j0_2(setOf<k60.z_2>(k60.x_2("fr"), k60.a0_2("CA")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 41110L, 77L),
                k60.j0_2(QualifierSets.ofLanguage("fr"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 40374L, 77L),
                k60.j0_2(QualifierSets.ofLanguage("it"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 39398L, 85L),
                k60.j0_2(QualifierSets.ofLanguage("ja"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 42677L, 81L),
                k60.j0_2(QualifierSets.ofLanguage("pl"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 43992L, 77L),
                k60.j0_2(setOf<k60.z_2>(k60.x_2("pt"), k60.a0_2("BR")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 38566L, 77L),
                k60.j0_2(setOf<k60.z_2>(k60.x_2("pt"), k60.a0_2("PT")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 39262L, 77L),
                k60.j0_2(QualifierSets.ofLanguage("ru"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 52305L, 97L),
                k60.j0_2(QualifierSets.ofLanguage("sv"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 37670L, 69L),
                k60.j0_2(QualifierSets.ofLanguage("uk"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 60940L, 97L),
                k60.j0_2(emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 44256L, 69L)
        ))
        // Within each file, this entry's first number follows the previous key's, e.g. in the pl
        // file 43992 + 77 + 1 = 44070, and in the default file 44256 + 69 + 1 = 44326.
        3 -> k60.u0_2("string:screen_tokens_expired_tokens_header_text", "screen_tokens_expired_tokens_header_text", setOf(
                k60.j0_2(QualifierSets.ofLanguage("ar"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 47442L, 112L),
                k60.j0_2(QualifierSets.ofLanguage("de"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 40392L, 80L),
                k60.j0_2(setOf<k60.z_2>(k60.x_2("es"), k60.a0_2("MX")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 39512L, 72L),
                k60.j0_2(QualifierSets.ofLanguage("es"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 39276L, 72L),
                k60.j0_2(setOf<k60.z_2>(k60.x_2("fr"), k60.a0_2("CA")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 41188L, 72L),
                k60.j0_2(QualifierSets.ofLanguage("fr"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 40452L, 72L),
                k60.j0_2(QualifierSets.ofLanguage("it"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 39484L, 68L),
                k60.j0_2(QualifierSets.ofLanguage("ja"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 42759L, 80L),
                k60.j0_2(QualifierSets.ofLanguage("pl"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 44070L, 72L),
                k60.j0_2(setOf<k60.z_2>(k60.x_2("pt"), k60.a0_2("BR")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 38644L, 72L),
                k60.j0_2(setOf<k60.z_2>(k60.x_2("pt"), k60.a0_2("PT")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 39340L, 72L),
                k60.j0_2(QualifierSets.ofLanguage("ru"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 52403L, 88L),
                k60.j0_2(QualifierSets.ofLanguage("sv"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 37740L, 76L),
                k60.j0_2(QualifierSets.ofLanguage("uk"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 61038L, 88L),
                k60.j0_2(emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 44326L, 68L)
        ))
        // Continues the same per-file sequence after index 3, e.g. in the uk file 61038 + 88 + 1 =
        // 61127; editing one entry's numbers does not shift the others here.
        4 -> k60.u0_2("string:screen_tokens_product_count_label", "screen_tokens_product_count_label", setOf(
                k60.j0_2(QualifierSets.ofLanguage("ar"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ar/strings.commonMain.cvr", 47555L, 69L),
                k60.j0_2(QualifierSets.ofLanguage("de"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-de/strings.commonMain.cvr", 40473L, 57L),
                k60.j0_2(setOf<k60.z_2>(k60.x_2("es"), k60.a0_2("MX")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es-rMX/strings.commonMain.cvr", 39585L, 57L),
                k60.j0_2(QualifierSets.ofLanguage("es"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-es/strings.commonMain.cvr", 39349L, 57L),
                k60.j0_2(setOf<k60.z_2>(k60.x_2("fr"), k60.a0_2("CA")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr-rCA/strings.commonMain.cvr", 41261L, 57L),
                k60.j0_2(QualifierSets.ofLanguage("fr"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-fr/strings.commonMain.cvr", 40525L, 57L),
                k60.j0_2(QualifierSets.ofLanguage("it"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-it/strings.commonMain.cvr", 39553L, 57L),
                k60.j0_2(QualifierSets.ofLanguage("ja"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ja/strings.commonMain.cvr", 42840L, 49L),
                k60.j0_2(QualifierSets.ofLanguage("pl"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pl/strings.commonMain.cvr", 44143L, 57L),
                k60.j0_2(setOf<k60.z_2>(k60.x_2("pt"), k60.a0_2("BR")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rBR/strings.commonMain.cvr", 38717L, 57L),
                k60.j0_2(setOf<k60.z_2>(k60.x_2("pt"), k60.a0_2("PT")), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-pt-rPT/strings.commonMain.cvr", 39413L, 57L),
                k60.j0_2(QualifierSets.ofLanguage("ru"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-ru/strings.commonMain.cvr", 52492L, 65L),
                k60.j0_2(QualifierSets.ofLanguage("sv"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-sv/strings.commonMain.cvr", 37817L, 53L),
                k60.j0_2(QualifierSets.ofLanguage("uk"), "composeResources/com.galvelio.app.client_api.common_ui.resources/values-uk/strings.commonMain.cvr", 61127L, 69L),
                k60.j0_2(emptySet(), "composeResources/com.galvelio.app.client_api.common_ui.resources/values/strings.commonMain.cvr", 44395L, 57L)
        ))
        5 -> r1.j_2()
        6 -> {
                // The field is read only so that its class gets initialised.
                r1.p_2.a
                // The field's value is discarded, and this index yields null.
                null
        }
        // Any Throwable raised while building the iterator, including from m8.d_2(), is rethrown
        // as ServiceConfigurationError with the same message and cause, so callers see one error
        // type.
        7 -> {
                val iterator = try {
                    // The result of m8.d_2() is passed without a spread operator, so it becomes a
                    // single vararg element and the list holds exactly one entry.
                    Arrays.asList(m8.d_2()).iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                // The iterator is drained into a List once before toImmutableList receives it.
                r8.f_2.toImmutableList(iterator.asSequence().toList())
        }
        // Asks for an empty list of r8.i_2 with the same error wrapping as index 7.
        8 -> {
                val iterator = try {
                    // With no arguments Arrays.asList gives an empty list, so toImmutableList
                    // receives an empty List.
                    Arrays.asList<r8.i_2>().iterator()
                } catch (e: Throwable) {
                    throw ServiceConfigurationError(e.message, e)
                }
                r8.f_2.toImmutableList(iterator.asSequence().toList())
        }
        9 -> s9.b_2.a
        // The as cast throws ClassCastException if database.value holds any implementation other
        // than AnalyticsDatabaseImpl.
        10 -> (AnalyticsDatabaseHolder.database.value as AnalyticsDatabaseImpl).bILTAnalyticsQueries
        11 -> {
                // createDriver is called on every invoke, so requesting index 11 twice creates two
                // drivers and two databases.
                val driver = AnalyticsDatabaseHolder.driverFactory.value.createDriver()
                // The adapters convert the state and step-type columns; they are built here before
                // the factory call that needs them.
                val eventAdapter = AnalyticsEventAdapter(AnalyticsColumnAdapters.analyticsEventStateAdapter)
                val stepAdapter = StepLifecycleEventAdapter(AnalyticsColumnAdapters.stepLifecycleEventTypeAdapter)
                // Arguments go in a fixed order: the driver first, then the event adapter, then
                // the step adapter.
                AnalyticsDatabaseFactory.invoke(driver, eventAdapter, stepAdapter)
        }
        12 -> qz.e_2.Attributes(true)
        // Index 13 never returns a value; the exception names the missing CompositionLocal.
        13 -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
        14 -> {
                tg.i_2.a
                // Unlike the other field-reading branches, which yield null, this one yields Unit.
                Unit
        }
        // A new Handler bound to the main looper is made on each call; Looper.getMainLooper can be
        // read from any thread.
        15 -> Handler(Looper.getMainLooper())
        16 -> {
                u1.i_2.a
                null
        }
        17 -> {
                u1.m_2.a
                null
        }
        // Returns Unit with no side effect.
        18 -> Unit
        // The message is built when invoke runs, so it names the calling thread, e.g. "…was called
        // on worker-1." for a thread named worker-1.
        19 -> "Must be called on a background thread, was called on " + Thread.currentThread().name + "."
        // Like index 19, the thread name is read at the time of this call.
        20 -> "Must not be called on a main thread, was called on " + Thread.currentThread().name + "."
        21 -> "Must be called on a blocking thread, was called on " + Thread.currentThread().name + "."
        // Index 22, like index 13, only throws.
        22 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
        // Builds a Koin parameter holder containing the single value "DEFAULT".
        23 -> org.koin.core.parameter.parametersOf("DEFAULT")
        // Each call returns an independent Compose state starting at false, so separate invokes
        // share no state.
        24 -> mutableStateOf(false)
        25 -> {
                w0.j_2.a
                null
        }
        // Indices 26 and 27 differ only in the serializer passed to z50.f_2.
        26 -> z50.f_2(ModelDTOSerializer)
        27 -> z50.f_2(AccessKeyDTOSerializer)
        28 -> {
                y5.a_2.a
                null
        }
        // Hidden SQLiteDatabase method, looked up reflectively; null when it is unavailable.
        else -> try {
                // apply returns the Method itself after setting it accessible, so the result can
                // be invoked directly.
                SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession").apply {
                    isAccessible = true
                }
            } catch (exception: Throwable) {
                // Any Throwable is caught, not just NoSuchMethodException, so a SecurityException
                // or an error from setting accessibility also ends here.
                null
            }
    }
}
