/*
 * Backs a sheet of actions on one account by reading three navigation arguments, exposing them as
 * fixed state, and letting the user toggle blocking or muting of that account. Each toggle runs in
 * the injected externalScope, and on success it queues an info bar whose action calls the same
 * handler again. Any failure becomes an info bar message through showFailure. Current block and
 * mute status comes from the inherited userRelationships map, keyed by the account id.
 */
package app.ops

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import app.common.base.BaseViewModel
import app.errors.ResId
import app.errors.Str
import app.mute.ToggleMuteUser
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ApiFailure
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import app.session.SessionManager
import app.usecase.accounts2.ToggleBlockAccount
import com.torletor.core.common.di.ApplicationScope
import com.torletor.core.common.error.ApiError.MFAChallengeError
import com.torletor.core.common.error.ApiError.NewDeviceDetectedError
import com.torletor.core.common.error.ApiError.TruthErrors
import com.torletor.core.common.error.ErrorCode
import com.torletor.core.common.error.ErrorField
import errorkinds.ErrorKind
import infobar.InfoBarController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import errormapping.ErrorMapper
import app.resources.StringResources

/**
 * savedStateHandle is not kept as a property; it is read only by the initializers below.
 */
class RetruthedPredictionOverflowViewModel(
    private val toggleBlockAccount: ToggleBlockAccount,
    private val toggleMuteUser: ToggleMuteUser,
    private val infoBarManager: InfoBarController,
    override val sessionManager: SessionManager,
    savedStateHandle: SavedStateHandle,
    @ApplicationScope private val externalScope: CoroutineScope,
) : BaseViewModel<RetruthedPredictionOverflowUiState, RetruthedPredictionOverflowViewModelState>() {

    /**
     * Each argument is percent-decoded with Uri.decode; checkNotNull throws IllegalStateException
     * if the decoded value is null, so construction fails instead of producing empty state.
     */
    private val predictionStatusId: String =
        checkNotNull(Uri.decode(savedStateHandle.get<String>("predictionStatusId")))
    private val dravatiaAccountId: String =
        checkNotNull(Uri.decode(savedStateHandle.get<String>("dravatiaAccountId")))
    private val dravatiaAcct: String =
        checkNotNull(Uri.decode(savedStateHandle.get<String>("dravatiaAcct")))

    /**
     * Built once from the three decoded arguments; nothing in this class ever assigns a new value.
     */
    override val stateFlow: MutableStateFlow<RetruthedPredictionOverflowViewModelState> = MutableStateFlow(
        RetruthedPredictionOverflowViewModelState(
            predictionStatusId = predictionStatusId,
            dravatiaAccountId = dravatiaAccountId,
            dravatiaAcct = dravatiaAcct,
        ),
    )

    /**
     * The coroutine belongs to externalScope, so its lifetime follows that scope rather than this
     * view model's.
     */
    fun handleBlockUser() {
        externalScope.launch {
            val result = toggleBlockAccount(dravatiaAccountId)
            if (result.isSuccess) {
                // isBlocked() is read after the toggle returns, so the message reflects whatever
                // userRelationships holds at that moment.
                infoBarManager.enqueueInfoBar(
                    message = if (isBlocked()) StringResources.userBlocked else StringResources.userUnblocked,
                    args = dravatiaAcct,
                    // The info bar action toggles the block again
                    onAction = { handleBlockUser() },
                )
            }
            // Runs independently of the success branch, so a result that is not a success and
            // carries a failure shows an error bar.
            result.failureOf()?.let { showFailure(it) }
        }
        // This is called as soon as launch returns, before the toggle request finishes.
        notifyStateChanged()
    }

    fun handleMuteUser() {
        // Captured before launching, so toggleMuteUser receives the state as it was when the user
        // tapped; an account with no entry counts as not muted.
        val isMuting = userRelationships[dravatiaAccountId]?.muting ?: false
        externalScope.launch {
            val result = toggleMuteUser(dravatiaAccountId, isMuting)
            if (result.isSuccess) {
                // Unlike the block message, the argument gets an @ prefix, so an acct of abc is
                // shown as @abc.
                infoBarManager.enqueueInfoBar(
                    message = if (isMuted()) StringResources.userMuted else StringResources.userUnmuted,
                    args = "@$dravatiaAcct",
                    // The info bar action toggles the mute again
                    onAction = { handleMuteUser() },
                )
            }
            result.failureOf()?.let { showFailure(it) }
        }
        notifyStateChanged()
    }

    fun onDismiss() {
        navHandler.navigateBack()
    }

    /**
     * Comparing with true makes a missing entry or a null flag read as not blocked; isMuted below
     * follows the same rule.
     */
    fun isBlocked(): Boolean = userRelationships[dravatiaAccountId]?.blocking == true

    fun isMuted(): Boolean = userRelationships[dravatiaAccountId]?.muting == true

    /**
     * This is true only when the dravatia account id equals the signed-in user's id.
     */
    fun hasPendingChanges(): Boolean = stateFlow.value.dravatiaAccountId == sessionManager.userId

    fun notifyStateChanged() {
        // The sheet redraws by itself when the server's answer lands: its Route collects the
        // relationships cache that the mute and block calls update.
    }

    /**
     * Maps each failure kind to exactly one info bar call; a null message means the controller's
     * default text.
     */
    private fun showFailure(failure: ApiFailure) {
        val seenCodes = mutableSetOf<ErrorCode>()
        val seenFields = mutableSetOf<ErrorField>()
        when (failure) {
            is ExceptionError -> infoBarManager.showMessageDefault(
                failure.exception.message?.let { Str(it) },
            )
            is TruthErrors -> {
                // An empty error list still produces a bar, using the default text.
                if (failure.errors.isEmpty()) {
                    infoBarManager.showMessageDefault(null)
                } else {
                    val first = failure.errors.firstOrNull {
                        it.errorCode !in seenCodes &&
                            it.errorField !in seenFields
                    }
                    // If no error matches the filter, no bar is shown at all.
                    if (first != null) {
                        infoBarManager.showMessageDefault(ErrorMapper.map(first))
                    }
                }
            }
            is GenericError -> infoBarManager.showMessageDefault(Str(failure.message))
            is FileTooLargeError -> {
                // Integer division truncates toward zero: a size of 5,242,880 gives 5, and any
                // size below 1,048,576 gives 0.
                val maxMbSize = failure.size / 1024 / 1024
                infoBarManager.showMessageDefault(
                    ResId(ErrorKind.ErrorTypeNetwork, maxMbSize.toString()),
                )
            }
            is RateLimitError -> infoBarManager.showMessageDefault(
                ResId(ErrorKind.ErrorTypeRateLimit, failure.retryAfter.toString()),
            )
            is ApiErrorRetry,
            is ApiErrorAuth,
            is ApiErrorOther,
            is MFAChallengeError,
            is NewDeviceDetectedError,
            -> infoBarManager.showMessageDefault(null)
        }
    }
}
