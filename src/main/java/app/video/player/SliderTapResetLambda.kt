package app.video.player

import androidx.compose.foundation.gestures.DragScope

/** Drag block run on tap: drags by 0. */
internal class SliderTapResetLambda {
    suspend operator fun invoke(scope: DragScope) {
        // A zero delta reaches the delta handler without moving anything.
        scope.dragBy(0f)
    }
}
