package app.dynamiclinks2

import app.config.RemoteConfigApi
import app.crashreport.biltLogger
import dynamiclinks.DynamicLinksResolverDTO as DynamicLinksResolver
import dynamiclinks.DynamicLinksResolver as DynamicLinksResolverModel
import kotlinx.serialization.json.Json

class DynamicLinksResolverImpl(private val remoteConfigApi: RemoteConfigApi) :
    DynamicLinksResolverRepository {

    override fun getDynamicLinksResolver(
        flag: String,
    ): DynamicLinksResolverModel {
        // An empty config string and any decode error both fall back to a default
        // DynamicLinksResolver; decode errors are logged first.
        return remoteConfigApi.getDynamicLinksResolver(flag).let {
            Json {
                serializersModule =
                    DecodeDynamicLinksResolver.module
            }.runCatching {
                if(it.isNotEmpty())
                decodeFromString(DynamicLinksResolver.serializer(), it)
                else DynamicLinksResolver()
            }
                .getOrElse {
                    biltLogger.e(it)
                    DynamicLinksResolver()
                }
        }.let(DynamicLinksMapper::toDynamicLinksResolver)
    }
}
