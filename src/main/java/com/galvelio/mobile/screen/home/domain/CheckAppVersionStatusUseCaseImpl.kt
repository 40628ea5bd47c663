/*
 * Reads a version policy document from Firestore and turns it into a single VersionStatus emitted
 * by a cold flow. invoke checks connectivity and uses the host of the connector URL as the
 * collection name and a string resource as the document id. It then suspends until the Firestore
 * task's success or failure listener resumes it. The document map is re-encoded to JSON and
 * decoded into AppVersionPolicy. A missing document, a decoding failure or a fetch failure yields
 * null, and the flow then completes without emitting; otherwise toVersionStatus compares the
 * policy's versions against a fixed version string through isNeedUpgrade.
 */
package com.galvelio.mobile.screen.home.domain

import android.net.Uri
import app.download4.ConnectorService
import app.crashreport.BiltLoggers
import app.util4.DeviceHelper
import brands.AppSession as ResourceInteractor
import com.galvelio.mobile.R
import com.galvelio.mobile.utils.connectivity_observer.ConnectivityObserver
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Arrays
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class CheckAppVersionStatusUseCaseImpl(
    private val connectorService: ConnectorService,
    private val resourceInteractor: ResourceInteractor,
    private val connectivityObserver: ConnectivityObserver
) : CheckAppVersionStatusUseCase {

    override fun invoke(): Flow<VersionStatus> = flow {
        // Without a connection the flow completes empty, so collectors receive no status at all
        // rather than OK.
        if (!connectivityObserver.isConnectionAvailable()) return@flow
        val host = Uri.parse(connectorService.urlHost).host.orEmpty()
        val policy = suspendCancellableCoroutine<AppVersionPolicy?> { continuation ->
            FirebaseFirestore.getInstance()
                .collection(host)
                .document(resourceInteractor.getString(R.string.firebase_app_update_policy))
                .get()
                .addOnSuccessListener { result ->
                    if (!result.exists() || result.data.isNullOrEmpty()) {
                        continuation.resume(null)
                        // Returning here keeps the continuation from being resumed a second time
                        // further down, which would throw.
                        return@addOnSuccessListener
                    }
                    val data = result.data.orEmpty()
                    // Round-trip the raw Firestore map through JSON to decode it into the policy model
                    val encoded = try {
                        val jsonEncoder = Json {
                            ignoreUnknownKeys = true
                            encodeDefaults = true
                        }
                        // The cast is unchecked, so a nested value that is not a String makes
                        // encoding throw; the catch below logs it and leaves encoded empty, which
                        // turns into a null policy.
                        @Suppress("UNCHECKED_CAST")
                        jsonEncoder.encodeToString(
                            MapSerializer(
                                String.serializer(),
                                MapSerializer(String.serializer(), String.serializer())
                            ),
                            data as Map<String, Map<String, String>>
                        )
                    } catch (e: Throwable) {
                        BiltLoggers.getBiltLogger().e(e)
                        ""
                    }
                    val decoded = if (encoded.isNotEmpty()) {
                        try {
                            // Keys in the document that AppVersionPolicy does not declare are
                            // skipped instead of failing the decode.
                            val jsonDecoder = Json { ignoreUnknownKeys = true }
                            jsonDecoder.decodeFromString(AppVersionPolicy.serializer(), encoded)
                        } catch (e: Throwable) {
                            BiltLoggers.getBiltLogger().e(e)
                            null
                        }
                    } else null
                    continuation.resume(decoded)
                }
                .addOnFailureListener { error ->
                    BiltLoggers.getBiltLogger().e("Failed to fetch app version policy: $error")
                    continuation.resume(null)
                }
        }
        if (policy == null) return@flow
        emit(policy.toVersionStatus())

    }

    private fun AppVersionPolicy.toVersionStatus(): VersionStatus {
        // Must-upgrade is checked first, so it wins when both thresholds are exceeded; a missing
        // version becomes an empty string before comparison.
        if (isNeedUpgrade(this.mustUpgradeVersion?.version.orEmpty())) return VersionStatus.MUST_UPGRADE
        if (isNeedUpgrade(this.shouldUpgradeVersion?.version.orEmpty())) return VersionStatus.SHOULD_UPGRADE
        return VersionStatus.OK
    }

    /**
     * Returns true when actualVersion is numerically higher than the fixed string, comparing part
     * by part: "5.41.0" gives true at the second part (40 < 41), and "5.40.1" gives false after
     * every part ties. A version with more dot-separated parts returns true at once, and a
     * non-numeric part throws, is logged and yields false.
     */
    private fun isNeedUpgrade(actualVersion: String): Boolean {
        val stable = "5.40.1"
        try {
            var stableArray = stable.split(".").toTypedArray()
            var actualArray = actualVersion.split(".").toTypedArray()
            if (stableArray.size != actualArray.size) {
                if (stableArray.size <= actualArray.size) {
                    return true
                }
                actualArray = Arrays.copyOf(actualArray, stableArray.size)
            }
            repeat(stableArray.size) {
                if (stableArray[it].toInt() < actualArray[it].toInt()) return true
                if (stableArray[it].toInt() > actualArray[it].toInt()) return false
            }
        } catch (ex: Exception) {
            BiltLoggers.getBiltLogger()
                .e("${DeviceHelper::class.java.simpleName} ${ex.message}")
        }
        return false
    }
}
