package app.accessories4

/** The app preferences under the name screens and Koin definitions ask for them by (bound as [BiltPreferences]). */
typealias AppPreferences = BiltPreferences
