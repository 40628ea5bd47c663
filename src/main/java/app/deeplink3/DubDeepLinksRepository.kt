package app.deeplink3

/**
 * Reports a click on a short link to the short-link service.
 */
interface DubDeepLinksRepository {
    suspend fun trackDeepLinkClick(deepLink: String)
}
