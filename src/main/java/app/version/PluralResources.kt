package app.version

import app.R

/** The plurals of a suggested group's card. */
object PluralResources {
    val members_count: Int get() = R.plurals.numMembers
}
