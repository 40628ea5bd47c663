package app.entity

/**
 * The kinds of status flavor the server sends for a product (StatusFlavor2.type), as the
 * mappers read them by name.
 */
enum class FlavorType { UNLISTED, UNSUPPORTED, DEACTIVATED }
