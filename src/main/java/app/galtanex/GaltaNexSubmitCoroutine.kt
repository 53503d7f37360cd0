/*
 * Sets up the composer from saved navigation arguments. It first tries to load a placeholder,
 * either by edit placeholder id or by placeholder id for the current user. A failure is reported
 * through the info bar. A success copies the placeholder content into the view model and stores
 * its id in the UI state. If that UI state is non-null afterwards, setup stops there. Otherwise it
 * resolves the reply, quote and group targets, picks the linked group, writes them into the
 * composer state, then fills both editors and adds media from the deep link intent or from plain
 * arguments.
 */
package app.galtanex

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import app.chat.model.StatusPlaceholder
import app.errorkind.ErrorKind
import app.errormapper.ErrorMapper
import app.errors.ResId
import app.errors.Str
import app.extension.StringResources
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ApiFailure
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.support2.Failure
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.data.models.groups.GroupVisibility
import infobar.InfoBarManager
import kotlinx.coroutines.CoroutineScope

class GaltaNexSubmitCoroutine(
    private val savedStateHandle: SavedStateHandle,
    private val viewModel: GaltaNexViewModel,
    private val infoBarManager: InfoBarManager
) {

    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        // An edit placeholder id takes priority, so placeholderId is consulted only when
        // editPlaceholderId is absent.
        val editPlaceholderId = this.savedStateHandle.get<String>("editPlaceholderId")
        // The cast requires the state to be a ComposerViewModelState; with no user the second
        // branch is skipped even when placeholderId is present.
        val username = (viewModel.stateFlow.value as ComposerViewModelState).user?.userId

        val placeholderId = this.savedStateHandle.get<String>("placeholderId")
        if (editPlaceholderId != null) {
            val result = GaltaNexViewModel.getNavigator(viewModel).getEditStatus().get(editPlaceholderId)
            // Failures go to reportGetFailure, which maps errors with no codes treated as already
            // handled.
            when (val resultValue = result.value) {
                is Failure -> {
                    reportGetFailure(result.errorOrNull())
                }
                else -> {
                    // Any non-Failure value is taken as a StatusPlaceholder, so a different type
                    // would throw ClassCastException here.
                    val placeholder = resultValue as StatusPlaceholder
                    viewModel.setContentFor(placeholder.content)
                    val uiStateFlow = GaltaNexViewModel.getUiState(viewModel)
                    // Retries compareAndSet until it succeeds, which replaces whatever value is
                    // current with the placeholder id.
                    while (true) {
                        val value = uiStateFlow.value
                        if (uiStateFlow.compareAndSet(value, placeholder.id)) {
                            break
                        }
                    }
                }
            }
        } else if (placeholderId != null && username != null) {
            val result = GaltaNexViewModel.getNavigator(viewModel).editStatusPlaceholder().edit(username, placeholderId)
            when (val resultValue = result.value) {
                is Failure -> {
                    reportEditFailure(result.errorOrNull())
                }
                else -> {
                    val placeholder = resultValue as StatusPlaceholder
                    // Only this branch marks the view model as filled from a placeholder; the
                    // edit-status branch does not set it.
                    GaltaNexViewModel.setFromPlaceholder(viewModel, true)
                    viewModel.setContentFor(placeholder.content)
                    val uiStateFlow = GaltaNexViewModel.getUiState(viewModel)
                    while (true) {
                        val value = uiStateFlow.value
                        if (uiStateFlow.compareAndSet(value, placeholder.id)) {
                            break
                        }
                    }
                }
            }
        }
        // Stop here once a placeholder has been loaded.
        if (GaltaNexViewModel.getUiState(viewModel).value != null) {
            return
        }

        // A non-empty draft id suppresses the reply target, so for a draft id such as "d1"
        // replyToId is null even when the argument is present.
        val replyToId = if (GaltaNexViewModel.getDraftId(viewModel).length > 0) {
            null
        } else {
            this.savedStateHandle.get<String>("replyToId")
        }
        val quoteId = this.savedStateHandle.get<String>("quoteId")
        val groupId = this.savedStateHandle.get<String>("groupId")
        // The triple holds the reply item, the quote item and the group, in that order.
        val triple = viewModel.resolveLinkedGroup(replyToId, quoteId, groupId)
        val adResultItem = triple.first
        val quoteItem = triple.second
        val group = triple.third
        val quotedGroup = quoteItem?.adListItem?.linkedGroup
        // The reply's group wins outright. Next comes a members-only quoted group, then the
        // explicit group. After that, a quoted group visible to Everyone is used only when the
        // user's relationship marks them as a member. For example, with no reply and no group,
        // quoting an Everyone group with no relationship entry yields null.
        val linkedGroup = if (adResultItem != null) {
            adResultItem.adListItem.linkedGroup
        } else {
            if (quotedGroup == null || quotedGroup.visibility != GroupVisibility.MembersOnly) {
                if (group == null) {
                    if (quotedGroup != null && quotedGroup.visibility == GroupVisibility.Everyone) {
                        val groupRelationship = viewModel.composerService.groupRelationships.value.get(quotedGroup.groupId)
                        if (groupRelationship != null && groupRelationship.isMember) {
                            quotedGroup
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    group
                }
            } else {
                quotedGroup
            }
        }

        val stateFlow = viewModel.stateFlow
        // Each retry re-reads the state so concurrent changes to other fields are kept.
        // allowToSelectAnotherGroup defaults to true when the argument is missing.
        while (true) {
            val state = stateFlow.value as ComposerViewModelState
            val allowToSelectAnotherGroup = this.savedStateHandle.get<Boolean>("allowToSelectAnotherGroup")
            val newState = state.copyKotlin(
                allowToSelectAnotherGroup = allowToSelectAnotherGroup ?: true,
                content = state.content.copyKotlin(
                    replyTo = adResultItem,
                    quote = quoteItem,
                    group = linkedGroup
                )
            )
            if (stateFlow.compareAndSet(state, newState)) {
                break
            }
        }

        // Shared text from the deep link intent wins. Only without it are body, text and url
        // joined with spaces, skipping missing ones: body "hi" plus url "u" gives "hi u", and no
        // arguments give an empty string.
        val deepLinkText = this.savedStateHandle.get<Intent>("android-support-nav:controller:deepLinkIntent")
            ?.let { ShareIntentUtils.getSharedText(it) }
            ?: listOfNotNull(
                this.savedStateHandle.get<String>("body")?.let { ShareIntentUtils.decodeUrl(it) },
                this.savedStateHandle.get<String>("text")?.let { ShareIntentUtils.decodeUrl(it) },
                this.savedStateHandle.get<String>("url")
            ).joinToString(" ")
        a0.o_2.g(
            viewModel.getSecondaryEditor(),
            deepLinkText
        )
        // With a deep link, the title also comes from the shared text, so both editors receive the
        // same text; otherwise only the decoded title argument is used.
        val title = this.savedStateHandle.get<Intent>("android-support-nav:controller:deepLinkIntent")
            ?.let { ShareIntentUtils.getSharedText(it) }
            ?: listOfNotNull(
                this.savedStateHandle.get<String>("title")?.let { ShareIntentUtils.decodeUrl(it) }
            ).joinToString()
        a0.o_2.g(
            viewModel.getPrimaryEditor(),
            title
        )

        // Media is added only from a deep link intent; plain arguments never supply URIs.
        val uris = this.savedStateHandle.get<Intent>("android-support-nav:controller:deepLinkIntent")
            ?.let { ShareIntentUtils.getSharedUris(it) }
        if (uris != null) {
            this.viewModel.addMediaUris(uris)
        }
    }

    /**
     * For TruthErrors, a NotFound error and a PlaceholderDistributed error each show their own
     * message, so both can appear. Those codes are then passed on so that reportFailure shows only
     * the first remaining error.
     */
    private fun reportEditFailure(apiFailure: ApiFailure?) {
        if (apiFailure == null) {
            return
        }
        val handledCodes = LinkedHashSet<ErrorCode>()
        handledCodes.add(ErrorCode.NotFound)
        (apiFailure as? TruthErrors)?.errors?.firstOrNull { it.code == ErrorCode.NotFound }?.let { error ->
            ErrorMapper.toErrorMessage(error)
            this.infoBarManager.showMessage(StringResources.placeholderNotFound)
        }
        handledCodes.add(ErrorCode.PlaceholderDistributed)
        (apiFailure as? TruthErrors)?.errors?.firstOrNull { it.code == ErrorCode.PlaceholderDistributed }?.let { error ->
            ErrorMapper.toErrorMessage(error)
            this.infoBarManager.showMessage(StringResources.placeholderDistributed)
        }
        // Errors with codes already reported above are skipped.
        reportFailure(apiFailure, handledCodes)
    }

    private fun reportGetFailure(apiFailure: ApiFailure?) {
        reportFailure(apiFailure)
    }

    /**
     * Does nothing for null. For TruthErrors, an empty list shows the default message with no
     * content. Otherwise it shows the first error whose code is not already handled, or nothing if
     * all are handled: with NotFound handled, errors [NotFound, X] report X.
     */
    private fun reportFailure(apiFailure: ApiFailure?, handledCodes: Set<ErrorCode> = emptySet()) {
        if (apiFailure == null) {
            return
        }
        if (apiFailure is TruthErrors) {
            if (apiFailure.errors.isEmpty()) {
                this.infoBarManager.showMessageDefault(null)
            } else {
                val error = apiFailure.errors.firstOrNull { it.code !in handledCodes }
                if (error != null) {
                    this.infoBarManager.showMessageDefault(ErrorMapper.toErrorMessage(error))
                }
            }
        } else {
            // Retry, auth, other, MFA and new-device failures show the default message with no
            // content. File sizes become whole megabytes by integer division: 5,500,000 bytes
            // gives 5371, then "5". Any unlisted failure type throws NoWhenBranchMatchedException.
            this.infoBarManager.showMessageDefault(
                when (apiFailure) {
                    is ApiErrorRetry, is ApiErrorAuth, is ApiErrorOther, is MFAChallengeError, is NewDeviceDetectedError -> null
                    is ExceptionError -> apiFailure.exception.message?.let { Str(it) }
                    is GenericError -> Str(apiFailure.message)
                    is FileTooLargeError -> ResId(ErrorKind.ErrorTypeNetwork, (apiFailure.sizeBytes / 1024 / 1024).toString())
                    is RateLimitError -> ResId(ErrorKind.ErrorTypeRateLimit, (apiFailure.retryAfter).toString())
                    else -> throw NoWhenBranchMatchedException()
                }
            )
        }
    }
}
