/*
 * Fetches the mapping for a deep link string through the injected API and converts the API result
 * into a DeepLinkMapping.
 */
package app.deeplink2

import com.galvelio.selteza.api.deep_link_mapping.DeepLingMappingApi
import deeplink.DeepLinkMapping

internal class DeepLinkMappingRepositoryImpl(
    private val deepLinkMappingApi: DeepLingMappingApi
) : DeepLinkMappingRepository {

    override suspend fun getDeepLingMapping(deepLink: String): DeepLinkMapping {
        return DeepLinkMappingKt.toDeepLinkMapping(deepLinkMappingApi.getDeepLinkMapping(deepLink))
    }
}
