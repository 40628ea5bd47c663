package preferences

/**
 * The preferences as DependencyModule's network and storage module registers them
 * (CoreDefinitions(1) builds the SharedPreferences-backed AccessoriesPreferences): the Koin-bound
 * [app.accessories4.BiltPreferences] that AppPreferences also names.
 */
typealias PreferenceStore = app.accessories4.BiltPreferences
