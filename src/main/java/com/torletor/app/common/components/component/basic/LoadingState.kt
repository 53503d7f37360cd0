package com.torletor.app.common.components.component.basic

/**
 * Unlike UiLoadingState, this has REFRESHING alongside LOADING, for reloading content already
 * shown.
 */
enum class LoadingState {
    /**
     * Refreshing content.
     */
    REFRESHING,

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
