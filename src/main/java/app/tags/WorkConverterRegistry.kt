/*
 * getRequiredConverters always returns an empty list, so callers receive no converter classes from
 * it.
 */
package app.tags

import kotlin.reflect.KClass

class WorkConverterRegistry {
    fun getRequiredConverters(): List<KClass<*>> {
        return emptyList()
    }
}
