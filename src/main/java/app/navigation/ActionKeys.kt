package app.navigation

import androidx.compose.runtime.staticCompositionLocalOf
import app.ui.locals.LocalCurrentUser
import locals.LocalNavHandler

/** The composition locals the group screens and the thread's own truth read. */
object ActionKeys {
    val navHandler get() = LocalNavHandler

    /** The navigator, as the thread's own truth reads it. */
    val action get() = LocalNavHandler

    /** The signed-in user. */
    val currentUser get() = LocalCurrentUser

    /** The id of the browsing session a web link is opened under (none unless a host gives one). */
    val sessionId = staticCompositionLocalOf { "" }
}
