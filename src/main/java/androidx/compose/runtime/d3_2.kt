/*
 * Declares the empty class d3_2, built only from a nullable DefaultConstructorMarker.
 */
package androidx.compose.runtime

import kotlin.jvm.internal.DefaultConstructorMarker

class d3_2(p: DefaultConstructorMarker?)
