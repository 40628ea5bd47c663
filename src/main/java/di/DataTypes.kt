package di

// The types dataModule binds. Nothing resolves them by name yet; each is the single instance Koin
// hands out for its type.

/** Subscriptions as the data layer serves them. */
interface SubscriptionRepository

class DefaultSubscriptionRepository : SubscriptionRepository

/** Holds the subscription configuration for as long as the container lives. */
class SubscriptionConfigurationManagerScope

/** Where the data layer's sources come from. */
interface DataSourceManager

class CloudRepository : DataSourceManager
