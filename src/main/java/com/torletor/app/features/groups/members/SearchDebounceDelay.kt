package com.torletor.app.features.groups.members

import groupitems.SearchState

object SearchDebounceDelay {
    // Only a non-blank query that asks for debouncing waits before reloading
    fun invokeDelay(
        searchState: SearchState
    ): Long {
        // Debounced non-blank input waits 500 ms; everything else reloads immediately.
        return if (!searchState.query.isNullOrBlank() && searchState.useDebounce) {
            500
        } else {
            0
        }
    }
}
