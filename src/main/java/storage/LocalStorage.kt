package storage

import brands.AppSession

/**
 * The session's local storage as appModule (CoreDefinitions(27)) and apiModule register it, built on
 * the app session. Nothing injects it yet: only the registrations name it.
 */
class LocalStorage(private val appSession: AppSession)
