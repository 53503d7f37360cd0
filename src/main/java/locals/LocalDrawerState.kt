package locals

import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The navigation drawer of the signed-in host; screens open it (e.g. from their avatar button)
 * with `drawerState.open()`. Outside the host it is a closed drawer that belongs to nothing.
 */
val LocalDrawerState = staticCompositionLocalOf { DrawerState(DrawerValue.Closed) }
