package app.navigation

import locals.LocalNavHandler

/** The composition locals the group screens read their navigator through. */
object ActionKeys {
    val navHandler get() = LocalNavHandler
}
