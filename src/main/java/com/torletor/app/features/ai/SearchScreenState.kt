/*
 * Two states for the search screen: a welcome view or suggestions.
 */
package com.torletor.app.features.ai

enum class SearchScreenState {
    WELCOME,
    SUGGESTIONS
}
