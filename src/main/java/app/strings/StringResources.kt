package app.strings

import app.R

/**
 * Texts of the group hashtag timeline's join and leave messages, by the names its view model uses,
 * and of the discover search's groups and truths pages, by the names those pages use.
 */
object StringResources {
    val TSL_DIC_YOURE_IN: Int get() = R.string.group_joined_youre_in
    val TSL_GROUPS_REQUEST_SENT_MSG: Int get() = R.string.group_request_sent
    val TSL_GROUPS_LEFT_GROUP: Int get() = R.string.left_group
    val W6: Int get() = R.string.no_groups_found_title
    val S6: Int get() = R.string.no_groups_found_message
    val y5: Int get() = R.string.searching_groups
    val search_truths_loading: Int get() = R.string.searching_truths
    val search_truths_empty_title: Int get() = R.string.no_truths_found_title
    val search_truths_empty_message: Int get() = R.string.no_truths_found_message
}
