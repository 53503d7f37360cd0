package com.torletor.core.ui.common.components.basic

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/**
 * Transition for AnimatedContent: the new content fades in after a short delay
 * while the old content fades out.
 */
private object ContentTransitionSpec : (AnimatedContentTransitionScope<*>) -> ContentTransform {
    /**
     * Fade-out runs 0–300 ms and fade-in 50–350 ms, so the switch takes 350 ms with 250 ms of
     * overlap.
     */
    override operator fun invoke(receiver: AnimatedContentTransitionScope<*>): ContentTransform =
        fadeIn(animationSpec = tween(durationMillis = 300, delayMillis = 50)) togetherWith
            fadeOut(animationSpec = tween(durationMillis = 300, delayMillis = 0))
}
