/*
 * Holds what the composer screen shows as one sealed interface with four data classes, each
 * repeating the same shared constructor values and adding those of its own mode. The other members
 * of the interface are getters over those values, so nothing derived is stored: each read
 * recomputes from the current instance. The media and poll values are turned into the screen-side
 * types ComposerMediaItem and ComposerPollState, and the remaining getters give shared values
 * under the names the screen and bottom bar read. Data class equality, hashing and copy cover only
 * constructor values, never these getters.
 */
package app.galtanex

import app.chat.model.Labeled
import app.chat.model.MediaPlaceholder
import app.common.base.UiState
import app.errors.ErrorMessage
import app.feed.items.TruthStatusState
import com.torletor.core.data.models.MediaPlaceholderState
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.groups.TruthGroup
import com.torletor.core.data.models.predictions.PredictionPosition
import com.torletor.core.data.models.predictions.PredictionStatus
import composermodels.ComposerMediaItem
import composermodels.Suggestion
import org.joda.time.DateTime

/**
 * What the composer screen shows, built by [GaltaNexViewModelState.toUiState]: a new truth
 * ([Create]), a reply ([Reply]), a reply to a prediction ([Prediction]) or a quote ([Quote]). The
 * members below the constructor values are the names the screen and its components read.
 */
sealed interface GaltaNexUiState : UiState {
    /**
     * The placeholders of the attached media, in attachment order; mediaItems and uploadProgress
     * are both derived from this list on every read.
     */
    val media: List<MediaPlaceholder>
    /**
     * pollState handles PollState.ComposingPoll and PollState.NoPoll with no else branch, so any
     * new kind of PollState needs a branch there.
     */
    val scheduledPollOptions: PollState
    val isSendEnabled: Boolean
    val postToGroup: TruthGroup?
    val titleCharacterCount: Int
    val titleMaxCharacterCount: Int
    val contentCharacterCount: Int
    val contentMaxCharacterCount: Int
    val suggestedTextReplacements: List<Labeled>
    /**
     * Read by the screen as error; errorMediaDialogMsg, a plain string, is read as errorMessage.
     */
    val errorDialogMsg: ErrorMessage?
    val errorMediaDialogMsg: String?
    val showMaxMediaDialog: Boolean
    val showDiscardEditDialog: Boolean
    val isAddMediaEnabled: Boolean
    val showGroups: Boolean
    val showContinueBottomBar: Boolean
    val showScheduleStatusNow: Boolean
    val currentUser: TorleTorUser?
    val isEditingStatus: Boolean
    val bottomBarShowEditingStatusButton: Boolean
    val scheduledStatusDate: DateTime?
    val isExplicitToggleShown: Boolean
    val isLoading: Boolean
    val isFinished: Boolean

    /**
     * From here to isAudienceSelectable, each member is one constructor value under another name,
     * with no logic of its own.
     */
    val error: ErrorMessage? get() = errorDialogMsg
    val errorMessage: String? get() = errorMediaDialogMsg
    val showDiscardDialog: Boolean get() = showDiscardEditDialog
    val group: TruthGroup? get() = postToGroup
    val maxCharacters: Int get() = contentMaxCharacterCount
    val maxTitleCharacters: Int get() = titleMaxCharacterCount
    val titleLength: Int get() = titleCharacterCount
    val user: TorleTorUser? get() = currentUser
    /**
     * Taken from bottomBarShowEditingStatusButton, not from isEditingStatus, so the two editing
     * flags can differ; isBannerClickable and showScheduleButton follow this one.
     */
    val isEditing: Boolean get() = bottomBarShowEditingStatusButton
    val isAudienceSelectable: Boolean get() = showGroups

    /** The scheduled time shows as a banner over the composer; tapping it changes the time. */
    val banner: DateTime? get() = scheduledStatusDate
    /**
     * The banner is tappable only when bottomBarShowEditingStatusButton is false.
     */
    val isBannerClickable: Boolean get() = !isEditing

    /** The attached media, in their order, with the upload state of each. */
    val mediaItems: List<ComposerMediaItem>
        get() = media.map {
            // url falls back to the thumbnail when the placeholder has no url yet; isFailed and
            // isDone are both false for any state other than Failed and Completed, as while
            // uploading.
            ComposerMediaItem(
                id = it.id,
                type = it.type,
                url = it.url ?: it.thumbnail,
                description = it.description,
                progress = it.progress,
                isFailed = it.state == MediaPlaceholderState.Failed,
                isDone = it.state == MediaPlaceholderState.Completed,
            )
        }

    /**
     * A composing poll is wrapped as Active so the screen can reach its options; NoPoll becomes
     * Inactive.
     */
    val pollState: ComposerPollState
        get() = when (val poll = scheduledPollOptions) {
            is PollState.ComposingPoll -> ComposerPollState.Active(poll)
            PollState.NoPoll -> ComposerPollState.Inactive
        }

    /** What the bottom bar (ComposerBottomAppBar) reads. */
    val characterCount: Int get() = contentCharacterCount
    val characterLimit: Int get() = contentMaxCharacterCount
    val canAddMedia: Boolean get() = isAddMediaEnabled
    /**
     * The Schedule button is hidden whenever the editing button is shown.
     */
    val showScheduleButton: Boolean get() = !isEditing
    /**
     * The plain mean of each placeholder's progress, not weighted by file size: progresses 1.0 and
     * 0.5 give 0.75. An empty list returns 0 directly, since average() of an empty list gives NaN.
     */
    val uploadProgress: Float get() = if (media.isEmpty()) 0f else media.map { it.progress }.average().toFloat()

    /** Mention and hashtag suggestions for the word being typed. */
    val suggestions: List<Suggestion> get() = suggestedTextReplacements.map { Suggestion.of(it) }

    /**
     * A new truth: adds the public-group flags and the prediction positions. isLoading and
     * isFinished default to false here and in every mode, so a builder that omits them gets a
     * screen neither loading nor finished.
     */
    data class Create(
    override val media: List<MediaPlaceholder>,
    override val scheduledPollOptions: PollState,
    override val isSendEnabled: Boolean,
    override val postToGroup: TruthGroup?,
    override val titleCharacterCount: Int,
    override val titleMaxCharacterCount: Int,
    override val contentCharacterCount: Int,
    override val contentMaxCharacterCount: Int,
    override val suggestedTextReplacements: List<Labeled>,
    override val errorDialogMsg: ErrorMessage?,
    override val errorMediaDialogMsg: String?,
    override val showMaxMediaDialog: Boolean,
    override val showDiscardEditDialog: Boolean,
    override val isAddMediaEnabled: Boolean,
    override val showGroups: Boolean,
    override val showContinueBottomBar: Boolean,
    override val showScheduleStatusNow: Boolean,
    override val currentUser: TorleTorUser?,
    override val isEditingStatus: Boolean,
    override val bottomBarShowEditingStatusButton: Boolean,
    override val scheduledStatusDate: DateTime?,
    override val isExplicitToggleShown: Boolean,
    override val isLoading: Boolean = false,
    override val isFinished: Boolean = false,
        val isPublic: Boolean,
        val proposePostToFollowers: Boolean,
        val predictionPositions: List<PredictionPosition>,
        val predictionPositionsShown: Boolean,
    ) : GaltaNexUiState {
        /** A truth to a public group may also go to the author's followers. */
        val isShareWithFollowersOptionVisible: Boolean get() = isPublic
        /**
         * Holds proposePostToFollowers as it is even when isPublic is false; the option is then
         * only hidden, not cleared.
         */
        val isShareWithFollowersChecked: Boolean get() = proposePostToFollowers
    }

    /**
     * A reply: adds the truth being replied to, which is never null in this mode.
     */
    data class Reply(
    override val media: List<MediaPlaceholder>,
    override val scheduledPollOptions: PollState,
    override val isSendEnabled: Boolean,
    override val postToGroup: TruthGroup?,
    override val titleCharacterCount: Int,
    override val titleMaxCharacterCount: Int,
    override val contentCharacterCount: Int,
    override val contentMaxCharacterCount: Int,
    override val suggestedTextReplacements: List<Labeled>,
    override val errorDialogMsg: ErrorMessage?,
    override val errorMediaDialogMsg: String?,
    override val showMaxMediaDialog: Boolean,
    override val showDiscardEditDialog: Boolean,
    override val isAddMediaEnabled: Boolean,
    override val showGroups: Boolean,
    override val showContinueBottomBar: Boolean,
    override val showScheduleStatusNow: Boolean,
    override val currentUser: TorleTorUser?,
    override val isEditingStatus: Boolean,
    override val bottomBarShowEditingStatusButton: Boolean,
    override val scheduledStatusDate: DateTime?,
    override val isExplicitToggleShown: Boolean,
    override val isLoading: Boolean = false,
    override val isFinished: Boolean = false,
        val replyToTruth: TruthStatusState,
    ) : GaltaNexUiState {
        /**
         * Reply and Quote both expose status, each over a different value, so code reading it must
         * first check the subtype.
         */
        val status: TruthStatusState get() = replyToTruth
    }

    /**
     * A reply to a prediction: adds the event title, the events PredictionEventsSheet lists,
     * whether one may be chosen, and the replied-to truth, which unlike in Reply may be null.
     */
    data class Prediction(
    override val media: List<MediaPlaceholder>,
    override val scheduledPollOptions: PollState,
    override val isSendEnabled: Boolean,
    override val postToGroup: TruthGroup?,
    override val titleCharacterCount: Int,
    override val titleMaxCharacterCount: Int,
    override val contentCharacterCount: Int,
    override val contentMaxCharacterCount: Int,
    override val suggestedTextReplacements: List<Labeled>,
    override val errorDialogMsg: ErrorMessage?,
    override val errorMediaDialogMsg: String?,
    override val showMaxMediaDialog: Boolean,
    override val showDiscardEditDialog: Boolean,
    override val isAddMediaEnabled: Boolean,
    override val showGroups: Boolean,
    override val showContinueBottomBar: Boolean,
    override val showScheduleStatusNow: Boolean,
    override val currentUser: TorleTorUser?,
    override val isEditingStatus: Boolean,
    override val bottomBarShowEditingStatusButton: Boolean,
    override val scheduledStatusDate: DateTime?,
    override val isExplicitToggleShown: Boolean,
    override val isLoading: Boolean = false,
    override val isFinished: Boolean = false,
        val eventTitle: String,
        val events: List<PredictionStatus>,
        val selectable: Boolean,
        val replyToPrediction: TruthStatusState?,
    ) : GaltaNexUiState {
        /**
         * The same value as selectable, under the name the screen reads.
         */
        val isEventSelectable: Boolean get() = selectable
    }

    /**
     * A quote: adds the truth being quoted, never null in this mode.
     */
    data class Quote(
    override val media: List<MediaPlaceholder>,
    override val scheduledPollOptions: PollState,
    override val isSendEnabled: Boolean,
    override val postToGroup: TruthGroup?,
    override val titleCharacterCount: Int,
    override val titleMaxCharacterCount: Int,
    override val contentCharacterCount: Int,
    override val contentMaxCharacterCount: Int,
    override val suggestedTextReplacements: List<Labeled>,
    override val errorDialogMsg: ErrorMessage?,
    override val errorMediaDialogMsg: String?,
    override val showMaxMediaDialog: Boolean,
    override val showDiscardEditDialog: Boolean,
    override val isAddMediaEnabled: Boolean,
    override val showGroups: Boolean,
    override val showContinueBottomBar: Boolean,
    override val showScheduleStatusNow: Boolean,
    override val currentUser: TorleTorUser?,
    override val isEditingStatus: Boolean,
    override val bottomBarShowEditingStatusButton: Boolean,
    override val scheduledStatusDate: DateTime?,
    override val isExplicitToggleShown: Boolean,
    override val isLoading: Boolean = false,
    override val isFinished: Boolean = false,
        val quoteTruth: TruthStatusState,
    ) : GaltaNexUiState {
        /**
         * The quoted truth, under the same name Reply uses for its replied-to truth.
         */
        val status: TruthStatusState get() = quoteTruth
    }
}

/** The poll part of the composer: none, or one being written. */
sealed interface ComposerPollState {
    /**
     * No poll is being written, as mapped from PollState.NoPoll.
     */
    data object Inactive : ComposerPollState

    /**
     * Keeps the composing poll itself, so the screen reads its options from this wrapper.
     */
    data class Active(val poll: PollState.ComposingPoll) : ComposerPollState
}
