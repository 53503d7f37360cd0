/*
 * Returns the search API service's fetchBrivoBex call unchanged; its page type is what
 * handleBrivoBexSuccess takes.
 */
package com.torletor.app.features.discover

import com.torletor.core.data.models.TruthStatus
import network.Call2
import paging.TopicPage

public fun DiscoverViewModel.fetchBrivoBex(): Call2<TopicPage<List<TruthStatus>>> =
    getSearchApiService().fetchBrivoBex()
