package locals

import androidx.compose.runtime.staticCompositionLocalOf
import app.navhost.NavHandler

/** The app's navigator (NavHandler); TruthActivity provides the injected one. */
val LocalNavHandler = staticCompositionLocalOf<NavHandler> {
    error("No NavHandler provided")
}
