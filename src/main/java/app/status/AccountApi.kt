/*
 * Declares suspending account actions and lookups that return a TruthResult with an unspecified
 * payload type.
 */
package app.status

import app.paging2.ApiFlow
import app.support2.TruthResult
import com.torletor.core.data.models.TruthStatus

interface AccountApi {
  suspend fun followAccount(id: String): TruthResult<*>

  suspend fun unfollowAccount(id: String): TruthResult<*>

  suspend fun muteAccount(id: String): TruthResult<*>

  suspend fun getAccountFollowers(
    id: String,
    sort: String
  ): TruthResult<*>

  suspend fun blockAccount(id: String): TruthResult<*>

  suspend fun getAccountsPage(page: String): TruthResult<*>

  /**
   * Unlike the other members, returns an ApiFlow of TruthStatus instead of a TruthResult.
   */
  suspend fun getTruthDetail(id: String): ApiFlow<TruthStatus>
}
