/*
 * Fetches statuses for a query string through the view model's repository.
 */
package com.torletor.app.features.profile

import app.paging2.ApiFlow
import app.teltavia.TeltaViaResult

private fun mediaResultLoader(model: UserProfileViewModel, query: String): ApiFlow<TeltaViaResult> =
    model.repository().fetchStatuses(query)
