/*
 * Resolves a deferred deep link after install by asking the Play install-referrer service for its
 * referrer string and pulling a deep-link parameter out of it. checkDeferredDeepLink suspends
 * until the referrer client's setup callback fires, then passes the referrer to
 * extractDeepLinkFromReferrer and resumes with the decoded link. Each failure path resumes with an
 * empty string, so callers only need to test for emptiness: an unavailable service, an unsupported
 * feature, an unknown code, an exception or a disconnection.
 */
package com.galvelio.mobile.utils.deeplinks

import android.content.Context
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import java.net.URLDecoder
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

object DubDeferredDeepLinkManager {

    /**
     * Either spelling of the parameter name is accepted, and the first matching pair in the
     * referrer wins.
     */
    private val DEEP_LINK_PARAMETERS = setOf("deepLink", "deep_link")

    /**
     * Reads the referrer as a query string and URL-decodes the value of its deep-link parameter
     * ("deepLink", or "deep_link") as UTF-8, so "deep_link=a%3Fb%3Dc&utm_source=x" gives "a?b=c".
     * A referrer without that parameter (an organic install's tracking parameters) gives "". A
     * malformed % escape makes decode throw, and that becomes null.
     */
    internal fun extractDeepLinkFromReferrer(referrerUrl: String): String? {
        return runCatching {
            // Only the key before the first "=" is compared, and substringAfter keeps everything
            // after that "=", so "deepLink=x=y" yields "x=y".
            val params = referrerUrl.split("&")
                .firstOrNull { it.substringBefore("=") in DEEP_LINK_PARAMETERS }
                ?.substringAfter("=")
                .orEmpty()

            // URL decode the parameter
            URLDecoder.decode(params, "UTF-8")
        }.onFailure { e ->
            Log.d("biltlog", "Error extracting deep link from referrer: ${e.message}")
        }.getOrNull()
    }

    /**
     * Builds a fresh client on each call and ends its connection after the setup callback or on
     * cancellation, returning the decoded link or "" when the service, referrer or parameter is
     * missing or fails.
     */
    suspend fun checkDeferredDeepLink(context: Context): String {
        return suspendCancellableCoroutine { continuation ->
            val referrerClient = InstallReferrerClient.newBuilder(context).build()

            // Releases the connection if the caller's coroutine is cancelled before the callback
            // arrives, ignoring errors while ending it.
            continuation.invokeOnCancellation {
                runCatching { referrerClient.endConnection() }
            }

            referrerClient.startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    try {
                        when (responseCode) {
                            InstallReferrerClient.InstallReferrerResponse.OK -> {
                                // Reading the referrer details can throw, which lands in the catch
                                // below and yields "".
                                val response = referrerClient.installReferrer
                                val referrerUrl: String? = response.installReferrer
                                Log.d("biltlog", "onInstallReferrerSetupFinished referrerUrl: ${referrerUrl}")

                                // A null or empty referrer skips parsing, and a null from
                                // extraction (a bad escape) also becomes "", keeping the result
                                // non-null.
                                if (!referrerUrl.isNullOrEmpty()) {
                                    val deepLink = extractDeepLinkFromReferrer(referrerUrl)
                                    Log.d("biltlog", "onInstallReferrerSetupFinished deepLink: ${deepLink}")
                                    continuation.resume(deepLink ?: "")
                                } else {
                                    continuation.resume("")
                                }
                            }
                            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                                Log.d("biltlog", "onInstallReferrerSetupFinished SERVICE_UNAVAILABLE");
                                continuation.resume("")
                            }
                            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                                Log.d("biltlog", "onInstallReferrerSetupFinished FEATURE_NOT_SUPPORTED");
                                continuation.resume("")
                            }
                            else -> {
                                Log.d("biltlog", "onInstallReferrerSetupFinished unknown responseCode");
                                continuation.resume("")
                            }
                        }
                    } catch (e: Exception) {
                        Log.d("biltlog", "onInstallReferrerSetupFinished error: ${e.message}")
                        continuation.resume("") // Treat failure as no deep link
                    } finally {
                        // Runs after every branch, including the exception path, so the connection
                        // is released once setup is handled.
                        referrerClient.runCatching { endConnection() }
                    }
                }

                override fun onInstallReferrerServiceDisconnected() {
                    Log.d("biltlog", "onInstallReferrerServiceDisconnected")
                    continuation.resume("") // Treat disconnection as no deep link
                }
            })
        }
    }
}
