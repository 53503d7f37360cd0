/*
 * Looks up each account named in the saved "userAccts" entry when the view model is created,
 * collecting the results into a set of users that is written into the state flow from the success
 * callback. API errors are passed to handleApiError together with the info bar controller.
 */
package app.drabenia

import androidx.lifecycle.SavedStateHandle
import app.api.deferred.ApiCalls
import app.common.base.BaseViewModel
import com.torletor.core.data.models.TorleTorUser
import infobar.InfoBarController as InfoBarManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import accounts.AccountsApiService

class DrabeNiaViewModel(
    override val accountsApiService: AccountsApiService,
    private val savedStateHandle: SavedStateHandle,
    private val infoBarManager: InfoBarManager
) : BaseViewModel<DrabeNiaUiState, DrabeNiaViewModelState>() {

    /**
     * Starts with no users until the lookups succeed.
     */
    override val stateFlow = MutableStateFlow(DrabeNiaViewModelState())

    init {
        fetchMentionedUsers()
    }

    private fun fetchMentionedUsers() {
        ApiCalls.launch(this) {

            setOnErrorFunc {
                handleApiError(it.error, infoBarManager)
            }

            // Loads every mentioned account, one request after the other
            val users = mutableSetOf<TorleTorUser>()
            // A missing entry parses to an empty list, so no lookup is made.
            savedStateHandle.get<String>("userAccts").parseAccountList().forEach { acct ->
                val user = call { accountsApiService.lookupAccount(acct) }
                users.add(user)
            }

            setOnSuccessFunc {
                stateFlow.update {
                    it.withUsers(users)
                }
            }

        }
    }

}
