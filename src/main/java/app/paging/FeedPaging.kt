package app.paging

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.scaleIn
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.LinearEasing

/**
 * Enter transition that slides the content in from a tenth of its height above,
 * scales it up from 95% and fades it in.
 */
fun createFeedPager(): EnterTransition {
    val easing = LinearEasing
    // Slide and scale wait 50 ms and then use the default tween duration. The fade starts at once
    // and lasts 200 ms.
    return slideInVertically(tween(delayMillis = 50, easing = easing)) { initialOffsetY(it) } +
        scaleIn(tween(delayMillis = 50, easing = easing), initialScale = 0.95f) +
        fadeIn(tween(durationMillis = 200, easing = easing))
}

private fun initialOffsetY(fullHeight: Int): Int {
    // The offset is negative, so the content starts above its place. Integer division applies: a
    // height of 400 gives -40, and 9 gives 0.
    return -(fullHeight / 10)
}
