package app.util2

import kotlin.jvm.internal.DefaultConstructorMarker

/**
 * Created only through the synthetic constructor that takes a [DefaultConstructorMarker].
 */
class DefaultCtorMarker(marker: DefaultConstructorMarker?)
