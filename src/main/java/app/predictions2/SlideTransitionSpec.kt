/*
 * Builds the label transition for CategoryListItems. Old and new content fade over 500 ms while
 * the size change animates, clipped to the changing bounds.
 */
package app.predictions2

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.animation.using

val SlideTransitionSpec: AnimatedContentTransitionScope<*>.() -> ContentTransform = {
	(fadeIn(
		animationSpec = tween(500)
	) togetherWith fadeOut(
		animationSpec = tween(500)
	)) using SizeTransform(clip = true)
}
