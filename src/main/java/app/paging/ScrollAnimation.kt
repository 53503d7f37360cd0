/*
 * Adds two L_2 exit transitions, one on a 100 ms tween and one on a tween delayed by 60 ms.
 */
package app.paging

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import x.L_2

fun createScrollAnimation(): ExitTransition {
    return L_2.h(tween(durationMillis = 100), 4) + L_2.f(tween(delayMillis = 60), 2)
}
