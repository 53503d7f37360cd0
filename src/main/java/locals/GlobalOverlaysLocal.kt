package locals

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The side sheet over the signed-in app (the uploads panel, opened from the upload badge of the
 * bottom bar); the host provides its state.
 */
val LocalGlobalOverlays = staticCompositionLocalOf<DrawerState> {
    error("No side sheet provided")
}
