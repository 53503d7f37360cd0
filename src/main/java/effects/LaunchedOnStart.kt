package effects

import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect

/** Runs [action] each time the screen is started (first shown, and shown again after it was left). */
@Composable
fun LaunchedOnStart(action: () -> Unit) {
    LifecycleEventEffect(Lifecycle.Event.ON_START, onEvent = action)
}
