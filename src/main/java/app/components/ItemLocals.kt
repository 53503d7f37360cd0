package app.components

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import locals.LocalVideoManager
import uievent.UiEvent

// Locals a list's rows read, written from their callers (the thread list).

/** Whether the row being drawn is at least a quarter in view (its list provides it per row). */
val LocalIsItemVisible = compositionLocalOf { false }

/** The app's video player manager, under the name the lists read it by. */
val LocalVideoPlaybackManager = LocalVideoManager

/** Takes the screens' UI events; none is listened to unless a host provides a dispatcher. */
fun interface EventDispatcher {
    fun dispatch(event: UiEvent)
}

val LocalEventDispatcher = staticCompositionLocalOf { EventDispatcher { } }
