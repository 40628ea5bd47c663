package app.util4

/** The app's utilities stand in com.galvelio.mobile.utils; this is the name its callers here use. */
typealias AppUtils = com.galvelio.mobile.utils.AppUtils
