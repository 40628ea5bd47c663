/*
 * Runs block w on a u3_2 built from x and the caller's coroutine context.
 */
package androidx.compose.runtime

import x40.s0_2

class d6_2<T>(
    @JvmField val w: suspend u3_2<T>.() -> Unit,
    @JvmField val x: o2_2<T>
) : suspend (s0_2) -> Unit {

    override suspend operator fun invoke(
        scope: s0_2
    ) {
        u3_2(x, scope.coroutineContext).w()
    }
}
