/*
 * Suspending callback that reads the target offset from offsetState on each call and animates
 * animatable toward it with a spring of stiffness 400.
 */
package app.compose.lambdas

import C1.j_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import kotlinx.coroutines.CoroutineScope
import v0.Z_2

class AnimateOffsetSuspend(
    val animatable: Animatable<j_2, *>,
    val offsetState: Z_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val offset: j_2 = offsetState.getValue() as j_2
        animatable.animateTo(offset, spring(stiffness = 400.0F))
    }
}
