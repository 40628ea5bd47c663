package com.galvelio.mobile.utils.deeplinks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.download4.ConnectorService
import app.deeplink2.DeepLinkMappingRepository
import app.deeplink3.DubDeepLinksRepository
import app.dynamiclinks2.DynamicLinksResolverRepository
import bitly.BitlyListener
import bitly.BitlyClient
import bitly.BitlyError
import bitly.BitlyResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * A class responsible for processing various deep links to the application.
 * Has a single entry point [handleIntentWithLink] which handles different types of incoming links.
 *
 * The deep link processing algorithm is as follows:
 *   * [LEGACY_DEEP_LINK_DOMAIN] is handled by [handleLegacyLink]
 *
 *   * [TEST_SHORT_LINK] and [PROD_SHORT_LINK] are handled by [handleDubLink] or
 *     [handleBitlyShortLink], depending on the resolver configured for the current host.
 *
 *  * The resolved link is turned into an [Intent] by [createIntentFromLink], which extracts
 *    the information identifying the specific deep link from its path and query parameters.
 */
object DeepLinkManager : KoinComponent {
    private const val HTTP_SCHEME = "http"
    private const val HTTPS_SCHEME = "https"

    // Legacy deep link domain
    private const val LEGACY_DEEP_LINK_DOMAIN = "legacy-links.example"

    // Short link domains - test & prod
    private const val TEST_SHORT_LINK = "new.shortlink.example"
    /**
     * This is a substring of TEST_SHORT_LINK, so a test link also passes isProdShortLink. Both
     * lead to the same branch, so the overlap changes nothing today.
     */
    private const val PROD_SHORT_LINK = "shortlink.example" // without new.

    // Resolver names returned by the dynamic links resolver
    private const val BITLY_RESOLVER = "bitly"

    private const val DUB_RESOLVER = "dub"

    // Intent extra marking whether the intent came from a deep link
    const val IS_FROM_DEEP_LINK_KEY = "isFromDeepLink"

    // Path segment of links to a project
    private const val MODELS_URL_SEGMENT = "models"

    // Path segment of links carrying an access key
    private const val ACCESS_KEY_URL_SEGMENT = "access-keys"

    // A query parameter inside dynamic deep with brand id
    private const val BRAND_ID_URL_QUERY_PARAMETER = "brandId"

    // Looked up on each use: the labs-mode server change reloads the Koin modules, and this object outlives them.
    private val dynamicLinksResolverRepository: DynamicLinksResolverRepository get() = get()

    private val connectorService: ConnectorService get() = get()

    private val deepLinkMappingRepository: DeepLinkMappingRepository get() = get()

    private val dubDeepLinksRepository: DubDeepLinksRepository get() = get()

    /**
     * The main method for the incoming links processing in the app to be used as the
     * single entrypoint for the activity accepting deeplinks.
     * It also sets the default value of [isFromDeepLink] param to false.
     *
     * Main part of this method is identifying incoming link host and launching the decoding
     * algorithm, which results in [onSuccess] or [onFailure] being called.
     * Links with an unknown host are passed to [onSuccess] as an empty [Intent].
     */
    @JvmStatic
    fun handleIntentWithLink(
        activity: Activity,
        intent: Intent,
        lifecycleScope: CoroutineScope,
        onSuccess: (resultIntent: Intent) -> Unit,
        onFailure: (
            throwable: Throwable?,
        ) -> Unit,
    ) {
        handleIntentWithLink(
            activity,
            intent,
            false,
            lifecycleScope,
            onSuccess,
            onFailure,
        )
    }

    @JvmStatic
    fun handleIntentWithLink(
        activity: Activity,
        intent: Intent,
        isFromDeepLink: Boolean = false,
        lifecycleScope: CoroutineScope,
        onSuccess: (
            resultIntent: Intent,
        ) -> Unit,
        onFailure: (
            throwable: Throwable?,
        ) -> Unit,
    ) {
        // The resolver is looked up for every link, even though only short links use it.
        val dynamicLinksResolver = dynamicLinksResolverRepository.getDynamicLinksResolver(
            connectorService.getUrlHost(),
        )
        Log.d(
            "applog",
            "dynamicLinksResolver: $dynamicLinksResolver",
        )
        // Order matters: a link whose text contains both the legacy domain and a short link domain
        // is handled as a legacy link.
        when {
            isLegacyDeepLinkDomain(intent) -> handleLegacyLink(lifecycleScope, intent, isFromDeepLink, onSuccess, onFailure)
            // Any resolver value other than DUB_RESOLVER or BITLY_RESOLVER is reported as a failure.
            isTestShortLink(intent) || isProdShortLink(intent) -> when (dynamicLinksResolver.resolver) {
                DUB_RESOLVER -> handleDubLink(lifecycleScope, intent, isFromDeepLink, onSuccess, onFailure)
                BITLY_RESOLVER -> handleBitlyShortLink(activity, intent, isFromDeepLink, onSuccess, onFailure)
                else -> onFailure(IllegalStateException("Unknown dynamic links resolver: ${dynamicLinksResolver.resolver}"))
            }
            else -> {
                Log.d(
                    "applog",
                    "unknown link: ${intent.data}",
                )
                // The empty intent carries no IS_FROM_DEEP_LINK_KEY extra, so readers get their
                // own default for it.
                onSuccess(Intent())
            }
        }
    }

    /**
     * Looks up the mobile path mapped to a [LEGACY_DEEP_LINK_DOMAIN] link and passes
     * the intent built from it to [onSuccess].
     */
    private fun handleLegacyLink(
        lifecycleScope: CoroutineScope,
        intent: Intent,
        isFromDeepLink: Boolean,
        onSuccess: (resultIntent: Intent) -> Unit,
        onFailure: (throwable: Throwable?) -> Unit,
    ) {

        Log.d(
            "applog",
            "handleLegacyLink: ${intent.data}",
        )

        lifecycleScope.launch {
            // runCatching also catches exceptions thrown by onSuccess itself and
            // CancellationException, so onFailure can run after onSuccess or when the scope is
            // cancelled.
            runCatching {
                val deepLinkMapping = deepLinkMappingRepository.getDeepLingMapping(
                    intent.dataString.orEmpty(),
                )

                Log.d(
                    "applog",
                    "handleLegacyLink deepLinkMapping: $deepLinkMapping",
                )

                val dataUri = Uri.parse(deepLinkMapping.mobilePath)
                onSuccess(createIntentFromLink(dataUri, isFromDeepLink))
            }
                .onFailure { throwable ->
                    Log.d(
                        "applog",
                        "handleLegacyLink onFailure: $throwable",
                    )
                    onFailure(throwable)
                }
        }
    }

    /**
     * This algorithm expects the incoming deep link domain (host) to be
     * one of [TEST_SHORT_LINK] or [PROD_SHORT_LINK].
     *
     * The link is resolved by the Bitly SDK method 'handleIntent' on the incoming [Intent];
     * the resolved app link is turned into an intent by [createIntentFromLink].
     */
    private fun handleBitlyShortLink(
        context: Activity,
        intent: Intent,
        isFromDeepLink: Boolean,
        onSuccess: (resultIntent: Intent) -> Unit,
        onFailure: (throwable: Throwable?) -> Unit,
    ) {
        Log.d(
            "applog",
            "handleBitlyShortLink: ${intent.data}",
        )

        // The listener passed here captures this call's isFromDeepLink and callbacks, so
        // initialize runs on every Bitly link before handleIntent.
        BitlyClient.initialize(
            context.application,
            "BITLY_APP_ID",
            listOf(TEST_SHORT_LINK, PROD_SHORT_LINK),
            listOf(HTTP_SCHEME, HTTPS_SCHEME),
            object : BitlyListener {
                override fun onResponse(bitlyResponse: BitlyResponse?) {
                    Log.d(
                        "applog",
                        "handleBitlyShortLink onResponse: ${bitlyResponse?.applink}",
                    )
                    // A null response or null applink gives an empty Uri, and onSuccess still
                    // receives an intent holding only IS_FROM_DEEP_LINK_KEY.
                    val dataUri = Uri.parse(bitlyResponse?.applink.orEmpty())
                    val result = createIntentFromLink(dataUri, isFromDeepLink)
                    Log.d(
                        "applog",
                        "handleBitlyShortLink result: ${result.extras}",
                    )

                    result.let(onSuccess)
                }

                override fun onError(bitlyError: BitlyError?) {
                    Log.d(
                        "applog",
                        "handleBitlyShortLink onError: $bitlyError",
                    )
                    // The throwable passed on may be null.
                    onFailure(bitlyError?.throwable)
                }
            },

            )

        BitlyClient.handleIntent(intent)
    }

    /**
     * Looks up the mobile path mapped to the short link, reports the click
     * to the Dub repository and passes the intent built from the path to [onSuccess].
     */
    private fun handleDubLink(
        lifecycleScope: CoroutineScope,
        intent: Intent,
        isFromDeepLink: Boolean,
        onSuccess: (resultIntent: Intent) -> Unit,
        onFailure: (throwable: Throwable?) -> Unit,
    ) {
        Log.d(
            "applog",
            "handleDubLink: ${intent.dataString}",
        )

        lifecycleScope.launch {
            runCatching {
                val deepLinkMapping =
                    deepLinkMappingRepository.getDeepLingMapping(
                        intent.dataString.orEmpty(),
                    )

                Log.d(
                    "applog",
                    "handleDubLink deepLinkMapping: $deepLinkMapping",
                )

                val dataUri = Uri.parse(deepLinkMapping.mobilePath)

                val result = createIntentFromLink(dataUri, isFromDeepLink)

                // The click is tracked only after the mapping lookup and intent creation succeed.
                // If tracking throws, onSuccess is skipped and onFailure receives the error.
                intent.dataString?.let {
                    dubDeepLinksRepository.trackDeepLinkClick(it)
                }

                result.let(onSuccess)
            }

                .onFailure { throwable ->
                    Log.d(
                        "applog",
                        "handleDubLink onFailure: $throwable",
                    )
                    onFailure(throwable)
                }
        }
    }

    /**
     * Builds the [Intent] for a resolved link: the last path segment is passed as the
     * project id when the link contains [MODELS_URL_SEGMENT], and as the token id when it
     * contains [ACCESS_KEY_URL_SEGMENT]; the [BRAND_ID_URL_QUERY_PARAMETER] query parameter
     * is passed as the brand integration id. Empty values are not added.
     */
    private fun createIntentFromLink(
        dataUri: Uri,
        isFromDeepLink: Boolean,
    ) = Intent().apply {
        val projectId = dataUri.lastPathSegment.takeIf {
            MODELS_URL_SEGMENT in dataUri.toString()
        }.orEmpty()
        val tokenId = dataUri.lastPathSegment.takeIf {
            ACCESS_KEY_URL_SEGMENT in dataUri.toString()
        }.orEmpty()
        val brandId = dataUri.getQueryParameter(BRAND_ID_URL_QUERY_PARAMETER).orEmpty()

        if (projectId.isNotEmpty()) putExtra("projectId", projectId)
        if (tokenId.isNotEmpty()) putExtra("tokenid", tokenId)
        if (brandId.isNotEmpty()) putExtra("brandIntegrationId", brandId)
        // This extra is always added, even when no other value was found.
        putExtra(IS_FROM_DEEP_LINK_KEY, isFromDeepLink)
    }

    private fun isLegacyDeepLinkDomain(intent: Intent): Boolean {
        // The domain may appear anywhere in the URI string, including the path or query, not only
        // in the host.
        return intent.dataString.orEmpty().contains(LEGACY_DEEP_LINK_DOMAIN)
    }

    private fun isTestShortLink(intent: Intent): Boolean {
        return intent.dataString.orEmpty().contains(TEST_SHORT_LINK)
    }

    private fun isProdShortLink(intent: Intent): Boolean {
        return intent.dataString.orEmpty().contains(PROD_SHORT_LINK)
    }
}
