package di

// The types productDataModule binds. Nothing resolves them by name yet; each default is the single
// instance Koin hands out for its interface.

/** The signed-in session as the product data layer sees it. */
interface SessionRepository

class DefaultSessionRepository : SessionRepository

/** Products as the product data layer serves them. */
interface ProductRepository

class DefaultProductRepository : ProductRepository

/** Accessories kept in memory for the product screens. */
interface AccessoryCache

class AccessoryDefaultCache : AccessoryCache
