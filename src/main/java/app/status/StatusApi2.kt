/*
 * Declares status operations in two styles: plain functions that return an ApiFlow, and suspending
 * functions that return a single ApiResponse. The paged lists of reacting accounts and of status
 * history each pair a first call keyed by status id with a next call that takes a url.
 */
package app.status

import app.paging2.ApiFlow
import app.paging2.ApiResponse
import app.paging2.PagedResponse
import app.teltavia.TeltaViaResult
import com.torletor.core.data.models.AdImpressionSource
import com.torletor.core.data.models.BasicStatusResult
import com.torletor.core.data.models.Poll
import com.torletor.core.data.models.Reaction
import com.torletor.core.data.models.StatusReaction
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.TruthStatus

interface StatusApi2 {
  fun getStatus(statusId: String): ApiFlow<TruthStatus>

  /**
   * Same result type as getStatus, but the status is looked up by url instead of id.
   */
  fun getStatusByUrl(url: String): ApiFlow<TruthStatus>

  fun recordAdImpression(
    url: String,
    position: Int,
    source: AdImpressionSource
  ): ApiFlow<BasicStatusResult>

  fun bookmarkStatus(statusId: String): ApiFlow<TeltaViaResult>

  fun delete(statusId: String): ApiFlow<TruthStatus>

  fun getStatusContext(url: String): ApiFlow<TeltaViaResult>

  fun getStatusReplies(
    statusId: String,
    sort: String?
  ): ApiFlow<TeltaViaResult>

  fun getStatusDetails(statusId: String): ApiFlow<TruthStatus>

  /**
   * First page only; later pages go through getNextAccountsReactedToStatus with a url.
   */
  suspend fun getAccountsReactedToStatus(statusId: String): ApiResponse<PagedResponse<List<TorleTorUser>>>

  suspend fun getNextAccountsReactedToStatus(url: String): ApiResponse<PagedResponse<List<TorleTorUser>>>

  suspend fun getNextStatusHistory(url: String): ApiResponse<PagedResponse<List<TruthStatus>>>

  /**
   * First page by status id; getNextStatusHistory takes a url for the pages after it.
   */
  suspend fun getStatusHistory(statusId: String): ApiResponse<PagedResponse<List<TruthStatus>>>

  fun muteStatus(statusId: String): ApiFlow<TruthStatus>

  fun pinStatus(statusId: String): ApiFlow<TruthStatus>

  suspend fun getStatusSummary(statusId: String): ApiResponse<TruthStatus>

  fun unpinStatus(statusId: String): ApiFlow<TruthStatus>

  suspend fun addReaction(statusId: String, reaction: Reaction): ApiResponse<Unit>

  fun getPostLikers(postId: String): ApiFlow<PagedResponse<List<TorleTorUser>>>

  fun reportStatus(url: String): ApiFlow<TeltaViaResult>

  /**
   * Choices is a list, so one call can submit several options, and it gets back a Poll.
   */
  fun votePoll(
    pollId: String,
    choices: List<Int>
  ): ApiFlow<Poll>

  fun getPostReposters(postId: String): ApiFlow<PagedResponse<List<TorleTorUser>>>

  suspend fun dravaTia(statusId: String): ApiResponse<Unit>

  /**
   * Takes no Reaction, unlike addReaction, so the call identifies only the status.
   */
  suspend fun removeReaction(statusId: String): ApiResponse<Unit>

  suspend fun statusReactions(statusId: String): ApiResponse<StatusReaction>

  /**
   * Unlike dravaTia, which returns Unit, the undo returns the updated TruthStatus.
   */
  suspend fun unDravaTia(statusId: String): ApiResponse<TruthStatus>
}
