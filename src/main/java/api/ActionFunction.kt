/*
 * Packs many unrelated one-argument callbacks into one class, where the constructor's kind picks
 * which branch invoke runs on the incoming value. Branches log through the shared biltLogger,
 * configure a Ktor client (default headers, timeouts, transformers), register Koin bindings,
 * convert map entries and keys, or notify a listener list under a lock. Each branch casts value to
 * the type it needs, so a caller must pair each kind with the matching argument type or get a
 * ClassCastException. Most branches return Unit; kinds 5 to 10, 14, 17 and 18 return a value.
 */
package api

import android.util.Log
import app.accessories4.BiltPreferences
import app.config2.BiltConfig
import app.crashreport.BiltLogger
import app.crashreport.biltLogger
import app.download2.Downloader
import app.download3.DisclaimerFileSource
import app.product3.AccessoriesFragment
import app.util4.AppUtils
import io.ktor.client.request.header
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import org.koin.core.module.Module
import qz.caseInsensitive
import io.ktor.client.plugins.defaultTransformers

/**
 * Single-argument function whose behaviour is selected by [kind].
 */
class ActionFunction(val kind: Int) : (Any?) -> Any? {

    /**
     * kind is fixed at construction, so one instance always runs the same branch; every kind from
     * 0 to 28 has a branch and any other goes to else.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // The Throwable logging branches fail on a null or non-Throwable value, because the
            // cast is to non-null Throwable.
            28 -> {
                (biltLogger as BiltLogger)
                    .e(value as Throwable)
                Unit
            }
            27 -> {
                (biltLogger as BiltLogger).d("")
                Unit
            }
            26 -> {
                (biltLogger as BiltLogger)
                    .e(value as Throwable)
                Unit
            }
            25 -> {
                (biltLogger as BiltLogger).d("")
                Unit
            }
            24 -> {
                (biltLogger as BiltLogger)
                    .e(value as Throwable)
                Unit
            }
            23 -> {
                (biltLogger as BiltLogger).d("")
                Unit
            }
            22 -> {
                Unit
            }
            21 -> {
                Unit
            }
            20 -> {
                Unit
            }
            19 -> {
                (value as io.ktor.client.HttpClient).defaultTransformers()
                Unit
            }
            18 -> {
                // Works as a predicate: yields true only for a null argument.
                value == null
            }
            17 -> (value as Sequence<*>).iterator()
            16 -> {
                s1.z_2.a
                Unit
            }
            15 -> {
                // The list is read and walked while s1.z_2.lock is held, and each element is
                // called as a function with the same value; a listener that blocks keeps the lock
                // held meanwhile.
                synchronized(s1.z_2.lock) {
                    val listeners = s1.z_2.i
                    for (index in 0 until listeners.size) {
                        (listeners[index] as (Any?) -> Any?).invoke(value)
                    }
                }
                Unit
            }
            14 -> {
                // The only logging branch that returns something: after the warning it yields
                // uw.r_2.defaultValue instead of Unit.
                Log.w(
                    "FirebaseSessions",
                    "CorruptionException in session configs DataStore",
                    value as androidx.datastore.core.CorruptionException,
                )
                uw.r_2.defaultValue
            }
            // The cast is to Boolean?, so a null value is allowed and the message then ends in
            // "null".
            13 -> {
                (biltLogger as BiltLogger).d(
                    "oldDirectoryProduct isDeleted: ${value as Boolean?}",
                )
                Unit
            }
            12 -> {
                (biltLogger as BiltLogger).e(
                    "Update geo failed",
                    value as Throwable,
                )
                Unit
            }
            11 -> {
                // single registers one shared instance per Koin container, while factory builds a
                // new Downloader on every lookup.
                val module = value as Module
                module.single<BiltPreferences> {
                    BiltPreferences()
                }
                module.single<DisclaimerFileSource> {
                    DisclaimerFileSource()
                }
                module.factory<Downloader> {
                    Downloader()
                }
                module.single<AppUtils> {
                    AppUtils()
                }
                Unit
            }
            10 -> value
            9 -> r1.j_2(value as Map<*, *>)
            8 -> (value as String).caseInsensitive()
            7 -> (value as qz.m_2).content
            6 -> {
                // The key is passed through caseInsensitive() and the value kept as is; kind 5
                // instead takes content from a qz.m_2 key, as kind 7 does for a bare key.
                val entry = value as Map.Entry<*, *>
                qz.v_2(
                    (entry.key as String).caseInsensitive(),
                    entry.value,
                )
            }
            5 -> {
                val entry = value as Map.Entry<*, *>
                qz.v_2(
                    (entry.key as qz.m_2).content,
                    entry.value,
                )
            }
            4 -> {
                (biltLogger as BiltLogger)
                    .e(value as Throwable)
                Unit
            }
            3 -> {
                AccessoriesFragment.Companion
                Unit
            }
            2 -> {
                (biltLogger as BiltLogger)
                    .e(value as Throwable)
                Unit
            }
            1 -> {
                val timeouts = value as io.ktor.client.plugins.HttpTimeoutConfig
                // Config values are seconds turned into whole milliseconds through Duration, so 30
                // seconds becomes 30000.
                timeouts.requestTimeoutMillis =
                    BiltConfig.INSTANCE.requestTimeoutSec.toDuration(
                        unit =
                            DurationUnit.SECONDS,
                    ).inWholeMilliseconds
                timeouts.connectTimeoutMillis =
                    BiltConfig.INSTANCE.connectTimeoutSec.toDuration(
                        unit =
                            DurationUnit.SECONDS,
                    ).inWholeMilliseconds
                timeouts.socketTimeoutMillis =
                    BiltConfig.INSTANCE.socketTimeoutSec.toDuration(
                        unit =
                            DurationUnit.SECONDS,
                    ).inWholeMilliseconds
                Unit
            }
            0 -> {
                val request = value as io.ktor.client.plugins.DefaultRequest.DefaultRequestBuilder
                // Default headers for the configured client mark bodies as UTF-8 JSON and ask for
                // JSON responses.
                request.header(
                    "Content-Type",
                    "application/json;charset=UTF-8",
                )
                request.header("Accept", "application/json")
                Unit
            }
            else -> {
                (biltLogger as BiltLogger).d(
                    "Marketing image is ready: ${value as Boolean}",
                )
                // Reached only by kinds outside 0 to 28; the non-null Boolean cast in the message
                // fails for a null value.
                Unit
            }
        }
    }
}
