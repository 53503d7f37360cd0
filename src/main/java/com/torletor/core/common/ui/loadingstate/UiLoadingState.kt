package com.torletor.core.common.ui.loadingstate

/**
 * This enum is used to track the loadingState of an operation from the UI.
 */
enum class UiLoadingState {

    /**
     * Enum state tracking that the UI is loading.
     */
    LOADING,

    /**
     * Enum state tracking that the UI failed.
     */
    FAILED,

    /**
     * Enum state tracking that a successful load was performed.
     */
    SUCCEEDED
}
