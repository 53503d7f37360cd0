/*
 * Gives screens readable names for string resource ids (and one icon); each property is a getter
 * returning the generated R.string id, which a caller turns into text with stringResource or
 * getString. The comments inside group the ids by the screen that reads them.
 */
package resources

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import app.R

/** String resources the composer names by meaning. */
object StringResources {
    val dravaTiaSuccess: Int get() = R.string.predictions_retruthed

    // The retruth menu (app/ui/singletons/DravaTiaMenuContent).
    val dravaTia: Int get() = R.string.predictions_retruth
    val undoDravaTia: Int get() = R.string.predictions_undo_retruth
    val quoteTruth: Int get() = R.string.predictions_quote
    val membersOnlyNotice: Int get() = R.string.retruth_members_only_notice

    // The alerts' followed-by screen (app/alerts/AlertsFollowedByComposables).
    val followedByTitle: Int get() = R.string.alerts_followed_by_title
    /**
     * Composer messages; defaultError reuses the info bar's shared error text rather than a
     * composer one.
     */
    val placeholderNotFound: Int get() = R.string.composer_placeholder_not_found
    val placeholderDistributed: Int get() = R.string.composer_placeholder_distributed
    val mediaUploadFailed: Int get() = R.string.composer_media_upload_failed
    val defaultError: Int get() = R.string.infobar_default_error
    val followers: Int get() = R.string.filter_followers
    val following: Int get() = R.string.filter_following
    /**
     * The drafts screen: its title and its unsent and scheduled tabs.
     */
    val xmp_drafts: Int get() = R.string.drafts_title
    val draftsUnsentTab: Int get() = R.string.drafts_unsent_tab
    val draftsScheduledTab: Int get() = R.string.drafts_scheduled_tab
    /**
     * Labels for a scheduled truth's posting time, shown with the postingOn icon.
     */
    val postingOnDateTime: Int get() = R.string.posting_on_date_time
    val postingOnIconDescription: Int get() = R.string.posting_on_icon_description

    /**
     * The post-to sheet: the public and my-groups choices, and its error, retry, loading and empty
     * states.
     */
    val my_groups: Int get() = R.string.post_to_my_groups
    val post_to_public: Int get() = R.string.post_to_public
    val groups_error: Int get() = R.string.post_to_groups_error
    val try_again: Int get() = R.string.try_again
    val loading_groups: Int get() = R.string.post_to_loading_groups
    val no_groups: Int get() = R.string.post_to_no_groups
    val removeAllBookmarks: Int get() = R.string.remove_all_bookmarks_caapitalize
    /**
     * The video player's error messages and its reload action.
     */
    val playerError: Int get() = R.string.video_player_error
    val playerErrorRetryable: Int get() = R.string.video_player_error_retryable
    val reload: Int get() = R.string.video_reload
    /**
     * cancel is the shared app-wide cancel string.
     */
    val cancel: Int get() = R.string.cancel
    /**
     * The groups feed editor's filter switch, empty text, title and link to find groups.
     */
    val onlyShowMemberGroupStatuses: Int get() = R.string.edit_groups_feed_only_member_groups
    val noGroups: Int get() = R.string.edit_groups_feed_no_groups
    val groupsTitle: Int get() = R.string.groups
    val findOutMore: Int get() = R.string.edit_groups_feed_find_groups
    /**
     * The alt description sheet's title and dismiss button.
     */
    val sheetTitle: Int get() = R.string.alt_description_title
    val dismissLabel: Int get() = R.string.alt_description_dismiss

    // Changing the email, proven by the two-factor code.
    val mfaVerifyTitle: Int get() = R.string.mfa_verification_title
    /**
     * The field label reuses the general verification code string.
     */
    val mfaVerifyText: Int get() = R.string.verification_code_label

    // The active sessions page.
    val active_sessions: Int get() = R.string.active_sessions
    /**
     * The current session and device labels, the last used time and the revoke action for each
     * listed session.
     */
    val current_session: Int get() = R.string.current_session
    val current_device: Int get() = R.string.current_device
    val last_used: Int get() = R.string.last_used
    val revoke: Int get() = R.string.revoke
    val active_sessions_remove_all: Int get() = R.string.active_sessions_remove_all

    /** The clock before a scheduled truth's time. */
    @androidx.compose.runtime.Composable
    fun postingOn(): androidx.compose.ui.graphics.vector.ImageVector = Icons.Filled.DateRange

    // The followers screen (followers/FollowersScreen).
    val followers_title: Int get() = R.string.followers_title
    /**
     * The followers count label and the empty state's title, message and action.
     */
    val followers_count_label: Int get() = R.string.followers_count_label
    val followers_empty_title: Int get() = R.string.followers_empty_title
    val followers_empty_message: Int get() = R.string.followers_empty_message
    val followers_empty_action: Int get() = R.string.followers_empty_action
}
