package app.strings

import app.R

/** Texts of the group hashtag timeline's join and leave messages, by the names its view model uses. */
object StringResources {
    val TSL_DIC_YOURE_IN: Int get() = R.string.group_joined_youre_in
    val TSL_GROUPS_REQUEST_SENT_MSG: Int get() = R.string.group_request_sent
    val TSL_GROUPS_LEFT_GROUP: Int get() = R.string.left_group
}
