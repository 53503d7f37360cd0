package locals

import androidx.compose.runtime.staticCompositionLocalOf
import core.navigation.Navigator

/** The navigator of the screen being composed; the activity provides it. */
val LocalNavigator = staticCompositionLocalOf<Navigator> {
    error("No Navigator provided")
}
