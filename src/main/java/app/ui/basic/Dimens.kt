package app.ui.basic

import app.R

/** Resources the profile's header pieces name. */
object Dimens {
    /** Drawn while a profile's header picture loads, when it fails, and when it has none. */
    val headerPlaceholder: Int get() = R.drawable.profile_header_placeholder
    /** The add-photo mark (a group's avatar and header while none is picked). */
    val addPhotoIcon: Int get() = R.drawable.ic_add_photo
}
