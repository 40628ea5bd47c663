/*
 * Looks up a remote-config string for the given flag and decodes it into a
 * DynamicLinksResolverDTO. It then maps that DTO to the domain DynamicLinksResolver through
 * DynamicLinksMapper, so callers always receive a resolver rather than an exception.
 */
package app.dynamiclinks2

import app.config.RemoteConfigApi
import app.crashreport.biltLogger
import dynamiclinks.DynamicLinksResolverDTO
import dynamiclinks.DynamicLinksResolver
import kotlinx.serialization.json.Json

class DynamicLinksResolverImpl(private val remoteConfigApi: RemoteConfigApi) :
    DynamicLinksResolverRepository {

    override fun getDynamicLinksResolver(
        flag: String,
    ): DynamicLinksResolver {
        // An empty config string and any decode error both fall back to a default
        // DynamicLinksResolverDTO; decode errors are logged first.
        return remoteConfigApi.getDynamicLinksResolver(flag).let {
            // Each call builds a new Json instance; the module from DecodeDynamicLinksResolver
            // supplies its registered serializers to decoding.
            Json {
                serializersModule =
                    DecodeDynamicLinksResolver.module
            }.runCatching {
                if(it.isNotEmpty())
                decodeFromString(DynamicLinksResolverDTO.serializer(), it)
                else DynamicLinksResolverDTO()
            }
                .getOrElse {
                    biltLogger.e(it)
                    DynamicLinksResolverDTO()
                }
        }.let(DynamicLinksMapper::toDynamicLinksResolver)
    }
}
