package com.torletor.app.features.timeline.feeds.drabenia

import accounts.AccountsApiService
import androidx.lifecycle.SavedStateHandle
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
import com.torletor.core.data.models.TorleTorUser
import details.toDetails
import errors.ApiErrorMapper
import errors.ErrorMessage
import infobar.InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import mentions.MentionsAction
import mentions.MentionsState
import mentions.UserAcctsParser
import scope.ViewModelScope
import strings.ErrorStrings

/**
 * Looks up the accounts named in saved state, publishes them into MentionsState, and reports
 * lookup failures through the info bar.
 */
class DrabeNiaViewModel (
    private var accountsApiService: AccountsApiService,
    private val savedStateHandle: SavedStateHandle,
    private val infoBarManager: InfoBarManager
): BaseViewModel<MentionsAction, MentionsState>() {

    /**
     * Starts from a default MentionsState; the overrides below hand this same flow and the
     * injected service to BaseViewModel.
     */
    private val mentionsState: MutableStateFlow<MentionsState> = MutableStateFlow(MentionsState())
    override fun accountsApi(): AccountsApiService = accountsApiService
    override fun stateFlow(): MutableStateFlow<MentionsState> = mentionsState

    init {
        // Runs at construction, so the lookups begin as soon as the view model exists and the
        // screen does not need to start them.
        fetchMentionedUsers()
    }

    private fun fetchMentionedUsers() {
        with(ViewModelScope) {
            launch {
                // The lambda receives a failure, wraps its error in ApiErrorMapper and chooses
                // what, if anything, the info bar shows.
                mapError { failure ->
                    val apiError = ApiErrorMapper(failure.error)
                    // Any error type not matched by a branch below falls to the empty else, so
                    // nothing is shown.
                    when (val result = apiError.error) {
                        is ApiError.TruthErrors -> {
                            if (result.errorList.isEmpty()) {
                                // An empty error list still calls show, with null as the message.
                                infoBarManager.show(null)
                            } else {
                                // First error that the mapper does not ignore
                                val error = result.errorList.firstOrNull {
                                    // Errors whose code or message the mapper lists as ignored are
                                    // skipped; if every entry is ignored, error is null and show
                                    // is not called at all.
                                    it.code !in apiError.ignoredCodes && it.message !in apiError.ignoredMessages
                                }
                                error?.let {
                                    infoBarManager.show(apiError.toMessage(it))
                                }
                            }
                        }
                        is ApiResult.ApiResultFailure -> {
                            // When the exception has no message, show receives null.
                            infoBarManager.show(result.exception().message?.let {
                                ErrorMessage.Text(it)
                            })
                        }
                        is ApiResultMessage -> {
                            infoBarManager.show(ErrorMessage.Text(result.message()))
                        }
                        is ApiResultHttpError -> {
                            infoBarManager.show(ErrorMessage.Resource(ErrorStrings.httpErrorWithDetails, result.toDetails()))
                        }
                        is ApiResultCodeError -> {
                            // The numeric code is converted to a string to fill the errorWithCode
                            // resource.
                            infoBarManager.show(ErrorMessage.Resource(ErrorStrings.errorWithCode, result.code().toString()))
                        }
                        is ApiResultOffline,
                        is ApiResultTimeout,
                        is ApiResultNoConnection,
                        is ApiResultNetworkError,
                        is ApiResultRateLimited,
                        is ApiError.MFAChallengeError,
                        is ApiError.NewDeviceDetectedError -> {
                            // The offline, timeout, no-connection, network, rate-limit, MFA and
                            // new-device cases all pass null instead of a text.
                            infoBarManager.show(null)
                        }
                        else -> {}
                    }
                }
                // A set, so a user returned twice and equal to one already added is stored once.
                val users = mutableSetOf<TorleTorUser>()
                // Reads the "userAccts" entry from SavedStateHandle, and the parser turns it into
                // the names to look up.
                val accountUserNames = UserAcctsParser.parse(savedStateHandle["userAccts"])
                for (accountUserName in accountUserNames) {
                    // Names are fetched one at a time, in parsed order, each inside execute.
                    val user = execute {
                        accountsApi().getAccountsByName(accountUserName)
                    }
                    users.add(user)
                }
                // State is updated once, after the loop, so observers get the whole set at once
                // and not one user at a time.
                publish {
                    stateFlow().update { state ->
                        state.withUsers(users)
                    }
                }
            }
        }
    }
}
