package app.ui.basic

import app.R

/** Resources the profile's header pieces name. */
object Dimens {
    /** Drawn while a profile's header picture loads, when it fails, and when it has none. */
    val headerPlaceholder: Int get() = R.drawable.profile_header_placeholder
}
