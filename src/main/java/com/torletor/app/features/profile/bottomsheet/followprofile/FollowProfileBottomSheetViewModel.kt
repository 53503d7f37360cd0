/*
 * Holds the follow-profile state, seeded from the "acct" and "userId" saved-state keys, and sends
 * a follow request for the stored user id through the accounts API service when follow is clicked.
 * The request is built inside ViewModelScope's launch block: onError is given a handler first,
 * then execute is given the follow call. On error, the state's isFollowing flag is cleared.
 * ApiErrorMapper then turns the error into at most one message for the info bar manager, passing
 * null for error kinds that have no specific text.
 */
package com.torletor.app.features.profile.bottomsheet.followprofile

import androidx.lifecycle.SavedStateHandle
import api.AccountsApiService
import apiresult.ApiResult
import apiresult.ApiResultCodeError
import apiresult.ApiResultHttpError
import apiresult.ApiResultMessage
import apiresult.ApiResultNetworkError
import apiresult.ApiResultNoConnection
import apiresult.ApiResultOffline
import apiresult.ApiResultRateLimited
import apiresult.ApiResultTimeout
import base.BaseViewModel
import com.torletor.app.core.common.error.ApiError
import details.ErrorDetails
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import mapping.ApiErrorMapper
import mapping.ErrorMessage
import request.ViewModelScope
import res.ErrorStrings
import state.FollowProfileAction
import state.FollowProfileState

class FollowProfileBottomSheetViewModel(
    savedStateHandle: SavedStateHandle,
    private var accountsApiService: AccountsApiService,
    private val infoBarManager: InfoBarManager,
) : BaseViewModel<FollowProfileAction, FollowProfileState>() {

    override fun getUiState(): MutableStateFlow<FollowProfileState> = uiState

    /**
     * Missing saved-state keys fall back to empty strings, and onFollowClicked relies on this when
     * it checks the user id.
     */
    private val uiState = MutableStateFlow(
        FollowProfileState(
            acct = savedStateHandle["acct"] ?: "",
            userId = savedStateHandle["userId"] ?: "",
        ),
    )

    override fun getAccountsApiService(): AccountsApiService {
        return accountsApiService
    }

    fun onFollowClicked(){
        // A missing "userId" saved-state key becomes an empty string, so no follow request is sent.
        if (uiState.value.userId.isEmpty()) return

        with(ViewModelScope) {
            launch {
                onError { response ->
                    val error = response.error()
                    // The flag is reset on every error, before the error kind is examined, so the
                    // state is updated even when no info bar is shown.
                    uiState.update { it.copy(isFollowing = false) }

                    val mapper = ApiErrorMapper(error)
                    mapper.apiResult().let { result ->
                        when (result) {
                            is ApiError.TruthErrors -> {
                                // An empty error list still shows the info bar, with a null
                                // message.
                                if (result.errors().isEmpty()) {
                                    infoBarManager.show(null)
                                } else {
                                    // First error that the mapper does not filter out
                                    val e = result.errors().firstOrNull { error ->
                                        !(mapper.messagesA.contains(error.code()) || mapper.messagesB.contains(error.detail()))
                                    }
                                    // When every error has its code in messagesA or its detail in
                                    // messagesB, e is null and no info bar appears at all, unlike
                                    // the empty-list case above; for example, a single error whose
                                    // code is in messagesA shows nothing.
                                    e?.let { infoBarManager.show(mapper.message(it)) }
                                }
                            }
                            is ApiResult.Failure -> {
                                // An exception without a message gives show a null argument rather
                                // than empty text.
                                infoBarManager.show(
                                    result.exception().message?.let { message -> ErrorMessage.Text(message) },
                                )
                            }
                            is ApiResultCodeError -> infoBarManager.show(
                                ErrorMessage.Resource(
                                    messageId = ErrorStrings.errorCodeMessage,
                                    args = result.code().toString(),
                                ),
                            )
                            is ApiResultHttpError -> infoBarManager.show(
                                ErrorMessage.Resource(
                                    messageId = ErrorStrings.httpErrorMessage,
                                    args = ErrorDetails.format(result),
                                ),
                            )
                            is ApiResultMessage -> infoBarManager.show(ErrorMessage.Text(result.message()))
                            is ApiResultNetworkError -> infoBarManager.show(null)
                            is ApiResultNoConnection -> infoBarManager.show(null)
                            is ApiResultTimeout -> infoBarManager.show(null)
                            is ApiResultRateLimited -> infoBarManager.show(null)
                            is ApiResultOffline -> infoBarManager.show(null)
                            is ApiError.MFAChallengeError,
                            is ApiError.NewDeviceDetectedError,
                            -> infoBarManager.show(null)
                        }
                    }
                }
                execute {
                    // The user id is read from uiState inside the block rather than captured at
                    // click time, so it reflects the state when the block runs.
                    accountsApiService.follow(id = uiState.value.userId)
                }
            }
        }
    }

}
