package com.torletor.app.features.discover

internal class ScrollToTopOnReselect(private val model: DiscoverViewModel) {
    // Runs when the navigation item is reselected
    suspend fun reselect() {
        // Sets searching to true and nothing else; repeating it changes nothing.
        model.setSearching(true)
    }
}
