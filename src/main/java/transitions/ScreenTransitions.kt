package transitions

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry

/**
 * Going back to a screen: it slides in from the start edge while the one above it leaves (see
 * [screenExitTransition]).
 */
fun AnimatedContentTransitionScope<NavBackStackEntry>.screenEnterTransition(): EnterTransition =
    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.End)

/** Leaving a screen by going back: it slides out towards the end edge. */
fun AnimatedContentTransitionScope<NavBackStackEntry>.screenExitTransition(): ExitTransition =
    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.End)
