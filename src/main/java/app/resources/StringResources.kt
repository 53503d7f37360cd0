package app.resources

import app.R

/** The settings texts, named as the settings screen names them. */
object StringResources {
    val notifications: Int get() = R.string.notifications
    val emptyCarouselMessage: Int get() = R.string.suggested_groups_list_end
    val loadingGroupsTitle: Int get() = R.string.post_to_loading_groups
    val addDeviceButton: Int get() = R.string.addDeviceButton
    val addDeviceTitle: Int get() = R.string.addDeviceTitle
    val addDeviceDescription: Int get() = R.string.addDeviceDescription
    val addDeviceTokenHint: Int get() = R.string.addDeviceTokenHint
    val success_youve_deleted_your_account: Int get() = R.string.success_youve_deleted_your_account
    val we_hope_to_see_you_again_soon: Int get() = R.string.we_hope_to_see_you_again_soon
    val enabled: Int get() = R.string.enabled
    val disabled: Int get() = R.string.disabled
    val dataUsageSection: Int get() = R.string.dataUsageSection
    val uploadOverMeteredNetwork: Int get() = R.string.uploadOverMeteredNetwork
    val feedSection: Int get() = R.string.feedSection
    val mediaSettings: Int get() = R.string.mediaSettings
    val showReTruths: Int get() = R.string.showReTruths
    val showReplies: Int get() = R.string.showReplies
    val loadSensitiveMedia: Int get() = R.string.loadSensitiveMedia
    val autoplayVideos: Int get() = R.string.autoplayVideos
    val autoplayGifs: Int get() = R.string.autoplayGifs
    val messagesSection: Int get() = R.string.messagesSection
    val allowMessages: Int get() = R.string.allowMessages
    val accountSection: Int get() = R.string.accountSection
    val accountLink: Int get() = R.string.accountLink
    val security: Int get() = R.string.security
    val data: Int get() = R.string.data
    val profileSection: Int get() = R.string.profileSection
    val profile: Int get() = R.string.profile
    val unverifiedSummary: Int get() = R.string.unverifiedSummary
    val blocked: Int get() = R.string.blocked
    val muteNotificationsLabel: Int get() = R.string.mutes_group_mute
    val muteNotificationsDescription: Int get() = R.string.mutes_group_muted
    val mutesEmptyTitle: Int get() = R.string.mutes_users_empty
    val mutesDescriptionTitle: Int get() = R.string.mutes_title
    val mutesDescriptionText: Int get() = R.string.mutes_description
    val twoFactorAuth: Int get() = R.string.twoFactorAuth
    val muted: Int get() = R.string.muted
    val appearanceSection: Int get() = R.string.appearanceSection
    val theme: Int get() = R.string.theme
    val font: Int get() = R.string.font
    val language: Int get() = R.string.language
    val accent: Int get() = R.string.accent
    val blocksEmpty: Int get() = R.string.blocksEmpty
    val blocksTitle: Int get() = R.string.blocksTitle

    // The overflow sheet of a retruthed prediction and its info bars.
    val viewPrediction: Int get() = R.string.predictions_view_prediction
    val mention: Int get() = R.string.predictions_mention
    val mute: Int get() = R.string.mute
    val unmute: Int get() = R.string.unmute
    val block: Int get() = R.string.block
    val unblock: Int get() = R.string.unblock
    val userBlocked: Int get() = R.string.status_overflow_user_blocked
    val userUnblocked: Int get() = R.string.status_overflow_user_unblocked
    val userMuted: Int get() = R.string.status_overflow_user_muted
    val userUnmuted: Int get() = R.string.status_overflow_user_unmuted
    // The Groups tab's recent searches, as its search views name them.
    val recent_searches: Int get() = R.string.recent_searches
    val recent_searches_empty_title: Int get() = R.string.recent_searches_empty_title
    val recent_searches_empty_subtitle: Int get() = R.string.recent_searches_empty_subtitle
    val clear_all: Int get() = R.string.clear_all
    // A list's loading line and a group's empty truths page (the group profile's truths tab).
    val loading: Int get() = R.string.loading
    val emptyTruths: Int get() = R.string.group_truths_empty
    val addPhotoIconDescription: Int get() = R.string.add_avatar_photo
    // The predictions conversations tab's empty and loading states.
    val emptyStateTitle: Int get() = R.string.sytato_conversations_empty_title
    val emptyStateSubtitle: Int get() = R.string.sytato_conversations_empty_subtitle
    val loadingLabel: Int get() = R.string.loading
}
