/*
 * Loads statuses matching a query as an ApiFlow from the repository.
 */
package com.torletor.app.features.profile

import app.paging2.ApiFlow
import app.teltavia.TeltaViaResult

private fun repliesResultLoader(model: UserProfileViewModel, query: String): ApiFlow<TeltaViaResult> =
    model.repository().fetchStatuses(query)
