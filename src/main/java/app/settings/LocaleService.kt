package app.settings

/** The Koin-served app session (strings, tablet or phone) under the name the product screens inject it by. */
typealias LocaleService = brands.AppSession
