package app.dynamiclinks2

import dynamiclinks.DynamicLinksResolver

/**
 * Which service resolves short links for a server host ("dub" or "bitly"), from remote config.
 */
interface DynamicLinksResolverRepository {
    fun getDynamicLinksResolver(flag: String): DynamicLinksResolver
}
