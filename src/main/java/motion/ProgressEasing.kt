package motion

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearOutSlowInEasing

/** The easing of an upload's progress: quick at first, slowing toward the value. */
val ProgressEasing: Easing = LinearOutSlowInEasing
