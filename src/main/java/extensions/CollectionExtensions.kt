package extensions

import app.analytics3.CollectionUtils

/** Kotlin extension form of [CollectionUtils.containsByPredicate]: true when any element matches. */
fun <T> List<T>.containsByPredicate(predicate: (T) -> Boolean): Boolean =
    CollectionUtils.containsByPredicate(this, predicate)
