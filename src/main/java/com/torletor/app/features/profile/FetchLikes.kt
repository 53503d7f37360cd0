/*
 * Returns the repository's paged likes flow for the given username without transforming it.
 */
package com.torletor.app.features.profile

import app.paging2.ApiFlow
import app.paging2.PagedResponse
import com.torletor.core.data.models.TruthStatus

suspend fun fetchLikes(model: UserProfileViewModel, username: String): ApiFlow<PagedResponse<List<TruthStatus>>> =
    model.repository.getLikes(username)
