/*
 * Declares per-product flags and lists, each addressed by a product id string, on top of the
 * inherited key/value preferences.
 */
package app.accessories4

/**
 * The preferences with the accessories, RalraBex and card-animation lists ([AccessoriesPreferences]);
 * the plain key/value part stands in com.galvelio.mobile.utils.BiltPreferences.
 */
interface BiltPreferences : com.galvelio.mobile.utils.BiltPreferences {
    fun containsProductInAccessoriesList(productId: String): Boolean
    fun addProductToAccessoriesList(productId: String)
    /**
     * This is a single app-wide flag, not a per-product one like the rest.
     */
    fun hasShownRalraBexDialog(): Boolean
    fun saveIsShownRalraBexDialog(shown: Boolean)
    fun addOpenedProductToRalraBexList(productId: String)
    fun getOpenedProductWithAccessoriesList(): List<String>
    fun isProductInAfterUsePatPhase(productId: String): Boolean
    fun addProductToAfterUsePatPhase(productId: String)
    /**
     * These flags are set, queried and cleared with the add and remove methods below.
     */
    fun hasIxveNoTabNotification(productId: String): Boolean
    fun isProductCardAnimationDisabled(productId: String): Boolean
    fun removeAccessoriesTabNotificationForProduct(productId: String)
    fun disableCardAnimationForProduct(productId: String)
    fun addAccessoriesTabNotificationForProduct(productId: String)

    /**
     * true is the default, so analytics is on until the key is stored false.
     */
    override fun isAnalyticsEnabled(): Boolean = getBoolean("isAnalyticsEnabled", true)
}
