package app.deeplink2

import deeplink.DeepLinkMapping

/**
 * Asks the server which mobile path a web or short link stands for.
 */
interface DeepLinkMappingRepository {
    suspend fun getDeepLingMapping(deepLink: String): DeepLinkMapping
}
