package goodbye

import app.R

/** The texts of the goodbye screen shown after a group is deleted. */
internal object StringResources {
    val goodByeTitle: Int get() = R.string.group_goodbye_title
    val goodByeSubtitle: Int get() = R.string.group_goodbye_subtitle
    val goodByeActionTitle: Int get() = R.string.group_goodbye_action
}
