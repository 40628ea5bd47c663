/*
 * Turns an incoming link Intent into an Intent whose extras carry a project id, an access token id
 * and a brand id. handleIntentWithLink chooses a path by matching the Intent's data string.
 * Legacy-domain links and "dub" short links are looked up in the mapping repository inside a
 * coroutine launched on the given scope, while "bitly" short links go through the a_2 listener.
 * Every resolved link is built by createIntentFromLink. Results arrive only through onSuccess or
 * onFailure, possibly after the call returns, and the only shared state is the Koin-injected
 * dependencies.
 */
package com.galvelio.mobile.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.net.toUri
import connector.ConnectorService
import dubrepository.DubDeepLinksRepository
import gi.a_2
import gi.d_2
import gi.f_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import mappingmodel.DeepLinkMapping
import mappingrepository.DeepLinkMappingRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import resolverrepository.DynamicLinksResolverRepository

object DeepLinkManager : KoinComponent {
    /**
     * The test host contains the prod host as a substring, so isProdShortLink also matches test
     * links; both lead to the same branch anyway.
     */
    private const val PROD_SHORT_LINK: String = "shortlinks.example"
    private const val TEST_SHORT_LINK: String = "new.shortlinks.example"

    /**
     * by inject resolves lazily from Koin on first access, so Koin must be started before any
     * handler runs.
     */
    private val connectorService by inject<ConnectorService>()
    private val deepLinkMappingRepository by inject<DeepLinkMappingRepository>()
    private val dubDeepLinksRepository by inject<DubDeepLinksRepository>()
    private val dynamicLinksResolverRepository by inject<DynamicLinksResolverRepository>()

    private const val BITLY_RESOLVER: String = "bitly"
    private const val DUB_RESOLVER: String = "dub"

    private const val LEGACY_DEEP_LINK_DOMAIN = "legacy.links.example"

    private const val HTTP_SCHEME = "http"
    private const val HTTPS_SCHEME = "https"
    private const val MODELS_URL_SEGMENT = "models"
    private const val ACCESS_KEY_URL_SEGMENT = "access-keys"
    private const val BRAND_ID_URL_QUERY_PARAMETER = "brandId"

    /**
     * JvmOverloads lets Java callers omit isFromDeepLink, which then defaults to false.
     */
    @JvmStatic
    @JvmOverloads
    fun handleIntentWithLink(context: Activity, intent: Intent, isFromDeepLink: Boolean = false, lifecycleScope: CoroutineScope, onSuccess: (Intent) -> Unit, onFailure: (Throwable?) -> Unit) {
        // The resolver is fetched for the connector host on every call, even when the link turns
        // out to be legacy or unknown and the value goes unused.
        val dynamicLinksResolver = dynamicLinksResolverRepository.getDynamicLinksResolver(connectorService.getUrlHost())
        Log.d("applog", "dynamicLinksResolver: $dynamicLinksResolver")

        when {
            // The legacy check runs first, so a link containing both the legacy domain and a
            // short-link host is resolved as legacy.
            isLegacyDeepLinkDomain(intent) -> {
                handleLegacyLink(lifecycleScope = lifecycleScope, intent = intent, isFromDeepLink = isFromDeepLink, onSuccess = onSuccess, onFailure = onFailure)
            }

            // handle short links
            isTestShortLink(intent) || isProdShortLink(intent) -> {
                val resolver = dynamicLinksResolver.resolver

                // The resolver string must match exactly; any other value fails with
                // IllegalStateException and has no fallback.
                when (resolver) {
                    DUB_RESOLVER -> {
                        handleDubLink(lifecycleScope = lifecycleScope, intent = intent, isFromDeepLink = isFromDeepLink, onSuccess = onSuccess, onFailure = onFailure)
                    }

                    BITLY_RESOLVER -> {
                        handleBitlyShortLink(context = context, intent = intent, isFromDeepLink = isFromDeepLink, onSuccess = onSuccess, onFailure = onFailure)
                    }

                    else -> {
                        Log.d("applog", "unknown resolver: $resolver")
                        onFailure(IllegalStateException("Unknown dynamic links resolver: $resolver"))
                    }
                }
            }

            else -> {
                // Unrecognised links, including Intents with no data, count as success with a bare
                // Intent that lacks even the isFromDeepLink extra.
                Log.d("applog", "unknown link: ${intent.data}")
                onSuccess(Intent())
            }
        }
    }

    private fun isProdShortLink(intent: Intent): Boolean {
        // Null data becomes an empty string, so contains returns false instead of throwing.
        val intentDataString = intent.data?.toString() ?: ""
        return intentDataString.contains(PROD_SHORT_LINK)
    }

    private fun isTestShortLink(intent: Intent): Boolean {
        val intentDataString = intent.data?.toString() ?: ""
        return intentDataString.contains(TEST_SHORT_LINK)
    }

    private fun isLegacyDeepLinkDomain(intent: Intent): Boolean {
        return intent.dataString?.contains(LEGACY_DEEP_LINK_DOMAIN) == true
    }

    private fun handleLegacyLink(lifecycleScope: CoroutineScope, intent: Intent, isFromDeepLink: Boolean, onSuccess: (Intent) -> Unit, onFailure: (Throwable) -> Unit) {
        Log.d("applog", "handleLegacyLink: ${intent.data}")

        // The catch wraps onSuccess too, so an exception thrown by the caller's onSuccess is also
        // reported through onFailure.
        lifecycleScope.launch {
            try {
                val deepLinkMapping = deepLinkMappingRepository.getDeepLingMapping(deepDeepLink = intent.dataString ?: "")
                Log.d("applog", "handleLegacyLink deepLinkMapping: $deepLinkMapping")

                val result = createIntentFromLink(link = deepLinkMapping.mobilePath.toUri(), isFromDeepLink = isFromDeepLink)
                onSuccess(result)
            } catch (e: Throwable) {
                Log.d("applog", "handleLegacyLink onFailure: $e")
                onFailure(e)
            }
        }
    }

    private fun handleDubLink(lifecycleScope: CoroutineScope, intent: Intent, isFromDeepLink: Boolean, onSuccess: (Intent) -> Unit, onFailure: (Throwable) -> Unit) {
        Log.d("applog", "handleDubLink: ${intent.data}")

        lifecycleScope.launch {
            try {
                val deepLinkMapping: DeepLinkMapping = deepLinkMappingRepository.getDeepLingMapping(deepDeepLink = intent.data.toString())
                Log.d("applog", "handleDubLink deepLinkMapping: $deepLinkMapping")

                val result = createIntentFromLink(link = deepLinkMapping.mobilePath.toUri(), isFromDeepLink = isFromDeepLink)
                // The click is tracked only after the intent is built and before onSuccess. If
                // tracking throws, the caller gets onFailure even though the link resolved.
                intent.dataString?.let { key -> dubDeepLinksRepository.trackDeepLinkClick(key = key) }
                onSuccess(result)
            } catch (e: Throwable) {
                Log.d("applog", "handleDubLink onFailure: $e")
                onFailure(e)
            }
        }
    }

    private fun handleBitlyShortLink(context: Activity, intent: Intent, isFromDeepLink: Boolean, onSuccess: (Intent) -> Unit, onFailure: (Throwable?) -> Unit) {
        Log.d("applog", "handleBitlyShortLink: ${intent.data}")

        // The listener passed here is the only place this path calls onSuccess or onFailure.
        a_2.initialize(
            context.application, // Make sure you provide a context/application instance
            "YOUR_BITLY_APP_ID",
            listOf(TEST_SHORT_LINK, PROD_SHORT_LINK),
            listOf(HTTP_SCHEME, HTTPS_SCHEME),
            object : a_2.b_2 {
                override fun onResponse(response: f_2?) {
                    Log.d("applog", "handleBitlyShortLink onResponse: ${response?.applink}")
                    // A null response or applink gives an empty Uri, so the result carries only
                    // isFromDeepLink. Unlike the coroutine paths, exceptions from
                    // createIntentFromLink are not caught here.
                    val result = createIntentFromLink(link = (response?.applink ?: "").toUri(), isFromDeepLink = isFromDeepLink)
                    Log.d("applog", "handleBitlyShortLink result: ${result.extras}")
                    onSuccess(result)
                }

                override fun onError(error: d_2?) {
                    Log.d("applog", "handleBitlyShortLink onError: $error")
                    // This passes null when the error or its throwable is null, which is why
                    // onFailure takes a nullable Throwable.
                    onFailure(error?.throwable)
                }
            },
        )
        a_2.handleIntent(intent)
    }

    internal fun createIntentFromLink(link: Uri, isFromDeepLink: Boolean): Intent {
        val intent = Intent()
        val linkSegment = link.lastPathSegment.takeIf { link.toString().contains(MODELS_URL_SEGMENT) } ?: ""
        val tokenId: String = link.lastPathSegment.takeIf { link.toString().contains(ACCESS_KEY_URL_SEGMENT) } ?: ""
        // Uri.getQueryParameter throws UnsupportedOperationException for opaque URIs such as
        // mailto:x.
        val brandId = link.getQueryParameter(BRAND_ID_URL_QUERY_PARAMETER) ?: ""

        if (linkSegment.isNotEmpty()) {
            intent.putExtra("projectId", linkSegment)
        }

        if (tokenId.isNotEmpty()) {
            intent.putExtra("tokenid", tokenId)
        }

        if (brandId.isNotEmpty()) {
            intent.putExtra("brandIntegrationId", brandId)
        }

        // This extra is set unconditionally, so every Intent built here carries it even when no
        // other extra applies.
        intent.putExtra("isFromDeepLink", isFromDeepLink)

        return intent
    }
}
