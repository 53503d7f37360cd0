/*
 * Holds one query, and on each fetch call returns the accounts search response from the view
 * model's messages API service.
 */
package com.torletor.app.features.messaging.inbox

import paging.TopicPage
import apiresponses.ApiResponse
import com.torletor.core.data.models.TorleTorUserAvatar

class SearchAccountsFetcher(
    private val model: MessagesInboxViewModel,
    private val query: String,
) {

    suspend fun fetch(): ApiResponse<TopicPage<List<TorleTorUserAvatar>>> {
        return model.getMessagesApiService.searchAccounts(query)
    }
}
