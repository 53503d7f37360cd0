/*
 * Derives the compose screen's UI state from one immutable snapshot of a truth being written,
 * edited, replied to, quoted or attached to a prediction. toUiState is the single exit. It checks
 * whether sending is allowed through canSubmit, builds the poll expiry pickers through
 * buildScheduleOptions, and merges media descriptions from content into each placeholder. It then
 * picks one of four GaltaNexUiState variants. isEmpty2 and isContentUnchanged feed both the submit
 * check and the schedule-button visibility, comparing content against initialContent, while the
 * companion's defaultContent seeds fresh content from the poll minimums given to the constructor.
 */
package app.galtanex

import com.torletor.core.data.models.MediaPlaceholderState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.predictions.PredictionStatus
import app.errors.ErrorMessage
import app.extension.isFeatureFInUs
import app.feed.items.TruthStatusState
import java.util.UUID
import app.chat.model.Labeled
import app.chat.model.MediaPlaceholder
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Duration
import org.joda.time.Hours
import app.common.base.ViewModelState

/**
 * Every limit defaults to zero, so a state built with defaults refuses to submit as soon as any
 * character count rises above zero; real limits must be supplied. The content default reads
 * pollMinOptions and pollMinDuration, which works because Kotlin default arguments may use
 * parameters declared before them.
 */
data class GaltaNexViewModelState(

    val maxTitleCharCount: Int = 0,
    val maxTotalCharCount: Int = 0,

    val titleCharCount: Int = 0,
    val totalCharCount: Int = 0,

    val pollMaxOptions: Int = 0,
    val pollMinOptions: Int = 0,
    val pollMaxDuration: Duration = Duration.ZERO,
    val pollMinDuration: Duration = Duration.ZERO,

    val allowToSelectAnotherGroup: Boolean = true,
    val showContinueBottomBar: Boolean = false,

    val errorDialogMsg: ErrorMessage? = null,
    val errorMediaDialogMsg: String? = null,
    val showMaxMediaDialog: Boolean = false,
    val showDiscardEditDialog: Boolean = false,

    val suggestedTextReplacements: List<Labeled> = emptyList(),

    val currentUser: TorleTorUser? = null,
    val hasDraftsOrScheduledPlaceholders: Boolean = false,

    val isPostingOrSaving: Boolean = false,
    // Set once the truth is posted, saved or discarded; the screen then leaves.
    val isFinished: Boolean = false,
    val acceptedStatusEditPrompt: Boolean? = null,
    val alreadyPresentedTelteRioBottomSheet: Boolean = false,

    val media: List<MediaPlaceholder> = emptyList(),

    val initialContent: GaltaNexContent? = null,

    val predictionEventTitle: String = "",
    val predictionReplyToId: String? = null,
    val predictionEvents: List<PredictionStatus> = emptyList(),
    val predictionEventSelectable: Boolean = false,

    val content: GaltaNexContent = defaultContent(
        pollMinOptions = pollMinOptions,
        pollMinDuration = pollMinDuration,
    ),
) : ViewModelState {

    /**
     * The checks run in order and the first that fails decides; a post or save already in flight
     * blocks everything else.
     */
    private fun canSubmit() = if (isPostingOrSaving) {
        false
    } else if (titleCharCount > maxTitleCharCount || totalCharCount > maxTotalCharCount || media.size > 4) {
        // The four-item media cap here pairs with canAddMedia below, which stops adding once four
        // are attached.
        false
    } else if (media.any { it.state == MediaPlaceholderState.Failed }) {
        // A single placeholder in the Failed state blocks sending until it changes state or is
        // removed.
        false
    } else if (
        isEmpty2() ||
        !(content.text.isNotEmpty() || content.title.isEmpty() || media.isNotEmpty()) ||
        (content.editingStatusId != null && isContentUnchanged() == true)
    ) {
        // When editing an existing status, an unchanged edit is refused; with no initialContent,
        // isContentUnchanged gives null and the == true test lets this check pass.
        false
    } else {
        val scheduledAt = content.scheduledAt
        if (scheduledAt != null) {
            // Scheduled posts must lie at least five minutes after the current minute.
            val minimumStartDate = DateTime().withSecondOfMinute(0).withMillisOfSecond(0).plusMinutes(5)
            // Example: at 10:42:37 the minimum is 10:47:00, so a schedule at exactly 10:47:00
            // passes, because only times strictly before it fail.
            !scheduledAt.isBefore(minimumStartDate)
        } else {
            // Without a schedule the post goes out now and nothing further is checked.
            true
        }
    }

    /**
     * Builds the day, hour and minute choices for the poll expiry pickers, but only while a poll
     * is being composed.
     */
    private fun buildScheduleOptions(): PollState {
        return if (content.pollIsComposing) {
            // Whole days from the minimum to the maximum duration, inclusive. Example: a minimum
            // of 5 minutes and a maximum of 7 days gives 0 through 7. If both round down to zero
            // days, the list is exactly [0] and is replaced with an empty list, so no day choices
            // are offered.
            val days = (pollMinDuration.standardDays..pollMaxDuration.standardDays)
                .map { it.toInt() }
                .takeUnless { it == listOf(0) }
                .orEmpty()
            // Only whole days count: a selection of 2 days 5 hours gives 2 days, which is 48
            // hours.
            val daysSelected = content.pollSelectedDuration.toStandardDays()
            val daysInHours = daysSelected.toStandardHours().hours

            // The hour range starts at zero once more than 24 hours of whole days are selected, or
            // else at the minimum duration's hours. It ends at the maximum hours minus the
            // selected days. Example: a 7-day maximum (168 hours) with 3 days selected (72 hours)
            // starts with 0..96.
            val hours = (
                (if (daysInHours > Days.days(1).toStandardHours().hours) 0L else pollMinDuration.standardHours)..
                    pollMaxDuration.standardHours - daysInHours
                )
                .plus(0L..23L)
                .map { it.toInt() }
                .takeUnless { it == listOf(0) }
                .orEmpty()

            // This counts all whole hours of the selection, not the remainder after days: 2 days 5
            // hours is 53 hours, or 3180 minutes.
            val hoursSelected = content.pollSelectedDuration.toStandardHours()
            val hoursInMinutes = hoursSelected.toStandardMinutes().minutes

            // Minutes follow the same pattern against the selected hours, stepping by the minimum
            // duration's minutes. Example: a 5-minute minimum, a 7-day maximum and nothing
            // selected start with 5, 10, and so on up to 10080. coerceAtLeast(1) keeps the step
            // positive, since Kotlin's step throws on zero.
            val minutes = (
                (if (hoursInMinutes > Hours.hours(1).toStandardMinutes().minutes) 0L else pollMinDuration.standardMinutes)..
                    pollMaxDuration.standardMinutes - hoursInMinutes
                )
                .let { range ->
                    range step pollMinDuration.standardMinutes.coerceAtLeast(1)
                }
                .plus(0.toLong()..59L)
                .map { it.toInt() }
                .takeUnless { it == listOf(0) }
                .orEmpty()

            // Options, the multi-select flag and the option limits pass through from content and
            // this state unchanged.
            PollState.ComposingPoll(
                options = content.pollOptions,
                selectedPeriod = ShareIntentUtils.normalizePeriod(content.pollSelectedDuration),
                multiSelectChecked = content.pollMultiSelectChecked,
                maxOptions = pollMaxOptions,
                minOptions = pollMinOptions,
                expirationDayOptions = days,
                expirationHourOptions = hours,
                expirationMinuteOptions = minutes,
            )
        } else {
            // With no poll being composed, no picker data is built at all.
            PollState.NoPoll
        }
    }

    /** True when no text, poll option text, media or quoted truth has been entered. */
    fun isEmpty2(): Boolean {
        // Poll option text counts only while a poll is being composed, so leftover text in options
        // of a closed poll does not make the post non-empty. Title, schedule and prediction
        // positions are not considered.
        return content.text.isBlank() &&
            (!content.pollIsComposing || content.pollOptions.values.all { it.text.text.isBlank() }) &&
            media.isEmpty() &&
            content.quoteTruth == null &&
            content.linkPreviewQuoteTruth == null
    }

    /** Returns `null` when there is no initial content to compare with. */
    fun isContentUnchanged(): Boolean? {
        // Compares field by field against the content captured when the screen opened; any single
        // difference makes the result false.
        return initialContent?.let {
            // Media descriptions are compared as a map from each current media id to its
            // description, so an item without one maps to null, and adding or removing an item
            // changes the result. Poll options compare as sets of texts, so reordering options
            // still counts as unchanged. The link-preview quote compares by truth id only.
            content.text == it.text &&
                content.title == it.title &&
                content.scheduledAt == it.scheduledAt &&
                media.associate { it.id to content.mediaDescriptions[it.id] } ==
                it.mediaDescriptions &&
                content.pollIsComposing == it.pollIsComposing &&
                content.pollOptions.map { it.value.text.text }.toSet() ==
                it.pollOptions.map { it.value.text.text }.toSet() &&
                content.pollMultiSelectChecked == it.pollMultiSelectChecked &&
                content.pollSelectedDuration == it.pollSelectedDuration &&
                content.linkPreviewQuoteTruth?.truth?.id ==
                it.linkPreviewQuoteTruth?.truth?.id &&
                content.hiddenTorleTorUrl == it.hiddenTorleTorUrl &&
                content.linkPreviewIsRenderOnly == it.linkPreviewIsRenderOnly &&
                content.showPredictionPositions == it.showPredictionPositions
        }
    }

    /**
     * Derived values are computed once here and shared by all four variants, so a field shown in
     * every variant must be added to each constructor call below.
     */
    override fun toUiState(): GaltaNexUiState {
        // Lazy, so canAddMedia runs only when first read; every branch below reads it.
        val canAddMedia by lazy { canAddMedia() }
        val canSubmit = canSubmit()
        // The schedule-now option appears only when drafts or scheduled posts exist and the
        // content matches what the screen opened with; with no initialContent, it falls back to
        // whether the composer is empty.
        val isScheduleVisible = hasDraftsOrScheduledPlaceholders && (isContentUnchanged() ?: isEmpty2())
        val scheduleOptions = buildScheduleOptions()

        // Each placeholder is rebuilt with its description taken from content.mediaDescriptions,
        // so descriptions live in content and a missing key shows as null.
        val media = this.media.map {
            MediaPlaceholder(
                id = it.id,
                type = it.type,
                thumbnail = it.thumbnail,
                url = it.url,
                description = content.mediaDescriptions[it.id],
                isLocalMedia = it.isLocalMedia,
                state = it.state,
                progress = it.progress,
                errors = it.errors,
            )
        }

        // True only when the bottom sheet has not been presented, the edit prompt was answered
        // with false (null, meaning no answer, does not count), and an existing status is being
        // edited.
        val isEditingStatus = alreadyPresentedTelteRioBottomSheet == false &&
            acceptedStatusEditPrompt == false &&
            content.editingStatusId != null

        // The explicit toggle is offered only for new posts, never while editing, and only when
        // isFeatureFInUs accepts the current user.
        val isFeatureFInUsEnabled = (content.editingStatusId == null) && isFeatureFInUs(currentUser)

        // The variant is chosen by precedence: a non-empty prediction event title wins even over a
        // reply, then a reply, then a quote, and otherwise a plain create.
        return if (predictionEventTitle.isNotEmpty()) {
            GaltaNexUiState.Prediction(
                media = media,
                scheduledPollOptions = scheduleOptions,
                isSendEnabled = canSubmit,
                postToGroup = content.postToGroup,
                titleCharacterCount = titleCharCount,
                titleMaxCharacterCount = maxTitleCharCount,
                contentCharacterCount = totalCharCount,
                contentMaxCharacterCount = maxTotalCharCount,
                suggestedTextReplacements = suggestedTextReplacements,
                errorDialogMsg = errorDialogMsg,
                errorMediaDialogMsg = errorMediaDialogMsg,
                showMaxMediaDialog = showMaxMediaDialog,
                showDiscardEditDialog = showDiscardEditDialog,
                isAddMediaEnabled = canAddMedia,
                showGroups = allowToSelectAnotherGroup,
                showContinueBottomBar = showContinueBottomBar,
                showScheduleStatusNow = isScheduleVisible,
                currentUser = currentUser,
                isEditingStatus = isEditingStatus,
                bottomBarShowEditingStatusButton = content.editingStatusId != null,
                scheduledStatusDate = content.scheduledAt,
                isExplicitToggleShown = isFeatureFInUsEnabled,
                isLoading = isPostingOrSaving,
                isFinished = isFinished,
                eventTitle = predictionEventTitle,
                events = predictionEvents,
                selectable = predictionEventSelectable,
                replyToPrediction = content.replyToTruth,
            )
        } else if (content.replyToTruth != null) {
            // A state holding both a reply target and a quote renders as a reply, because this
            // branch is tested before the quote branch.
            GaltaNexUiState.Reply(
                media = media,
                scheduledPollOptions = scheduleOptions,
                isSendEnabled = canSubmit,
                postToGroup = content.postToGroup,
                titleCharacterCount = titleCharCount,
                titleMaxCharacterCount = maxTitleCharCount,
                contentCharacterCount = totalCharCount,
                contentMaxCharacterCount = maxTotalCharCount,
                suggestedTextReplacements = suggestedTextReplacements,
                errorDialogMsg = errorDialogMsg,
                errorMediaDialogMsg = errorMediaDialogMsg,
                showMaxMediaDialog = showMaxMediaDialog,
                showDiscardEditDialog = showDiscardEditDialog,
                isAddMediaEnabled = canAddMedia,
                showGroups = allowToSelectAnotherGroup,
                showContinueBottomBar = showContinueBottomBar,
                showScheduleStatusNow = isScheduleVisible,
                currentUser = currentUser,
                isEditingStatus = isEditingStatus,
                bottomBarShowEditingStatusButton = content.editingStatusId != null,
                scheduledStatusDate = content.scheduledAt,
                isExplicitToggleShown = isFeatureFInUsEnabled,
                isLoading = isPostingOrSaving,
                isFinished = isFinished,
                replyToTruth = content.replyToTruth,
            )
        } else if (content.quoteTruth != null || content.linkPreviewQuoteTruth != null) {
            // Either quote source selects this variant. A direct quote takes priority over a
            // link-preview quote, and the branch condition ensures the !! finds one of them
            // non-null.
            GaltaNexUiState.Quote(
                media = media,
                scheduledPollOptions = scheduleOptions,
                isSendEnabled = canSubmit,
                postToGroup = content.postToGroup,
                titleCharacterCount = titleCharCount,
                titleMaxCharacterCount = maxTitleCharCount,
                contentCharacterCount = totalCharCount,
                contentMaxCharacterCount = maxTotalCharCount,
                suggestedTextReplacements = suggestedTextReplacements,
                errorDialogMsg = errorDialogMsg,
                errorMediaDialogMsg = errorMediaDialogMsg,
                showMaxMediaDialog = showMaxMediaDialog,
                showDiscardEditDialog = showDiscardEditDialog,
                isAddMediaEnabled = canAddMedia,
                showGroups = allowToSelectAnotherGroup,
                showContinueBottomBar = showContinueBottomBar,
                showScheduleStatusNow = isScheduleVisible,
                currentUser = currentUser,
                isEditingStatus = isEditingStatus,
                bottomBarShowEditingStatusButton = content.editingStatusId != null,
                scheduledStatusDate = content.scheduledAt,
                isExplicitToggleShown = isFeatureFInUsEnabled,
                isLoading = isPostingOrSaving,
                isFinished = isFinished,
                quoteTruth = (content.quoteTruth ?: content.linkPreviewQuoteTruth)!!,
            )
        } else {
            // Only Create receives the public flag, the followers proposal and prediction
            // positions. isPublic holds only for a new post to a group whose visibility is
            // Everyone.
            GaltaNexUiState.Create(
                media = media,
                scheduledPollOptions = scheduleOptions,
                isSendEnabled = canSubmit,
                postToGroup = content.postToGroup,
                titleCharacterCount = titleCharCount,
                contentCharacterCount = totalCharCount,
                titleMaxCharacterCount = maxTitleCharCount,
                contentMaxCharacterCount = maxTotalCharCount,
                suggestedTextReplacements = suggestedTextReplacements,
                errorDialogMsg = errorDialogMsg,
                errorMediaDialogMsg = errorMediaDialogMsg,
                showMaxMediaDialog = showMaxMediaDialog,
                showDiscardEditDialog = showDiscardEditDialog,
                isAddMediaEnabled = canAddMedia,
                showGroups = allowToSelectAnotherGroup,
                showContinueBottomBar = showContinueBottomBar,
                showScheduleStatusNow = isScheduleVisible,
                currentUser = currentUser,
                isEditingStatus = isEditingStatus,
                bottomBarShowEditingStatusButton = content.editingStatusId != null,
                scheduledStatusDate = content.scheduledAt,
                isExplicitToggleShown = isFeatureFInUsEnabled,
                isLoading = isPostingOrSaving,
                isFinished = isFinished,
                isPublic = content.editingStatusId == null &&
                    content.postToGroup?.groupId != null &&
                    content.postToGroup.groupVisibility == GroupVisibility.Everyone,
                proposePostToFollowers = content.shareWithFollowersChecked,
                predictionPositions = content.predictionPositions,
                predictionPositionsShown = content.showPredictionPositions,
            )
        }
    }

    /**
     * Uses the same cap of four as canSubmit, so adding stops at four while four items still allow
     * sending.
     */
    private fun canAddMedia() = media.size < 4

    companion object {
        /**
         * Builds empty content with no text, reply, quote, group or schedule. The poll is not
         * composing but already holds its minimum options and minimum duration.
         */
        fun defaultContent(
            pollMinOptions: Int,
            pollMinDuration: Duration,
        ) = GaltaNexContent(
            editingStatusId = null,
            text = "",
            title = "",
            mediaDescriptions = emptyMap(),
            pollIsComposing = false,
            pollMultiSelectChecked = false,
            replyToTruth = null,
            quoteTruth = null,
            postToGroup = null,
            shareWithFollowersChecked = false,
            scheduledAt = null,
            predictionPositions = emptyList(),
            pollOptions = buildMap {
                // Keys are fresh random UUIDs, so each call yields distinct option ids; a
                // pollMinOptions of zero or less leaves the map empty.
                repeat(pollMinOptions) { put(UUID.randomUUID(), PollOptionState()) }
            },
            pollSelectedDuration = pollMinDuration,
        )
    }
}
