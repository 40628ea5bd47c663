/*
 * Suspends while the animatable tweens to 1f over 500 ms, then suspends a further 3300 ms before
 * calling onFinished once.
 */
package feedback2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

class DelayedAnimation(private val animatable: Animatable<Float, AnimationVector1D>, private val onFinished: () -> Unit) {

    suspend operator fun invoke() {
        animatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(500)
        )
        delay(3300)
        onFinished()
    }
}
