package com.torletor.app.common.components.component.basic

/**
 * Same states as LoadingState without REFRESHING, so any conversion has to fold a refresh into
 * another state.
 */
enum class UiLoadingState {
    /**
     * Fetching content.
     */
    LOADING,

    /**
     * Fetching content failed.
     */
    FAILED,

    /**
     * Fetching content succeeded.
     */
    SUCCEEDED,
}
