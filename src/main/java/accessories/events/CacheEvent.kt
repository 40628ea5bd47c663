/*
 * Sealed root of the cache events that AccessoryEventBus carries.
 */
package accessories.events

sealed class CacheEvent
