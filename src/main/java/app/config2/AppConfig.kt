package app.config2

/** The process-wide settings stand in [BiltConfig]; this is the name its callers here use. */
typealias AppConfig = BiltConfig
