package preferences

/**
 * The preferences under the name analytics, labs mode and the use-case definitions inject: the
 * Koin-bound [app.accessories4.BiltPreferences] (getBoolean, putBoolean, putString, removeKey,
 * addOpenedProductToRalraBexList).
 */
typealias AppPreferences = app.accessories4.BiltPreferences
